/*
 * Binds folder rows in the move or unzip target picker using the shared file row layout, hiding
 * every control except the icon, name and time.
 */
package com.ixvador.module_fmp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.bumptech.glide.request.RequestOptions

/**
 * 移动/解压目标选择中的文件夹列表：图标、名称与时间，点击进入该文件夹。
 */
class FileMoveAdapter : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.fmp_file_item) {

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        helper.setText(R.id.tv_file_name, item.name)
            .setText(R.id.tv_file_info, item.intime ?: "")
            .setGone(R.id.tv_file_info, !item.intime.isNullOrBlank())
            .setGone(R.id.checkbox, false)
            .setGone(R.id.iv_more, false)
            .setGone(R.id.iv_video_start, false)
            .setGone(R.id.tv_tag, false)
        // The folder icon stands in while the image loads and when loading fails.
        val options = RequestOptions().placeholder(R.drawable.icon_file_fold).error(R.drawable.icon_file_fold)
        helper.getView<ImageView>(R.id.iv_file_icon).loadBitmap(item.ext_icon, options)
    }
}
