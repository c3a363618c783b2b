/*
 * Holds one page of AI conversations, each with an id, a title and a date.
 */
package com.ixvador.module_main.bean

/**
 * AI 历史对话列表（一页）。
 */
class MainAIChatListBeanNoParse {
    var list: List<Chat>? = null

    class Chat {
        /**
         * Non-null, empty until set.
         */
        var id: String = ""
        var title: String? = null
        /** 最后更新日期 yyyy-MM-dd */
        var update_time: String? = null
    }
}
