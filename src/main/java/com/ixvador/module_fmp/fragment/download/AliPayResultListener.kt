/*
 * Forwards Alipay results to the fragment's view model: cancel, failure and connection errors
 * reset the pay status to an empty string and show a toast, while success passes "alipay" to
 * onPaySuccess.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.utils.alert.TToast
import pay.PayResultListener as IAlPayResultListener

/**
 * AliPay 支付结果监听器
 */
class AliPayResultListener(
    private val fragment: FileDownloadAFragment
) : IAlPayResultListener {
    override fun onPayCancel() {
        fragment.getViewModel().setPayStatus("")
        TToast.show("取消了支付")
    }

    override fun onPaySuccess() {
        fragment.getViewModel().onPaySuccess("alipay")
    }

    override fun onPayFail() {
        fragment.getViewModel().setPayStatus("")
        TToast.show("[30058] 支付服务加载失败，请稍后重新尝试支付")
    }

    override fun onPayConnectError() {
        fragment.getViewModel().setPayStatus("")
        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
    }

    /**
     * Only shows a toast and leaves the pay status as it is.
     */
    override fun onPaying() {
        TToast.show("支付中...")
    }
}
