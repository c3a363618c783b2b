package com.ixvador.utils.log

/**
 * Whether download monitoring logs are kept; the user's download_monitor_log_switch turns it on.
 */
object DownloadTracker {
    @Volatile
    var isTrackingEnabled = false
        private set

    @JvmStatic
    fun setTrackingEnabled(enabled: Boolean) {
        isTrackingEnabled = enabled
    }
}
