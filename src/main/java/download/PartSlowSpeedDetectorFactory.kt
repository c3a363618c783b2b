/*
 * Builds a slow-speed detector of the kind chosen by the shared mode, passing the caller's
 * providers through.
 */
package download

internal object PartSlowSpeedDetectorFactory {
    /**
     * Global and mutable; each create reads it, so a change affects later detectors but not
     * existing ones.
     */
    var mode: PartSlowSpeedDetectMode = PartSlowSpeedDetectMode.SLIDING_AVERAGE

    fun create(
        minSpeedBpsProvider: () -> Long,
        periodSecProvider: () -> Int,
        windowMs: Long,
        enabledProvider: () -> Boolean,
        shouldResetCounter: () -> Boolean,
    ): PartSlowSpeedDetector {
        return when (mode) {
            // windowMs is used only here, and periodSecProvider is passed on as the minimum window
            // count.
            PartSlowSpeedDetectMode.CONSECUTIVE_WINDOWS -> {
                ConsecutiveWindowPartSlowSpeedDetector(
                    windowMs = windowMs,
                    minSpeedBpsProvider = minSpeedBpsProvider,
                    minWindowCountProvider = periodSecProvider,
                    enabledProvider = enabledProvider,
                    shouldResetCounter = shouldResetCounter,
                )
            }
            PartSlowSpeedDetectMode.SLIDING_AVERAGE -> {
                SlidingAveragePartSlowSpeedDetector(
                    periodSecProvider = periodSecProvider,
                    minSpeedBpsProvider = minSpeedBpsProvider,
                    enabledProvider = enabledProvider,
                    shouldResetCounter = shouldResetCounter,
                )
            }
        }
    }
}
