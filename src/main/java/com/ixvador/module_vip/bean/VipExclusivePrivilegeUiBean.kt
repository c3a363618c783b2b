package com.ixvador.module_vip.bean

/**
 * The comparison table as VipExclusivePrivilegeView draws it.
 */
data class VipExclusivePrivilegeUiBean(
    val tableTitle: String,
    val firstColumnTitle: String,
    val columnHeaders: List<VipExclusivePrivilegeColumnUi>,
    val sections: List<VipExclusivePrivilegeSectionUi>,
) {
    val title: String get() = tableTitle
    val labelColumnTitle: String get() = firstColumnTitle
    val columns: List<VipExclusivePrivilegeColumnUi> get() = columnHeaders
}

/** bgType picks the column colour ("0"/blank none, "1".."4" bronze..diamond); webBgType "1" highlights it. */
data class VipExclusivePrivilegeColumnUi(
    val title: String,
    val bgType: String,
    val webBgType: String,
)

data class VipExclusivePrivilegeSectionUi(
    val title: String,
    val rows: List<VipExclusivePrivilegeRowUi>,
)

data class VipExclusivePrivilegeRowUi(
    val title: String,
    val cells: List<VipExclusivePrivilegeCellUi>,
) {
    val label: String get() = title
}

data class VipExclusivePrivilegeCellUi(
    val title: String? = null,
    val type: String? = "1",
)
