/*
 * Marks one home-list segment with the type that HomeAdapter uses as its view type.
 */
package com.ixvador.module_main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页列表的一段：0 顶部（空间、分类、常用）、1 最近文件、2 页脚。
 */
class HomeMultiBean(private val type: Int) : MultiItemEntity {
    /**
     * Any value other than 0 or 1 is drawn as the footer.
     */
    override fun getItemType(): Int = type
}
