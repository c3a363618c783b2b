/*
 * Turns a popup width or height into a MeasureSpec. measureSpec and toMeasureSpec delegate to
 * makeMeasureSpec.
 */
package app.util

import android.view.View
import android.view.ViewGroup

/**
 * 把 PopupWindow 的宽高（WRAP_CONTENT 或具体像素）换成测量用的 MeasureSpec。
 */
object MeasureSpecUtils {
    @JvmStatic
    fun makeMeasureSpec(size: Int): Int {
        val mode = if (size == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
        // A pixel size such as 300 gives EXACTLY 300, while WRAP_CONTENT lets the content choose
        // its size.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode)
    }

    @JvmStatic
    fun measureSpec(size: Int): Int = makeMeasureSpec(size)

    @JvmStatic
    fun toMeasureSpec(size: Int): Int = makeMeasureSpec(size)
}
