package com.ixvador.event.bean

/**
 * 页面路由事件（总线 fragment_router）：
 * firstPosition 为 MainFragment 的标签下标，secondPosition 为该标签内的子页，
 * thirdPosition 为子页内的分类（-1 表示不切换）。
 */
data class RouterBean(
    val firstPosition: Int,
    val secondPosition: Int,
    val thirdPosition: Int
)
