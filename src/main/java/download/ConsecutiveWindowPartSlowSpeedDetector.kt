/*
 * Adapts DownloadSlowSpeedTracker to the PartSlowSpeedDetector interface by forwarding every call
 * to one private tracker. Any window the tracker closes is turned into a PartSlowSpeedDetectSample
 * holding its total bytes and duration.
 */
package download

/**
 * 基于窗口速率 + 连续慢窗口判定的检测器实现。
 *
 * 状态持有：DownloadSlowSpeedTracker。
 */
internal class ConsecutiveWindowPartSlowSpeedDetector(
    windowMs: Long,
    minSpeedBpsProvider: () -> Long,
    minWindowCountProvider: () -> Int,
    enabledProvider: () -> Boolean,
    shouldResetCounter: () -> Boolean
) : PartSlowSpeedDetector {

    private val tracker = DownloadSlowSpeedTracker(
        windowMs = windowMs,
        minSpeedBpsProvider = minSpeedBpsProvider,
        minWindowCountProvider = minWindowCountProvider,
        enabledProvider = enabledProvider,
        shouldResetCounter = shouldResetCounter
    )

    override fun accumulate(bytes: Long): PartSlowSpeedDetectSample? {
        tracker.accumulate(bytes)
        // Bytes are added first, then a flush is tried, so a sample comes back only when
        // flushWindow yields a finished window; otherwise the result is null.
        return tracker.flushWindow()?.toDetectSample()
    }

    override fun flush(): PartSlowSpeedDetectSample? =
        tracker.flushWindow()?.toDetectSample()

    override fun reset() {
        tracker.reset()
    }

    private fun DownloadSlowSpeedTracker.WindowSample.toDetectSample(): PartSlowSpeedDetectSample =
        PartSlowSpeedDetectSample(totalBytes, durationMs)
}
