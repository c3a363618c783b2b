/*
 * Adapts the tracker to the detector interface for the factory. Each call forwards to one tracker
 * built from the same providers, with time taken from the system clock.
 */
package download

internal class SlidingAveragePartSlowSpeedDetector(
    periodSecProvider: () -> Int,
    minSpeedBpsProvider: () -> Long,
    enabledProvider: () -> Boolean,
    shouldResetCounter: () -> Boolean,
) : PartSlowSpeedDetector {

    private val tracker = PartDownloadSlowSpeedTracker(
        periodSecProvider = periodSecProvider,
        minSpeedBpsProvider = minSpeedBpsProvider,
        enabledProvider = enabledProvider,
        shouldResetCounter = shouldResetCounter,
    )

    override fun accumulate(bytes: Long): PartSlowSpeedDetectSample? = tracker.accumulate(bytes)

    override fun flush(): PartSlowSpeedDetectSample? = tracker.flush()

    override fun reset() = tracker.reset()
}
