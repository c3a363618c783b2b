/*
 * Adapter for the in-progress list of the old download screen. It reuses
 * NewDownloadPendingAdapter's rows and passes that base class a header callback that drives the
 * five header views given to the constructor. On each update, the callback reads the unfinished
 * and running jobs from the download engine and sets the status text, the total speed, which of
 * pause-all and start-all is visible, and the speed-up prompt. backSpeed writes only the speed
 * figure.
 */
package com.ixvador.module_transfer.adapter

import android.view.View
import android.widget.TextView
import app.util.UnitUtil
import com.ixvador.R
import com.ixvador.UserManager
import download.AppDatabase

/**
 * 旧下载列表的“下载中”适配器：行与 NewDownloadPendingAdapter 相同，
 * 顶部总速度、加速按钮与全部暂停/全部开始由适配器自己刷新。
 */
class DownloadPendingAdapter(
    tvTotalSpeed: TextView,
    tvTotalSpeed01: TextView,
    tvSpeedUp: TextView,
    tvPauseAll: View,
    tvStartAll: View
) : NewDownloadPendingAdapter(HeaderCallback(tvTotalSpeed, tvTotalSpeed01, tvSpeedUp, tvPauseAll, tvStartAll)) {

    /** 立即刷新顶部速度与按钮 */
    fun refreshSpeed() {
        refreshFragmentTextView(true)
    }

    private class HeaderCallback(
        private val tvTotalSpeed: TextView,
        private val tvTotalSpeed01: TextView,
        private val tvSpeedUp: TextView,
        private val tvPauseAll: View,
        private val tvStartAll: View
    ) : DownloadPendingCallback {

        override fun backSpeed(speed: String) {
            tvTotalSpeed01.text = speed
        }

        override fun update() {
            // If the download engine is not available yet, the header keeps whatever it showed
            // before.
            val engine = AppDatabase.getInstance().getEngine() ?: return
            val context = tvTotalSpeed.context
            val unfinished = engine.getAllUnfinished()
            // A task counts as active if it is running or waiting. Pause-all shows only when some
            // task is active, and start-all only when tasks remain and none is active, so at most
            // one of the two is visible.
            val active = unfinished.any { it.isRunning() || it.isWaiting() }
            tvPauseAll.visibility = if (active) View.VISIBLE else View.GONE
            tvStartAll.visibility = if (unfinished.isNotEmpty() && !active) View.VISIBLE else View.GONE
            val user = UserManager.get().getUserInfo().value
            if (unfinished.isEmpty()) {
                tvTotalSpeed.text = context.getString(R.string.transfer_no_task)
                // The speed figure is cleared in both idle states so an old value does not stay on
                // screen.
                tvTotalSpeed01.text = ""
            } else if (!active) {
                tvTotalSpeed.text = context.getString(R.string.transfer_pause_download)
                tvTotalSpeed01.text = ""
            } else {
                tvTotalSpeed.text = context.getString(
                    if (user?.is_vip() == "1") R.string.Fast_downloading else R.string.Downloading
                )
                // Total speed is the sum over every running job, e.g. speeds of 300 and 200 give
                // 500, which UnitUtil then formats before "/s" is appended.
                val total = engine.getAllRunDownloadJobs().sumOf { it.getSpeed() }
                backSpeed(UnitUtil.getFormatSize(total.toDouble()) + "/s")
            }
            // The prompt shows whenever the user is not confirmed as VIP, including when user info
            // is null. The wording depends on whether anything is active.
            if (user?.isVipByUser() != true) {
                tvSpeedUp.text = context.getString(
                    if (active) R.string.Get_up_to_speed_now else R.string.Get_up_to_open_vip_now
                )
                tvSpeedUp.visibility = View.VISIBLE
            } else {
                tvSpeedUp.visibility = View.GONE
            }
        }
    }
}
