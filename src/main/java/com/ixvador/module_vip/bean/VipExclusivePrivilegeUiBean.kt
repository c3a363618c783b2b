/*
 * Turns the server's privilege comparison into the table model VipExclusivePrivilegeView draws.
 * Columns come from the first section's header: the column marked is_feature_column "1" gives the
 * row-name column title, and the others become value columns. Null texts become "" and a missing
 * cell type becomes "1" (text). Conversion returns null when there are no sections or no value
 * columns, so callers must handle null.
 */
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

/**
 * 将接口返回的特权对比数据整理为专属特权 UI 模型。
 */
fun VipPrivilegeCompareBean.toExclusivePrivilegeUi(): VipExclusivePrivilegeUiBean? {
    val secs = sections ?: emptyList()
    if (secs.isEmpty()) return null
    /**
     * Only the first section's header defines the columns; headers of later sections are ignored.
     */
    val headers = secs.first().header ?: emptyList()
    /**
     * With several marked columns the first wins; with none the label column title is "".
     */
    val featureTitle = headers.firstOrNull { x -> x.is_feature_column == "1" }?.title ?: ""
    val columnHeaders =
        headers.filterNot { x -> x.is_feature_column == "1" }.map { x ->
            VipExclusivePrivilegeColumnUi(
                title = x.title ?: "",
                bgType = x.bg_type ?: "",
                webBgType = x.web_bg_type ?: ""
            )
        }
    /**
     * E.g. a header holding only the feature column leaves no value columns, so the result is
     * null.
     */
    if (columnHeaders.isEmpty()) return null
    /**
     * Cells are kept in server order and their count is not checked against the columns.
     */
    val sectionUis = secs.map { sec ->
        val rowUis = (sec.rows ?: emptyList()).map { row ->
            val cellUis = (row.list ?: emptyList()).map { c ->
                VipExclusivePrivilegeCellUi(title = c.title, type = c.type ?: "1")
            }
            VipExclusivePrivilegeRowUi(title = row.title ?: "", cells = cellUis)
        }
        VipExclusivePrivilegeSectionUi(title = sec.title ?: "", rows = rowUis)
    }
    val mainTitle = title ?: ""
    return VipExclusivePrivilegeUiBean(
        tableTitle = mainTitle,
        firstColumnTitle = featureTitle,
        columnHeaders = columnHeaders,
        sections = sectionUis
    )
}
