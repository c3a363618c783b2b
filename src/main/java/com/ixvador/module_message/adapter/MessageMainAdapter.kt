/*
 * Binds each message-type entry of the message center list: its icon, title, latest content and
 * time, plus an unread badge.
 */
package com.ixvador.module_message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_message.bean.MessageHomeBean

/**
 * 消息中心的消息类型列表：图标、名称、最新内容、时间，有未读时显示未读数
 */
class MessageMainAdapter : BaseQuickAdapter<MessageHomeBean.SubBean, BaseViewHolder>(R.layout.item_message_child) {

    override fun convert(helper: BaseViewHolder?, item: MessageHomeBean.SubBean?) {
        // A null holder or item binds nothing.
        if (helper == null || item == null) return
        helper.getView<ImageView>(R.id.iv_icon).loadImage(item.icon)
        // A num that is null or not a number counts as 0, which hides the badge.
        val unread = item.num?.toIntOrNull() ?: 0
        // Counts above 99 show "99+", e.g. 150 shows "99+" and 42 shows "42". The badge is visible
        // only when unread is above 0, and tv_mark is always hidden.
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_message, item.content)
            .setText(R.id.tv_time, item.in_time)
            .setText(R.id.tv_num, if (unread > 99) "99+" else unread.toString())
            .setGone(R.id.tv_num, unread > 0)
            .setGone(R.id.tv_mark, false)
    }
}
