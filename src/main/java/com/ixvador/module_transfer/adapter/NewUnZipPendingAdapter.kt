/*
 * Binds pending and finished unzip tasks to unzip_item rows and switches the rows between normal
 * and multi-select display. Each UnZipBean's type string picks one of three layouts. Types "3" and
 * "2" hide the progress bar and show an optional label. Every other type shows a queue or progress
 * state with a progress bar and a status icon. changeSelectMode stores the flag and redraws all
 * rows. convert then ends by showing either the checkbox or the status icon, which overrides what
 * the type branch chose for that icon.
 */
package com.ixvador.module_transfer.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_base.base.adapter.SafeBaseQuickAdapter
import com.ixvador.library_common.ext.loadImageNoAnimate
import com.ixvador.module_transfer.bean.UnZipInfoBean
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.toIntNum

class NewUnZipPendingAdapter : SafeBaseQuickAdapter<UnZipInfoBean.UnZipBean, BaseViewHolder>(
    R.layout.unzip_item
) {
    private var isSelectMode = false
    /**
     * Only fileSelectMode is stored, and folderSelectMode has no effect here. A full
     * notifyDataSetChanged is used because every visible row must swap its status icon for a
     * checkbox.
     */
    fun changeSelectMode(folderSelectMode: Boolean, fileSelectMode: Boolean) {
        isSelectMode = fileSelectMode

        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: UnZipInfoBean.UnZipBean) {
        // Resets a baseline before branching because rows are recycled: the label starts hidden
        // and the path line visible (setGone takes true to show a view and false to hide it).
        helper.setGone(R.id.tv_save_status, false)
            .setGone(R.id.tv_path, true)
        if (item.type == "3") {
            helper.setGone(R.id.mProgressBar, false)
                .setText(R.id.tv_download_name, item.name)
                .setGone(R.id.tv_path, false)
            val downLoadIcon = helper.getView<ImageView>(R.id.iv_download_icon)
            downLoadIcon.loadImageNoAnimate(item.ext_icon)
            val tvSaveType: TextView = helper.getView(R.id.tv_save_status)
            val layoutParams = tvSaveType.layoutParams as ViewGroup.MarginLayoutParams
            // Type "3" rows put the label flush left, while type "2" rows indent it by 12dp. Each
            // branch sets the margin so a recycled row never keeps the other branch's value.
            layoutParams.leftMargin = 0
            tvSaveType.layoutParams = layoutParams
            if (!item.extraLabel.isNullOrBlank()) {
                helper.setText(R.id.tv_save_status, item.extraLabel)
                    .setGone(R.id.tv_save_status, true)
            } else {
                helper.setGone(R.id.tv_save_status, false)
            }
        } else if (item.type == "2") {
            helper.setGone(R.id.mProgressBar, false)
                .setText(R.id.tv_download_name, item.name)
                .setText(R.id.tv_path, "已解压至：${item.saveAs}")
            val downLoadIcon = helper.getView<ImageView>(R.id.iv_download_icon)
            downLoadIcon.loadImageNoAnimate(item.ext_icon)
            // The path line is shown only when saveAs has text, even though its text was already
            // set above.
            if (item.saveAs.isNullOrBlank()) {
                helper.setGone(R.id.tv_path, false)
            } else {
                helper.setGone(R.id.tv_path, true)
            }
            val tvSaveType: TextView = helper.getView(R.id.tv_save_status)
            val layoutParams = tvSaveType.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = mContext.dp2Px(12f)
            tvSaveType.layoutParams = layoutParams
            if (!item.extraLabel.isNullOrBlank()) {
                helper.setText(R.id.tv_save_status, item.extraLabel)
                    .setGone(R.id.tv_save_status, true)
            } else {
                helper.setGone(R.id.tv_save_status, false)
            }
        } else {
            val tvType = helper.getView<TextView>(R.id.tv_path)
            // Queued rows (type "-1") hide the bar and show only the waiting text.
            helper.setGone(R.id.mProgressBar, item.type != "-1")
                .setGone(R.id.iv_download_status, true)
                .setText(R.id.tv_download_name, item.name)
            val downLoadIcon = helper.getView<ImageView>(R.id.iv_download_icon)
            downLoadIcon.loadImageNoAnimate(item.ext_icon)
            helper.addOnClickListener(R.id.iv_download_status)
            val mProgressBar = helper.getView<ProgressBar>(R.id.mProgressBar)
            // Negative progress is drawn as 0. For example, -1 gives 0 and a gray bar, while 45
            // gives 45 of 100 with the regular drawable.
            val progress = if (item.progress.toIntNum() < 0) 0 else item.progress.toIntNum()
            if (item.type == "-1") {
                tvType.text = "队列等待中..."
            } else if (item.type == "1") {
                tvType.text = "正在解压（${progress}%）至 ${item.saveAs}"
            } else {
                tvType.text = "保存至：${item.saveAs}"
            }
            mProgressBar.progress = progress
            mProgressBar.max = 100
            if (progress == 0) {
                mProgressBar.progressDrawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.my_gray_progressbar
                )
            } else mProgressBar.progressDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.new_my_progressbar)
        }
        if (isSelectMode) {
            helper.setGone(R.id.iv_download_status, false)
                .setGone(R.id.checkbox, true)
            if (item.isChecked) {
                helper.setImageResource(R.id.checkbox, R.drawable.select_padding_icon)
            } else {
                helper.setImageResource(R.id.checkbox, R.drawable.select_un_padding_icon)
            }
        } else {
            helper.setGone(R.id.iv_download_status, true)
                .setGone(R.id.checkbox, false)
                .addOnClickListener(R.id.iv_download_status)
        }
    }
}
