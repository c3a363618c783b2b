/*
 * Binds each VIP plan in a horizontal list of cards and restyles one card as selected by comparing
 * selectPosition with the holder's layout position. convert first picks the card background and
 * width from the selection, up_vip_info and up_vip_info_type. It then sizes the title against that
 * width and fills the tag and strike-through labels. Next it builds the price text with a
 * separately styled currency sign, and finally splits the full title around that price into the
 * left and right labels. The width is written before getTitleTextSizeSp reads it, so that order
 * must be kept.
 */
package com.ixvador.module_vip.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.PriceUtils
import app.log.LogUtil2
import app.ext.addStrikeThrough
import app.ext.removeStrikeThrough
import app.ext.setTextColorRes
import app.ext.setTextSizeSp

class VipSetMealAdapter : BaseQuickAdapter<VipBean.VipSetMealBean, BaseViewHolder>(R.layout.vip_package_item) {
    /**
     * Index of the highlighted plan. Assigning it has no effect until cards are bound again, so
     * the change only shows once they are rebound.
     */
    var selectPosition: Int = 0

    /**
     * Returns the plan at selectPosition. The result is nullable, so callers must handle the case
     * where there is no item.
     */
    fun getSelectData(): VipBean.VipSetMealBean? = getItem(selectPosition)

    companion object {
        // Padding subtracted on each side of the card before the title is measured.
        private const val TITLE_HORIZONTAL_MARGIN_DP = 12f
        private const val TITLE_TEXT_SIZE_NORMAL = 16f
        private const val TITLE_TEXT_SIZE_SMALL = 14f
    }

    /** 根据标题长度、卡片宽度决定字号：单行放不下则用小号 */
    private fun getTitleTextSizeSp(title: String?, cardWidthPx: Int): Float {
        // Null or empty titles keep the normal size without being measured.
        if (title.isNullOrEmpty()) return TITLE_TEXT_SIZE_NORMAL
        val horizontalPaddingPx = dp2Px(mContext, TITLE_HORIZONTAL_MARGIN_DP * 2) // 左右各 12dp
        val contentWidthPx = cardWidthPx - horizontalPaddingPx
        // Falls back to the normal size when the card leaves no room after the 24dp of padding.
        if (contentWidthPx <= 0) return TITLE_TEXT_SIZE_NORMAL
        // Measures with the title font at a fixed 14.4dp, so the choice depends only on the text
        // and the card width, not on the TextView's current size.
        val paint: TextPaint = TextPaint().apply {
            typeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
            textSize = SizeUtils.dp2px(14.4f).toFloat()
        }
        val titleWidth = paint.measureText(title)
        val singleLineLimit = contentWidthPx.toFloat()
        return when {
            // Example: a 136dp card leaves 112dp. A title measuring 120dp there drops to 14sp,
            // while one measuring 100dp stays at 16sp.
            titleWidth > singleLineLimit -> TITLE_TEXT_SIZE_SMALL // 单行放不下，用小号
            else -> TITLE_TEXT_SIZE_NORMAL
        }
    }

