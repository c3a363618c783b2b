/*
 * Fixed catalogue of image VIP popup layouts. Each entry is tied to a styleKey and holds sizes in
 * dp, measured against a base width of 375. fromKey maps a key string to an entry. The entry's
 * values form the first layer that ImageVipPopupLayoutResolver then adjusts by locale and API
 * data. Positions count from the popup's left and top, so a negative closeY places the close
 * button's center above the top edge.
 */
package com.ixvador.module_vip.bean

import androidx.annotation.ColorRes
import com.ixvador.R

/**
 * 图片会员促活弹窗样式。
 */
enum class ImageVipPopupStyle(
    val styleKey: String,
    /** @2x 切图宽 ÷ 2，弹窗布局宽度 dp */
    val designWidth: Int,
    /** @2x 切图高 ÷ 2，弹窗布局高度 dp */
    val designHeight: Int,
    /** 倒计时 y（dp） */
    val countdownY: Int,
    /** 倒计时文字控件高度 dp */
    val countdownDesignTextHeight: Int,
    /** @2x text_size ÷ 2 */
    val countdownTextSizeSp: Float,
    @ColorRes val countdownColorRes: Int,
    /** 倒计时文字块下沿 → 「0 个文件被记录」上沿（dp） */
    val recordGapBelow: Int,
    /** 关闭按钮 dp */
    val closeSize: Int,
    /** 关闭按钮中心 dp（相对弹窗左/顶） */
    val closeX: Int,
    val closeY: Int,
) {
    /**
     * With closeSize 28 and closeY -28, the button's center sits 28dp above the top edge, so the
     * whole button lies outside the popup.
     */
    POP_01(
        styleKey = "bg_popup_01",
        designWidth = 300,
        designHeight = 350,
        countdownY = 328,
        countdownDesignTextHeight = 18,
        countdownTextSizeSp = 10f,
        countdownColorRes = R.color.white_60,
        recordGapBelow = 16,
        closeSize = 28,
        closeX = 294,
        closeY = -28,
    ),

    /**
     * closeY 0 centers the close button on the top edge, so half of it overlaps the popup.
     */
    POP_02(
        styleKey = "bg_popup_02",
        designWidth = 348,
        designHeight = 394,
        countdownY = 364,
        countdownDesignTextHeight = 18,
        countdownTextSizeSp = 12f,
        countdownColorRes = R.color.vip_popup_countdown_gray,
        recordGapBelow = 12,
        closeSize = 28,
        closeX = 320,
        closeY = 0,
    ),

    POP_03(
        styleKey = "bg_popup_03",
        designWidth = 340,
        designHeight = 340,
        countdownY = 88,
        countdownDesignTextHeight = 22,
        countdownTextSizeSp = 12f,
        countdownColorRes = R.color.vip_popup_countdown_gray,
        recordGapBelow = 12,
        closeSize = 28,
        closeX = 312,
        closeY = -28,
    ),

    POP_04(
        styleKey = "bg_popup_04",
        designWidth = 340,
        designHeight = 391,
        countdownY = 362,
        countdownDesignTextHeight = 18,
        countdownTextSizeSp = 12f,
        countdownColorRes = R.color.vip_popup_countdown_gray,
        recordGapBelow = 12,
        closeSize = 28,
        closeX = 324,
        closeY = -18,
    ),

    POP_05(
        styleKey = "bg_popup_05",
        designWidth = 360,
        designHeight = 396,
        countdownY = 302,
        countdownDesignTextHeight = 18,
        countdownTextSizeSp = 12f,
        countdownColorRes = R.color.vip_popup_countdown_gray,
        recordGapBelow = 10,
        closeSize = 28,
        closeX = 334,
        closeY = -28,
    ),

    /** 与 POP_05 同版式。 */
    POP_05_1(
        styleKey = "bg_popup_05_1",
        designWidth = 360,
        designHeight = 396,
        countdownY = 302,
        countdownDesignTextHeight = 18,
        countdownTextSizeSp = 12f,
        countdownColorRes = R.color.vip_popup_countdown_gray,
        recordGapBelow = 10,
        closeSize = 28,
        closeX = 334,
        closeY = -28,
    ),

    /**
     * POP_06_1 is 34dp shorter in both height and countdownY, so in both styles the countdown sits
     * 78dp above the bottom edge.
     */
    POP_06(
        styleKey = "bg_popup_06",
        designWidth = 320,
        designHeight = 334,
        countdownY = 256,
        countdownDesignTextHeight = 18,
        countdownTextSizeSp = 12f,
        countdownColorRes = R.color.vip_popup_countdown_gray,
        recordGapBelow = 12,
        closeSize = 28,
        closeX = 314,
        closeY = -20,
    ),

    POP_06_1(
        styleKey = "bg_popup_06_1",
        designWidth = 320,
        designHeight = 300,
        countdownY = 222,
        countdownDesignTextHeight = 18,
        countdownTextSizeSp = 12f,
        countdownColorRes = R.color.vip_popup_countdown_gray,
        recordGapBelow = 12,
        closeSize = 28,
        closeX = 314,
        closeY = -20,
    ),
    /**
     * This semicolon ends the entry list and is required before the members that follow.
     */
    ;

    /**
     * Gives this style's share of the base width. For example, POP_02 gives 348 / 375 = 0.928. The
     * division is in floating point because DESIGN_BASE_WIDTH is a Float.
     */
    val widthRatio: Float get() = designWidth / DESIGN_BASE_WIDTH

    companion object {
        const val DESIGN_BASE_WIDTH = 375f

        /**
         * Returns null for a null, empty or blank key, and for a key that matches no entry.
         * Callers must handle that case. Matching ignores case, so "BG_POPUP_01" still resolves to
         * POP_01.
         */
        fun fromKey(key: String?): ImageVipPopupStyle? {
            if (key.isNullOrBlank()) return null
            // All styleKey values differ even when case is ignored, so at most one entry can
            // match.
            return entries.find { it.styleKey.equals(key, ignoreCase = true) }
        }
    }
}
