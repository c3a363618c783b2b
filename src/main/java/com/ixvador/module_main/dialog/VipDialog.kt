/*
 * Dialog at 82% of the screen width that shows the popup's background image. Tapping the image
 * opens the VIP web page and then dismisses; the close icon only dismisses. setData sets the
 * cancel flags, the image and both clicks, and returns the dialog for chaining.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import com.ixvador.databinding.MainVipDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_vip.bean.PopWindowBean
import com.ixvador.module_webview.WebPageLauncher

/**
 * 首页会员弹窗：底图来自弹窗数据，点击底图去开通会员，右上角关闭。
 */
class VipDialog(context: Context) : BaseDialog<MainVipDialogBinding>(context) {

    fun setData(popWindowData: PopWindowBean): VipDialog {
        // Back presses and outside taps are ignored, leaving the image and the close icon as the
        // only ways to close.
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        binding.ivBg.loadImage(popWindowData.bg_url)
        binding.ivBg.setOnClickListener {
            WebPageLauncher.openVip(it.context)
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return this
    }

    override fun setViewBinding(): MainVipDialogBinding = MainVipDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float {
        return 0.82f
    }
}
