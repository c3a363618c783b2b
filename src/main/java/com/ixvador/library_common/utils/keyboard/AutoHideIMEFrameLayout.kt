/*
 * A FrameLayout that checks every finger-down: if a text field holds focus and the touch falls
 * outside that field's visible bounds, it hides the soft keyboard and clears the focus. The touch
 * is then passed on as usual.
 */
package com.ixvador.library_common.utils.keyboard

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A page wrapper that closes the soft keyboard when a tap lands outside the focused text field.
 */
class AutoHideIMEFrameLayout(context: Context) : FrameLayout(context) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field and moves out of it
        // keeps the keyboard open.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused: View? = findFocus()
            if (focused is EditText) {
                val rect = Rect()
                focused.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(focused.windowToken, 0)
                    focused.clearFocus()
                }
            }
        }
        // The event is always forwarded, so the tap still reaches the view it landed on, for
        // example a button pressed while typing.
        return super.dispatchTouchEvent(ev)
    }
}
