/*
 * Binds each file type of the search grid to a cell showing only its name; what a click does is
 * set up outside this adapter.
 */
package com.ixvador.module_fmp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.FileTypeBean

/**
 * 搜索页“按类型搜索”的类型宫格，点击按该类型搜索。
 */
class SearchTypeAdapter : BaseQuickAdapter<FileTypeBean, BaseViewHolder>(R.layout.search_type_item) {

    override fun convert(helper: BaseViewHolder, item: FileTypeBean) {
        helper.setText(R.id.tv_type_name, item.name)
    }
}
