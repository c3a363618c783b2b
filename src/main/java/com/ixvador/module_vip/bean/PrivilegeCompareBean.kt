package com.ixvador.module_vip.bean

import com.ixvador.module_main.bean.PrivilegeCompareBodyBean
import com.ixvador.module_main.bean.PrivilegeCompareHeaderBean
import java.io.Serializable

/**
 * Privilege comparison of the VIP levels: header lists the privileges (rows), body the levels
 * (columns) with the privileges each includes.
 */
data class PrivilegeCompareBean(
    var privilege_compare_text: String? = null,
    var header: MutableList<PrivilegeCompareHeaderBean> = mutableListOf(),
    var body: MutableList<PrivilegeCompareBodyBean> = mutableListOf(),
) : Serializable
