/*
 * Shows a bottom sheet with a link, themed dark for video content or light otherwise, whose bottom
 * button hands off to WeChat or QQ. Callers create the dialog and call builder with the link and
 * one of the two companion type constants before showing it; builder returns the same instance so
 * calls can chain. On click, the button first notifies the optional callback. Then, only if the
 * target app is installed, it shares the link as text through ShareSDK or opens QQ. It dismisses
 * the sheet either way.
 */
package com.ixvador.module_fmp.dialog

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.AppUtils
import com.ixvador.R
import com.ixvador.databinding.LinkCopyDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.setDrawableResource

class LinkCopyDialog(context: Context, val callback: WithoutShareDialog.ShareCallback?) : BaseSheetDialog<LinkCopyDialogBinding>(context) {

    /**
     * Both non-null assertions throw if mDialog or the value its get() returns is null, so binding
     * must not be touched before the base class sets that up.
     */
    override fun setViewBinding(): LinkCopyDialogBinding =
        LinkCopyDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight() = false

    /**
     * isVideo only picks colours. Only the video branch changes the navigation bar colour, so the
     * light branch keeps whatever colour was already there. A type matching neither constant
     * leaves the bottom button with its layout defaults and no click listener set here.
     */
    fun builder(id: String, url: String, isVideo: Boolean, type: String): LinkCopyDialog {
        binding.tvLink.text = url
        if (isVideo) {
            binding.llDialog.setBackgroundResource(R.drawable.bg_black_radius_16_top)
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvLink.setBackgroundResource(R.drawable.bg_black_radius_10)
            binding.tvLink.setTextColor(ContextCompat.getColor(context, R.color.white_60))
            setNavBarColor(R.color.theme_black_1e)
            binding.ivTopLine.setBackgroundResource(R.drawable.bg_dialog_top_line_gray)
        } else {
            binding.llDialog.setBackgroundResource(R.drawable.bg_white_radius_16_top)
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_black))
            binding.tvLink.setBackgroundResource(R.drawable.bg_app_radius_10)
            binding.tvLink.setTextColor(ContextCompat.getColor(context, R.color.theme_black_8a))
        }
        if (SHARE_WECHAT == type) {
            binding.llBottom.setBackgroundResource(R.drawable.bg_wechat_radius_25)
            binding.ivBottomIcon.setDrawableResource(R.drawable.link_copy_wechat)
            binding.tvBottomText.text = "去微信粘贴给好友"
            binding.llBottom.setOnClickListener { view ->
                callback?.onWechatShare()
                // When the app is missing, the callback still fires and the sheet still closes,
                // but nothing is shared.
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    val platform = ShareSDK.getPlatform(Wechat.NAME)
                    val params = Platform.ShareParams().apply {
                        text = url
                        shareType = Platform.SHARE_TEXT
                    }
                    platform.share(params)
                }
                dismiss()
            }
        } else if (SHARE_QQ == type) {
            binding.llBottom.setBackgroundResource(R.drawable.bg_qq_radius_25)
            binding.ivBottomIcon.setDrawableResource(R.drawable.link_copy_qq)
            binding.tvBottomText.text = "去QQ粘贴给好友"
            binding.llBottom.setOnClickListener { view ->
                callback?.onQqShare()
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    // Only ActivityNotFoundException is caught, so any other failure from
                    // startActivity propagates out of the click handler.
                    try {
                        val intent = Intent()
                        val cmp = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity")
                        intent.action = Intent.ACTION_MAIN
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        // The new-task flag lets startActivity work even when the dialog's context
                        // is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = cmp
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                dismiss()
            }
        }
        return this
    }

    companion object {
        /**
         * builder compares type to these values with string equality, so callers must pass these
         * exact constants.
         */
        const val SHARE_WECHAT = "share_wechat"
        const val SHARE_QQ = "share_qq"
    }
}
