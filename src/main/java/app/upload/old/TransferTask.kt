/*
 * Holds one task of the older upload list. Every field is a nullable text field, except the int
 * codes state, status, source, isUpload and origin, which default to 0; sizes, progress and speed
 * are kept as text. Equality ignores most fields and matches on the task id, the id, or the local
 * path in the same folder; hashCode is constant to stay consistent with that. The nested Builder
 * fills one instance through paired setters and hands that same instance back from build().
 */
package app.upload.old

/**
 * 旧版上传列表中的一个上传任务；同一个文件（任务 id 或本地路径相同）算同一个任务。
 */
class TransferTask {
    var bucket: String? = null
    var createTime: String? = null
    var errorMessage: String? = null
    var errorMsg: String? = null
    var ext: String? = null
    var fileId: String? = null
    var fileMd5: String? = null
    var fileName: String? = null
    var filePath: String? = null
    /**
     * Size is text like the part counts, progress and speed fields below, so a reader has to parse
     * it.
     */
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

    /**
     * Two tasks are equal when they share a non-empty taskId, or a non-empty id, or a non-empty
     * filePath with the same folderId; two null folderIds count as the same. For example, two
     * tasks with taskId "a" and different paths are equal. Two tasks with null taskId and id and
     * the same path, but folders "1" and "2", are not. A null or non-TransferTask argument gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TransferTask) return false
        // && binds tighter than ||, so this reads as (taskId check) || (id check). A null or empty
        // value on this side never matches, even when the other task's value is also empty.
        val sameId = !taskId.isNullOrEmpty() && taskId == other.taskId || !id.isNullOrEmpty() && id == other.id
        // The folderId comparison is ==, which is null-safe equals in Kotlin. So the same file
        // uploaded into two folders gives two distinct tasks.
        return sameId || (!filePath.isNullOrEmpty() && filePath == other.filePath && folderId == other.folderId)
    }

    // 相等可由任务 id、id 或本地路径中任一项决定，因此哈希值不能依赖其中任何单个字段
    override fun hashCode(): Int = 0

    /**
     * Each field has two setters, setX and x. Both write the same field and return the builder, so
     * the two styles can be chained in any mix, and a later call for a field overwrites an earlier
     * one.
     */
    class Builder {
        /**
         * The builder creates this one task when it is constructed and never makes another.
         */
        private val task = TransferTask()

        fun setBucket(value: String?) = apply { task.bucket = value }

        fun bucket(value: String?) = apply { task.bucket = value }

        fun setCreateTime(value: String?) = apply { task.createTime = value }

        fun createTime(value: String?) = apply { task.createTime = value }

        fun setErrorMessage(value: String?) = apply { task.errorMessage = value }

        fun errorMessage(value: String?) = apply { task.errorMessage = value }

        fun setErrorMsg(value: String?) = apply { task.errorMsg = value }

        fun errorMsg(value: String?) = apply { task.errorMsg = value }

        fun setExt(value: String?) = apply { task.ext = value }

        fun ext(value: String?) = apply { task.ext = value }

        fun setFileId(value: String?) = apply { task.fileId = value }

        fun fileId(value: String?) = apply { task.fileId = value }

        fun setFileMd5(value: String?) = apply { task.fileMd5 = value }

        fun fileMd5(value: String?) = apply { task.fileMd5 = value }

        fun setFileName(value: String?) = apply { task.fileName = value }

        fun fileName(value: String?) = apply { task.fileName = value }

        fun setFilePath(value: String?) = apply { task.filePath = value }

        fun filePath(value: String?) = apply { task.filePath = value }

        fun setFileSize(value: String?) = apply { task.fileSize = value }

        fun fileSize(value: String?) = apply { task.fileSize = value }

        fun setFileSuffix(value: String?) = apply { task.fileSuffix = value }

        fun fileSuffix(value: String?) = apply { task.fileSuffix = value }

        fun setFolderId(value: String?) = apply { task.folderId = value }

        fun folderId(value: String?) = apply { task.folderId = value }

