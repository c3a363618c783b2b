/*
 * Completion callback for a batch download request. When invoked with the number of tasks added,
 * it logs that count against the number requested and reports success through the bridge.
 */
package com.ixvador.module_webview

import download.DownloadHelper
import app.log.LogUtil

class BatchDownloadCallback(
    private val activity: WebActivity,
    private val tasks: List<DownloadHelper.Task>,
    private val callbackId: String,
    private val showToast: Boolean,
    private val extra: String
) : (Int) -> Unit {
    override fun invoke(addedCount: Int) {
        LogUtil.debug(activity.TAG, "FMBridge addBatchDownloadTasks => requested=${tasks.size}, added=$addedCount, code=200")
        // The 200 response does not depend on addedCount, so even zero added tasks are reported as
        // success.
        activity.sendBridgeCallback(callbackId, showToast, 200, "success", null, extra)
    }
}
