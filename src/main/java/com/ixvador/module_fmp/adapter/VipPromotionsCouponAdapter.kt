/*
 * Binds coupon rows of the membership promotions dialog: amount, title and an optional label, each
 * shown as empty when null.
 */
package com.ixvador.module_fmp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.VipPromotionsCouponItem

/**
 * 会员促销弹窗中的优惠券列表：金额、名称与标签；会员充值弹窗带分隔线。
 */
class VipPromotionsCouponAdapter(private val isMember: Boolean) :
    BaseQuickAdapter<VipPromotionsCouponItem, BaseViewHolder>(R.layout.item_vip_promotions_coupon) {

    override fun convert(helper: BaseViewHolder, item: VipPromotionsCouponItem) {
        helper.setText(R.id.tv_coupon_amount, item.money ?: "")
            .setText(R.id.tv_coupon_title, item.title ?: "")
            .setText(R.id.tv_coupon_label, item.label ?: "")
            .setGone(R.id.tv_coupon_label, !item.label.isNullOrBlank())
            .setGone(R.id.view_divider, isMember && item.hasSeparator)
    }
}
