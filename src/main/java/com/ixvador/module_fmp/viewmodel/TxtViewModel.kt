/*
 * Fetches a text file's preview page by page from the remote API and publishes each reply to
 * txtFileDetailData. page holds the next page to ask for, and any earlier request is cancelled
 * before a new one starts.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.TxtPreviewBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class TxtViewModel : FileOperateViewModel() {
    //文本预览请求
    private var txtFileObserve: BaseObserver<TxtPreviewBean>? = null
    var page = 1

    //文本预览数据livedata
    var txtFileDetailData = LiveDataBus.MyMutableLiveData<TxtPreviewBean>()
    var fileData: FileListBean.FileBean? = null

    fun getTxtRead(isRefresh: Boolean) {
        // Local copy, so a refresh asks for page 1 while the field keeps its value until the reply
        // arrives.
        var page = page
        if (isRefresh) {
            page = 1
            showLoading.value = true
        } else {
            // Load-more is skipped when no data remains or a load-more is already running.
            if (isNoMoreData() || isLoadMore()) {
                return
            }
            setLoadMore(true)
        }
        val map: MutableMap<String, String> = HashMap()
        map["file_id"] = fileData?.id ?: ""
        map["page"] = "$page"
        map["size"] = "5000"
        //结束之前的请求
        txtFileObserve?.cancelRequest()
        txtFileObserve = remoteResult(getRemoteApiService().previewTxt(map),{txtData->
            showLoading.value = false
            if (isRefresh) {
                this.page = 1
            }
            txtFileDetailData.value = txtData
            // Stores the page after the one fetched, e.g. a reply for page 3 leaves page at 4.
            this.page = ++page
            setLoadMore(false)
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true


        },{code,msg ->
            refreshError.value = true
            showFailure(code,msg)
            setLoadMore(false)

        })
    }
}
