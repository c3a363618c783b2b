/*
 * Shows an Alipay payment prompt with two buttons, each of which reports a code to the
 * PayResultCallback and dismisses. Pay opens qrcodeUrl in a web page and reports -1; close reports
 * 2. The listeners are attached in init but read the callback field only at click time, so a
 * callback set later through setPayCallback is still used.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import com.ixvador.R
import com.ixvador.databinding.DialogTriplePayVipBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.module_webview.LoadWebActivity
import pay.PayResultCallback

/**
 * 三连弹窗的支付宝扫码 / 网页支付：点支付打开订单的支付地址，之后报 -1（是否已付由页面向服务端刷新确认）；
 * 关闭报 2（取消）。type 为弹窗来源（"2" 下载页）。
 */
class TripleVipAliPayDialog(context: Context, private val qrcodeUrl: String?, private val type: String) :
    BaseDialog<DialogTriplePayVipBinding>(context) {

    /**
     * Null until setPayCallback is called; until then a click only dismisses the dialog.
     */
    private var callback: PayResultCallback? = null

    init {
        binding.tvPayment.text = context.getString(R.string.Alipay_payment)
        binding.ivClose.setOnClickListener {
            callback?.pay(2)
            dismiss()
        }
        binding.pay.setOnClickListener {
            LoadWebActivity.start(context, qrcodeUrl, context.getString(R.string.Alipay_payment))
            callback?.pay(-1)
            dismiss()
        }
    }

    fun setPayCallback(callback: PayResultCallback) {
        this.callback = callback
    }

    override fun setViewBinding(): DialogTriplePayVipBinding =
        DialogTriplePayVipBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 1f
}
