/*
 * Keeps one OkHttp WebSocket open to a download endpoint, authenticated by the cd value sent as
 * the download_token header, and reports its lifecycle to an IWebSocketCall. start opens the
 * socket, onOpen starts a main-thread heartbeat, and text messages with msg_id "10001" hand their
 * risk_verification_token to callMsg on the main thread. The volatile isConnection flag is shared
 * by the listener callbacks, the heartbeat and start, and it decides whether start, the heartbeat
 * and close do anything.
 */
package com.ixvador.network.websocket

import android.os.Handler
import android.os.Looper
import app.log.LogUtil2
import com.ixvador.network.api.FmpNetworkApi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

class DownloadVipWebSocketClient(private val iWebSocketCall: IWebSocketCall) {

    private val TAG = "DownloadVipWebSocketClient"

    private val client: OkHttpClient = FmpNetworkApi.emptyOkHttpClient
    private var webSocket: WebSocket? = null
    private var handler: Handler = Handler(Looper.getMainLooper())

    private var heartbeatRunnable: Runnable? = null
    var retryNum = 3
    /**
     * Volatile because listener callbacks write it off the main thread while the heartbeat and
     * start read it.
     */
    @Volatile
    var isConnection = false
        private set
    private var isClose = false
    private var webSocketUrl: String? = null
    private var cd: String? = null

    /**
     * Needs msg_id and data.risk_verification_token to both be present; if either is missing the
     * lookup throws and the whole message is dropped, even for other msg_id values.
     */
    private fun parseMessage(message: String) {
        try {
            val jsonObject = JSONObject(message)
            LogUtil2.e(TAG, "message : $message")
            val msgId = jsonObject.getString("msg_id")

            val data = jsonObject.getJSONObject("data")
            val rtk = data.getString("risk_verification_token")

            when (msgId) {
                "10001" -> {
                    // Posted to the main looper, unlike success, error and callClickable, which
                    // run on the listener's thread.
                    handler.post {
                        iWebSocketCall.callMsg(rtk)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    private fun retry() {
    }

    /**
     * Sends "hb" as soon as it is posted, then every 10000 ms; because sendMessage stores send's
     * result in isConnection, a rejected send stops the loop.
     */
    private fun startHeartbeat() {
        heartbeatRunnable = object : Runnable {
            override fun run() {
                if (isConnection) {
                    sendMessage("hb")
                    if (isConnection) {
                        handler.postDelayed(this, 10000) // 每10秒发送一次心跳
                    } else {
                        retry()
                    }
                } else {
                    retry()
                }
            }
        }
        handler.post(heartbeatRunnable!!)
    }

    /**
     * Does nothing unless isConnection is true; code 1000 is a normal closure, and removing the
     * runnable stops any pending heartbeat.
     */
    fun close() {
        if (isConnection) {
            LogUtil2.e(TAG, "WebSocket close")
            isClose = true
            isConnection = false
            webSocket?.close(1000, "Closing connection")
            webSocket = null
            heartbeatRunnable?.let {
                handler.removeCallbacks(it)
                heartbeatRunnable = null
            }
        }
    }

    /**
     * Silently ignored when no socket exists.
     */
    fun sendMessage(message: String) {
        LogUtil2.e(TAG, "WebSocket sendMessage $message")
        webSocket?.let {
            isConnection = it.send(message)
        }
    }

    /**
     * Returns early while a connection is marked active, so repeated calls open only one socket;
     * an empty URL or cd does nothing and fires no callbacks.
     */
    fun start(webSocketUrl: String, cd: String) {
        if (isConnection) return

        if (webSocketUrl.isNotEmpty() && cd.isNotEmpty()) {
            LogUtil2.e(TAG, "webSocketUrl：$webSocketUrl cd: $cd")
            // Set before the socket actually opens, so a second start during the handshake is
            // rejected.
            isConnection = true

            this.webSocketUrl = webSocketUrl
            this.cd = cd
            val request = Request.Builder()
                .url(webSocketUrl + "/download")
                .addHeader("os", "Android")
                .addHeader("download_token", cd)
                .build()
            // Disables the caller's button until onClosing or onFailure re-enables it.
            iWebSocketCall.callClickable(false)
            iWebSocketCall.start()

            // newWebSocket returns at once and connects asynchronously; the listener below handles
            // the outcome.
            webSocket = client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    LogUtil2.e(TAG, "WebSocket Opened")
                    startHeartbeat()
                    iWebSocketCall.success()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    parseMessage(text)
                    LogUtil2.e(TAG, "Received message: $text")
                    isConnection = true
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    LogUtil2.e(TAG, "Received bytes: ${bytes.hex()}")
                    isConnection = true
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    LogUtil2.e(TAG, "Closing WebSocket: $code / $reason")
                    // Answers the server's close frame so the closing handshake can complete.
                    webSocket.close(1000, null)
                    isConnection = false
                    isClose = true
                    iWebSocketCall.callClickable(true)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    LogUtil2.e(
                        TAG,
                        "WebSocket Error: ${t.message} response：${response?.message}  ${response?.code} "
                    )
                    isConnection = false
                    // OkHttp does not call onClosing after a failure, so the button is re-enabled
                    // here as well.
                    iWebSocketCall.callClickable(true)
                    iWebSocketCall.error()
                    retry()
                }
            })
        }
    }

}
