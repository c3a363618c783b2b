/*
 * Turns upload-page actions from the WebView route page into scans, file or media pickers, folder
 * creation and navigation, all run for the host fragment. Events arrive through the bus
 * (consumeUploadBusEvent) or directly (handleUploadAction). Upload actions pass a bind-phone check
 * and a cloud-space check before a picker opens. Picker results come back through onActivityResult
 * and become upload tasks for the current folder_id, which the "home" tag resets. Scan results go
 * through dispatchScanResult into MainViewModel, and the observers set up by bindScanObservers
 * route them to transfer, clip or video pages.
 */
package cloud.zallario

import activity.AppManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.log.LogUtil2
import app.upload.FileTaskHelper
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.activity.GatherSelectFileActivity
import com.ixvador.module_fmp.activity.WatchVideoDownloadActivity
import com.ixvador.module_fmp.activity.WatchVideoLinkActivity
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.module_main.activity.ScanTransferActivity
import com.ixvador.module_main.fragment.MainFragment
import com.ixvador.module_main.viewmodel.CloudViewModel
import com.ixvador.module_main.viewmodel.MainViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.selectFile
import com.ixvador.utils.ext.selectPicture
import com.ixvador.utils.ext.toFloatNum
import com.ixvador.utils.video.upload.FileUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONException
import org.json.JSONObject

/**
 * 处理 WebView 路由页的上传事件：
 * - bus_cloud_zallario（扫码/上传文件/上传图片/上传视频/新建文件夹/页面跳转/收集文件）
 * - 新建文件夹 -> 创建文件夹接口
 * - 扫码结果 -> 业务跳转
 * - 上传文件/相册 -> 选择器 + 上传任务
 */
