/*
 * Holds the country list offered for card payment, one CodeBean per entry.
 */
package com.ixvador.module_main.bean

import java.io.Serializable

/**
 * 银行卡支付可选的国家/地区。
 */
class CountryListBean : Serializable {
    /**
     * Null when the response has no list.
     */
    var country_list: MutableList<CodeBean>? = null

    /** name 为显示名，value 为国家代码（如 "CN"） */
    class CodeBean : Serializable {
        var name: String? = null
        var value: String? = null
    }
}
