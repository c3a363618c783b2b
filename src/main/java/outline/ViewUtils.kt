/*
 * Outline provider giving a rounded rectangle over the whole view, with the radius converted from
 * dp on each call; clipping applies only once the view enables clipToOutline.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.SizeUtils

/** 圆角轮廓：按 [radius]（dp）裁剪 View 的四角。 */
class ViewUtils(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, SizeUtils.dp2px(radius.toFloat()).toFloat())
    }
}
