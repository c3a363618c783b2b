/*
 * Uploads run on the job's thread in this order: run, then createUploadTask only when no task id
 * and part URL are stored yet, then uploadChunks, which asks for the server's progress and sends
 * each missing part through uploadChunk and put, then mergeChunk. post is the shared gate; it
 * fails the job and returns null on any error, so callers only stop. The call field holds the
 * current blocking request so uploadPause can cancel it. uploadInfo is persisted after the task is
 * created and after every part.
 */
package app.upload

import app.log.LogUtil2
import app.network2.NetworkConstant
import app.util.JsonUtils
import com.blankj.utilcode.util.EncryptUtils
import com.ixvador.UserManager
import com.ixvador.event.bean.ErrorBean
import com.ixvador.module_transfer.bean.UploadLinkBean
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.network.api.FmpNetworkApi
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Locale

/**
 * 应用通道的直传：disk-service/file/getDirectUploadLink 建任务（参数明文），查进度后一片一片地
 * 取签名地址（upload_part_url），把分片读进内存 PUT 到签名地址，传完后 merge_part_url 合并。
 */
class UploadAppJob(uploadInfo: UploadInfo) : UploadJobs(uploadInfo) {

    /**
     * Shown for transport errors and for a part whose retries are used up.
     */
    private val networkMsg = "当前网络环境不稳定，请检查网络环境或尝试刷新"
    /**
     * Counts retries after the first attempt, so each part gets up to four PUT attempts.
     */
    private val maxChunkRetry = 3

    /** 正在进行的请求，暂停时取消。 */
    @Volatile
    private var call: Call? = null
    /**
     * Bytes counted since speedWindowStartTime. Together the two fields yield uploadSpeed about
     * once a second.
     */
    private var speedWindowBytes = 0L
    private var speedWindowStartTime = 0L
    /**
     * Time of the last progress notice from addWritten, used to throttle notices.
     */
    private var lastProgressTime = 0L

    override fun run() {
        if (stopped || uploadInfo.isCancel) {
            // A job that is stopped or cancelled before it runs only leaves the queue and reports
            // no status.
            UploadManager.instance.jobQueue.remove(this)
            return
        }
        try {
            val file = File(uploadInfo.filePath ?: "")
            if (!file.isFile) {
                uploadFail(true, true, "文件不存在")
                return
            }
            this.file = file
            // 10240 * 1024 = 10,485,760 bytes (10 MiB) when blockSize is missing, unparsable or
            // not positive. createUploadTask may replace it with the server's part_size.
            chunkSize = uploadInfo.blockSize?.toLongOrNull()?.takeIf { it > 0 } ?: (10240 * 1024L)
            // A stored task id and part URL mean a resumed job, which skips task creation and goes
            // straight to the progress query.
            if (uploadInfo.taskId.isNullOrBlank() || uploadInfo.uploadPartUrl.isNullOrBlank()) {
                if (!createUploadTask()) return
            }
            uploadChunks(file)
        } catch (e: Exception) {
            e.printStackTrace()
            // Also catches JSON parse errors, chunk read errors and an interrupted retry sleep.
            // When stopped is already set, no failure is reported.
            if (!stopped) uploadFail(false, true, networkMsg)
        }
    }

    /** 建上传任务；秒传（file_id > 0）时直接完成。返回 true 表示要继续传分片。 */
    private fun createUploadTask(): Boolean {
        val body = FormBody.Builder()
            .add("folderid", uploadInfo.folderId ?: "0")
            .add("hash", uploadInfo.hash ?: "")
            .add("filename", uploadInfo.fileName ?: "")
            .add("totalSize", uploadInfo.size.toString())
            .build()
        // post has already failed the job when it returns null, so this only stops.
        val data = post(FmpNetworkApi.instance.mBaseUrl + "disk-service/file/getDirectUploadLink", body) ?: return false
        val link = JsonUtils.fromJson(data.toString(), UploadLinkBean::class.java)
        if (link == null || link.task_id.isNullOrBlank() || link.upload_part_url.isNullOrBlank()) {
            uploadFail(true, true, "上传任务创建失败")
            return false
        }
        uploadInfo.taskId = link.task_id
        uploadInfo.fileId = link.file_id
        uploadInfo.uploadPartUrl = link.upload_part_url
        uploadInfo.mergePartUrl = link.merge_part_url
        uploadInfo.cancelUrl = link.cancel_url
        uploadInfo.progressUrl = link.progress_url
        // A positive part_size from the server replaces the local chunk size and is stored with
        // the task.
        data.optString("part_size").toLongOrNull()?.takeIf { it > 0 }?.let {
            uploadInfo.uploadPartSize = it.toString()
            chunkSize = it
        }
        // A new task has no parts yet, so any earlier local progress is dropped.
        uploadInfo.uploaded = ""
        // A positive file_id means the server already has the content, so no parts or merge are
        // needed.
        if ((link.file_id?.toLongOrNull() ?: 0L) > 0L) {
            uploadSuccess()
            return false
        }
        // Persisted before any part is sent, so a later run finds the task id and part URL and
        // resumes.
        UploadManager.instance.uploadDao.update(uploadInfo)
        return true
    }

