package com.ixvador.module_fmp.bean

/**
 * 文件类型（列表分类标签、搜索类型）：id 与名称。
 */
data class FileTypeBean(
    var id: String? = null,
    var name: String? = null
)
