/*
 * Keeps vertical drags inside a view by stopping the parent from intercepting the touch.
 * ACTION_DOWN records the start point and resets the flag. Each move compares horizontal and
 * vertical travel, and up or cancel gives interception back to the parent.
 */
package com.ixvador.module_main.fragment

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 判断滑动的手势是上下还是左右,设置冲突拦截
 * */
class ParentScrollTouchListener : View.OnTouchListener {
    var startX = 0F
    var startY = 0F
    /**
     * Set once the gesture is judged vertical, and it stays set until the next ACTION_DOWN.
     */
    var currencyEvent = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currencyEvent = false
                startX = event.x
                startY = event.y
                //判断不使父布局拦截,父布局不拦截,子布局接收事件响应
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y
                val offsetX = abs(currentX - startX)
                val offsetY = abs(currentY - startY)
                //已判定为竖向滑动,继续阻止父布局拦截
                if (currencyEvent) {
                    //阻止父布局拦截
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
                // For example, start (0,0) and move to (3,10): 3 < 10, so the drag is vertical. At
                // (10,3), or with equal offsets, the parent may intercept.
                if (offsetX < offsetY) {//判断为竖向滑动
                    currencyEvent = true
                    //阻止父布局拦截
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // It always returns false, so the view's own touch handling still runs.
        return false
    }
}
