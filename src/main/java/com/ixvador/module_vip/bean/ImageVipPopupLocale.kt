/*
 * Names the locale strings the popup recognises and groups them for the resolver's override
 * tables.
 */
package com.ixvador.module_vip.bean

/** [ImageVipPopupBean.locale] 取值。 */
object ImageVipPopupLocale {
    const val EN = "en"
    const val ZH_CN = "zh-CN"
    const val ZH_TW = "zh-TW"
    const val ZH_HK = "zh-HK"

    /**
     * Both checks ignore case and return false for a null locale.
     */
    fun isEnglish(locale: String?): Boolean =
        locale.equals(EN, true) || locale.equals("en-US", true)

    fun isTraditional(locale: String?): Boolean =
        locale.equals(ZH_TW, true) || locale.equals(ZH_HK, true) || locale.equals("hk", true)
}
