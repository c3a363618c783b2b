/*
 * Posts one system notification per transfer task on a low-importance channel, which is created on
 * first use on Android O and later. notify maps the task status to a text. A running task gets an
 * ongoing notification with a percent bar, and a completed one is removed when tapped. A tap opens
 * MainActivity with an extra that asks for the transfer screen. Notification ids come from
 * NotificationIdGenerator, keyed by task id, and cancel and cancelAll release those mappings.
 */
package com.ixvador.module_transfer.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.transfer.notification.NotificationIdGenerator
import app.transfer.notification.TransferStatus
import com.blankj.utilcode.util.Utils
import com.ixvador.R
import com.ixvador.activity.main.MainActivity

/**
 * 传输任务的系统通知：每个任务一条，按状态显示进度/暂停/失败/完成。点开进入传输列表。
 */
object TransferNotificationManager {
    private const val CHANNEL_ID = "transfer"

    /**
     * Uses the application context, so this object never holds on to an activity.
     */
    private val context: Context get() = Utils.getApp()

    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            // Checked first, so the channel is created once and later calls find it already
            // present.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "传输", NotificationManager.IMPORTANCE_LOW))
            }
        }
    }

    /**
     * Both helpers notify with a copy that has its status forced, so the caller's instance is left
     * unchanged.
     */
    fun notifyWaiting(task: TransferTaskInfo) = notify(task.copy(status = TransferStatus.WAITING))

    fun notifyPaused(task: TransferTaskInfo) = notify(task.copy(status = TransferStatus.PAUSED))

    /** 按任务状态发出或更新通知。 */
    fun notify(task: TransferTaskInfo) {
        // Blank ids are ignored because the id is the key for the notification number.
        if (task.id.isBlank()) return
        // A SecurityException, such as the one raised without notification permission, silently
        // drops this notification.
        try {
            ensureChannel()
            val text = when (task.status) {
                TransferStatus.WAITING -> "等待中"
                TransferStatus.RUNNING -> "下载中"
                TransferStatus.PAUSED -> "已暂停"
                TransferStatus.FAILED -> "下载失败"
                TransferStatus.COMPLETED -> "下载完成"
            }
            val intent = Intent(context, MainActivity::class.java)
                .putExtra("extra_open_main_transfer", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 with the same intent means every task's notification shares one
            // PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notify_download)
                .setContentTitle(task.taskName)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
                .setOngoing(task.status == TransferStatus.RUNNING)
                .setAutoCancel(task.status == TransferStatus.COMPLETED)
            // The totalSize guard prevents division by zero. Tasks from the second
            // TransferTaskInfo.create factory have a total size of 0 and so get no bar.
            if (task.status == TransferStatus.RUNNING && task.totalSize > 0) {
                // The percent is computed in Long before narrowing, e.g. 45 of 180 gives 4500 /
                // 180 = 25. Multiplying in Long avoids Int overflow for large sizes.
                builder.setProgress(100, (task.downloadedSize * 100 / task.totalSize).toInt(), false)
            }
            NotificationManagerCompat.from(context).notify(NotificationIdGenerator.getNotificationId(task.id), builder.build())
        } catch (e: SecurityException) {
            // 没有通知权限时不显示
        }
    }

    fun cancel(taskId: String) {
        // An unknown task id has no mapping, so nothing is cancelled.
        val id = NotificationIdGenerator.removeNotificationId(taskId) ?: return
        NotificationManagerCompat.from(context).cancel(id)
    }

    fun cancelAll() {
        val manager = NotificationManagerCompat.from(context)
        for (id in NotificationIdGenerator.getAllActiveNotificationIds()) manager.cancel(id)
        // Mappings are cleared after the cancels, so no id is left pointing at a removed
        // notification.
        NotificationIdGenerator.clearAllMappings()
    }
}
