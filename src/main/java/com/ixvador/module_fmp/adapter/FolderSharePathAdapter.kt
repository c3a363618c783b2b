/*
 * Binds the breadcrumb of the shared folder screen, one arrow-prefixed folder name per row, and
 * marks the deepest folder by colour.
 */
package com.ixvador.module_fmp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import app.ext.setDrawables
import app.ext.setTextColorRes

/**
 * 分享文件夹页的路径（面包屑）：每级文件夹名前带箭头，最后一级为当前文件夹。
 */
class FolderSharePathAdapter(folderList: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.folder_path_item, folderList) {

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        val tvName = helper.getView<TextView>(R.id.tv_folder_name)
        tvName.text = item.name
        tvName.setDrawables(ContextCompat.getDrawable(mContext, R.drawable.icon_right_report))
        // Header rows are subtracted to get the data index. Example: with no header and three
        // folders, position 2 is last and gets theme_black, while the others get theme_black_8a.
        val isLast = helper.adapterPosition - headerLayoutCount == data.size - 1
        tvName.setTextColorRes(if (isLast) R.color.theme_black else R.color.theme_black_8a)
    }
}
