/*
 * Keeps the latest snapshot for each task id in a concurrent map and passes every change to
 * TransferNotificationManager. Tasks with a blank id are ignored. complete removes the task from
 * the map but still posts its final state, and clearAll empties the map and cancels every
 * notification. initialize only empties the map.
 */
package com.ixvador.module_transfer.notification

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * 通知栏显示中的传输任务（按 id），变化时交给 TransferNotificationManager 更新通知。
 */
object TransferTaskStore {
    private val tasks = ConcurrentHashMap<String, TransferTaskInfo>()

    fun initialize(context: Context) {
        tasks.clear()
    }

    fun upsert(task: TransferTaskInfo) {
        if (task.id.isBlank()) return
        tasks[task.id] = task
        TransferNotificationManager.notify(task)
    }

    fun show(task: TransferTaskInfo) = upsert(task)

    fun complete(task: TransferTaskInfo) {
        if (task.id.isBlank()) return
        tasks.remove(task.id)
        TransferNotificationManager.notify(task)
    }

    fun clearAll() {
        tasks.clear()
        TransferNotificationManager.cancelAll()
    }
}
