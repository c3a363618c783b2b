/*
 * Extension helpers that convert between dp, px and sp using the display density.
 */
package com.ixvador.utils

import android.content.Context
import com.blankj.utilcode.util.SizeUtils

fun Context.dp2Px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // For example, 10dp at density 2.75 gives 27.5, which rounds to 28.
    return Math.round(dpValue * scale)
}

fun Context.px2Dp(pxValue: Int): Int {
    val scale = resources.displayMetrics.density
    return Math.round(pxValue / scale)
}

fun Context.sp2px(spValue: Float): Float {
    return SizeUtils.sp2px(spValue).toFloat()
}

/**
 * JvmName keeps this from having the same JVM signature as the Context.dp2Px extension.
 */
@JvmName("dp2PxOf")
fun dp2Px(context: Context, dpValue: Float): Int = context.dp2Px(dpValue)
