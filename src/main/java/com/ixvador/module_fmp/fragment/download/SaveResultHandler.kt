/*
 * Turns the result of a save-to-cloud request into user feedback, choosing a dialog, toast or
 * navigation from the error code the view model holds when the callback fires. One class serves
 * four fragment types: the constructor picked by the fragment's type either keeps a
 * FileDownloadAFragment and handles codes itself, or wraps a private ABHandler, BHandler or
 * CHandler and forwards every call to it. The built-in path and ABHandler cover eight codes, while
 * BHandler and CHandler cover only 1, 52001 and 500003. On code 1 every path posts to
 * bus_cloud_file_refresh; A and AB then refresh their view model, and B and C may run a follow-up
 * action.
 */
package com.ixvador.module_fmp.fragment.download

import android.view.MotionEvent
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import android.view.View

/**
 * 转存结果处理器
 * 负责处理文件转存操作的各种结果状态
 */
class SaveResultHandler private constructor(
    private val model: FileDownloadViewModel,
    private val fragmentA: FileDownloadAFragment?,
    private val other: ((FileSaveFmpBean?) -> Unit)?
) : (FileSaveFmpBean?) -> Unit {

    /**
     * Only this constructor sets fragmentA; the three below leave it null and supply a delegate
     * instead, so the fragment getter works only on instances built here.
     */
    constructor(model: FileDownloadViewModel, fragment: FileDownloadAFragment) : this(model, fragment, null)

    /**
     * FileDownloadAFragmentB results go to ABHandler, which answers the same codes as the built-in
     * path but reaches the fragment through class-level accessors such as getViewModel and
     * getAlertBuilder.
     */
    constructor(model: FileDownloadViewModel, fragment: FileDownloadAFragmentB) : this(model, null, ABHandler(model, fragment))

    /**
     * BHandler and CHandler answer only codes 1, 52001 and 500003; any other code shows nothing
     * for these fragments.
     */
    constructor(model: FileDownloadViewModel, fragment: FileDownloadBFragment) : this(model, null, BHandler(model, fragment))

    constructor(model: FileDownloadViewModel, f: FileDownloadCFragment) : this(model, null, CHandler(model, f))

    /**
     * Non-null only for the FileDownloadAFragment constructor; on a delegating instance this
     * throws, so the handle methods below must only run when other is null.
     */
    private val fragment: FileDownloadAFragment
        get() = fragmentA!!

    override fun invoke(fileSaveFmpBean: FileSaveFmpBean?) {
        // The return inside let leaves invoke itself, so a delegating instance never reaches
        // handleSaveResult and never touches the fragment getter.
        other?.let {
            it(fileSaveFmpBean)
            return
        }
        handleSaveResult(fileSaveFmpBean)
    }

    fun handleSaveResult(fileSaveFmpBean: FileSaveFmpBean?) {
        // A null bean is dropped before the code is read.
        if (fileSaveFmpBean == null) return

        // Codes are compared as text; a null code becomes "null" and, like any unlisted code,
        // falls through with no effect.
        when (model.errorCode.value.toString()) {
            "60013" -> handleAuthorizationFailed(fileSaveFmpBean)
            "68001" -> handlePassVerificationRequired(fileSaveFmpBean)
            "68002" -> handleDownloadVerificationRequired(fileSaveFmpBean)
            "81001" -> handleMembershipRequired(fileSaveFmpBean)
            "52001" -> handleCapacityExceeded(fileSaveFmpBean)
            "1" -> handleSaveSuccess(fileSaveFmpBean)
            "51001" -> handleMembershipExpired(fileSaveFmpBean)
            "500003" -> handleDeviceLimitExceeded()
        }
    }

    /**
     * 处理错误码 60013
     */
    private fun handleAuthorizationFailed(bean: FileSaveFmpBean) {
        // Reuses the fragment's shared tipsDialog, so each setter is applied again on every call.
        fragment.tipsDialog
            .setGone()
            .setIcon(R.drawable.new_vip_up_icon)
            .setTitle(bean.title)
            .setMsg(bean.content, R.color.theme_black)
            .setLeftButtonTouch { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Saves the lift point as y then x; a lift at y=88.0, x=42.5 gives
                        // "88.0*42.5", which the click handler below reports.
                        fragment.touchPositionInfo = "" + event.y + "*" + event.x
                    }
                }
                // Not consuming the touch lets the button's click still fire, and that click reads
                // the position just stored.
                false
            }
            .setLeftButton(
                "开通会员",
                R.color.theme_orange
            ) {
                // Reports C24 with the stored position before opening the VIP page with "down".
                UserManager.getInstance()
                    .reportClick(
                        "C24",
                        fragment.touchPositionInfo
                    )
                fragment.openVipPage("down")
            }
            .setRightButton("暂不转存", null)
            .show()
    }

    /**
     * 处理错误码 68001
     */
    private fun handlePassVerificationRequired(bean: FileSaveFmpBean) {
        fragment.tipsDialog
            .setGone()
            .setIcon(R.drawable.new_point_icon)
            .setTitle(bean.title)
            .setMsg(bean.content)
            .setLeftButton(
                "确认",
                R.color.theme_orange
            ) {
                // Confirming asks the view model to save again with "1", the bean's accessid and
                // captcha_verify; nothing happens if curViewModel is null.
                fragment.curViewModel?.saveFile(
                    "1",
                    bean.accessid,
                    bean.captcha_verify
                )
            }
            .setRightButton("取消", null)
            .show()

        // The free-point toast shows as the dialog opens, whether or not the user confirms, and
        // only for non-empty text.
        if (!bean.down_free_point_text.isNullOrEmpty()) {
            TToast.show(bean.down_free_point_text)
        }
    }

    /**
     * 处理错误码 68002
     */
    private fun handleDownloadVerificationRequired(bean: FileSaveFmpBean) {
        // Same flow as code 68001 but with the download icon and no toast; the confirm call passes
        // identical arguments.
        fragment.tipsDialog
            .setGone()
            .setIcon(R.drawable.new_download_icon)
            .setTitle(bean.title)
            .setMsg(bean.content)
            .setLeftButton(
                "确认",
                R.color.theme_orange
            ) {
                // 重新触发转存操作
                fragment.curViewModel?.saveFile(
                    "1",
                    bean.accessid,
                    bean.captcha_verify
                )
            }
            .setRightButton("取消", null)
            .show()
    }

    /**
     * 处理错误码 81001
     */
    private fun handleMembershipRequired(bean: FileSaveFmpBean) {
        // Same touch-then-report flow as code 60013, but with the default message style and a
        // plain cancel button.
        fragment.tipsDialog
            .setGone()
            .setIcon(R.drawable.new_vip_up_icon)
            .setTitle(bean.title)
            .setMsg(bean.content)
            .setLeftButtonTouch { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        fragment.touchPositionInfo = "" + event.y + "*" + event.x
                    }
                }
                false
            }
            .setLeftButton(
                "开通会员",
                R.color.theme_orange
            ) {
                // Tagged C23 here, while the 60013 prompt uses C24, so the two prompts are
                // reported apart.
                UserManager.getInstance()
                    .reportClick(
                        "C23",
                        fragment.touchPositionInfo
                    )
                fragment.openVipPage("down")
            }
            .setRightButton("取消", null)
            .show()
    }

    /**
     * 处理错误码 52001
     */
    private fun handleCapacityExceeded(bean: FileSaveFmpBean) {
        // Passes "C6" to the full-capacity variant, where the 51001 path passes "C4" to the none
        // variant.
        AlertUtil.showEnhancedUpdateDialogForFull(
            fragment.mContext,
            bean.title,
            bean.content,
            bean.vip_update,
            "C6"
        )
    }

    /**
     * 处理转存成功（1）
     */
    private fun handleSaveSuccess(bean: FileSaveFmpBean) {
        // The fragment's saveVerifyCode is reset to empty as soon as a save succeeds, before the
        // dialog is built.
        fragment.saveVerifyCode = ""
        fragment.saveSuccessDialog
            .setGone()
            .setTitle("转存成功")
            .setMsg("可前往云盘查看/打开文件")
            .setLeftButton(
                "去查看",
                R.color.theme_orange
            ) {
                // A null folder id or name is passed as an empty string, and the route starts from
                // the fragment's activity.
                WebRouteActivity.startCloudFolderReplacingCaller(
                    fragment.requireActivity(),
                    bean.folder_id ?: "",
                    bean.folder_name ?: ""
                )
            }
            .setRightButton("取消", null)
            .show()

        // Both the bus post and the file-info refresh happen right after the dialog is shown,
        // without waiting for a button; a null curViewModel skips the refresh.
        LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
        fragment.curViewModel
            ?.refreshFileInfo()
    }

    /**
     * 处理错误码 51001
     */
    private fun handleMembershipExpired(bean: FileSaveFmpBean) {
        AlertUtil.showEnhancedUpdateDialogForNone(
            fragment.mContext,
            bean.title,
            bean.content,
            bean.vip_update,
            "C4"
        )
    }

    /**
     * 处理设备数量超过限制（500003）
     */
    private fun handleDeviceLimitExceeded() {
        // Builds its own AlertDialog rather than using tipsDialog; only the cancel button posts
        // true on the 清除账号与密码 channel.
        AlertDialog(fragment.mContext)
            .setGone()
            .setTitle("该账号登录下载的设备已达上限")
            .setMsg("需要对已绑定的设备进行管理，才能继续使用")
            .setLeftButton("管理设备", R.color.theme_orange) {
                WebPageLauncher.openDeviceManage(
                    fragment.mContext
                )
            }
            .setRightButton("取消", R.color.theme_black) {
                LiveDataBus.getInstance().with("清除账号与密码").value = true
            }
            .show()
    }

    /**
     * Shows the outcome of saving a file to the cloud drive, chosen by the error code
     * held by the view model.
     */
    private class ABHandler(
        private val model: FileDownloadViewModel,
        private val fragment: FileDownloadAFragmentB
    ) : (FileSaveFmpBean?) -> Unit {
        override fun invoke(bean: FileSaveFmpBean?) {
            // A null bean is dropped; otherwise the view model's code picks the branch, and
            // unlisted codes do nothing.
            if (bean == null) return
            when (model.errorCode.value.toString()) {
                "1" -> {
                    // Resets the fragment's save status to an empty string before the success
                    // dialog is built.
                    FileDownloadAFragmentB.setSaveStatus(fragment, "")
                    FileDownloadAFragmentB.getSaveDialog(fragment).setGone().setTitle("转存成功").setMsg("可前往云盘查看/打开文件").setLeftButton("去查看",
                        R.color.theme_orange
                    ) { view ->
                        onViewFileClick(fragment, bean, view)
                    }.setRightButton("取消", null).show()

                    // After the dialog shows, posts an empty string on bus_cloud_file_refresh and
                    // refreshes the fragment's view model if it has one.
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
                    AlertUtil.showEnhancedUpdateDialogForFull(
                        FileDownloadAFragmentB.hostContext(fragment),
                        bean.title,
                        bean.content,
                        bean.vip_update,
                        "C6"
                    )
                }
                "60013" -> {
                    // Touch and click go to separate companion helpers: the touch helper logs the
                    // lift point and the click helper logs C24 and calls dismissWith.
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
                    // Confirming calls startDownload with "1", accessid and captcha_verify, the
                    // same call the 68002 branch makes.
                    FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                        .setIcon(R.drawable.new_point_icon)
                        .setTitle(bean.title)
                        .setMsg(bean.content)
                        .setLeftButton("确认", R.color.theme_orange) { view ->
                            onRetrySaveClick(fragment, bean, view)
                        }
                        .setRightButton("取消", null).show()
                    // The toast shows as the dialog opens and only for non-empty free-point text.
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
                    // Mirrors the 60013 branch, but uses the C23 helpers and the default message
                    // style.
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
                    // Builds a fresh dialog on the host context; its cancel helper posts true to
                    // 清除账号与密码.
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

        /**
         * Stateless helpers for ABHandler's buttons. Each one receives the fragment and bean as
         * arguments because the companion holds no handler instance.
         */
        companion object {
            private fun clearAccountCredentials(view: View) {
                LiveDataBus.getInstance().with("清除账号与密码").setValue(true)
            }

            private fun onDownloadConfirmClick(fragment: FileDownloadAFragmentB, bean: FileSaveFmpBean, view: View) {
                val viewModel = FileDownloadAFragmentB.getViewModel(fragment)
                // A null view model skips the call silently.
                viewModel?.startDownload("1", bean.accessid, bean.captcha_verify)
            }

            private fun onManageDevicesClick(fragment: FileDownloadAFragmentB, view: View) {
                // Opens device management on the host context of the FileDownloadAFragmentB.
                WebPageLauncher.openDeviceManagement(FileDownloadAFragmentB.hostContext(fragment))
            }

            private fun onRetrySaveClick(fragment: FileDownloadAFragmentB, bean: FileSaveFmpBean, view: View) {
                val viewModel = FileDownloadAFragmentB.getViewModel(fragment)
                viewModel?.startDownload("1", bean.accessid, bean.captcha_verify)
            }

            private fun onUpgradeClick(fragment: FileDownloadAFragmentB, view: View) {
                // Logs C24 with the fragment's page tag rather than the touch position, then calls
                // dismissWith with "down".
                UserManager.getInstance().logEvent("C24", FileDownloadAFragmentB.getPageTag(fragment))
                FileDownloadAFragmentB.dismissWith(fragment, "down")
            }

            // Records where the finger was lifted; never consumes the event.
            private fun onVipDialogTouch(fragment: FileDownloadAFragmentB, view: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // A lift at x=15.0, y=300.0 is logged as "300.0*15.0".
                    val xy: String = event.y.toString() + "*" + event.x
                    FileDownloadAFragmentB.logTouch(fragment, xy)
                }
                return false
            }

            private fun onViewFileClick(fragment: FileDownloadAFragmentB, bean: FileSaveFmpBean, view: View) {
                val activity = fragment.requireActivity()
                // Null folder fields become empty strings before the cloud folder page is started
                // from the fragment's activity.
                WebRouteActivity.Companion.startCloudFolderReplacingCaller(activity, bean.folder_id ?: "", bean.folder_name ?: "")
            }

            private fun onVipUpgradeClick(fragment: FileDownloadAFragmentB, view: View) {
                // Same as onUpgradeClick but logged under C23; it serves the 81001 dialog.
                UserManager.getInstance().logEvent("C23", FileDownloadAFragmentB.getPageTag(fragment))
                FileDownloadAFragmentB.dismissWith(fragment, "down")
            }

            private fun onVipUpgradeTouch(fragment: FileDownloadAFragmentB, view: View, event: MotionEvent): Boolean {
                // Logs the same y*x string as onVipDialogTouch, for the 81001 dialog, and also
                // returns false.
                if (event.action == MotionEvent.ACTION_UP) {
                    val xy: String = event.y.toString() + "*" + event.x
                    FileDownloadAFragmentB.logTouch(fragment, xy)
                }
                return false
            }
        }
    }

    /**
     * Handles save results for FileDownloadBFragment. Only codes 1, 52001 and 500003 produce
     * anything, and invoke simply forwards to handleSaveResult.
     */
    private class BHandler(private val model: FileDownloadViewModel, private val fragment: FileDownloadBFragment) : (FileSaveFmpBean?) -> Unit {
        private fun openFolder(thisFragment: FileDownloadBFragment, bean: FileSaveFmpBean, view: View) {
            WebRouteActivity.startCloudFolderReplacingCaller(thisFragment.requireActivity(), bean.folder_id ?: "", bean.folder_name ?: "")
        }

        private fun openDeviceManage(thisFragment: FileDownloadBFragment, view: View) {
            WebPageLauncher.openDeviceManagePage(FileDownloadBFragment.contextOf(thisFragment))
        }

        /**
         * Held as a field, so the cancel button receives this one lambda each time; it ignores the
         * clicked view and posts true to 清除账号与密码.
         */
        private val clearSavedCredentials: (View) -> Unit = { _ ->
            LiveDataBus.getInstance().with("清除账号与密码").setValue(true)
        }

        fun handleSaveResult(bean: FileSaveFmpBean?) {
            // A null bean or an unlisted code produces nothing.
            if (bean != null) {
                when (model.errorCode.value.toString()) {
                    "1" -> {
                        FileDownloadBFragment.alertDialogOf(fragment)
                            .setGone()
                            .setTitle("转存成功")
                            .setMsg("可前往云盘查看/打开文件")
                            .setLeftButton("去查看", R.color.theme_orange) { view -> openFolder(fragment, bean, view) }
                            .setRightButton("取消", null)
                            .show()
                        // Posts an empty string on bus_cloud_file_refresh right after the dialog
                        // shows, without waiting for a button.
                        LiveDataBus.getInstance().with("bus_cloud_file_refresh").setValue("")
                        // A SaveSuccessAction is passed to performSpaceCheckOf only when
                        // isExportAndDownloadOf is true; otherwise the dialog and the bus post are
                        // the whole response.
                        if (FileDownloadBFragment.isExportAndDownloadOf(fragment)) {
                            FileDownloadBFragment.performSpaceCheckOf(fragment, SaveSuccessAction(fragment, bean))
                        }
                    }
                    "52001" -> {
                        // Tagged "C6", as in the other capacity branches.
                        AlertUtil.showEnhancedUpdateDialogForFull(
                            FileDownloadBFragment.contextOf(fragment), bean.title, bean.content, bean.vip_update, "C6"
                        )
                    }
                    "500003" -> {
                        // Uses the fragment's context; only cancel posts to the credential
                        // channel, through the shared lambda.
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

        /**
         * Lets the handler serve as the delegate that SaveResultHandler forwards to.
         */
        override operator fun invoke(saveResult: FileSaveFmpBean?) {
            handleSaveResult(saveResult)
        }
    }

    /** 保存到云盘结果处理。 */
    private class CHandler(
        private val model: FileDownloadViewModel,
        private val f: FileDownloadCFragment
    ) : (FileSaveFmpBean?) -> Unit {
        override fun invoke(bean: FileSaveFmpBean?) {
            // A null bean stops here; saveBean is the non-null reference that the button lambda
            // captures.
            val saveBean = bean ?: return
            when (model.errorCode.value.toString()) {
                "1" -> {
                    FileDownloadCFragment.alertDialogOf(f)
                        .setGone()
                        .setTitle("转存成功")
                        .setMsg("可前往云盘查看/打开文件")
                        .setLeftButton("去查看", R.color.theme_orange) {
                            val activity = f.requireActivity()
                            // orEmpty turns a null folder id or name into an empty string before
                            // the folder page starts.
                            val folderId = saveBean.folder_id.orEmpty()
                            val folderName = saveBean.folder_name.orEmpty()
                            WebRouteActivity.startCloudFolderReplacingCaller(activity, folderId, folderName)
                        }
                        .setRightButton("取消", null)
                        .show()
                    LiveDataBus.getInstance().with("bus_cloud_file_refresh").value = ""
                    // The ResultCodeAction is handed to runFollowUp only when isFollowUpEnabled is
                    // true, right after the bus post rather than on a button press.
                    if (FileDownloadCFragment.isFollowUpEnabled(f)) {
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
                        // Opens device management on the fragment's context; cancel instead posts
                        // true to 清除账号与密码.
                        WebPageLauncher.openDeviceManagement(FileDownloadCFragment.contextOf(f))
                    }
                    .setRightButton("取消", R.color.theme_black) {
                        LiveDataBus.getInstance().with("清除账号与密码").value = true
                    }
                    .show()
            }
        }
    }
}
