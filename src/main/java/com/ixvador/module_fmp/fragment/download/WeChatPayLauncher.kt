/*
 * Singleton function that starts WeChat payment for an order bean; a null bean does nothing, and
 * invoking the object is the same as calling payWithWeChat.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.utils.ext.toWeChatPay

object WeChatPayLauncher : (PayOrderBean.WeChatOrderBean?) -> Unit {
    fun payWithWeChat(bean: PayOrderBean.WeChatOrderBean?) {
        val wechatBean = bean ?: return
        toWeChatPay(wechatBean)
    }

    override fun invoke(bean: PayOrderBean.WeChatOrderBean?) = payWithWeChat(bean)
}
