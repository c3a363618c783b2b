package com.ixvador.module_fmp.bean

/**
 * 上传菜单的一项：id（1 扫码、2 文件、3 图片、4 视频、5 新建文件夹）、标题、说明和图标。
 */
data class UploadBean(
    var id: String,
    var title: String,
    var describe: String,
    var icon: Int
)
