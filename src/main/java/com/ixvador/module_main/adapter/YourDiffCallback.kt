/*
 * Lets DiffUtil match question-and-answer rows by question id and decide whether a matched row
 * must be redrawn.
 */
package com.ixvador.module_main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean

/**
 * 问答列表的比较：同一问题 id 为同一项；回答逐字追加时是同一个对象被改写，所以同一对象总按“有变化”重绘。
 */
class YourDiffCallback : DiffUtil.ItemCallback<IssueDetailsResponseDataBean>() {
    override fun areItemsTheSame(oldItem: IssueDetailsResponseDataBean, newItem: IssueDetailsResponseDataBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: IssueDetailsResponseDataBean, newItem: IssueDetailsResponseDataBean): Boolean {
        // For two different objects, the row counts as unchanged only when the question, answer
        // content, total_tokens and isCloseThink all match. A difference in any other field alone
        // does not cause a redraw.
        return oldItem !== newItem && oldItem.question == newItem.question &&
                oldItem.answer.content == newItem.answer.content &&
                oldItem.answer.total_tokens == newItem.answer.total_tokens &&
                oldItem.isCloseThink == newItem.isCloseThink
    }
}
