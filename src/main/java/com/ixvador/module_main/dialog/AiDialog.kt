/*
 * Fills a dialog from the jumao_ai_info part of a PopWindowBean and lets the caller chain builder,
 * setAgreeClick and setCloseClick, since each returns this same instance. The dialog can only be
 * left through its two buttons, and each one runs the caller's listener before closing.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import android.view.View
import com.ixvador.databinding.MainAiDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.module_vip.bean.PopWindowBean

class AiDialog(context: Context) : BaseDialog<MainAiDialogBinding>(context) {
    
    fun builder(popWindowData: PopWindowBean): AiDialog {
        // Back presses and taps outside the dialog do not close it, so the complete and close
        // buttons are the only exits.
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        // When jumao_ai_info is null, every view keeps whatever its layout sets.
        popWindowData.jumao_ai_info?.let { 
            binding.ivDialogUser1.loadImageSized(it.ixvador_icon)
            binding.ivDialogUser2.loadImageSized(it.jumao_ai_icon)
            binding.tvDialogTitle.text = it.title
            // Blank or null parts are dropped before joining, so sub_title "A" with a blank desc
            // gives "A", and both present give "A\nB".
            binding.tvDialogHint.text = listOf(it.sub_title, it.desc).filterNot { text -> text.isNullOrBlank() }
                .joinToString("\n")
        }
    
        return this
    }
    /*
    * 完成按钮
    * */
    fun setAgreeClick(listener: View.OnClickListener): AiDialog {
        binding.llAiDialogComplete.setOnClickListener { view ->
            // 继续操作
            listener.onClick(view)
            // The listener runs first, so it still sees the dialog open.
            dismiss()
        }
        return this
    }
    
    fun setCloseClick(listener: View.OnClickListener): AiDialog {
        binding.ivDialogClose.setOnClickListener { view -> // 取消操作
            listener.onClick(view)
            dismiss()
        }
        return this
    }
    
    override fun setViewBinding(): MainAiDialogBinding {
        // The dialog held by mDialog must already exist here, because the double-bang calls throw
        // if either reference is null.
        return MainAiDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }
    
    override fun setWidth(): Float {
        return 0.765333f
    }
}
