package com.ixvador.module_fmp.bean

/**
 * 促销弹窗优惠券列表的一行；hasSeparator 表示其后还有券，需要分隔线。
 */
data class VipPromotionsCouponItem(
    val money: String?,
    val title: String?,
    val label: String?,
    val hasSeparator: Boolean
)
