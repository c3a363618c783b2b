package app.upload.old

/**
 * 4.0 以前的上传记录，只用于首次升级时由 UploadProvider.insertOldData 移入新表。
 */
class OldUploadInfo(
    var taskId: String? = null,
    var type: String? = null,
    var path: String? = null,
    var name: String? = null,
    var size: Long = 0L,
    var ext: String? = null,
    var md5: String? = null,
    var folderId: String? = null,
    var status: Int = 0,
    var time: String? = null,
    var fileId: String? = null,
    var uploadType: String? = null,
    var chunkUrl: String? = null,
    var uploadPartSize: String? = null,
    var mergePartUrl: String? = null,
    var cancelUrl: String? = null,
    var progressUrl: String? = null,
    var alwaysError: Boolean = false,
)
