package com.ixvador.library_common.widget

import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Resend countdown on a "send code" button: while running the button is disabled and shows the
 * seconds left, e.g. "59s"; at the end it shows finishText and can be tapped again. It stops with
 * the lifecycle it observes.
 */
open class CountDownTime(
    private val textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long,
    private val finishText: String
) : CountDownTimer(millisInFuture, countDownInterval), LifecycleObserver {

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        textView.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = finishText
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancel()
    }
}
