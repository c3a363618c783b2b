/*
 * Integer status codes stored in each upload row's status column; the values skip numbers, so
 * compare against these constants.
 */
package app.upload

object UploadState {

    // 任务初始状态
    const val STATUS_INIT = 1

    // 任务等待中
    const val STATUS_WAITING = 2

    // 任务空闲（已暂停的任务）
    const val STATUS_PAUSE = 4

    // 任务正在运行
    const val STATUS_UPLOADING = 5

    // 上传完成
    const val STATUS_COMPLETED = 6
    // 错误状态(这里比较简单不区分具体错误，这里统一用这个)
    const val STATUS_ERROR = 10

}
