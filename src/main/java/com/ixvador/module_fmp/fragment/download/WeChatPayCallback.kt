/*
 * A stateless singleton callback that starts WeChat payment with the order it receives, and
 * ignores a null order.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.utils.ext.toWeChatPay

/**
 *
 * 开始微信支付
 */
object WeChatPayCallback : (PayOrderBean.WeChatOrderBean?) -> Unit {
    override fun invoke(weChatOrderBean: PayOrderBean.WeChatOrderBean?) {
        startWeChatPay(weChatOrderBean)
    }

    // 开始微信支付
    private fun startWeChatPay(orderBean: PayOrderBean.WeChatOrderBean?) {
        // A null order skips toWeChatPay entirely.
        orderBean?.apply {
            toWeChatPay(orderBean)
        }
    }

}
