/*
 * Collects app exceptions and business errors into a local queue and sends them as JSON batches to
 * a log endpoint. init and updateConfig read switches and limits from MMKV into the object's
 * fields and the shared AppConstant.isUploadErrorLog flag, which every report and upload path
 * checks. reportError, reportBusinessError and imageReportError capture a stack on the caller's
 * thread, then build and sign an ErrorLog in a coroutine and enqueue it. Reaching the batch
 * threshold, the periodic loop, and process start and stop all drain the queue through one
 * mutex-guarded loop on the IO dispatcher. init must run first, since the coroutine scope, queue
 * capacity and lifecycle observer are set up there.
 */
package com.ixvador.utils.log

import android.app.Application
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.load.engine.GlideException
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.log.model.ApiParam
import com.ixvador.utils.log.model.ErrorLog
import app.constant.AppConstant
import app.log.ErrorSceneTracker
import app.log.LogUtil2
import app.storage.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 崩溃日志上报管理类
 * 负责崩溃捕获、日志上报、配置管理
 */
object CrashReportManager : LifecycleObserver {

    /**
     * Also used as the prefix of every local log line written through LogUtil2.
     */
    private const val TAG = "CrashReportManager"
    /**
     * Character limits, applied with take, so longer text is cut at the end rather than rejected.
     */
    private const val MAX_PAGE_URL_LENGTH = 1500
    private const val MAX_REPORT_TAGS_LENGTH = 1500
    private const val MAX_STACK_LENGTH = 12000
    /**
     * These keys feed dedicated fields (page_url, api_url and api_param), so buildReportTags
     * leaves them out of the free-form tags string.
     */
    private val RESERVED_TAG_KEYS = setOf("page_url", "api_url", "jt", "sn")

    /** 应用内部 Application 对象 */
    private lateinit var appContext: Application

    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /** 标记是否已初始化 */
    @Volatile
    private var isInitialized = false

    /** 批量上报阈值 */
    private var batchUploadThreshold: Int = 20

    /**  定时批量上报间隔（秒），默认30分钟 */
    private var scheduleUploadInterval: Long = 1800L

    /**  日志队列最大容量，默认200条 */
    private var maxQueueSize: Int = 200

    /** 协程作用域 */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** 定时上报任务 */
    private var scheduleUploadJob: Job? = null

    /** Lets only one upload peek and dequeue the queue at a time. */
    private val uploadMutex = Mutex()

    /**
     * 初始化崩溃日志上报
     */
    @JvmStatic
    fun init(application: Application, appId: String = "ixvador_android") {
        // A second call only logs and returns, so a changed appId or application in a later call
        // has no effect.
        if (isInitialized) {
            LogUtil2.e(TAG, "CrashReportManager already initialized")
            return
        }

        this.appContext = application
        // Set before the config is read, so an early return below still leaves the manager marked
        // as initialized and updateConfig usable.
        isInitialized = true
        AppVersionCache.init(application)

        // 加载配置
        loadConfig()

        // 初始化日志队列
        LogQueue.init(maxQueueSize)

        // 注册生命周期监听（应用启动时上报日志）
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // 检查开关
        if (!AppConstant.isUploadErrorLog) {
            // The lifecycle observer is already registered at this point, but each drain rechecks
            // the switch and stops at once while it is off.
            LogUtil2.e(TAG, "isUploadErrorLog is false, not init CrashReportManager")
            return
        }

        // 启动定时上报协程
        startScheduleUpload()

        LogUtil2.e(TAG, "CrashReportManager initialized, queue size: ${LogQueue.size()}")
    }

    /**
     * 更新配置后需要调用此方法
     */
    @JvmStatic
    fun updateConfig() {
        if (!isInitialized) {
            LogUtil2.e(TAG, "CrashReportManager not initialized, skip updateConfig")
            return
        }

        // Re-reads MMKV, which also overwrites the shared switch and reloads the error-code
        // mapping.
        loadConfig()

        if (!AppConstant.isUploadErrorLog) {
            LogUtil2.e(TAG, "错误上报开关已关闭，停止任务")
            // Only stops the periodic loop; queued logs stay in place and queue capacity is not
            // updated on this path.
            scheduleUploadJob?.cancel()
            return
        }

        // 更新队列最大容量
        LogQueue.updateMaxQueueSize(maxQueueSize)

        // 同步下载错误日志队列容量上限
        DownloadLogQueue.refreshMaxSizeFromConfig()

        // 重新启动定时任务以应用新间隔
        startScheduleUpload()

        LogUtil2.e(TAG, "配置已更新")
    }

