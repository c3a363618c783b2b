package com.ixvador

import android.content.Context
import android.os.Handler
import android.os.Looper
import activity.AppManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.storage.MMKVUtil
import app.storage.SpUtils
import com.ixvador.base.LiveDataBus
import com.ixvador.event.bean.ErrorBean
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.ClipInfoBean
import com.ixvador.module_fmp.bean.CloudSpaceBean
import com.ixvador.module_fmp.bean.FileTypeBean
import com.ixvador.module_fmp.bean.UploadBean
import com.ixvador.module_fmp.bean.UploadSuffixBean
import com.ixvador.module_main.bean.UserInfoBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.network.util.MyObserver
import com.ixvador.network.util.RequestUtils
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.language.MyLanguageUtils

/**
 * 全局的用户状态（应用级 ViewModel，只有一个实例）：用户信息、云盘空间、上传类型限制、网络状态、
 * 上传菜单、当前文件夹和埋点上报。页面直接观察这里的 LiveData。
 */
class UserManager : ViewModel() {

    companion object {
        @JvmField
        val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun instance() = instance

        @JvmStatic
        fun getEventViewModel() = instance

        @JvmStatic
        fun eventViewModel() = instance

        @JvmStatic
        fun getEventModel() = instance

        /** Drops everything kept for the signed-in user. */
        @JvmStatic
        fun clear() {
            instance.clearUserInfo()
            instance.resetState()
        }
    }

    /** The signed-in user's profile, null until loaded. */
    @JvmField
    val userInfo = MutableLiveData<UserInfoBean>()

    /** true after a profile request failed. */
    @JvmField
    val userInfoError = MutableLiveData<Boolean>()

    @JvmField
    val cloudSpaceLiveData = MutableLiveData<CloudSpaceBean>()

    @JvmField
    val cloudSizeBean = cloudSpaceLiveData

    /** The patterns a file path must match to be uploaded. */
    @JvmField
    val uploadLimitExts = MutableLiveData<UploadSuffixBean>()

    @JvmField
    val suffixBean = uploadLimitExts

    /** true when the network came back, false when it became unstable. */
    @JvmField
    val networkState = MutableLiveData<Boolean>()

    @JvmField
    val networkStateLive = networkState

    @JvmField
    val refreshEvent = MutableLiveData<Boolean>()

    /** A 40001/40002 reply: the user must bind a phone number. */
    @JvmField
    val bindPhoneStatus = MutableLiveData<ErrorBean?>()

    /** true when the account's device limit was reached (500003). */
    @JvmField
    val deviceLimitStatus = MutableLiveData<Boolean?>()

    @JvmField
    val clipInfo = MutableLiveData<ClipInfoBean>()

    @JvmField
    val messageRefresh = MutableLiveData<Boolean?>()

    @JvmField
    val errorLiveData = MutableLiveData<ErrorBean?>()

    private val mShowErrorDialog = MutableLiveData<ErrorBean?>()

    @JvmField
    val mainAiToken = MutableLiveData<Any?>()

    /** The folder the cloud list has open; uploads and new folders go there. */
    @JvmField
    var folder_id = "0"

    // The last upload flag, home tag and voucher the upload and download pages set.
    private var uploadFlag = "0"
    private var homeTag = "0"
    private var voucher = ""
    private var entryCode = ""
    private var pendingLoginExpired = false

    init {
        LiveDataBus.getInstance().with("network_reconnection").observeForever { networkState.value = true }
        LiveDataBus.getInstance().with("当前网络环境不稳定，请检查网络环境或尝试刷新").observeForever { networkState.value = false }
    }

    fun getUserInfo() = userInfo

    fun getUserInfoError() = userInfoError

    /** Loads the profile again and returns the LiveData that receives it. */
    fun getUserinfo(): MutableLiveData<UserInfoBean> {
        refreshUserInfo()
        return userInfo
    }

    fun refreshUserInfo() {
        if (MyApplication.getToken().isEmpty()) return
        remoteResult(
            remoteApiService.getUserInfo(),
            onSuccess = {
                userInfo.value = it
                userInfoError.value = false
                MMKVUtil.putObject("sp_user_info", it)
            },
            onError = { _, _ -> userInfoError.value = true },
            false
        )
    }

    /** Profile, cloud space and upload limits together. */
    fun refreshUserData() {
        refreshUserInfo()
        refreshCloudSpace()
        requestUploadLimitExts()
    }

