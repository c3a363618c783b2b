package download

/**
 * 一次慢速检测的结果：最近的速度（字节/秒）与是否处于慢速状态。
 */
internal data class PartSlowSpeedDetectSample(val instantBps: Long, val isSlow: Boolean) {
    /** 连续慢窗口判定给出的样本：窗口字节数与时长，已判定为慢速。 */
    constructor(totalBytes: Long, durationMs: Long) : this(totalBytes * 1000L / durationMs.coerceAtLeast(1L), true)
}