    /**
     * 加载配置
     * from cache
     */
    private fun loadConfig() {

        // 1. error_log_switch: 错误上报开关
        val switchValue = MMKVUtil.get("error_log_switch", false)
        // Writes the process-wide flag that every report method and the drain loop read.
        AppConstant.isUploadErrorLog = switchValue

        // 2. error_log_flush_threshold: 立即上报阈值
        batchUploadThreshold = MMKVUtil.get("error_log_flush_threshold", 20)

        // 3. error_log_max_queue_size: 错误日志本地缓存最大数量
        maxQueueSize = MMKVUtil.get("error_log_max_queue_size", 200)

        // 4. error_log_report_interval: 日志轮询上报频率
        scheduleUploadInterval = MMKVUtil.get("error_log_report_interval", 1800L)

        // 初始化错误码映射
        ErrorCodeMapper.init()
        LogUtil2.e(TAG, "配置已加载 - 开关:${AppConstant.isUploadErrorLog}, 阈值:$batchUploadThreshold, 队列:$maxQueueSize, 间隔:${scheduleUploadInterval}秒")
    }

    /**
     * 上报异常错误日志，入队后达到阈值时触发批量上传
     */
    @JvmStatic
    fun reportError(throwable: Throwable, tags: Map<String, String> = emptyMap(), isForce:Boolean = false) {
        // Checks happen in a fixed order: global switch, then connectivity, then the recursion
        // guard on api_url.
        if (!AppConstant.isUploadErrorLog) {
            return
        }

        // isForce skips only the connectivity check; it defaults to false here but to true in
        // reportBusinessError.
        if (!NetworkUtils.isConnected() && !isForce) {
            return
        }

        val apiUrl = tags["api_url"] ?: ""
        // Errors coming from the error-report call itself would otherwise be reported again and
        // loop.
        if (apiUrl.contains("/error/report")) {
            LogUtil2.e(TAG, "跳过错误上报接口自身的错误，避免无限循环: $apiUrl")
            return
        }

        // 在调用方堆栈中同步捕获，避免协程切换后调用路径丢失。
        val capturedStack = formatThrowableStack(throwable)

        // 在协程中创建日志实体并入队，避免阻塞主线程
        coroutineScope.launch {
            // Catches everything, so a failure while building, signing or enqueueing a log is only
            // written locally and never reaches the caller.
            try {
                val errorLog = buildErrorLog(throwable, tags, capturedStack)

                // 入队
                val enqueued = LogQueue.enqueue(errorLog)

                // The threshold is checked only after LogQueue accepted the entry, using the size
                // at that moment; concurrent reports may each launch an upload, and the mutex runs
                // them one at a time.
                if (enqueued) {
                    LogUtil2.e(TAG, "Error log enqueued, queue size: ${LogQueue.size()}")

                    // With a threshold of 20, the twentieth accepted log starts a drain of the
                    // whole queue.
                    if (LogQueue.size() >= batchUploadThreshold) {
                        LogUtil2.e(TAG, "Queue reached threshold ($batchUploadThreshold), triggering upload")
                        uploadErrorLogs()
                    }
                }

            } catch (e: Throwable) {
                LogUtil2.e(TAG, "Failed to report error ${e.message}")
            }
        }
    }

