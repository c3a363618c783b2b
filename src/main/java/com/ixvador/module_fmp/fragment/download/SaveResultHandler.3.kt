package com.ixvador.module_fmp.fragment.download

import android.view.View

import com.ixvador.R
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.AlertUtil

/**
 * Observer for save results. A null bean is ignored, and the branch is chosen by model.errorCode,
 * not by the bean.
 */
class SaveResultHandler(private val model: FileDownloadViewModel, private val fragment: FileDownloadBFragment) : (FileSaveFmpBean?) -> Unit {
    private fun openFolder(thisFragment: FileDownloadBFragment, bean: FileSaveFmpBean, view: View) {
        // A missing folder id or name is passed on as an empty string rather than null.
        WebRouteActivity.startCloudFolderReplacingCaller(thisFragment.requireActivity(), bean.folder_id ?: "", bean.folder_name ?: "")
    }

    private fun openDeviceManage(thisFragment: FileDownloadBFragment, view: View) {
        WebPageLauncher.openDeviceManagePage(FileDownloadBFragment.contextOf(thisFragment))
    }

    /**
     * Cancel on the device-limit dialog posts true on the bus key that clears stored credentials.
     */
    private val clearSavedCredentials: (View) -> Unit = { _ ->
        LiveDataBus.getInstance().with("清除账号与密码").setValue(true)
    }

    fun handleSaveResult(bean: FileSaveFmpBean?) {
        if (bean != null) {
            // errorCode is compared as text, so a null value becomes "null" and matches no branch.
            // Unlisted codes show nothing.
            when (model.errorCode.value.toString()) {
                "1" -> {
                    FileDownloadBFragment.alertDialogOf(fragment)
                        .setGone()
                        .setTitle("转存成功")
                        .setMsg("可前往云盘查看/打开文件")
                        .setLeftButton("去查看", R.color.theme_orange) { view -> openFolder(fragment, bean, view) }
                        .setRightButton("取消", null)
                        .show()
                    // Tells listening cloud file lists to refresh after a successful save.
                    LiveDataBus.getInstance().with("bus_cloud_file_refresh").setValue("")
                    // Only in export-and-download mode does a save go on to a download, started
                    // through the space check.
                    if (FileDownloadBFragment.isExportAndDownloadOf(fragment)) {
                        FileDownloadBFragment.performSpaceCheckOf(fragment, SaveSuccessAction(fragment, bean))
                    }
                }
                "52001" -> {
                    AlertUtil.showEnhancedUpdateDialogForFull(
                        FileDownloadBFragment.contextOf(fragment), bean.title, bean.content, bean.vip_update, "C6"
                    )
                }
                "500003" -> {
                    AlertDialog(FileDownloadBFragment.contextOf(fragment))
                        .setGone()
                        .setTitle("该账号登录下载的设备已达上限")
                        .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                        .setLeftButton("管理设备", R.color.theme_orange) { view -> openDeviceManage(fragment, view) }
                        .setRightButton("取消", R.color.theme_black, clearSavedCredentials).show()
                }
            }
        }
    }

    override operator fun invoke(p1: FileSaveFmpBean?) {
        handleSaveResult(p1)
    }
}
