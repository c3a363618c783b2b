/*
 * Builds the final image VIP popup layout in three steps, always in the same order: the chosen
 * style's values, then locale adjustments, then values from the API bean. Later steps win. An API
 * value beats a locale value, which beats the style default. For example, POP_02 with locale "en"
 * and countdown_y = 400 gets designHeight 424 from the locale step and countdownY 400 from the API
 * step.
 */
package com.ixvador.module_vip.bean

/**
 * 弹窗最终布局 = 样式默认值 ← locale 覆写 ← API 配置覆写。
 */
object ImageVipPopupLayoutResolver {

    fun resolve(style: ImageVipPopupStyle, bean: ImageVipPopupBean?): ImageVipPopupLayoutConfig {
        val fromStyle = ImageVipPopupLayoutConfig.from(style)
        val withLocale = applyLocaleOverride(fromStyle, style, bean?.locale)
        return applyApiOverride(withLocale, bean)
    }

    private fun applyLocaleOverride(
        config: ImageVipPopupLayoutConfig,
        style: ImageVipPopupStyle,
        locale: String?,
    ): ImageVipPopupLayoutConfig {
        // Each locale branch returns at once, so only one locale table ever applies. Styles
        // missing from a table, such as POP_06 and POP_06_1, keep the incoming config through
        // else.
        if (ImageVipPopupLocale.isEnglish(locale)) {
            return when (style) {
                ImageVipPopupStyle.POP_01 -> config.copy(closeX = 304, closeY = -24)
                ImageVipPopupStyle.POP_02 -> config.copy(designHeight = 424, countdownY = 394)
                ImageVipPopupStyle.POP_03 -> config.copy(
                    countdownY = 90,
                    countdownDesignTextHeight = 18,
                    closeX = 332,
                    closeY = -26,
                )
                ImageVipPopupStyle.POP_04 -> config.copy(designHeight = 390, countdownY = 361, closeY = 0)
                ImageVipPopupStyle.POP_05,
                ImageVipPopupStyle.POP_05_1,
                -> config.copy(countdownY = 303, recordGapBelow = 11, closeY = -27)
                else -> config
            }
        }
        // Traditional Chinese covers zh-TW, zh-HK and the bare "hk". POP_04 gets the same height
        // and countdown shift here as in English.
        if (ImageVipPopupLocale.isTraditional(locale)) {
            return when (style) {
                ImageVipPopupStyle.POP_01 -> config.copy(recordGapBelow = 12)
                ImageVipPopupStyle.POP_03 -> config.copy(closeY = -26)
                ImageVipPopupStyle.POP_04 -> config.copy(designHeight = 390, countdownY = 361, closeY = 0)
                else -> config
            }
        }
        // Simplified Chinese, a null locale and any unrecognised locale leave the style values
        // untouched.
        return config
    }

    private fun applyApiOverride(
        config: ImageVipPopupLayoutConfig,
        bean: ImageVipPopupBean?,
    ): ImageVipPopupLayoutConfig {
        // Each null bean field keeps the earlier value, so the API can override single fields. A
        // null bean returns the locale-adjusted config unchanged.
        if (bean == null) return config
        return config.copy(
            designWidth = bean.design_width ?: config.designWidth,
            designHeight = bean.design_height ?: config.designHeight,
            countdownY = bean.countdown_y ?: config.countdownY,
            countdownDesignTextHeight = bean.countdown_text_height ?: config.countdownDesignTextHeight,
            countdownTextSizeSp = bean.countdown_font_size ?: config.countdownTextSizeSp,
            recordGapBelow = bean.record_gap_below ?: config.recordGapBelow,
            closeSize = bean.close_size ?: config.closeSize,
            closeX = bean.close_x ?: config.closeX,
            closeY = bean.close_y ?: config.closeY,
        )
    }
}
