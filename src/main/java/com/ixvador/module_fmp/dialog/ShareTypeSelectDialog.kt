/*
 * A bottom sheet that lets the user pick between a public option (0) and a private option (1),
 * marking the selected row with a check drawable. builder must be called after construction: it
 * sets the starting choice, draws the mark and attaches every click listener. Tapping a row
 * updates dataPosition and moves the mark. Confirm only hands dataPosition to the callback, and
 * cancel dismisses.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvador.R
import com.ixvador.databinding.ShareTypeSelectDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ext.setDrawables

class ShareTypeSelectDialog(context: Context, var callback: OptionsCallback) : BaseSheetDialog<ShareTypeSelectDialogBinding>(context) {
    private var dataPosition = 0
    override fun isMatchHeight(): Boolean {
        return false
    }

    fun builder(position: Int): ShareTypeSelectDialog {
        dataPosition = position
        // Any nonzero position counts as private, so builder(5) marks tvPrivate while dataPosition
        // stays 5 until a row is tapped.
        if (dataPosition == 0) {
            binding.tvPublic.setDrawables(right = mContext?.get()?.let { ContextCompat.getDrawable(it, R.drawable.selector_yes) })
            binding.tvPrivate.setDrawables()
        } else {
            binding.tvPublic.setDrawables()
            binding.tvPrivate.setDrawables(right = mContext?.get()?.let { ContextCompat.getDrawable(it, R.drawable.selector_yes) })
        }
        binding.tvPublic.setOnClickListener { onPublicClick(it) }
        binding.tvPrivate.setOnClickListener { onPrivateClick(it) }
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        // Returning the dialog lets a caller chain further calls after builder.
        return this@ShareTypeSelectDialog
    }

    /**
     * 公开
     */
    private fun onPublicClick(view: View?) {
        dataPosition = 0
        binding.tvPublic.setDrawables(right = mContext?.get()?.let { ContextCompat.getDrawable(it, R.drawable.selector_yes) })
        binding.tvPrivate.setDrawables()
    }


    /**
     * 私密
     */
    private fun onPrivateClick(view: View?) {

        dataPosition = 1
        binding.tvPublic.setDrawables()
        binding.tvPrivate.setDrawables(right = mContext?.get()?.let { ContextCompat.getDrawable(it, R.drawable.selector_yes) })
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * 确认
     */
    private fun onConfirmClick(view: View?) {
        // Reports the last tapped row, or the builder value if no row was tapped.
        callback.onOptionItem(dataPosition)
    }

    //设置自定义布局
    override fun setViewBinding(): ShareTypeSelectDialogBinding {
        // This needs mDialog and its referent to be set already, because the double-bang operators
        // throw otherwise.
        return ShareTypeSelectDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    interface OptionsCallback {
        fun onOptionItem(position: Int)
    }
}
