/*
 * Handles a download-info result for whichever download fragment, B or C, was passed to the
 * constructor. When the bean has a URL, it first saves the current gather details under the
 * down_gather_info key if a gather id is set. It then requests MANAGE_EXTERNAL_STORAGE with a
 * DownloadPermissionCallback that carries the bean. With no URL and error code 500003, it shows a
 * dialog whose left button opens device management and whose right button posts true on the
 * LiveDataBus channel. A null bean, or no URL with any other code, does nothing.
 */
package com.ixvador.module_fmp.fragment.download

import android.Manifest
import android.view.View

import com.ixvador.R
import com.ixvador.module_fmp.bean.GatherShareBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_webview.WebPageLauncher

import app.permission.PermissionsUtil
import app.storage.MMKVUtil

/**
 * Exactly one of fragmentB and fragmentC is non-null, because this private constructor is reached
 * only through the two public ones.
 */
class DownloadInfoHandler private constructor(
    private val model: FileDownloadViewModel,
    private val fragmentB: FileDownloadBFragment?,
    private val fragmentC: FileDownloadCFragment?
) : (DownloadInfoBean?) -> Unit {

    constructor(model: FileDownloadViewModel, fragment: FileDownloadBFragment) : this(model, fragment, null)

    constructor(model: FileDownloadViewModel, f: FileDownloadCFragment) : this(model, null, f)

    /**
     * Throws if the handler was built for a C fragment, so handleDownloadInfo must only run on a
     * handler built with a B fragment; invoke keeps to that rule.
     */
    private val fragment: FileDownloadBFragment
        get() = fragmentB!!

    private val f: FileDownloadCFragment
        get() = fragmentC!!

    /**
     * The view argument is unused; it is there only to match the button-callback shape.
     */
    private fun openDeviceManage(thisFragment: FileDownloadBFragment, view: View) {
        WebPageLauncher.openDeviceManagePage(thisFragment.mContext)
    }

    private val clearSavedCredentials: (View) -> Unit = { _ ->
        LiveDataBus.getInstance().with("清除账号与密码").setValue(true)
    }

    fun handleDownloadInfo(bean: DownloadInfoBean?) {
        if (bean != null) {
            if (!bean.url.isNullOrEmpty()) {
                if (!model.gatherId().isBlank())
                    // Saved before the permission check, so it is stored whether or not the
                    // permission is later granted.
                    MMKVUtil.putObject("down_gather_info", GatherShareBean(model.gatherId(), model.gatherUserId(), model.gatherType()))
                PermissionsUtil.checkPermissions(
                    fragment.mContext,
                    DownloadPermissionCallback(fragment, model, bean),
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            } else if (model.errorCode.value.toString() == "500003") {
                // Reached only when the URL is null or empty and the error code's value prints as
                // 500003; a null value prints as "null" and shows nothing.
                AlertDialog(fragment.mContext)
                    .setGone()
                    .setTitle("该账号登录下载的设备已达上限")
                    .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                    .setLeftButton("管理设备", R.color.theme_orange) { view -> openDeviceManage(fragment, view) }
                    .setRightButton("取消", R.color.theme_black, clearSavedCredentials)
                    .show()
            }
        }
    }

    override operator fun invoke(downloadInfo: DownloadInfoBean?) {
        if (fragmentC != null) {
            handleCDownloadInfo(downloadInfo)
            return
        }
        handleDownloadInfo(downloadInfo)
    }

    /** The FileDownloadCFragment flow. */
    private fun handleCDownloadInfo(bean: DownloadInfoBean?) {
        val downloadBean = bean ?: return
        if (!downloadBean.url.isNullOrEmpty()) {
            if (!model.gatherId().isBlank()) {
                // Unlike the B flow, the second field here is gatherName rather than gatherUserId.
                MMKVUtil.putObject(
                    "down_gather_info",
                    GatherShareBean(model.gatherId(), model.gatherName(), model.gatherType())
                )
            }
            PermissionsUtil.checkPermissions(
                f.mContext,
                DownloadPermissionCallback(f, model, downloadBean),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        } else if (model.errorCode.value.toString() == "500003") {
            AlertDialog(f.mContext)
                .setGone()
                .setTitle("该账号登录下载的设备已达上限")
                .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                .setLeftButton("管理设备", R.color.theme_orange) {
                    WebPageLauncher.openDeviceManagement(f.mContext)
                }
                .setRightButton("取消", R.color.theme_black) {
                    LiveDataBus.getInstance().with("清除账号与密码").value = true
                }
                .show()
        }
    }
}
