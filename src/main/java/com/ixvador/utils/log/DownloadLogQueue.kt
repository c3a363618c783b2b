package com.ixvador.utils.log

import app.storage.MMKVUtil

/**
 * Size limit of the download monitoring log queue, from the server config cached in MMKV.
 */
object DownloadLogQueue {
    @Volatile
    var maxSize: Int = 200
        private set

    fun refreshMaxSizeFromConfig() {
        maxSize = MMKVUtil.get("download_log_max_queue_size", 200)
    }
}