    private fun uploadChunks(file: File) {
        // 服务端记录的已传分片为准（没有进度地址时用本地记录）
        var uploaded = uploadInfo.uploaded ?: ""
        if (!uploadInfo.progressUrl.isNullOrBlank()) {
            val body = FormBody.Builder().add("task_id", uploadInfo.taskId!!).build()
            val data = post(uploadInfo.progressUrl!!, body) ?: return
            // The server may report the whole file as done, in which case the job completes
            // without sending any part.
            if ("1" == data.optString("is_complete")) {
                uploadSuccess()
                return
            }
            uploaded = data.optString("uploaded")
        }
        // Parses "1,3," into {1, 3}. The empty piece after the trailing comma and any non-number
        // are dropped, and the set removes duplicates.
        val done = uploaded.split(",").mapNotNull { it.toIntOrNull() }.toSortedSet()
        // Ceiling division: a 25 MiB file in 10 MiB parts gives (26,214,400 + 10,485,759) /
        // 10,485,760 = 3 parts. An empty file gives 0, so the loop is skipped and the job goes
        // straight to merge.
        totalChunks = ((file.length() + chunkSize - 1) / chunkSize).toInt()
        uploadedCount = done.size
        // Rebuilds the byte count from part numbers. For example, parts 1 and 3 of that file give
        // 10,485,760 + 5,242,880 bytes.
        uploadedBytes = done.sumOf { chunkLength(file, it) }
        uploadInfo.uploaded = done.joinToString("") { "$it," }
        // A stop during the progress request ends the job here, before any state or progress
        // update.
        if (stopped) return
        updateState(2)
        notifyProgress()
        for (chunkNum in 1..totalChunks) {
            if (done.contains(chunkNum)) continue
            currentChunk = chunkNum
            // On false, the job has already failed or stopped. Parts sent so far stay recorded for
            // the next run.
            if (!uploadChunk(file, chunkNum)) return
            done.add(chunkNum)
            uploadedCount = done.size
            uploadedBytes += chunkLength(file, chunkNum)
            // The finished part now counts in uploadedBytes, so the in-flight counter restarts at
            // zero to avoid counting its bytes twice.
            uploadingBytes = 0L
            uploadInfo.uploaded = done.joinToString("") { "$it," }
            // Saved after every part so that, when there is no progress URL, a later run skips it.
            UploadManager.instance.uploadDao.update(uploadInfo)
            notifyProgress()
        }
        mergeChunk()
    }

    /** 一个分片：取签名地址后 PUT，失败重试 maxChunkRetry 次。返回 false 表示任务已结束（失败或暂停）。 */
    private fun uploadChunk(file: File, chunkNum: Int): Boolean {
        // The whole part is held in memory (up to chunkSize bytes) and reused on every retry, so
        // its MD5 is computed once.
        val bytes = readChunk(file, chunkNum)
        val md5 = EncryptUtils.encryptMD5ToString(bytes).lowercase(Locale.getDefault())
        var retry = 0
        while (!stopped) {
            // A fresh signed URL is requested on every attempt.
            val signBody = FormBody.Builder()
                .add("task_id", uploadInfo.taskId!!)
                .add("part_number", "$chunkNum")
                .add("m", md5)
                .build()
            val data = post(uploadInfo.uploadPartUrl!!, signBody) ?: return false
            val signUrl = data.optString("sign_url")
            // Discards the bytes counted by a failed attempt, so progress does not run ahead on a
            // retry.
            uploadingBytes = 0L
            val ok = signUrl.isNotBlank() && try {
                put(signUrl, bytes)
            } catch (e: IOException) {
                // An IOException after a stop is taken as coming from the cancelled call and ends
                // the part quietly. Otherwise it counts as a failed attempt.
                if (stopped) return false
                false
            }
            if (ok) return true
            LogUtil2.e(TAG, "part $chunkNum failed, retry $retry")
            // retry is checked before it grows. Failures 1 to 3 lead to sleeps of 300, 600 and 900
            // ms, and the fourth failure fails the job.
            if (retry++ >= maxChunkRetry) {
                uploadFail(false, true, networkMsg)
                return false
            }
            Thread.sleep(retry * 300L)
        }
        // Reached when stopped is set between attempts.
        return false
    }

