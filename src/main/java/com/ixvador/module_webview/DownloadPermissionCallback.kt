/*
 * Continues a file download once a permission request resolves. On success it may save share info
 * under "down_gather_info", queues one task with DownloadHelper using the captured file, app and
 * request metadata, and reports 200 to the page. On refusal it shows a toast and reports 403. Each
 * outcome sends one bridge callback, tagged with callbackSuffix; extra goes only to the download
 * task.
 */
package com.ixvador.module_webview

import com.ixvador.module_fmp.bean.GatherShareBean
import com.ixvador.utils.alert.TToast
import download.DownloadHelper
import app.log.LogUtil
import app.permission.PermissionCallback
import app.storage.MMKVUtil

class DownloadPermissionCallback(
    private val shareTitle: String,
    private val shareDesc: String?,
    private val shareImage: String?,
    private val activity: WebActivity,
    private val fileId: String?,
    private val fileName: String?,
    private val fileUrl: String?,
    private val filePath: String?,
    private val baseName: String,
    private val suffix: String,
    private val appName: String?,
    private val appVersion: String?,
    private val packageName: String?,
    private val channel: String?,
    private val source: String?,
    private val referrer: String?,
    private val userAgent: String?,
    private val cookie: String?,
    private val md5: String?,
    private val fileSize: String?,
    private val mimeType: String?,
    private val thumbnail: String?,
    private val extra: String,
    private val callbackId: String,
    private val showToast: Boolean,
    private val callbackSuffix: String
) : PermissionCallback {

    override fun permissionsSuccess() {
        // Share info is only stored when a title was provided
        if (!shareTitle.isBlank()) {
            // A title that is empty or only whitespace skips the save, so any entry stored earlier
            // under this key stays as it was.
            MMKVUtil.putObject(
                "down_gather_info",
                GatherShareBean(shareTitle, shareDesc, shareImage)
            )
        }
        // The file name is baseName and suffix joined with nothing between them, so "report" and
        // ".pdf" give "report.pdf". Without a leading dot in suffix the name runs together.
        DownloadHelper.addDownloadTask(
            context = activity.mContext,
            view = activity.binding.root,
            id = fileId,
            name = fileName,
            url = fileUrl,
            path = filePath,
            fileName = baseName + suffix,
            suffix = suffix,
            analyticsEvent = "download_fmp",
            analyticsResult = "download_file_fmp",
            appName = appName,
            appVersion = appVersion,
            appPackage = packageName,
            channel = channel,
            source = source,
            referer = referrer,
            userAgent = userAgent,
            cookie = cookie,
            md5 = md5,
            size = fileSize,
            mime = mimeType,
            thumb = thumbnail,
            extra = extra
        )
        LogUtil.debug(activity.TAG, "FMBridge addDownloadTask => fileId=$fileId, code=200")
        // Success is reported as soon as the task is queued, without waiting for the download to
        // finish.
        activity.sendBridgeCallback(callbackId, showToast, 200, "success", null, callbackSuffix)
    }

    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
        // Refusal sends 403 with no download queued and no share info stored.
        activity.sendBridgeCallback(callbackId, showToast, 403, "permission denied", null, callbackSuffix)
    }
}
