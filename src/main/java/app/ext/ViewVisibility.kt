/*
 * Gives Java callers static methods on View that forward to the ViewExt extensions or to View's
 * own setters. show and visible set VISIBLE, and hide and gone set GONE.
 */
package app.ext

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 以 View 为参数的写法，等同于 ViewExt 中的扩展函数。
 */
object ViewVisibility {
    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun show(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.gone()

    /**
     * Margins are in px; a view whose layout params have no margins is left unchanged.
     */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setMargins(left, top, right, bottom)

    /**
     * Padding is in px and replaces all four sides.
     */
    @JvmStatic
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

    @JvmStatic
    fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) = view.setBackgroundColorRes(colorRes)

    @JvmStatic
    fun setBackgroundRes(view: View, @DrawableRes resId: Int) = view.setBackgroundResource(resId)
}
