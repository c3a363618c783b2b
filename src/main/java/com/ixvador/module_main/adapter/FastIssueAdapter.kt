/*
 * Binds each hot-question item to a row by putting its content text into the tv_issue view of the
 * item_issue_fast layout.
 */
package com.ixvador.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_main.bean.MainAIHotContentBean

/**
 * AI 页的热门问题，点一条即发送
 */
class FastIssueAdapter :
    BaseQuickAdapter<MainAIHotContentBean, BaseViewHolder>(R.layout.item_issue_fast) {

    /**
     * A null content is passed on to setText as it is, which leaves the row empty.
     */
    override fun convert(helper: BaseViewHolder, item: MainAIHotContentBean) {
        helper.setText(R.id.tv_issue, item.content)
    }
}
