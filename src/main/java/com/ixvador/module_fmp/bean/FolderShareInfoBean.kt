package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 别人分享的文件夹的一页内容：分享者、根目录与当前目录、收藏状态、分页与条目。
 */
data class FolderShareInfoBean(
    var uname: String? = null,
    var logo: String? = null,
    var share_link: String? = null,
    var share_disclaimer: String? = null,
    var root_folder_id: String? = null,
    var root_folder_name: String? = null,
    var current_folder_id: String? = null,
    var folder_name: String? = null,
    var collect_id: String? = null,
    var is_collect: String? = null,
    var page: String? = null,
    var limit: String? = null,
    var total: String? = null,
    var list: MutableList<FolderShareItemBean>? = null
) : Serializable {

    /** 一项：type 为 "folder" 时是文件夹（fileCount 为项数），否则是文件 */
    data class FolderShareItemBean(
        var id: String? = null,
        var type: String? = null,
        var name: String? = null,
        var file_name: String? = null,
        var file_id: String? = null,
        var folder_id: String? = null,
        var fshort: String? = null,
        var extension: String? = null,
        var ext_icon: String? = null,
        var intime: String? = null,
        var size: String? = null,
        var fileCount: String? = null,
        var rebate_model: String? = null,
        var go_url: String? = null
    ) : Serializable
}
