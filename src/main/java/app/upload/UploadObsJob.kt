/*
 * Uploads one file as numbered parts to per-part signed URLs, then asks the server to merge them.
 * The job either creates a new task, whose request parameters are AES-encrypted under a fresh key
 * that is itself RSA-encrypted, or resumes a known task by querying its progress. After that, a
 * fixed number of slots each claim the next pending part number from a shared atomic counter. Each
 * slot fetches a signed URL on its own thread and sends the byte range with a PUT on the executor.
 * Finished part numbers go into a concurrent set that is saved to the DAO at a throttled rate, and
 * the merge is sent once the set's size equals the part count. Every request chain captures a
 * session id that run and uploadPause replace, so results from an older session are dropped.
 */
package app.upload

import android.text.TextUtils
import com.ixvador.UserManager
import com.ixvador.event.bean.ErrorBean
import com.ixvador.module_transfer.bean.UploadChunkBean
import com.ixvador.module_transfer.bean.UploadLinkBean
import com.ixvador.module_transfer.bean.UploadProgressBean
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.network.api.FmpNetworkApi
import app.crypto.AesUtils
import app.network2.NetworkConstant
import app.crypto.RsaUtils
import app.log.LogUtil2
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.max
import kotlin.math.min
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import app.util.FileUtil as FileUtil2
import app.util.JsonUtils

class UploadObsJob(uploadInfo: UploadInfo) : UploadJobs(uploadInfo) {
    // 记录每个线程累计已写入的字节数
    private val bytesWrittenMap: ConcurrentMap<Int, Long> = ConcurrentHashMap()
    /**
     * Bytes sent so far of the part each slot is sending now. Their sum becomes uploadingBytes, so
     * a slot must be reset to 0 whenever its part finishes or fails.
     */
    private val threadProgressMap: ConcurrentMap<Int, Long> = ConcurrentHashMap()
    /**
     * Serializes the step of marking a part done and comparing the count with totalChunks. When
     * two slots finish the last two parts together, only the second to take the lock sees the full
     * count, so the merge is sent once.
     */
    private val chunkFinishLock: ReentrantLock by lazy { ReentrantLock() }
    /**
     * The next 1-based part number to claim. It keeps growing past totalChunks, and
     * getNextPendingChunk returns null once it does.
     */
    private val nextChunkIndex = AtomicInteger(1)
    /**
     * Part numbers known to be on the server, both restored from uploadInfo.uploaded and added as
     * PUTs succeed. Its size drives uploadedCount.
     */
    private val uploadedChunkSet: ConcurrentHashMap.KeySetView<Int, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * Parts marked since the last DAO write. A non-forced persist writes once this reaches 3.
     */
    private var uploadDirtyCount: Int = 0
    private var lastPersistUploadTime = 0L
    /**
     * Keeps onProgress notifications to at most one per 300 ms across all slots.
     */
    private var lastProgressUiUpdateTime = 0L
    /**
     * Retries allowed per part after the first attempt. retryCount is carried from the signed-URL
     * step into the PUT step, so a part gets at most 4 attempts in all.
     */
    private val maxChunkRetry = 3
    /**
     * In-flight signed-URL requests keyed by part number, kept so uploadPause can cancel them.
     */
    private var callMap: ConcurrentMap<Int, Call> = ConcurrentHashMap()
    /**
     * In-flight PUT calls keyed "session-part-slot". Cancellation in onProgress, the catch-all
     * handler and uploadPause goes through this map.
     */
    private var uploadUrlMap: ConcurrentMap<String, Call> = ConcurrentHashMap()
    /**
     * Total length of the parts in uploadedChunkSet. It is added to uploadingBytes in
     * calculateUploadedSize and restored as uploadedBytes on pause.
     */
    private var finishedUploadedBytes = 0L
    /**
     * The speed window accumulates deltas from every slot until at least one second has passed.
     */
    private var speedWindowBytes = 0L
    private var speedWindowStartTime = 0L
    /**
     * Source of session ids. Both run and uploadPause take a new value, which makes every id
     * captured earlier stale.
     */
    private val sessionCounter = AtomicLong(0L)

    /**
     * Volatile, so executor threads comparing their captured id see a new value written by run or
     * uploadPause on another thread.
     */
    @Volatile
    private var activeSessionId = 0L
    override fun run() {
        // The new session is taken first, so callbacks left from an earlier run or pause stop as
        // soon as they check isSessionValid.
        activeSessionId = sessionCounter.incrementAndGet()
        // 判断是否在等待队列中取消上传
        if (uploadInfo.isCancel) {
            // A job cancelled while still queued only removes itself and never touches the
            // network.
            UploadManager.instance.jobQueue.remove(this)
            return
        }

        file = File(uploadInfo.filePath!!)
        val userInfo = UserManager.eventViewModel().getUserInfo().value
        // Slot count comes from the user's direct-upload part limit and falls back to 1 when no
        // user info is loaded.
        threadCount = userInfo?.getDirectUploadMaxPart() ?: 1
        // Both maps are seeded with every slot index, because onProgress returns without counting
        // when its slot key is missing.
        for (index in 0 until threadCount) {
            bytesWrittenMap[index] = 0L
            threadProgressMap[index] = 0L
        }
        // The default part size is 10240 * 1024 = 10,485,760 bytes when the stored task has no
        // block size.
        chunkSize = uploadInfo.blockSize?.toLong() ?: (10240 * 1024L)
        // Both a task id and a part URL are needed to resume. If either is missing, a fresh task
        // is requested, which overwrites the stored URLs.
        if (uploadInfo.taskId.isNullOrBlank() || uploadInfo.uploadPartUrl.isNullOrBlank()) {
            //创建上传任务
            createUploadTask()
        } else {
            //进度查询
            checkUploadProgress()
        }
    }

