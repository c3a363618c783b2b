/*
 * Selects how part downloads judge slow speed: an average over a sliding span, or several
 * consecutive slow windows.
 */
package download

/** 慢速检测方式：滑动平均，或连续若干个慢窗口。 */
internal enum class PartSlowSpeedDetectMode {
    SLIDING_AVERAGE,
    CONSECUTIVE_WINDOWS,
}
