/*
 * Starts a WeChat payment through toWeChatPay when given an order, and does nothing when the order
 * is null.
 */
package com.ixvador.module_webview

import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.utils.ext.toWeChatPay

object WeChatPayStarter : (PayOrderBean.WeChatOrderBean?) -> Unit {
    override fun invoke(wechatOrderBean: PayOrderBean.WeChatOrderBean?) {
        wechatOrderBean?.let { toWeChatPay(it) }
    }
}
