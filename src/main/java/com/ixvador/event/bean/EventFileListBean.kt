package com.ixvador.event.bean

import com.ixvador.module_fmp.bean.FileListBean

/**
 * 播放列表事件：要播放的文件、点中的位置和来源标记。
 */
data class EventFileListBean(
    val fileList: MutableList<FileListBean.FileBean>,
    val position: Int,
    val flag: String
)
