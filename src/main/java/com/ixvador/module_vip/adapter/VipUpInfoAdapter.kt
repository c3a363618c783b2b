/*
 * Binds each explanation line, putting an 8dp gap above every row except the first. It then
 * colours each string from the item's `values` that appears in the text with an orange
 * medium-weight span. Spans are built on a fresh `SpannableString` per bind, so highlights never
 * leak between recycled rows.
 */
package com.ixvador.module_vip.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ext.setMargins
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_vip.bean.VipBean

class VipUpInfoAdapter : BaseQuickAdapter<VipBean.ExplainContent, BaseViewHolder>(R.layout.vip_upinfo_item) {

    override fun convert(helper: BaseViewHolder, item: VipBean.ExplainContent) {
        val textView = helper.getView<TextView>(R.id.tv_content)
        // Only the row at layout position 0 has no top margin, which spaces the rows without a
        // leading gap.
        if (helper.layoutPosition == 0) {
            textView.setMargins(0, 0, 0, 0)
        } else {
            textView.setMargins(0, SizeUtils.dp2px(8f), 0, 0)
        }
        textView.text = item.text
        val spannableString = SpannableString(item.text)
        textView.text = ""
        // A null `values` list leaves the text unstyled.
        item.values?.forEach {
            // The contains check keeps `indexOf` from returning -1 for a value missing from the
            // text.
            if (spannableString.contains(it)) {
                // Only the first occurrence is styled. For example, text "Save 30 days" with the
                // value "30" gets a span from 5 to 7.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(mContext, R.color.theme_orange_up)
                        ds.typeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                    }
                }, spannableString.indexOf(it), spannableString.indexOf(it) + it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        textView.text = spannableString
    }



}