        fun setFolderName(value: String?) = apply { task.folderName = value }

        fun folderName(value: String?) = apply { task.folderName = value }

        fun setIconUrl(value: String?) = apply { task.iconUrl = value }

        fun iconUrl(value: String?) = apply { task.iconUrl = value }

        fun setId(value: String?) = apply { task.id = value }

        fun id(value: String?) = apply { task.id = value }

        fun setMd5(value: String?) = apply { task.md5 = value }

        fun md5(value: String?) = apply { task.md5 = value }

        fun setMimeType(value: String?) = apply { task.mimeType = value }

        fun mimeType(value: String?) = apply { task.mimeType = value }

        fun setObjectKey(value: String?) = apply { task.objectKey = value }

        fun objectKey(value: String?) = apply { task.objectKey = value }

        fun setPartCount(value: String?) = apply { task.partCount = value }

        fun partCount(value: String?) = apply { task.partCount = value }

        fun setPartIndex(value: String?) = apply { task.partIndex = value }

        fun partIndex(value: String?) = apply { task.partIndex = value }

        fun setPartNumber(value: String?) = apply { task.partNumber = value }

        fun partNumber(value: String?) = apply { task.partNumber = value }

        fun setPartSize(value: String?) = apply { task.partSize = value }

        fun partSize(value: String?) = apply { task.partSize = value }

        fun setProgress(value: String?) = apply { task.progress = value }

        fun progress(value: String?) = apply { task.progress = value }

        fun setRecordId(value: String?) = apply { task.recordId = value }

        fun recordId(value: String?) = apply { task.recordId = value }

        fun setSavePath(value: String?) = apply { task.savePath = value }

        fun savePath(value: String?) = apply { task.savePath = value }

        fun setSpeed(value: String?) = apply { task.speed = value }

        fun speed(value: String?) = apply { task.speed = value }

        fun setTaskId(value: String?) = apply { task.taskId = value }

        fun taskId(value: String?) = apply { task.taskId = value }

        fun setToken(value: String?) = apply { task.token = value }

        fun token(value: String?) = apply { task.token = value }

        fun setTotalSize(value: String?) = apply { task.totalSize = value }

        fun totalSize(value: String?) = apply { task.totalSize = value }

        fun setUpdateTime(value: String?) = apply { task.updateTime = value }

        fun updateTime(value: String?) = apply { task.updateTime = value }

        fun setUploadId(value: String?) = apply { task.uploadId = value }

        fun uploadId(value: String?) = apply { task.uploadId = value }

        fun setUploadToken(value: String?) = apply { task.uploadToken = value }

        fun uploadToken(value: String?) = apply { task.uploadToken = value }

        fun setUploadUrl(value: String?) = apply { task.uploadUrl = value }

        fun uploadUrl(value: String?) = apply { task.uploadUrl = value }

        fun setUploadedSize(value: String?) = apply { task.uploadedSize = value }

        fun uploadedSize(value: String?) = apply { task.uploadedSize = value }

        fun setUserId(value: String?) = apply { task.userId = value }

        fun userId(value: String?) = apply { task.userId = value }

        fun setType(value: String?) = apply { task.type = value }

        fun type(value: String?) = apply { task.type = value }

        fun setState(value: Int) = apply { task.state = value }

        fun state(value: Int) = apply { task.state = value }

        fun setStatus(value: Int) = apply { task.status = value }

        fun status(value: Int) = apply { task.status = value }

        fun setSource(value: Int) = apply { task.source = value }

        fun source(value: Int) = apply { task.source = value }

        fun setIsUpload(value: Int) = apply { task.isUpload = value }

        fun isUpload(value: Int) = apply { task.isUpload = value }

        fun setOrigin(value: Int) = apply { task.origin = value }

        fun origin(value: Int) = apply { task.origin = value }

        /**
         * Returns the builder's own instance, not a copy. Setters called on the builder after
         * build() still change the returned task, and calling build() twice gives the same object.
         */
        fun build(): TransferTask = task
    }
}
