/*
 * Picks a notification file name: the trimmed display name if non-empty, else the last segment of
 * the trimmed file path, else an empty string.
 */
package app.transfer.notification

import download.DownloadInfo
import java.io.File

/** 通知展示用文件名（[DownloadInfo.displayName] 优先，否则从 [DownloadInfo.filePath] 取名）。 */
internal fun downloadInfoNotifyDisplayName(info: DownloadInfo): String {
    info.displayName?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    info.filePath?.trim()?.takeIf { it.isNotEmpty() }?.let { path ->
        File(path).name.takeIf { it.isNotBlank() }?.let { return it }
    }
    return ""
}

fun DownloadInfo.notifyDisplayName(): String = downloadInfoNotifyDisplayName(this)
