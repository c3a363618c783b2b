/*
 * Loads the feedback history one page at a time and posts each page to historyData. A refresh
 * resets page to 1 and clears isNoMoreData, while a load-more is skipped during a running request
 * or after the end is reached. page is not advanced here: as the class comment says, the page adds
 * one after showing a list.
 */
package com.ixvador.module_service_help.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_service_help.bean.ProductionHisData
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

/**
 * 问题反馈记录，分页加载；页码在列表展示后由页面加一
 */
class FeedbackHistoryViewModel : BaseViewModel() {

    var page = 1
    var historyData = LiveDataBus.MyMutableLiveData<ProductionHisData>()

    fun loadHistory(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
            isNoMoreData = false
        } else if (isNoMoreData || isLoadMore) {
            return
        }
        isLoadMore = true
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        remoteApiService.getFeedbackHistory(map).remoteResult({
            isLoadMore = false
            historyData.value = it
        }, { code, msg ->
            isLoadMore = false
            // Signals the page to stop its refresh state, in addition to the failure message.
            refreshError.value = true
            showFailure(code, msg)
        })
    }
}
