/*
 * Binds one feedback record per row: title, type name, creation time, a status label and color
 * chosen from the status code, and a dot that shows when there are unread replies.
 */
package com.ixvador.module_service_help.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_service_help.bean.ProductionHisData

/**
 * 问题反馈记录：标题、类型、时间、处理状态，有未读回复时显示红点
 */
class ServiceHistoryAdapter : BaseQuickAdapter<ProductionHisData.ProductionHisBean, BaseViewHolder>(R.layout.item_service_history) {

    override fun convert(helper: BaseViewHolder?, item: ProductionHisData.ProductionHisBean?) {
        if (helper == null || item == null) return
        // Status "1" maps to the orange label 已回复 and "2" to the black label 已完结. Any other value,
        // including null, shows the black label 处理中.
        val (text, color) = when (item.status) {
            "1" -> "已回复" to R.color.theme_orange
            "2" -> "已完结" to R.color.theme_black
            else -> "处理中" to R.color.theme_black
        }
        // setGone with true makes the view visible, so the dot shows only when new_reply is
        // exactly "1".
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_type, item.type_name)
            .setText(R.id.tv_time, item.create_time)
            .setText(R.id.tv_status, text)
            .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, color))
            .setGone(R.id.iv_spot, item.new_reply == "1")
    }
}
