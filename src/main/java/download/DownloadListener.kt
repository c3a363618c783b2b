/*
 * Per-task progress and state callbacks, each carrying the task key so one listener can tell tasks
 * apart.
 */
package download

/**
 * 单个下载任务的进度与状态回调（列表行按 key 注册到 DownloadEngine）。
 */
interface DownloadListener {
    fun onStateChanged(key: String, state: Int, downLabel: String?, isVip: Boolean)

    fun onProgressChanged(key: String, finished: Long, length: Long, speed: Long)
}
