/*
 * Binds each system message into a card row in a list. Which parts show depends on the message
 * fields. A message with an amount shows the amount block. One without an amount shows the
 * subtitle, and also shows an image card when the first child has no name and an image URL exists.
 * Each row holds a nested list of name/value children, drawn by the inner adapter.
 */
package com.ixvador.module_message.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_message.bean.MessageDetailListBean

class SystemMessageAdapter : BaseQuickAdapter<MessageDetailListBean.MessageListBean, BaseViewHolder>(R.layout.message_system_item) {

    init {
        // Items fade in as they are first shown in the list.
        openLoadAnimation(ALPHAIN)
    }

    override fun convert(helper: BaseViewHolder, item: MessageDetailListBean.MessageListBean) {
        helper.getView<ImageView>(R.id.iv_success).loadImage(item.ext_icon)
        //标题时间
        helper.setText(R.id.tv_time, item.in_time)
            .setText(R.id.tv_title, item.label)//提醒首标题
            .setText(R.id.tv_success, item.title)//副标题
            .setText(R.id.tv_amount, item.amount)//提醒金额
            .setText(R.id.tv_amount_msg, item.title)
            .setGone(R.id.ll_to_see, !TextUtils.isEmpty(item.app_jump_type)||"5"==item.mtid||"6"==item.mtid||"30"==item.mtid)
        val tvSuccess = helper.getView<TextView>(R.id.tv_success)
        val recyclerView=helper.getView<RecyclerView>(R.id.recyclerView)
        // Fresh params on each bind, so gravity from a recycled row never carries over.
        var lineParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // For is_newclass "1", the subtitle is left-aligned with 16dp side padding. Otherwise it
        // is centred with a deeper top pad of 32dp. The recyclerView padding set here may be
        // overwritten below.
        if ("1" == item.is_newclass) {
            tvSuccess.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), SizeUtils.dp2px(16f), SizeUtils.dp2px(2f))
            lineParams.gravity = Gravity.START
            tvSuccess.layoutParams = lineParams
            recyclerView.setPadding(0, SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(2f))
        } else {
            tvSuccess.setPadding(0, SizeUtils.dp2px(32f), 0, SizeUtils.dp2px(2f))
            lineParams.gravity = Gravity.CENTER_HORIZONTAL
            tvSuccess.layoutParams = lineParams
            recyclerView.setPadding(0, SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(6f))
        }

        val imageView = helper.getView<ImageView>(R.id.iv_image)
        // An empty amount hides the amount block and shows the subtitle. The branches below decide
        // the image card and the divider lines.
        if (TextUtils.isEmpty(item.amount)) {
            helper.setGone(R.id.tv_success, true).setGone(R.id.ll_amount, false)
            // The image branch needs a non-empty child list whose first child has an empty name. A
            // null or empty list takes the last else.
            if (!item.child.isNullOrEmpty() && TextUtils.isEmpty(item.child[0].name)) {
                if (!TextUtils.isEmpty(item.img_url)) {
                    helper.setGone(R.id.cardView_img, true)
                    imageView.loadImage(item.img_url)
                    // A jumpable message swaps the plain divider for the "see" divider.
                    if (!TextUtils.isEmpty(item.app_jump_type)||"5"==item.mtid||"6"==item.mtid||"30"==item.mtid) {
                        helper.setGone(R.id.view_line, false).setGone(R.id.view_see_line, true)
                    } else {
                        helper.setGone(R.id.view_line, true).setGone(R.id.view_see_line, false)
                    }
                    // Overrides the padding set above. Non-new items get 25dp on top here instead
                    // of 16dp.
                    if ("1" == item.is_newclass) {
                        recyclerView.setPadding(0, SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(2f))
                    } else {
                        recyclerView.setPadding(0, SizeUtils.dp2px(25f), 0, SizeUtils.dp2px(6f))
                    }

                } else {
                    // With no image URL, the card and the plain divider are hidden. Only
                    // view_see_line depends on the jump test.
                    helper.setGone(R.id.cardView_img, false).setGone(R.id.view_line, false)
                    if (TextUtils.isEmpty(item.app_jump_type)&&"5"!=item.mtid&&"6"!=item.mtid&&"30"!=item.mtid) {
                        helper.setGone(R.id.view_line, false).setGone(R.id.view_see_line, false)
                    } else {
                        helper.setGone(R.id.view_line, false).setGone(R.id.view_see_line, true)
                    }
                    if ("1" == item.is_newclass) {
                        recyclerView.setPadding(0, SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(6f))
                    } else {
                        recyclerView.setPadding(0, SizeUtils.dp2px(25f), 0, SizeUtils.dp2px(6f))
                    }

                }
            } else {
                // In this case the list padding stays as set by the is_newclass block above.
                helper.setGone(R.id.cardView_img, false).setGone(R.id.view_line, false)
                if (TextUtils.isEmpty(item.app_jump_type)&&"5"!=item.mtid&&"6"!=item.mtid&&"30"!=item.mtid) {
                    helper.setGone(R.id.view_see_line, false)
                } else {
                    helper.setGone(R.id.view_see_line, true)
                }
            }
        } else {
            // An amount present shows the amount block and hides the subtitle, image card and
            // plain divider.
            helper.setGone(R.id.ll_amount, true).setGone(R.id.tv_success, false).setGone(R.id.cardView_img, false)
                .setGone(R.id.view_line, false)
        }
        // A new layout manager is attached on every bind, alongside the new inner adapter.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // A null child list binds as an empty one. A new inner adapter is bound on every convert.
        recyclerView.adapter = MsgListItemAdapter(item.child.orEmpty())
        // Taps on tv_details go to the adapter's child-click listener rather than the row click.
        helper.addOnClickListener(R.id.tv_details)
    }

    class MsgListItemAdapter(data: List<MessageDetailListBean.MessageChild>) :
        BaseQuickAdapter<MessageDetailListBean.MessageChild, BaseViewHolder>(R.layout.message_child_item, data) {

        override fun convert(helper: BaseViewHolder, item: MessageDetailListBean.MessageChild) {
            helper.setText(R.id.tv_name, item.name).setText(R.id.tv_content, item.value)
            // setVisible(true) shows the name. setGone(false) removes it from layout, so the
            // content takes its space.
            if (!TextUtils.isEmpty(item.name)) {
                helper.setVisible(R.id.tv_name, true)
            } else {
                helper.setGone(R.id.tv_name, false)
            }
            if (!TextUtils.isEmpty(item.color)) {
                // The color is hex without the leading '#'; for example, "ff0000" becomes
                // "#ff0000". parseColor throws IllegalArgumentException on malformed text.
                helper.setTextColor(R.id.tv_content, Color.parseColor("#" + item.color))
            } else {
                // With no color given, the text falls back to the theme black.
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.theme_black))
            }
        }
    }
}
