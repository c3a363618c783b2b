/*
 * Backs the help-center screens: each loader sends one request through remoteApiService and posts
 * the result to a private LiveData exposed by a getter, with showLoading set before the request
 * and cleared in most success callbacks. For feedback it holds problemFiles, the attachment list
 * the feedback page renders directly: uploadFiles appends to it and signals fileListChanged, and
 * submitFeedback sends its URLs joined by commas. Loading categories also caches the upload limits
 * in MMKV under UPLOAD_CONFIG_KEY for the file picker. Question detail requires selectQuestion
 * before loadQuestionDetail.
 */
package com.ixvador.module_service_help.viewmodel

import androidx.lifecycle.MutableLiveData
import app.storage.MMKVUtil
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_service_help.bean.CspCategoryData
import com.ixvador.module_service_help.bean.ProblemFile
import com.ixvador.module_service_help.bean.ProductionHisData
import com.ixvador.module_service_help.bean.QuestionsData
import com.ixvador.module_service_help.bean.SubcriptionListData
import com.ixvador.network.Appconst.AppConst
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.HashMap

/**
 * 客服帮助：热门问题、问题分类、问题回答（上一个/下一个）、自动续费订阅（银行卡、AlipayHK）的查询与取消、
 * 余额明细入口、问题反馈（附件上传、提交）及反馈详情。
 */
class HelpServiceViewModel : BaseViewModel() {

    private val hotQuestionsData = MutableLiveData<QuestionsData>()
    private val categoryData = MutableLiveData<CspCategoryData>()
    private val questionDetail = MutableLiveData<QuestionsData.QuestionDetail>()
    private val imageUrls = mutableListOf<String>()
    /**
     * Set by selectQuestion and read by loadQuestionDetail; it stays 0 until a question is
     * selected.
     */
    private var questionId = 0

    private val cardSubscriptionData = MutableLiveData<SubcriptionListData>()
    private val cardCancelResult = MutableLiveData<Boolean>()
    private val hkSubscriptionData = MutableLiveData<SubcriptionListData>()
    private val hkCancelResult = MutableLiveData<Boolean>()
    private val balanceDetailPage = MutableLiveData<String?>()

    /**
     * The same instance is rendered by the feedback page's adapter, so any change here should be
     * followed by setting fileListChanged.
     */
    val problemFiles = mutableListOf<ProblemFile>()
    val fileListChanged = MutableLiveData<Boolean>()
    val submitResult = MutableLiveData<Boolean>()
    val feedbackDetail = MutableLiveData<ProductionHisData.DetailBean>()

    // ---------------- 热门问题、分类 ----------------

    fun hotQuestions(): MutableLiveData<QuestionsData> = hotQuestionsData

    fun categoryList(): MutableLiveData<CspCategoryData> = categoryData

    fun loadHotQuestions() {
        remoteApiService.getHotQuestions().remoteResult({ hotQuestionsData.value = it }, { code, msg -> showFailure(code, msg) })
    }

