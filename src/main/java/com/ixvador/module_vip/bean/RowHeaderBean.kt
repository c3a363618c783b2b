/*
 * Holds a row's title and tag, both nullable and empty by default.
 */
package com.ixvador.module_vip.bean

//行标题: 特权名称、特权标识
class RowHeaderBean(title: String? = "", tag: String? = "") {

    val title: String? = title

    val tag: String? = tag
}
