/*
 * Estimates a part download's speed from per-second byte totals and decides when it has become
 * slow or recovered. Written bytes pile up in the current one-second tick; accumulate closes each
 * elapsed tick into a bucket, and flush closes a partial one. Each closed tick is pushed into a
 * window that is trimmed to the period length, then evaluated against the threshold. The slow flag
 * only switches once the window is full, and each switch clears the window. All four providers are
 * re-read on every evaluation.
 */
package download

/**
 * 分片下载“慢速检测”统计器：
 * - 用“滑动窗口时间（秒）”内的累计下载量来估算平均下载速度
 * - 当完整检测周期内平均速度低于阈值时进入慢速状态，恢复到阈值及以上时退出慢速状态
 *
 * 使用方式：
 * - 每次成功写入一段数据后调用 [accumulate]
 * - 返回的 [PartSlowSpeedDetectSample] 携带最近一秒的瞬时速度与当前是否处于慢速状态
 *
 * 线程模型：
 * - 非线程安全，仅适合在单线程回调路径中使用。
 */
internal class PartDownloadSlowSpeedTracker(
    private val periodSecProvider: () -> Int,
    private val minSpeedBpsProvider: () -> Long,
    private val enabledProvider: () -> Boolean,
    private val shouldResetCounter: () -> Boolean,
) {

    /**
     * 当前“1 秒 tick”累积字节数。
     */
    private var tickBytes: Long = 0L

    /**
     * 当前“1 秒 tick”起始时间戳（毫秒）。
     */
    private var tickStartMs: Long = System.currentTimeMillis()

    /**
     * 每秒累积字节数的滑动窗口队列，用于统计平均速率。
     */
    private val secondBuckets = ArrayDeque<Long>()

    /**
     * tick 周期（毫秒）。
     */
    private val tickMs = 1000L

    /**
     * 当前是否处于慢速状态。
     * 完整周期平均速度低于阈值时置为 true，恢复到阈值及以上时置为 false。
     */
    private var latchedSlow: Boolean = false

    /** 获取周期，下限 1 秒 */
    private fun periodSec(): Int =  periodSecProvider().coerceAtLeast(1)

    /**
     * 记录新写入的数据字节数。
     * @param bytes 本次成功写入的字节数。
     * @param nowMs 当前时间戳（毫秒），默认使用系统当前时间。
     * @return 本次调用中最后一个完成的 tick 的检测结果；没有完成的 tick 时返回 null。
     */
    fun accumulate(bytes: Long, nowMs: Long = System.currentTimeMillis()): PartSlowSpeedDetectSample? {
        tickBytes += bytes
        var sample: PartSlowSpeedDetectSample? = null
        // Bytes passed in are all credited to the first tick closed here. Example: 5000 bytes
        // arriving 3.2 s after tickStartMs gives buckets 5000, 0, 0, and only the last sample (0
        // bps) is returned.
        while (nowMs - tickStartMs >= tickMs) {
            val currentTickBytes = tickBytes
            tickBytes = 0L
            // With a 1000 ms tick this equals the tick's byte count, in bytes per second.
            val bps = (currentTickBytes * 1000L) / tickMs
            pushBucket(currentTickBytes)
            // Advancing by a fixed step, not to nowMs, keeps tick boundaries on whole seconds from
            // the last start.
            tickStartMs += tickMs
            sample = evaluate(bps)
        }
        return sample
    }

    /**
     * 将一个秒级桶追加到滑动窗口中，并裁剪到 [periodSec] 长度。
     * @param bytes 该秒累积的字节数。
     */
    private fun pushBucket(bytes: Long) {
        secondBuckets.addLast(bytes)
        // The period is read on every push, so a smaller period drops the oldest buckets at once.
        val keep = periodSec()
        while (secondBuckets.size > keep) {
            secondBuckets.removeFirst()
        }
    }

    /**
     * 基于当前窗口统计，判断是否进入或退出慢速状态。
     * @param instantBps 最近一秒（tick）的瞬时速度（bps）。
     * @return 瞬时速度与当前慢速状态。
     */
    private fun evaluate(instantBps: Long): PartSlowSpeedDetectSample {
        // Turning detection off or asking for a reset clears the slow flag but keeps the buckets.
        if (!enabledProvider.invoke() || shouldResetCounter.invoke()) {
            latchedSlow = false
            return PartSlowSpeedDetectSample(instantBps, false)
        }

        val windowSec = periodSec()
        val complete = secondBuckets.size >= windowSec

        // Example: period 3 with buckets 100, 200, 300 gives 3000 ms and 600 bytes, so avgBps is
        // 200. The floor of 1 avoids dividing by zero when the window is empty.
        val realWindowMs = (secondBuckets.size.coerceAtMost(windowSec) * tickMs).coerceAtLeast(1L)
        val totalBytes = secondBuckets.sum()

        val avgBps = (totalBytes * 1000L) / realWindowMs

        val minspeed = minSpeedBpsProvider.invoke()
        // A partial window never changes the state, so a new part needs a full period before it
        // can be marked slow.
        if (complete) {
            // 状态切换时重新开始统计周期
            if (!latchedSlow && avgBps < minspeed) {
                latchedSlow = true
                // Clearing also restarts the tick at the wall clock, which ends the catch-up loop
                // in accumulate.
                resetPeriodBuckets()
            } else if (latchedSlow && avgBps >= minspeed) {
                latchedSlow = false
                resetPeriodBuckets()
            }
        }

        return PartSlowSpeedDetectSample(instantBps, latchedSlow)
    }

    /**
     * 在任务结束时刷新最后一个不足 1 秒的 tick，保证尾段速度也纳入统计。
     * @param nowMs 当前时间戳（毫秒），默认使用系统当前时间。
     * @return 检测结果；没有未刷新的数据时返回 null。
     */
    fun flush(nowMs: Long = System.currentTimeMillis()): PartSlowSpeedDetectSample? {
        if (tickBytes <= 0L) return null
        // Uses the real elapsed time, at least 1 ms. Example: 300 bytes after 250 ms gives 1200
        // bps, yet the bucket still counts as a whole second in the average.
        val elapsed = (nowMs - tickStartMs).coerceAtLeast(1L)
        val bytes = tickBytes
        val bps = (bytes * 1000L) / elapsed
        pushBucket(bytes)
        tickBytes = 0L
        tickStartMs = nowMs
        return evaluate(bps)
    }

    /** 重置所有累积相关状态，包括当前 tick、滑动窗口与慢速状态。 */
    fun reset() {
        tickStartMs = System.currentTimeMillis()
        tickBytes = 0L
        secondBuckets.clear()
        latchedSlow = false
    }

    /**
     * 重置滑动窗口周期的时间戳和累积数据
     */
    private fun resetPeriodBuckets() {
        secondBuckets.clear()
        tickBytes = 0L
        tickStartMs = System.currentTimeMillis()
    }
}
