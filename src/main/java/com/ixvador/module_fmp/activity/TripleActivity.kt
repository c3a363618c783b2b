/*
 * Wraps RiskCheckActivity as a pass-or-fail check. start registers a result callback first, so the
 * result has a receiver, and then opens the check page. An empty result string reports
 * refuseTriple; any other result reports successTriple.
 */
package com.ixvador.module_fmp.activity

import android.content.Context
import com.ixvador.module_main.activity.RiskCheckActivity

/**
 * 下载 / 转存前的安全验证：打开风控校验页（RiskCheckActivity），验证通过（得到 accessid）报 successTriple，
 * 未通过或关闭报 refuseTriple。
 */
object TripleActivity {

    interface OnTripleListener {
        fun refuseTriple()
        fun successTriple()
    }

    fun start(context: Context, listener: OnTripleListener) {
        RiskCheckActivity.prepareResultCallback(object : RiskCheckActivity.ResultCallback {
            override fun onResult(result: String) {
                if (result.isEmpty()) listener.refuseTriple() else listener.successTriple()
            }
        })
        RiskCheckActivity.start(context, null, null, "0")
    }
}
