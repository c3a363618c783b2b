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

/**
 * 转存结果处理器
 * 负责处理文件转存操作的各种结果状态
 */
class SaveResultHandler(
    private val model: FileDownloadViewModel,
    private val fragment: FileDownloadAFragment
) : (FileSaveFmpBean?) -> Unit {

    /**
     * Lets this object serve directly as a (FileSaveFmpBean?) -> Unit callback.
     */
    override fun invoke(fileSaveFmpBean: FileSaveFmpBean?) {
        handleSaveResult(fileSaveFmpBean)
    }

    fun handleSaveResult(fileSaveFmpBean: FileSaveFmpBean?) {
        if (fileSaveFmpBean == null) return

        // There is no url check here. The error code alone decides the outcome, and "1" means
        // success. A null code becomes "null" and unlisted codes do nothing.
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
        fragment.tipsDialog
            .setGone()
            .setIcon(R.drawable.new_vip_up_icon)
            .setTitle(bean.title)
            .setMsg(bean.content, R.color.theme_black)
            .setLeftButtonTouch { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Same "y*x" format as the download prompts. The click report below sends
                        // it.
                        fragment.touchPositionInfo = "" + event.y + "*" + event.x
                    }
                }
                // False keeps the touch unconsumed so the click handler still fires.
                false
            }
            .setLeftButton(
                "开通会员",
                R.color.theme_orange
            ) {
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
                // Retries the save with mode "1", reusing this bean's accessid and captcha_verify.
                fragment.curViewModel?.saveFile(
                    "1",
                    bean.accessid,
                    bean.captcha_verify
                )
            }
            .setRightButton("取消", null)
            .show()

        // The free-point hint shows alongside the dialog, before the user confirms.
        if (!bean.down_free_point_text.isNullOrEmpty()) {
            TToast.show(bean.down_free_point_text)
        }
    }

    /**
     * 处理错误码 68002
     */
    private fun handleDownloadVerificationRequired(bean: FileSaveFmpBean) {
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
        // The verify code is cleared only on success, so a failed save keeps it.
        fragment.saveVerifyCode = ""
        fragment.saveSuccessDialog
            .setGone()
            .setTitle("转存成功")
            .setMsg("可前往云盘查看/打开文件")
            .setLeftButton(
                "去查看",
                R.color.theme_orange
            ) {
                // A null folder id or name is passed as an empty string.
                WebRouteActivity.startCloudFolderReplacingCaller(
                    fragment.requireActivity(),
                    bean.folder_id ?: "",
                    bean.folder_name ?: ""
                )
            }
            .setRightButton("取消", null)
            .show()

        // Notifies cloud-file observers, then reloads this file's info. Both happen immediately,
        // whatever the user picks in the dialog.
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
                // Only cancel posts on this channel. Managing devices leaves it untouched.
                LiveDataBus.getInstance().with("清除账号与密码").value = true
            }
            .show()
    }
}
