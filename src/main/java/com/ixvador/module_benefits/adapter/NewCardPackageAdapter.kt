/*
 * Binds card-package coupons of three item types. Types 1 and 2 share coupon_item, and type 3 uses
 * coupon_item3. convert branches on the row's view type to fill only the text views that layout is
 * given. The icon choice (ext_icon or a bundled drawable) and the status-driven badge and fading
 * apply to all types.
 */
package com.ixvador.module_benefits.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_benefits.bean.CardPackageBean
import java.util.ArrayList

/**
 * 卡包适配器
 */
class NewCardPackageAdapter :
    BaseMultiItemQuickAdapter<CardPackageBean.CouponBean, BaseViewHolder>(ArrayList()) {
    /**
     * Each row inflates the layout registered for the type its CouponBean reports. Types 1 and 2
     * get the same layout, and nothing in convert treats them differently.
     */
    init {
        addItemType(1, R.layout.coupon_item)
        addItemType(2, R.layout.coupon_item)
        addItemType(3, R.layout.coupon_item3)
    }

    override fun convert(helper: BaseViewHolder, item: CardPackageBean.CouponBean) {
        if (!item.ext_icon.isNullOrBlank()) {
            helper.getView<ImageView>(R.id.iv_red).loadImageSized(item.ext_icon)
        } else {
            helper.getView<ImageView>(R.id.iv_red).setDrawableResource(R.drawable.coupun_red_package)
        }
        // Type-3 rows show the name and info text instead of the obtained time, and no expiry line
        // is ever written for them.
        val isCardPackage3 = helper.itemViewType == 3
        if (!isCardPackage3) {
            helper
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_intime, "获取时间：${item.in_time}")
        } else {
            helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_info, item.info)
        }
        // For status "1" the time line shows the expiry time otime, the same as "0" and "2".
        // Status only changes the badge image and the 0.3/0.4 fading. Statuses outside "0" to "2"
        // leave recycled views as they were.
        when (item.status) {
            "0" -> {
                helper
                    .setGone(R.id.iv_past, false)
                    .setAlpha(R.id.ll_info, 1.0f)
                    .setAlpha(R.id.iv_red, 1.0f)
                if (!isCardPackage3) {
                    helper.setText(R.id.tv_outtime, "到期时间：${item.otime}")
                }
            }
            "1" -> {
                helper
                    .setGone(R.id.iv_past, true)
                    .setImageResource(R.id.iv_past, R.drawable.coupun_use_icon)
                    .setAlpha(R.id.ll_info, 0.3f)
                    .setAlpha(R.id.iv_red, 0.4f)
                if (!isCardPackage3) {
                    helper.setText(R.id.tv_outtime, "到期时间：${item.otime}")
                }
            }
            "2" -> {
                helper.setGone(R.id.iv_past, true)
                    .setImageResource(R.id.iv_past, R.drawable.coupun_past_icon)
                    .setAlpha(R.id.ll_info, 0.3f)
                    .setAlpha(R.id.iv_red, 0.4f)
                if (!isCardPackage3) {
                    helper.setText(R.id.tv_outtime, "到期时间：${item.otime}")
                }
            }
        }
    }
}
