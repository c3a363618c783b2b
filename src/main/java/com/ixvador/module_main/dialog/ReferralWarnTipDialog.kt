/*
 * Warning dialog for referrals that shows a title and a text, which updateText can replace. It can
 * only be closed with its OK button, because init turns off cancelling by an outside touch and by
 * the back key.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import com.ixvador.databinding.DialogReferralWarnTipBinding
import com.ixvador.library_base.base.BaseDialog

class ReferralWarnTipDialog(
    context: Context,
    val title: String? = "",
    val content: String? = ""
) : BaseDialog<DialogReferralWarnTipBinding>(context) {
    override fun setViewBinding(): DialogReferralWarnTipBinding {
        return DialogReferralWarnTipBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    init {
        //设置标题和内容
        binding.tvTitle.text = title
        binding.tvContentTip.text = content

        //设置点击事件
        binding.tvOk.setOnClickListener {
            dismiss()
        }

        //取消点击和物理取消
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        mDialog?.get()?.setCancelable(false)

    }

    /**
     * Omitted arguments clear the matching text, and the constructor properties are left
     * unchanged.
     */
    fun updateText(title: String? = "", content: String? = "") {
        binding.tvTitle.text = title
        binding.tvContentTip.text = content
    }

    override fun setWidth(): Float {
        return 0.72f
    }

}
