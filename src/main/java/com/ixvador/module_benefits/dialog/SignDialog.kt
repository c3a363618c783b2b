/*
 * Fills a sign-in status dialog from a SignStatusBean and reports its two buttons to
 * ISignDialogCallback. showSignStatus picks the title, button and content text from isSign,
 * is_Super_sign and ad_sign_in. It also shows or hides the points text and gives each of the app,
 * client and web sign flags a check or uncheck icon. The click listeners are only set inside
 * showSignStatus, so the buttons do nothing until it has been called.
 */
package com.ixvador.module_benefits.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.ixvador.R
import com.ixvador.databinding.SignCompleteDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_benefits.bean.SignStatusBean
import app.ext.ViewVisibility

@SuppressLint("SetTextI18n")
class SignDialog(context: Context, val callback: ISignDialogCallback) :
    BaseDialog<SignCompleteDialogBinding>(context) {
    interface ISignDialogCallback {
        /**
         * ad_sign_in is passed on unchanged, so the receiver can tell which branch the dialog
         * showed.
         */
        fun onConfirmClick(isSign: Boolean, signStatusData: SignStatusBean,ad_sign_in:String)
        fun onCloseClick(isSign: Boolean, signStatusData: SignStatusBean)
    }

    fun showSignStatus(
        isSign: Boolean,
        signStatusData: SignStatusBean,
        ad_sign_in: String
    ): SignDialog {
        // Only setCancelable is changed here; the outside-touch setting is left as it is.
        mDialog?.get()?.setCancelable(false)
        if (isSign) {//完成
            binding.tvDialogTitle.text = "移动端签到成功"
            binding.tvConfirm.text = "立即领取"
            binding.tvContent.text = "完成多端打卡签到可获得"
            binding.ivPoint.alpha = 1f
        } else {//未完成

            //是否超级签到了
            if ("2" == signStatusData?.is_Super_sign) {//超级签到了
                // Inside the super-sign branch, ad_sign_in equal to "1" picks the watch-video
                // text; any other value picks the direct-claim text.
                if ("1" == ad_sign_in) {
                    binding.tvDialogTitle.text = "超级签到奖励"
                    binding.tvConfirm.text = "看视频领奖励"
                    binding.tvContent.text = "看视频即可领取"
                    binding.ivPoint.alpha = 1f
                } else {
                    //去领取
                    binding.tvDialogTitle.text = "超级签到奖励"
                    binding.tvConfirm.text = "去领取"
                    binding.tvContent.text = "已完成多端打卡签到请领取"
                    binding.ivPoint.alpha = 1f
                }
            } else {
                binding.tvDialogTitle.text = "未完成多端打卡签到"
                binding.tvConfirm.text = "知道啦"
                binding.tvContent.text = "请先完成多端打卡签到再来领取"
                // Only this branch dims the points icon, to 0.4; the other three set alpha to 1f.
                binding.ivPoint.alpha = 0.4f
            }
        }
        // Null, empty or blank points hide tvPoint, whichever text branch ran above.
        if (signStatusData.is_Super_sign_points.isNullOrBlank()) {
            ViewVisibility.gone(binding.tvPoint)
        } else {
            ViewVisibility.visible(binding.tvPoint)
            binding.tvPoint.text = signStatusData?.is_Super_sign_points
        }

        // Any value other than "0", null included, shows the check icon; for example "1" checks
        // and "0" unchecks.
        if ("0" != signStatusData?.is_APP_sign) {
            binding.ivAppSign.setDrawableResource(R.drawable.icon_benefits_sign_check)
        } else {
            binding.ivAppSign.setDrawableResource(R.drawable.icon_benefits_sign_uncheck)
        }
        if ("0" != signStatusData?.is_Client_sign) {
            binding.ivClientSign.setDrawableResource(R.drawable.icon_benefits_sign_check)
        } else {
            binding.ivClientSign.setDrawableResource(R.drawable.icon_benefits_sign_uncheck)
        }
        if ("0" != signStatusData?.is_WEB_sign) {
            binding.ivWebSign.setDrawableResource(R.drawable.icon_benefits_sign_check)
        } else {
            binding.ivWebSign.setDrawableResource(R.drawable.icon_benefits_sign_uncheck)
        }
        // The lambdas capture this call's arguments, so calling showSignStatus again replaces them
        // with the new values.
        binding.ivDialogClose.setOnClickListener {
            dismissOnCloseClick(isSign, signStatusData, it)
        }
        binding.tvConfirm.setOnClickListener {
            dismissOnConfirmClick(isSign, signStatusData, ad_sign_in, it)
        }
        return this
    }


    private fun dismissOnCloseClick(isSign: Boolean, signStatusData: SignStatusBean, view: View) {
        callback.onCloseClick(isSign, signStatusData)
        dismiss()
    }

    private fun dismissOnConfirmClick(
        isSign: Boolean,
        signStatusData: SignStatusBean,
        ad_sign_in: String,
        view: View
    ) {
        // The callback is notified before dismiss().
        callback.onConfirmClick(isSign, signStatusData, ad_sign_in)
        dismiss()
    }

    override fun setViewBinding(): SignCompleteDialogBinding {
        return SignCompleteDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun setWidth(): Float {
        return 0.82f
    }

}
