/*
 * Detects sustained slow downloading by grouping byte counts into fixed time windows. Thresholds
 * and the enabled flag are read through providers at each flush, so they can change while a
 * download runs.
 */
package download

/**
 * 按固定窗口统计速度：窗口速度低于阈值记一次慢窗口，连续慢窗口达到要求时给出样本。
 * 非线程安全。
 */
internal class DownloadSlowSpeedTracker(
    private val windowMs: Long,
    private val minSpeedBpsProvider: () -> Long,
    private val minWindowCountProvider: () -> Int,
    private val enabledProvider: () -> Boolean,
    private val shouldResetCounter: () -> Boolean,
) {
    class WindowSample(val totalBytes: Long, val durationMs: Long)

    private var windowBytes = 0L
    private var windowStartMs = System.currentTimeMillis()
    private var slowWindows = 0

    fun accumulate(bytes: Long) {
        windowBytes += bytes
    }

    /** 窗口未满返回 null；满了就结算，连续慢窗口够数时返回该窗口。 */
    fun flushWindow(nowMs: Long = System.currentTimeMillis()): WindowSample? {
        val duration = nowMs - windowStartMs
        // A windowMs of zero or less is treated as 1 ms.
        if (duration < windowMs.coerceAtLeast(1L)) return null
        val bytes = windowBytes
        windowBytes = 0L
        windowStartMs = nowMs
        // When detection is off or a reset is requested, the window still closes, but the run of
        // slow windows starts over.
        if (!enabledProvider() || shouldResetCounter()) {
            slowWindows = 0
            return null
        }
        // For example, 50,000 bytes over 2,000 ms gives 25,000 bytes/s.
        val bps = bytes * 1000L / duration
        slowWindows = if (bps < minSpeedBpsProvider()) slowWindows + 1 else 0
        if (slowWindows < minWindowCountProvider().coerceAtLeast(1)) return null
        // The counter restarts after a sample is reported, so the next sample needs a full new run
        // of slow windows.
        slowWindows = 0
        return WindowSample(bytes, duration)
    }

    fun reset() {
        windowBytes = 0L
        windowStartMs = System.currentTimeMillis()
        slowWindows = 0
    }
}
