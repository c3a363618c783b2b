/*
 * Turns the result of a download request into either a download start or a user-facing response.
 * DownloadErrorHandler is a function object that takes a DownloadInfoBean. When the bean has a
 * URL, it saves share details, requests storage permission through
 * DownloadLaunchPermissionCallback and refreshes the fragment's view model. Without a URL, it
 * switches on the view model's error code and shows a dialog, a toast or another screen. Companion
 * listeners route button taps and touches back into FileDownloadAFragmentB's static helpers, so
 * every branch shares the fragment and view model given at construction.
 */
package com.ixvador.module_fmp.fragment.download

import android.Manifest
import android.view.MotionEvent
import android.view.View
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.module_fmp.bean.GatherShareBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.activity.QuestionDownloadActivity
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_main.activity.ReferralProgramActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import app.permission.PermissionsUtil
import app.storage.MMKVUtil

/**
 * Starts the download when the info carries a URL, otherwise shows the dialog
 * that belongs to the error code held by the view model.
 */
class DownloadErrorHandler(
    private val model: FileDownloadViewModel,
    private val fragment: FileDownloadAFragmentB
) : (DownloadInfoBean?) -> Unit {
    /**
     * A null bean is ignored outright. A non-empty URL decides the download path before any error
     * code is looked at, so a bean that has both a URL and an error code always starts the
     * download.
     */
    override fun invoke(bean: DownloadInfoBean?) {
        if (bean == null) return
        val url: String? = bean.url
        if (!url.isNullOrEmpty()) {
            // The share name, id and password are saved together under one key only when the name
            // has a non-blank value. A blank name leaves any earlier saved entry in place.
            if (!model.getShareName().isBlank()) {
                MMKVUtil.putObject("down_gather_info", GatherShareBean(model.getShareName(), model.getShareId(), model.getSharePassword()))
            }
            // The actual download launch is handed to DownloadLaunchPermissionCallback, which
            // receives the same fragment, model and bean.
            PermissionsUtil.checkPermissions(FileDownloadAFragmentB.hostContext(fragment),
                DownloadLaunchPermissionCallback(fragment, model, bean),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            // refresh runs as soon as checkPermissions returns, whatever the permission outcome.
            // If the fragment has no view model, the safe call skips it.
            val viewModel = FileDownloadAFragmentB.getViewModel(fragment)
            viewModel?.refresh()
        } else {
            // The code is matched as text, so a numeric 51001 and the string "51001" take the same
            // branch. A null value becomes "null", matches no branch, and nothing is shown.
            when (model.errorCode.value.toString()) {
                "51001" -> {
                    AlertUtil.showEnhancedUpdateDialogForNone(FileDownloadAFragmentB.hostContext(fragment), bean.title, bean.content, bean.vip_update, "C4")
                }

                "60013" -> {
                    // The builder from the fragment is configured inside apply and then shown. The
                    // left button carries both a touch logger and a click handler, and the touch
                    // logger returns false so the click still fires.
                    FileDownloadAFragmentB.getAlertBuilder(fragment).apply {
                            setGone()
                            setIcon(R.drawable.new_vip_up_icon)
                            setTitle(bean.title)
                            setMsg(bean.content, R.color.theme_black)
                            setLeftButtonTouch({ view, event ->
                                onRetryDialogTouch(fragment, view, event)
                            })
                            setLeftButton("开通会员", R.color.theme_orange) { view ->
                                onOpenVipClick(fragment, bean, model, view)
                            }
                            setRightButton("暂不下载") { view ->
                                onDismissDownloadClick(bean, model, fragment, view)
                            }
                        }.show()
                }

                "63200" -> {
                    // Unlike the branch above, this dialog sets no title. Its right button passes
                    // a null listener.
                    FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                        .setIcon(R.drawable.new_vip_up_icon)
                        .setMsg(bean.content, R.color.theme_black)
                        .setLeftButtonTouch({ view, event ->
                                onUpgradeDialogTouch(fragment, view, event)
                            }).setLeftButton("升级会员", R.color.theme_orange) { view ->
                            onUpgradeClick(fragment, view)
                        }.setRightButton("取消", null).show()
                }

                "81001" -> {
                    FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                        .setIcon(R.drawable.new_vip_up_icon)
                        .setTitle(bean.title)
                        .setMsg(bean.content)
                        .setLeftButtonTouch({ view, event ->
                                 onVipDialogTouch(fragment, view, event)
                            }).setLeftButton("开通会员", R.color.theme_orange) { view ->
                            onVipUpgradeClick(fragment, view)
                        }.setRightButton("取消", null).show()
                }

                "68001" -> {
                    // The toast below is raised in the same pass, so it appears together with the
                    // dialog rather than after it is closed.
                    FileDownloadAFragmentB.getAlertBuilder(fragment).setGone().setIcon(R.drawable.new_point_icon).setTitle(bean.title)
                            .setMsg(bean.content).setLeftButton("确认", R.color.theme_orange) { view ->
                                onPointConfirmClick(fragment, bean, view)
                            }.setRightButton("取消", null).show()
                    if (!bean.down_free_point_text.isNullOrEmpty()) {
                        TToast.show(bean.down_free_point_text)
                    }
                }

                "68006" -> {
                    // Each missing token, count, file id, file name or title is replaced by an
                    // empty string, so the launch never receives null.
                    QuestionDownloadActivity.launch(
                        FileDownloadAFragmentB.hostContext(fragment), bean.token ?: "",
                        bean.question_bank_count ?: "",
                        bean.question_bank_day_count ?: "",
                        FileDownloadAFragmentB.getViewModel(fragment)?.fileId ?: "",
                        FileDownloadAFragmentB.getViewModel(fragment)?.fileName ?: "", bean.title ?: ""
                    )
                }

                "68003" -> {
                    FileDownloadAFragmentB.getAlertBuilder(fragment).setGone().setIcon(R.drawable.new_download_icon).setTitle(bean.title)
                            .setMsg(bean.content).setLeftButton("确认", R.color.theme_orange) { view ->
                                onDownloadConfirmClick(fragment, bean, view)
                            }.setRightButton("取消", null).show()
                }

                "68004" -> {
                    // The dialog is offered only when the switch is exactly "1". Any other value,
                    // including null, shows the fixed toast instead.
                    if (bean.referral_program_log_switch == "1") {
                        FileDownloadAFragmentB.getAlertBuilder(fragment).setGone()
                            .setIcon(R.drawable.new_download_icon)
                            .setTitle(bean.title)
                            .setLeftButton("去获得", R.color.theme_orange) { view ->
                                onReferralClick(fragment, view)
                            }.setRightButton("取消", null).show()
                    } else {
                        TToast.show("下载券不足")
                    }
                }

                "68005" -> {
                    // The bus message with true is posted after the toast, for any observer of
                    // that key to reload file info.
                    TToast.show(model.errorMsg.value)
                    LiveDataBus.getInstance().with("bus_update_file_info").setValue(true)
                }

                "500003" -> AlertDialog(FileDownloadAFragmentB.hostContext(fragment))
                    .setGone().setTitle("该账号登录下载的设备已达上限").setMsg("需要对已绑定的设备进行管理，才能继续使用")
                    .setLeftButton("管理设备", R.color.theme_orange) { view ->
                        onManageDevicesClick(fragment, view)
                    }.setRightButton("取消", R.color.theme_black) { view ->
                        clearAccountCredentials(view)
                    }.show()
            }
        }
    }

    companion object {
        /**
         * Posts true on the bus key that is also used by the right button of the last dialog. The
         * view argument is not read.
         */
        private fun clearAccountCredentials(view: View) {
            LiveDataBus.getInstance().with("清除账号与密码").setValue(true)
        }

        private fun onDismissDownloadClick(
            bean: DownloadInfoBean,
            viewModel: FileDownloadViewModel,
            fragment: FileDownloadAFragmentB,
            view: View
        ) {
            // Acts only for type "2" with a non-empty share code. The dialog is built with "2" and
            // the code before it is shown.
            if (bean.type == "2") {
                val shareCode = viewModel.shareCode
                if (!shareCode.isNullOrEmpty()) {
                    val dialog = FileDownloadAFragmentB.getVipDialog(fragment)
                    val shareUrl = viewModel.shareCode!!
                    dialog.builder("2", shareUrl)
                    FileDownloadAFragmentB.getVipDialog(fragment).show()
                }
            }
        }

        /**
         * Runs the captcha flow with CaptchaVerifyAction. The point-confirm path runs it with
         * CaptchaRetryAction instead.
         */
        private fun onDownloadConfirmClick(fragment: FileDownloadAFragmentB, bean: DownloadInfoBean, view: View) {
            FileDownloadAFragmentB.runCaptchaAction(fragment, CaptchaVerifyAction(fragment, bean))
        }

        private fun onManageDevicesClick(fragment: FileDownloadAFragmentB, view: View) {
            WebPageLauncher.openDeviceManagement(FileDownloadAFragmentB.hostContext(fragment))
        }

        /**
         * Logs "C25" with the page tag, then dismisses with "down". For type "2" it also copies
         * the share code, using an empty string when the code is null.
         */
        private fun onOpenVipClick(
            fragment: FileDownloadAFragmentB,
            bean: DownloadInfoBean,
            viewModel: FileDownloadViewModel,
            view: View
        ) {
            UserManager.getInstance().logEvent("C25", FileDownloadAFragmentB.getPageTag(fragment))
            FileDownloadAFragmentB.dismissWith(fragment, "down")
            if (bean.type == "2") {
                FileDownloadAFragmentB.copyText(fragment, viewModel.shareCode ?: "")
            }
        }

        private fun onPointConfirmClick(fragment: FileDownloadAFragmentB, bean: DownloadInfoBean, view: View) {
            FileDownloadAFragmentB.runCaptchaAction(fragment, CaptchaRetryAction(fragment, bean))
        }

        // Records where the finger was lifted; never consumes the event.
        private fun onRetryDialogTouch(fragment: FileDownloadAFragmentB, view: View, event: MotionEvent): Boolean {
            // Only the lift event is logged, as y then x joined by "*". For example, y=120.5 and
            // x=40.0 give "120.5*40.0".
            if (event.action == MotionEvent.ACTION_UP) {
                val xy: String = event.y.toString() + "*" + event.x
                FileDownloadAFragmentB.logTouch(fragment, xy)
            }
            return false
        }

        /**
         * The event id "C22" distinguishes this tap from the "C25" and "C14" buttons. All three
         * dismiss with "down".
         */
        private fun onUpgradeClick(fragment: FileDownloadAFragmentB, view: View) {
            UserManager.getInstance().logEvent("C22", FileDownloadAFragmentB.getPageTag(fragment))
            FileDownloadAFragmentB.dismissWith(fragment, "down")
        }

        /**
         * Same logging as the retry dialog. Returning false leaves the event unconsumed, so the
         * button's click listener still runs.
         */
        private fun onUpgradeDialogTouch(fragment: FileDownloadAFragmentB, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val xy: String = event.y.toString() + "*" + event.x
                FileDownloadAFragmentB.logTouch(fragment, xy)
            }
            return false
        }

        /**
         * Same y*x logging for the third VIP dialog. It also returns false so the click is not
         * swallowed.
         */
        private fun onVipDialogTouch(fragment: FileDownloadAFragmentB, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val xy: String = event.y.toString() + "*" + event.x
                FileDownloadAFragmentB.logTouch(fragment, xy)
            }
            return false
        }

        /**
         * Opens ReferralProgramActivity through the fragment's helper. This is the only action of
         * the dialog's left button.
         */
        private fun onReferralClick(fragment: FileDownloadAFragmentB, view: View) {
            FileDownloadAFragmentB.openActivity(fragment, ReferralProgramActivity::class.java)
        }

        /**
         * Logs "C14" before the dismissal, so the event is recorded even if dismissing tears down
         * the fragment.
         */
        private fun onVipUpgradeClick(fragment: FileDownloadAFragmentB, view: View) {
            UserManager.getInstance().logEvent("C14", FileDownloadAFragmentB.getPageTag(fragment))
            FileDownloadAFragmentB.dismissWith(fragment, "down")
        }
    }
}
