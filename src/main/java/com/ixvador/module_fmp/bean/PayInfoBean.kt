package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 旧版下载页的会员订单：qrcode_url 为扫码 / 网页支付地址，appay 为拉起支付宝的订单串，vip_id 为所购套餐。
 */
data class PayInfoBean(
    var qrcode_url: String? = null,
    var appay: String? = null,
    var vip_id: String? = null
) : Serializable
