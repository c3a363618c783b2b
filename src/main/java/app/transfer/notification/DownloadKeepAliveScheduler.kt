/*
 * Schedules or cancels one named periodic job that runs the download resume worker every 15
 * minutes, and only while the device has a network connection. Both calls use the same unique
 * name, so cancel removes exactly the job that enqueuePeriodic created.
 */
package app.transfer.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.log.LogUtil2
import com.ixvador.module_transfer.notification.DownloadResumeWorker
import java.util.concurrent.TimeUnit

/**
 * 以唯一名称注册每 15 分钟一次、需联网的 [DownloadResumeWorker] 周期任务（已存在时保留原任务）。
 */
object DownloadKeepAliveScheduler {
    private const val TAG = "DownloadKeepAlive"
    private const val UNIQUE_NAME = "ixvador_download_resume_periodic"

    fun enqueuePeriodic(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val periodic = PeriodicWorkRequestBuilder<DownloadResumeWorker>(15, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        try {
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniquePeriodicWork(
                    UNIQUE_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodic,
                )
            LogUtil2.e(TAG, "已 enqueueUniquePeriodicWork: $UNIQUE_NAME")
        } catch (e: Exception) {
            LogUtil2.e(TAG, "enqueuePeriodic failed: ${e.message}")
        }
    }

    fun cancel(context: Context) {
        try {
            WorkManager.getInstance(context.applicationContext).cancelUniqueWork(UNIQUE_NAME)
        } catch (e: Exception) {
            LogUtil2.e(TAG, "cancel failed: ${e.message}")
        }
    }
}
