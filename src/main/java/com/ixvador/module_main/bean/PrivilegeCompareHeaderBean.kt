package com.ixvador.module_main.bean

import java.io.Serializable

/** A privilege row of the comparison table; tag "10000" is the title row. */
data class PrivilegeCompareHeaderBean(
    var title: String? = null,
    var tag: String? = null,
) : Serializable
