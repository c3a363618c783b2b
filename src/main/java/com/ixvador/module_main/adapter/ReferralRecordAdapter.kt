/*
 * Binds each invited-user record to a row with striped backgrounds, text fields that fall back to
 * "-" when null, a state label taken from is_active, and reward text greyed out when is_invalid is
 * "1".
 */
package com.ixvador.module_main.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_main.bean.ReferralInviteRecordBean

class ReferralRecordAdapter : BaseQuickAdapter<ReferralInviteRecordBean.InvitedRecord, BaseViewHolder>(R.layout.rv_item_referral_record) {

    override fun convert(helper: BaseViewHolder, item: ReferralInviteRecordBean.InvitedRecord) {
        helper.getView<LinearLayout>(R.id.ll_root).run {
            // layoutPosition is the row's place in the RecyclerView: position 0 is transparent,
            // position 1 is tinted, and so on. Any header rows shift this pattern.
            if (helper.layoutPosition % 2 == 0) {
                setBackgroundColor(Color.TRANSPARENT)
            } else {
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_f9f9f9))
            }
        }
        helper.setText(R.id.tv_user_nickname, item.nickname ?: "-")
        helper.setText(R.id.tv_invite_type, item.invite_label ?: "-")
        helper.setText(R.id.tv_invite_time, item.in_time ?: "-")
        // Any value other than "1", null included, shows the not-completed label.
        if (item.is_active == "1") {
            helper.setText(R.id.tv_invite_state, "已完成")
        } else {
            helper.setText(R.id.tv_invite_state, "未完成")
        }
        helper.getView<TextView>(R.id.tv_reward).run {
            // Unlike the fields above, grant_label has no "-" fallback.
            this.text = item.grant_label
            if (item.is_invalid == "1") {
                setTextColor(ContextCompat.getColor(context, R.color.theme_black_8a))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.theme_black))
            }
        }
    }
}
