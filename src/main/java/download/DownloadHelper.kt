/*
 * Turns a download request into a waiting DownloadInfo row and hands it to the engine. It refuses
 * blank ids, blank links and tasks that are already listed. Every download entry point reduces to
 * enqueue, which checks showIfExists, picks a free save path unless one is given, calls startTask
 * and shows the added tip. Many Java-facing methods are aliases of one entry point or of the
 * single "already listed" tip.
 */
package download

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.view.View
import app.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.ixvador.module_transfer.TransferModel
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import java.io.File

/**
 * 把云盘文件加入下载列表（DownloadEngine），以及“已在下载列表”等提示。
 * 文件保存在 外部存储/<包名>/ 下，同名时加序号。
 */
object DownloadHelper {

    /** 网页批量下载的一项。 */
    data class Task(val id: String, val name: String, val url: String)

    private const val EXISTS_TIP = "该文件已经在下载列表中"
    private const val ADDED_TIP = "已添加下载列表"

    /** 下载目录：外部存储下以包名命名的文件夹。 */
    @JvmStatic
    fun downloadDir(context: Context = Utils.getApp()): File =
        File(Environment.getExternalStorageDirectory(), context.packageName)

    private fun engine(): DownloadEngine = AppDatabase.getInstance().getDownloadEngine()

    /** 目标文件：同名已存在（文件或其它任务）时依次加 (1)、(2)… */
    internal fun uniquePath(dir: File, name: String, also: Set<String> = emptySet()): String {
        // A name counts as taken when a file with that path exists on disk, when any stored row
        // uses the path, or when the path is in the caller's extra set.
        val taken = engine().getAllInfo().mapNotNull { it.path }.toHashSet() + also
        // A dot at index 0, as in .nomedia, is not treated as an extension, so the whole name
        // becomes the base and the first alternative is .nomedia(1).
        val dot = name.lastIndexOf('.')
        val base = if (dot > 0) name.substring(0, dot) else name
        val ext = if (dot > 0) name.substring(dot) else ""
        var candidate = File(dir, name)
        var i = 1
        // Counts up until a path is free. With a.txt and a(1).txt taken, the result is a(2).txt; a
        // name without a dot, such as notes, becomes notes(1).
        while (candidate.exists() || candidate.path in taken) {
            candidate = File(dir, "$base($i)$ext")
            i++
        }
        return candidate.path
    }

    /**
     * 新建下载任务并开始。同一个文件已在列表中（未完成，或已完成且本地文件还在）时只提示，返回 false。
     */
    internal fun enqueue(
        context: Context?,
        view: View?,
        fileId: String?,
        url: String?,
        iconUrl: String?,
        displayName: String?,
        extension: String? = null,
        source: String? = null,
        busTarget: String? = null,
        fshort: String? = null,
        downId: String? = null,
        downLabel: String? = null,
        isVipDown: String? = null,
        dc: String? = null,
        downToken: String? = null,
        type: String? = null,
        rebateModel: String? = null,
        rebateModelVoucher: String? = null,
        logId: String? = null,
        linkType: String? = null,
        partPageSize: String? = null,
        partThread: String? = null,
        partRetryNum: String? = null,
        size: Long = 0L,
        path: String? = null,
        showTip: Boolean = true,
    ): Boolean {
        // A blank id fails with no message, while a blank link shows a toast.
        if (fileId.isNullOrBlank()) return false
        if (url.isNullOrBlank()) {
            TToast.show("下载链接获取失败，请稍后重试")
            return false
        }
        if (showIfExists(context, view, fileId)) return false
        val info = DownloadInfo()
        info.key = fileId
        info.downloadId = fileId
        info.url = url
        info.iconUrl = iconUrl
        // Falls back to the id so the row has a display name and uniquePath gets a non-empty name.
        info.name = displayName?.takeIf { it.isNotBlank() } ?: fileId
        info.fileType = extension
        info.source = source
        info.extras = busTarget
        info.fshort = fshort
        // code copies fshort and downType copies type. DownloadJob.fetchUrl reads code first and
        // then fshort.
        info.code = fshort
        info.downId = downId
        info.downLabel = downLabel
        info.isVipDown = isVipDown
        info.downCount = dc
        info.downToken = downToken
        info.type = type
        info.downType = type
        info.rebateModel = rebateModel
        info.rebateModelVoucher = rebateModelVoucher
        info.logId = logId
        info.downloadLinkType = linkType
        info.downloadLinkPartPagesize = partPageSize
        info.downloadLinkPartThread = partThread
        info.partDownRetryNum = partRetryNum
        info.contentLength = size
        info.createTime = System.currentTimeMillis()
        info.state = DownloadInfo.STATE_WAITING
        val ctx = context ?: Utils.getApp()
        // A non-blank path is used as given, even if that file already exists. Only when no path
        // is given is a unique name made inside the download folder, which is created first.
        info.path = path?.takeIf { it.isNotBlank() } ?: uniquePath(downloadDir(ctx).apply { mkdirs() }, info.name)
        engine().startTask(info)
        if (showTip) AlertUtil.showToTransferDownToast(ctx, view, ADDED_TIP)
        return true
    }

