/*
 * Pages through invoiceable orders into orderList. isLoadMore and isNoMoreData, both from
 * BaseViewModel, keep requests from overlapping and stop load-more at the end. The page number is
 * only reset here; the page advances it.
 */
package com.ixvador.module_setting.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.OrderListBean
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

/**
 * 可开发票的订单列表，分页加载；页码在列表展示后由页面加一
 */
class InvoiceOrderViewModel : BaseViewModel() {

    var page = 1
    var orderList = LiveDataBus.MyMutableLiveData<OrderListBean>()

    /**
     * Refresh always runs and resets to page 1. Load-more is skipped while a request is in flight
     * or when no more data remains.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
            isNoMoreData = false
        } else if (isNoMoreData || isLoadMore) {
            return
        }
        isLoadMore = true
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        remoteApiService.getInvoiceOrder(map).remoteResult({
            isLoadMore = false
            orderList.value = it
        }, { code, msg ->
            isLoadMore = false
            // Tells the page to end its refresh or load-more indicator.
            refreshError.value = true
            showFailure(code, msg)
        })
    }
}
