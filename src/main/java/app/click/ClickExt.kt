package app.click

/*
 * 防重复点击的简写：key 通常是 View 的 id，返回 true 时应忽略这次点击。
 */

fun Int.isAntiShake(): Boolean = AntiShake.check(this)

fun Int.check(): Boolean = AntiShake.check(this)

fun isFastClick(key: Any?): Boolean = AntiShake.check(key)

fun isInvalidClick(key: Any?): Boolean = AntiShake.check(key)
