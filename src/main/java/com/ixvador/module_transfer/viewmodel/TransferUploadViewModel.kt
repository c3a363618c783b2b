/*
 * Builds the upload tabs from UploadManager on the calling thread and posts them, sorted, to
 * uploadList. loadFileInfo fetches one uploaded file's details into fileInfo. unzip previews an
 * archive with the password currently held in zipPassword. It raises zipLoading before the request
 * and lowers it in both callbacks. Password and membership codes are routed to errorData, and
 * every other failure goes to showFailure.
 */
package com.ixvador.module_transfer.viewmodel

import app.upload.UploadManager
import com.ixvador.base.BaseViewModel
import com.ixvador.event.bean.ErrorBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ZipDetailBean
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 上传列表的一个子页（全部/上传中/已完成/失败），以及打开已上传的文件（压缩包先预览目录）。
 */
class TransferUploadViewModel : BaseViewModel() {

    val uploadList = LiveDataBus.MyMutableLiveData<MutableList<UploadInfo>>()
    val fileInfo = LiveDataBus.MyMutableLiveData<FileListBean.FileBean>()
    val zipLoading = LiveDataBus.MyMutableLiveData<Boolean>()
    val zipDetail = LiveDataBus.MyMutableLiveData<ZipDetailBean>()
    val errorData = LiveDataBus.MyMutableLiveData<ErrorBean>()
    val selectList = mutableListOf<UploadInfo>()
    var zipPassword = ""

    /** downloadId：0 全部，1 进行中（含暂停），2 已完成，3 失败。 */
    fun loadUploadList(downloadId: Int) {
        val manager = UploadManager.getInstance()
        // Any value other than 1, 2 or 3 lists all uploads.
        val list = when (downloadId) {
            1 -> manager.getAllRunJobs()
            2 -> manager.getUploadedInfos()
            3 -> manager.getAllErrorJobs()
            else -> manager.getAllInfos()
        }
        // Sorted ascending by UploadInfo's own ordering, unlike the download tab, which sorts
        // descending.
        uploadList.postValue(list.sorted().toMutableList())
    }

    /** 已上传文件的详情（用于打开）。 */
    fun loadFileInfo(fileId: String?) {
        // A null, empty or whitespace-only id shows a toast and sends no request.
        if (fileId.isNullOrBlank()) {
            TToast.show("文件信息获取失败")
            return
        }
        val params = HashMap<String, String>()
        params["file_id"] = fileId
        getRemoteApiService().getFileInfoByTaskId(params).remoteResult(
            { fileInfo.value = it },
            { code, msg -> showFailure(code, msg) }
        )
    }

    /** 预览压缩包目录；要密码（30001/30002）或要会员（82000）时交给页面。 */
    fun unzip(fileId: String) {
        // Set before the call. Each callback resets it, so the indicator clears on success and on
        // failure alike.
        zipLoading.value = true
        getRemoteApiService().previewZipList(fileId, zipPassword, arrayOf()).remoteResult(
            {
                zipLoading.value = false
                zipDetail.value = it
            },
            { code, msg ->
                zipLoading.value = false
                // These codes reach the page through errorData instead of the generic failure
                // handling.
                if (code == 30001 || code == 30002 || code == 82000) {
                    errorData.value = ErrorBean(code, msg)
                } else {
                    showFailure(code, msg)
                }
            },
            false
        )
    }
}
