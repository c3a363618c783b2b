/*
 * Asks the server for an image preview of a file and logs a file as recently opened. Preview
 * results are published to previewData, and a successful log sets the UPDATE_HOME bus channel to
 * true.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.VideoPreviewBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class ImageViewModel : FileOperateViewModel() {
    var previewData = LiveDataBus.MyMutableLiveData<VideoPreviewBean>()

    fun addRecentlyFileLog(id: String) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        remoteResult(getRemoteApiService().addRecentlyFileLog(map),
            { LiveDataBus.getInstance().with("UPDATE_HOME").value = true },
            { code, msg -> showFailure(code, msg) })
    }

    fun getLargerView(fileId: String?) {
        // A null or empty id shows a toast and sends no request, so showLoading is not raised.
        if (fileId.isNullOrEmpty()) {
            TToast.show("文件信息获取失败")
            return
        }
        val map = hashMapOf<String, String>()
        map["file_id"] = fileId
        showLoading.value = true
        remoteResult(getRemoteApiService().previewImage(map), {
            showLoading.value = false
            previewData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
