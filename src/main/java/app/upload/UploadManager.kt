/*
 * Tracks upload records in memory and runs two kinds of background work, Md5Job tasks and upload
 * jobs, each on its own fixed-size thread pool. initDataAndParam must run first: it sets the
 * lateinit client and provider and loads stored records into infos on the upload pool. startMd5Job
 * is the entry point: a record without an upload token gets an Md5Job, otherwise it is marked and
 * passed to startUploadJob, which picks a job class by upload type and submits it. Jobs and
 * callers share the copy-on-write lists, one listener is pushed to every live job, and state
 * changes are reported on the UI thread.
 */
package app.upload

import android.content.Context
import app.log.LogUtil2
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.MyApplication
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.utils.log.reportError
import common.RequiredInfo
import network.RequestInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class UploadManager {

    /**
     * Set only in initDataAndParam; reading okHttpClient before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClient: OkHttpClient

    var uploadListener: UploadListener? = null

    /**
     * Also set only in initDataAndParam, so uploadDao has the same ordering requirement.
     */
    lateinit var provider: UploadProvider

    /** The store the jobs write their records to. */
    val uploadDao: UploadProvider
        get() = provider

    val okHttpClient: OkHttpClient
        get() = mClient

    private val TAG = UploadManager::class.java.simpleName

    /**
     * Sizes the pools below, for example 4 cores give 3 upload threads and 2 Md5Job threads, while
     * 8 or more give 4 and 3.
     */
    private val cpuCount = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)

    // 正在计算MD5的任务
    val md5Jobs: CopyOnWriteArrayList<Md5Job> = CopyOnWriteArrayList()

    // 正在上传的任务
    val uploadJobs: CopyOnWriteArrayList<UploadJobs> = CopyOnWriteArrayList()

    // A job drops itself from here when it ends.
    val jobQueue: CopyOnWriteArrayList<UploadJobs>
        get() = uploadJobs

    // 所有任务
    val infos: MutableList<UploadInfo> = CopyOnWriteArrayList()

    /**
     * Read only when mExecutor is first touched, so changing it afterwards does not resize the
     * pool.
     */
    var mPoolSize = if (cpuCount >= 8) 4 else 3

    private val md5PoolSize = if (cpuCount < 8) 2 else 3

    private val keepAlive = 10L

    /**
     * Core and maximum size are equal and the queue is unbounded, so extra jobs wait in the queue
     * rather than being rejected.
     */
    val mExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            mPoolSize,
            mPoolSize,
            keepAlive,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }

    val md5Executor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            md5PoolSize,
            md5PoolSize,
            keepAlive,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }

    fun initDataAndParam(context: Context) {
        mClient = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor(RequiredInfo(MyApplication.getInstance())))
            .connectTimeout(360, TimeUnit.SECONDS)
            .writeTimeout(360, TimeUnit.SECONDS)
            .readTimeout(360, TimeUnit.SECONDS)
            .build()
        provider = UploadProvider(context)

        // Idle threads end after keepAlive seconds; prestarting still creates the full set at
        // once, so they exist until they have been idle that long.
        mExecutor.allowCoreThreadTimeOut(true)
        md5Executor.allowCoreThreadTimeOut(true)
        mExecutor.prestartAllCoreThreads()
        md5Executor.prestartAllCoreThreads()

        // Loading runs on the upload pool, so infos can still be empty just after this method
        // returns, and the load holds one upload thread while it runs.
        mExecutor.submit {
            FileTaskHelper.prepare()

            val results = provider.query()
            // Clearing first keeps a repeated init from listing records twice.
            infos.clear()
            if (!results.isNullOrEmpty()) {
                infos.addAll(results)
            }

            // Records that are neither paused nor completed are set to state 4 with the error flag
            // cleared; this changes only the in-memory objects, with no FileTaskHelper.update.
            infos.forEach { uploadInfo ->
                if (!uploadInfo.isPaused()) {
                    if (!uploadInfo.isCompleted()) {
                        uploadInfo.setState(4)
                        uploadInfo.setError(false)
                    }
                }
            }
        }
    }

    fun pauseAllJob() {
        // Walking a snapshot from the end keeps the loop valid if a job drops itself from the list
        // while pausing.
        for (job in md5Jobs.reversed()) {
            job.uploadPause()
        }
        for (job in uploadJobs.reversed()) {
            job.uploadPause()
        }
    }

    /**
     * Pauses only the first match in each list; a null id matches jobs whose record id is null.
     */
    fun pauseJob(id: String?) {
        for (job in md5Jobs) {
            if (job.uploadInfo.id == id) {
                job.uploadPause()
                break
            }
        }
        for (job in uploadJobs) {
            if (job.getUploadInfo().id == id) {
                job.uploadPause()
                break
            }
        }
    }

    /**
     * With no argument the listener is always cleared; with an argument it is cleared only when
     * that listener is the current one, so an older caller cannot remove a newer caller's
     * listener.
     */
    fun removeUploadListener(listener: UploadListener? = null) {
        if (listener != null && uploadListener != listener) {
            return
        }
        uploadListener = null
        for (job in md5Jobs) {
            job.removeUploadListener()
        }
        for (job in uploadJobs) {
            job.removeUploadListener()
        }
    }

    /**
     * Every Md5Job for the same id is paused, not just the first, before a new one is made.
     */
    fun startMd5Job(uploadInfo: UploadInfo) {
        for (job in md5Jobs) {
            if (job.uploadInfo.id == uploadInfo.id) {
                job.uploadPause()
            }
        }
        val uploadToken = uploadInfo.getUploadToken()
        if (uploadToken.isNullOrBlank()) { //等于空的时候重新获取上传token
            val md5Job = Md5Job(uploadInfo)
            uploadListener?.let {
                md5Job.addUploadListener(it)
            }
            md5Jobs.add(md5Job)
            md5Executor.submit(md5Job)
        } else {
            uploadInfo.setState(1)
            uploadInfo.setError(false)
            FileTaskHelper.update(uploadInfo)
            ThreadUtils.runOnUiThread {
                val id = uploadInfo.id
                if (id.isNullOrBlank()) return@runOnUiThread
                uploadListener?.onStateChanged(
                    id,
                    1
                )
            }
            // startUploadJob returns at once unless isWaiting() holds, so the upload starts here
            // only if state 1 counts as waiting.
            startUploadJob(uploadInfo)
        }
    }

    fun startUploadJob(uploadInfo: UploadInfo) {
        if (!uploadInfo.isWaiting()) {
            return
        }
        // Any running upload job for the same id is paused so two jobs do not upload one record.
        for (job in uploadJobs) {
            if (job.getUploadInfo().id == uploadInfo.id) {
                job.uploadPause()
            }
        }
        // State 10 is saved and reported before the job object exists.
        uploadInfo.setState(10)
        uploadInfo.setError(false)
        FileTaskHelper.update(uploadInfo)
        ThreadUtils.runOnUiThread {
            val id = uploadInfo.id
            if (id.isNullOrBlank()) return@runOnUiThread
            uploadListener?.onStateChanged(
                id,
                10
            )
        }
        // Putting the constant first means a null upload type falls through to UploadAppJob.
        val job: UploadJobs = if ("1" == uploadInfo.getUploadType()) {
            UploadObsJob(uploadInfo)
        } else {
            UploadAppJob(uploadInfo)
        }
        uploadListener?.let {
            job.addUploadListener(it)
        }
        uploadJobs.add(job)
        // The Future from submit is kept on the job itself.
        job.future = mExecutor.submit(job)
    }

    /**
     * Replaces the single listener and attaches it to jobs already running; jobs created later
     * receive it in the start methods.
     */
    fun addUploadListener(listener: UploadListener) {
        LogUtil2.e(TAG, "addUploadListener：$listener")
        uploadListener = listener
        for (job in md5Jobs) {
            job.addUploadListener(listener)
        }
        for (job in uploadJobs) {
            job.addUploadListener(listener)
        }
    }

    fun deleteAll() {
        FileTaskHelper.deleteAll()
    }

    fun deleteAllCompleteInfo() {
        FileTaskHelper.deleteAllCompleteInfo()
    }

    /**
     * A null or blank id does nothing; otherwise the job is paused before its record is deleted.
     */
    fun deleteUpload(id: String?) {
        if (id.isNullOrBlank()) {
            return
        }
        pauseJob(id)
        FileTaskHelper.delete(id)
    }

    fun getAllErrorJobs(): List<UploadInfo> {
        // The getters that lock on the class object exclude one another, each returns a new list
        // the caller may change, and a failure is reported and yields an empty list.
        return synchronized(UploadManager::class.java) {
            try {
                infos.filter { it.isError() }.toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil2.e(TAG, "上报错误日志 getAllErrorJobs")
                reportError(e)
                ArrayList()
            }
        }
    }

    fun getAllRunJobs(): List<UploadInfo> {
        return synchronized(UploadManager::class.java) {
            try {
                infos.filter { it.isWaiting() || it.isUploading() || it.isPreparing() || it.isPaused() }.toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil2.e(TAG, "上报错误日志 getAllRunJobs")
                reportError(e)
                ArrayList()
            }
        }
    }

    fun getAllUploadRunJobs(): List<UploadInfo> {
        return try {
            // Unlike the getters above this takes no lock; sorting uses UploadInfo's own ordering.
            infos.filter { it.isUploading() || it.isPreparing() || it.isWaiting() }.sorted().toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil2.e(TAG, "上报错误日志 getAllUploadRunJobs")
            reportError(e)
            ArrayList()
        }
    }

    /**
     * Returns the live list itself, so changes made by the caller reach the manager.
     */
    fun getAllInfos(): List<UploadInfo> {
        return infos
    }

    fun getUploadedInfos(): List<UploadInfo> {
        return synchronized(UploadManager::class.java) {
            try {
                infos.filter { it.isCompleted() }.toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil2.e(TAG, "上报错误日志 getUploadedInfos")
                reportError(e)
                ArrayList()
            }
        }
    }

    fun getUploadingInfos(): List<UploadInfo> {
        val list =
            infos.filter { !it.isCompleted() }.toMutableList()
        // Reversed, so records appear opposite to their order in infos.
        list.reverse()
        return list
    }

    fun getUploadedInfosByError(): List<UploadInfo>? {
        val list =
            infos.filter { it.isError() }.toMutableList()
        list.sort()
        return list
    }

    fun getUploadedInfosByRun(): List<UploadInfo>? {
        val list =
            infos.filter { it.isUploading() }.toMutableList()
        list.sort()
        return list
    }

    /**
     * The one shared instance is created when Singleton is first accessed.
     */
    object Singleton {
        val UPLOAD_MANAGER = UploadManager()
    }

    companion object {
        val instance: UploadManager
            /**
             * JvmName exposes instance() to Java next to getInstance(); both return the same
             * object.
             */
            @JvmName("instance") get() = Singleton.UPLOAD_MANAGER

        @JvmStatic
        fun getInstance(): UploadManager {
            return Singleton.UPLOAD_MANAGER
        }
    }
}
