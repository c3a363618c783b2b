/*
 * Holds the nine layout numbers of an image popup as one value object. from copies each field of
 * an ImageVipPopupStyle one to one, with no scaling or changes.
 */
package com.ixvador.module_vip.bean

/**
 * Layout of an image VIP popup in design dp (375-wide design), resolved by
 * ImageVipPopupLayoutResolver.
 */
data class ImageVipPopupLayoutConfig(
    val designWidth: Int,
    val designHeight: Int,
    val countdownY: Int,
    val countdownDesignTextHeight: Int,
    val countdownTextSizeSp: Float,
    val recordGapBelow: Int,
    val closeSize: Int,
    val closeX: Int,
    val closeY: Int,
) {
    companion object {
        fun from(style: ImageVipPopupStyle) = ImageVipPopupLayoutConfig(
            designWidth = style.designWidth,
            designHeight = style.designHeight,
            countdownY = style.countdownY,
            countdownDesignTextHeight = style.countdownDesignTextHeight,
            countdownTextSizeSp = style.countdownTextSizeSp,
            recordGapBelow = style.recordGapBelow,
            closeSize = style.closeSize,
            closeX = style.closeX,
            closeY = style.closeY,
        )
    }
}
