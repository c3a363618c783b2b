/*
 * Queues a folder's files as one batch. Each pending item becomes a DownloadInfo with its own save
 * path and a creation time one millisecond after the previous item. The engine stores the whole
 * batch without starting it and then starts what it stored, oldest first. Items with no link are
 * stored with needFetchUrl set, so the job fetches a link when it runs.
 */
package download

import android.content.Context
import android.view.View
import com.ixvador.utils.alert.AlertUtil

/** 分享文件夹的批量下载：先入库（链接待取），再按创建顺序启动。 */
object DownLoadUtils {

    data class BatchPendingItem(
        val fileId: String,
        val fshort: String,
        val extIcon: String?,
        val fileName: String,
        val extension: String?,
        val busThrough: String?,
        val busTarget: String?,
        val order: String?,
        val rebateModel: String?,
        val originalUrl: String?,
        val batchCode: String?,
    )

    fun hasEnoughSpace(size: Long): Boolean = DownloadHelper.hasEnoughSpace(size)

    /** 其中有文件正在下载（未完成）。 */
    fun isTaskRunning(fileIds: List<String>, busTarget: String): Boolean = fileIds.any { DownloadHelper.isRunning(it) }

    fun startBatchDownload(context: Context, view: View?, items: List<BatchPendingItem>) {
        val engine = AppDatabase.getInstance().getDownloadEngine()
        val dir = DownloadHelper.downloadDir(context).apply { mkdirs() }
        val now = System.currentTimeMillis()
        // Holds the paths already handed out in this batch. uniquePath only sees rows that are
        // already stored, so without this set two items named a.txt would both get a.txt.
        val taken = mutableSetOf<String>()
        val infos = items.mapIndexed { i, item ->
            DownloadInfo().apply {
                key = item.fileId
                downloadId = item.fileId
                url = item.originalUrl
                needFetchUrl = item.originalUrl.isNullOrBlank()
                iconUrl = item.extIcon
                name = item.fileName
                fileType = item.extension
                source = item.busThrough
                extras = item.busTarget
                fshort = item.fshort
                code = item.fshort
                type = item.order
                downType = item.order
                rebateModel = item.rebateModel
                batchCode = item.batchCode
                // Adding the index makes each creation time distinct. For example, 3 items at time
                // T get T, T+1 and T+2, so sorting by createTime keeps their input order.
                createTime = now + i
                path = DownloadHelper.uniquePath(dir, item.fileName, taken).also { taken.add(it) }
            }
        }
        val inserted = engine.enqueueBatchWithoutStart(infos)
        // When the engine reports that nothing was stored, a toast with no message is shown and
        // nothing starts.
        if (inserted.isEmpty()) {
            AlertUtil.showToTransferDownToast(context, view)
            return
        }
        engine.startBatchOldestFirst(inserted)
        AlertUtil.showToTransferDownToast(context, view, "已添加下载列表")
    }
}
