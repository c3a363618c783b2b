package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 云端压缩包当前目录的内容；cloud_unzip_folder_id 为打开压缩包后默认的解压目标文件夹。
 */
data class ZipDetailBean(
    var list: MutableList<ZipFileBean>? = null,
    var path: String? = null,
    var cloud_unzip_folder_id: String? = null
) : Serializable {

    /**
     * 压缩包中的一项：is_dir = "1" 为文件夹（count 为其项数），is_unzip = "1" 为可解压；
     * isCheck 为本地勾选状态。
     */
    data class ZipFileBean(
        var name: String? = null,
        var path: String? = null,
        var ext: String? = null,
        var extension: String? = null,
        var ext_icon: String? = null,
        var size: String? = null,
        var type: String? = null,
        var is_dir: String? = null,
        var count: String? = null,
        var is_unzip: String? = null,
        var isCheck: Boolean = false
    ) : Serializable
}
