/*
 * Binds the player's playlist and marks the row at selectPosition as playing, with an icon and
 * orange text; other rows are white in video mode and theme_black otherwise.
 */
package com.ixvador.module_fmp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.FileListBean

/**
 * 播放器中的播放列表（视频或音乐），正在播放的一项高亮并显示图标。
 */
class PlayerListAdapter(private val isVideo: Boolean) :
    BaseQuickAdapter<FileListBean.FileBean, BaseViewHolder>(R.layout.item_private_player_music) {

    /**
     * An index into the data list, not an adapter position; the first item starts as selected.
     */
    private var selectPosition = 0

    override fun convert(helper: BaseViewHolder, item: FileListBean.FileBean) {
        // Name and extension are joined as given, with each null treated as empty.
        val name = "${item.name ?: ""}${item.extension ?: ""}"
        helper.setText(R.id.tv_player_item_name, name)
        val playing = helper.adapterPosition - headerLayoutCount == selectPosition
        helper.setGone(R.id.iv_player_tiem, playing)
        helper.getView<TextView>(R.id.tv_player_item_name).setTextColor(
            ContextCompat.getColor(
                mContext,
                when {
                    playing -> R.color.theme_orange
                    isVideo -> R.color.white
                    else -> R.color.theme_black
                }
            )
        )
    }

    fun getSelectPosition() = selectPosition

    /**
     * Only stores the index; rows repaint when the caller notifies the adapter.
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    fun getSelectedPosition() = selectPosition

    /**
     * Writes the same field as setSelectPosition.
     */
    fun setSelectedPosition(position: Int) {
        selectPosition = position
    }
}
