/*
 * Builds the request maps for fetching a download link and for saving the shared file, and writes
 * the results into the LiveData of the wrapped FileDownloadViewModel. Every download variant
 * funnels into the private download function. That function adds the type, the share code, the
 * extraction code and the network type, then the caller's extra pairs, with null values sent as
 * empty strings. On success it clears loading and posts the bean; on failure it calls the model's
 * showFailure and posts a bean that carries only the message, so observers still fire. The
 * top-level extensions set payment fields on FileDownloadFViewModel.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.module_fmp.viewmodel.FileDownloadFViewModel
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import app.util.NetworkUtils as NetworkUtils2

/**
 * A 样式下载页的请求：取下载链接（会员、福利点、下载券、验证码复核）与转存，都在共享的
 * [FileDownloadViewModel] 上进行。下载与转存是否放行由服务端判断：失败时错误码进 errorCode，
 * 提示文字随一个空链接的结果交给页面的处理器，由它按错误码弹窗。
 */
class FileDownloadAModel(private val model: FileDownloadViewModel) {

    /**
     * This is null until getFileDetail has posted a detail bean.
     */
    val fileId: String? get() = model.detailFileBean.value?.id

    /**
     * Name and extension are joined, with each missing part treated as "". For example, name
     * "report" with extension ".pdf" gives "report.pdf". The result is null while no detail is
     * loaded.
     */
    val fileName: String?
        get() = model.detailFileBean.value?.let { "${it.name ?: ""}${it.extension ?: ""}" }

    /** 重新取文件详情（会员、福利点、剩余下载额度随之刷新） */
    fun refreshFileInfo() = model.getFileDetail()

    /**
     * Same as refreshFileInfo: it reloads the file detail.
     */
    fun refresh() = refreshFileInfo()

    /** 下载校验：status 为限制状态，count 为第几次请求，accessid / captcha_verify 来自上次的复核结果 */
    fun checkDownload(isVip: Boolean, status: String, count: String, accessid: String?, captchaVerify: String?) =
        download(if (isVip) "3" else "1", "download_limit_status" to status, "request_count" to count,
            "accessid" to accessid, "captcha_verify" to captchaVerify)

    /** 用户确认扣点 / 用券后带上复核结果再取下载链接 */
    fun startDownload(type: String, accessid: String?, captchaVerify: String?) =
        download(type, "confirm" to "1", "accessid" to accessid, "captcha_verify" to captchaVerify)

    /**
     * fileId defaults to file_id and is the value sent under the "file_id" key, so
     * requestDownload("1", file_id = "9") sends file_id=9. An explicit fileId overrides it.
     * Omitted values are sent as "".
     */
    fun requestDownload(type: String, file_id: String = "", file_name: String = "", fileId: String = file_id, folderId: String = "") =
        download(type, "file_id" to fileId, "file_name" to file_name, "folder_id" to folderId)

    /** 下载券下载：带上券的 down_id / down_label */
    fun requestLabelDownload(down_id: String, down_label: String, file_id: String, file_name: String, access_id: String) =
        download("2", "down_id" to down_id, "down_label" to down_label, "file_id" to file_id,
            "file_name" to file_name, "accessid" to access_id)

    /**
     * Like requestLabelDownload, this always sends type "2", but it adds the verification result,
     * folder and token instead of voucher fields.
     */
    fun requestVerifiedDownload(accessId: String, captchaVerify: String, fileId: String, folderId: String, token: String) =
        download("2", "accessid" to accessId, "captcha_verify" to captchaVerify, "file_id" to fileId,
            "folder_id" to folderId, "token" to token)

    /**
     * The extra pairs are written after the base keys. None of the callers here reuse "type",
     * "code", "pucode" or "network", so the base values stay intact.
     */
    private fun download(type: String, vararg extra: Pair<String, String?>) {
        val map = HashMap<String, String>()
        map["type"] = type
        map["code"] = model.fshort
        map["pucode"] = model.pucode
        map["network"] = NetworkUtils2.getNetworkType()
        // A null value is still sent, as an empty string. For example, accessid null becomes
        // accessid="".
        extra.forEach { (k, v) -> map[k] = v ?: "" }
        model.showLoading.value = true
        remoteApiService.fileDownload(map).remoteResult({
            model.showLoading.value = false
            model.downloadInfo.value = it
        }, { code, msg ->
            model.showFailure(code, msg)
            // The failure bean has only content set and no link, so the download handler can tell
            // a failure from a success by looking at this bean.
            model.downloadInfo.value = DownloadInfoBean(content = msg)
        })
    }

    /** 转存到我的云盘；type "1" 为确认扣点后的复核转存 */
    fun saveFile(type: String, accessid: String?, captchaVerify: String?) {
        // folder_id is always sent empty. Only type and the verification fields vary between
        // calls.
        val map = HashMap<String, String>()
        map["code"] = model.fshort
        map["pucode"] = model.pucode
        map["folder_id"] = ""
        map["type"] = type
        map["accessid"] = accessid ?: ""
        map["captcha_verify"] = captchaVerify ?: ""
        model.showLoading.value = true
        remoteApiService.saveToCloud(map).remoteResult({
            model.showLoading.value = false
            // errorCode is set to 1 before saveResult. Because setValue notifies observers
            // immediately, the error-code handler sees 1 before the save handler receives the
            // bean.
            model.errorCode.value = 1
            model.saveResult.value = it
        }, { code, msg ->
            model.showFailure(code, msg)
            // On failure, a bean carrying only the message is posted so the save handler still
            // runs.
            model.saveResult.value = FileSaveFmpBean(content = msg)
        })
    }
}

/** 支付状态即待查的订单号：取消、失败时置空，不再查单 */
fun FileDownloadFViewModel.setPayStatus(status: String) {
    // The status is stored directly as orderNumber, so the value passed in becomes the order
    // number that gets checked.
    orderNumber = status
}

/**
 * Alias of setPayStatus.
 */
fun FileDownloadFViewModel.setPayState(state: String) = setPayStatus(state)

/**
 * Records the chosen channel in paymentType.
 */
fun FileDownloadFViewModel.selectPayChannel(channel: String) {
    paymentType = channel
}

/** 支付 SDK 报成功后向服务端查单，以服务端结果为准 */
fun FileDownloadFViewModel.onPaySuccess(payType: String) = verifyPayStatus(payType)
