/*
 * Shows a popup with a transparent background that holds a tip text, is dismissed by a touch
 * outside it, and sits centred above an anchor view. The constructor inflates the layout, fills in
 * the text and sets an 18sp line height. showAbove then measures that content view to work out the
 * offsets.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.core.widget.TextViewCompat
import app.util.MeasureSpecUtils
import com.ixvador.R

class AutoRenewTipPopup(
    context: Context,
    content: String
) : PopupWindow(context) {

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val popupView: View =
            LayoutInflater.from(context).inflate(R.layout.vip_auto_renew_tip_popup, null, false)
        val tvAutoRenewTip: TextView = popupView.findViewById(R.id.tv_auto_renew_tip)
        tvAutoRenewTip.text = content
        val lineHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            18f,
            tvAutoRenewTip.resources.displayMetrics
        ).toInt()
        TextViewCompat.setLineHeight(tvAutoRenewTip, lineHeight)

        contentView = popupView
    }

    fun showAbove(anchor: View) {
        val view = contentView ?: return
        // The content has not been laid out before showing, so it is measured here to get the
        // sizes used below.
        view.measure(MeasureSpecUtils.makeMeasureSpec(width), MeasureSpecUtils.makeMeasureSpec(height))
        // Centres the popup over the anchor: a 200px popup on a 100px anchor gives xOff -(100 -
        // 50) = -50.
        val xOff = -(view.measuredWidth / 2 - anchor.width / 2)
        // showAsDropDown places the popup under the anchor, so lifting it by both heights puts its
        // bottom at the anchor's top; a 60px popup over a 40px anchor gives -100.
        val yOff = -(view.measuredHeight + anchor.height)
        PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, Gravity.START)
    }
}