    /**
     * 业务错误上报方法
     */
    @JvmStatic
    @JvmOverloads
    fun reportBusinessError(errorCode: String, errorMessage: String, tags: Map<String, String> = emptyMap(), isForce:Boolean = true, throwable: Throwable? = null) {
        if (!AppConstant.isUploadErrorLog) {
            return
        }

        if (!NetworkUtils.isConnected() && !isForce) {
            return
        }

        val apiUrl = tags["api_url"] ?: ""
        if (apiUrl.contains("/error/report")) {
            LogUtil2.e(TAG, "跳过错误上报接口自身的错误，避免无限循环: $apiUrl")
            return
        }

        // 有异常对象时优先使用其堆栈，否则使用调用方堆栈。
        val capturedStack = resolveBusinessErrorStack(throwable)

        coroutineScope.launch {
            try {
                val errorLog = buildBusinessErrorLog(errorCode, errorMessage, tags, capturedStack)

                val enqueued = LogQueue.enqueue(errorLog)

                if (enqueued) {
                    LogUtil2.e(TAG, "Business error log enqueued, code: $errorCode, queue size: ${LogQueue.size()}")

                    if (LogQueue.size() >= batchUploadThreshold) {
                        LogUtil2.e(TAG, "Queue reached threshold ($batchUploadThreshold), triggering upload")
                        uploadErrorLogs()
                    }
                }
            } catch (e: Throwable) {
                LogUtil2.e(TAG, "Failed to report business error ${e.message}")
            }
        }
    }

    @JvmStatic
    fun imageReportError(url: String?, e: GlideException?) {
        // A null exception reports nothing.
        if (e == null) return
        val rootCauses = e.getRootCauses()
        val originMessage = e.message.orEmpty()
        // 忽略“主动取消”的下载导致的异常
        val isCancelWrapped = rootCauses.any {
            val m = it.message.orEmpty()
            m.contains("Canceled", ignoreCase = true) ||
                    m.contains("Socket closed", ignoreCase = true) ||
                    m.contains("closed", ignoreCase = true)
        }
        if (isCancelWrapped) {
            // 不记录、不上报，直接返回
            return
        }
        // 仅对“本地文件路径”的设置失败做过滤
        if (isLocalImagePath(url) && isLocalDecodeFailure(originMessage, rootCauses)) {
            // Reached only for a local path whose combined messages show a decode failure; remote
            // URLs with the same failure are still reported.
            return
        }
        // Branch order sets the code: a message containing both "404" and "NotFoundException" maps
        // to 30020, not 30007, and one with no known keyword also gets 30007.
        val errorInfo = when {
            // 403 Forbidden
            (originMessage.contains("403")) -> {
                "30019" to "图片加载失败-服务器成功接收，但拒绝访问"
            }

            // 404 Not Found
            (originMessage.contains("404")) -> {
                "30020" to "图片加载失败-请求的资源不存在"
            }

            // 内存溢出
            originMessage.contains("OutOfMemoryError") -> {
                "30001" to "图片加载失败-内存溢出"
            }

            // 找不到资源
            originMessage.contains("NotFoundException") -> {
                "30007" to "图片加载失败-找不到指定的资源"
            }

            else -> {
                "30007" to "找不到指定的资源"
            }
        }

        val (code, description) = errorInfo
        // A null or blank URL leaves api_url empty in the built log.
        val apiUrl = if (url != null && url.isNotBlank()) mapOf("api_url" to url) else emptyMap()
        // isForce is false here, so image failures are dropped while offline, and the
        // GlideException supplies the reported stack.
        reportBusinessError(
            code,
            description + " | Raw: $originMessage",
            apiUrl,
            false,
            e
        )
    }

    private fun isLocalImagePath(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val u = url.lowercase()
        return u.startsWith("/") || u.startsWith("file://") || u.startsWith("content://")
    }

    /**
     * 合并异常信息后，含本地解码失败关键字时判定为本地路径设置失败
     */
    private fun isLocalDecodeFailure(message: String, causes: List<Throwable>): Boolean {
        // Joins the top message with each root cause's message and simple class name, so a keyword
        // in a cause's class name also matches.
        val sb = StringBuilder()
        sb.append(message)
        causes.forEach { sb.append(' ').append(it.message.orEmpty()).append(' ').append(it::class.java.simpleName) }
        val s = sb.toString().lowercase()
        return s.contains("setdatasource failed") ||
                s.contains("failed to load resource") ||
                s.contains("unable to decode") ||
                s.contains("cannot decode") ||
                s.contains("bitmapfactory") ||
                s.contains("mediametadataretriever")
    }

    /**
     * 手动触发日志上报到服务器
     */
    @JvmStatic
    fun manualUpload() {
        // Returns at once; the drain runs later in the background and still returns early while
        // the switch is off.
        coroutineScope.launch {
            uploadErrorLogs()
        }
    }

    @JvmStatic
    fun getQueueSize(): Int = LogQueue.size()

