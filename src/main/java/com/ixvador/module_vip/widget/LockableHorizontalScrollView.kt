/*
 * Puts the standard HorizontalScrollView touch handling behind one flag and passes each change of
 * scroll position to a single optional listener, handing over the view itself so that one listener
 * can serve several views.
 */
package com.ixvador.module_vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView whose finger scrolling can be switched off; onScrollChanged reports
 * every scroll (by finger or by code).
 */
class LockableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * When false, both touch overrides return false without calling super, so a drag neither
     * starts nor continues, while scrollTo and scrollBy from code still move the view.
     */
    var isScrollEnabled = true

    var onScrollChanged: ((view: LockableHorizontalScrollView, scrollX: Int) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isScrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isScrollEnabled && super.onTouchEvent(ev)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Passing the view along lets a shared listener, such as VipPrivilegeScrollSync's, tell
        // which of its views moved.
        onScrollChanged?.invoke(this, l)
    }
}
