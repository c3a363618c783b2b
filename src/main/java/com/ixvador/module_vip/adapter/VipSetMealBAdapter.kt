/*
 * Binds each membership package card. `convert` compares `selectPosition` with the holder's layout
 * position and reads the item's `special_select_style` flag. Those two booleans set the card
 * width, which tags and icons show, and the colours `applyCardStyle` picks. The price text comes
 * from the coupon or the item's label and goes through `bindPrice`, which restyles the first ￥
 * with a colour from `resolvePriceColor`. Width, margins, foreground, strike-through and
 * visibilities are set on every bind, so a recycled holder carries nothing over from the previous
 * item.
 */
package com.ixvador.module_vip.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ext.applyStrikeThrough
import app.ext.clearStrikeThrough
import app.ext.hideView
import app.ext.setFont
import app.ext.setStrikeThroughColor
import app.ext.setTextSize
import app.ext.showView
import app.log.LogUtil2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.PriceUtils
import ui.UiConfig
/**
 * The layout `vip_package_item_b` must contain every view id looked up below, or `getView` fails
 * at bind time.
 */
class VipSetMealBAdapter : BaseQuickAdapter<VipBean.VipSetMealBean, BaseViewHolder>(R.layout.vip_package_item_b) {

    companion object {
        private const val TITLE_HORIZONTAL_MARGIN_DP = 6f
        private const val TITLE_TEXT_SIZE_NORMAL = 14f
        private const val TITLE_TEXT_SIZE_SMALL = 11f
        private const val FEATURED_CARD_WIDTH_DP = 122f
        private const val DEFAULT_CARD_WIDTH_DP = 100f
        private const val PRICE_YEN_TEXT_SIZE_DP = 14f
        private const val PRICE_DIGIT_TEXT_SIZE_SP = 32f
    }

    /**
     * 当前选中的套餐下标，默认选第一个，也就是序号0。
     */
    var selectPosition = 0

    /**
     * 是否在选中的卡片上显示推荐提示图标。
     */
    var showPreferTip = false

    override fun convert(helper: BaseViewHolder, item: VipBean.VipSetMealBean) {
        val frameLayout = helper.getView<ConstraintLayout>(R.id.rl_bg)
        // Selection is by adapter position, not by item, so a change to `selectPosition` or
        // `showPreferTip` shows only after the affected rows are bound again.
        val isSelected = selectPosition == helper.layoutPosition
        // Only the exact string "1" marks a featured card; null or any other value gives the
        // default style.
        val isFeatured = item.special_select_style == "1"
        // For example, a featured card is 122dp wide and a default one is 100dp, leaving 110dp and
        // 88dp for the title once 6dp per side is taken off.
        val cardWidthDp = if (isFeatured) FEATURED_CARD_WIDTH_DP else DEFAULT_CARD_WIDTH_DP

        // place tag
        val topTag = item.new_tag2
        val bottomTag = item.save_price_label

        val layoutParams = frameLayout.layoutParams
        // The width is written on every bind because featured and default cards share one layout,
        // and holders are reused between them.
        layoutParams.width = dp2Px(mContext, cardWidthDp)
        frameLayout.layoutParams = layoutParams

        val titleTextView = helper.getView<TextView>(R.id.tv_title)

        // The title's size and text are still set below while it is hidden, so it is ready when
        // the card becomes selected.
        when (isSelected) {
            true -> {
                showView(titleTextView)
            }
            false -> {
                hideView(titleTextView)
            }
        }

        // 卡片背景图、副标题颜色和底部标签颜色都由 special_select_style 与 isSelected 共同决定。
        applyCardStyle(helper, frameLayout, isFeatured, isSelected)

        // This passes the whole card width; `getTitleTextSizeSp` subtracts the side margins
        // itself.
        val titleTextSize = getTitleTextSizeSp(
            titleText = item.subject_label,
            cardWidthPx = dp2Px(mContext, cardWidthDp),
            isSelected = isSelected
        )
        setTextSize(titleTextView, titleTextSize)
        val realPrice = helper.getView<TextView>(R.id.tv_real_price)
        setTextSize(realPrice, 12f)
        val activityTextView = helper.getView<TextView>(R.id.tv_activity)
        setTextSize(activityTextView, 10f)
        // 先给标题赋值，并按底部标签是否为空决定活动标签是否显示。
        helper.setText(R.id.tv_title, item.subject_label)
            .setVisible(R.id.tv_activity, !bottomTag.isNullOrEmpty())

        // 原价或 tag3 任一不为空时展示，优先显示 tag3。
        val price = item.original_price_label
        val tag3 = item.tag3
        // The struck line shows when either label exists. When both exist, `tag3` wins, so the
        // original price label is shown only when `tag3` is null or empty.
        val hasStrikePrice = !price.isNullOrEmpty() || !tag3.isNullOrEmpty()
        helper.setVisible(R.id.tv_real_price, hasStrikePrice)
            .setText(R.id.tv_real_price, if (tag3.isNullOrEmpty()) item.original_price_label else item.tag3)
            .setText(R.id.tv_vip_top_center, topTag)
            .setText(R.id.tv_activity, bottomTag)

        // The top tag group needs both a featured card and a non-empty `new_tag2`, so default
        // cards never show it.
        helper.getView<Group>(R.id.group_top_tag)
            .setVisibility(if (isFeatured && !topTag.isNullOrEmpty()) View.VISIBLE else View.GONE)

        // 推荐图标仅在推荐卡片被选中时显示。
        helper.getView<ImageView>(R.id.iv_hot)
            .setVisibility(if (isFeatured && isSelected) View.VISIBLE else View.GONE)
        helper.getView<ImageView>(R.id.iv_prefer_tip)
            .setVisibility(if (isSelected && showPreferTip) View.VISIBLE else View.GONE)

        // 根据 tag3 是否为空切换删除线样式。
        val realPriceTextView = helper.getView<TextView>(R.id.tv_real_price)
        // Strike-through is cleared or applied on every bind, so a recycled view never keeps the
        // previous item's line.
        if (tag3.isNullOrEmpty()) {
            clearStrikeThrough(realPriceTextView)
        } else {
            applyStrikeThrough(realPriceTextView)
        }
        val coupon = item.coupon
        // 券没有天数单位时按实付价和减免金额计算，否则直接使用券的价格文案。
        val couponPrice = if (coupon?.day_unit == null) {
            PriceUtils.getPrice(item.new_real_price, coupon?.remit)
        } else {
            coupon.title_price_label
        }
        LogUtil2.e(BaseQuickAdapter.TAG, "couponPrice $couponPrice")
        // The coupon text always starts with ￥, so `bindPrice` styles index 0. The plain label is
        // used as it is and gets styled only if it contains ￥.
        val bottomText = if (item.isUserCoupon && item.coupon != null) {
            "￥" + couponPrice
        } else {
            item.new_title_price_with_unit_label
        }

        // The colour passed here has to match what `applyCardStyle` set on `tv_price`, so that the
        // ￥ sign and the digits agree.
        bindPrice(helper, bottomText, resolvePriceColor(isFeatured, isSelected))
    }

