/*
 * Binds each VIP benefit row with an icon loaded from its icon field and a text that TextViewUtil
 * builds from its label and spec_label.
 */
package com.ixvador.module_fmp.adapter

import android.graphics.Color
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_fmp.bean.VipPromotionsPopupBean
import app.util.TextViewUtil

class VipPromotionsPrivilegeAdapter : BaseQuickAdapter<VipPromotionsPopupBean.VipBenefit, BaseViewHolder>(R.layout.item_vip_promotions_privilege) {
    override fun convert(holder: BaseViewHolder, item: VipPromotionsPopupBean.VipBenefit) {
        holder.getView<ImageView>(R.id.iv_icon).loadImage(item.icon.toString())
        // toString turns a null label or spec_label into the text "null" instead of throwing; both
        // strings go to matcherSearchText with a fixed colour and an 11dp size converted to pixels
        // by SizeUtils.
        holder.setText(R.id.tv_content,
            TextViewUtil.matcherSearchText(item.label.toString(), item.spec_label.toString(), Color.parseColor("#845127"), null, SizeUtils.dp2px(11F)))
    }
}
