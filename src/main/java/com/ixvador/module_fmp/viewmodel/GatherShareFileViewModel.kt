/*
 * Loads the shared file list of a gather and lets the user collect or uncollect that gather,
 * publishing results through LiveData. The list is requested either by the personal gather id or,
 * when that is empty, by the gather code with its fetch code. The collect and uncancel calls read
 * the gather id from the last loaded list, so a list must be loaded first. A successful collect or
 * cancel posts true on the "bus_cloud_collect_refresh" bus key.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.CollectBean
import com.ixvador.module_fmp.bean.GatherShareInfoBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

class GatherShareFileViewModel : FileOperateViewModel() {
    //分页
    var page: Int = 1
    /**
     * When non-empty, this id is sent instead of the gather code and fetch code.
     */
    var gatherId: String = ""  //个人集合id，获取分享文件
    var gatherFshort: String = ""  //集合码
    var fetchCode: String = ""  //提取码

    var gatherListData: LiveDataBus.MyMutableLiveData<GatherShareInfoBean> = LiveDataBus.MyMutableLiveData()
    var collectId: LiveDataBus.MyMutableLiveData<String> = LiveDataBus.MyMutableLiveData()

    private var gatherObserve: BaseObserver<GatherShareInfoBean>? = null

    // The gather page's names for the same members.
    var gatherCode: String
        get() = gatherFshort
        set(value) {
            gatherFshort = value
        }

    fun loadGatherShareInfo(isRefresh: Boolean) = gatherShareInfoList(isRefresh)

    fun cancelGatherCollect() = gatherCancelCollect()

    /**
     * 取消收藏集合
     */
    fun gatherCancelCollect(){
        // An unloaded list or blank id skips the cancel request entirely.
        val gatherId = gatherListData.value?.gather?.gather_id ?: ""
        if (!gatherId.isBlank()){
            val linkedHashMap = hashMapOf<String,String>()
            linkedHashMap["gathers_id"] = gatherId
            remoteResult(remoteApiService.fileCancelCollect(linkedHashMap),{
                LiveDataBus.getInstance().with("bus_cloud_collect_refresh").value = true
                // An empty string is posted here, while a successful collect posts the new collect
                // id.
                collectId.value = ""
            }, { code, msg ->
                showFailure(code,msg)
            })
        }
    }


    /**
     * 收藏集合
     */
    fun gatherCollect() {
        val requestBody = hashMapOf<String,String>()
        val gatherId = gatherListData.value?.gather?.gather_id ?: ""
        requestBody["gathers_id"] = gatherId
        remoteResult(remoteApiService.fileCollect(requestBody), { it: CollectBean ->
            LiveDataBus.getInstance().with("bus_cloud_collect_refresh").value = true
            collectId.value = it.gather_collect_id
        }, { code, msg ->
            showFailure(code, msg)
        })
    }


    /**
     * 获取集合文件
     */
    fun gatherShareInfoList(isRefresh: Boolean) {
        // A refresh always asks for page 1; a load-more returns early while one is running or no
        // data is left.
        var mPage = page
        if (isRefresh) {
            mPage = 1
        } else {
            if (isNoMoreData() || isLoadMore())
                return
            setLoadMore(true)
        }
        val requestMap = hashMapOf<String,String>()
        if (gatherId.isNotEmpty()) {
            requestMap["gather_id"] = gatherId
        } else {
            requestMap["gather_code"] = gatherFshort
            requestMap["fetch_code"] = fetchCode
        }
        requestMap["page"] = "$mPage"
        requestMap["limit"] = "500"

        // Cancels any request still in flight, so an older response cannot overwrite the newer
        // list.
        gatherObserve?.cancelRequest()
        gatherObserve = remoteResult(remoteApiService.gatherShareInfoList(requestMap), {
            if (isRefresh) page = 1
            gatherListData.value = it
            setLoadMore(false)
        }, { status, msg ->
            refreshError.value = true
            showFailure(status, msg)
            setLoadMore(false)
        })
    }
}
