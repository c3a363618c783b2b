/*
 * Binds each privilege of a VIP package to a row: its icon through loadImageSized, then its title
 * and description as text.
 */
package com.ixvador.module_benefits.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.module_vip.bean.VipBean

/**
 * Privileges of the selected VIP package: icon, title and a short description.
 */
class VipPrerAdapter : BaseQuickAdapter<VipBean.PrivilegeSimpleBean, BaseViewHolder>(R.layout.vip_prer_item) {

    override fun convert(helper: BaseViewHolder, item: VipBean.PrivilegeSimpleBean) {
        // The icon URL is loaded into the image through the loadImageSized extension.
        helper.getView<ImageView>(R.id.iv_prer_img).loadImageSized(item.icon)
        helper.setText(R.id.tv_vip_pre_item_title, item.title)
            .setText(R.id.tv_vip_pre_item_desc, item.desc)
    }
}
