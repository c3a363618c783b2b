package com.ixvador.module_main.bean

/**
 * 动态筛选的时间段：dateType 1 本月，2 近三个月；dateString 为显示文字。
 */
data class FiltrateDateBean(val dateString: String, val dateType: Int)
