/*
 * Toggles a TextView's locked look: locking sets a color, a lock icon and "已锁定", while unlocking
 * changes the color and clears the icons but leaves the text.
 */
package com.ixvador.utils.ext

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvador.R
import app.ext.setCompoundDrawables
import app.ext.setTextColorRes

fun TextView.setLocked(isLocked: Boolean) {
    if (isLocked) {
        setTextColorRes(R.color.theme_black_bd)
        setCompoundDrawables(ContextCompat.getDrawable(context, R.drawable.locked_icon))
        text = "已锁定"
    } else {
        setTextColorRes(R.color.theme_black_8a)
        setCompoundDrawables()
    }
}
