/*
 * Shows each hot question as a single row whose text is the question title, and skips the row when
 * the holder or item is null.
 */
package com.ixvador.module_service_help.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_service_help.bean.QuestionsData

/**
 * 热门问题列表
 */
class ServiceHotAdapter : BaseQuickAdapter<QuestionsData.QuestionsBean, BaseViewHolder>(R.layout.item_hot_service) {

    override fun convert(helper: BaseViewHolder?, item: QuestionsData.QuestionsBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.textView, item.title)
    }
}
