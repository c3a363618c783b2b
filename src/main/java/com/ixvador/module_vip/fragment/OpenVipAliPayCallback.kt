package com.ixvador.module_vip.fragment

import com.ixvador.module_vip.viewmodel.VipViewModel
import com.ixvador.utils.alert.TToast
import pay.PayResultListener

/**
 * Result of an Alipay payment started by OpenVipFragment: a paid (or unknown) result is checked
 * with the server; a cancelled or failed one ends the pay button's loading.
 */
class OpenVipAliPayCallback(
    private val fragment: OpenVipFragment,
    private val viewModel: VipViewModel,
) : PayResultListener {

    override fun onPaySuccess() {
        viewModel.payLoading.value = true
        viewModel.selectPayChannel("alipay")
    }

    override fun onPayCancel() {
        viewModel.showLoadingBtn.value = false
        if (fragment.isAdded) TToast.show("取消了支付")
    }

    override fun onPaying() {
        TToast.show("支付中...")
    }

    override fun onPayConnectError() {
        viewModel.selectPayChannel("alipay")
    }

    override fun onPayFail() {
        viewModel.showLoadingBtn.value = false
        if (fragment.isAdded) TToast.show("[30058] 支付服务加载失败，请稍后重新尝试支付")
    }
}
