/*
 * Feeds each progress delta to the slow-speed detector under the lock and passes any sample it
 * returns to the job.
 */
package download

private class ProgressDeltaHandler(
    private val lock: Any,
    private val detector: PartSlowSpeedDetector,
    private val job: DownloadJob,
) : (Long) -> Unit {
    override fun invoke(delta: Long) {
        synchronized(lock) {
            val sample = detector.accumulate(delta)
            if (sample != null) job.handleSlowSample(sample)
        }
    }
}
