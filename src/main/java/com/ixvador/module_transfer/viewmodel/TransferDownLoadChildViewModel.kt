/*
 * Reads every download record from the local database on the IO dispatcher, keeps those matching
 * the tab's state and the chosen date range, sorts them in descending order of DownloadInfo's own
 * ordering and posts them to downloadList. Retrying is a separate path: the web socket callback
 * stores a pushed risk token in MMKV, and retryDownload reads that key when it builds its request.
 * retryDownload records the task in currentDownloadInfo and asks for a new link. With a usable
 * link, the download engine moves the existing task onto it. Otherwise the reply bean, stripped of
 * its url, goes to vipDownInfo.
 */
package com.ixvador.module_transfer.viewmodel

import app.log.LogUtil2
import app.storage.MMKVUtil
import app.util.NetworkUtils as NetworkUtils2
import com.ixvador.base.BaseViewModel
import com.ixvador.base.request
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_main.dialog.DownloadSelectDateDialog
import com.ixvador.network.websocket.DownloadVipWebSocketClient
import com.ixvador.network.websocket.IWebSocketCall
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import com.ixvador.utils.ext.toIntNum
import download.AppDatabase
import download.DownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * 下载列表的一个子页（全部/下载中/已完成/失败），按时间筛选；重试时重新取下载链接并续传。
 */
class TransferDownLoadChildViewModel : BaseViewModel() {

    val downloadList = LiveDataBus.MyMutableLiveData<MutableList<DownloadInfo>>()
    val vipDownInfo = LiveDataBus.MyMutableLiveData<DownloadInfoBean>()
    val selectList = mutableListOf<DownloadInfo>()
    /**
     * Set by retryDownload to the task being retried before the request goes out, and left as it
     * is whether or not the request succeeds.
     */
    var currentDownloadInfo: DownloadInfo? = null

    /**
     * downloadId：0 全部，1 下载中（含暂停、等待），2 已完成，3 失败。
     * dateState：1 全部，2 今天，3 近 7 天（DownloadSelectDateDialog）。新的在前。
     */
    fun loadDownloadList(downloadId: Int, dateState: Int = DownloadSelectDateDialog.SELECT_STATE_ALL) {
        request({
            withContext(Dispatchers.IO) {
                val all = AppDatabase.getInstance().getDownloadEngine().getAllInfo()
                // With 0 as the lower bound, the time test passes for any non-negative createTime,
                // so only the state filter decides.
                val from = when (dateState) {
                    DownloadSelectDateDialog.SELECT_STATE_TODAY -> startOfDay(0)
                    // Six days back plus today gives seven calendar days: if today is the 10th,
                    // records from 00:00 on the 4th onward pass.
                    DownloadSelectDateDialog.SELECT_STATE_FOR_7 -> startOfDay(6)
                    else -> 0L
                }
                // A record must match both the state and the time test; a downloadId other than 1,
                // 2 or 3 accepts every state.
                all.filter {
                    when (downloadId) {
                        1 -> it.state == DownloadInfo.STATE_DOWNLOADING || it.state == DownloadInfo.STATE_PAUSED || it.state == DownloadInfo.STATE_WAITING
                        2 -> it.isCompleted
                        3 -> it.state == DownloadInfo.STATE_FAILED
                        else -> true
                    } && it.createTime >= from
                }.sortedDescending().toMutableList()
            }
        }, { downloadList.postValue(it) })
    }

    /**
     * Steps back daysAgo days and then zeroes the time fields, giving local midnight in the
     * device's default time zone. Calendar.add carries across month and year ends: 6 days before 3
     * January lands on 28 December.
     */
    private fun startOfDay(daysAgo: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Of the callbacks, only callMsg does anything; status, start, clickable, success and error
     * pushes are ignored.
     */
    private val webSocketCall = object : IWebSocketCall {
        override fun callMsg(msg: String) {
            // The pushed risk token is sent with the next retry.
            MMKVUtil.put("is_show_vip_retry_down", true)
            // A later message overwrites the stored token. The log records only whether the
            // message was non-empty, not its content.
            MMKVUtil.put("vip_retry_risk_verification_token", msg)
            LogUtil2.e(TAG, "收到消息：" + msg.isNotEmpty())
        }

        override fun callStatus(status: String) {}

        override fun start() {}

        override fun callClickable(clickable: Boolean) {}

        override fun success() {}

        override fun error() {}
    }

    /**
     * The client is built on first access, so no socket object exists until something reads
     * webSocketClient.
     */
    val webSocketClient: DownloadVipWebSocketClient by lazy { DownloadVipWebSocketClient(webSocketCall) }

    var downToken = ""
    var switchWebSocket = false

    /**
     * Stores the token (empty when the reply's token is null), and switchWebSocket is true only
     * for a switch value of exactly "1". Failures go to showFailure and leave both fields
     * unchanged.
     */
    fun requestDownToken() {
        remoteApiService.getDownloadToken().remoteResult({
            downToken = it.token ?: ""
            switchWebSocket = it.switch == "1"
        }, { code, msg -> showFailure(code, msg) }, false)
    }

    /**
     * 重新取下载链接（confirm "1" 表示用户已确认），拿到就让原任务用新链接续传；
     * 拿不到时把回复交给页面按错误码提示。
     */
    fun retryDownload(info: DownloadInfo?, confirm: String) {
        // A null task returns at once: no request is sent and currentDownloadInfo keeps its old
        // value.
        if (info == null) return
        currentDownloadInfo = info
        val params = HashMap<String, String>()
        // Type "1" is sent as is; any other type, null included, is sent as "3".
        params["type"] = if ("1" == info.type) "1" else "3"
        // Falls back from code to fshort and then to an empty string.
        params["code"] = info.code ?: info.fshort ?: ""
        params["confirm"] = confirm
        // Empty when no risk token has been pushed yet.
        params["risk_verification_token"] = MMKVUtil.get("vip_retry_risk_verification_token", "")
        params["network"] = NetworkUtils2.getNetworkType()
        remoteApiService.fileDownload(params).remoteResultAll({
            // Every reply that reaches this callback updates errorCode and errorMsg first,
            // including a successful one.
            errorCode.value = it.status.toIntNum()
            errorMsg.value = it.msg
            val bean = it.data ?: DownloadInfoBean()
            // True only when the status is "1", the url is non-empty and the engine accepts the
            // switch. Because of short-circuiting, the engine is not called at all when either
            // earlier test fails.
            val started = it.status == "1" && !bean.url.isNullOrEmpty() &&
                AppDatabase.getInstance().getDownloadEngine().switchVipSessionOnExistingTask(info, bean)
            if (!started) {
                // Clearing url means observers never receive a link that was not put to use, even
                // when the status was "1" but the engine refused the switch.
                bean.url = null
                vipDownInfo.value = bean
            }
        }, { code, msg -> showFailure(code, msg) }, false)
    }
}
