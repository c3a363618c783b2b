package com.ixvador.module_fmp.fragment.download

import android.Manifest

import com.ixvador.R
import com.ixvador.event.bean.GatherShareBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_webview.WebPageLauncher

import app.permission.PermissionsUtil
import app.storage.MMKVUtil

/** 获取下载链接结果处理；有链接时校验权限后启动下载，无链接时按状态码提示。 */
class DownloadInfoHandler(
    private val model: FileDownloadViewModel,
    private val f: FileDownloadCFragment
) : (DownloadInfoBean?) -> Unit {
    override fun invoke(bean: DownloadInfoBean?) {
        // A null result is ignored. A non-empty url means a download link was returned.
        val downloadBean = bean ?: return
        if (!downloadBean.url.isNullOrEmpty()) {
            // Gather info is stored only when a gather id is present, and before the download
            // starts.
            if (!model.gatherId().isBlank()) {
                MMKVUtil.putObject(
                    "down_gather_info",
                    GatherShareBean(model.gatherId(), model.gatherName(), model.gatherType())
                )
            }
            // The download starts only from the permission callback, so a refusal just shows a
            // toast.
            PermissionsUtil.checkPermissions(
                FileDownloadCFragment.contextOf(f),
                DownloadPermissionCallback(f, model, downloadBean),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        } else if (model.errorCode.value.toString() == "500003") {
            AlertDialog(FileDownloadCFragment.contextOf(f))
                .setGone()
                .setTitle("该账号登录下载的设备已达上限")
                .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                .setLeftButton("管理设备", R.color.theme_orange) {
                    WebPageLauncher.openDeviceManagement(FileDownloadCFragment.contextOf(f))
                }
                .setRightButton("取消", R.color.theme_black) {
                    LiveDataBus.getInstance().with("清除账号与密码").value = true
                }
                .show()
        }
    }

}