    /** Called when the main tabs change, so each tab sees fresh account state. */
    fun refreshState() {
        refreshUserInfo()
        refreshCloudSpace()
    }

    fun getCloudSpace() = cloudSpaceLiveData

    fun requestCloudSpace() = refreshCloudSpace()

    fun refreshCloudSpace() {
        if (MyApplication.getToken().isEmpty()) return
        remoteResult(
            remoteApiService.getCloudSpace(),
            onSuccess = { cloudSpaceLiveData.value = it },
            onError = { _, _ -> },
            false
        )
    }

    fun getUploadLimitExts() = uploadLimitExts

    fun requestUploadLimitExts() {
        remoteResult(
            remoteApiService.getUploadSuffix(),
            onSuccess = { uploadLimitExts.value = it },
            onError = { _, _ -> },
            false
        )
    }

    /** Saves the rebate model chosen for a file that is already shared. */
    fun setRebate(fileId: String, rebateModel: String) {
        remoteResult(
            remoteApiService.setRebateModel(mapOf("file_id" to fileId, "rebate_model" to rebateModel)),
            onSuccess = { },
            onError = { _, _ -> },
            true
        )
    }

    fun getmShowErrorDialog() = mShowErrorDialog

    /** Passes a server status on: 40001/40002 ask for a bound phone, 500003 is the device limit. */
    fun postErrorStatus(status: Int, msg: String?) {
        val error = ErrorBean(status, msg)
        when (status) {
            40001, 40002 -> bindPhoneStatus.postValue(error)
            500003 -> deviceLimitStatus.postValue(true)
            500001 -> {
                pendingLoginExpired = true
                Handler(Looper.getMainLooper()).post { retryPendingLoginExpiredDialog() }
            }
        }
        errorLiveData.postValue(error)
    }

    /** The AI chat token stored at the last sign-in, "" when there is none. */
    val aiPushToken: String
        get() = MMKVUtil.get("deep_seek_token", "")

    // ---- file types ----

    /** The type tabs of the file lists; the first is "all". */
    fun fileTypes(): List<FileTypeBean> = fileTypeList

    fun getFileTypes(): List<FileTypeBean> = fileTypeList

    /** The app's context in the language the user chose (as each screen's is), so the words below follow it when asked for. */
    private fun words(): Context = MyLanguageUtils.setLocal(MyApplication.getInstance())!!

    private val fileTypeList: List<FileTypeBean>
        get() = words().run {
            listOf(
                FileTypeBean("0", getString(R.string.fm_cloud_all)), FileTypeBean("1", getString(R.string.Images)),
                FileTypeBean("2", getString(R.string.Videos)), FileTypeBean("3", getString(R.string.Audio)),
                FileTypeBean("4", getString(R.string.Documents)), FileTypeBean("5", getString(R.string.Archives)),
                FileTypeBean("6", getString(R.string.Other))
            )
        }

    val searchTypesDefault: List<FileTypeBean> get() = fileTypeList
    val searchTypes1: List<FileTypeBean> get() = fileTypeList
    val searchTypes3: List<FileTypeBean> get() = fileTypeList
    val searchTypes6: List<FileTypeBean> get() = fileTypeList

    /** A transfer-list tab: its title (a string resource) and the type id it shows. */
    class DownloadType(val downloadType: Int, val downloadId: Int)

    private val downloadTypes = listOf(
        DownloadType(R.string.fm_cloud_all, 0), DownloadType(R.string.Ongoing, 1),
        DownloadType(R.string.Done, 2), DownloadType(R.string.transfer_error, 3)
    )

    fun getDownloadTypes(): List<DownloadType> = downloadTypes

    fun downloadTypeList(): List<DownloadType> = downloadTypes

    // ---- upload menu ----

    /** The upload menu: scan, file, picture, video and new folder. */
    val uploadBeans: MutableList<UploadBean>
        get() = words().run {
            mutableListOf(
                UploadBean("1", getString(R.string.Scan), getString(R.string.Scan_to_upload), R.drawable.icon_scan_login),
                UploadBean("2", getString(R.string.Upload_files), getString(R.string.Files_on_your_phone), R.drawable.icon_file_general),
                UploadBean("3", getString(R.string.Upload_images), getString(R.string.Images_in_the_album), R.drawable.icon_file_photo),
                UploadBean("4", getString(R.string.Upload_videos), getString(R.string.Videos_in_the_album), R.drawable.icon_file_video),
                UploadBean("5", getString(R.string.New_folder), getString(R.string.Create_here), R.drawable.icon_file_fold)
            )
        }

