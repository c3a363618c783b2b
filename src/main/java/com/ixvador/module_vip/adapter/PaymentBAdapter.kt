/*
 * Binds payment-option rows, each with an icon, a title, an optional tag and a radio icon. convert
 * draws each row from its PaymentBean plus two adapter fields: sPosition picks the checked row,
 * and isAlipayDiscount gates the "alipay" row's tag. refresh sets that flag and then replaces the
 * data. Changing sPosition by itself does not redraw any rows.
 */
package com.ixvador.module_vip.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_vip.bean.PaymentBean

/**
 * 会员支付方式选择适配器
 */
class PaymentBAdapter :
        BaseQuickAdapter<PaymentBean, BaseViewHolder>(R.layout.vip_payment_item_b) {

    /**
     * Layout position of the checked row; starting at 0 means the first row is checked by default.
     */
    var sPosition = 0
    private var isAlipayDiscount: String? = null

    override fun convert(helper: BaseViewHolder, item: PaymentBean) {
        helper.setImageResource(R.id.iv_avatar, item.res).setText(R.id.tv_title, item.title)
        if (item.content.isNullOrEmpty()) {
            helper.setVisible(R.id.tv_type, false)
        } else {
            helper.setVisible(R.id.tv_type, true).setText(R.id.tv_type, item.content)
            if ("alipay" == item.type) {
                // Even when content is present, the alipay tag shows only if the flag equals "1";
                // null or any other value hides it.
                helper.setVisible(R.id.tv_type, "1" == isAlipayDiscount)
            }
        }
        helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_orangel_radius4).setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.theme_orange))
        if (sPosition == helper.layoutPosition) {
            helper.setImageResource(R.id.iv_select, R.drawable.vip_b_payment_radio_true)
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.vip_b_payment_radio_false)
        }
        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The last row gets no bottom margin. With three rows, positions 0 and 1 get
            // marginSize and position 2 gets 0. Layout params are reassigned only when the margin
            // changes.
            val margin = if (helper.layoutPosition == itemCount - 1) 0 else mContext.resources.getDimensionPixelSize(R.dimen.marginSize)
            if (layoutParams.bottomMargin != margin) {
                layoutParams.bottomMargin = margin
                helper.itemView.layoutParams = layoutParams
            }
        }

    }

    fun refresh(newList: MutableList<PaymentBean>, isAlipayDiscount: String) {
        // The flag is stored before setNewData so that rows bound during that refresh read the new
        // value.
        this.isAlipayDiscount = isAlipayDiscount
        super.setNewData(newList)
    }
}
