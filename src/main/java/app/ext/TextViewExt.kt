package app.ext

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextUtils
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixvador.R

/*
 * TextView / EditText 的文字颜色、字体、字号、图标、删除线和输入内容。
 */

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.textColor(@ColorRes colorRes: Int) = setTextColorRes(colorRes)

fun TextView.setColor(@ColorRes colorRes: Int) = setTextColorRes(colorRes)

/** Sets the typeface from a font resource; a font that cannot be loaded leaves the typeface as it is. */
fun TextView.setFont(@FontRes fontRes: Int) {
    val typeface = try {
        ResourcesCompat.getFont(context, fontRes)
    } catch (e: Exception) {
        null
    }
    if (typeface != null) this.typeface = typeface
}

fun setTextViewFont(view: TextView, @FontRes font: Int) = view.setFont(font)

fun TextView.font(@FontRes fontRes: Int) = setFont(fontRes)

fun TextView.setTextTypeFace(@FontRes fontRes: Int) = setFont(fontRes)

fun TextView.setFontType(@FontRes fontRes: Int) = setFont(fontRes)

fun TextView.setFontRes(@FontRes fontRes: Int) = setFont(fontRes)

fun TextView.setFontResource(@FontRes fontRes: Int) = setFont(fontRes)

fun TextView.setTextFont(@FontRes fontRes: Int) = setFont(fontRes)

/** Text size in sp. */
fun TextView.setTextSizeSp(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

fun TextView.setFontSize(size: Float) = setTextSizeSp(size)

fun TextView.adjustTextSize(size: Float) = setTextSizeSp(size)

fun TextView.applyTextSize(size: Float) = setTextSizeSp(size)

fun setTextSize(view: TextView, size: Float) = view.setTextSizeSp(size)

/** Compound drawables at their own size; the ones left out are removed. */
fun TextView.setDrawables(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.setDrawable(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) =
    setDrawables(left, top, right, bottom)

fun TextView.setDrawables0(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) =
    setDrawables(left, top, right, bottom)

fun TextView.setCompoundDrawables(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) =
    setDrawables(left, top, right, bottom)

fun TextView.setCompoundDrawableTopLeft(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) =
    setDrawables(left, top, right, bottom)

fun TextView.setRightDrawable(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) =
    setDrawables(left, top, right, bottom)

fun TextView.setLeftDrawable(left: Drawable?) = setDrawables(left)

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.addStrikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.removeStrikeThrough() {
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.strikeThru() = addStrikeThrough()

fun TextView.notStrikeThru() = removeStrikeThrough()

fun setStrikeThrough(view: TextView) = view.addStrikeThrough()

fun applyStrikeThrough(view: TextView) = view.addStrikeThrough()

fun clearStrikeThrough(view: TextView) = view.removeStrikeThrough()

/** Struck-through text in the given colour (the line takes the text colour). */
fun setStrikeThroughColor(view: TextView, @ColorRes colorRes: Int) {
    view.setTextColorRes(colorRes)
    view.addStrikeThrough()
}

/** One line; a long file name is cut in the middle so its extension stays visible. */
fun TextView.ellipsize() {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.MIDDLE
}

fun TextView.applyTextStyle() = ellipsize()

fun TextView.applyFileNameStyle() = ellipsize()

/** The number of lines the current text takes at the given width in px. */
@Suppress("DEPRECATION")
fun TextView.measureLines(width: Int): Int {
    if (width <= 0) return 0
    val layout = StaticLayout(text, paint, width, android.text.Layout.Alignment.ALIGN_NORMAL,
        lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
    return layout.lineCount
}

/** The text with surrounding spaces removed. */
fun TextView.textString(): String = text?.toString()?.trim() ?: ""

fun TextView.textOf(): String = textString()

fun TextView.text(): String = textString()

fun TextView.editTextString(): String = textString()

fun TextView.inputText(): String = textString()

fun TextView.isTextEmpty(): Boolean = textString().isEmpty()

/** Focuses the field and opens the soft keyboard for it. */
fun EditText.showKeyboard(context: Context) {
    requestFocus()
    setSelection(text?.length ?: 0)
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    post { imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
}

fun EditText.showSoftInput(context: Context) = showKeyboard(context)

/** The search field style: regular font, cursor at the end of the text. */
fun EditText.applyEditStyle(context: Context) {
    val typeface = try {
        ResourcesCompat.getFont(context, R.font.sanscn_regular)
    } catch (e: Exception) {
        null
    }
    if (typeface != null) this.typeface = typeface
    setSelection(text?.length ?: 0)
}

/** Keeps the view enabled only while every field has text (see TextViewUtil.changeTextViewStatus). */
fun TextView.bindEnabledState(vararg fields: EditText) = app.util.TextViewUtil.changeTextViewStatus(this, *fields)
