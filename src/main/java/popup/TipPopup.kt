/*
 * Builds a popup window whose content is a single styled TextView, sized in dp or wrapped to the
 * text. It is shown above an anchor view by offsetting a drop-down placement.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import app.util.MeasureSpecUtils

/**
 * 说明气泡：深色圆角底、白色小字，点外面消失。宽高以 dp 给出，不给时按文字自适应。
 */
class TipPopup @JvmOverloads constructor(
    context: Context,
    widthDp: Int,
    text: String?,
    heightDp: Int = 0
) : PopupWindow(context) {

    constructor(context: Context, text: String?) : this(context, 0, text, 0)

    init {
        val dm = context.resources.displayMetrics
        // Converts dp to pixels with the screen density, truncating the fraction.
        fun dp(v: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), dm).toInt()
        // Zero or a negative size means wrap content.
        width = if (widthDp > 0) dp(widthDp) else ViewGroup.LayoutParams.WRAP_CONTENT
        height = if (heightDp > 0) dp(heightDp) else ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // The window itself is transparent, so only the rounded drawable of the text view is
        // visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setPadding(dp(10), dp(6), dp(10), dp(6))
            gravity = Gravity.CENTER_VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = dp(6).toFloat()
            }
        }
    }

    /** Shows the tip centred above the anchor. */
    fun show(anchor: View) {
        val view = contentView ?: return
        // Measures first, because the offsets below need the content size before the tip is shown.
        view.measure(MeasureSpecUtils.makeMeasureSpec(width), MeasureSpecUtils.makeMeasureSpec(height))
        // Centres the tip over the anchor: a 200 px tip and an 80 px anchor give -(100 - 40) =
        // -60.
        val xOff = -(view.measuredWidth / 2 - anchor.width / 2)
        // Drop-down places the tip below the anchor, so moving up by both heights puts its bottom
        // at the anchor's top; a 50 px tip over a 40 px anchor gets -90.
        val yOff = -(view.measuredHeight + anchor.height)
        PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, Gravity.START)
    }

    fun showAt(anchor: View) = show(anchor)
}
