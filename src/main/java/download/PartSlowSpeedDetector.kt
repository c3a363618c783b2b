/*
 * Contract for per-part slow-speed detectors: feed bytes, flush the tail, reset.
 */
package download

internal interface PartSlowSpeedDetector {
    fun accumulate(bytes: Long): PartSlowSpeedDetectSample?
    fun flush(): PartSlowSpeedDetectSample?
    fun reset()
}
