/*
 * Binds each detail record into one recycled list row. The icon slot depends on the type: type "3"
 * uses the round icon view and other types use the square one. Type, title and date are then
 * filled in, the optional views are reset to hidden defaults, and only what the record's content
 * list supplies is reopened. Type 9 rows can also show a content image, a caption line and a jump
 * arrow tied to is_jump. Every other type has its content clamped to one line.
 */
package com.ixvador.module_main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.gone
import app.ext.hide
import app.ext.show
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_main.bean.HomeDynamicDetails

class DynamicDetailsAdater : BaseQuickAdapter<HomeDynamicDetails.Details, BaseViewHolder>(R.layout.item_home_message_more_container) {

    override fun convert(helper: BaseViewHolder, item: HomeDynamicDetails.Details){
        // The unused icon view is hidden with hide() in the type "3" branch but with gone() in the
        // other branch, so the two views may not take up the same space.
        if (item.type == "3") {
            helper.getView<ImageView>(R.id.iv_icon_circle).loadImage(item.icon)
            helper.getView<ImageView>(R.id.iv_icon_circle).show()
            helper.getView<ImageView>(R.id.iv_icon).hide()
        } else {
            helper.getView<ImageView>(R.id.iv_icon).loadImage(item.icon)
            helper.getView<ImageView>(R.id.iv_icon).show()
            helper.getView<ImageView>(R.id.iv_icon_circle).gone()
        }
        helper.getView<TextView>(R.id.tv_type).text = item.type_name
        helper.getView<TextView>(R.id.tv_title).text = item.title
        helper.getView<TextView>(R.id.tv_date).text = item.create_time
        // These defaults come before the content and type-9 blocks below, so a recycled row never
        // keeps the caption, image card or arrow state of an earlier record.
        helper.getView<TextView>(R.id.tv_success).visibility = View.GONE
        // setGone(id, false) hides the image card. Only a type-9 record with a non-empty
        // content_img reopens it.
        helper.setGone(R.id.cardView_img,false)
        helper.getView<ImageView>(R.id.iv_down).visibility = View.VISIBLE
        // The 8dp bottom margin is set only when the params really are RecyclerView.LayoutParams.
        // Assigning them back asks the row to lay out again with the new margin.
        val layoutParams = helper.itemView.layoutParams as? RecyclerView.LayoutParams
        layoutParams?.bottomMargin = SizeUtils.dp2px(8F)
        helper.itemView.layoutParams = layoutParams
        helper.getView<TextView>(R.id.tv_content).visibility = View.GONE
        helper.getView<TextView>(R.id.tv_content_date).visibility = View.GONE
        // Worked cases: ["a","b"] with type 9 puts "a\nb" in tv_content. ["a","b"] with any other
        // type puts "a" in content and "b" in the date line. ["a"] or ["a",""] shows only "a".
        // [""] hides both lines. A null or empty list leaves both lines hidden from the reset
        // above.
        item.content?.let { list ->
            if (list.isNullOrEmpty().not()) {
                val tv_content = helper.getView<TextView>(R.id.tv_content)
                val tv_content_date = helper.getView<TextView>(R.id.tv_content_date)
                if (list.size > 1 && list[1].isBlank().not()) {
                    if (item.type == "9") {
                        tv_content.visibility = View.VISIBLE
                        tv_content.text = list.joinToString(separator = "\n")
                        tv_content_date.visibility = View.GONE
                    } else {
                        tv_content.visibility = View.VISIBLE
                        tv_content.text = list[0]
                        tv_content_date.visibility = View.VISIBLE
                        tv_content_date.text = list[1]
                    }
                } else {
                    if (list[0].isBlank().not()) {
                        tv_content.visibility = View.VISIBLE
                        tv_content.text = list[0]
                        tv_content_date.visibility = View.GONE
                    } else {
                        tv_content.visibility = View.GONE
                        tv_content_date.visibility = View.GONE
                    }
                }
            }
        }
        // The type string must parse as an integer here or toInt throws a NumberFormatException.
        if (item.type.toString().toInt() == 9) {
            if (item.content_img.isNullOrEmpty().not()) {
                helper.setGone(R.id.cardView_img,true)
                helper.getView<ImageView>(R.id.iv_image).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_image).loadImage(item.content_img)
            }
            // The limit of 99 lines lets multi-line type-9 content show in full. An mtid of "42"
            // cuts it back to a single line ending in an ellipsis.
            helper.getView<TextView>(R.id.tv_content).maxLines = 99
            if (item.mtid.toString() =="42") helper.getView<TextView>(R.id.tv_content).maxLines = 1
            if (item.mtid.toString() =="42") helper.getView<TextView>(R.id.tv_content).ellipsize = TextUtils.TruncateAt.END
            // INVISIBLE, unlike GONE, keeps the arrow's space, so the row layout stays the same
            // whether or not is_jump is "1".
            if (item.is_jump =="1") helper.getView<ImageView>(R.id.iv_down).visibility = View.VISIBLE
            else helper.getView<ImageView>(R.id.iv_down).visibility = View.INVISIBLE
            if (item.content_title.isNullOrEmpty().not()) {
                helper.getView<TextView>(R.id.tv_success).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_success).text = item.content_title
            } else {
                helper.getView<TextView>(R.id.tv_success).visibility = View.GONE
            }
        } else {
            // Rows of every type other than 9 always show at most one content line, whatever the
            // content list holds.
            helper.getView<TextView>(R.id.tv_content).maxLines = 1
        }
    }
}
