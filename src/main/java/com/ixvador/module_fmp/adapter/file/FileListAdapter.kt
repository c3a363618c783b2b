/*
 * Binds cloud drive files, folders and collections to one row layout and holds the list's
 * multi-select state. Each bind builds the name, info line, icon and trailing controls from the
 * bean's string flags, which count as set only when equal to "1". The mode fields decide whether a
 * row shows the checkbox or the more button. setMultiple switches the mode and clears checks on
 * exit, and reFreshListData ends a failed refresh or load-more.
 */
package com.ixvador.module_fmp.adapter.file

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.utils.ext.loadVideoImage
import com.ixvador.utils.ext.setAnimation
import com.ixvador.utils.ext.setLocked
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 云盘文件/文件夹/合集列表。
 * @param type 列表来源：0 文件，1 我的分享，50 收藏，100 合集选择等；分享列表额外显示有效期
 * @param showMore 是否显示“更多”按钮
 * @param isChoose 是否一直显示选择框（选择文件页）
 */
class FileListAdapter(
    private val type: Int = 0,
    private val showMore: Boolean = true,
    private var isChoose: Boolean = false
) : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.fmp_file_item) {

    /** 多选模式：显示选择框，隐藏“更多” */
    private var isMultiple = false

    init {
        setAnimation()
    }

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        val isGather = "1" == item.is_gather
        // Collections show gather_name and fall back to name when it is null.
        val name = if (isGather) item.gather_name ?: item.name else item.name
        // The extension is appended only for files, so folders and collections show the bare name.
        helper.setText(R.id.tv_file_name, "${name ?: ""}${if ("1" == item.is_file) item.extension ?: "" else ""}")

        val info = helper.getView<TextView>(R.id.tv_file_info)
        val locked = "1" == item.is_locked
        info.setLocked(locked)
        // Locked rows keep what setLocked set and skip the text below.
        if (!locked) {
            info.text = when {
                "1" == item.is_file -> "${item.intime ?: ""}    ${item.size ?: ""}".trim()
                !item.fileCount.isNullOrBlank() -> "${item.intime ?: ""}    ${item.fileCount}${info.context.getString(R.string.item)}".trim()
                else -> item.intime ?: ""
            }
        }

        val icon = helper.getView<ImageView>(R.id.iv_file_icon)
        val videoStart = helper.getView<ImageView>(R.id.iv_video_start)
        // Reset before loading so a recycled row does not keep another item's play icon;
        // loadVideoImage is handed the view for this item.
        videoStart.visibility = View.GONE
        // Sets a default icon by kind before the image load starts.
        icon.setImageResource(if ("1" == item.is_file) R.drawable.icon_file_general else R.drawable.icon_file_fold)
        icon.loadVideoImage(item.ext_icon, item.extension, videoStart, item.is_locked)

        // 分享列表显示分享有效期
        val indate = item.share_indate
        helper.setGone(R.id.tv_tag, type == 1 && !indate.isNullOrBlank())
        if (type == 1 && !indate.isNullOrBlank()) helper.setText(R.id.tv_tag, indate)

        // The checkbox replaces the more button whenever choosing or multi-select is on.
        val showCheck = isChoose || isMultiple
        helper.setGone(R.id.checkbox, showCheck)
        helper.setGone(R.id.iv_more, showMore && !showCheck)
        // The checkbox image follows isChecked on every bind, even while the box is hidden.
        helper.setImageResource(
            R.id.checkbox,
            if (item.isChecked) R.drawable.select_padding_icon else R.drawable.select_un_padding_icon
        )
        helper.addOnClickListener(R.id.iv_more)
    }

    /**
     * 进入/退出多选；退出时清除勾选
     */
    fun setMultiple(multiple: Boolean, notify: Boolean) {
        isMultiple = multiple
        if (!multiple) data.forEach { it.isChecked = false }
        // Entering with notify false changes the mode without a redraw; leaving always redraws so
        // the cleared checks show.
        if (notify || !multiple) notifyDataSetChanged()
    }

    fun setMultipleMode(multiple: Boolean, notify: Boolean) = setMultiple(multiple, notify)

    fun setSelectMode(multiple: Boolean, notify: Boolean) = setMultiple(multiple, notify)

    /**
     * 加载失败：结束刷新/加载更多，列表为空时显示空页
     */
    fun reFreshListData(isError: Boolean?, refreshView: SmartRefreshLayout, emptyView: View) {
        // Only a true isError does anything; null or false returns at once.
        if (isError != true) return
        refreshView.finishRefresh()
        refreshView.finishLoadMore()
        // The empty view is visible only when the list has no items.
        emptyView.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }
}
