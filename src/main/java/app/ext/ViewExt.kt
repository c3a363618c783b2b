package app.ext

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/*
 * View 的显示、隐藏、边距、内边距、尺寸和背景。
 * show / visible / display = VISIBLE；hide / gone = GONE；invisible = INVISIBLE（保留位置）。
 */

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.display() = visible()

fun View.inVisible() = invisible()

fun View.hideInvisible() = invisible()

fun View.setGone() = gone()

fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setShow(show: Boolean) = setVisible(show)

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun showView(view: View) = view.visible()

fun hideView(view: View) = view.gone()

/** Sets the margins in px when the view sits in a layout with margins; otherwise does nothing. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.setMargins(left, top, right, bottom)
    layoutParams = lp
}

fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) = setMargins(left, top, right, bottom)

fun View.margin(left: Int, top: Int, right: Int, bottom: Int) = setMargins(left, top, right, bottom)

fun View.setSpacing(left: Int, top: Int, right: Int, bottom: Int) = setMargins(left, top, right, bottom)

fun View.initViewVisibility(left: Int, top: Int, right: Int, bottom: Int) = setMargins(left, top, right, bottom)

fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

fun View.applyPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

fun View.setViewHeight(height: Int) {
    val lp = layoutParams ?: return
    lp.height = height
    layoutParams = lp
}

fun View.setTextHeight(height: Int) = setViewHeight(height)

fun View.setViewWidth(width: Int) {
    val lp = layoutParams ?: return
    lp.width = width
    layoutParams = lp
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun View.setBgColor(@ColorRes colorRes: Int) = setBackgroundColorRes(colorRes)

fun View.background(@ColorRes colorRes: Int) = setBackgroundColorRes(colorRes)

fun View.setViewBackgroundColor(@ColorRes colorRes: Int) = setBackgroundColorRes(colorRes)

/** Shows the view with the given background colour. */
fun View.viewVisible(@ColorRes colorRes: Int) {
    setBackgroundColorRes(colorRes)
    visible()
}

fun View.setBackgroundRes(@DrawableRes resId: Int) = setBackgroundResource(resId)

fun View.setBgResource(@DrawableRes resId: Int) = setBackgroundResource(resId)

fun View.setBackgroundDrawableRes(@DrawableRes resId: Int) = setBackgroundResource(resId)

/** Full opacity while the view shows a running or finished state. */
fun View.applyActiveState() {
    alpha = 1f
}

/** Dimmed while the view shows a stopped state. */
fun View.applyStoppedState() {
    alpha = 0.5f
}

/** An empty footer view for the bottom of a list. */
fun getBlankFooter(context: android.content.Context): View = com.ixvador.utils.ext.createFooterView(context)
