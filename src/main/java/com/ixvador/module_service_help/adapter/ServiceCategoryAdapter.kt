/*
 * Binds help categories as expandable rows. A category whose isShow is true shows its questions as
 * stacked text rows followed by one submit row. A collapsed category keeps those views but its
 * container shrinks to zero height. A click on a question calls toDetails with that question's id
 * and title, and a click on the submit row passes the whole category to toSubmit.
 */
package com.ixvador.module_service_help.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_service_help.bean.CspCategoryData

@Suppress("MemberVisibilityCanBePrivate", "CascadeIf", "SetTextI18n")
class ServiceCategoryAdapter(
    private val toDetails: (problemId: String, problemTitle: String) -> Unit,
    private val toSubmit: (data: CspCategoryData.CspTypeChild) -> Unit,
) : BaseQuickAdapter<CspCategoryData.CspTypeChild, BaseViewHolder>(R.layout.item_service_category) {

    override fun convert(helper: BaseViewHolder, item: CspCategoryData.CspTypeChild) {
        if (item.isShow) {
            helper.setImageResource(R.id.iv_up, R.drawable.ic_service_problem_up)
            helper.setVisible(R.id.iv_spot, false)
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(helper.itemView.context, R.color.theme_orange))
            helper.setText(R.id.tv_title, item.name)
            helper.setBackgroundRes(R.id.parent, R.drawable.bg_f7f7f7_radius_10)

            val linView = helper.getView<LinearLayout>(R.id.lin_view)
            // Child views are rebuilt only when the container is empty or was built for another
            // category, so rebinding an expanded row does not append duplicates.
            if (linView.childCount == 0 || linView.tag !== item) {
                // Identity is compared, not equality, so new but equal category objects still
                // cause a rebuild. A category with three children ends up with four views: three
                // questions and one submit row.
                linView.removeAllViews()
                linView.tag = item
                item.child.forEach {
                    linView.addView(getChildView(mLayoutInflater, linView, it))
                }
                linView.addView(getProblemView(mLayoutInflater, linView, item))
            }

            // Collapsing later sets this height to 0 without removing the views, so expanding the
            // same item again reuses what was built.
            linView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            helper.getView<LinearLayout>(R.id.parent).layoutParams.also {
                // The cast requires the parent's layout params to be MarginLayoutParams; expanded
                // rows get a 6 dp gap above them.
                it as ViewGroup.MarginLayoutParams
                it.topMargin = ConvertUtils.dp2px(6f)
            }
            // The params were changed in place rather than reassigned, so requestLayout is what
            // applies the new height and margin.
            linView.requestLayout()
        } else {
            helper.setImageResource(R.id.iv_up, R.drawable.ic_service_problem_dowm)
            helper.setVisible(R.id.iv_spot, true)
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(helper.itemView.context, R.color.theme_black))
            helper.setText(R.id.tv_title, item.name)
            helper.setBackgroundColor(R.id.parent, Color.WHITE)

            val linView = helper.getView<LinearLayout>(R.id.lin_view)

            linView.layoutParams.height = 0
            helper.getView<LinearLayout>(R.id.parent).layoutParams.also {
                it as ViewGroup.MarginLayoutParams
                it.topMargin = ConvertUtils.dp2px(0f)
            }
            linView.requestLayout()
        }
        // The line_size2 divider is toggled by whether this holder is the last row, meaning
        // adapterPosition equals itemCount - 1.
        helper.setGone(R.id.line_size2, helper.adapterPosition != itemCount - 1)
    }

    private fun getChildView(
        inflater: LayoutInflater,
        group: ViewGroup,
        child: CspCategoryData.CspTypeChild.Child,
    ): View {
        // The view is inflated without attaching, so the caller adds it, and the layout root must
        // be a TextView for the cast.
        val view = inflater.inflate(R.layout.item_service_category_child, group, false) as TextView
        view.text = child.title
        view.setOnClickListener {
            toDetails(child.id, child.title)
        }
        return view
    }

    private fun getProblemView(
        inflater: LayoutInflater,
        group: ViewGroup,
        child: CspCategoryData.CspTypeChild,
    ): View {
        val view = inflater.inflate(R.layout.item_service_category_submit, group, false)
        view.setOnClickListener {
            toSubmit(child)
        }
        return view
    }
}
