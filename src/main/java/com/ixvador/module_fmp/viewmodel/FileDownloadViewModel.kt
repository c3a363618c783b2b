/*
 * Holds the share state for the download page: the share code and extraction code, plus LiveData
 * for file detail, download info, save result, scan confirmation, collect state and the older
 * page's check results. Every request reads fshort and pucode, so these must be set before any
 * call. Requests share one pattern: build a map, show loading, then on success hide loading and
 * post, or on failure call showFailure. Here showFailure also posts a StateInfoBean to errorInfo.
 * Many members are alternate names for the same LiveData, used by different page styles. The older
 * download path starts DownloadHelper directly when a link comes back.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.module_fmp.bean.DownloadCheckResultBean
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.module_fmp.bean.StateInfoBean
import com.ixvador.module_fmp.fragment.download.FileDownloadAModel
import com.ixvador.UserManager
import download.DownloadHelper
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import app.util.NetworkUtils as NetworkUtils2

/**
 * 分享文件下载页（宿主 Activity 共享）：文件详情、取下载链接、转存到我的云盘。
 * 会员、福利点等下载权限由服务端按当前用户判断，结果码经 errorCode 交给页面。
 */
open class FileDownloadViewModel : BaseViewModel() {

    /** 分享短码与提取码 */
    var fshort: String = ""
    /**
     * Sent alongside fshort in every share request.
     */
    var pucode: String = ""

    /**
     * fileDetail() and fileDetailLiveData both return this same object.
     */
    val detailFileBean = LiveDataBus.MyMutableLiveData<FileDetailBean>()
    /**
     * collectLiveData returns this same object despite its name.
     */
    val downloadInfo = LiveDataBus.MyMutableLiveData<DownloadInfoBean>()
    /**
     * collectResultLiveData returns this same object.
     */
    val saveResult = LiveDataBus.MyMutableLiveData<FileSaveFmpBean>()
    /**
     * This is only ever set to true; failures go through showFailure and errorInfo instead.
     */
    val scanConfirmResult = LiveDataBus.MyMutableLiveData<Boolean>()

    fun fileDetail(): MutableLiveData<FileDetailBean> = detailFileBean

