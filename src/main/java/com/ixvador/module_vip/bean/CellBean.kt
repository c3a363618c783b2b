package com.ixvador.module_vip.bean

/**
 * One cell of the privilege table: type "1" text, "3" not included; bg_type is its column's
 * colour; header_tag is set on placeholder cells of a row the column does not list.
 */
data class CellBean(
    val title: String? = "",
    val tag: String? = "",
    val type: String? = "",
    val bg_type: String? = "",
    val header_tag: String? = "",
) {
    val headerTag: String? get() = header_tag
}
