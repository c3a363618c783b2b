/*
 * Lets code pass the view or fragment as a parameter; each function forwards to the matching
 * extension with the same behaviour.
 */
package app.ext

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/*
 * 以 View / Fragment 为参数的写法，等同于同名的扩展函数（放在单独的文件里以免 JVM 签名重复）。
 */

fun show(view: View) = view.visible()

/**
 * Sets GONE, so the view gives up its space in the layout.
 */
fun hide(view: View) = view.gone()

fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) = view.setBackgroundColorRes(colorRes)

fun setFont(view: TextView, @FontRes font: Int) = view.setFont(font)

/**
 * Returns the text with surrounding spaces trimmed, or "" when there is none.
 */
fun inputText(view: TextView): String = view.textString()

/**
 * The spread operator passes the fields on as the extension's vararg.
 */
fun bindEnabledState(view: TextView, vararg fields: EditText) = view.bindEnabledState(*fields)

fun findNav(fragment: Fragment): NavController = fragment.nav()
