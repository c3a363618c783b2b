/*
 * Single callback, fired once a batch deletion of download records has finished.
 */
package download

/** 批量删除下载记录后的回调。 */
interface IDelAllCallback {
    fun onCompleted()
}