    /** 同时缓存附件上传限制，供选择文件时读取 */
    fun loadCategories() {
        val map = HashMap<String, String>()
        map["type"] = "feedback"
        remoteApiService.getCspCategory(map).remoteResult({
            // Cached before the value is published, so code that reacts to categoryData and then
            // reads MMKV finds the new config.
            it.upload_config?.let { config -> MMKVUtil.putObject(UPLOAD_CONFIG_KEY, config) }
            categoryData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    // ---------------- 问题回答 ----------------

    fun questionsDetail(): MutableLiveData<QuestionsData.QuestionDetail> = questionDetail

    /** 回答中的图片地址，供点击图片时查看 */
    fun answerImageUrls(): MutableList<String> = imageUrls

    fun selectQuestion(id: Int) {
        questionId = id
    }

    fun loadQuestionDetail() {
        val map = HashMap<String, String>()
        // Uses whatever id the last selectQuestion call stored.
        map["id"] = questionId.toString()
        showLoading.value = true
        remoteApiService.getQuestionDetail(map).remoteResult({
            showLoading.value = false
            questionDetail.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    // ---------------- 自动续费订阅 ----------------

    /** 银行卡订阅列表 */
    fun getCardSubscriptionListData(): MutableLiveData<SubcriptionListData> = cardSubscriptionData

    /** 银行卡订阅取消结果 */
    fun getCardCancelSubscriptionResult(): MutableLiveData<Boolean> = cardCancelResult

    /** 加载银行卡订阅 */
    fun loadCardSubscriptionList() = loadSubscriptions(PAY_TYPE_CARD, cardSubscriptionData)

    /** 取消银行卡订阅 */
    fun cancelCardSubscription(id: String) = cancel(id, cardCancelResult)

    /** AlipayHK 订阅列表 */
    fun getSubscriptionListData(): MutableLiveData<SubcriptionListData> = hkSubscriptionData

    fun getCancelSubscriptionResult(): MutableLiveData<Boolean> = hkCancelResult

    /** 加载 AlipayHK 订阅 */
    fun loadSubscriptionList() = loadSubscriptions(PAY_TYPE_ALIPAY_HK, hkSubscriptionData)

    fun cancelSubscription(id: String) = cancel(id, hkCancelResult)

    /**
     * Shared by the card and AlipayHK loaders; only the pay_type value and the target LiveData
     * differ.
     */
    private fun loadSubscriptions(payType: String, target: MutableLiveData<SubcriptionListData>) {
        val map = HashMap<String, String>()
        map["pay_type"] = payType
        showLoading.value = true
        remoteApiService.getSubscriptionList(map).remoteResult({
            showLoading.value = false
            target.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    private fun cancel(id: String, result: MutableLiveData<Boolean>) {
        val map = HashMap<String, String>()
        map["id"] = id
        showLoading.value = true
        remoteApiService.cancelSubscription(map).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            // Status "1" posts true and any other status posts false; the server message is shown
            // in both cases.
            result.value = it.status == "1"
        }, { code, msg -> showFailure(code, msg) })
    }

    // ---------------- 余额明细 ----------------

    /** 余额明细页（交给 WebPageLauncher 打开的页面描述） */
    fun getBalanceDetailPage(): MutableLiveData<String?> = balanceDetailPage

    fun openBalanceDetail() {
        // The page description is JSON built by string templating, with the URL rooted at
        // AppConst.SERVER.
        balanceDetailPage.value = "{\"routeName\":\"balance_detail\",\"url\":\"${AppConst.SERVER}h5/balance_detail\",\"title\":\"余额明细\"}"
    }

    // ---------------- 问题反馈 ----------------

    /** 逐个上传本地文件，成功的加入附件列表 */
    fun uploadFiles(paths: List<String>) {
        // Each file is uploaded in its own request, so attachments are added in the order
        // responses arrive; paths that no longer exist are skipped silently.
        paths.forEach { path ->
            val file = File(path)
            if (!file.exists()) return@forEach
            val body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            showLoading.value = true
            remoteApiService.uploadFeedbackFile(part).remoteResult({
                showLoading.value = false
                it.fileName = it.fileName ?: file.name
                // When the server leaves fileType at 0, it is inferred from the extension:
                // "IMG.JPG" lowercases to "jpg" and becomes 1 (image), while "clip.mp4" becomes 2.
                if (it.fileType == 0) it.fileType = if (file.extension.lowercase() in IMAGE_EXTS) 1 else 2
                problemFiles.add(it)
                fileListChanged.value = true
            }, { code, msg -> showFailure(code, msg) })
        }
    }

    fun submitFeedback(typeId: String, title: String, content: String) {
        val map = HashMap<String, String>()
        map["type_id"] = typeId
        map["title"] = title
        map["content"] = content
        // Example: two files with URLs a and b give "a,b"; a file with a null URL adds an empty
        // segment.
        map["files"] = problemFiles.joinToString(",") { it.url ?: "" }
        showLoading.value = true
        remoteApiService.submitFeedback(map).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            if (it.status == "1") {
                // Tells the history list, through this bus key, to refresh after a successful
                // submit.
                LiveDataBus.getInstance().with("bus_refresh_problem_history").value = true
                submitResult.value = true
            }
        }, { code, msg -> showFailure(code, msg) })
    }

    fun loadFeedbackDetail(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        remoteApiService.getFeedbackDetail(map).remoteResult({ feedbackDetail.value = it }, { code, msg -> showFailure(code, msg) })
    }

    companion object {
        /**
         * Compared against the lowercased extension, so case in file names does not matter.
         */
        private val IMAGE_EXTS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        /**
         * Shared with ProblemFeedbackFragment.pickFiles, which reads the cached config back under
         * this key.
         */
        const val UPLOAD_CONFIG_KEY = "cache_service_upload_config_report"
        private const val PAY_TYPE_CARD = "card"
        private const val PAY_TYPE_ALIPAY_HK = "alipay_hk"
    }
}
