/*
 * Renders account-closure reasons with a checkbox image drawn from each item's ischeck flag. Both
 * the checkbox and the text report child clicks, but the adapter does not change ischeck itself,
 * so the click handler must flip it and refresh the row. checkedReasons reads the flags back in
 * list order, turning a null title into an empty string.
 */
package com.ixvador.module_setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_setting.bean.LogoutReason

/**
 * 注销原因（可多选），点击勾选框切换选中
 */
class LogoutReasonAdapter : BaseQuickAdapter<LogoutReason.LogoutData, BaseViewHolder>(R.layout.item_logout_msg) {

    override fun convert(helper: BaseViewHolder?, item: LogoutReason.LogoutData?) {
        if (helper == null || item == null) return
        // Whether the box shows as ticked depends only on ischeck, so a rebind after the flag
        // changes is what updates the image.
        helper.setText(R.id.tv_tips, item.title)
            .setImageResource(R.id.checkbox, if (item.ischeck) R.drawable.check_fm_true else R.drawable.check_false)
            .addOnClickListener(R.id.checkbox)
            .addOnClickListener(R.id.tv_tips)
    }

    /** 已勾选的原因文字 */
    fun checkedReasons(): List<String> = data.filter { it.ischeck }.map { it.title ?: "" }
}
