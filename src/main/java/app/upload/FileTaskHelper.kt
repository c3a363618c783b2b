package app.upload

import com.ixvador.module_transfer.upload.UploadInfo
import java.io.File

/**
 * 上传任务的存储：新建任务（写库后交给 UploadManager 先算 MD5 再上传）、更新和删除记录，
 * 同时保持 UploadManager.infos 与数据库一致。
 */
object FileTaskHelper {

    private val manager: UploadManager
        get() = UploadManager.getInstance()

    /** Nothing to carry over on a fresh store; the records are read by UploadManager itself. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun update(uploadInfo: UploadInfo) {
        manager.provider.update(uploadInfo)
    }

    /** Removes the record with the id from the store and from the in-memory list. */
    @JvmStatic
    fun delete(id: String?) {
        if (id.isNullOrBlank()) return
        manager.provider.delete(id)
        manager.infos.removeAll { it.id == id }
    }

    /** Cancels (also on the server) and removes each of the uploads. */
    @JvmStatic
    fun delete(list: List<UploadInfo>) {
        ArrayList(list).forEach {
            it.isCancel = true
            manager.deleteUpload(it.id)
        }
    }

    @JvmStatic
    fun deleteAll() {
        ArrayList(manager.infos).forEach {
            if (it.isCompleted()) {
                delete(it.id)
            } else {
                it.isCancel = true
                manager.deleteUpload(it.id)
            }
        }
    }

    @JvmStatic
    fun deleteAllCompleteInfo() {
        ArrayList(manager.infos).filter { it.isCompleted() }.forEach { delete(it.id) }
    }

    /**
     * Adds one waiting upload per existing file into the folder, stores it and starts it (MD5
     * first). table names the list the task belongs to, e.g. "upload_file_fmp".
     */
    @JvmStatic
    fun addUploadTask(paths: List<String>?, folderId: String?, table: String?) {
        if (paths.isNullOrEmpty()) return
        val now = System.currentTimeMillis()
        for (path in paths) {
            val file = File(path)
            if (!file.isFile) continue
            val info = UploadInfo(
                id = "",
                taskId = now.toString() + "_" + path.hashCode(),
                type = table ?: "",
                path = path,
                name = file.name,
                size = file.length(),
                ext = file.extension,
                md5 = "",
                folderId = folderId ?: "0",
                status = 0,
                time = now.toString(),
                fileId = "",
                uploadType = "",
                chunkUrl = "",
                uploadPartSize = "",
                mergePartUrl = "",
                cancelUrl = "",
                progressUrl = "",
                uploaded = "",
                alwaysError = false,
                createTime = now,
                finishTime = 0L
            )
            val rowId = manager.provider.insert(info)
            if (rowId == -1L) continue
            val saved = manager.provider.query().firstOrNull { it.id == rowId.toString() } ?: continue
            manager.infos.add(saved)
            manager.startMd5Job(saved)
        }
    }

    /** The Java upload screens pass an extra empty argument between folder and list. */
    @JvmStatic
    fun addUploadTask(paths: List<String>?, folderId: String?, unused: String?, table: String?) =
        addUploadTask(paths, folderId, table)

    @JvmStatic
    fun uploadFiles(paths: List<String>?, folderId: String?, table: String?) = addUploadTask(paths, folderId, table)
}
