package com.ixvador.module_vip.bean

//标题栏: 位置、背景
class ColumnHeaderBean(title: String? = "", bg_type: String? = "") {

    val title: String? = title//title = 按钮标题
    /**
     * Both fields default to an empty string, but callers may still pass null.
     */
    val bg_type: String? = bg_type//位置角标

}
