/*
 * Holds integer codes 0 to 5 for download states, where 0 stands for all states rather than a
 * single one.
 */
package download

object DownloadState {
    /** 全部 0 */
    const val STATE_ALL = 0

    /** 等待下载 1 */
    const val STATE_WAITING = 1

    /** 下载失败 2 */
    const val STATE_FAILED = 2

    /** 下载暂停 3 */
    const val STATE_PAUSED = 3

    /** 下载中 4 */
    const val STATE_RUNNING = 4

    /** 下载完成 5 */
    const val STATE_FINISHED = 5
}
