package com.ixvador.library_common.widget

import android.widget.TextView

/**
 * The resend countdown of CountDownTime that also runs onEnd when the time is up.
 */
class CountDownTimeEnd(
    textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long,
    finishText: String,
    private val onEnd: () -> Unit
) : CountDownTime(textView, millisInFuture, countDownInterval, finishText) {

    override fun onFinish() {
        super.onFinish()
        onEnd()
    }
}
