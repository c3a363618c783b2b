/*
 * Binds upload panel entries to grid cells with an icon resource and a title only, ignoring the
 * description. The default layout can be replaced by one that has the same two view ids.
 */
package com.ixvador.module_fmp.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.UploadBean

/**
 * 上传面板的宫格菜单：图标与标题。
 */
class UploadGridAdapter(@LayoutRes layoutResId: Int = R.layout.cloud_zallario_grid_item) :
    BaseQuickAdapter<UploadBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: UploadBean) {
        helper.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_title, item.title)
    }
}
