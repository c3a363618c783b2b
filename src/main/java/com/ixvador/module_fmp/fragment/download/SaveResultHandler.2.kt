package com.ixvador.module_fmp.fragment.download

import android.view.MotionEvent
import android.view.View
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast

/**
 * Shows the outcome of saving a file to the cloud drive, chosen by the error code
 * held by the view model.
 */
class SaveResultHandler(
    private val model: FileDownloadViewModel,
    private val fragment: FileDownloadAFragmentB
) : (FileSaveFmpBean?) -> Unit {
    /**
     * A null bean is ignored. Otherwise the view model's error code picks the dialog, with "1"
     * meaning the save succeeded.
     */
    override fun invoke(bean: FileSaveFmpBean?) {
        if (bean == null) return
        // A null code turns into "null" and, like unlisted codes, shows nothing.
        when (model.errorCode.value.toString()) {
            "1" -> {
                // Save status is reset to empty before the success dialog opens.
                FileDownloadAFragmentB.setSaveStatus(fragment, "")
                FileDownloadAFragmentB.getSaveDialog(fragment).setGone().setTitle("转存成功").setMsg("可前往云盘查看/打开文件").setLeftButton("去查看",
                    R.color.theme_orange
                ) { view ->
                    onViewFileClick(fragment, bean, view)
                }.setRightButton("取消", null).show()

                // Posts an empty string on the cloud-refresh key, then refreshes this screen's
                // view model.
                LiveDataBus.getInstance().with("bus_cloud_file_refresh").setValue("")
                val viewModel = FileDownloadAFragmentB.getViewModel(fragment)
                viewModel?.refresh()
            }
            "51001" -> {
                AlertUtil.showEnhancedUpdateDialogForNone(
                    FileDownloadAFragmentB.hostContext(fragment),
                    bean.title,
                    bean.content,
                    bean.vip_update,
                    "C4"
                )
            }
            "52001" -> {
                // 52001 uses the Full variant with event C6, where 51001 uses None with C4.
                AlertUtil.showEnhancedUpdateDialogForFull(
                    FileDownloadAFragmentB.hostContext(fragment),
                    bean.title,
                    bean.content,
                    bean.vip_update,
                    "C6"
                )
            }
            "60013" -> {
                FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                    .setIcon(R.drawable.new_vip_up_icon)
                    .setTitle(bean.title)
                    .setMsg(bean.content, R.color.theme_black)
                    .setLeftButtonTouch({ view, event -> onVipDialogTouch(fragment, view, event) })
                    .setLeftButton("开通会员", R.color.theme_orange) { view ->
                        onUpgradeClick(fragment, view)
                    }
                    .setRightButton("暂不转存", null).show()
            }
            "68001" -> {
                FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                    .setIcon(R.drawable.new_point_icon)
                    .setTitle(bean.title)
                    .setMsg(bean.content)
                    .setLeftButton("确认", R.color.theme_orange) { view ->
                        onRetrySaveClick(fragment, bean, view)
                    }
                    .setRightButton("取消", null).show()
                // The toast is shown alongside the dialog, and only when the text is present.
                if (!bean.down_free_point_text.isNullOrEmpty()) {
                    TToast.show(bean.down_free_point_text)
                }
            }
            "68002" -> {
                FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                    .setIcon(R.drawable.new_download_icon)
                    .setTitle(bean.title)
                    .setMsg(bean.content)
                    .setLeftButton("确认", R.color.theme_orange) { view ->
                        onDownloadConfirmClick(fragment, bean, view)
                    }
                    .setRightButton("取消", null).show()
            }
            "81001" -> {
                FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                    .setIcon(R.drawable.new_vip_up_icon)
                    .setTitle(bean.title)
                    .setMsg(bean.content)
                    .setLeftButtonTouch({ view, event -> onVipUpgradeTouch(fragment, view, event) })
                    .setLeftButton("开通会员", R.color.theme_orange) { view ->
                        onVipUpgradeClick(fragment, view)
                    }
                    .setRightButton("取消", null).show()
            }
            "500003" -> {
                AlertDialog(FileDownloadAFragmentB.hostContext(fragment))
                    .setGone()
                    .setTitle("该账号登录下载的设备已达上限")
                    .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                    .setLeftButton("管理设备", R.color.theme_orange) { view ->
                        onManageDevicesClick(fragment, view)
                    }
                    .setRightButton("取消", R.color.theme_black) { view -> clearAccountCredentials(view) }
                    .show()
            }
        }
    }

    companion object {
        /**
         * Cancel on the device-limit dialog posts true on the credentials-clearing key.
         */
        private fun clearAccountCredentials(view: View) {
            LiveDataBus.getInstance().with("清除账号与密码").setValue(true)
        }

        /**
         * Starts the download directly with the bean's access id and captcha value. Unlike the
         * download handler, no captcha action runs first.
         */
        private fun onDownloadConfirmClick(fragment: FileDownloadAFragmentB, bean: FileSaveFmpBean, view: View) {
            val viewModel = FileDownloadAFragmentB.getViewModel(fragment)
            viewModel?.startDownload("1", bean.accessid, bean.captcha_verify)
        }

        private fun onManageDevicesClick(fragment: FileDownloadAFragmentB, view: View) {
            WebPageLauncher.openDeviceManagement(FileDownloadAFragmentB.hostContext(fragment))
        }

        /**
         * Same request as onDownloadConfirmClick, so confirming on 68001 and 68002 does the same
         * thing.
         */
        private fun onRetrySaveClick(fragment: FileDownloadAFragmentB, bean: FileSaveFmpBean, view: View) {
            val viewModel = FileDownloadAFragmentB.getViewModel(fragment)
            viewModel?.startDownload("1", bean.accessid, bean.captcha_verify)
        }

        private fun onUpgradeClick(fragment: FileDownloadAFragmentB, view: View) {
            // Logs C24 for the 60013 dialog; the 81001 button logs C23.
            UserManager.getInstance().logEvent("C24", FileDownloadAFragmentB.getPageTag(fragment))
            FileDownloadAFragmentB.dismissWith(fragment, "down")
        }

        // Records where the finger was lifted; never consumes the event.
        private fun onVipDialogTouch(fragment: FileDownloadAFragmentB, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val xy: String = event.y.toString() + "*" + event.x
                FileDownloadAFragmentB.logTouch(fragment, xy)
            }
            return false
        }

        private fun onViewFileClick(fragment: FileDownloadAFragmentB, bean: FileSaveFmpBean, view: View) {
            // requireActivity throws if the fragment is no longer attached when the button is
            // tapped.
            val activity = fragment.requireActivity()
            // A missing folder id or name is passed as an empty string.
            WebRouteActivity.Companion.startCloudFolderReplacingCaller(activity, bean.folder_id ?: "", bean.folder_name ?: "")
        }

        private fun onVipUpgradeClick(fragment: FileDownloadAFragmentB, view: View) {
            UserManager.getInstance().logEvent("C23", FileDownloadAFragmentB.getPageTag(fragment))
            FileDownloadAFragmentB.dismissWith(fragment, "down")
        }

        /**
         * Same lift logging as onVipDialogTouch, returning false so the click still fires.
         */
        private fun onVipUpgradeTouch(fragment: FileDownloadAFragmentB, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val xy: String = event.y.toString() + "*" + event.x
                FileDownloadAFragmentB.logTouch(fragment, xy)
            }
            return false
        }
    }
}
