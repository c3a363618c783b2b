/*
 * Shows a bottom sheet with a title, a content line and an optional tip, closed by the confirm
 * button. The tip is shown only when it has non-blank text and is hidden otherwise.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import com.ixvador.databinding.CloudShareCopySuccessDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import app.ext.gone
import app.ext.visible

class ShareCopySuccessDialog(context: Context) : BaseSheetDialog<CloudShareCopySuccessDialogBinding>(context) {
	
	override fun setViewBinding(): CloudShareCopySuccessDialogBinding {
		return CloudShareCopySuccessDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
	}
	
	override fun isMatchHeight(): Boolean {
		return false
	}
	
	/**
	 * Each call sets every text and visibility again, so calling builder without a tip hides a tip
	 * left from an earlier call.
	 */
	fun builder(title: String, content: String, tip: String? = null): ShareCopySuccessDialog {
		binding.tvTitle.visible()
		binding.tvTitle.text = title
		binding.tvContent.text = content
		if (!tip.isNullOrBlank()){
			binding.tvDesc.visible()
			binding.tvDesc.text = tip
		}else{
			binding.tvDesc.gone()
		}
		binding.tvConfirm.setOnClickListener { dismiss() }
		return this
	}
	
	
	

}
