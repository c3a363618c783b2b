/*
 * Draws a horizontal divider of the given height and color below every RecyclerView item except
 * the last. getItemOffsets reserves the space under each item, and onDraw paints a rectangle into
 * that space. The rectangle is inset by the parent's horizontal padding plus the two side margins.
 */
package com.ixvador.module_service_help.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项之间的分割线：高 height 像素，颜色 color，左右留白 marginLeft/marginRight；最后一项下方不画
 */
class LineDividerItemDecoration(
    private val height: Int,
    color: Int,
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Positions 0 through count-2 get the gap. The last item, and NO_POSITION (-1) while a
        // view is being removed, get none. With 5 items, positions 0 to 3 get height px below
        // them.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginLeft
        val right = parent.width - parent.paddingRight - marginRight
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= count - 1) continue
            // Starts below the child's bottom margin, so the line sits inside the offset that
            // getItemOffsets reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
