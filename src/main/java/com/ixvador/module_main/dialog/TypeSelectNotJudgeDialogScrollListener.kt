/*
 * When scrolling settles with a snap pending, this picks, from the middle visible item and its
 * neighbours, the one whose vertical center is nearest dialog.centerY and stores it in
 * selectedPosition. A missing layout manager is logged and ends the handler. Positions without a
 * laid-out view are left out of the comparison. onScrolled redraws every attached child on each
 * scroll step.
 */
package com.ixvador.module_main.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.LogUtil as LogUtils
import kotlin.math.abs

//RecyclerView的滚动监听器
class TypeSelectNotJudgeDialogScrollListener(
    private val dialog: TypeSelectNotJudgeDialog
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The as? cast yields null for a missing or non-linear layout manager. That case is
            // logged and the event is ignored, which leaves isSnapPending still set for the next
            // idle event.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager == null) {
                LogUtils.log("TypeSelectDialog", "LayoutManager is null in onScrollStateChanged.")
                return
            }
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()

            if (dialog.isSnapPending) {
                dialog.isSnapPending = false
                // Takes the middle of the visible range by integer division: first 3 and last 7
                // give 5, while first 0 and last 1 give 0, which skips the measuring and selects
                // 0.
                var snappedPosition = firstPosition + (lastPosition - firstPosition) / 2
                dialog.positionDistances.clear()

                // 计算每个可见项目 item 与中心位置的距离并添加到列表
                if (snappedPosition != 0) {
                    for (i in (snappedPosition - 1)..(snappedPosition + 1)) {
                        val view = recyclerView.layoutManager?.findViewByPosition(i)
                        if (view != null) {
                            val top = view.top
                            val bottom = view.bottom
                            val height = bottom - top
                            // Integer division rounds down: top 100 and bottom 181 give height 81
                            // and center 140.
                            val itemCenterY = top + (height / 2)
                            dialog.positionDistances.add(
                                TypeSelectNotJudgeDialog.PositionDistance(i, abs(dialog.centerY - itemCenterY))
                            )
                        }
                        // 如果 view 为 null，跳过这一项（不添加到 positionDistances 中）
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
