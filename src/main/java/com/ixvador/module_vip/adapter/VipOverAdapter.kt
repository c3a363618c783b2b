/*
 * Lists renewal privileges, one row per RenewVipInfoPrivilegeBean, each with an icon, a title and
 * a description.
 */
package com.ixvador.module_vip.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import app.util.TextViewUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.module_vip.bean.RenewVipInfoPrivilegeBean

/**
 * 续费会员特权
 *
 */
class VipOverAdapter : BaseQuickAdapter<RenewVipInfoPrivilegeBean, BaseViewHolder>(R.layout.vip_over_item) {
    override fun convert(helper: BaseViewHolder, item: RenewVipInfoPrivilegeBean) {
        helper.getView<ImageView>(R.id.iv_vip_over_privilege_icon).loadImageSized(item.icon.toString())
        helper.setText(R.id.tv_vip_over_privilege_title, item.title.toString())
        // The description comes from TextViewUtil.matcherSearchText, given label, spec_label, a
        // fixed color and a bold typeface.
        helper.setText(R.id.tv_vip_over_privilege_desc, TextViewUtil.matcherSearchText(item.label.toString(), item.spec_label.toString(), Color.parseColor("#954E3F"), Typeface.DEFAULT_BOLD))
    }
}
