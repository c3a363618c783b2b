package com.ixvador.event.bean

/**
 * 接口错误：状态码与提示文字。
 */
data class ErrorBean(
    val code: Int,
    val msg: String?
)
