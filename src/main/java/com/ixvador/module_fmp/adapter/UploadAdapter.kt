/*
 * Binds upload menu entries to rows of icon resource, title and description. The layout defaults
 * to include_add_file_item but can be replaced by any layout that holds the same three view ids.
 */
package com.ixvador.module_fmp.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.UploadBean

/**
 * 上传菜单（扫一扫、上传文件/图片/视频、新建文件夹）的列表：图标、标题与说明。
 */
class UploadAdapter(@LayoutRes layoutResId: Int = R.layout.include_add_file_item) :
    BaseQuickAdapter<UploadBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: UploadBean) {
        helper.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_describe, item.describe)
    }
}
