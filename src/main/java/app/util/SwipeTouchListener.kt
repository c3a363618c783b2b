/*
 * Turns a mostly horizontal fling on the view into a swipe callback.
 */
package app.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 横向滑动手势：明显的左右滑动时回调，参数为 true 表示从右往左滑。
 */
class SwipeTouchListener(context: Context, private val onSwipe: (Boolean) -> Unit) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // The down event must be consumed, or the view never gets the rest of the gesture and no
        // fling is seen.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // Example: dx -150 px, dy 30 px and velocityX -800 px/s pass every test, so onSwipe
            // gets true.
            if (abs(dx) > abs(dy) && abs(dx) > 100 && abs(velocityX) > 100) {
                onSwipe(dx < 0)
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View?, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
