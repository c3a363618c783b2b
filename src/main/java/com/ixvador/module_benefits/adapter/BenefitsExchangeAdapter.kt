/*
 * Binds one exchange offer row: icon, title, and a button state chosen from residueNums. An empty
 * value hides the count and makes the button invisible, so it keeps its space. "0" shows a dimmed,
 * non-clickable finished button. Any other value shows the remaining count and a redeem button
 * whose clicks go to the adapter's child-click listener. After that, the surplus label gets a
 * width based on language, tv_point's end is re-anchored to match the button's visibility, and the
 * point substring is enlarged.
 */
package com.ixvador.module_benefits.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.module_benefits.bean.BenefitsBean
import com.ixvador.utils.language.MyLanguageUtils
import app.ext.invisible
import app.ext.visible

class BenefitsExchangeAdapter :
        BaseQuickAdapter<BenefitsBean.ExchangeBean, BaseViewHolder>(R.layout.benefits_exchange_item) {

    override fun convert(helper: BaseViewHolder, item: BenefitsBean.ExchangeBean) {
        helper.getView<ImageView>(R.id.iv_bg).loadImagePath(item.icon)
        helper.setText(R.id.tv_title, item.name)
        val iv_exchange = helper.getView<TextView>(R.id.tv_exchange)
        // A null or empty residueNums is the only case that leaves the button INVISIBLE, which the
        // constraint step below tests.
        if (TextUtils.isEmpty(item.residueNums)) {
            helper.setVisible(R.id.tv_surplus, false)
            iv_exchange.invisible()
        } else if ("0" == item.residueNums) {
            helper.setVisible(R.id.tv_surplus, true)
                    .setText(R.id.tv_surplus, mContext.getString(R.string.fm_benefits_We_are_done_for_the_day))
            iv_exchange.visible()
            iv_exchange.alpha = 0.3f
            iv_exchange.text = mContext.getString(R.string.fm_benefits_Finished)
            iv_exchange.isClickable = false
        } else {
            iv_exchange.isClickable = true
            helper.setVisible(R.id.tv_surplus, true)
                    .setText(R.id.tv_surplus, mContext.getString(R.string.fm_benefits_copies_remaining, item.residueNums))
            iv_exchange.visible()
            iv_exchange.alpha = 1f
            iv_exchange.text = mContext.getString(R.string.fm_benefits_Redeemed)
            // The click listener is registered only in this branch, so the handler fires only for
            // rows that still have copies.
            helper.addOnClickListener(R.id.tv_exchange)
        }

        val tv_surplus = helper.getView<TextView>(R.id.tv_surplus)
        // Converts dp to px with rounding. At density 3, English gives 136*3+0.5=408.5, or 408 px;
        // other languages give 90*3+0.5=270.5, or 270 px.
        tv_surplus.layoutParams.apply {
            width = if (MyLanguageUtils.isEnglish()) {
                (136 * tv_surplus.context.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                (90 * tv_surplus.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
        // Assigning the same params object back makes the view request a layout, so the new width
        // takes effect.
        tv_surplus.layoutParams = tv_surplus.layoutParams

        val iv_exchange_type = helper.getView<ConstraintLayout>(R.id.iv_exchange_type)
        val set = ConstraintSet()
        set.clone(iv_exchange_type)
        if (iv_exchange.visibility == View.INVISIBLE) {
            // Constant 7 is END and 6 is START. With the button invisible, tv_point ends at the
            // container's end with an 8px margin.
            set.connect(R.id.tv_point, 7, R.id.iv_exchange_type, 7, 8)
        } else {
            // With the button shown, tv_point ends where tv_exchange starts, with no gap.
            set.connect(R.id.tv_point, 7, R.id.tv_exchange, 6, 0)
        }
        set.applyTo(iv_exchange_type)

        // Null content or point become empty strings, so the checks below cover both null and "".
        val content = item.content ?: ""
        val point = item.point ?: ""
        if (!TextUtils.isEmpty(content)) {
            val spannableString = SpannableString(content)
            if (!TextUtils.isEmpty(point)) {
                if (content.contains(point)) {
                    // Only the first match is enlarged to 18dip. For example, with content "Cost
                    // 50 pts" and point "50", indices 5 to 7 get the span.
                    spannableString.setSpan(
                            AbsoluteSizeSpan(18, true),
                            content.indexOf(point),
                            content.indexOf(point) + point.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(AbsoluteSizeSpan(18, true),
                            content.indexOf(point),
                            content.indexOf(point) + point.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            // When content is empty, tv_point is not touched, and the row shows whatever text the
            // recycled view held.
            helper.setText(R.id.tv_point, spannableString)
        }
    }

}
