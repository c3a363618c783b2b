/*
 * Records, for each task id, the monotonic time its download notification was removed. For 60
 * seconds afterwards it reports that stale notifications for that task should be suppressed.
 */
package app.transfer.notification

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/**
 * 记录下载通知被移除的 taskId 及移除时间，用于判断是否压制陈旧的下载通知。
 */
internal object TransferDownloadNotificationRemovalTracker {

    /** 标记后在此时长内压制陈旧下载通知，超时后清除标记。 */
    private const val SUPPRESS_ELAPSED_MS = 60_000L

    private val removedAt = ConcurrentHashMap<String, Long>()

    fun markRemoved(taskId: String) {
        if (taskId.isBlank()) return
        removedAt[taskId] = SystemClock.elapsedRealtime()
    }

    /** 清除该任务的移除标记。 */
    fun clearRemovalMark(taskId: String) {
        if (taskId.isBlank()) return
        removedAt.remove(taskId)
    }

    fun shouldSuppressStaleDownloadNotification(taskId: String): Boolean {
        val t = removedAt[taskId] ?: return false
        // Example: a mark made at 10,000 ms and checked at 70,001 ms gives 60,001 > 60,000, so the
        // mark is dropped and false is returned. Checked at exactly 70,000 ms, it still
        // suppresses.
        if (SystemClock.elapsedRealtime() - t > SUPPRESS_ELAPSED_MS) {
            removedAt.remove(taskId)
            return false
        }
        return true
    }

    fun clear() {
        removedAt.clear()
    }
}
