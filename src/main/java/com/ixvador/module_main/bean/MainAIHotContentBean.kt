/*
 * Holds one suggested question: an id and the text shown in the list.
 */
package com.ixvador.module_main.bean

/**
 * AI 页推荐的热门问题。
 */
class MainAIHotContentBean {
    var id: String? = null
    var content: String? = null
}
