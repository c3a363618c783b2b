/*
 * Binds invoice titles with a company or personal label and a default tag. The clickable child
 * depends on isDialog: the whole row in the selection dialog, the edit icon otherwise.
 */
package com.ixvador.module_setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_setting.bean.InvoiceTitleBean

/**
 * 发票抬头列表；isDialog 为 true 时用于选择抬头的弹窗
 * 编辑按钮 iv_edit 作为子控件点击回调
 */
class InvoiceTitlesAdapter @JvmOverloads constructor(layoutResId: Int, private val isDialog: Boolean = false) :
    BaseQuickAdapter<InvoiceTitleBean.ListBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: InvoiceTitleBean.ListBean?) {
        if (helper == null || item == null) return
        // Type "2" reads as company and any other value, null included, as personal; the default
        // tag shows only when is_default is "1".
        helper.setText(R.id.tv_title_name, item.invoice)
            .setText(R.id.tv_title_type, if (item.type == "2") "企业" else "个人")
            .setGone(R.id.tv_title_default, item.is_default == "1")
            .addOnClickListener(if (isDialog) R.id.rl_item else R.id.iv_edit)
    }
}