    @JvmStatic
    fun clearQueue() {
        // Drops queued logs without sending them.
        LogQueue.clear()
    }

    /**
     * Fields come from the tags plus device, network and user state read at build time, so a log
     * built later in the coroutine reflects the state at that later moment.
     */
    private fun buildErrorLog(
        throwable: Throwable,
        tags: Map<String, String>,
        stack: String,
    ): ErrorLog {
        val eventId = ULIDGenerator.generate()
        // ErrorCodeMapper is initialized in loadConfig, so this relies on init having run.
        val errorCode = ErrorCodeMapper.getErrorCode(throwable)
        val userId = MMKVUtil.get("sp_user_info_encode_userid", "")
        val jt = tags["jt"]
        val sn = tags["sn"]
        // api_param is set only when both jt and sn are non-blank; one alone gives null.
        val apiParam = if (!jt.isNullOrBlank() && !sn.isNullOrBlank()) {
            ApiParam(jt = jt, sn = sn)
        } else {
            null
        }
        val normalizedMessage = ErrorReportMessageNormalizer.normalize(throwable)

        val errorLog = ErrorLog(
            event_id = eventId,
            datetime = System.currentTimeMillis(),
            platform = "android",
            app_version = AppVersionCache.get(),
            os_version = "Android ${Build.VERSION.RELEASE}",
            message = normalizedMessage,
            error_code = errorCode,
            userid = userId,
            device_id = DeviceUtil.getUniqueCode(),
            device_name = "${Build.BRAND} ${Build.MODEL}",
            page_url = buildPageUrl(tags),
            api_url = tags["api_url"] ?: "",
            stack = stack,
            tags = buildReportTags(tags),
            mobile_operator = NetworkUtils.getNetworkOperatorName(),
            net_type = getNetworkTypeString(),
            api_param = apiParam,
        )

        // Calculate signature after creating ErrorLog
        val signParams = errorLog.toSignMap()
        // The sign is assigned after toSignMap has read the finished fields, so any field changed
        // afterwards is not covered by it.
        val signature = SignatureHelper.makeSign(signParams)
        errorLog.sign = signature
        LogUtil2.e(TAG, "event_id = ${eventId},error_code = ${errorCode},api_param: ${errorLog.api_param}，message: $normalizedMessage ,api_url: ${errorLog.api_url}")

        return errorLog
    }


    /**
     * 构建业务错误日志对象
     *
     * message: 错误信息
     * tags:  其他字段的参数
     */
    private fun buildBusinessErrorLog(errorCode: String, message: String, tags: Map<String, String>, stack: String): ErrorLog {
        // Same layout as buildErrorLog, except the code comes from the caller and the message is
        // normalized from a plain string.
        val eventId = ULIDGenerator.generate()
        val userId = MMKVUtil.get("sp_user_info_encode_userid", "")
        val normalizedMessage = ErrorReportMessageNormalizer.normalize(message)
        val jt = tags["jt"]
        val sn = tags["sn"]
        val apiParam = if (!jt.isNullOrBlank() && !sn.isNullOrBlank()) {
            ApiParam(jt = jt, sn = sn)
        } else {
            null
        }
        val errorLog = ErrorLog(
            event_id = eventId,
            datetime = System.currentTimeMillis(),
            platform = "android",
            app_version = AppVersionCache.get(),
            os_version = "Android ${Build.VERSION.RELEASE}",
            message = normalizedMessage,
            error_code = errorCode,
            userid = userId,
            device_id = DeviceUtil.getUniqueCode(),
            device_name = "${Build.BRAND} ${Build.MODEL}",
            page_url = buildPageUrl(tags),
            api_url = tags["api_url"] ?: "",
            stack = stack,
            tags = buildReportTags(tags),
            mobile_operator = NetworkUtils.getNetworkOperatorName(),
            net_type = getNetworkTypeString(),
            api_param = apiParam,
        )

        // Calculate signature after creating ErrorLog
        val signParams = errorLog.toSignMap()
        val signature = SignatureHelper.makeSign(signParams)
        errorLog.sign = signature

        LogUtil2.e(TAG, "Business error - ${eventId},error_code = ${errorCode},api_param: ${errorLog.api_param}，message: $normalizedMessage,api_url: ${errorLog.api_url},tags: ${errorLog.tags}")

        return errorLog
    }

