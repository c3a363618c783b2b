/*
 * When scrolling stops with a snap pending, this selects the item whose vertical center is nearest
 * the dialog's centerY and writes it to selectedPosition. While scrolling, it makes every attached
 * child redraw. All state lives in the dialog: isSnapPending allows one snap, and
 * positionDistances is refilled for each snap.
 */
package com.ixvador.module_main.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

//RecyclerView的滚动监听器
class TypeSelectDialogScrollListener(
    private val dialog: TypeSelectDialog
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Requires the RecyclerView to use a LinearLayoutManager; any other manager fails this
            // cast.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()

            if (dialog.isSnapPending) {
                dialog.isSnapPending = false
                // Starts from the middle visible position: first 3 and last 7 give 3 + 4 / 2 = 5,
                // while first 0 and last 1 give 0 by integer division.
                var snappedPosition = firstPosition + (lastPosition - firstPosition) / 2
                dialog.positionDistances.clear()

                // 计算每个可见项目 item 与中心位置的距离并添加到列表
                if (snappedPosition != 0) {
                    // Measures the middle item and its two neighbours, such as 4, 5 and 6.
                    // Position 0 skips this, so index -1 is never asked for.
                    for (i in (snappedPosition - 1)..(snappedPosition + 1)) {
                        val view = recyclerView.layoutManager!!.findViewByPosition(i)!!
                        val top = view.top
                        val bottom = view.bottom
                        val height = bottom - top
                        val itemCenterY = top + (height / 2)
                        dialog.positionDistances.add(
                            TypeSelectDialog.PositionDistance(i, abs(dialog.centerY - itemCenterY))
                        )
                    }
                    // 从列表找到具有最小距离的项目并选定
                    snappedPosition = dialog.findClosestPosition(dialog.positionDistances).position
                }

                // 使用选定的位置
                dialog.selectedPosition = snappedPosition
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 在每次滚动时强制重绘
        val childCount: Int = recyclerView.childCount
        for (i in 0 until childCount) {
            val child: View = recyclerView.getChildAt(i)
            child.invalidate()
        }
    }
}
