/*
 * Binds each row of the order list used when requesting an invoice. The order's status and isCheck
 * flag pick the row's selection icon and text colours, and then the name, amount, order number and
 * purchase time are filled in. Selection state lives in the list items, and this adapter only
 * reads isCheck, so a change to it shows only after the row is bound again.
 */
package com.ixvador.module_setting.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_setting.bean.OrderListBean

/**
 * 开发票的订单列表
 * */
class InvoiceOrderAdapter : BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder>(R.layout.invoice_order_item) {

    /**
     * BaseQuickAdapter calls this for each row being bound. A null item leaves the row untouched.
     * helper is forced non-null with !! in whichever branch runs first, which smart-casts it for
     * the later calls.
     */
    override fun convert(helper: BaseViewHolder?, item: OrderListBean.ListBean?) {
        item?.let {
            // 状态为 1 或 2 的订单显示为不可选样式
            if (it.status == "1" || it.status == "2") {
                // Status "1" or "2" marks the order as not selectable. It gets the greyed icon
                // whatever isCheck holds, and all four texts use the faded _30 colours.
                helper!!.setImageDrawable(
                    R.id.iv_order,
                    ContextCompat.getDrawable(mContext, R.drawable.invoice_unselect_icon2)
                )
                helper.setTextColor(
                    R.id.tv_order_name,
                    ContextCompat.getColor(mContext, R.color.theme_black_30)
                )
                    .setTextColor(
                        R.id.tv_order_money,
                        ContextCompat.getColor(mContext, R.color.theme_black_8a_30)
                    )
                    .setTextColor(
                        R.id.tv_order_code,
                        ContextCompat.getColor(mContext, R.color.theme_black_8a_30)
                    )
                    .setTextColor(
                        R.id.tv_order_time,
                        ContextCompat.getColor(mContext, R.color.theme_black_8a_30)
                    )
            } else {
                // For a selectable order, isCheck chooses the checked or the unchecked icon.
                if (it.isCheck) {
                    helper!!.setImageDrawable(
                        R.id.iv_order,
                        ContextCompat.getDrawable(mContext, R.drawable.invoice_select_icon)
                    )
                } else {
                    helper!!.setImageDrawable(
                        R.id.iv_order,
                        ContextCompat.getDrawable(mContext, R.drawable.invoice_unselect_icon)
                    )
                }
                // Full-strength colours are set again here because rows are recycled. A row that
                // last showed a faded order would otherwise keep its faded text.
                helper.setTextColor(
                    R.id.tv_order_name,
                    ContextCompat.getColor(mContext, R.color.theme_black)
                )
                    .setTextColor(
                        R.id.tv_order_money,
                        ContextCompat.getColor(mContext, R.color.theme_black_8a)
                    )
                    .setTextColor(
                        R.id.tv_order_code,
                        ContextCompat.getColor(mContext, R.color.theme_black_8a)
                    )
                    .setTextColor(
                        R.id.tv_order_time,
                        ContextCompat.getColor(mContext, R.color.theme_black_8a)
                    )
            }
            // Text is filled the same way in both branches. For example, amount 99 becomes
            // 开票金额：¥99.
            helper.setText(R.id.tv_order_name, it.vip_name)
                .setText(R.id.tv_order_money, "开票金额：¥${it.amount}")
                .setText(R.id.tv_order_code, "订单号：${it.order_number}")
                .setText(R.id.tv_order_time, "购买时间：${it.in_time}")
        }
    }
}