    /**
     * A null exception, or one whose formatted stack is blank, falls back to the current call
     * stack.
     */
    private fun resolveBusinessErrorStack(throwable: Throwable?): String {
        val exceptionStack = throwable?.let(::formatThrowableStack).orEmpty()
        return if (exceptionStack.isNotBlank()) {
            exceptionStack
        } else {
            captureCallerStackTrace()
        }
    }

    private fun formatThrowableStack(throwable: Throwable): String {
        return throwable.stackTraceToString().take(MAX_STACK_LENGTH)
    }

    private fun captureCallerStackTrace(): String {
        // Frames from this object, threads, coroutine machinery and reflection are removed first,
        // then at most 28 remain, each prefixed with a tab and "at", one per line.
        return Throwable()
            .stackTrace
            .filterNot { shouldSkipReportFrameworkFrame(it.className) }
            .take(28)
            .joinToString(separator = "\n") { frame -> "\tat $frame" }
            .take(MAX_STACK_LENGTH)
    }

    /**
     * Matches by prefix or substring, so any class whose name contains "DispatchedTask" or
     * "ContinuationImpl" is removed.
     */
    private fun shouldSkipReportFrameworkFrame(className: String): Boolean {
        return className.startsWith("com.ixvador.utils.log.CrashReportManager") ||
                className.startsWith("java.lang.Thread") ||
                className.startsWith("dalvik.system.VMStack") ||
                className.contains("DispatchedTask") ||
                className.contains("ContinuationImpl") ||
                className.startsWith("kotlinx.coroutines") ||
                className.startsWith("kotlin.coroutines") ||
                className.startsWith("java.lang.reflect")
    }

    /**
     * For page_url "home" and breadcrumb "a>b" this gives "home|a>b"; a blank page_url gives just
     * "a>b"; a blank breadcrumb gives just "home".
     */
    private fun buildPageUrl(tags: Map<String, String>): String {
        val pageUrl = tags["page_url"]?.trim().orEmpty()
        val breadcrumb = ErrorSceneTracker.getBreadcrumbSummary()
        val merged = when {
            pageUrl.isNotBlank() && breadcrumb.isNotBlank() -> "$pageUrl|$breadcrumb"
            breadcrumb.isNotBlank() -> breadcrumb
            else -> pageUrl
        }
        return merged.take(MAX_PAGE_URL_LENGTH)
    }

    /**
     * Insertion order is kept, so tags {api_url=x, module=pay, note=""} plus activity stack "Main"
     * become "module=pay,activity_stack=Main"; an empty result is "".
     */
    private fun buildReportTags(tags: Map<String, String>): String {
        val filteredTags = linkedMapOf<String, String>()
        tags.forEach { (key, value) ->
            if (key !in RESERVED_TAG_KEYS && value.isNotBlank()) {
                filteredTags[key] = value
            }
        }

        ErrorSceneTracker.getActivityStackSummary().takeIf(String::isNotBlank)?.let {
            // Replaces any caller-supplied activity_stack value.
            filteredTags["activity_stack"] = it
        }

        if (filteredTags.isEmpty()) return ""

        return filteredTags.entries
            .joinToString(",") { "${it.key}=${it.value}" }
            .take(MAX_REPORT_TAGS_LENGTH)
    }

    /**
     * 定时批量上报日志（间隔为 scheduleUploadInterval 秒）
     */
    private fun startScheduleUpload() {
        // Cancelling the previous job first keeps a single loop running when updateConfig calls
        // this again.
        scheduleUploadJob?.cancel()
        scheduleUploadJob = coroutineScope.launch {
            scheduledUploadLoop()
        }
    }


    /** Every scheduleUploadInterval seconds, sends what is queued. */
    private suspend fun scheduledUploadLoop() {
        // The first send comes one full interval after start, not immediately.
        while (true) {
            // The interval is in seconds: 1800 becomes a delay of 1,800,000 ms.
            kotlinx.coroutines.delay(scheduleUploadInterval * 1000)
            uploadErrorLogsAsync()
        }
    }

