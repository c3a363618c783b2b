/*
 * Binds finished unzip tasks to unzip_item rows. The progress bar is always hidden and the bottom
 * line shows the item's intime. The extracted-to path and the extra label appear only when their
 * text is non-blank.
 */
package com.ixvador.module_transfer.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_transfer.bean.UnZipInfoBean

class UnZipCompleteAdapter :
    BaseQuickAdapter<UnZipInfoBean.UnZipBean, BaseViewHolder>(R.layout.unzip_item) {

    override fun convert(helper: BaseViewHolder, item: UnZipInfoBean.UnZipBean) {
        helper.setGone(R.id.mProgressBar, false)
            .setGone(R.id.ll_bottom, true)
            .setText(R.id.tv_download_name, item.name)
            .setText(R.id.tv_path, "已解压至：${item.saveAs}")
            .setText(R.id.tv_time, item.intime)
        val downLoadIcon = helper.getView<ImageView>(R.id.iv_download_icon)
        downLoadIcon.loadImage(item.ext_icon)
        val tvDownLoadName = helper.getView<TextView>(R.id.tv_download_name)
        // The path text is set even for a blank saveAs, so this check hides the line to keep a
        // prefix-only path from showing.
        if (item.saveAs.isNullOrBlank()) {
            helper.setGone(R.id.tv_path, false)
        } else {
            helper.setGone(R.id.tv_path, true)
        }
        if (!item.extraLabel.isNullOrBlank()) {
            helper.setText(R.id.tv_save_status, item.extraLabel)
                .setGone(R.id.tv_save_status, true)
        } else {
            helper.setGone(R.id.tv_save_status, false)
        }
    }
}
