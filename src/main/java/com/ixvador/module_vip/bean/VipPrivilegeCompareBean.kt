package com.ixvador.module_vip.bean

import java.io.Serializable

/**
 * Privilege comparison table: sections of rows, one cell per VIP level column. The first
 * section's header lists the columns; is_feature_column "1" marks the row-name column.
 */
data class VipPrivilegeCompareBean(
    var title: String? = null,
    var privilege_compare_text: String? = null,
    var sections: MutableList<SectionBean>? = null,
) : Serializable {
    data class SectionBean(
        var title: String? = null,
        var header: MutableList<HeaderBean>? = null,
        var rows: MutableList<RowBean>? = null,
    ) : Serializable

    data class HeaderBean(
        var title: String? = null,
        var is_feature_column: String? = null,
        var bg_type: String? = null,
        var web_bg_type: String? = null,
    ) : Serializable

    data class RowBean(
        var title: String? = null,
        var list: MutableList<ItemBean>? = null,
    ) : Serializable

    /** type "1" text, "2" included (check), "3" not included (dash). */
    data class ItemBean(
        var title: String? = null,
        var type: String? = null,
    ) : Serializable
}
