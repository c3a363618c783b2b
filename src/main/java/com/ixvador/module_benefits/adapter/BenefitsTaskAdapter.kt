/*
 * Binds one task row: name, points, status label, description, and two remotely loaded images. The
 * confirm button always gets the orange gradient and white text. Only its alpha depends on status:
 * "2" dims it to 0.3, and "0", "1" and "3" restore full opacity.
 */
package com.ixvador.module_benefits.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.module_benefits.bean.FuLiBean

class BenefitsTaskAdapter : BaseQuickAdapter<FuLiBean.TasksBean, BaseViewHolder>(R.layout.benefits_task_item) {

    override fun convert(helper: BaseViewHolder, item: FuLiBean.TasksBean) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_num, item.point)
            .setText(R.id.tv_confirm, item.status_name)
            .setText(R.id.tv_content, item.desc)

        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        iv_avatar.loadImagePath(item.icon)
        val iv_jb = helper.getView<ImageView>(R.id.iv_jb)
        iv_jb.loadImagePath(item.icon_jb)

        // Background and text colour are the same for every status, so the status shows only
        // through alpha.
        helper.setBackgroundRes(R.id.tv_confirm, R.drawable.bg_theme_orange_23_gradual)
            .setTextColor(R.id.tv_confirm, ContextCompat.getColor(mContext, R.color.white))
        // Any other status, or null, matches no branch and leaves the alpha from whatever row last
        // used this view.
        when (item.status) {
            "0" -> {
                helper.setAlpha(R.id.tv_confirm, 1.0f)
            }
            "1" -> {
                helper.setAlpha(R.id.tv_confirm, 1.0f)
            }
            "2" -> {
                helper.setAlpha(R.id.tv_confirm, 0.3f)
            }
            "3" -> {
                helper.setAlpha(R.id.tv_confirm, 1.0f)
            }
        }
        // The click is registered for every status, including the dimmed "2".
        helper.addOnClickListener(R.id.tv_confirm)
    }
}
