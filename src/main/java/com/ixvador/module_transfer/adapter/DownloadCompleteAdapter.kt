/*
 * Binds finished downloads to download_complete_item rows, one DownloadInfo per row. Each bind
 * fills in the name and a combined time-and-size line, then picks the icon. With no iconUrl it
 * uses a local drawable chosen from the file extension. Otherwise it loads the remote iconUrl,
 * using that same drawable as the placeholder and the error image.
 */
package com.ixvador.module_transfer.adapter

import android.widget.ImageView
import app.log.LogUtil2
import app.util.TimeUtil
import app.util.UnitUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.library_common.ext.setDrawableResource
import download.DownloadInfo
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.file.FileManager

class DownloadCompleteAdapter : BaseQuickAdapter<DownloadInfo, BaseViewHolder>(R.layout.download_complete_item) {

    override fun convert(helper: BaseViewHolder, item: DownloadInfo) {
        // Serializes the whole item to JSON and logs it on every bind, so it runs each time a row
        // scrolls into view.
        LogUtil2.e(TAG, "downloadInfo ${GsonUtils.toJson(item)}")
        helper.setText(R.id.tv_download_name, item.fileName)
            .setText(
                R.id.tv_time,
                TimeUtil.getCurData(item.time) + "    " + UnitUtil.formatFileSize(item.fileSize)
            )
        val extension = FileManager.getExtension(item.fileName)
        val downLoadIcon = helper.getView<ImageView>(R.id.iv_download_icon)
        // A null, empty or whitespace-only iconUrl skips the image request entirely and shows the
        // extension drawable directly.
        if (item.iconUrl.isNullOrBlank())
            downLoadIcon.setDrawableResource(OperateUtil.getFileHeaderImgById(extension))
        else {
            // Remote icons are center-cropped and given 5dp rounded corners.
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
                .error(OperateUtil.getFileHeaderImgById(extension))
                .placeholder(OperateUtil.getFileHeaderImgById(extension))
            downLoadIcon.loadImageWithOptions(item.iconUrl, options = options)
        }
    }
}
