/*
 * Lists the payment methods and marks the row at selectPosition as checked. The getters read the
 * type and channel of that row. A row's tag shows its content, except that the "alipay" row shows
 * it only when alipayDiscount is "1".
 */
package com.ixvador.module_benefits.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_vip.bean.PaymentBean

/**
 * Payment methods of the VIP module on the benefits and download pages; selectPosition is the
 * checked row.
 */
class VipPaymentAdapter : BaseQuickAdapter<PaymentBean, BaseViewHolder>(R.layout.layout_download_vip_apay_item) {

    /**
     * Defaults to the first row; select changes it without notifying, so the caller must refresh
     * the rows to move the check mark.
     */
    var selectPosition = 0

    /** "1" shows the Alipay tag (random first-order discount). */
    private var alipayDiscount: String? = null

    val selectedIndex: Int get() = selectPosition

    fun select(position: Int) {
        selectPosition = position
    }

    fun setAlipayDiscount(alipayDiscount: String?) {
        this.alipayDiscount = alipayDiscount
    }

    /**
     * getItem is nullable, so both values are null when selectPosition is outside the list.
     */
    val paymentType: String? get() = getItem(selectPosition)?.type
    val payChannel: String? get() = getItem(selectPosition)?.pay_channel
    /**
     * Aliases of paymentType and payChannel that return the same values.
     */
    val selectedPaymentType: String? get() = paymentType
    val selectedPayChannel: String? get() = payChannel

    override fun convert(helper: BaseViewHolder, item: PaymentBean) {
        helper.setImageResource(R.id.iv_avatar, item.res).setText(R.id.tv_title, item.title)
        // The tag needs content; an "alipay" row with discount "1" shows it, with any other
        // discount value hides it, and other types always show it.
        val showTag = !item.content.isNullOrEmpty() && ("alipay" != item.type || "1" == alipayDiscount)
        helper.setVisible(R.id.tv_type, showTag).setText(R.id.tv_type, item.content)
            .setBackgroundRes(R.id.tv_type, R.drawable.bg_orangel_radius4)
            .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.theme_orange))
        // Compared with layoutPosition, so the checked row follows the row's current position in
        // the list.
        helper.setImageResource(
            R.id.iv_select,
            if (selectPosition == helper.layoutPosition) R.drawable.check_jm_true else R.drawable.check_false
        )
    }
}
