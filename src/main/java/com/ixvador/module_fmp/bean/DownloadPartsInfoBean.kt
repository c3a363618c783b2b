package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 分片下载的分片清单：每片的下载地址。
 */
data class DownloadPartsInfoBean(
    var list: MutableList<PartBean>? = null
) : Serializable {

    /** 一个分片：序号与该片的下载地址 */
    data class PartBean(
        var part_number: String? = null,
        var url: String? = null
    ) : Serializable
}
