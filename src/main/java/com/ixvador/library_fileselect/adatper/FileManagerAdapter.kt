/*
 * Binds one file or folder entry to a list row; rows are recycled, so each bind first resets the
 * shared views, then the file or folder branch overrides them. Files show time and size, and image
 * or video files load a 100x100 thumbnail with the type icon as placeholder and error image.
 * Folders show a folder icon plus either a link hint or an item count. Setting isMultiMode or
 * calling setFolderCounts redraws every row.
 */
package com.ixvador.library_fileselect.adatper

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.OperateUtil
import app.ext.isEmpty

class FileManagerAdapter : BaseQuickAdapter<FileListBean.FileBean, BaseViewHolder>(R.layout.item_file_manager_item) {
    /**
     * Drives whether the checkbox shows on file rows; setting it rebinds all rows through
     * notifyDataSetChanged.
     */
    var isMultiMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var folderFileCounts: IntArray? = null

    fun setFolderCounts(counts: IntArray?) {
        this.folderFileCounts = counts
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: FileListBean.FileBean) {
        // In this adapter library the setGone flag means visible, so this shows the info line and
        // hides the play overlay before the branches below adjust them.
        helper.setText(R.id.tv_file_name, item.name)
            .setGone(R.id.tv_file_info, true)
            .setGone(R.id.iv_video_start, false)
            .setVisible(R.id.checkbox, isMultiMode)
        // The checkbox image is set even when the checkbox is hidden, so a recycled row never
        // keeps another item's checked state.
        if (item.isChecked) {
            helper.setImageDrawable(R.id.checkbox, ContextCompat.getDrawable(mContext, R.drawable.select_padding_icon))
        } else {
            helper.setImageDrawable(R.id.checkbox, ContextCompat.getDrawable(mContext, R.drawable.select_un_padding_icon))
        }

        // Only the string "1" counts as a file; any other value, null included, takes the folder
        // branch.
        if (item.is_file == "1") {
            helper.setText(R.id.tv_file_info, "${item.local_creationTimeStr}  ${item.local_fileSizeStr}")
            val image = OperateUtil.isImage(item.ext)
            val video = OperateUtil.isVideo(item.ext)
            if (image || video) {
                val fileHeaderImgById = OperateUtil.getFileHeaderImgById(item.ext)
                //显示特殊文件的封面
                val options =
                    RequestOptions()
                        .override(100, 100)
                        .error(fileHeaderImgById)
                        .placeholder(fileHeaderImgById)
                helper.getView<ImageView>(R.id.iv_file_icon).loadBitmap(item.local_absolutePath, options)
                // The play overlay shows only for videos; images keep it gone.
                helper.setGone(R.id.iv_video_start, video)
            } else {
                helper.setImageResource(R.id.iv_file_icon, OperateUtil.getFileHeaderImgById(item.ext))
            }
        } else {
            // Folders never show a checkbox, even in multi mode, which overrides the visibility
            // set above.
            helper.setVisible(R.id.checkbox, false)
            helper.setImageResource(R.id.iv_file_icon, R.drawable.icon_file_fold)

            if (item.local_type == "1") {
                // A non-empty link hint replaces the info text and swaps the folder icon for the
                // logo; otherwise the info line is hidden.
                if (!isEmpty(item.local_filePathLinkHint)) {
                    helper.setText(R.id.tv_file_info, item.local_filePathLinkHint)
                    helper.setImageResource(R.id.iv_file_icon, R.drawable.icon_logo)
                } else {
                    helper.setGone(R.id.tv_file_info, false)
                }
            } else {
                // Example: a time string "2-1 10:00" and a count of 3 give "2-1 10:00  3项".
                helper.setText(R.id.tv_file_info, "${item.local_creationTimeStr}  ${item.local_itemCount}项")
            }
        }
    }
}
