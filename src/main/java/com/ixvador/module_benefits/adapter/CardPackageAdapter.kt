/*
 * Binds one coupon row in coupon_item. The icon comes from ext_icon when it has text, otherwise
 * from a bundled red-package drawable. The name and obtained time (获取时间) are filled in, and status
 * picks the badge, the time line and the fading. Views are recycled, so each status branch sets
 * badge visibility and both alphas again.
 */
package com.ixvador.module_benefits.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_benefits.bean.CardPackageBean

class CardPackageAdapter : BaseQuickAdapter<CardPackageBean.CouponBean, BaseViewHolder>(R.layout.coupon_item) {

    override fun convert(helper: BaseViewHolder, item: CardPackageBean.CouponBean) {
        if (!item.ext_icon.isNullOrBlank()) {
            helper.getView<ImageView>(R.id.iv_red).loadImageSized(item.ext_icon)
        } else {
            helper.getView<ImageView>(R.id.iv_red).setDrawableResource(R.drawable.coupun_red_package)
        }
        helper
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_intime,"获取时间：${item.in_time}")
        // Status "0" hides the badge and shows the expiry time at full opacity. Status "1" shows
        // the used badge and utime, and "2" shows the expired badge and otime, both faded to 0.3
        // for info and 0.4 for the icon. Any other status matches no branch and keeps the row's
        // previous state.
        when (item.status) {
            "0" -> {
                helper
                    .setGone(R.id.iv_past,false)
                    .setText(R.id.tv_outtime,"到期时间：${item.otime}")
                    .setAlpha(R.id.ll_info, 1.0f)
                    .setAlpha(R.id.iv_red, 1.0f)
            }
            "1" -> {
                helper
                    .setGone(R.id.iv_past, true)
                    .setImageResource(R.id.iv_past,R.drawable.coupun_use_icon)
                    .setText(R.id.tv_outtime,"使用时间：${item.utime}")
                    .setAlpha(R.id.ll_info, 0.3f)
                    .setAlpha(R.id.iv_red, 0.4f)
            }
            "2" -> {
                helper
                    .setGone(R.id.iv_past, true)
                    .setImageResource(R.id.iv_past,R.drawable.coupun_past_icon)
                    .setText(R.id.tv_outtime,"到期时间：${item.otime}")
                    .setAlpha(R.id.ll_info, 0.3f)
                    .setAlpha(R.id.iv_red, 0.4f)
            }
        }
    }
}
