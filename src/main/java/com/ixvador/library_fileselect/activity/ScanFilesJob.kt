/*
 * Builds the file-list rows for one directory and hands them to the activity. The entries come
 * from FileUtils.getFileList with a size limit taken from the selector config. Each entry becomes
 * a FileBean carrying its name, path, type flag, timestamp, and either its size or its child
 * count. The beans are sorted with the activity's current sort settings and then delivered on the
 * main dispatcher. A failure only turns the loading flag off.
 */
package com.ixvador.library_fileselect.activity

import android.os.Build
import app.util.UnitUtil
import com.blankj.utilcode.util.LogUtils
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.file.FileManager
import com.ixvador.utils.video.upload.FileUtils
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.scanFilesJob(activity: FileManagementActivity, path: String) {
    try {
        val config = activity.mFileSelectorConfig
        // The config's maxFileSize is multiplied by 1024 before being passed on as the limit.
        val fileList = FileUtils.getFileList(path, null, false, (config.maxFileSize * 1024).toLong())
        val fileListBeans = fileList.map { file: File ->
            FileListBean.FileBean().apply {
                name = file.name
                local_absolutePath = file.absolutePath
                is_file = if (file.isFile) "1" else "0"
                isChecked = false
                ext = FileManager.getFileSuffix(file.name)
                // Creation time needs API 26; older versions and failures fall back to the last-modified time
                val creationTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        Files.readAttributes(
                            file.toPath(),
                            BasicFileAttributes::class.java
                        ).creationTime().toMillis()
                    } catch (e: Exception) {
                        file.lastModified()
                    }
                } else {
                    file.lastModified()
                }
                local_creationTimeStr = FileUtils.formatDate(creationTime)
                local_creationTime = creationTime
                if (file.isDirectory) {
                    // list() returns null for an unreadable directory, which is shown as 0 items.
                    local_itemCount = file.list()?.size ?: 0
                } else {
                    local_fileSizeStr = UnitUtil.formatFileSize(file.length())
                    local_fileSize = file.length()
                }
            }
        }.toMutableList()

        activity.sortFileData(fileListBeans, activity.mCurrentSortType, activity.mCurrentIsDesc)

        // Throws if the job was cancelled during the scan, so results for an abandoned path never
        // reach the UI; the throw lands in the CancellationException branch below.
        ensureActive()

        withContext(Dispatchers.Main) {
            activity.updateScannedFiles(fileListBeans)
        }
    } catch (e: CancellationException) {
        // Cancellation is only logged; showLoading is left unchanged here.
        LogUtils.d("scanFiles canceled for path: $path")
    } catch (e: Exception) {
        e.printStackTrace()
        // The loading flag is a UI-bound value, so it is reset on the main dispatcher.
        withContext(Dispatchers.Main) {
            activity.mViewModel.showLoading.value = false
        }
    }
}
