/*
 * Holds the state of a report form for a file or a short link. loadCategoryData fetches the report
 * types and upload limits and caches the upload config. uploadFiles sends each picked file in its
 * own request, tracking pending paths in uploadingFiles and finished ones in problemFiles, and
 * fileCount covers both. The page sets the report type, short code and reason, and submit sends
 * them along with the finished file urls.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import app.storage.MMKVUtil
import com.ixvador.base.BaseViewModel
import com.ixvador.module_service_help.bean.CspCategoryData
import com.ixvador.module_service_help.bean.ProblemFile
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.HashMap

/**
 * 举报（文件 / 短链）：举报类型与附件限制、附件上传、填写状态、提交
 */
class ReportActvityViewModel : BaseViewModel() {

    private val categoryData = MutableLiveData<CspCategoryData>()
    /**
     * Uploaded attachments in completion order; their urls are joined into the submit request.
     */
    private val problemFiles = mutableListOf<ProblemFile>()
    /**
     * Paths still uploading; each one is removed when its request succeeds or fails.
     */
    private val uploadingFiles = mutableListOf<String>()
    private val fileListChanged = MutableLiveData<Boolean>()
    private val fileCount = MutableLiveData<Int>()
    private val submitResult = MutableLiveData<String>()
    /**
     * These filled flags start false and are set by the page; this class only exposes them.
     */
    private val typeFilled = MutableLiveData(false)
    private val titleFilled = MutableLiveData(false)
    private val problemFilled = MutableLiveData(false)
    /**
     * Sent as report_type; it stays "1" unless the page sets another value.
     */
    private var reportType = "1"
    private var fshort = ""
    /**
     * Nine attachments until setUploadLimit changes it.
     */
    private var uploadLimit = 9
    private var selectReason: CspCategoryData.ReasonBean? = null
    private var selectPosition = 0

    fun getCategoryData(): MutableLiveData<CspCategoryData> = categoryData
    fun getProblemFiles(): MutableList<ProblemFile> = problemFiles
    fun getUploadingFiles(): MutableList<String> = uploadingFiles
    fun getFileListChanged(): MutableLiveData<Boolean> = fileListChanged
    fun getFileCount(): MutableLiveData<Int> = fileCount
    fun getSubmitResult(): MutableLiveData<String> = submitResult
    fun getTypeFilled(): MutableLiveData<Boolean> = typeFilled
    fun getTitleFilled(): MutableLiveData<Boolean> = titleFilled
    fun getProblemFilled(): MutableLiveData<Boolean> = problemFilled

    fun getReportType() = reportType
    fun setReportType(type: String) {
        reportType = type
    }

    fun setFshort(value: String) {
        fshort = value
    }

    fun getUploadLimit() = uploadLimit
    fun setUploadLimit(limit: Int) {
        uploadLimit = limit
    }

    fun getSelectReason() = selectReason
    fun setSelectReason(reason: CspCategoryData.ReasonBean?) {
        selectReason = reason
    }

    fun getSelectPosition() = selectPosition
    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    /** 附件数（含上传中）变化时通知 */
    fun refreshFileCount() {
        // Counts in-flight uploads too: 2 finished plus 1 uploading gives 3.
        fileCount.value = problemFiles.size + uploadingFiles.size
    }

    /** 举报类型与附件限制；附件限制缓存后供选择文件时读取 */
    fun loadCategoryData() {
        val map = HashMap<String, String>()
        map["type"] = "report"
        remoteApiService.getCspCategory(map).remoteResult({
            // Cached only when the response carries an upload config; otherwise the cached value
            // is left as it was.
            it.upload_config?.let { config -> MMKVUtil.putObject("cache_service_upload_config_report", config) }
            categoryData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    fun uploadFiles(paths: List<String>) {
        paths.forEach { path ->
            val file = File(path)
            // A missing file is skipped without a message and never counted.
            if (!file.exists()) return@forEach
            // Added before the request starts, so the count includes it at once.
            uploadingFiles.add(path)
            refreshFileCount()
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            remoteApiService.uploadFeedbackFile(part).remoteResult({
                uploadingFiles.remove(path)
                // Falls back to the local file name when the server returns none.
                it.fileName = it.fileName ?: file.name
                problemFiles.add(it)
                refreshFileCount()
                fileListChanged.value = true
            }, { code, msg ->
                uploadingFiles.remove(path)
                refreshFileCount()
                showFailure(code, msg)
            })
        }
    }

    fun submit(title: String, content: String) {
        val map = HashMap<String, String>()
        map["report_type"] = reportType
        map["fshort"] = fshort
        // An unset reason sends an empty string.
        map["reason"] = selectReason?.value ?: ""
        map["title"] = title
        map["content"] = content
        // Example: two uploaded files with urls a and b send "a,b"; a file without a url adds an
        // empty entry.
        map["files"] = problemFiles.joinToString(",") { it.url ?: "" }
        showLoading.value = true
        remoteApiService.submitReport(map).remoteResultAll({
            showLoading.value = false
            // A status other than "1" becomes a failure. Its code is parsed from status, or is 0
            // when status is not a number. Success passes the server message, or a default text,
            // to submitResult.
            if (it.status == "1") submitResult.value = it.msg ?: "提交成功" else showFailure(it.status?.toIntOrNull() ?: 0, it.msg ?: "")
        }, { code, msg -> showFailure(code, msg) })
    }
}
