/*
 * Each row shows the mail name fixed at construction followed by one suffix item; a null item
 * shows the name alone.
 */
package com.ixvador.module_login.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R

/**
 * 邮箱后缀补全：每项显示 已输入的名称 + 后缀（后缀自带 @）
 */
class MailSuffixAdapter(private val mailName: String) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mail_suffix) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tv_suffix, mailName + (item ?: ""))
    }
}