    /** 任务已在列表中（已完成的要本地文件还在）时提示并返回 true；已完成但文件没了的记录会被清掉。 */
    internal fun showIfExists(context: Context?, view: View?, fileId: String): Boolean {
        val old = engine().getDownloadInfoByKey(fileId) ?: return false
        // A completed row whose file is gone is deleted so the same file can be downloaded again.
        // A null path counts as gone because it becomes an empty path that does not exist.
        if (old.isCompleted && !File(old.path ?: "").exists()) {
            engine().deleteInfo(old, true)
            return false
        }
        showTaskExists(context, view)
        return true
    }

    /** 未完成的同一文件任务。 */
    internal fun isRunning(fileId: String): Boolean =
        engine().getDownloadInfoByKey(fileId)?.let { !it.isCompleted } == true

    /** 下载目录所在分区剩余空间够不够；不够时提示。 */
    @JvmStatic
    fun hasEnoughSpace(size: Long): Boolean {
        // Falls back to the storage root when the folder could not be made. A failing StatFs is
        // treated as unlimited space, so the check does not block a download because of its own
        // error.
        val dir = downloadDir().apply { mkdirs() }
        val free = try {
            StatFs((if (dir.exists()) dir else Environment.getExternalStorageDirectory()).path).availableBytes
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
        // For example, size 2000000000 with 1500000000 bytes free shows the toast and returns
        // false.
        if (size > free) {
            TToast.show("手机存储空间不足，请清理后再下载")
            return false
        }
        return true
    }

    /** 上报下载状态（下载日志）。 */
    internal fun report(url: String, status: String, remark: String) {
        TransferModel(Utils.getApp()).requestDownloadLog(url, NetworkUtils.getNetworkType(), status, remark)
    }

    @JvmStatic
    fun startDownload(
        context: Context?, view: View?, id: String?, url: String?, iconUrl: String?, name: String?,
        size: Any?, busTarget: String?, source: String?, extra: String?, fshort: String?,
    ) {
        // The extension keeps its dot: report.v2.pdf gives .pdf, a name without a dot gives an
        // empty string and a null name gives null. The text of size must parse as a whole number,
        // so 1024 gives 1024, while 10.5 or null gives 0.
        enqueue(
            context, view, id, url, iconUrl, name, extension = name?.substringAfterLast('.', "")?.let { if (it.isEmpty()) it else ".$it" },
            source = source, busTarget = busTarget, fshort = fshort, size = size?.toString()?.toLongOrNull() ?: 0L
        )
    }

    /**
     * addTask, download and the addDownloadTask below take the same arguments and only call
     * startDownload.
     */
    @JvmStatic
    fun addTask(
        context: Context?, view: View?, id: String?, url: String?, iconUrl: String?, name: String?,
        size: Any?, busTarget: String?, source: String?, extra: String?, fshort: String?,
    ) = startDownload(context, view, id, url, iconUrl, name, size, busTarget, source, extra, fshort)

    @JvmStatic
    fun download(
        context: Context?, view: View?, id: String?, url: String?, iconUrl: String?, name: String?,
        size: Any?, busTarget: String?, source: String?, extra: String?, fshort: String?,
    ) = startDownload(context, view, id, url, iconUrl, name, size, busTarget, source, extra, fshort)

    @JvmStatic
    fun addDownloadTask(
        context: Context?, view: View?, id: String?, url: String?, iconUrl: String?, name: String?,
        size: Any?, busTarget: String?, source: String?, extra: String?, fshort: String?,
    ) = startDownload(context, view, id, url, iconUrl, name, size, busTarget, source, extra, fshort)

    /** 文件详情页的下载（带 VIP 下载信息）。file_name 是 fshort，folder_other_name 是显示名。 */
    fun startDownload(
        mContext: Context?,
        attach_view: View?,
        file_id: String,
        file_name: String,
        url: String,
        ext_icon: String?,
        folder_other_name: String,
        folder_name: String?,
        ftpHost: String?,
        ftpLoginPwd: String?,
        down_id: String?,
        down_label: String?,
        is_vip_down: String?,
        dc: String?,
        down_token: String?,
        download_type: String?,
        rebate_model: String?,
        rebate_model_voucher: String?,
        user_login_log_id: String?,
        download_link_type: String?,
        download_link_part_pagesize: String?,
        download_link_part_thread: String?,
        part_down_retry_num: String?,
    ) {
        // Arguments reach enqueue by position, so their order here decides which DownloadInfo
        // field each one fills. showTip keeps its default, so the added tip is shown.
        enqueue(
            mContext, attach_view, file_id, url, ext_icon, folder_other_name, folder_name, ftpHost, ftpLoginPwd,
            file_name, down_id, down_label, is_vip_down, dc, down_token, download_type, rebate_model,
            rebate_model_voucher, user_login_log_id, download_link_type, download_link_part_pagesize,
            download_link_part_thread, part_down_retry_num
        )
    }

    /** 网页（H5）发起的下载：给定保存目录与文件名。 */
    fun addDownloadTask(
        context: Context?,
        view: View?,
        id: String?,
        name: String?,
        url: String?,
        path: String?,
        fileName: String,
        suffix: String?,
        analyticsEvent: String?,
        analyticsResult: String?,
        appName: String?,
        appVersion: String?,
        appPackage: String?,
        channel: String?,
        source: String?,
        referer: String?,
        userAgent: String?,
        cookie: String?,
        md5: String?,
        size: String?,
        mime: String?,
        thumb: String?,
        extra: String?,
    ) {
        // When a folder is given, the file is saved as fileName inside it with no renaming.
        // Otherwise enqueue picks a unique path in the download folder. A blank fileName falls
        // back to name.
        val target = if (path.isNullOrBlank()) null else File(path, fileName).path
        enqueue(
            context, view, id, url, thumb, fileName.ifBlank { name.orEmpty() }, suffix, analyticsEvent, analyticsResult,
            size = size?.toLongOrNull() ?: 0L, path = target
        )
    }

    /**
     * Shows the single "already in the download list" tip. The seven methods below are aliases
     * that show this same tip.
     */
    @JvmStatic
    fun showTaskExists(context: Context?, view: View?) {
        AlertUtil.showToTransferDownToast(context, view, EXISTS_TIP)
    }

    @JvmStatic
    fun showDownloadExistsTip(context: Context?, view: View?) = showTaskExists(context, view)

    @JvmStatic
    fun showDownloaded(context: Context?, view: View?) = showTaskExists(context, view)

    @JvmStatic
    fun showDownloadTip(context: Context?, view: View?) = showTaskExists(context, view)

    @JvmStatic
    fun showDownloadedTip(context: Context?, view: View?) = showTaskExists(context, view)

    @JvmStatic
    fun showDownloadingTip(context: Context?, view: View?) = showTaskExists(context, view)

    @JvmStatic
    fun showDownloadOptions(context: Context?, view: View?) = showTaskExists(context, view)

    @JvmStatic
    fun openDownloaded(context: Context?, view: View?) = showTaskExists(context, view)
}