    /**
     * 显示逻辑写到每个 item：tv_real_price 用 tag3 或 original_price_label，tv_intro 用 new_tag1，tv_activity 用 new_tag2；
     * 无内容时隐藏对应控件
     */
    override fun convert(helper: BaseViewHolder, item: VipBean.VipSetMealBean) {
        // Card root whose background and width change with each state.
        val layout = helper.getView<ConstraintLayout>(R.id.rl_bg)

        // up_vip_info 不为空时使用活动卡片背景
        val isShowActivity = item.up_vip_info != null
        // up_vip_info_type 为 "1" 时使用大卡片（宽 154dp）
        val big_type =item.up_vip_info_type.toString() == "1"

        // ====== 根据选中 + 活动标签 设置背景和宽度 ======
        if (selectPosition == helper.layoutPosition) {
            //选中状态
            when {
                // The big card needs both up_vip_info and type 1. Type 1 without up_vip_info falls
                // through to the medium card.
                isShowActivity && big_type -> {
                    //显示活动
                    layout.setBackgroundResource(R.drawable.card_big_select)
                    // Reassigning layoutParams makes the view apply the new width.
                    // getTitleTextSizeSp later reads this same width.
                    layout.layoutParams = layout.layoutParams.apply { width = dp2Px(mContext, 154f) }
                }

                isShowActivity -> {
                    layout.setBackgroundResource(R.drawable.card_small_select)
                    layout.layoutParams = layout.layoutParams.apply { width = dp2Px(mContext, 136f) }
                }

                else -> {
                    layout.setBackgroundResource(R.drawable.card_medium_select)
                    layout.layoutParams = layout.layoutParams.apply { width = dp2Px(mContext, 136f) }
                }
            }
            // Selected cards use the orange palette, and tv_activity inverts to white text on an
            // orange gradient.
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_orange))
                .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_orange))
                .setTextColor(R.id.tv_left, ContextCompat.getColor(mContext, R.color.theme_orange))
                .setTextColor(R.id.tv_right, ContextCompat.getColor(mContext, R.color.theme_orange))
                .setTextColor(R.id.tv_activity, ContextCompat.getColor(mContext, R.color.white))
                .setBackgroundRes(R.id.tv_activity, R.drawable.bg_theme_orange_bottom_10_gradual)
            helper.getView<TextView>(R.id.tv_real_price).setTextColorRes(  R.color.theme_orange_60)
        } else {
            // The unselected branch mirrors the selected one with the same widths, so a card keeps
            // its size when the selection moves.
            when {
                isShowActivity && big_type -> {
                    layout.setBackgroundResource(R.drawable.card_big_unselect)
                    layout.layoutParams = layout.layoutParams.apply { width = dp2Px(mContext, 154f) }
                }

                isShowActivity -> {
                    layout.setBackgroundResource(R.drawable.card_small_unselect)
                    layout.layoutParams = layout.layoutParams.apply { width = dp2Px(mContext, 136f) }
                }

                else -> {
                    layout.setBackgroundResource(R.drawable.card_medium_unselect)
                    layout.layoutParams = layout.layoutParams.apply { width = dp2Px(mContext, 136f) }
                }
            }
            // Every text view is recoloured here as well, because recycled holders keep the
            // colours from their previous bind.
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_black))
                .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_black_8a))
                .setTextColor(R.id.tv_left, ContextCompat.getColor(mContext, R.color.theme_black_8a))
                .setTextColor(R.id.tv_right, ContextCompat.getColor(mContext, R.color.theme_black_8a))
                .setTextColor(R.id.tv_activity, ContextCompat.getColor(mContext, R.color.theme_orange))
                .setBackgroundRes(R.id.tv_activity, R.drawable.vip_unselect_bottom_bg)
            helper.getView<TextView>(R.id.tv_real_price).setTextColorRes(  R.color.theme_black_bd)
        }
        // 标题大小：根据卡片宽度与标题长度决定
        helper.getView<TextView>(R.id.tv_title).setTextSizeSp(  getTitleTextSizeSp(
                item.subject_label,
                layout.layoutParams.width
            ))
        // tv_intro is shown only when new_tag1 has text.
        helper.setText(R.id.tv_title, item.subject_label)
            .setVisible(R.id.tv_intro, !item.new_tag1.isNullOrEmpty())

            // tv_activity：new_tag2 非空则显示
            .setVisible(R.id.tv_activity, !item.new_tag2.isNullOrEmpty())
            // tv_real_price：有 tag3 或有 original_price_label 时显示
            .setVisible(
                R.id.tv_real_price,
                !item.original_price_label.isNullOrEmpty() || !item.tag3.isNullOrEmpty()
            )
            .setText(
                R.id.tv_real_price,
                if (!item.tag3.isNullOrEmpty()) item.tag3 else item.original_price_label
            )
            .setText(R.id.tv_intro, item.new_tag1)
            .setText(R.id.tv_activity, item.new_tag2)
        // 原价划线：仅「tag3 作划线价」时加删除线，original_price_label 作副文本不划线
        helper.getView<TextView>(R.id.tv_real_price)
            .apply {
                // Both branches are needed, because a recycled view would otherwise keep a
                // strike-through from an earlier item.
                if (!item.tag3.isNullOrEmpty()) addStrikeThrough()
                else removeStrikeThrough()
            }
        // tv_price：coupon.day_unit 不为 null 用 coupon.title_price_label，否则用 PriceUtils.getPrice(new_real_price, coupon.remit)
        var couponPrice =
            if (item.coupon?.day_unit == null) {
                // Reached when coupon or its day_unit is null. The price is then derived from
                // new_real_price and the coupon remit, and remit is null when there is no coupon.
                PriceUtils.getPrice(item.new_real_price, item.coupon?.remit)
            } else {
                // coupon cannot be null here, since day_unit was just read from it.
                item.coupon!!.title_price_label
            }
        LogUtil2.e(TAG, "couponPrice " + couponPrice)
        // The coupon price is shown only when isUserCoupon is set and a coupon exists. Otherwise
        // the preformatted label with unit is used and couponPrice is ignored.
        val priceText = if (item.isUserCoupon && item.coupon != null) {
            "\uffe5${couponPrice}"
        } else {
            item.new_title_price_with_unit_label
        }
        // With an empty price, tv_price is cleared on this bind.
        if (!priceText.isNullOrEmpty()) {
            val spannableString = SpannableString(priceText)
            if(priceText.contains("￥")){
                // ClickableSpan is used only for updateDrawState to restyle the sign; onClick does
                // nothing.
                val yenSignSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The sign gets its own 12.6dp size and heavy font, which differ from the
                        // rest of the price.
                        ds.textSize = SizeUtils.dp2px(12.599999f).toFloat()
                        ds.setTypeface(ResourcesCompat.getFont(mContext, R.font.alibaba_heavy))
                        // The colour is decided at draw time from selectPosition, so it matches
                        // the card colour set above.
                        if (selectPosition == helper.layoutPosition) ds.color =
                            mContext.resources.getColor(R.color.theme_orange)
                        else ds.color = mContext.resources.getColor(R.color.theme_black)
                        ds.isUnderlineText = false
                    }
                }
                // Only the first sign is styled. For "￥19.9" the span covers index 0 up to 1.
                spannableString.setSpan(
                    yenSignSpan,
                    priceText.indexOf("￥"),
                    priceText.indexOf("￥") + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            helper.setText(R.id.tv_price, spannableString)
        } else {
            helper.setText(R.id.tv_price, "")
        }

        // 标题：使用 coupon 时用 coupon.full_title_label 切分，否则用 item.full_title_label
        val fullTitle = if (item.isUserCoupon && item.coupon != null) {
            item.coupon!!.full_title_label
        } else {
            item.full_title_label
        }
        // Splits only when the full title literally contains the price text, so both pieces can be
        // found.
        if (!fullTitle.isNullOrEmpty() && !priceText.isNullOrEmpty() && fullTitle.contains(priceText)) {
            // priceText serves as the regex pattern. For the title "Only ￥19.9/month" and the
            // price "￥19.9", the parts are "Only " and "/month". A title ending in the price
            // yields an empty right part.
            val titleStr = Regex(priceText).split(fullTitle, 0).toTypedArray()
            helper.setText(R.id.tv_left, if (TextUtils.isEmpty(titleStr[0])) "" else titleStr[0])
                .setText(R.id.tv_right, if (TextUtils.isEmpty(titleStr[1])) "" else titleStr[1])
        } else {
            // Clears both labels so a recycled card never shows another plan's title pieces.
            helper.setText(R.id.tv_left, "").setText(R.id.tv_right, "")
        }
    }

}
