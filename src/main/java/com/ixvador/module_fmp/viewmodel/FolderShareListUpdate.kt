/*
 * Describes one change to a shared-folder list; isRefresh and list are read-only aliases that
 * return isReset and items unchanged.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.module_fmp.bean.FileListBean

/**
 * 分享文件夹列表的一次更新：isReset 为重新加载（items 为整页），否则 items 为追加的新一页。
 */
data class FolderShareListUpdate(
    val isReset: Boolean,
    val items: List<FileListBean.FileBean>
) {
    val isRefresh: Boolean get() = isReset
    val list: List<FileListBean.FileBean> get() = items
}
