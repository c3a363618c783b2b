/*
 * Keeps a single-choice coupon selection for the membership purchase list. selectedPosition is a
 * data index, and every change goes through setSelectedPosition, which repaints the list and
 * reports the new index to the listener.
 */
package com.ixvador.module_fmp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_vip.bean.VipBean

/**
 * 开通会员时的优惠券选择列表：单选，-1 表示不使用优惠券。
 */
class VipCouponSelectAdapter :
    BaseQuickAdapter<VipBean.CouponsBean, BaseViewHolder>(R.layout.item_vip_coupon_select) {

    private var selectedPosition = -1
    private var payId: String? = null
    private var onSelectChanged: ((Int) -> Unit)? = null

    init {
        // Clicking the selected coupon clears the choice: with 2 selected, tapping 2 gives -1 and
        // tapping 0 gives 0.
        setOnItemClickListener { _, _, position ->
            setSelectedPosition(if (selectedPosition == position) -1 else position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: VipBean.CouponsBean) {
        // The title falls back from coupon_title to title, and the detail line from
        // full_title_label to extra_label to empty.
        helper.setText(R.id.tv_title, item.coupon_title ?: item.title)
            .setText(R.id.tv_title_details, item.full_title_label ?: item.extra_label ?: "")
        helper.getView<android.view.View>(R.id.iv_select).isSelected =
            helper.adapterPosition - headerLayoutCount == selectedPosition
    }

    fun getSelectedPosition() = selectedPosition

    /** 选中第 position 项（-1 为不使用），并通知选择变化 */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        // Fires on every call, including a clear to -1 and a call with the position already
        // selected.
        onSelectChanged?.invoke(position)
    }

    /** 当前套餐的 pay_id（花呗为 "-1"） */
    fun setPayId(payId: String?) {
        this.payId = payId
    }

    fun setOnSelectChanged(listener: (Int) -> Unit) {
        onSelectChanged = listener
    }
}
