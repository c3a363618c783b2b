/*
 * One process-wide list of old-style tasks, guarded by the instance lock. getTasks hands out a
 * copy, so callers can iterate while setTasks replaces the contents, and passing null just empties
 * the list.
 */
package app.upload.old

/**
 * 旧版上传列表的任务表（内存中），页面从保存的记录恢复后放在这里。
 */
class UploadTaskManager private constructor() {
    private val tasks: MutableList<TransferTask> = ArrayList()

    @Synchronized
    fun getTasks(): List<TransferTask> = ArrayList(tasks)

    @Synchronized
    fun setTasks(list: List<TransferTask>?) {
        tasks.clear()
        if (list != null) tasks.addAll(list)
    }

    companion object {
        private val INSTANCE = UploadTaskManager()

        @JvmStatic
        fun getInstance(): UploadTaskManager = INSTANCE
    }
}