    /** 文件详情 */
    fun getFileDetail() {
        // The detail is posted only on success. On failure, only errorInfo receives the code and
        // message.
        val map = HashMap<String, String>()
        map["code"] = fshort
        map["pucode"] = pucode
        showLoading.value = true
        remoteApiService.getFileDetail(map).remoteResult({
            showLoading.value = false
            detailFileBean.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 取下载链接；type "1" 普通下载、"3" 福利点下载，confirm 为用户已确认扣点
     */
    fun requestDownload(type: String, confirm: String) {
        // No verification fields are sent here, unlike the four-argument download.
        val map = HashMap<String, String>()
        map["type"] = type
        map["code"] = fshort
        map["pucode"] = pucode
        map["confirm"] = confirm
        map["network"] = NetworkUtils2.getNetworkType()
        showLoading.value = true
        remoteApiService.fileDownload(map).remoteResult({
            showLoading.value = false
            downloadInfo.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 转存到我的云盘（folderId 为空时存到默认文件夹） */
    fun saveToCloud(folderId: String) {
        val map = HashMap<String, String>()
        map["code"] = fshort
        map["pucode"] = pucode
        map["folder_id"] = folderId
        showLoading.value = true
        remoteApiService.saveToCloud(map).remoteResult({
            showLoading.value = false
            // errorCode is set to 1 before saveResult, so error-code observers are notified first.
            errorCode.value = 1
            saveResult.value = it
            // Tells the cloud file list to reload so the saved file appears.
            LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 扫码下载：手机端确认后，由服务端把该文件的下载交给扫码的设备（os、scan_plat_id 来自二维码）
     */
    fun confirmScanDownload(shareId: String, os: String?, scanPlatId: String?) {
        val map = HashMap<String, String>()
        map["share_id"] = shareId
        map["code"] = fshort
        map["pucode"] = pucode
        map["os"] = os ?: ""
        map["scan_plat_id"] = scanPlatId ?: ""
        showLoading.value = true
        remoteApiService.scanDownloadConfirm(map).remoteResultAll({
            showLoading.value = false
            // Once set to true, this value stays true for any later observer, because nothing here
            // resets it.
            scanConfirmResult.value = true
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 页面名下的同一状态（B/C 样式下载页） */
    val fileDetailLiveData: MutableLiveData<FileDetailBean> get() = detailFileBean
    val collectLiveData: MutableLiveData<DownloadInfoBean> get() = downloadInfo
    val collectResultLiveData: MutableLiveData<FileSaveFmpBean> get() = saveResult

    /** 收藏记录 id：空串为未收藏 */
    val collectId = LiveDataBus.MyMutableLiveData<String>()
    /**
     * Alias of collectId.
     */
    val collectIdLiveData: MutableLiveData<String> get() = collectId

    /** 待下载文件的大小（字节），下载前据此检查本机剩余空间 */
    val sizeLiveData = MutableLiveData<String>()
    /**
     * This returns sizeLiveData itself, so it carries the file size, not the free space on the
     * device.
     */
    val remainingSpace: MutableLiveData<String> get() = sizeLiveData

    /** 问答下载：是否展示答题面板 */
    val showQuestionLiveData = MutableLiveData<Boolean>()

    /** 举报等页面用的页面码 */
    var pageCode: String = ""

    /** 分享码（开通会员弹窗带上）、待支付订单号与套餐 id */
    var shareCode: String? = null
    /**
     * Read by the VIP dialog through getVipPayData.
     */
    var orderNo: String? = null
    var payId: String? = null

    /** 详情里的活动会员套餐 id */
    var activityVipId: String? = null
        /**
         * Only updateActivityVip writes this value.
         */
        private set

    /**
     * The share and gather fields are never null; the setters store "" for null.
     */
    private var shareId = ""
    private var shareName = ""
    private var sharePassword = ""
    var gatherId = ""
        private set
    var gatherName = ""
        private set
    var gatherType = ""
        private set
    var gatherUserId = ""
        private set

    /** 从合集分享进入时，记下合集信息（下载记录里保留） */
    fun setShareInfo(id: String?, name: String?, password: String?) {
        // The three values are replaced together, so a null argument clears the value stored
        // earlier.
        shareId = id ?: ""
        shareName = name ?: ""
        sharePassword = password ?: ""
    }

    /**
     * Same rule as setShareInfo: each null becomes "".
     */
    fun setGatherInfo(id: String?, name: String?, type: String?, userId: String?) {
        gatherId = id ?: ""
        gatherName = name ?: ""
        gatherType = type ?: ""
        gatherUserId = userId ?: ""
    }

    /**
     * These plain accessors return the same values as the read-only properties.
     */
    fun getShareId(): String = shareId
    fun getShareName(): String = shareName
    fun getSharePassword(): String = sharePassword
    fun gatherId(): String = gatherId
    fun gatherName(): String = gatherName
    fun gatherType(): String = gatherType
    fun gatherUserId(): String = gatherUserId

    /** 开通会员弹窗要带的套餐 id */
    fun getVipPayData(): String? = payId

    /**
     * The only writer of activityVipId.
     */
    fun updateActivityVip(id: String?) {
        activityVipId = id
    }

    /** 举报页参数：分享码与文件 id */
    fun reportParams(): String = "fshort=$fshort&file_id=${detailFileBean.value?.id ?: ""}"

    /** 转存到我的云盘（默认文件夹） */
    fun refresh() = saveToCloud("")

    /**
     * Same as refresh. Both save to the default folder and neither reloads the detail.
     */
    fun saveToDisk() = saveToCloud("")

    /** 取下载链接：type 见 [requestDownload]，fshort 为空时用本页的分享码 */
    fun download(type: String, fshort: String?) {
        // A blank argument keeps the current code. A non-blank one replaces it for all later
        // requests. For example, download("1", "x9") sets fshort to "x9" and then calls
        // requestDownload("1", "0").
        if (!fshort.isNullOrBlank()) this.fshort = fshort
        requestDownload(type, "0")
    }

    fun resetSize() {
        // Observers receive "" first and then the size. The size falls back to "0" when the detail
        // or its size is missing.
        sizeLiveData.value = ""
        sizeLiveData.value = detailFileBean.value?.size ?: "0"
    }

    /**
     * No request is made; this only re-posts the file size through resetSize.
     */
    fun requestRemainingSpace() = resetSize()

    /** 收藏此分享文件 */
    fun collect(fileId: String?) {
        // A blank id returns without a request or any message.
        if (fileId.isNullOrBlank()) return
        val map = HashMap<String, String>()
        map["file_id"] = fileId
        map["code"] = fshort
        getRemoteApiService().fileCollect(map).remoteResult({
            // A missing id from the server is stored as "".
            collectId.value = it.file_collect_id ?: ""
            // Tells collect lists to reload.
            LiveDataBus.getInstance().with("bus_cloud_collect_refresh").value = true
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 取消收藏 */
    fun cancelCollect(fileId: String?) {
        if (fileId.isNullOrBlank()) return
        val map = HashMap<String, String>()
        map["file_id"] = fileId
        getRemoteApiService().fileCancelCollect(map).remoteResultAll({
            // Clearing to "" marks the file as no longer collected.
            collectId.value = ""
            LiveDataBus.getInstance().with("bus_cloud_collect_refresh").value = true
        }, { code, msg -> showFailure(code, msg) })
    }

    // ---------------- 旧版下载页（FileDownloadFragment） ----------------

    val downloadCheckData = LiveDataBus.MyMutableLiveData<DownloadCheckResultBean>()
    /**
     * Used by the older download path: success and failure of download both post here.
     */
    val stateInfoData = LiveDataBus.MyMutableLiveData<StateInfoBean>()

    /** 每次失败的结果码与提示（页面按结果码弹窗） */
    val errorInfo = LiveDataBus.MyMutableLiveData<StateInfoBean>()

    /**
     * Alias accessors for the two LiveData above.
     */
    fun downloadCheck(): MutableLiveData<DownloadCheckResultBean> = downloadCheckData
    fun stateInfo(): MutableLiveData<StateInfoBean> = stateInfoData

    override fun showFailure(code: Int, msg: String) {
        // FileDownloadAModel calls this same method, so its failures also reach errorInfo, always
        // with state 0.
        super.showFailure(code, msg)
        errorInfo.value = StateInfoBean(state = 0, code = code, msg = msg)
    }

    /**
     * Alias of getFileDetail.
     */
    fun loadFileDetail() = getFileDetail()

    /** 刷新当前用户资料（会员、积分） */
    fun requestSelfData() = UserManager.getInstance().getUserinfo()

    /** 转存；type "1" 为确认扣点后带复核结果的转存 */
    fun saveToCloud(type: String, accessid: String?, captchaVerify: String?) =
        FileDownloadAModel(this).saveFile(type, accessid, captchaVerify)

    /** 会员下载 */
    fun vipDownload(type: String, accessid: String = "", captchaVerify: String = "") =
        download(type, "0", accessid, captchaVerify)

    /**
     * 取下载链接并开始下载；tag 为确认标记（"1" 用户已确认），accessid / captchaVerify 为安全验证结果。
     * 没有链接时把服务端的校验结果交给页面（提醒、确认、验证或开通会员）。
     */
    fun download(type: String, tag: String, accessid: String, captchaVerify: String) {
        val map = HashMap<String, String>()
        map["type"] = type
        map["code"] = fshort
        map["pucode"] = pucode
        // The confirm flag is sent as the given tag.
        map["confirm"] = tag
        map["accessid"] = accessid
        map["captcha_verify"] = captchaVerify
        map["network"] = NetworkUtils2.getNetworkType()
        showLoading.value = true
        remoteApiService.fileDownload(map).remoteResult({
            showLoading.value = false
            // The detail is read when the response arrives, not when the request is sent.
            val detail = detailFileBean.value
            // Both a link and a loaded detail id are needed. If a link arrives before the detail
            // is loaded, the else branch posts a check result and no download starts.
            if (!it.url.isNullOrEmpty() && detail?.id != null) {
                // The file name is built the same way as FileDownloadAModel.fileName. The
                // remaining values come from the detail and the response.
                DownloadHelper.startDownload(
                    null, null, detail.id!!, detail.fshort ?: fshort, it.url!!, detail.ext_icon,
                    "${detail.name ?: ""}${detail.extension ?: ""}", detail.extension, "download_fmp", "download_file_fmp",
                    it.down_id, it.down_label, it.is_vip_down, it.dc, it.down_token, it.type,
                    detail.rebate_model, detail.rebate_model_voucher, it.log_id, it.download_link_type,
                    it.download_link_part_pagesize, it.download_link_part_thread, it.part_down_retry_num
                )
                // The success bean carries 1 and 0 in the slots where the failure bean puts 0 and
                // the error code.
                stateInfoData.value = StateInfoBean("3", 1, 0, it.content, it.url, "download")
            } else {
                // Only the response's type and accessid are passed on; the page decides the next
                // step from them.
                downloadCheckData.value = DownloadCheckResultBean(it.type, it.accessid)
            }
        }, { code, msg ->
            showFailure(code, msg)
            // A state bean is posted on every failure, after showFailure has filled errorInfo.
            stateInfoData.value = StateInfoBean("3", 0, code, msg, null, "download")
            // 需开通会员时，详情里有活动套餐则给出三连支付弹窗
            val vipId = detailFileBean.value?.activity_vip_id
            // downloadCheckData is posted on failure only when the code is 60013 and the detail
            // has a non-blank activity_vip_id.
            if (code == 60013 && !vipId.isNullOrBlank()) downloadCheckData.value = DownloadCheckResultBean(vip_list = vipId)
        })
    }
}
