/*
 * Binds each invoice record row. Amount, invoice type, title and creation time are shown as given,
 * and then the status string picks a label, a colour and a detail line. Every status branch sets
 * both texts and both colours of tv_status and tv_invoice_detail, so a recycled row never keeps
 * another record's status look.
 */
package com.ixvador.module_setting.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_setting.bean.RecordListBean

/**
 * 开票记录列表
 * */
class InvoiceRecordsAdapter : BaseQuickAdapter<RecordListBean.ListBean, BaseViewHolder>(R.layout.invoice_record_item) {

    /**
     * Null items are skipped. helper is forced non-null once and is smart-cast for the rest of the
     * method.
     */
    override fun convert(helper: BaseViewHolder?, item: RecordListBean.ListBean?) {
        item?.let {
            helper!!.setText(R.id.tv_invoice_money, "¥${it.amount}")
                    .setText(R.id.tv_invoice_type, it.invoice_type_name)
                    .setText(R.id.tv_invoice_title, it.invoice)
                    .setText(R.id.tv_invoice_time, it.create_time)
            // Status is compared as a string, so "1" or null both fall to the pending branch.
            when (it.status) {  // 开票状态  0：开票失败 2：已开票 其他：待开票
                "0" -> {
                    // For a failed record, both lines are red and the record's remark is appended
                    // after the reason label.
                    helper.setText(R.id.tv_status, "开票失败")
                            .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.theme_red))
                            .setText(R.id.tv_invoice_detail, "失败原因：" + it.remark)
                            .setTextColor(R.id.tv_invoice_detail, ContextCompat.getColor(mContext, R.color.theme_red))
                }
                "2" -> {
                    // For an issued record, black text points the user to their mailbox.
                    helper.setText(R.id.tv_status, "已开票")
                            .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.theme_black))
                            .setText(R.id.tv_invoice_detail, "请到邮箱查阅")
                            .setTextColor(R.id.tv_invoice_detail, ContextCompat.getColor(mContext, R.color.theme_black))
                }
                else -> {
                    // For a pending record, only the label is orange while the detail line stays
                    // black.
                    helper.setText(R.id.tv_status, "待开票")
                            .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.theme_orange))
                            .setText(R.id.tv_invoice_detail, "请耐心等待")
                            .setTextColor(R.id.tv_invoice_detail, ContextCompat.getColor(mContext, R.color.theme_black))
                }
            }
        }
    }

}
