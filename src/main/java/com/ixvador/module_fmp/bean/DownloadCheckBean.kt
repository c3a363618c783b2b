package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 下载前检查：文件大小（字节），用于判断本地存储空间是否足够。
 */
data class DownloadCheckBean(
    var size: String? = null
) : Serializable
