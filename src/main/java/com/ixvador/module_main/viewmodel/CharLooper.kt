/*
 * Reveals a string a few characters at a time on the main thread. start resets the state and posts
 * tick, which lengthens the shown prefix every TICK_MS and passes it to onStep. Once the prefix
 * covers the whole text, tick calls onEnd. stop cancels the pending tick without calling onEnd.
 */
package com.ixvador.module_main.viewmodel

import android.os.Handler
import android.os.Looper

/**
 * 逐字显示回答：每一拍多显示几个字，交给 onStep；全部显示完调用 onEnd。都在主线程。
 */
class CharLooper {
    private val handler = Handler(Looper.getMainLooper())
    private var text = ""
    private var shown = 0
    private var onStep: ((String) -> Unit)? = null
    private var onEnd: (() -> Unit)? = null

    var isRunning = false
        private set

    private val tick = object : Runnable {
        override fun run() {
            // For empty text the first tick lands here at once, so onEnd runs and onStep never
            // does.
            if (shown >= text.length) {
                isRunning = false
                onEnd?.invoke()
                return
            }
            // minOf keeps the last step inside the text: for 7 characters the prefixes are 3, 6,
            // then 7, and the next tick ends the run.
            shown = minOf(text.length, shown + CHARS_PER_TICK)
            onStep?.invoke(text.substring(0, shown))
            handler.postDelayed(this, TICK_MS)
        }
    }

    fun start(text: String, onStep: (String) -> Unit, onEnd: () -> Unit) {
        // Clearing any queued tick first keeps two runs from interleaving their callbacks.
        stop()
        this.text = text
        this.shown = 0
        this.onStep = onStep
        this.onEnd = onEnd
        isRunning = true
        handler.post(tick)
    }

    /** 停下并返回已显示的部分 */
    fun stop(): String {
        handler.removeCallbacks(tick)
        isRunning = false
        return text.substring(0, shown)
    }

    companion object {
        private const val CHARS_PER_TICK = 3
        private const val TICK_MS = 30L
    }
}
