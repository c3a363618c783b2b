/*
 * Shows VIP plan cards and tracks one selected row by position. The selected card gets the
 * selected background with an orange price and title, and the others get the unselected background
 * with black text. Each bind also fills the tag texts and decides whether the secondary price is
 * struck through. It restyles the first ￥ in the price and splits the full title around the price
 * into left and right texts.
 */
package com.ixvador.module_benefits.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.notStrikeThru
import app.ext.strikeThru
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_vip.bean.VipBean

class VipPackageAdapter : BaseQuickAdapter<VipBean.VipSetMealBean, BaseViewHolder>(R.layout.vip_setmeal_item) {

    /**
     * This index is compared with each row's layoutPosition, and 0 selects the first row by
     * default. Setting it does not redraw anything, so colors change only when rows are rebound.
     */
    var selectPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: VipBean.VipSetMealBean) {
        if (selectPosition == helper.layoutPosition) {//选中
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.download_vip_package_select_icon)
                .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_orange))
                .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_orange))
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.download_vip_package_unselect_icon)
                .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.theme_black))
                .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_black_8a))
        }
        // tv_huabei is always hidden. The intro and activity tags show only when new_tag2 or
        // new_tag1 has text.
        helper.setText(R.id.tv_title, item.subject_label)
            .setVisible(R.id.tv_huabei, false)
            .setVisible(R.id.tv_intro, !item.new_tag2.isNullOrEmpty())
            .setVisible(R.id.tv_activity, !item.new_tag1.isNullOrEmpty())
            .setVisible(
                R.id.tv_real_price,
                !item.original_price_label.isNullOrEmpty() || !item.tag3.isNullOrEmpty()
            )
            .setText(R.id.tv_intro, item.new_tag2)
            .setText(R.id.tv_real_price, if (item.tag3.isNullOrEmpty()) item.original_price_label else item.tag3)
            .setText(R.id.tv_activity, item.new_tag1)

        // A non-empty tag3 takes the place of original_price_label and is shown plain. Otherwise
        // the original price is struck through; for example, an empty tag3 with "￥30" shows a
        // crossed-out "￥30".
        if (item.tag3.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.tv_real_price).strikeThru()
        } else {
            helper.getView<TextView>(R.id.tv_real_price).notStrikeThru()
        }

        if (!item.new_title_price_with_unit_label.isNullOrEmpty()) {
            val title = "${item.new_title_price_with_unit_label}"
            val span = SpannableString(title)

            if (title.contains("￥")) {
                // The ClickableSpan is used only for its updateDrawState styling: 9dp text, the
                // selection color and no underline. It covers the first ￥ only, so "￥12/月" styles
                // index 0 to 1.
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.textSize = SizeUtils.dp2px(9f).toFloat()
                        if (selectPosition == helper.layoutPosition) {//选中
                            ds.color = ContextCompat.getColor(mContext, R.color.theme_orange)
                        } else {
                            ds.color = ContextCompat.getColor(mContext, R.color.theme_black)
                        }
                        ds.isUnderlineText = false
                    }
                }, title.indexOf("￥"), title.indexOf("￥") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

            helper.setText(R.id.tv_price, span)
        }
        if (!item.full_title_label.isNullOrEmpty() && !item.new_title_price_with_unit_label.isNullOrEmpty()) {
            if (item.full_title_label.contains("${item.new_title_price_with_unit_label}")) {
                // The contains check ensures at least two parts. For example, "A￥12B" split on
                // "￥12" gives "A" and "B", and a label at the very end gives an empty right part.
                // Any parts after the second are ignored.
                val parallel = Regex.fromLiteral("${item.new_title_price_with_unit_label}").split(item.full_title_label, 0).toTypedArray()
                helper.setText(R.id.tv_left, if (TextUtils.isEmpty(parallel[0])) "" else parallel[0])
                helper.setText(R.id.tv_right, if (TextUtils.isEmpty(parallel[1])) "" else parallel[1])
            }
        }
    }

    /**
     * Returns null when selectPosition falls outside the data list, for example when the list is
     * empty.
     */
    fun getSelectData(): VipBean.VipSetMealBean? {
        return getItem(selectPosition)
    }
}
