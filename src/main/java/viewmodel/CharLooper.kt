/*
 * Feeds buffered text to a callback one piece at a time on the main thread, using a Runnable that
 * reposts itself every 30 milliseconds. Each tick sends at most one item, in priority order: a
 * think character, then the pending think-time string, then a content character, then the end
 * marker. The callback's flags tell which kind of item was sent. Producers on any thread fill the
 * queues under separate locks, startLoop must be called to begin ticking, and stopLoop halts the
 * ticks and clears the pending state.
 */
package viewmodel

import android.os.Handler
import android.os.Looper
import app.log.LogUtil2
import java.util.LinkedList

class CharLooper {

    /**
     * 是否正在处理队列
     */
    @Volatile
    private var isRunning = false

    /**
     * 是否正在处理队列
     */
    fun isRunning(): Boolean = isRunning

    /**
     * Think characters are drained first, so all queued think text is sent before any think time
     * or content.
     */
    private val storageQueue = LinkedList<Char>()
    private val storageContentQueue = LinkedList<Char>()
    /**
     * Holds the think-time string waiting to be sent; an empty value means nothing is pending, so
     * passing an empty string to addThinkTime sends nothing.
     */
    private var storageString = ""
    private val stringBuilder = StringBuilder()

    /**
     * 创建处理器
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 内容 进行逐个发送
     */
    public fun addContentString(input: String) {
        synchronized(storageContentQueue) {
            storageContentQueue.addAll(input.toList())
        }
        // Accumulates all content received so far, used only for the log line below.
        stringBuilder.append(input)
        LogUtil2.e("CharLooper  addContentString", "contentString $stringBuilder")
    }

    /**
     * 添加思考时间完成
     */
    public fun addThinkTime(input: String) {
        synchronized(this) {
            storageString = input
        }
    }

    /**
     * 将字符串消息添加到队列中，以便进行逐个发送
     */
    public fun addThinkString(input: String) {
        synchronized(storageQueue) {
            storageQueue.addAll(input.toList())
        }
    }

    /**
     * 添加 数据流完成标志
     */
    public fun addEndContent(input: String) {
        synchronized(this) {
            endContent = input
        }
    }

    /**
     * 启动消息队列的处理循环
     */
    public fun startLoop(callback: (String?, isThink: Boolean, isContent: Boolean, endStorage: Boolean, endStorageString: Boolean) -> Unit) {

        // A second call while running returns here without replacing the callback, so only the
        // first callback receives output.
        if (this.isRunning) {
            return
        }

        this.isRunning = true

        this.callback = callback

        mainHandler.post(object : Runnable {
            override fun run() {

                if (!isRunning()) {
                    return
                }

                // 获取队列中的单个字符
                val nextChar = synchronized(storageQueue) {
                    storageQueue.poll()
                }

                // Example: with think queue "ab", a think time set and content "x", successive
                // ticks send a, b, the think time, x, and then the end marker, each 30 ms apart.
                if (nextChar != null) {
                    callback.invoke(nextChar.toString(), true, false, false, false)
                } else {
                    //  添加思考字符串
                    // It is cleared when taken so the value is sent only once.
                    val thinkTime = synchronized(this@CharLooper) {
                        storageString.also { storageString = "" }
                    }
                    if (thinkTime.isNotEmpty()) {
                        callback.invoke(thinkTime, false, false, true, false)
                    } else {
                        //开始发送内容
                        val nextContentChar = synchronized(storageContentQueue) {
                            storageContentQueue.poll()
                        }
                        if (nextContentChar != null) {
                            callback.invoke(nextContentChar.toString(), false, true, false, false)
                        } else {
                            // 添加内容完成
                            val end = synchronized(this@CharLooper) {
                                // Taking and clearing under one lock sends the end marker only
                                // once; afterwards the loop keeps ticking with nothing to send
                                // until stopLoop.
                                endContent.also { endContent = "" }
                            }
                            if (end.isNotEmpty()) {
                                callback.invoke(end, false, false, false, true)
                            }
                        }
                    }
                }

                // 延迟 30 毫秒继续处理，注意 使用内部类 可能会发生内存泄漏需要在activity，fragment中主动销毁
                mainHandler.postDelayed(this, 30)
            }
        })
    }

    private var callback: ((String?, isThink: Boolean, isContent: Boolean, endStorage: Boolean, endStorageString: Boolean) -> Unit)? =
        null

    private var endContent: String = ""


    public fun stopLoop() {
        this.isRunning = false
        // Passing null removes every pending message, including the reposted Runnable, which ends
        // the loop.
        mainHandler.removeCallbacksAndMessages(null)
        //清除所有队列
        if (endContent.isNotEmpty()) {
            callback?.invoke(endContent, false, false, false, true)
        }
        synchronized(storageQueue) {
            storageQueue.clear()
        }
        synchronized(storageContentQueue) {
            storageContentQueue.clear()
        }
        callback = null
        endContent = ""
        storageString = ""
    }
}
