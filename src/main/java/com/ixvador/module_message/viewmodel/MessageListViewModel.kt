/*
 * Loads one message type's list a page at a time. updateMsgType sets the type, and loadMessageList
 * sends the type with the current page. After showing a result, the page reads currentPage and
 * calls updatePage to move to the next page. The isNoMoreData and isLoadMore flags decide whether
 * a load-more call sends anything.
 */
package com.ixvador.module_message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.bean.AuthCodeBean
import com.ixvador.module_message.bean.MessageDetailListBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

/**
 * 某类消息的列表，分页加载；页码在列表展示后由页面加一。打开列表即视为已读
 */
class MessageListViewModel : BaseViewModel() {

    private var page = 1
    /**
     * Empty until updateMsgType runs, in which case an empty msg_type is sent.
     */
    private var msgType = ""
    private val messageListData = LiveDataBus.MyMutableLiveData<MessageDetailListBean>()
    private val authCodeData = MutableLiveData<AuthCodeBean?>()

    fun messageListData(): LiveDataBus.MyMutableLiveData<MessageDetailListBean> = messageListData

    /** AI 小程序授权码（打开小程序用） */
    fun authCodeData(): MutableLiveData<AuthCodeBean?> = authCodeData

    fun currentPage() = page

    fun updatePage(newPage: Int) {
        page = newPage
    }

    fun updateMsgType(type: String) {
        msgType = type
    }

    fun loadMessageList(isRefresh: Boolean) {
        // A refresh restarts at page 1 and clears isNoMoreData, and it runs even while another
        // load is in flight.
        if (isRefresh) {
            page = 1
            isNoMoreData = false
        } else if (isNoMoreData || isLoadMore) {
            return
        }
        // Set before the request and cleared in both callbacks, so a completed request never
        // leaves it stuck.
        isLoadMore = true
        val map = HashMap<String, String>()
        map["msg_type"] = msgType
        map["page"] = page.toString()
        getRemoteApiService().getMessageList(map).remoteResult({
            isLoadMore = false
            messageListData.value = it
        }, { code, msg ->
            isLoadMore = false
            // Marks the failed load so the page can react, in addition to the failure message.
            refreshError.value = true
            showFailure(code, msg)
        })
    }
}
