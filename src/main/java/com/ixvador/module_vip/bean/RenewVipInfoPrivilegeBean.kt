package com.ixvador.module_vip.bean

import java.io.Serializable

/** A privilege of the expired VIP, shown to win the user back: spec_label is bold in label. */
data class RenewVipInfoPrivilegeBean(
    var icon: String? = null,
    var title: String? = null,
    var label: String? = null,
    var spec_label: String? = null,
) : Serializable
