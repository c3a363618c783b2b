package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 创建分享的结果：带上分享链接、提取码等信息的文件。
 */
data class FileShareBean(
    var file: FileListBean.FileBean? = null
) : Serializable
