/*
 * Groups the string constants that identify popup pages.
 */
package com.ixvador.module_vip.bean

object ImageVipPopupPage {
    const val HOME = "home"
    const val DOWNLOAD_VIP = "download_vip"
    const val DOWNLOAD_NONE = "download_none"
    const val DOWNLOAD_COUNT = "download_count"
}
