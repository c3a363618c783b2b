package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 文本预览的一页：content 为该页文字，total_page 为总页数。
 */
data class TxtPreviewBean(
    var content: String? = null,
    var page: String? = null,
    var total_page: String? = null
) : Serializable
