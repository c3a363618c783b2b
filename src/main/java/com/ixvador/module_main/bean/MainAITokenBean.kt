package com.ixvador.module_main.bean

/**
 * AI 对话凭证（存为 deep_seek_token）。
 */
class MainAITokenBean {
    val token: String? = null
}