    @Throws(Exception::class)
    private fun createUploadTask() {
        val url = FmpNetworkApi.instance.mBaseUrl + "disk-service/file/getDirectUploadLink"
        val params = HashMap<String?, String?>()
        params["folderid"] = uploadInfo.folderId ?: ""
        params["type"] = "1"
        params["hash"] = uploadInfo.hash ?: ""
        params["filename"] = uploadInfo.fileName ?: ""
        params["totalSize"] = uploadInfo.totalSize.toString()

        var aesKey = AesUtils.generateKey()
        if (null == aesKey) {
            aesKey = "ABCDEF"
        }
        // The JSON of params is AES-encrypted with aesKey and sent as the "jt" form field.
        val jt = AesUtils.encrypt(aesKey, JsonUtils.toJson(params))

        val publicKey =
            """
            MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp
            YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw
            +xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo
            9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi
            FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R
            WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz
            tQIDAQAB
    """
        // The AES key is RSA-encrypted with the embedded public key and sent as "sn", so the
        // server can recover it and read jt.
        val sn =
            RsaUtils.encryptData(publicKey, aesKey)
        val connectEntity = FormBody.Builder()
            .add("jt", jt ?: "")
            .add("sn", sn).build()
        val request = Request.Builder().url(url).post(connectEntity).build()
        val call = UploadManager.instance.okHttpClient.newCall(request)
        // A synchronous call on the caller's thread. use closes the response on every path,
        // including the early returns below.
        call.execute().use { response ->
            if (response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    val str = body.string()
                    val root = JSONObject(str)
                    val status = root.optString("status")
                    val msg = root.optString("msg")
                    if (1 == status.toInt()) {
                        val jsonObject = root.optJSONObject("data")
                        if (jsonObject != null) {
                            val ak = jsonObject.optString("ak")
                            // The plain shape is taken when either ak or ed is empty. Only when
                            // both are present is the encrypted payload decoded.
                            if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(jsonObject.optString("ed"))) {
                                val fileId = jsonObject.optString("file_id")
                                val taskId = jsonObject.optString("task_id")
                                val uploadPartUrl = jsonObject.optString("upload_part_url")
                                val mergePartUrl = jsonObject.optString("merge_part_url")
                                val cancelUrl = jsonObject.optString("cancel_url")
                                val progressUrl = jsonObject.optString("progress_url")
                                if (uploadPartUrl.isNullOrBlank() || taskId.isNullOrBlank()) {
                                    uploadFail(true, true, msg)
                                    return
                                }
                                // A positive file_id ends the task as a success without sending
                                // any part. A missing or non-numeric one counts as none.
                                if ((fileId.toLongOrNull() ?: 0L) > 0L) {
                                    uploadInfo.taskId = taskId
                                    uploadInfo.fileId = fileId
                                    uploadSuccess()
                                } else {
                                    uploadInfo.uploadPartUrl = uploadPartUrl
                                    uploadInfo.taskId = taskId
                                    uploadInfo.fileId = fileId
                                    uploadInfo.mergePartUrl = mergePartUrl
                                    uploadInfo.cancelUrl = cancelUrl
                                    uploadInfo.progressUrl = progressUrl
                                    checkUploadProgress()
                                }
                            } else {
                                // ak is decrypted with the private key to get the AES key for ed.
                                val sk =
                                    RsaUtils.decryptByPrivateKey(
                                        ak,
                                        "YOUR_RSA_PRIVATE_KEY"
                                    )
                                val decryptUploadLink = AesUtils.decrypt(
                                    sk,
                                    jsonObject.optString("ed"),
                                )
                                if (decryptUploadLink.isNullOrBlank()) {
                                    uploadFail(true, true, msg)
                                    return
                                }
                                val uploadLinkBean =
                                    JsonUtils.fromJson(decryptUploadLink, UploadLinkBean::class.java)
                                // A null bean leaves fileId as "", which toLongOrNull turns into
                                // no file id. The null task id and part URL then fail the check
                                // below.
                                val fileId = uploadLinkBean?.file_id ?: ""
                                val taskId = uploadLinkBean?.task_id
                                val uploadPartUrl = uploadLinkBean?.upload_part_url
                                val mergePartUrl = uploadLinkBean?.merge_part_url
                                val cancelUrl = uploadLinkBean?.cancel_url
                                val progressUrl = uploadLinkBean?.progress_url
                                if (uploadPartUrl.isNullOrBlank() || taskId.isNullOrBlank()) {
                                    uploadFail(true, true, msg)
                                    return
                                }
                                if ((fileId.toLongOrNull() ?: 0L) > 0L) {
                                    uploadInfo.taskId = taskId
                                    uploadInfo.fileId = fileId
                                    uploadSuccess()
                                } else {
                                    uploadInfo.uploadPartUrl = uploadPartUrl
                                    uploadInfo.taskId = taskId
                                    uploadInfo.fileId = fileId
                                    uploadInfo.mergePartUrl = mergePartUrl
                                    uploadInfo.cancelUrl = cancelUrl
                                    uploadInfo.progressUrl = progressUrl
                                    checkUploadProgress()
                                }
                            }
                        } else {
                            uploadFail(true, true, msg)
                        }
                    } else if (NetworkConstant.ERROR_500001 == status.toInt()) {
                        UserManager.eventViewModel().postErrorStatus(status.toInt(), msg)
                        uploadFail()
                    } else if (NetworkConstant.ERROR_40001 == status.toInt()) {
                        UserManager.eventViewModel().getmShowErrorDialog().value =
                            ErrorBean(status.toInt(), msg)
                        uploadFail()
                    } else {
                        uploadFail(true, true, msg)
                    }
                }
            } else {
                // A non-2xx HTTP reply fails with uploadFail(false, true, ...), unlike the
                // status-based failures above.
                LogUtil2.e(
                    TAG,
                    "NetworkConstant.NETWORK_ERROR 111111111111",
                )
                uploadFail(false, true, "当前网络环境不稳定，请检查网络环境或尝试刷新")
            }
        }
    }

    @Throws(Exception::class)
    private fun checkUploadProgress() {
        if (uploadInfo.progressUrl.isNullOrBlank()) {
            uploadFail(true, true, "进度查询失败")
            return
        }
        val connectEntity = FormBody.Builder()
            .add("task_id", uploadInfo.taskId!!)
            .build()
        val request = Request.Builder().url(uploadInfo.progressUrl!!).post(connectEntity).build()
        val call = UploadManager.instance.okHttpClient.newCall(request)
        call.execute().use { response ->
            if (response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    val str = body.string()
                    val root = JSONObject(str)
                    val status = root.optString("status")
                    val msg = root.optString("msg")
                    if (1 == status.toInt()) {
                        val jsonObject = root.optJSONObject("data")
                        if (jsonObject != null) {
                            val uploadProgressBean =
                                JsonUtils.fromJson(
                                    jsonObject.toString(),
                                    UploadProgressBean::class.java,
                                )
                            if (uploadProgressBean != null) {
                                if ("1" == uploadProgressBean.is_complete()) {
                                    uploadSuccess()
                                } else if ("0" == uploadProgressBean.is_complete()) {
                                    // Ceiling division. A 25 MiB file with 10 MiB parts gives 2
                                    // whole parts plus a remainder, so 3. An empty file gives 0,
                                    // which max raises to 1.
                                    val parts = if (file!!.length() % chunkSize == 0L) {
                                        (file!!.length() / chunkSize).toInt()
                                    } else {
                                        (file!!.length() / chunkSize).toInt() + 1
                                    }
                                    totalChunks = max(parts, 1)
                                    // uploaded is stored with a trailing comma, so "1,2," splits
                                    // into "1", "2" and "", and the empty piece is dropped.
                                    val uploadArray = uploadInfo.uploaded?.split(",")
                                        ?.filter { it.isNotEmpty() }
                                        ?.toTypedArray()
                                    // A saved list already as long as the part count fails the job
                                    // instead of sending the merge.
                                    if (uploadArray != null && uploadArray.size >= totalChunks) {
                                        LogUtil2.e(
                                            TAG,
                                            "NetworkConstant.NETWORK_ERROR 3333333333333333"
                                        )
                                        uploadFail(true, true, "当前网络环境不稳定，请检查网络环境或尝试刷新")
                                    } else {
                                        // The restored set must be filled before allocationThread
                                        // runs, because getNextPendingChunk skips the numbers in
                                        // it.
                                        initUploadedChunkSet(uploadArray)
                                        // Starts numbering at part 1 and launches the first round
                                        // of slots. Their signed-URL requests run one after
                                        // another on this thread before it waits.
                                        allocationThread(1, 0, false)
                                        // isWaiting is set while holding waitLock, and wait
                                        // releases that monitor while blocked, so a notifier using
                                        // the same monitor sees the flag.
                                        synchronized(waitLock) {
                                            isWaiting = true
                                            (waitLock as Object).wait()
                                        }
                                        isWaiting = false
                                        // A cancel that wakes the wait also takes the job off the
                                        // manager's queue.
                                        if (uploadInfo.isCancel){
                                            UploadManager.instance.jobQueue.remove(this)
                                        }
                                    }
                                }
                            } else {
                                LogUtil2.e(
                                    TAG,
                                    "NetworkConstant.NETWORK_ERROR 4444444444444"
                                )
                                uploadFail(false, true, "当前网络环境不稳定，请检查网络环境或尝试刷新")
                            }
                        } else {
                            LogUtil2.e(
                                TAG,
                                "NetworkConstant.NETWORK_ERROR 5555555555555"
                            )
                            uploadFail(false, true, "当前网络环境不稳定，请检查网络环境或尝试刷新")
                        }
                    } else {
                        // Status 10011 fails with uploadFail(true, true, msg) and returns. The two
                        // reported error codes, and any other status, end in uploadFail(false,
                        // true, msg).
                        if (NetworkConstant.ERROR_500001 == status.toInt()) {
                            UserManager.eventViewModel().postErrorStatus(status.toInt(), msg)
                        } else if (NetworkConstant.ERROR_40001 == status.toInt()) {
                            UserManager.eventViewModel().getmShowErrorDialog().value =
                                ErrorBean(status.toInt(), msg)
                        } else if (10011 == status.toInt()) {
                            uploadFail(true, true, msg)
                            return
                        }
                        uploadFail(false, true, msg)
                    }
                }
            } else {
                // A non-2xx reply that arrives after a cancel or pause is ignored, so no failure
                // is reported.
                if ((uploadInfo.isCancel || uploadInfo.isPause)) {
                    return
                }
                LogUtil2.e(
                    TAG,
                    "NetworkConstant.NETWORK_ERROR 22222222222"
                )
                uploadFail(false, true, "当前网络环境不稳定，请检查网络环境或尝试刷新")
            }
        }
    }

    /**
     * With isContinue, only the given slot claims its next part. Otherwise the counter restarts at
     * chunkNum, at least 1, and min(threadCount, totalChunks) slots start, so 4 slots and 2 parts
     * start only slots 0 and 1.
     */
    private fun allocationThread(chunkNum: Int, threadIndex: Int, isContinue: Boolean) {
        if (isContinue) {
            // This runs the next signed-URL request on the current thread, which is the executor
            // thread of the PUT that just finished.
            scheduleNextChunk(threadIndex)
            return
        }
        nextChunkIndex.set(max(1, chunkNum))
        val initialThreads = min(threadCount, totalChunks)
        for (index in 0 until initialThreads) {
            scheduleNextChunk(index)
        }
    }

    /**
     * Claims one pending part for a slot and requests its signed URL synchronously. The session id
     * is read before claiming, so a pause during the request makes the result stale. currentChunk
     * ends up holding the most recently claimed part.
     */
    private fun scheduleNextChunk(threadIndex: Int) {
        if (uploadInfo.isCancel || uploadInfo.isPause || uploadInfo.isError) return
        val sessionId = activeSessionId
        val nextChunk = getNextPendingChunk() ?: return
        currentChunk = nextChunk
        getChunkUploadUrl(nextChunk, threadIndex, 0, sessionId)
    }

    /**
     * getAndIncrement hands each number to only one caller, even with several slots asking at
     * once. With 5 parts, the set {2,3} and the counter at 1, successive calls return 1, 4, 5 and
     * then null.
     */
    private fun getNextPendingChunk(): Int? {
        while (true) {
            val nextChunk = nextChunkIndex.getAndIncrement()
            if (nextChunk > totalChunks) {
                return null
            }
            if (!uploadedChunkSet.contains(nextChunk)) {
                return nextChunk
            }
        }
    }

    /**
     * Rebuilds the set from the saved strings, dropping entries that are not numbers or not
     * positive. It then recomputes the finished bytes and rewrites uploadInfo.uploaded in its
     * sorted form. totalChunks must already be set, since getChunkLength uses it.
     */
    private fun initUploadedChunkSet(uploadArray: Array<String>?) {
        uploadedChunkSet.clear()
        uploadedArray = uploadArray ?: emptyArray()
        uploadedChunkSet.addAll(
            uploadedArray
                .mapNotNull { it?.toIntOrNull() }
                .filter { it > 0 },
        )
        uploadedCount = uploadedChunkSet.size
        finishedUploadedBytes =
            uploadedChunkSet.sumOf { chunkNum ->
                getChunkLength(chunkNum)
            }
        uploadInfo.uploaded = buildUploadedChunkString()
        uploadedBytes = finishedUploadedBytes
    }

    /**
     * Every part below totalChunks is a full chunkSize. The last one is whatever remains: with 25
     * MiB and 10 MiB parts, part 3 starts at 20 MiB and is 5 MiB long. Without a file, chunkSize
     * is assumed.
     */
    private fun getChunkLength(chunkNum: Int): Long {
        val file = file ?: return chunkSize
        if (chunkNum < totalChunks) {
            return chunkSize
        }
        val offset = (chunkNum - 1L) * chunkSize
        return maxOf(file.length() - offset, 0L)
    }

    /**
     * Asks the part URL endpoint for a signed URL for one part, sending the task id, the 1-based
     * part number and the MD5 of that part's bytes. An empty string is sent when no MD5 is
     * returned. It runs on the caller's thread and hands a valid sign_url to chunkUpload with the
     * same retryCount. A missing URL, missing data or an unlisted status goes through
     * retryChunkUpload. The two reported error codes fail the job.
     */
    private fun getChunkUploadUrl(
        chunkNum: Int,
        threadIndex: Int,
        retryCount: Int = 0,
        sessionId: Long = activeSessionId,
    ) {
        if (!isSessionValid(sessionId) || uploadInfo.isCancel || uploadInfo.isPause || uploadInfo.isError) {
            return
        }
        // The part index passed to the MD5 helper is zero-based, so part 1 hashes the bytes from
        // offset 0.
        val md5 = FileUtil2.getFilePartMD5String(file, chunkSize.toInt(), chunkNum - 1)
        val md5Str = md5 ?: ""
        val connectEntity = FormBody.Builder()
            .add("task_id", uploadInfo.taskId!!)
            .add("part_number", "$chunkNum")
            .add("m", md5Str)
            .build()
        val request = Request.Builder().url(uploadInfo.uploadPartUrl!!).post(connectEntity).build()
        val call = UploadManager.instance.okHttpClient.newCall(request)
        // Registered before executing, so uploadPause can cancel a request that is still waiting
        // for its reply.
        callMap[chunkNum] = call
        val response = try {
            call.execute()
        } catch (e: IOException) {
            callMap.remove(chunkNum)
            if (!isSessionValid(sessionId) || uploadInfo.isCancel || uploadInfo.isPause) {
                return
            }
            throw e
        }
        // The reply belongs to an older session, so it is closed and nothing is scheduled from it.
        if (!isSessionValid(sessionId)) {
            response.close()
            callMap.remove(chunkNum)
            return
        }
        response.use { res ->
            if (res.isSuccessful) {
                val body = res.body
                if (body != null && isSessionValid(sessionId)) {
                    val str = body.string()
                    val root = JSONObject(str)
                    val status = root.optString("status")
                    val msg = root.optString("msg")
                    if (1 == status.toInt()) {
                        val jsonObject = root.optJSONObject("data")
                        if (jsonObject != null) {
                            val uploadChunkBean =
                                JsonUtils.fromJson(
                                    jsonObject.toString(),
                                    UploadChunkBean::class.java,
                                )
                            if (!uploadChunkBean?.sign_url.isNullOrBlank()) {
                                chunkUpload(uploadChunkBean?.sign_url!!, chunkNum, threadIndex, retryCount, sessionId)
                            } else {
                                LogUtil2.e(
                                    TAG,
                                    "NetworkConstant.NETWORK_ERROR 77777777777777777"
                                )
                                retryChunkUpload(
                                    chunkNum,
                                    threadIndex,
                                    retryCount,
                                    "当前网络环境不稳定，请检查网络环境或尝试刷新",
                                    sessionId,
                                )
                            }
                        } else {
                            LogUtil2.e(
                                TAG,
                                "NetworkConstant.NETWORK_ERROR 88888888888888"
                            )
                            retryChunkUpload(
                                chunkNum,
                                threadIndex,
                                retryCount,
                                "当前网络环境不稳定，请检查网络环境或尝试刷新",
                                sessionId,
                            )
                        }
                    } else if (NetworkConstant.ERROR_500001 == status.toInt()) {
                        UserManager.eventViewModel().postErrorStatus(status.toInt(), msg)
                        uploadFail(false, true, msg)
                    } else if (NetworkConstant.ERROR_40001 == status.toInt()) {
                        UserManager.eventViewModel().getmShowErrorDialog().value =
                            ErrorBean(status.toInt(), msg)
                        uploadFail(false, true, msg)
                    } else {
                        retryChunkUpload(chunkNum, threadIndex, retryCount, msg, sessionId)
                    }
                }
                callMap.remove(chunkNum)
            } else {
                callMap.remove(chunkNum)
                if (uploadInfo.isCancel || uploadInfo.isPause || !isSessionValid(sessionId)) {
                    return
                }
                LogUtil2.e(
                    TAG,
                    "NetworkConstant.NETWORK_ERROR 66666666666666"
                )
                retryChunkUpload(
                    chunkNum,
                    threadIndex,
                    retryCount,
                    "当前网络环境不稳定，请检查网络环境或尝试刷新",
                    sessionId,
                )
            }
        }
    }

    /**
     * Sends one part's bytes with a PUT on the executor and returns at once. On success it marks
     * the part, then either sends the merge or claims this slot's next part on the same executor
     * thread. Failures reset the slot's in-flight bytes and go through retryChunkUpload, which
     * starts again from the signed-URL step. A PUT is sent only while uploadInfo.isUploading
     * holds.
     */
    private fun chunkUpload(
        chunkUrl: String,
        chunkNum: Int,
        threadIndex: Int,
        retryCount: Int,
        sessionId: Long = activeSessionId,
    ) {
        if (executor.isShutdown) {
            return
        }
        executor.execute {
            try {
                if (!isSessionValid(sessionId)) {
                    return@execute
                }
                // A part that another path has already finished is not sent again. The slot moves
                // on to the next pending number under lock.
                if (uploadedChunkSet.contains(chunkNum)) {
                    // 该分片已上传，直接为当前线程分配下一个分片
                    lock.lock()
                    try {
                        allocationThread(0, threadIndex, true)
                    } finally {
                        lock.unlock()
                    }
                    return@execute
                }
                if (uploadInfo.isWait) {
                    updateState(2)
                }
                if (uploadInfo.isUploading) {
                    // Part 3 of a 25 MiB file with 10 MiB parts starts at offset 20 MiB and sends
                    // min(10 MiB, 5 MiB) = 5 MiB.
                    val offset = (chunkNum - 1L) * chunkSize
                    // 传blockSize的长度大小，最后一块的长度为(file.length()-offset)
                    val contentLength = min(chunkSize, file!!.length() - offset)
                    // Clears the slot's in-flight count before the new part's first callback, so
                    // the first delta is measured from 0.
                    threadProgressMap[threadIndex] = 0L
                    val rb = ProgressRequestBody(
                        file!!,
                        offset,
                        contentLength,
                        object : ProgressRequestBody.ProgressListener {

                            // totalContentWritten is the running total for this part. On a live
                            // session the difference from the last seen total is added to the
                            // slot: going from 3 MB to 4 MB adds 1 MB, and a value lower than
                            // before adds nothing. On a stale, paused or cancelled session it
                            // zeroes all progress and speed state and cancels every PUT call,
                            // including this one.
                            override fun onProgress(totalContentWritten: Long, contentLength: Long) {
                                if (!isSessionValid(sessionId) || uploadInfo.isCancel || uploadInfo.isPause) {
                                    // Clears indexes 0 until map size, which matches the keys
                                    // seeded in run.
                                    for (i in 0 until bytesWrittenMap.size) {
                                        bytesWrittenMap[i] = 0L
                                    }
                                    for (i in 0 until threadProgressMap.size) {
                                        threadProgressMap[i] = 0L
                                    }
                                    uploadingBytes = 0L
                                    speedWindowBytes = 0L
                                    speedWindowStartTime = 0L
                                    resetSpeed()
                                    uploadUrlMap.values.forEach {
                                        it.cancel()
                                    }
                                    uploadUrlMap.clear()
                                } else {
                                    val lastWritten = bytesWrittenMap[threadIndex] ?: return
                                    val previousThreadWritten = threadProgressMap[threadIndex] ?: return
                                    val deltaWritten = max(totalContentWritten - previousThreadWritten, 0L)
                                    threadProgressMap[threadIndex] = totalContentWritten
                                    bytesWrittenMap[threadIndex] = lastWritten + deltaWritten
                                    // The in-flight total is the sum over all slots, so two slots
                                    // at 2 MB and 3 MB show 5 MB on top of the finished parts.
                                    uploadingBytes = threadProgressMap.values.sum()
                                    val now = System.currentTimeMillis()
                                    if (now - lastProgressUiUpdateTime >= 300L) {
                                        notifyProgress()
                                        lastProgressUiUpdateTime = now
                                    }
                                    updateUploadSpeed(deltaWritten)
                                }
                            }

                            override fun onChunkFinish(
                                totalContentWritten: Long,
                                contentLength: Long,
                            ) {
                            }
                        },
                    )
                    val url = chunkUrl
                    LogUtil2.e(TAG, "url:$url")
                    val request = Request
                        .Builder()
                        .url(url)
                        .put(rb)
                        .build()
                    val call = UploadManager.instance.okHttpClient.newCall(request)

                    // The session id in the key keeps a newer session's call for the same part and
                    // slot from replacing this entry.
                    val callKey = "$sessionId-$chunkNum-$threadIndex"
                    uploadUrlMap[callKey] = call

                    try {
                        call.execute().use { response ->
                            if (!isSessionValid(sessionId)) {
                                uploadUrlMap.remove(callKey)
                                return@execute
                            }
                            if (response.isSuccessful) {
                                if (response.body != null) {
                                    // Only HTTP 200 counts as stored. Any other 2xx code is
                                    // retried.
                                    if (response.code == 200) {
                                        chunkFinishLock.lock()
                                        try {
                                            if (isSessionValid(sessionId)) {
                                                markChunkUploaded(chunkNum)
                                                clearThreadProgress(threadIndex, false)
                                                notifyProgress()
                                                LogUtil2.e(
                                                    TAG,
                                                    "uploadInfo.uploaded:" + uploadInfo.uploaded,
                                                )
                                                // This slot finished the last pending part, so the
                                                // list is written without throttling and the merge
                                                // request runs on this executor thread while the
                                                // lock is still held.
                                                if (uploadedCount == totalChunks) {
                                                    persistUploadedChunks(true)
                                                    mergeChunk()
                                                } else {
                                                    allocationThread(0, threadIndex, true)
                                                }
                                            }
                                        } finally {
                                            chunkFinishLock.unlock()
                                        }
                                    } else {
                                        LogUtil2.e(
                                            TAG,
                                            "NetworkConstant.NETWORK_ERROR 10100101010101010",
                                        )
                                        // Refreshing shows the displayed size falling back by this
                                        // slot's unsent bytes before the retry starts.
                                        clearThreadProgress(threadIndex, true)
                                        retryChunkUpload(
                                            chunkNum,
                                            threadIndex,
                                            retryCount,
                                            "当前网络环境不稳定，请检查网络环境或尝试刷新",
                                            sessionId,
                                        )
                                    }
                                } else {
                                    LogUtil2.e(
                                        TAG,
                                        "NetworkConstant.NETWORK_ERROR 1101100110110110110110110",
                                    )
                                    clearThreadProgress(threadIndex, true)
                                    retryChunkUpload(
                                        chunkNum,
                                        threadIndex,
                                        retryCount,
                                        "当前网络环境不稳定，请检查网络环境或尝试刷新",
                                        sessionId,
                                    )
                                }
                                uploadUrlMap.remove(callKey)
                            } else {
                                uploadUrlMap.remove(callKey)
                                clearThreadProgress(threadIndex, true)
                                LogUtil2.e(
                                    TAG,
                                    "NetworkConstant.NETWORK_ERROR 999999999999",
                                )
                                retryChunkUpload(
                                    chunkNum,
                                    threadIndex,
                                    retryCount,
                                    "当前网络环境不稳定，请检查网络环境或尝试刷新",
                                    sessionId,
                                )
                            }
                        }

                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A cancelled call, or an error whose message contains "Canceled", comes
                        // from a pause or cancel and is only logged. Other network errors retry
                        // the part.
                        if (!call.isCanceled() && e.message?.contains("Canceled") != true) {
                            LogUtil2.e(TAG,"NetworkConstant.NETWORK_ERROR 121212121212121212")
                            uploadUrlMap.remove(callKey)
                            clearThreadProgress(threadIndex, true)
                            retryChunkUpload(chunkNum, threadIndex, retryCount, "当前网络环境不稳定，请检查网络环境或尝试刷新", sessionId)
                        } else {
                            LogUtil2.e(TAG,"请求已被取消，可以忽略这个异常")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil2.e(
                    TAG,
                    "NetworkConstant.NETWORK_ERROR 1313131313131313",
                )
                uploadFail(
                    false,
                    true,
                    "当前网络环境不稳定，请检查网络环境或尝试刷新",
                )
                uploadingBytes = 0L
                uploadUrlMap.values.forEach {
                    it.cancel()
                }
                uploadUrlMap.clear()
            }
        }
    }

    /**
     * 合并分片
     */
    @Throws(Exception::class)
    private fun mergeChunk() {
        // Posts the task id to mergePartUrl. Status 1 forces the part list to be saved and calls
        // uploadSuccess, while any other status or a non-2xx reply fails the job. A missing merge
        // URL fails before any request is made.
        if (uploadInfo.mergePartUrl.isNullOrBlank()) {
            uploadFail(true, true, "文件合成失败")
            return
        }
        val startTime = System.currentTimeMillis()
            val connectEntity = FormBody.Builder()
                .add("task_id", uploadInfo.taskId!!)
                .build()
            val request =
                Request
                    .Builder()
                    .url(uploadInfo.mergePartUrl!!)
                    .post(connectEntity).build()
            val call = UploadManager.instance.okHttpClient.newCall(request)
        call.execute().use { response ->
            if (response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    // Logs the merge round trip in seconds, for example 2500 ms logs 2.5.
                    LogUtil2.e(TAG, "耗时：" + (System.currentTimeMillis() - startTime) / 1000.0)
                    val str = body.string()
                    val root = JSONObject(str)
                    val status = root.optString("status")
                    val msg = root.optString("msg")
                    if (1 == status.toInt()) {
                        persistUploadedChunks(true)
                        uploadSuccess()
                    } else {
                        if (NetworkConstant.ERROR_500001 == status.toInt()) {
                            UserManager.eventViewModel().postErrorStatus(status.toInt(), msg)
                        } else if (NetworkConstant.ERROR_40001 == status.toInt()) {
                            UserManager.eventViewModel().getmShowErrorDialog().value =
                                ErrorBean(status.toInt(), msg)
                        }
                        uploadFail(false, true, msg)
                    }
                }
            } else {
                LogUtil2.e(
                    TAG,
                    "NetworkConstant.NETWORK_ERROR 141414141414144141414",
                )
                uploadFail(false, true, "当前网络环境不稳定，请检查网络环境或尝试刷新")
            }
        }
    }

    /**
     * Adds deltas from all slots into one window and publishes a speed once the window spans at
     * least one second. 3,000,000 bytes over 1,500 ms gives 3,000,000 * 1000 / 1500 = 2,000,000
     * bytes per second, and the window then restarts. Locking on this keeps concurrent slots from
     * losing bytes in the window.
     */
    private fun updateUploadSpeed(deltaBytes: Long) {
        if (deltaBytes <= 0L) return
        val now = System.currentTimeMillis()
        synchronized(this) {
            if (speedWindowStartTime == 0L) {
                speedWindowStartTime = now
            }
            speedWindowBytes += deltaBytes
            val duration = now - speedWindowStartTime
            if (duration >= 1000L) {
                val speed = max(speedWindowBytes * 1000L / duration, 0L)
                uploadSpeed = speed
                speedWindowBytes = 0L
                speedWindowStartTime = now
                notifyProgress()
            }
        }
    }

    private fun markChunkUploaded(chunkNum: Int) {
        // add returns false for a part already in the set, so a repeated success does not count
        // its bytes twice or add a pending write.
        if (uploadedChunkSet.add(chunkNum)) {
            uploadedCount = uploadedChunkSet.size
            finishedUploadedBytes += getChunkLength(chunkNum)
            uploadDirtyCount++
            persistUploadedChunks(false)
        }
    }

    /**
     * Writes the sorted part list to uploadInfo and the DAO. Unless forced, the write happens only
     * when 3 parts are pending or 1,000 ms have passed since the last write. Because
     * lastPersistUploadTime starts at 0, the first call always writes. A part finished 400 ms
     * after a write with one pending is skipped.
     */
    private fun persistUploadedChunks(force: Boolean) {
        synchronized(this) {
            val now = System.currentTimeMillis()
            if (!force &&
                uploadDirtyCount < 3 &&
                now - lastPersistUploadTime < 1000L
            ) {
                return
            }
            uploadInfo.uploaded = buildUploadedChunkString()
            UploadManager.instance.uploadDao.update(uploadInfo)
            uploadDirtyCount = 0
            lastPersistUploadTime = now
        }
    }

    /**
     * Part numbers are sorted and joined with a trailing comma, so the set {3,1,2} becomes
     * "1,2,3,". An empty set becomes "", and checkUploadProgress parses both forms back.
     */
    private fun buildUploadedChunkString(): String =
        if (uploadedChunkSet.isEmpty()) {
            ""
        } else {
            uploadedChunkSet
                .toList()
                .sorted()
                .joinToString(",") + ","
        }

    /**
     * Drops one slot's in-flight bytes from uploadingBytes. The finished part's bytes are then
     * counted in finishedUploadedBytes instead, so nothing is counted twice.
     */
    private fun clearThreadProgress(threadIndex: Int, refresh: Boolean = true) {
        threadProgressMap[threadIndex] = 0L
        uploadingBytes = threadProgressMap.values.sum()
        if (refresh) {
            notifyProgress()
        }
    }

    /**
     * Retries a part from the signed-URL request on the current thread, waiting 300, 600 and then
     * 900 ms before retries 1 to 3. Once retryCount reaches maxChunkRetry, the job fails with the
     * last message. A stale session, cancel, pause or error state stops the retry without failing.
     */
    private fun retryChunkUpload(
        chunkNum: Int,
        threadIndex: Int,
        retryCount: Int,
        msg: String?,
        sessionId: Long = activeSessionId,
    ) {
        if (!isSessionValid(sessionId) || uploadInfo.isCancel || uploadInfo.isPause || uploadInfo.isError) {
            return
        }
        if (retryCount < maxChunkRetry) {
            val nextRetry = retryCount + 1
            try {
                Thread.sleep(nextRetry * 300L)
            } catch (e: InterruptedException) {
            }
            getChunkUploadUrl(chunkNum, threadIndex, nextRetry, sessionId)
        } else {
            uploadFail(false, true, msg ?: "当前网络环境不稳定，请检查网络环境或尝试刷新")
        }
    }

    /**
     * True only for ids captured since the latest run or pause, because both of them replace
     * activeSessionId.
     */
    private fun isSessionValid(sessionId: Long): Boolean = sessionId == activeSessionId

    private fun cancelAllChunkCalls() {
        uploadUrlMap.values.forEach {
            it.cancel()
        }
        uploadUrlMap.clear()
    }

    /**
     * The session id is replaced before any call is cancelled, so callbacks caused by the
     * cancellation already see a stale session and do not retry. The part list is then saved
     * without throttling, and the shown size falls back to finished parts only.
     */
    override fun uploadPause() {
        resetSpeed()
        activeSessionId = sessionCounter.incrementAndGet()
        cancelAllChunkCalls()
        persistUploadedChunks(true)
        uploadedBytes = finishedUploadedBytes
        callMap.values.forEach {
            it.cancel()
        }
        callMap.clear()
        super.uploadPause()
    }

    /**
     * The shown size is finished parts plus in-flight bytes: two 10 MiB parts done and 3 MiB on
     * the wire gives 23 MiB.
     */
    override fun calculateUploadedSize(): Long = finishedUploadedBytes + uploadingBytes
}
