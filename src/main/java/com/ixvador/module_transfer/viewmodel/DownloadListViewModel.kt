/*
 * Loads download records from the local database by category, restarts unfinished downloads, and
 * retries a VIP file download with a risk verification token. Database reads run on the IO
 * dispatcher inside request, and the results are posted to downloadInfoObserver. The WebSocket
 * callback saves the token in MMKV, and vipFileRetryDownload reads it back when it builds its
 * request. A retry only carries the token if a message has arrived before it. getDownloadToken
 * fills downToken and switchWebSocket from a remote call.
 */
package com.ixvador.module_transfer.viewmodel

import androidx.lifecycle.ViewModel
import app.log.LogUtil2
import app.util.NetworkUtils as NetworkUtils2
import app.storage.MMKVUtil
import com.ixvador.base.BaseViewModel
import com.ixvador.base.request
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.DownloadInfoBean
import download.DownloadInfo
import com.ixvador.network.websocket.DownloadVipWebSocketClient
import com.ixvador.network.websocket.IWebSocketCall
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import com.ixvador.utils.ext.toIntNum
import com.ixvador.utils.alert.TToast
import download.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadListViewModel : BaseViewModel() {

    private suspend fun startAllJobsBlock() {
        withContext(Dispatchers.IO) {
            val downloadEngine = AppDatabase.getInstance().downloadEngine

            // The toast shows only when the engine exists and startAllIncompleteTasks returns
            // true; a null engine does nothing.
            if (downloadEngine != null && downloadEngine.startAllIncompleteTasks()) {
                withContext(Dispatchers.Main) {
                    TToast.show("下载失败，请删除后重新下载")
                }
            }
        }
    }



    var retryViewDownInfo: DownloadInfo? = null

    val selectDataList = mutableListOf<DownloadInfo>()
    val downloadInfoObserver by lazy {
        LiveDataBus.MyMutableLiveData<MutableList<DownloadInfo>>()
    }
    var fileDownData = LiveDataBus.MyMutableLiveData<DownloadInfoBean>()


    /**
     * 1 gives running jobs, 2 completed and 3 failed; any other id, such as 0, gives every record.
     */
    fun getDownloadByType(downloadId: Int) {
        request({
            withContext(Dispatchers.IO) {
                when (downloadId) {
                    1 -> AppDatabase.getInstance().downloadEngine?.getAllRunJobs()
                    2 -> AppDatabase.getInstance().downloadEngine?.getAllCompletes()
                    3 -> AppDatabase.getInstance().downloadEngine?.getAllErrorJobs()
                    else -> AppDatabase.getInstance().downloadEngine?.getAllInfo()
                }
            }
        }, {
            // The value is null when the download engine is null.
            downloadInfoObserver.postValue(it)
        })
    }

    //************************************VIP重试风险验证弹窗使用*******************************START************************************

    private val webSocketCall = object : IWebSocketCall {

        // Sets the flag and stores the message as the token, which vipFileRetryDownload later
        // sends as risk_verification_token.
        override fun callMsg(msg: String) {
            MMKVUtil.put("is_show_vip_retry_down", true)
            MMKVUtil.put("vip_retry_risk_verification_token", msg)
            // Logs only whether the message is non-empty, never its content.
            LogUtil2.e(TAG, "收到消息：" + msg.isNotEmpty())
        }

        override fun callStatus(status: String) {}

        override fun start() {}

        override fun callClickable(clickable: Boolean) {}

        override fun success() {}

        override fun error() {}

    }

    /**
     * Built on first access, so no client exists until something reads this property.
     */
    val webSocketClient: DownloadVipWebSocketClient by lazy {
        DownloadVipWebSocketClient(webSocketCall)
    }

    var downToken = "" // 下载token
    var switchWebSocket = false // websocket开关

    fun getDownloadToken() {
        LogUtil2.e(TAG, "cd：" + downToken.isNotEmpty())
        remoteApiService.getDownloadToken().remoteResult({
            downToken = it.token ?: ""
            LogUtil2.e(TAG, "getDownloadToken: " + downToken.isNotEmpty())
            // Only the exact string "1" turns the switch on; null or any other value turns it off.
            switchWebSocket = it.switch == "1"
            LogUtil2.e(TAG, "switchWebSocket: " + switchWebSocket)
        }, { errorCode, errMessage ->
            showFailure(errorCode, errMessage)
        })
    }

    //全部开始下载
    fun startAllJobs() {
        request({
            startAllJobsBlock()
        })
    }


    /**
     * VIP重试下载
     */
    fun vipFileRetryDownload(info: DownloadInfo?, confirm: String?) {
        // A null item returns early and leaves the previous retryViewDownInfo in place.
        if (info == null) {
            return
        }
        retryViewDownInfo = info
        val mapParam = HashMap<String, String>()
        // Only type "1" is sent as "1"; any other type, null included, is sent as "3".
        if ("1" == info.type)
            mapParam["type"] = "1"
        else
            mapParam["type"] = "3"
        mapParam["code"] = info.code ?: ""
        // A null confirm is sent as "0".
        mapParam["confirm"] = confirm ?: "0"
        mapParam["risk_verification_token"] =
            MMKVUtil.get("vip_retry_risk_verification_token", "")
        mapParam["network"] = NetworkUtils2.getNetworkType()
        remoteApiService.fileDownload(mapParam).remoteResultAll({
            // On success, the loading flag is cleared, and the numeric status, message and data
            // are published to their LiveData fields.
            showLoading.value = false
            errorCode.value = it.status.toIntNum()
            errorMsg.value = it.msg
            fileDownData.value = it.data
        }, { errorCode, errMessage ->
            showFailure(errorCode, errMessage)
        }, false)
    }
    //************************************VIP重试风险验证弹窗使用*******************************END************************************

}