class CloudWebRouteUploadHandler(
    private val host: BaseFragment<*, *>,
    private val onLaunchScan: (Intent) -> Unit,
    private val uploadToastAnchor: View,
    private val onRequestCreateFolder: () -> Unit,
) {

    companion object {
        const val TAG = "CloudWebRouteUploadHandler"
        /**
         * Used both to launch the file selector in onUploadFile and to match its result in
         * onActivityResult, so the two must stay in sync.
         */
        const val REQUEST_FILE_CODE = 4002

        /** 清空 bus 中已消费的上传事件。 */
        fun clearUploadBusEvent() {
            // Setting the value to null lets consumeUploadBusEvent mark an event as used, so it is
            // not handled again when the bus re-delivers it.
            LiveDataBus.instance.with("bus_cloud_zallario", UploadHomeBaen::class.java, false).value = null
        }
    }

    /**
     * LazyThreadSafetyMode.NONE assumes these view models are only first read on one thread, the
     * main thread where the fragment and its observers run.
     */
    private val cloudViewModel: CloudViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(host)[CloudViewModel::class.java]
    }

    private val scanViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(host)[MainViewModel::class.java]
    }

    /** 先校验手机号绑定，再处理所属文件夹标记，然后执行回调。 */
    private fun runWithBindPhoneAndFolderTag(tag: String, onDone: () -> Unit) {
        runWithBindPhoneCheck {
            applyFolderTag(tag)
            onDone()
        }
    }

    private fun applyFolderTag(tag: String) {
        // Only the "home" tag changes state; for any other tag folder_id keeps its current value,
        // and later uploads and createFolder use it.
        if ("home" == tag) {
            UserManager.getInstance().folder_id = "0"
        }
    }

    /** 仅做手机号绑定校验，不处理所属文件夹标记。 */
    private fun runWithBindPhoneCheck(action: () -> Unit) {
        // Runs action at once when user info exists and isShowBindPhoneDialog is false. Otherwise
        // it runs at once only when a phone number is present. A null userInfo counts as having no
        // phone, so it shows the dialog and hands action to it.
        val info = UserManager.getInstance().userInfo.value
        if (info != null && !info.isShowBindPhoneDialog) {
            action()
            return
        }
        if (info?.phone.isNullOrEmpty()) {
            host.showBindPhoneDialog("请绑定手机号后再继续操作", action)
        } else {
            action()
        }
    }

    /** 仅当宿主为 WebView 路由页、已 resumed 且位于栈顶（或无法获取栈顶）时才消费 bus 事件。 */
    private fun shouldConsumeBusEvent(): Boolean {
        if (host.activity !is WebRouteActivity) {
            return false
        }
        if (!host.isResumed) {
            return false
        }
        // A null current activity does not block consumption; only a different non-null top
        // activity does.
        val currentActivity = AppManager.getInstance().getCurrentActivity()
        if (currentActivity != null && currentActivity !== host.activity) {
            return false
        }
        return true
    }

    fun consumeUploadBusEvent(data: UploadHomeBaen) {
        if (!shouldConsumeBusEvent()) {
            return
        }
        // The event is cleared after handling, not before, and is left on the bus when the host is
        // not in the right state to consume it.
        handleUploadAction(data.id, data.tag)
        clearUploadBusEvent()
    }

    fun bindCreateFolderObserver(owner: LifecycleOwner, onSuccessDismiss: () -> Unit) {
        // Any emission, whatever its value, runs onSuccessDismiss.
        cloudViewModel.createFolderResult.observe(owner) {
            onSuccessDismiss()
        }
    }

    fun bindScanObservers(owner: LifecycleOwner) {
        scanViewModel.scanCode.observe(owner) { code ->
            if (code == null) return@observe
            when (code) {
                // Code 1 parses scanContent as JSON for routing. Code 2 sends the raw content and
                // scanMsg to ScanTransferActivity. Null and other codes are ignored.
                1 -> parseScanContent(scanViewModel.scanContent)
                2 -> {
                    try {
                        val json = JSONObject(scanViewModel.scanContent)
                        val type1 = json.optString("")
                        val type = json.optString("type")
                        ScanTransferActivity.start(
                            host.requireContext(),
                            scanViewModel.scanContent,
                            type1,
                            type,
                            "",
                            scanViewModel.scanMsg
                        )
                    } catch (e: Exception) {
                        // Any exception, including invalid JSON or a detached fragment, is caught
                        // and ends in the same toast.
                        e.printStackTrace()
                        TToast.show("解析失败，不识别当前二维码")
                    }
                }
            }
        }
        scanViewModel.scanQrCodeInfo.observe(owner) { info ->
            if (info != null) {
                WebPageLauncher.openClipInfo(host.requireContext(), info)
            }
        }
        scanViewModel.pickUpClipInfo.observe(owner) { info ->
            WebPageLauncher.openClipInfo(host.requireContext(), info!!)
        }
    }

    fun handleUploadAction(itemId: String, tag: String) {
        // Ids "2" to "4" need the phone check and apply the folder tag. "5" applies the tag
        // without a phone check. "7" checks the phone but leaves folder_id alone. Unknown ids do
        // nothing.
        when (itemId) {
            "1" -> {
                WebPageLauncher.startScan(host.requireContext()) { intent ->
                    onLaunchScan(intent)
                }
            }
            "2" -> runWithBindPhoneAndFolderTag(tag) {
                onUploadFile()
            }
            "3" -> runWithBindPhoneAndFolderTag(tag) {
                onUploadImage()
            }
            "4" -> runWithBindPhoneAndFolderTag(tag) {
                onUploadVideo()
            }
            "5" -> {
                applyFolderTag(tag)
                onRequestCreateFolder()
            }
            "6" -> {
                // Tells the main fragment router to switch to the subscribe tab through the bus
                // rather than starting an activity.
                LiveDataBus.instance.with("fragment_router").value =
                    RouterBean(MainFragment.TAB_SUBSCRIBE, 0, -1)
            }
            "7" -> runWithBindPhoneCheck {
                host.startActivity(
                    Intent(host.requireContext(), GatherSelectFileActivity::class.java)
                )
            }
        }
    }

    fun dispatchScanResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Does nothing on a cancelled result or a missing intent. Both extras may be null; the
            // predicate that flags content starting with "http" goes to the view model.
            scanViewModel.dispatchScanResult(
                intent.getStringExtra("scan_raw_content"),
                intent.getStringExtra("codedContent")
            ) { it.startsWith("http") }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 视频 / 图片选择结果
            166, 909 -> {
                // Request codes 166 and 909 both arrive here; 166 comes from onUploadVideo.
                val list = PictureSelector.obtainMultipleResult(data)
                if (list.isNullOrEmpty()) return
                val paths = ArrayList<String>()
                for (media: LocalMedia in list) {
                    var path = media.realPath
                    if (path.contains("content://")) {
                        path = FileUtils.getFilePathByUri_BELOWAPI11(
                            Uri.parse(path),
                            host.requireContext()
                        )
                    }
                    if (!TextUtils.isEmpty(path)) {
                        paths.add(path)
                    }
                }
                if (paths.isNotEmpty()) {
                    // Uploads go to whatever folder_id is current, which is "0" after a
                    // "home"-tagged action.
                    FileTaskHelper.addUploadTask(paths, UserManager.getInstance().folder_id, "upload_file_fmp")
                    AlertUtil.showToTransferUpToast(host.requireContext(), uploadToastAnchor)
                }
            }
            REQUEST_FILE_CODE -> {
                // A file-selector result only shows the transfer toast and queues nothing here.
                AlertUtil.showToTransferUpToast(host.requireContext(), uploadToastAnchor)
            }
        }
    }

    fun createFolder(name: String) {
        cloudViewModel.createFolder(name, UserManager.getInstance().folder_id)
    }

    private fun onUploadFile() {
        // Upload functions stop when checkCloudSpace returns true, which means blocked or still
        // loading.
        if (checkCloudSpace()) return
        val uploadLimitExtsBean = UserManager.getInstance().suffixBean.value
        val regex = uploadLimitExtsBean?.regex
        // When no extension regex is loaded, this call only requests it and returns, so the user
        // must tap again once it arrives.
        if (regex == null) {
            UserManager.getInstance().requestUploadLimitExts()
            return
        }
        val userInfo = UserManager.getInstance().userInfo.value
        // Falls back to the default when upload_max_limit is missing or its text is "null". The
        // result is parsed as a Double for the selector's size limit.
        var limit = userInfo?.upload_max_limit?.toString() ?: "4294967296"
        if ("null" == limit) {
            limit = "4294967296"
        }
        host.selectFile("", regex.toTypedArray(), REQUEST_FILE_CODE, limit.toDouble())
    }

    private fun onUploadImage() {
        if (checkCloudSpace()) return
        host.selectPicture()
    }

    private fun onUploadVideo() {
        if (checkCloudSpace()) return
        host.selectPicture(
            isSelectImage = false,
            requestCode = 166
        )
    }

    private fun checkCloudSpace(): Boolean {
        // Space info not loaded yet: request it and block this attempt.
        if (UserManager.getInstance().cloudSizeBean.value == null) {
            UserManager.getInstance().requestCloudSpace()
            return true
        }
        val sizeBean = UserManager.getInstance().cloudSizeBean.value!!
        val use = sizeBean.self_size
        val cloud = sizeBean.cloud_size
        // A cloud_size of "999999" skips the check. Otherwise upload is allowed only when
        // cloud_size is strictly greater than self_size. For example, cloud "10" and use "10"
        // shows the full-space dialog, while cloud "10" and use "4" continues.
        if ("999999" != cloud && !(cloud.toFloatNum() > use.toFloatNum())) {
            AlertUtil.showEnhancedUpdateDialogForFull(
                host.requireContext(),
                "",
                sizeBean.popup_content,
                sizeBean.vip_update,
                ""
            )
            return true
        }
        return false
    }

    private fun parseScanContent(content: String) {
        try {
            LogUtil2.e(TAG, "parseScanContent: $content")
            val json = JSONObject(content)
            val type = json.optString("type")
            val showType = json.optString("")
            // showType "22" and "1" take the same path: update scan status, then open
            // ScanTransferActivity.
            when (showType) {
                "22" -> {
                    scanViewModel.updateScanStatus()
                    ScanTransferActivity.start(host.requireContext(), content, showType, type, "")
                }
                "5" -> {
                    val code = json.optString("")
                    val platId = json.optString("pucode")
                    // share_code is stored on the view model before scanQrCodeInfo, and defaults
                    // to empty when absent.
                    scanViewModel.share_code = json.optString("share_code", "")
                    scanViewModel.scanQrCodeInfo(code, platId, showType, type)
                }
                "1" -> {
                    scanViewModel.updateScanStatus()
                    ScanTransferActivity.start(host.requireContext(), content, showType, type, "")
                }
                "24" -> {
                    val shareId = json.optString("")
                    val bean = scanViewModel.scanQrCodeBean
                    // Types "24" and "23" need scanQrCodeBean from an earlier query; without it
                    // the scan does nothing.
                    if (bean != null) {
                        WatchVideoLinkActivity.start(
                            host.requireContext(),
                            shareId,
                            bean.os,
                            bean.fshort,
                            bean.pucode,
                            bean.scan_plat_id,
                            bean.userid,
                            ""
                        )
                    }
                }
                "23" -> {
                    val shareId = json.optString("")
                    val bean = scanViewModel.scanQrCodeBean
                    if (bean != null) {
                        WatchVideoDownloadActivity.start(
                            host.requireContext(),
                            shareId,
                            bean.os,
                            bean.fshort,
                            bean.pucode,
                            bean.scan_plat_id
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught here, so content that is not JSON shows the toast.
            e.printStackTrace()
            TToast.show("解析失败，不识别当前二维码")
        }
    }
}
