/*
 * Runs the main screen's remote requests through getRemoteApiService().remoteResult and posts
 * their results into MyMutableLiveData fields for observers. A scan enters through
 * dispatchScanResult. Pickup links go to resolvePickupByLink; any other scan is stored in
 * scanContent and then validated. updateScanStatus later sends that same scanContent, so
 * scanContent must be set before it is called. The pickup and QR-info requests return silently
 * when DeviceUtil has no token, and nothing is posted in that case.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.module_main.bean.AuthCodeBean
import com.ixvador.module_fmp.bean.ClipInfoBean
import com.ixvador.module_vip.bean.PopWindowBean
import com.ixvador.module_main.bean.ScanQrCodeBean
import com.ixvador.module_vip.bean.ImageVipPopupBean
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import app.log.LogUtil
import java.util.HashMap

class MainViewModel : BaseViewModel() {
    var scanQrCodeBean: ScanQrCodeBean? = null
    /**
     * Shared scan text: dispatchScanResult writes it, and getScanQrcodeValidate and
     * updateScanStatus both send it.
     */
    var scanContent: String = ""
    /**
     * Set to 1 after validation succeeds, or to 2 when validation fails with code 2.
     */
    var scanCode = MyMutableLiveData<Int>()
    var scanMsg: String = ""

    var popWindowData = MyMutableLiveData<PopWindowBean>()
    var imageVipPopupData = MyMutableLiveData<ImageVipPopupBean>()
    /**
     * Set to true both when the popup is missing or unusable and when the request fails.
     */
    val imageVipPopupMatchEmpty = MyMutableLiveData<Boolean>()

    var share_code: String = ""
    var scanQrCodeInfo = MyMutableLiveData<ClipInfoBean>()
    var pickUpClipInfo = MyMutableLiveData<ClipInfoBean>()

    var authCodeBean = MyMutableLiveData<AuthCodeBean>()

    /**
     * 登录二维码
     */
    fun updateScanStatus() {
        // Sends the stored scanContent as "code" with a fixed "type" of "1".
        val axs = HashMap<String, String>()
        axs["code"] = scanContent
        axs["type"] = "1"
        getRemoteApiService().scanLogin(axs).remoteResult(
            success = {},
            failure = { code, msg -> showFailure(code, msg) },
            showMsg = false
        )
    }

    /** 处理扫码结果并返回是否为取件码 */
    fun dispatchScanResult(
        rawContent: String?,
        parsedContent: String?,
        pickupHostMatcher: (String) -> Boolean
    ): Boolean {
        // Prefers trimmed rawContent and falls back to trimmed parsedContent only when the first
        // is empty; for example, rawContent "  " trims to "" and parsedContent " x " becomes "x".
        val input = rawContent?.trim().orEmpty().ifEmpty { parsedContent?.trim().orEmpty() }
        if (input.isNotEmpty() && pickupHostMatcher(input)) {
            // A matched link is sent as given and skips validation entirely.
            resolvePickupByLink(input)
            return true
        }
        // Stores the untrimmed parsedContent, not input, so a pickup-host mismatch on rawContent
        // still validates the parsed text.
        scanContent = parsedContent.orEmpty()
        getScanQrcodeValidate()
        return false
    }

    fun getAuthCode() {
        // The loading flag is cleared on both the success and the failure path.
        showLoading.value = true
        getRemoteApiService().getAuthCode("auth-partner.example", "3").remoteResult(
            success = {
                showLoading.value = false
                authCodeBean.value = it
            },
            failure = { code, msg ->
                showLoading.value = false
                showFailure(code, msg)
            },
        )
    }

    /**
     * 获取剪切板分享链接
     */
    fun getClipBoardUrl() {
        getRemoteApiService().getClipBoardUrl().remoteResult(
            success = {},
            failure = { code, msg -> showFailure(code, msg) },
            showMsg = false
        )
    }

    /**
     * 获取弹窗
     */
    fun getPopWindow() {
        getRemoteApiService().getPopWindow("1").remoteResult(
            success = {
                popWindowData.value = it
            },
            failure = { code, msg -> showFailure(code, msg) }
        )
    }

    /**
     * 校验扫码内容，失败码 2 时记录提示信息
     */
    fun getScanQrcodeValidate() {
        LogUtil.log("scanContent", scanContent)
        getRemoteApiService().getScanQrcodeValidate(scanContent).remoteResult(
            success = {
                scanQrCodeBean = it
                scanCode.value = 1
            },
            failure = { code, msg ->
                if (code == 2) {
                    // scanMsg is set before scanCode is posted, so an observer reacting to 2 can
                    // already read the message.
                    scanMsg = msg
                    scanCode.value = code
                } else {
                    // Codes other than 2 show a toast and also go to showFailure.
                    TToast.show(msg)
                    showFailure(code, msg)
                }
            },
            showMsg = false
        )
    }

    fun matchImageVipPopup() {
        getRemoteApiService().matchPopupByPage("home").remoteResult(
            success = { result ->
                val popup = result.popup
                if (popup == null || popup.bg_url.isNullOrBlank()) {
                    imageVipPopupMatchEmpty.value = true
                } else {
                    imageVipPopupData.value = popup
                }
            },
            failure = { _, _ ->
                imageVipPopupMatchEmpty.value = true
            },
            showMsg = false
        )
    }

    /** 扫码命中分享链接时直通取件信息（原样传 link，不裁剪） */
    fun resolvePickupByLink(link: String) {
        // With an empty token, no request is made and pickUpClipInfo is not updated.
        if (DeviceUtil.getToken().isEmpty()) return
        val axs = HashMap<String, String>()
        axs["link"] = link
        getRemoteApiService().pickUpCodeInfo(axs).remoteResult(
            success = { pickUpClipInfo.value = it },
            failure = { code, msg -> showFailure(code, msg) },
            showMsg = true
        )
    }

    /**
     * 提交二维码
     */
    fun scanQrCodeInfo(cd: String, puCode: String, ty: String, qrType: String = "") {
        val isToken = DeviceUtil.getToken().length
        if (isToken == 0) return

        val axs = HashMap<String, String>()
        axs["code"] = cd
        axs["pucode"] = puCode
        // The default "" leaves "type" out of the request instead of sending it empty.
        if (qrType.isNotEmpty()) {
            axs["type"] = qrType
        }
        getRemoteApiService().scanQrCodeInfo(axs).remoteResult(
            success = {
                scanQrCodeInfo.value = it
            },
            failure = { code, msg -> showFailure(code, msg) },
            showMsg = false
        )
    }
}
