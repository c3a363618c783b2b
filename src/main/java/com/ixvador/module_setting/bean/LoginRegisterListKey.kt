/*
 * Holds the string values that may appear in login_list and register_list, which the list helpers
 * match by plain equality.
 */
package com.ixvador.module_setting.bean

/**
 * login_list / register_list 中的取值
 */
object LoginRegisterListKey {
    const val EMAIL = "email"
    const val PHONE = "phone"
    const val QQ = "qq"
    const val WX = "wx"
    const val APPLE_ID = "apple_id"
    const val GOOGLE = "google"
    const val GEETEST = "geetest"
}
