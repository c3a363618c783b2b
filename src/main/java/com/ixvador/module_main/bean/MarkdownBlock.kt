package com.ixvador.module_main.bean

/**
 * 回答拆出的一段：普通文本，或带语言标记的代码块。
 */
data class MarkdownBlock(val content: String, val isCode: Boolean, val language: String?)
