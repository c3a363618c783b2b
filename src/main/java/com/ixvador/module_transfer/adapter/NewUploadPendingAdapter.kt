/*
 * Binds upload tasks to two row layouts. Item type 1 uses the compact completed-row layout, and
 * type 2 uses the in-progress layout with size, speed and a progress bar. For type 2 rows, the
 * numeric status picks the status text and whether the size line and bar are shown, and
 * setUploadProgress scales bytes sent onto a 0..10000 bar. Null sizes and speed are treated as 0.
 * changeSelectMode stores the file flag and redraws every row, and both row types end by toggling
 * between the checkbox and the iv_status icon.
 */
package com.ixvador.module_transfer.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.util.UnitUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_base.base.adapter.SafeBaseQuickAdapter
import com.ixvador.library_common.ext.loadResourceNoAnimate
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.utils.OperateUtil

class NewUploadPendingAdapter : BaseMultiItemQuickAdapter<UploadInfo, BaseViewHolder>(emptyList()) {

    init {
        // Rows are inflated from the layout registered for each item's type, and convert below
        // handles only these two values.
        addItemType(1, R.layout.download_complete_item)
        addItemType(2, R.layout.download_ongoing_item)
    }

    private var isSelectMode = false
    fun changeSelectMode(folderSelectMode: Boolean, fileSelectMode: Boolean) {
        isSelectMode = fileSelectMode
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: UploadInfo) {
        if (helper.itemViewType == 2) {
            val icon = helper.getView<ImageView>(R.id.iv_download_icon)
            icon.loadResourceNoAnimate(OperateUtil.getFileHeaderImgById(item.extension))
            helper.setText(R.id.tv_download_name, item.name)
                .setText(
                    R.id.tv_download_size,
                    "${UnitUtil.formatFileSize(item.uploadSize ?: 0)} / ${
                        UnitUtil.formatFileSize(item.totalSize ?: 0)
                    }",
                )
            setUploadProgress(helper, item.uploadSize ?: 0, item.totalSize ?: 0)
            // The speed/status text is hidden in select mode, whatever the status.
            helper.setGone(R.id.tvSpeed, !isSelectMode)
            // Statuses not listed here leave these views as the recycled row last had them.
            when (item.status) {
                2 -> {
                    // Speed is shown per second, and a null speed is formatted as 0.
                    helper.setText(R.id.tvSpeed, "${UnitUtil.getFormatSize((item.speed ?: 0L).toDouble())}/s")
                        .setGone(R.id.tv_download_size, true)
                        .setGone(R.id.mProgressBar, true)
                    helper.getView<ProgressBar>(R.id.mProgressBar).progressDrawable =
                        ContextCompat.getDrawable(mContext, R.drawable.new_my_progressbar)
                }

                1 -> {
                    helper.setText(R.id.tvSpeed, "获取文件信息中...")
                        .setText(R.id.tv_download_size, "-")
                        .setGone(R.id.tv_download_size, true)
                        .setGone(R.id.mProgressBar, false)
                }

                10 -> {
                    helper.setText(R.id.tvSpeed, "队列等待中...")
                        .setGone(R.id.tv_download_size, true)
                        .setGone(R.id.mProgressBar, false)
                }

                4 -> {
                    helper.setText(R.id.tvSpeed, "上传失败")
                        .setGone(R.id.tv_download_size, true)
                        .setGone(R.id.mProgressBar, false)
                        .setText(R.id.tv_download_size, "-")
                }

                6 -> {
                    helper.setText(R.id.tvSpeed, "已停止")
                        .setGone(R.id.tv_download_size, true)
                        .setGone(R.id.mProgressBar, true)
                    // Stopped rows keep the bar visible but switch it to the gray drawable. Status
                    // 2 switches it back, which matters because rows are recycled.
                    helper.getView<ProgressBar>(R.id.mProgressBar).progressDrawable =
                        ContextCompat.getDrawable(mContext, R.drawable.my_gray_progressbar)
                }
            }
        } else if (helper.itemViewType == 1) {
            helper.setText(R.id.tv_download_name, item.name)
            val icon = helper.getView<ImageView>(R.id.iv_download_icon)
            icon.loadResourceNoAnimate(OperateUtil.getFileHeaderImgById(item.extension))
            helper.setText(R.id.tv_time, UnitUtil.formatFileSize(item.totalSize ?: 0))
        }

        if (isSelectMode) {
            helper.setGone(R.id.iv_status, false)
                .setGone(R.id.checkbox, true)
            if (item.isChecked) {
                helper.setImageResource(R.id.checkbox, R.drawable.select_padding_icon)
            } else {
                helper.setImageResource(R.id.checkbox, R.drawable.select_un_padding_icon)
            }
        } else {
            helper.setGone(R.id.iv_status, true)
                .setGone(R.id.checkbox, false)
                .addOnClickListener(R.id.iv_status)
        }
    }

    // Progress bar works on a 0..10000 scale
    private fun setUploadProgress(holder: BaseViewHolder, uploadSize: Long, totalSize: Long) {
        // A zero or negative total would divide by zero below, so the bar is emptied instead.
        if (totalSize <= 0L) {
            holder.setProgress(R.id.mProgressBar, 0, 10000)
            return
        }
        // Multiplying before dividing keeps hundredths of a percent: 2,500 of 10,000 bytes gives
        // 2500, a quarter-full bar. coerceIn clamps an upload larger than the total to 10000.
        val progress: Int = (uploadSize * 10000L / totalSize).toInt()
        holder.setProgress(R.id.mProgressBar, progress.coerceIn(0, 10000), 10000)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Runs once per created holder, not per bind, handing the new item view to
        // SafeBaseQuickAdapter.detachFromParent before the holder is returned.
        SafeBaseQuickAdapter.detachFromParent(holder.itemView)
        return holder
    }
}
