/*
 * Background work that asks the download engine to restart downloads once the network is ready. A
 * missing engine counts as success, so the work is not repeated. Any exception returns retry, so
 * WorkManager runs the work again later.
 */
package com.ixvador.module_transfer.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.log.LogUtil2
import download.AppDatabase

class DownloadResumeWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    companion object {
        private const val TAG = "DownloadResumeWorker"
    }

    override fun doWork(): Result {
        return try {
            val downloadEngine = AppDatabase.getInstance().getDownloadEngine()
            if (downloadEngine == null) {
                LogUtil2.e(TAG, "DownloadEngine 为空，跳过 autoStart")
                return Result.success()
            }

            downloadEngine.scheduleAutoStartWhenNetworkReady()
            LogUtil2.e(TAG, "DownloadResumeWorker 已触发 scheduleAutoStartWhenNetworkReady")
            Result.success()
        } catch (e: Exception) {
            LogUtil2.e(TAG, "DownloadResumeWorker 异常: ${e.message}")
            Result.retry()
        }
    }
}
