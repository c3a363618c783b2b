package com.ixvador.module_main.bean

import java.io.Serializable

/** A VIP level column of the comparison table and the privileges it lists (by tag). */
data class PrivilegeCompareBodyBean(
    var title: String? = null,
    var bg_type: String? = null,
    var list: MutableList<ItemBean> = mutableListOf(),
) : Serializable {
    data class ItemBean(
        var tag: String? = null,
        var title: String? = null,
        var type: String? = null,
    ) : Serializable
}
