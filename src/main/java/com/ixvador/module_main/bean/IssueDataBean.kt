package com.ixvador.module_main.bean

/**
 * AI 对话抽屉的列表项：日期分组标题，或一条历史对话。
 */
sealed class IssueDataBean {
    /** 分组标题，如“今天”“7天内”、具体日期 */
    data class HeaderItem(val day: String) : IssueDataBean()

    /** 一条历史对话 */
    data class ContentItem(val id: String, var title: String, val time: String = "") : IssueDataBean()
}