    fun getUploadList(): MutableList<UploadBean> = uploadBeans

    /** The menu of the cloud file list: everything but scanning. */
    fun getCloudUploadList(): MutableList<UploadBean> = uploadBeans.filter { it.id != "1" }.toMutableList()

    /** The menu inside a shared folder: files, pictures and videos only. */
    fun getShareUploadList(): MutableList<UploadBean> = uploadBeans.filter { it.id in listOf("2", "3", "4") }.toMutableList()

    /** The menu is fixed; refreshing it reloads the space bar shown under it. */
    fun refreshUploadHome() = refreshCloudSpace()

    fun setUploadFlag(flag: String) {
        uploadFlag = flag
    }

    fun setHomeTag(tag: String) {
        homeTag = tag
    }

    fun getUploadFolderId() = folder_id

    fun getCurrentFolderId() = folder_id

    fun setVoucher(voucher: String) {
        this.voucher = voucher
    }

    // ---- click statistics ----

    /** Sends one click record: the event code (e.g. "C24") and where the tap was. */
    fun reportEvent(code: String, touchYX: String?) {
        val context = MyApplication.getInstance() ?: return
        if (MyApplication.getToken().isEmpty()) return
        val ac = if (touchYX.isNullOrEmpty()) code else "$code|$touchYX"
        RequestUtils.recordLog(context, ac, object : MyObserver<Any>(context) {
            override fun onSuccess(response: BaseResponse<Any>?) {}
            override fun onFailure(msg: String?, errorCode: Int) {}
        })
    }

    fun trackEvent(code: String, touchYX: String?) = reportEvent(code, touchYX)
    fun logEvent(code: String, touchYX: String?) = reportEvent(code, touchYX)
    fun recordEvent(code: String, touchYX: String?) = reportEvent(code, touchYX)
    fun onEvent(code: String, touchYX: String?) = reportEvent(code, touchYX)
    fun reportClick(code: String, touchYX: String?) = reportEvent(code, touchYX)
    fun setClickConfig(code: String, touchYX: String?) = reportEvent(code, touchYX)

    /** An upgrade tap on a VIP offer: the offer's label is the event code. */
    fun reportUpgradeClick(vipLabel: String, touchYX: String?) = reportEvent(vipLabel, touchYX)

    /** The page entry code is reported once; an empty code means not yet. */
    fun setEntryCode(code: String, touchYX: String?) {
        entryCode = code
        reportEvent(code, touchYX)
    }

    fun getEntryCode() = entryCode

    fun shouldReportEvent(): Boolean = entryCode.isEmpty()

    /** One-click phone verification failed: the SDK's code, data and process id are recorded. */
    fun reportOnePassError(code: String?, errorData: String?, processId: String?) =
        reportEvent("onepass_error", "$code|$errorData|$processId")

    fun reportTokenFailure(code: String?, errorData: String?, processId: String?) =
        reportEvent("onepass_token_error", "$code|$errorData|$processId")

    fun recordOnePassFail(code: String?, errorData: String?, processId: String?) =
        reportEvent("onepass_fail", "$code|$errorData|$processId")

    // ---- sign-in state ----

    /**
     * A login-expired notice (500001) that found no screen in front is shown by the next resumed
     * one; confirming it signs out.
     */
    fun retryPendingLoginExpiredDialog() {
        if (!pendingLoginExpired) return
        val activity = AppManager.INSTANCE.currentActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        pendingLoginExpired = false
        AlertDialog(activity).setGone().setTitle("提示")
            .setMsg("登录已失效，请重新登录")
            .setLeftButton("重新登录", R.color.theme_orange) { OperateUtil.logout(activity) }
            .show()
    }

    fun clearUserInfo() {
        userInfo.value = null
        userInfoError.value = null
        cloudSpaceLiveData.value = null
        MMKVUtil.removeKey("sp_user_info")
    }

    /** Signs out locally: the stored token goes, so requests no longer carry it. */
    fun clearLoginState() {
        MyApplication.getInstance()?.let { SpUtils.putString(it, "token", "") }
        pendingLoginExpired = false
    }

    fun resetState() {
        folder_id = "0"
        uploadFlag = "0"
        homeTag = "0"
        voucher = ""
        entryCode = ""
        bindPhoneStatus.value = null
        deviceLimitStatus.value = null
        clipInfo.value = null
        errorLiveData.value = null
        mShowErrorDialog.value = null
    }
}
