/*
 * Confirm dialog for referral rewards that shows a title, a main text and an extra tip, all set in
 * init from the constructor and replaceable later with updateText. The OK and Cancel buttons pass
 * their click to the optional DialogClick listener and then always dismiss the dialog; with no
 * listener, they just dismiss it.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import com.ixvador.databinding.DialogReferralRewardConfirmBinding
import com.ixvador.library_base.base.BaseDialog

class ReferralRewardConfirmDialog(
    context: Context,
    val title: String? = "",
    val content: String? = "",
    val extraTextTip: String? = "",
    val listener: DialogClick?=null
) : BaseDialog<DialogReferralRewardConfirmBinding>(context) {
    override fun setViewBinding(): DialogReferralRewardConfirmBinding {
        return DialogReferralRewardConfirmBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    init {
        //设置标题和内容
        binding.tvTitle.text = title
        binding.tvContentTip.text = content

        binding.tvExtraDesc.text=extraTextTip

        //设置点击事件
        binding.tvOk.setOnClickListener {
            listener?.confirm()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            listener?.cancel()
            dismiss()
        }
    }

    /**
     * Only changes the shown text, and the constructor properties keep their values; omitted
     * arguments become empty text.
     */
    fun updateText(title: String? = "", content: String? = "",extraTextTip: String? = "") {
        binding.tvTitle.text = title
        binding.tvContentTip.text = content
        binding.tvExtraDesc.text=extraTextTip
    }

    override fun setWidth(): Float {
        return 0.72f
    }

    /**
     * 弹窗点击事件监听
     */
    interface DialogClick{
        /**
         * 确定
         */
        fun confirm()


        /**
         * 取消
         */
        fun cancel()

    }
}