    /**
     * Sends the queue in batches of batchUploadThreshold; a batch leaves the queue only once the
     * log server took it, so a failed batch waits for the next upload.
     */
    private suspend fun uploadErrorLogsAsync() = kotlinx.coroutines.withContext(Dispatchers.IO) {
        // The switch is rechecked before each batch, so turning it off stops a drain between
        // batches.
        uploadMutex.withLock {
            while (AppConstant.isUploadErrorLog && !LogQueue.isEmpty()) {
                val batch = LogQueue.peek(batchUploadThreshold)
                // A batch that fails to post stays queued and ends this drain; with threshold 20
                // and 45 logs all accepted, batches are 20, 20 and 5.
                if (batch.isEmpty() || !postLogs(batch)) break
                LogQueue.dequeue(batch.size)
            }
        }
    }

    /**
     * These three delegate to the same drain and differ only in their call site.
     */
    private suspend fun uploadImmediatelyTask() = uploadErrorLogsAsync()

    private suspend fun uploadPendingLogsOnStart() = uploadErrorLogsAsync()

    private suspend fun uploadPendingLogsOnStop() = uploadErrorLogsAsync()

    /**
     * Any exception while serializing or sending counts as a failed post, so the batch stays
     * queued.
     */
    private fun postLogs(logs: List<ErrorLog>): Boolean = try {
        val body = com.blankj.utilcode.util.GsonUtils.toJson(logs)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        // A trailing slash on the base URL is removed so the path is joined with exactly one
        // slash.
        val url = com.ixvador.network.api.FmpNetworkApi.instance.getErrorLogBaseUrl().trimEnd('/') + "/log/report"
        val request = okhttp3.Request.Builder().url(url).post(body).build()
        // A blocking call, run on the IO dispatcher set by the caller; use closes the response,
        // and only a 2xx status counts as accepted.
        com.ixvador.network.api.FmpNetworkApi.emptyOkHttpClient.newCall(request).execute().use { it.isSuccessful }
    } catch (e: Exception) {
        LogUtil2.e(TAG, "error log upload failed: ${e.message}")
        false
    }

    /**
     * 从本地缓存队列上传错误日志到服务器
     */
    private fun uploadErrorLogs() {
        // The same check repeats inside the drain loop, so this only avoids launching a coroutine
        // that would do nothing.
        if (!AppConstant.isUploadErrorLog) {
            return
        }
        coroutineScope.launch {
            uploadErrorLogsAsync()
        }
    }

    /**
     * 同步立即上报队列中的日志
     */
    private fun uploadImmediately() {
        try {
            // Blocks the calling thread until the full drain finishes, including every network
            // post.
            runBlocking {
                uploadImmediatelyTask()
            }
        } catch (e: Exception) {
            LogUtil2.e(TAG, "Failed to upload immediately ${e.message}")
        }
    }

    /**
     * type 固定值：
     * "WiFi"、"4G"、"5G"、"3G"、"2G"、"以太网"、"无网络"、"未知"
     */
    fun getNetworkTypeString(): String {
        // Any network type not listed, such as an unrecognized mobile type, is reported as "未知".
        return when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "以太网"
            NetworkUtils.NetworkType.NETWORK_NO -> "无网络"
            else -> "未知"
        }
    }

    /**
     * 启动应用时上报积压的错误日志
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        // An empty queue launches nothing; otherwise the drain itself still respects the switch.
        if (!LogQueue.isEmpty()) {
            LogUtil2.e(TAG, "App started, uploading ${LogQueue.size()} pending logs")
            coroutineScope.launch {
                uploadPendingLogsOnStart()
            }
        }
    }

    /**
     * 应用进入后台时上报剩余日志
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        // Runs when the whole process leaves the foreground, through ProcessLifecycleOwner, not
        // for single activities.
        if (!LogQueue.isEmpty()) {
            LogUtil2.e(TAG, "App stopped, uploading ${LogQueue.size()} pending logs")
            coroutineScope.launch {
                uploadPendingLogsOnStop()
            }
        }
    }

    /**
     * 释放资源
     */
    @JvmStatic
    fun release() {
        scheduleUploadJob?.cancel()
        // After this cancel, later launch calls on the scope start nothing, and isInitialized
        // stays true, so init returns at its first check.
        coroutineScope.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        LogUtil2.e(TAG, "CrashReportManager released")
    }
}
