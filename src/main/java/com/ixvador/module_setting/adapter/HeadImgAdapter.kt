/*
 * Shows avatar URLs through Glide, with a default icon as placeholder and on error. At most one
 * row is marked selected, by showing iv_bg where the holder's adapter position equals
 * selectedPosition. Changing the selection redraws the whole list so the old row loses its frame.
 */
package com.ixvador.module_setting.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R

/**
 * 默认头像列表，选中的一项显示选中框
 */
class HeadImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_head_img) {

    /**
     * -1 means nothing selected; no row has that position.
     */
    private var selectedPosition = -1

    private val options = RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default)

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper ?: return
        Glide.with(mContext).load(item).apply(options).into(helper.getView(R.id.iv_avatar))
        helper.setVisible(R.id.iv_bg, helper.adapterPosition == selectedPosition)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /** -1 清除选中 */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full redraw is needed because both the previously selected row and the new one change.
        notifyDataSetChanged()
    }

    /**
     * Same as setSelectedPosition, under a second name.
     */
    fun setSelected(position: Int) = setSelectedPosition(position)
}