    fun getSelectData(): VipBean.VipSetMealBean? {
        // The result is declared nullable, and `selectPosition` is not range-checked here.
        return getItem(selectPosition)
    }

    /**
     * 根据是否推荐与是否选中，设置卡片背景、文字颜色、活动标签背景和原价删除线颜色。
     */
    private fun applyCardStyle(
        helper: BaseViewHolder,
        frameLayout: ConstraintLayout,
        isFeatured: Boolean,
        isSelected: Boolean
    ) {
        // There are four states, from the featured flag times selection. Each branch sets the
        // background, the `tv_price`, `tv_title` and `tv_activity` colours, the activity
        // background and the strike-through colour, so no style survives recycling.
        when {
            isFeatured && isSelected -> {
                // The foreground is cleared in three branches because only the unselected default
                // card draws a border foreground.
                frameLayout.foreground = null
                // 推荐 + 选中态背景。
                frameLayout.setBackgroundResource(R.drawable.bg_vip_list_item_bg_select)
                helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.vip_b_featured_title_select))
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.vip_b_featured_title_select))
                    .setTextColor(R.id.tv_activity, ContextCompat.getColor(mContext, R.color.vip_b_featured_save_text))
                    .setBackgroundRes(R.id.tv_activity, R.drawable.bg_vip_b_activity_select)
                setStrikeThroughColor(helper.getView(R.id.tv_real_price), R.color.vip_b_featured_origin_select)
            }

            isFeatured && !isSelected -> {
                frameLayout.foreground = null
                // 推荐 + 未选中态背景。
                frameLayout.setBackgroundResource(R.drawable.bg_vip_list_item_bg_unselect)
                helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.vip_b_featured_price_unselect))
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.vip_b_featured_title_unselect))
                    .setTextColor(R.id.tv_activity, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.tv_activity, R.drawable.bg_vip_b_activity_unselect)
                setStrikeThroughColor(helper.getView(R.id.tv_real_price), R.color.vip_b_featured_origin_unselect)
            }

            !isFeatured && isSelected -> {
                frameLayout.foreground = null
                frameLayout.setBackgroundResource(R.drawable.bg_vip_b_default_select)
                helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_orange))
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.vip_b_default_title_select))
                    .setTextColor(R.id.tv_activity, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.tv_activity, R.drawable.bg_vip_b_activity_default_select)
                setStrikeThroughColor(helper.getView(R.id.tv_real_price), R.color.vip_b_default_origin_select)
            }

            else -> {
                frameLayout.setBackgroundResource(R.drawable.bg_vip_b_default_unselect)
                // The border is drawn as a foreground on top of the background, so it must be
                // reset to null in every other state.
                frameLayout.foreground = ContextCompat.getDrawable(mContext, R.drawable.bg_vip_b_default_unselect_border)
                helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_orange))
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.vip_b_featured_title_unselect))
                    .setTextColor(R.id.tv_activity, ContextCompat.getColor(mContext, R.color.vip_b_activity_default_unselect_text))
                    .setBackgroundRes(R.id.tv_activity, R.drawable.bg_vip_b_activity_default_unselect)
                setStrikeThroughColor(helper.getView(R.id.tv_real_price), R.color.vip_b_featured_origin_unselect)
            }
        }

        // An inset of 0 resets both margins to 0 on each bind.
        applyActivityBarInset(helper, 0f)
    }

    /**
     * 覆盖底部标签的左右 margin，设为指定 dp 的负值。
     */
    private fun applyActivityBarInset(helper: BaseViewHolder, horizontalInsetDp: Float) {
        val activityTextView = helper.getView<TextView>(R.id.tv_activity)
        val layoutParams = activityTextView.layoutParams as ConstraintLayout.LayoutParams
        // The dp value is negated. For example, 6dp at density 2 gives -12px on each side, which
        // widens the bar past its constraints; 0 gives 0.
        val insetPx = -dp2Px(mContext, horizontalInsetDp)

        layoutParams.marginStart = insetPx
        layoutParams.marginEnd = insetPx
        activityTextView.layoutParams = layoutParams
    }

    /**
     * 标题在卡片可用宽度内放不下时改用小号字体。
     */
    private fun getTitleTextSizeSp(titleText: String?, cardWidthPx: Int, isSelected: Boolean): Float {
        // Empty titles keep the normal size without measuring.
        if (titleText.isNullOrEmpty()) return TITLE_TEXT_SIZE_NORMAL

        val availableTextWidthPx = cardWidthPx - dp2Px(
            mContext,
            TITLE_HORIZONTAL_MARGIN_DP * 2
        )
        // This guards against a card narrower than the 12dp of combined margins.
        if (availableTextWidthPx <= 0) return TITLE_TEXT_SIZE_NORMAL

        // The measuring paint uses a medium typeface for selected cards and a regular one
        // otherwise, so the same title can switch size on selection.
        val measureTextView = TextPaint().apply {
            typeface = if (isSelected) {
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                Typeface.create("sans-serif", Typeface.NORMAL)
            }
            // Measuring is done at this fixed size, not at either of the two returned sizes.
            textSize = SizeUtils.dp2px(12.599999f).toFloat()
        }

        val measuredTextWidthPx = measureTextView.measureText(titleText)
        // For example, a title 95dp wide fits the 110dp featured space but not the 88dp default
        // space, so only the default card gets 11sp.
        return if (measuredTextWidthPx > availableTextWidthPx) {
            TITLE_TEXT_SIZE_SMALL
        } else {
            TITLE_TEXT_SIZE_NORMAL
        }
    }

    /**
     * 统一处理价格文案里的人民币符号缩小和字体切换。
     */
    private fun bindPrice(helper: BaseViewHolder, price: String?, priceColor: Int) {
        // A null or empty price clears tv_price and returns.
        if (price.isNullOrEmpty()) {
            helper.setText(R.id.tv_price, "")
            return
        }

        val priceTextView = helper.getView<TextView>(R.id.tv_price)
        // The font and the 32sp size apply to the whole text; the span below overrides only the ￥
        // character.
        setFont(priceTextView, font = UiConfig.MiSans_Bold)
        setTextSize(priceTextView, size = PRICE_DIGIT_TEXT_SIZE_SP)
        val spannableString = SpannableString(price)
        // Only the first ￥ is styled, with a span from its index to index plus one; for "￥19.9"
        // that is 0 to 1.
        if (price.contains("￥")) {
            val start = price.indexOf("￥")
            // The span is used only to repaint its range; `onClick` does nothing.
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.textSize = SizeUtils.dp2px(12.599999f).toFloat()
                    ds.typeface = ResourcesCompat.getFont(mContext, UiConfig.yenSymbolFont)
                    // `priceColor` is captured from the caller, so the symbol follows the current
                    // card state.
                    ds.color = priceColor
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {}
            }, start, start + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        helper.setText(R.id.tv_price, spannableString)
    }

    /**
     * 根据是否推荐与是否选中返回主价颜色。
     */
    private fun resolvePriceColor(isFeatured: Boolean, isSelected: Boolean): Int {
        // These three cases mirror the `tv_price` colours in `applyCardStyle`; both non-featured
        // branches use `theme_orange`, so a change there must be repeated here.
        return when {
            isFeatured && isSelected -> ContextCompat.getColor(mContext, R.color.vip_b_featured_title_select)
            isFeatured && !isSelected -> ContextCompat.getColor(mContext, R.color.vip_b_featured_price_unselect)
            else -> ContextCompat.getColor(mContext, R.color.theme_orange)
        }
    }

}
