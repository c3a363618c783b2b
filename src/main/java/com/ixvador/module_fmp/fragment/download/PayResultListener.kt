/*
 * Maps Alipay payment callbacks onto the fragment's view model and toasts: success, failure and
 * cancel clear the pay state, while a connect error selects the alipay channel again.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.utils.alert.TToast

import pay.PayResultListener as AlipayResultListener

class PayResultListener(private val fragment: FileDownloadAFragmentB) : AlipayResultListener {
    override fun onPaySuccess() {
        fragment.getViewModel().setPayState("")
        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
    }

    override fun onPaying() {
        TToast.show("支付中...")
    }

    override fun onPayFail() {
        fragment.getViewModel().setPayState("")
        TToast.show("[30058] 支付服务加载失败，请稍后重新尝试支付")
    }

    /**
     * No pay-state reset or toast happens here; only the channel selection is repeated.
     */
    override fun onPayConnectError() {
        fragment.getViewModel().selectPayChannel("alipay")
    }

    override fun onPayCancel() {
        fragment.getViewModel().setPayState("")
        TToast.show("取消了支付")
    }
}
