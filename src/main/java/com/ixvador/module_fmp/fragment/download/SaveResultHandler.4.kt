package com.ixvador.module_fmp.fragment.download

import com.ixvador.R
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.utils.alert.AlertUtil

/** 保存到云盘结果处理。 */
class SaveResultHandler(
    private val model: FileDownloadViewModel,
    private val f: FileDownloadCFragment
) : (FileSaveFmpBean?) -> Unit {
    override fun invoke(bean: FileSaveFmpBean?) {
        // A null result shows nothing. The outcome is read from model.errorCode, not from the
        // bean.
        val saveBean = bean ?: return
        // errorCode is compared as text, so a null value becomes "null" and matches no branch.
        when (model.errorCode.value.toString()) {
            "1" -> {
                FileDownloadCFragment.alertDialogOf(f)
                    .setGone()
                    .setTitle("转存成功")
                    .setMsg("可前往云盘查看/打开文件")
                    .setLeftButton("去查看", R.color.theme_orange) {
                        val activity = f.requireActivity()
                        val folderId = saveBean.folder_id.orEmpty()
                        val folderName = saveBean.folder_name.orEmpty()
                        WebRouteActivity.executeFullGesture(activity, folderId, folderName)
                    }
                    .setRightButton("取消", null)
                    .show()
                // Posts an empty string on the cloud-file refresh bus so listeners reload after a
                // successful save.
                LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
                if (FileDownloadCFragment.isFollowUpEnabled(f)) {
                    // The follow-up runs only when the fragment enables it, and it reuses the
                    // saved bean's code.
                    FileDownloadCFragment.runFollowUp(f, ResultCodeAction(f, saveBean))
                }
            }
            "52001" -> AlertUtil.showEnhancedUpdateDialogForFull(
                FileDownloadCFragment.contextOf(f),
                saveBean.title,
                saveBean.content,
                saveBean.vip_update,
                "C6"
            )
            "500003" -> AlertDialog(FileDownloadCFragment.contextOf(f))
                .setGone()
                .setTitle("该账号登录下载的设备已达上限")
                .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                .setLeftButton("管理设备", R.color.theme_orange) {
                    WebPageLauncher.openDeviceManagement(FileDownloadCFragment.contextOf(f))
                }
                .setRightButton("取消", R.color.theme_black) {
                    // Cancelling the device-limit dialog posts true on the account-clearing bus.
                    LiveDataBus.getInstance().with("清除账号与密码").value = true
                }
                .show()
        }
    }
}
