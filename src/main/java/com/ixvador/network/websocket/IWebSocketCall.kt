package com.ixvador.network.websocket

/**
 * What DownloadVipWebSocketClient reports to its owner: the risk-verification token the server
 * pushed, the connection state, and whether the retry button may be tapped.
 */
interface IWebSocketCall {

    fun callMsg(msg: String)

    fun callStatus(status: String)

    fun start()

    fun callClickable(clickable: Boolean)

    fun success()

    fun error()
}
