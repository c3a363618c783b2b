/*
 * Binds a subscription card with the plan name, a status text with its icon, and up to eight name
 * and value field rows whose views are found by numbered resource names. Clicks on tvStatus are
 * reported through the adapter's child-click callback and are not handled here.
 */
package com.ixvador.module_setting.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_service_help.bean.SubcriptionListData

class SubscriptionAdapter : BaseQuickAdapter<SubcriptionListData.SubcriptionData, BaseViewHolder>(R.layout.item_subscription_card) {

    override fun convert(holder: BaseViewHolder, item: SubcriptionListData.SubcriptionData) {
        holder.setText(R.id.tvVipName, item.vip_name)

        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // cycle_state "1" shows the status as a cancel action and keeps ivStatus visible. With
        // this helper's setGone, true leaves a view visible and false removes it. Any other value
        // shows the subscription as already cancelled and removes the icon.
        if (item.cycle_state == "1") {
            tvStatus.text = "取消订阅"
            holder.setGone(R.id.ivStatus, true)
        } else {
            tvStatus.text = "已取消订阅"
            holder.setGone(R.id.ivStatus, false)
        }
        // This registers tvStatus so that taps reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.tvStatus)

        // 布局中预置 8 组字段视图，按名称查找其 id
        for (i in 0..7) {
            // Ids are resolved by name. For example, i = 3 looks up layoutField3, tvName3 and
            // tvValue3 in the app package.
            val layoutId = mContext.resources.getIdentifier("layoutField$i", "id", mContext.packageName)
            val nameViewId = mContext.resources.getIdentifier("tvName$i", "id", mContext.packageName)
            val valueViewId = mContext.resources.getIdentifier("tvValue$i", "id", mContext.packageName)

            // Field i fills slot i, and slots without a field are hidden. Fields past index 7 have
            // no slot, so a list of 10 shows only the first 8.
            if (i < item.fields.size) {
                val field = item.fields[i]
                holder.setGone(layoutId, true)
                holder.setText(nameViewId, field.name)
                holder.setText(valueViewId, field.value)
            } else {
                holder.setGone(layoutId, false)
            }
        }

    }
}
