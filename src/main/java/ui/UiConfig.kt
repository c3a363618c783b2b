/*
 * Exposes two font resource ids as static fields that Java code reads directly.
 */
package ui

import com.ixvador.R

/**
 * 界面用到的字体资源。
 */
object UiConfig {
    @JvmField
    val MiSans_Bold: Int = R.font.sanscn_bold

    @JvmField
    val yenSymbolFont: Int = R.font.sanscn_medium
}
