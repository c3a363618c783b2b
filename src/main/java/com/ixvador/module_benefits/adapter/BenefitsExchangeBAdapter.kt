/*
 * Binds one exchange offer row to the "b" layout, where the button sits inside a shadow wrapper
 * that carries the visibility and alpha. An empty residueNums hides the count and makes both
 * wrapper and button GONE. "0" shows a dimmed wrapper with a non-clickable finished button. Any
 * other value shows the remaining count and a clickable redeem button sent to the child-click
 * listener. Then the surplus width is set by language, tv_point is anchored to the container or
 * the wrapper depending on the wrapper's visibility, and the first match of point inside content
 * is enlarged.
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
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.module_benefits.bean.BenefitsBean
import com.ixvador.utils.language.MyLanguageUtils
import app.ext.gone
import app.ext.visible

class BenefitsExchangeBAdapter :
        BaseQuickAdapter<BenefitsBean.ExchangeBean, BaseViewHolder>(R.layout.benefits_exchange_item_b) {

    override fun convert(helper: BaseViewHolder, item: BenefitsBean.ExchangeBean) {
        helper.getView<ImageView>(R.id.iv_bg).loadImagePath(item.icon)
        helper.setText(R.id.tv_title, item.name)
        val iv_exchange = helper.getView<TextView>(R.id.tv_exchange)
        // The wrapper, not the text view, is what gets dimmed, and it is also what tv_point's end
        // is constrained to.
        val btn_exchange_wrap = helper.getView<EnhancedInnerShadowLayout>(R.id.btn_exchange_wrap)
        if (TextUtils.isEmpty(item.residueNums)) {
            helper.setVisible(R.id.tv_surplus, false)
            // GONE rather than invisible, so the wrapper takes no space and the constraint step
            // switches tv_point to the container edge.
            btn_exchange_wrap.gone()
            iv_exchange.gone()
        } else if ("0" == item.residueNums) {
            helper.setVisible(R.id.tv_surplus, true)
                    .setText(R.id.tv_surplus, mContext.getString(R.string.fm_benefits_We_are_done_for_the_day))
            btn_exchange_wrap.visible()
            iv_exchange.visible()
            btn_exchange_wrap.alpha = 0.3f
            iv_exchange.text = mContext.getString(R.string.fm_benefits_Finished)
            // Dimming the wrapper also fades the button text inside it, since alpha applies to a
            // view's children.
            iv_exchange.isClickable = false
        } else {
            iv_exchange.isClickable = true
            helper.setVisible(R.id.tv_surplus, true)
                    .setText(R.id.tv_surplus, mContext.getString(R.string.fm_benefits_copies_remaining, item.residueNums))
            btn_exchange_wrap.visible()
            iv_exchange.visible()
            btn_exchange_wrap.alpha = 1f
            iv_exchange.text = mContext.getString(R.string.fm_benefits_Redeemed)
            // Clicks are registered only when copies remain.
            helper.addOnClickListener(R.id.tv_exchange)
        }

        val tv_surplus = helper.getView<TextView>(R.id.tv_surplus)
        tv_surplus.layoutParams.apply {
            // For example, at density 2 English gives 136*2+0.5=272.5, or 272 px, and other
            // languages give 90*2+0.5=180.5, or 180 px.
            width = if (MyLanguageUtils.isEnglish()) {
                (136 * tv_surplus.context.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                (90 * tv_surplus.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
        // Reassigning the params triggers a layout pass so the width change applies.
        tv_surplus.layoutParams = tv_surplus.layoutParams

        val iv_exchange_type = helper.getView<ConstraintLayout>(R.id.iv_exchange_type)
        val set = ConstraintSet()
        set.clone(iv_exchange_type)
        // The wrapper is GONE only in the empty-residueNums branch above.
        if (btn_exchange_wrap.visibility == View.GONE) {
            // Constant 7 is END and 6 is START. tv_point ends at the container's end with an 8px
            // margin.
            set.connect(R.id.tv_point, 7, R.id.iv_exchange_type, 7, 8)
        } else {
            // tv_point ends where the wrapper starts, with no gap.
            set.connect(R.id.tv_point, 7, R.id.btn_exchange_wrap, 6, 0)
        }
        set.applyTo(iv_exchange_type)

        val content = item.content ?: ""
        val point = item.point ?: ""
        if (!TextUtils.isEmpty(content)) {
            val spannableString = SpannableString(content)
            if (!TextUtils.isEmpty(point)) {
                // Only the first occurrence of point, located by indexOf, is sized at 18dip.
                if (content.contains(point)) {
                    spannableString.setSpan(
                            AbsoluteSizeSpan(18, true),
                            content.indexOf(point),
                            content.indexOf(point) + point.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            // An empty content leaves tv_point with its previous recycled text.
            helper.setText(R.id.tv_point, spannableString)
        }
    }

}
