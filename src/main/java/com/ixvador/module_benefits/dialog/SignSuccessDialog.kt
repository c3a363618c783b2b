/*
 * Shows a reward result that can't be cancelled by the back key. showRewardResult sets the title
 * from isSign and the amount from videoTaskPoint. It wires the close icon and the confirm text to
 * plain dismissal, with no callback.
 */
package com.ixvador.module_benefits.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.ixvador.databinding.DialogSignSuccessBinding
import com.ixvador.library_base.base.BaseDialog

@SuppressLint("SetTextI18n")
class SignSuccessDialog(context: Context) :
    BaseDialog<DialogSignSuccessBinding>(context) {


    fun showRewardResult(
        isSign: Boolean,
        videoTaskPoint: String
    ): SignSuccessDialog {
        mDialog?.get()?.setCancelable(false)
        if (isSign) {//完成
            binding.tvTitle.text = "签到成功"
        } else {//未完成
            binding.tvTitle.text = "观看视频奖励"
        }
        // The value is used as given; for example "50" is shown as "x50".
        binding.tvGoldCoin.text = "x${videoTaskPoint}"
        binding.ivClose.setOnClickListener {
            dismissOnCloseClick(it)
        }

        binding.tvConfirm.setOnClickListener {
            dismissOnConfirmClick(it)
        }
        return this
    }


    private fun dismissOnCloseClick(view: View) {

        dismiss()
    }

    private fun dismissOnConfirmClick(view: View) {

        dismiss()
    }

    override fun setViewBinding(): DialogSignSuccessBinding {
        // The !! operators throw if mDialog or its referent is null when the binding is inflated.
        return DialogSignSuccessBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun setWidth(): Float {
        return 0.82f
    }

}
