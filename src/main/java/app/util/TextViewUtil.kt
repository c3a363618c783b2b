/*
 * Helpers for TextViews: they enable a TextView only while a set of EditTexts all pass a fill
 * check, count how many lines a TextView's text takes at a given width, and build a
 * SpannableString that colours keyword matches. Each status method adds one TextWatcher per
 * EditText. On every change, each watcher re-checks all the fields through a private check
 * function. Line counting chooses between two StaticLayout builders by API level. The object keeps
 * no state between calls.
 */
package app.util

import android.os.Build
import android.text.Editable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

import kotlin.jvm.JvmStatic

import java.util.Locale
import java.util.regex.Pattern

object TextViewUtil {
    @JvmStatic
    fun bindEnabledState(textView: TextView, vararg editTexts: EditText) = changeTextViewStatus(textView, *editTexts)

    @JvmStatic
    fun changeTextViewStatus(textView: TextView, vararg editTexts: EditText) {
        editTexts.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The check covers the whole vararg array, not just the field that changed, so
                    // editing any one field re-evaluates them all.
                    if (checkAllEdit(*editTexts)) {
                        textView.isEnabled = true
                        textView.alpha = 1.0f
                    } else {
                        textView.isEnabled = false
                        textView.alpha = 0.3f
                    }
                }

            })
        }
    }

    @JvmStatic
    fun changeTextViewStatusAcc(textView: TextView, vararg editTexts: EditText) {
        editTexts.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (checkAllEditAcc(*editTexts)) {
                        textView.isEnabled = true
                        textView.alpha = 1.0f
                    } else {
                        textView.isEnabled = false
                        textView.alpha = 0.3f
                    }
                }

            })
        }
    }

    /**
     * Returns false at the first empty field, or at the first field whose inputType is 145 or 129
     * and whose text is shorter than 6 characters. With no fields it returns true. For example, a
     * 5-character text with inputType 129 gives false.
     */
    private fun checkAllEdit(vararg texts: EditText): Boolean {
        texts.forEach {
            if (TextUtils.isEmpty(it.text.toString())) {
                return false
            }
            if ((it.inputType == 145 || it.inputType == 129) && it.text.toString().length < 6) {
                return false
            }
        }
        return true
    }

    /**
     * Same as checkAllEdit, but inputType 1 also needs at least 6 characters.
     */
    private fun checkAllEditAcc(vararg texts: EditText): Boolean {
        texts.forEach {
            if (TextUtils.isEmpty(it.text.toString())) {
                return false
            }
            if ((it.inputType == 1 || it.inputType == 145 || it.inputType == 129) && it.text.toString().length < 6) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun getTextViewLines(textView: TextView, textViewWidth: Int): Int {
        val width = textViewWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        val staticLayout = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getStaticLayout(textView, width)
        } else {
            getStaticLayout23(textView, width)
        }
        // Example: maxLines 3 and a layout of 5 lines returns 3. When maxLines is -1, the layout's
        // own count is returned.
        return if (textView.maxLines != -1 && textView.maxLines <= staticLayout.lineCount) textView.maxLines else staticLayout.lineCount
    }

    @JvmStatic
    fun isAlphaNum(str: String): Boolean {
        // matches() needs the whole string to match, and "+" needs at least one character, so an
        // empty string returns false. The pattern is compiled again on every call.
        val p = Pattern.compile("[a-zA-Z0-9]+") //正则表达式
        val matcher = p.matcher(str) //将str转换成匹配器
        return matcher.matches() //返回匹配成不成功
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getStaticLayout23(view: TextView, width: Int): StaticLayout {
        val builder = StaticLayout.Builder.obtain(view.text, 0, view.text.length, view.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
            .setIncludePad(view.includeFontPadding)
            .setBreakStrategy(view.breakStrategy)
            .setHyphenationFrequency(view.hyphenationFrequency)
            .setMaxLines(if (view.maxLines == -1) Int.MAX_VALUE else view.maxLines)

        // Justification mode is only set from Android O upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setJustificationMode(view.justificationMode)

        // Ellipsizing is only applied when the view has no key listener.
        if (view.ellipsize != null && view.keyListener == null) {
            builder.setEllipsize(view.ellipsize)
                .setEllipsizedWidth(width)
        }

        return builder.build()
    }

    /**
     * Used below Android M, where the builder is not available. This constructor has no max-lines
     * limit, so the cap in getTextViewLines does the limiting.
     */
    private fun getStaticLayout(view: TextView, width: Int): StaticLayout {
        return StaticLayout(view.text, 0, view.text.length,
            view.paint, width, Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMultiplier,
            view.lineSpacingExtra, view.includeFontPadding, view.ellipsize, width)
    }

    @JvmStatic
    fun matcherSearchText(
        text: String?,
        keyword: String?,
        @ColorInt color: Int,
        tf: android.graphics.Typeface? = null,
        size: Int? = 0,
    ): SpannableString? {
        // An empty or null text gives an empty SpannableString, and an empty keyword gives the
        // text unstyled. This is why keyword!! below cannot throw.
        if (android.text.TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("")
        } else if (android.text.TextUtils.isEmpty(keyword)) {
            return SpannableString.valueOf(text)
        }
        val string: SpannableString = SpannableString(text)
        val upperPattern = Pattern.compile(Pattern.quote(keyword!!.uppercase(Locale.ROOT)))
        val upperMatcher = upperPattern.matcher(string)
        // If two passes match the same range, such as a keyword that is already lower case, spans
        // are added to that range again.
        while (upperMatcher.find()) {
            val start = upperMatcher.start()
            val end = upperMatcher.end()
            string.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (size != 0 && size != null) {
                string.setSpan(
                    AbsoluteSizeSpan(size),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (tf != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                string.setSpan(
                    android.text.style.TypefaceSpan(tf),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        val lowerPattern = Pattern.compile(Pattern.quote(keyword.lowercase(Locale.ROOT)))
        val lowerMatcher = lowerPattern.matcher(string)
        while (lowerMatcher.find()) {
            val start = lowerMatcher.start()
            val end = lowerMatcher.end()
            string.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (size != 0 && size != null) {
                string.setSpan(
                    AbsoluteSizeSpan(size),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (tf != null
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
            ) {
                string.setSpan(
                    android.text.style.TypefaceSpan(tf),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        val exactPattern = Pattern.compile(Pattern.quote(keyword))
        val exactMatcher = exactPattern.matcher(string)
        while (exactMatcher.find()) {
            val start = exactMatcher.start()
            val end = exactMatcher.end()
            string.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (size != 0 && size != null) {
                string.setSpan(
                    AbsoluteSizeSpan(size),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (tf != null
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
            ) {
                string.setSpan(
                    android.text.style.TypefaceSpan(tf),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return string
    }
}