    private fun put(url: String, bytes: ByteArray): Boolean {
        val body = ProgressRequestBody(bytes, object : ProgressRequestBody.ProgressListener {
            override fun onProgress(writeCount: Long, uploadLength: Long) {
                addWritten(writeCount)
            }

            override fun onChunkFinish(writeCount: Long, uploadLength: Long) {
                addWritten(writeCount)
            }
        })
        val request = Request.Builder().url(url).put(body).build()
        val c = UploadManager.instance.okHttpClient.newCall(request)
        // Stored so uploadPause can cancel this blocking call.
        call = c
        // Only an exact 200 counts as success; any other status, other 2xx codes included, is a
        // failed attempt.
        c.execute().use { response ->
            return response.code == 200
        }
    }

    /** 进度回调给的是距上次回调新写出的字节数。 */
    private fun addWritten(delta: Long) {
        // Callbacks that arrive after a stop, and zero-length writes, are ignored.
        if (stopped || delta <= 0L) return
        uploadingBytes += delta
        val now = System.currentTimeMillis()
        if (speedWindowStartTime == 0L) speedWindowStartTime = now
        speedWindowBytes += delta
        if (now - speedWindowStartTime >= 1000L) {
            // Bytes per second over the window. For example, 3,000,000 bytes in 1,500 ms give
            // 3,000,000 × 1000 / 1500 = 2,000,000 B/s.
            uploadSpeed = speedWindowBytes * 1000L / (now - speedWindowStartTime)
            speedWindowBytes = 0L
            speedWindowStartTime = now
        }
        // Allows at most one notice per 300 ms. lastProgressTime starts at 0, so the first write
        // always notifies.
        if (now - lastProgressTime >= 300L) {
            lastProgressTime = now
            notifyProgress()
        }
    }

    private fun mergeChunk() {
        if (stopped) return
        if (uploadInfo.mergePartUrl.isNullOrBlank()) {
            uploadFail(true, true, "文件合成失败")
            return
        }
        val body = FormBody.Builder().add("task_id", uploadInfo.taskId!!).build()
        val data = post(uploadInfo.mergePartUrl!!, body) ?: return
        // When present, the merge response's file_id replaces the one from task creation.
        data.optString("file_id").takeIf { it.isNotBlank() }?.let { uploadInfo.fileId = it }
        uploadSuccess()
    }

    /**
     * 表单 POST，回 status 为 1 时返回 data（没有时为空对象）；否则按状态提示并把任务置为失败，返回 null。
     */
    private fun post(url: String, body: FormBody): JSONObject? {
        // Synchronous call on the job's thread, kept in call so a pause can cancel it. The
        // exception this raises in execute then goes to run's catch.
        val c = UploadManager.instance.okHttpClient.newCall(Request.Builder().url(url).post(body).build())
        call = c
        c.execute().use { response ->
            val text = response.body?.string()
            // A non-2xx reply or an empty body fails the job unless the job was stopped.
            if (!response.isSuccessful || text.isNullOrBlank()) {
                if (!stopped) uploadFail(false, true, networkMsg)
                return null
            }
            // Text that is not JSON throws JSONException, which run's catch handles.
            val root = JSONObject(text)
            // status may be a number or a numeric string. A missing or non-numeric status becomes
            // 0 and takes the generic failure branch.
            val status = root.optString("status").toIntOrNull() ?: 0
            val msg = root.optString("msg")
            if (status == 1) {
                // Success without a data object still returns non-null, so callers can tell it
                // apart from failure.
                return root.optJSONObject("data") ?: JSONObject()
            }
            // Both named codes also post to the shared event view model before failing with
            // default arguments.
            when (status) {
                NetworkConstant.ERROR_500001 -> {
                    UserManager.eventViewModel().postErrorStatus(status, msg)
                    uploadFail()
                }
                NetworkConstant.ERROR_40001 -> {
                    UserManager.eventViewModel().getmShowErrorDialog().postValue(ErrorBean(status, msg))
                    uploadFail()
                }
                else -> uploadFail(status == 10011, true, msg)
            }
            return null
        }
    }

    private fun chunkLength(file: File, chunkNum: Int): Long {
        val offset = (chunkNum - 1L) * chunkSize
        // Clamped at 0, so a part number past the end of the file adds no bytes; for example, part
        // 4 of the 3-part file above gives 0.
        return minOf(chunkSize, file.length() - offset).coerceAtLeast(0L)
    }

    private fun readChunk(file: File, chunkNum: Int): ByteArray {
        // Sized to the exact part length, so the short last part reads only the bytes that exist.
        // readFully throws if the file has shrunk since.
        val bytes = ByteArray(chunkLength(file, chunkNum).toInt())
        RandomAccessFile(file, "r").use { raf ->
            raf.seek((chunkNum - 1L) * chunkSize)
            raf.readFully(bytes)
        }
        return bytes
    }

    override fun uploadPause() {
        super.uploadPause()
        // Cancels the in-flight request after the parent class's pause handling.
        call?.cancel()
    }
}
