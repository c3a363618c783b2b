/*
 * Builds a bottom sheet that offers share targets for one resource URL. setupDialog sets the
 * title, switches to a dark palette for video, wires the share buttons, and returns the dialog so
 * the caller can chain show(). Each app-share button copies the link, checks that the target app
 * is installed, then opens LinkCopyDialog with the same callback and a channel string before
 * closing this sheet. The copy-link button copies the link, shows a toast and reports through
 * onCopyShare. Call setupDialog before show so the listeners exist when the sheet appears.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.ext.setBackgroundColorRes
import app.ext.setBackgroundRes
import app.ext.setCompoundDrawables
import app.ext.setTextColorRes
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.ixvador.R
import com.ixvador.databinding.WithOutShareDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.utils.alert.TToast
import com.google.android.material.bottomsheet.BottomSheetDialog

class WithoutShareDialog constructor(
    context: Context
) : BaseSheetDialog<WithOutShareDialogBinding>(context) {

    /**
     * The binding is inflated with the held dialog's layout inflater, and the double !! throws if
     * mDialog or the dialog it refers to is null at that point.
     */
    override fun setViewBinding(): WithOutShareDialogBinding =
        WithOutShareDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = false

    fun setupDialog(
        resourceId: String,
        url: String,
        title:String,
        isVideo: Boolean,
        callback: ShareCallback
    ): WithoutShareDialog {
        binding.tvTitle.text=title

        // dark style for video
        if(isVideo){
            binding.llDialog.setBackgroundRes(R.drawable.bg_black_radius_16_top)
            binding.tvTitle.setTextColorRes(R.color.white)
            binding.tvShareQq.setTextColorRes(R.color.white_60)
            binding.tvShareWechat.setTextColorRes(R.color.white_60)
            binding.tvShareLink.setTextColorRes(R.color.white_60)
            binding.tvShareReport.setTextColorRes(R.color.white_60)

            binding.line.setBackgroundColorRes(R.color.white_8)

            binding.tvShareReport.setCompoundDrawables(
                null, ContextCompat.getDrawable(context, R.drawable.icon_sharereport_black),
                null, null
            )
            setNavBarColor(R.color.theme_black_1e)

            binding.ivTopLine.setBackgroundRes(R.drawable.bg_dialog_top_line_gray)
        }

        // With an empty url no click listeners are set, so tapping the three share buttons does
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            binding.tvShareQq.setOnClickListener { //qq
                // The link is copied before the install check, so it stays on the clipboard even
                // when the toast reports that the app is missing.
                ClipboardUtils.copyText(null, url)
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    // The last argument tells the two app buttons apart, and this sheet is
                    // dismissed only after the follow-up dialog is shown.
                    LinkCopyDialog(
                        context, callback
                    ).builder(
                        resourceId,
                        url,
                        isVideo,
                        "share_qq"
                    ).show()
                    dismiss()
                } else {
                    TToast.show("该应用未安装")
                }
            }
            binding.tvShareWechat.setOnClickListener { //微信
                ClipboardUtils.copyText(null, url)
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    LinkCopyDialog(
                        context,callback
                    ).builder(
                        resourceId,
                        url, isVideo,
                        "share_wechat"
                    ).show()
                    dismiss()
                } else {
                    TToast.show("该应用未安装")
                }
            }
            binding.tvShareLink.setOnClickListener { //复制链接分享
                ClipboardUtils.copyText(null, url)
                TToast.show("复制链接成功，快去粘贴分享")
                callback.onCopyShare()
                dismiss()
            }
        }

        return this
    }

    /**
     * The caller implements this; the class calls onCopyShare directly and hands the same instance
     * to LinkCopyDialog.
     */
    interface ShareCallback {
        /**
         *复制分享
         */
        fun onCopyShare()

        fun onWechatShare()
        fun onQqShare()
    }
}
