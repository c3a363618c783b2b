/*
 * Binds each home-page dynamic entry to a card row. Depending on the entry's count, it shows zero,
 * one or two extra card layers behind the main card, then fills in the type, title, date, icon and
 * up to two content lines. Rows are recycled, so convert first sets every optional layer to GONE
 * and then turns back on only the layers this item needs. Separately, showFooter inflates one
 * footer view on first use and adds it to or removes it from the base adapter's footer area on
 * demand.
 */
package com.ixvador.module_main.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.log.LogUtil2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_base.base.adapter.SafeBaseQuickAdapter
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_main.bean.NewHomeInfo
import com.lihang.ShadowLayout
import outline.ViewUtils

/**
 * The context given here is used only to inflate the footer in showFooter; each row uses the
 * item_home_message_more layout.
 */
class NewHomeBotAdaper(val context: Context) : SafeBaseQuickAdapter<NewHomeInfo.Dynamic, BaseViewHolder>(R.layout.item_home_message_more) {

    // 保存 footer View
    private var footerView: View? = null

    /**
     * Marks convert as needing API 28 (P), so lint flags calls made from lower API levels.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    override fun convert(helper: BaseViewHolder, item: NewHomeInfo.Dynamic) {
        helper.run {
            var cardView = getView<View>(R.id.cardView)
            var cardView1 = getView<View>(R.id.cardView1)
            var cardView2 = getView<View>(R.id.cardView2)
            var sl_card = getView<ShadowLayout>(R.id.sl_card)
            var sl_card1 = getView<ShadowLayout>(R.id.sl_card1)
            var sl_card1_2 = getView<ShadowLayout>(R.id.sl_card1_2)
            var sl_card2 = getView<ShadowLayout>(R.id.sl_card2)
            var sl_card2_2 = getView<ShadowLayout>(R.id.sl_card2_2)
            var cl_con = getView<ConstraintLayout>(R.id.cl_con)

            cardView1.outlineProvider = ViewUtils(20)
            cardView2.outlineProvider = ViewUtils(20)

            cardView1.clipToOutline = true
            cardView2.clipToOutline = true

            // Worked example: count 3 passes both checks below and shows both extra layers with
            // the shadow on; count 2 shows only layer 1; count 1 or less leaves all layers hidden
            // and the shadow off.
            sl_card.setShadowHidden(true)
            cardView1.visibility = View.GONE
            sl_card1.visibility = View.GONE
            sl_card1_2.visibility = View.GONE
            cardView2.visibility = View.GONE
            sl_card2.visibility = View.GONE
            sl_card2_2.visibility = View.GONE

            // A null count throws here. Past this line the compiler treats count as non-null, so
            // the later check on it needs no !!.
            if (item.count!!.toInt() > 2) {
                cardView2.visibility = View.VISIBLE
                sl_card2.visibility = View.VISIBLE
                sl_card2_2.visibility = View.VISIBLE
                sl_card.setShadowHidden(false)
            }

            val layoutParams = cl_con.layoutParams
            // marginParams is null when the row's params are not RecyclerView.LayoutParams; the
            // safe calls below then skip the margin writes.
            val marginParams = if (layoutParams is RecyclerView.LayoutParams) {
                layoutParams as RecyclerView.LayoutParams
            } else {
                null
            }


            LogUtil2.e("sgl_test", "item.count:${item.count}---${item.title}")
            if (item.count.toInt() > 1) {
                marginParams?.bottomMargin = SizeUtils.dp2px(0f)

                cardView1.visibility = View.VISIBLE
                sl_card1.visibility = View.VISIBLE
                sl_card1_2.visibility = View.VISIBLE
                sl_card.setShadowHidden(false)
            }else{
                marginParams?.bottomMargin = SizeUtils.dp2px(0f)
            }

            // Assigning layoutParams back requests a new layout so that a changed margin takes
            // effect.
            cl_con.layoutParams = marginParams

            var tvtype = getView<TextView>(R.id.tv_type)
            tvtype.text = item.type_name

            var tv_title = getView<TextView>(R.id.tv_title)
            tv_title.text = item.title
            var tv_date = getView<TextView>(R.id.tv_date)
            tv_date.text = item.create_time

            val iv_icon = getView<ImageView>(R.id.iv_icon)
            iv_icon.loadImage(item.icon)

            // list[0] is the text and list[1] an optional second line. The second view shows only
            // when that entry exists and is not blank. A null or empty list hides both views.
            if (item.content?.isNotEmpty() == true) {
                item.content?.let { list ->
                    val tv_content = getView<TextView>(R.id.tv_content)
                    val tv_content_date = getView<TextView>(R.id.tv_content_date)

                    // Example: ["Paid", " "] has a blank second entry, so it falls to the next
                    // branch and shows only tv_content with "Paid".
                    if (list.size > 1 && !list[1].isBlank()) {
                        tv_content.visibility = View.VISIBLE
                        tv_content.text = list[0]
                        tv_content_date.visibility = View.VISIBLE
                        tv_content_date.text = list[1]
                    } else if (!list[0].isBlank()) {
                        tv_content.visibility = View.VISIBLE
                        tv_content.text = list[0]
                        tv_content_date.visibility = View.GONE
                    } else {
                        tv_content.visibility = View.GONE
                        tv_content_date.visibility = View.GONE
                    }
                }
            } else {
                getView<TextView>(R.id.tv_content).visibility = View.GONE
                getView<TextView>(R.id.tv_content_date).visibility = View.GONE
            }

            // type is converted through its string form, so a numeric or string type both work;
            // non-numeric text throws NumberFormatException. maxLines is set on every bind so a
            // recycled view never keeps the previous row's value.
            if (item.type.toString().toInt() == 9) {
                getView<TextView>(R.id.tv_content).maxLines = 2
            }else{
                getView<TextView>(R.id.tv_content).maxLines = 1
            }
        }
    }

    /**
     * 显示两行文字
     */
    fun displayLines(input: String, textView1: TextView, textView2: TextView) {
        // The limit of 3 gives at most three pieces, and the third keeps everything after the
        // second line break, which is not shown. Example: "a\r\nb\nc\nd" gives ["a","b","c\nd"],
        // so the views show "a" and "b"; input with no break gives one piece and hides textView2.
        val lines = Regex("\\r?\\n").split(input, 3)
        textView1.visibility = View.VISIBLE
        textView1.text = lines[0]

        if (lines.size > 1) {
            textView2.visibility = View.VISIBLE
            textView2.text = lines[1]
        } else {
            textView2.visibility = View.GONE
        }
    }

    /**
     * 更新 footer 显示状态
     * @param show true:显示尾部   false:隐藏尾部
     */
    fun showFooter(show: Boolean) {
        if (show) {
            // 初始化 footerView（只初始化一次）
            if (footerView == null && context != null) {
                // With a null parent, inflation drops the root's layout_ attributes, so the footer
                // gets explicit match-width, wrap-height RecyclerView params instead.
                footerView = LayoutInflater.from(context).inflate(
                    R.layout.item_home_footer, null, false
                ).apply {
                    // 给 footer 设置默认布局参数
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            // 如果未添加，则添加；如果已添加，不重复添加
            footerView?.let { v ->
                val isAdded = footerLayout?.let { it.indexOfChild(v) != -1 } == true
                // The check against footerLayout's children keeps repeated showFooter(true) calls
                // from adding the same view twice; a null footerLayout counts as not added.
                if (!isAdded) {
                    // 调用 BaseQuickAdapter 的方法添加 footer
                    addFooterView(v)
                }
            }
        } else {
            // 隐藏：移除 footer
            footerView?.let { v ->
                removeFooterView(v)
            }
        }
    }
}
