package com.ixvador.module_transfer.fragment

import android.Manifest
import android.content.Context
import androidx.annotation.RequiresPermission
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.R
import com.ixvador.library_common.utils.permission.IPermissionsCallback
import com.ixvador.module_fmp.activity.preview.ImagePlayerActivity
import com.ixvador.module_fmp.activity.preview.MusicPlayerActivity
import com.ixvador.module_fmp.activity.preview.OfficeLocalPlayerActivity
import com.ixvador.module_fmp.activity.preview.VideoPlayerActivity
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_transfer.activity.DownloadNonSupportActivity
import com.ixvador.module_transfer.activity.ZipInfoActivity
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.file.FileUtils
import com.tencent.smtt.sdk.TbsReaderView
import app.constant.AppConstant
import download.AppDatabase
import download.DownloadInfo
import ext.getFileExtension
import app.log.LogUtil2
import rg.f0_2
import app.storage.MMKVUtil
import app.util.TimeUtil
import app.util.UnitUtil
import java.io.File

/**
 * Shared open and VIP retry handling for download list tabs. Both actions first request storage
 * permission.
 */
abstract class TransferDownloadChildFragment<VM : ListViewModel<DownloadInfo>, BD : ViewDataBinding> :
    ListFragment<VM, BD>() {

    /**
     * 对当前item 打开文件
     * @param downloadInfo 下载信息
     */
    protected fun openFile(downloadInfo: DownloadInfo) {
        // Opening happens only in the permission callback. Refusal only shows a toast.
        requestPermissions(
            OpenFilePermissionCallback(downloadInfo, this),
            Permission.STORAGE_PERMISSION
        )
    }

    /**
     * 手动重试vip下载链接
     * @param downloadInfo 下载信息
     * @param bean 下载链接信息
     */
    protected fun retryVipDown(downloadInfo: DownloadInfo, bean: DownloadInfoBean) {
        // 检查权限
        requestPermissions(
            RetryVipDownPermissionCallback(downloadInfo, bean, this),
            Permission.STORAGE_PERMISSION
        )
    }

    /**
     * 打开文件权限回调
     */
    inner class OpenFilePermissionCallback(
        private val downloadInfo: DownloadInfo,
        private val fragment: TransferDownloadChildFragment<*, *>
    ) : IPermissionsCallback {
        /**
         * This runs only after storage permission is granted. The stored path goes through
         * FileUtils.isContainSpecials, and that result is used as the local path from here on.
         */
        override fun permissionsSuccess() {
            val localUrl = FileUtils.isContainSpecials(downloadInfo.filePath)
            val file = File(localUrl)
            // A missing file shows a toast and stops before any viewer is started.
            if (!file.exists()) {
                TToast.show(getString(R.string.Please_check_if_the_file_exists))
                return
            }
            MMKVUtil.get<Boolean>("isZips", false)
            val bean = FileListBean.FileBean()
            bean.ext_icon = downloadInfo.extIcon
            val title = downloadInfo.fileName
            if (title!=null&&!title.isEmpty()){
                bean.name = f0_2.y5(title, '.', null, 2, null)
                val indexOf = f0_2.C3(title, '.', 0, false, 6, null)
                if (indexOf != -1) {
                    // The extension is taken from the found index to the end of the title. When
                    // the index is -1 it stays unset, and every type check below falls through to
                    // the unsupported screen.
                    bean.extension = title.substring(indexOf)
                }
            }
            bean.localUrl = localUrl
            bean.size = UnitUtil.formatFileSize(downloadInfo.fileSize)
            bean.intime = TimeUtil.getCurData(downloadInfo.createTime)
            bean.local_downloadKey = downloadInfo.downloadKey
            val end = getFileExtension(bean.extension)
            LogUtils.e(fragment.TAG, "end = $end")
            // Archives are checked first, so a zip/rar/7z/gz file never reaches the image, video
            // or music branches. The name and extension are joined to pass the full file name.
            if (end == "zip" || end == "rar" || end == "7z" || end == "gz") {
                ZipInfoActivity.start(
                    contextOf(fragment),
                    bean,
                    downloadInfo.downloadKey,
                    "2",
                    bean.localUrl.orEmpty(),
                    "${bean.name}${bean.extension}",
                    "",
                    "zip"
                )
            } else if (OperateUtil.isImage(bean.extension)) {
                // The viewer is given a one-item list, starting at index 0.
                ImagePlayerActivity.start(
                    contextOf(fragment),
                    true,
                    arrayListOf<FileListBean.FileBean>().apply { add(bean) },
                    0
                )
            } else if (OperateUtil.isVideo(bean.extension)) {
                VideoPlayerActivity.start(
                    contextOf(fragment),
                    true,
                    arrayListOf<FileListBean.FileBean>().apply { add(bean) },
                    0
                )
            } else if (OperateUtil.isMusic(bean.extension)) {
                MusicPlayerActivity.start(
                    contextOf(fragment),
                    true,
                    arrayListOf<FileListBean.FileBean>().apply { add(bean) },
                    0
                )
            } else if (OperateUtil.isOffice(bean.extension) || OperateUtil.isTxt(bean.extension)) {
                // The office and text viewer needs X5 to be ready and preOpen to accept the
                // extension. Otherwise the file goes to the unsupported screen.
                if (AppConstant.isX5Success()) {
                    val bsReaderView = TbsReaderView(contextOf(fragment), null)
                    if (bsReaderView.preOpen(
                            bean.extension?.let { f0_2.a4(it, ".") },
                            false
                        )
                    ) {
                        // A size of zero or less is treated as missing file information, and
                        // nothing is opened.
                        if (downloadInfo.fileSize <= 0) {
                            TToast.show(getString(R.string.Failed_to_obtain_file_information))
                        } else {
                            // Text files over 500 MiB (1024 * 1024 * 500 = 524,288,000 bytes) go
                            // to the unsupported screen instead of the office viewer.
                            if (OperateUtil.isTxt(bean.extension)
                                && downloadInfo.fileSize > 1024 * 1024 * 500
                            ) {
                                DownloadNonSupportActivity.start(
                                    contextOf(fragment),
                                    bean
                                )
                            } else {
                                OfficeLocalPlayerActivity.start(
                                    contextOf(fragment),
                                    bean
                                )
                            }
                        }
                    } else {
                        DownloadNonSupportActivity.start(
                            contextOf(fragment),
                            bean
                        )
                    }
                } else {
                    DownloadNonSupportActivity.start(
                        contextOf(fragment),
                        bean
                    )
                }
            } else {
                DownloadNonSupportActivity.start(
                    contextOf(fragment),
                    bean
                )
            }
        }

        override fun permissionsRefuse() {
            TToast.show("\u8bf7\u624b\u52a8\u6388\u4e88\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u6b64\u529f\u80fd")
        }
    }

    /**
     * 手动重试vip下载权限回调
     */
    inner class RetryVipDownPermissionCallback(
        private val downloadInfo: DownloadInfo,
        private val bean: DownloadInfoBean,
        private val fragment: TransferDownloadChildFragment<*, *>
    ) : IPermissionsCallback {
        /**
         * NetworkUtils.isConnected and isMobileData read network state, which needs this
         * permission.
         */
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        override fun permissionsSuccess() {
            val is4Gs = MMKVUtil.get<Boolean>("is4Gs", false)
            if (!NetworkUtils.isConnected()) {// 当前网络环境不稳定
                TToast.show("\u5f53\u524d\u7f51\u7edc\u73af\u5883\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u73af\u5883\u6216\u5c1d\u8bd5\u5237\u65b0")
            } else {
                // On mobile data, the retry is refused when the stored "is4Gs" flag is true.
                if (NetworkUtils.isMobileData() && is4Gs) {
                    TToast.show("\u672a\u5141\u8bb8\u79fb\u52a8\u6570\u636e\u4e0b\u8f7d\uff0c\u8bf7\u5728\u4f20\u8f93\u8bbe\u7f6e\u5185\u624b\u52a8\u5f00\u542f")
                } else {
                    // 尝试原地换链重启任务
                    val engine = AppDatabase.getInstance().engine
                    // A null engine also counts as failure, so the delete-and-recreate fallback
                    // runs when no engine is available.
                    val resumed = engine?.switchVipSessionOnExistingTask(downloadInfo, bean) == true
                    if (resumed) {
                        LogUtil2.e(fragment.TAG, "\u4efb\u52a1\u539f\u5730\u6362\u94fe\u91cd\u542f\u6210\u529f\uff0ckey=${downloadInfo.downloadKey} linkType=${downloadInfo.linkType}")
                        viewModelOf(fragment).refreshList(downloadIdOf(fragment))
                    } else {
                        // 换链失败兜底：旧逻辑（删除任务并启动新任务）
                        LogUtil2.e(fragment.TAG, "\u4efb\u52a1\u539f\u5730\u6362\u94fe\u5931\u8d25\uff0c\u56de\u9000\u65e7\u903b\u8f91\u5220\u9664\u91cd\u5efa key=${downloadInfo.downloadKey}")
                        // The old record is removed before the replacement is created. The new
                        // task reuses the stored file fields and takes the link, session and part
                        // settings from bean, with null strings passed as "".
                        AppDatabase.getInstance().delete(downloadInfo, true)
                        LogUtil2.e(fragment.TAG, "\u5220\u9664\u65e7\u4efb\u52a1\uff0c\u4e0b\u8f7d\u65b0\u4efb\u52a1")
                        val info = AppDatabase.getInstance()
                            .createTask(
                            downloadInfo.fileId,
                            downloadInfo.folderId ?: "",
                            bean.url ?: "",
                            downloadInfo.extIcon ?: "",
                            downloadInfo.fileName ?: "",
                            downloadInfo.fileHash ?: "",
                            downloadInfo.savePath,
                            downloadInfo.type,
                            bean.down_id,
                            bean.down_label,
                            bean.is_vip_down,
                            bean.dc,
                            bean.down_token,
                            bean.type,
                            downloadInfo.shareCode ?: "",
                            downloadInfo.shareKey ?: "",
                            bean.log_id,
                            bean.download_link_type,
                            bean.download_link_part_pagesize,
                            bean.download_link_part_thread,
                            bean.part_down_retry_num
                        )
                        // 旧逻辑新建任务，直接走引擎调度
                        AppDatabase.getInstance().engine?.startNewTask(info)
                        // The list is refreshed on both paths so the row reflects the switched or
                        // recreated task.
                        viewModelOf(fragment).refreshList(downloadIdOf(fragment))
                    }
                }
            }
        }

        override fun permissionsRefuse() {
            TToast.show("\u8bf7\u624b\u52a8\u6388\u4e88\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u6b64\u529f\u80fd")
        }
    }

    /**
     * 获取你要的viewModel
     */
    private fun viewModelOf(fragment: TransferDownloadChildFragment<*, *>): ListViewModel<DownloadInfo> {
        // The star-projected fragment loses VM, so the viewModel is cast back to the class bound.
        return fragment.viewModel as ListViewModel<DownloadInfo>
    }

    /**
     * 获取DownloadId标识
     */
    private fun downloadIdOf(fragment: TransferDownloadChildFragment<*, *>): String {
        return fragment.downloadId()
    }

    private fun contextOf(fragment: TransferDownloadChildFragment<*, *>): Context {
        // requireContext throws if the fragment is no longer attached when a callback runs.
        return fragment.requireContext()
    }
}
