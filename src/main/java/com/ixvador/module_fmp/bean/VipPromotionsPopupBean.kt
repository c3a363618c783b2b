package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 下载页的会员促销弹窗：标题图与主图、类型（"1" 会员充值）、展示的优惠券与要领取的券、会员权益。
 */
data class VipPromotionsPopupBean(
    var type_id: String? = null,
    var popup_img_title: String? = null,
    var popup_img: String? = null,
    var coupon_list: MutableList<CouponShow> = mutableListOf(),
    var coupons: MutableList<Coupon> = mutableListOf(),
    var vip_benefits: MutableList<VipBenefit> = mutableListOf()
) : Serializable {

    /** 弹窗中展示的一张券：金额、名称与标签 */
    data class CouponShow(
        var money: String? = null,
        var title: String? = null,
        var label: String? = null
    ) : Serializable

    /** 点击领取时提交的券 */
    data class Coupon(
        var id: String = ""
    ) : Serializable

    /** 一条会员权益：图标、文字，spec_label 为文字中高亮的部分 */
    data class VipBenefit(
        var icon: String? = null,
        var label: String? = null,
        var spec_label: String? = null
    ) : Serializable
}
