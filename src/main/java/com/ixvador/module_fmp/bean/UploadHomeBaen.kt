package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 上传菜单的选择，经 bus_cloud_zallario 交给云盘页处理：
 * id 为菜单项（见 UploadBean），tag 为来源（"home" 首页、"folder" 列表空页等）。
 */
data class UploadHomeBaen(
    var id: String,
    var tag: String
) : Serializable
