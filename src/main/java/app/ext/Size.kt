package app.ext

import com.blankj.utilcode.util.SizeUtils

/**
 * Counts of ten thousand and above are shown in units of ten thousand with a "w" suffix.
 */
fun Int.numToMyriad(): String {
    return when {
        this < 0 -> "0"
        // Integer division truncates, so 15999 shows as "1w" and negatives show as "0".
        this < 10000 -> this.toString()
        else -> "${this / 10000}w"
    }
}

fun Float.toDp(): Int {
    return SizeUtils.px2dp(this)
}

fun Float.toPx(): Int {
    return SizeUtils.dp2px(this)
}

fun toDp(px: Int): Int {
    return SizeUtils.px2dp(px.toFloat())
}
