package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import app.util.NetworkUtils as NetworkUtils2

/**
 * 分享文件下载页（宿主 Activity 共享）：文件详情、取下载链接、转存到我的云盘。
 * 会员、福利点等下载权限由服务端按当前用户判断，结果码经 errorCode 交给页面。
 */
class FileDownloadViewModel : BaseViewModel() {

    /** 分享短码与提取码 */
    var fshort: String = ""
    var pucode: String = ""

    val detailFileBean = LiveDataBus.MyMutableLiveData<FileDetailBean>()
    val downloadInfo = LiveDataBus.MyMutableLiveData<DownloadInfoBean>()
    val saveResult = LiveDataBus.MyMutableLiveData<FileSaveFmpBean>()
    val scanConfirmResult = LiveDataBus.MyMutableLiveData<Boolean>()

    fun fileDetail(): MutableLiveData<FileDetailBean> = detailFileBean

    /** 文件详情 */
    fun getFileDetail() {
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
        val map = HashMap<String, String>()
        map["type"] = type
        map["code"] = fshort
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
            saveResult.value = it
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
            scanConfirmResult.value = true
        }, { code, msg -> showFailure(code, msg) })
    }
}
