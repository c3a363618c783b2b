/*
 * Shows folders and files, each with a checkbox image, and supports a partial rebind that redraws
 * only the checkbox. A full bind picks the icon, name and info line according to is_file. It loads
 * ext_icon when present and otherwise falls back to a drawable. Notifying a change with
 * PAYLOAD_CHECKED is handled in onBindViewHolder, which calls bindCheckbox and skips convert.
 */
package com.ixvador.module_fmp.adapter

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.utils.OperateUtil

class FolderShareFileAdapter  : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.folder_share_file_item) {

    companion object {
        const val PAYLOAD_CHECKED = "payload_checked"
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
            return
        }

        // Partial refresh: only the checkbox state is rebound
        val bean = getItem(position - headerLayoutCount)
        if (bean == null) {
            return
        }
        // Payloads without PAYLOAD_CHECKED leave the holder untouched.
        if (payloads.contains(PAYLOAD_CHECKED)) {
            bindCheckbox(holder, bean)
        }
    }

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        // Registers the checkbox area for the adapter's item-child click callback.
        helper.addOnClickListener(R.id.fl_checkbox)
        val ivHead = helper.getView<ImageView>(R.id.iv_file_icon)
        // An is_file of "0" marks a folder. Folders show fileCount, while files show size and have
        // extension appended to the name.
        val isFolder = "0" == item.is_file
        helper.setVisible(R.id.iv_video_start,false)

        if (isFolder) {
            bindLocalOrRemoteIcon(ivHead, item.ext_icon, R.drawable.folder_fmp_icon)
            helper.setText(R.id.tv_file_name, item.name)
            helper.setText(R.id.tv_file_info, buildInfoText(item.intime, item.fileCount))
        } else {
            val placeId = OperateUtil.getFileHeaderImgById(item.extension)
            bindLocalOrRemoteIcon(ivHead, item.ext_icon, placeId)
            helper.setText(R.id.tv_file_name, item.name+item.extension)
            helper.setText(R.id.tv_file_info, buildInfoText(item.intime, item.size))
        }
        bindCheckbox(helper, item)
    }

    private fun bindCheckbox(helper: BaseViewHolder, bean: FileBean) {
        val resId = if (bean.isChecked) {
            R.drawable.ic_folder_share_checkbox_checked
        } else {
            R.drawable.ic_folder_share_checkbox_unchecked
        }
        helper.setImageResource(R.id.checkbox, resId)
    }

    private fun bindLocalOrRemoteIcon(
        iv: ImageView,
        url: String?,
        defaultRes: Int
    ) {
        // With no URL, the default drawable is set directly; otherwise it serves as both
        // placeholder and error image for the load.
        if (url.isNullOrBlank()) {
            iv.setDrawableResource(defaultRes)
            return
        }
        val options = RequestOptions()
            .error(defaultRes)
            .placeholder(defaultRes)
        iv.loadImageWithOptions(url, options)
    }

    private fun buildInfoText(first: String?, second: String?): String {
        // Null or blank parts are dropped before joining with four spaces, so (null, "12") gives
        // "12" and two blank parts give an empty string.
        return listOf(first, second)
            .mapNotNull { text ->
                text?.takeIf { !text.isBlank() }
            }
            .joinToString("    ")
    }
}
