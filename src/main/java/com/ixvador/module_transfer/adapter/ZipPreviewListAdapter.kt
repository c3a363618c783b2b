/*
 * Lists one directory level of an archive with BaseQuickAdapter, one row per ZipFileBean. A folder
 * row shows a folder icon and its date. A file row shows an icon for its extension plus its size
 * and date, with missing values shown as empty text. Assigning adapterAnimation applies it through
 * openLoadAnimation.
 */
package com.ixvador.module_transfer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.animation.BaseAnimation
import com.ixvador.R
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.file.zip.ZipFileBean

/**
 * 压缩包预览：一层目录里的文件与文件夹（名称、大小、日期）
 */
class ZipPreviewListAdapter :
    BaseQuickAdapter<ZipFileBean, BaseViewHolder>(R.layout.local_zip_preview_item) {

    /** 列表项出现时的动画 */
    var adapterAnimation: BaseAnimation? = null
        set(value) {
            field = value
            // Setting null only stores null and does not undo an animation that was already
            // applied.
            if (value != null) openLoadAnimation(value)
        }

    override fun convert(helper: BaseViewHolder, item: ZipFileBean) {
        helper.setText(R.id.tv_file_name, item.fileName)
        helper.setText(
            R.id.tv_file_info,
            if (item.isDir) item.fileDateShow.orEmpty() else "${item.fileSizeShow.orEmpty()}    ${item.fileDateShow.orEmpty()}"
        )
        helper.setImageResource(
            R.id.iv_file_icon,
            if (item.isDir) R.drawable.folder_fmp_icon else OperateUtil.getFileHeaderImgById(item.fileNameExt)
        )
        helper.setGone(R.id.checkbox, false)
    }
}
