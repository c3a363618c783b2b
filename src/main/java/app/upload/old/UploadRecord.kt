/*
 * Plain record with the same fields as TransferTask, read back as one element of the saved list.
 * Text fields stay null and int codes stay 0 when absent. It defines no equality of its own, so
 * two records compare by identity.
 */
package app.upload.old

/**
 * 旧版上传列表里保存的一条上传记录（以 JSON 列表存于 "fmpNewUpload"），用于恢复成上传任务。
 */
class UploadRecord {
    var bucket: String? = null
    var createTime: String? = null
    var errorMessage: String? = null
    var errorMsg: String? = null
    var ext: String? = null
    var fileId: String? = null
    var fileMd5: String? = null
    var fileName: String? = null
    var filePath: String? = null
    var fileSize: String? = null
    var fileSuffix: String? = null
    var folderId: String? = null
    var folderName: String? = null
    var iconUrl: String? = null
    var id: String? = null
    var md5: String? = null
    var mimeType: String? = null
    var objectKey: String? = null
    var partCount: String? = null
    var partIndex: String? = null
    var partNumber: String? = null
    var partSize: String? = null
    /**
     * Progress, sizes, counts and speed are held as text, so a reader has to parse them.
     */
    var progress: String? = null
    var recordId: String? = null
    var savePath: String? = null
    var speed: String? = null
    var taskId: String? = null
    var token: String? = null
    var totalSize: String? = null
    var type: String? = null
    var updateTime: String? = null
    var uploadId: String? = null
    var uploadToken: String? = null
    var uploadUrl: String? = null
    var uploadedSize: String? = null
    var userId: String? = null
    var state: Int = 0
    var status: Int = 0
    var source: Int = 0
    var isUpload: Int = 0
    var origin: Int = 0
}
