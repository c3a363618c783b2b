/*
 * Download checks that delegate to DownloadHelper. @JvmStatic lets Java code call them as static
 * methods on StorageHelper, without going through INSTANCE.
 */
package app.storage

import android.content.Context
import android.view.View
import download.DownloadHelper

/**
 * 下载前的检查：存储空间够不够，文件是否已在下载列表（已在时提示并拦下）。
 */
object StorageHelper {

    /** 下载目录所在分区放得下 size 字节；放不下时提示。 */
    @JvmStatic
    fun isWithinLimit(size: Long): Boolean = DownloadHelper.hasEnoughSpace(size)

    /**
     * 文件已在下载列表（未完成，或已完成且本地文件还在）时提示并返回 true，调用方不再发起下载。
     * table（如 "download_file_fmp"）是来源名，下载列表只有一张。
     */
    @JvmStatic
    fun checkDownloadAccess(context: Context?, view: View?, fileId: String, table: String?): Boolean =
        DownloadHelper.showIfExists(context, view, fileId)

    /**
     * Gives the same result as checkDownloadAccess for the same arguments.
     */
    @JvmStatic
    fun intercept(context: Context?, view: View?, fileId: String, table: String?): Boolean =
        checkDownloadAccess(context, view, fileId, table)
}
