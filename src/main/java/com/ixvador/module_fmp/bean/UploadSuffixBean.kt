package com.ixvador.module_fmp.bean

/**
 * 上传类型限制：文件路径必须逐条匹配的正则表达式。
 */
data class UploadSuffixBean(
    var regex: MutableList<String>? = null
)
