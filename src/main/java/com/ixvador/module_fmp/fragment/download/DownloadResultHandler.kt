/*
 * Reacts to a DownloadInfoBean delivered as a callback. When the bean carries a URL, it saves any
 * gather info, hands the bean to PermissionsUtil with DownloadStartCallback and refreshes file
 * info. When it has no URL, it reads the view model's current error code and shows the dialog,
 * toast, page or bus event tied to that code. The fragment supplies the shared tips dialog, the
 * touch-position string sent with click reports, and entry points such as checkBeforeDownload and
 * openVipPage, so the handler keeps no state of its own beyond its two references.
 */
package com.ixvador.module_fmp.fragment.download

import android.Manifest
import android.view.MotionEvent
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.module_fmp.bean.GatherShareBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.activity.QuestionDownloadActivity
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.dialog.TriplePayVipDialog
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_main.activity.ReferralProgramActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import app.permission.PermissionsUtil
import app.storage.MMKVUtil

/**
 * 下载信息回调：有下载地址时开始下载，否则按错误码弹出对应提示
 */
class DownloadResultHandler(
    private val model: FileDownloadViewModel,
    private val fragment: FileDownloadAFragment
) : (DownloadInfoBean?) -> Unit {

    /**
     * Lets an instance be passed anywhere a (DownloadInfoBean?) -> Unit callback is expected; all
     * work happens in handleDownloadResult.
     */
    override fun invoke(downloadInfo: DownloadInfoBean?) {
        handleDownloadResult(downloadInfo)
    }

    fun handleDownloadResult(downloadInfo: DownloadInfoBean?) {
        // A null bean ends handling silently. The error code is read only when the URL is null or
        // empty, so a bean with a URL is never checked against it.
        val dl = downloadInfo ?: return
        if (dl.url.isNullOrEmpty()) {
            // Codes are matched as text. A null value becomes "null" through toString and, like
            // any code not listed below, matches no branch, so nothing is shown.
            when (model.errorCode.value.toString()) {
                "60013" -> {
                    // tipsDialog belongs to the fragment and is reused by several branches, so
                    // every setter is applied again on each call.
                    fragment.tipsDialog
                        .setGone()
                        .setIcon(R.drawable.new_vip_up_icon)
                        .setTitle(dl.title)
                        .setMsg(dl.content, R.color.theme_black)
                        .setLeftButtonTouch { _, event ->
                            when (event.action) {
                                MotionEvent.ACTION_UP -> {
                                    // Stores the lift point as y then x joined by an asterisk; a
                                    // lift at x=120.0, y=340.5 gives "340.5*120.0", which the
                                    // click handler below then reports.
                                    fragment.touchPositionInfo =
                                        "${event.y}*${event.x}"
                                }
                            }
                            // Returning false leaves the touch unconsumed, so the button's own
                            // click handling still runs after the position is stored.
                            false
                        }
                        .setLeftButton(
                            "开通会员",
                            R.color.theme_orange
                        ) {
                            // Reports C25 with whatever position the fragment holds at click time,
                            // which is normally the one just stored by the touch listener.
                            UserManager.getInstance().reportClick(
                                "C25",
                                fragment.touchPositionInfo
                            )
                            fragment.openVipPage("down")
                            // Only for type "2" is the view model's pay id copied to the
                            // fragment's pendingPayId, with null stored as an empty string.
                            if (dl.type == "2") {
                                fragment.pendingPayId = model.payId ?: ""
                            }
                        }
                        .setRightButton("暂不下载") {
                            // Declining a type "2" item opens the triple-pay dialog only when a
                            // pay id exists; for other types or an empty pay id this click does
                            // nothing further here.
                            if (dl.type == "2") {
                                if (!model.payId.isNullOrEmpty()) {
                                    val dialog: TriplePayVipDialog = fragment.triplePayVipDialog
                                    dialog.builder("2", model.payId!!)
                                    fragment.triplePayVipDialog.show()
                                }
                            }
                        }
                        .show()
                }

                "68001" -> {
                    fragment.tipsDialog
                        .setGone()
                        .setIcon(R.drawable.new_point_icon)
                        .setTitle(dl.title)
                        .setMsg(dl.content)
                        .setLeftButton(
                            "确认",
                            R.color.theme_orange
                        ) {
                            // Confirming does not start anything directly; it hands a
                            // PointConfirmAction built from the fragment and this bean to the
                            // fragment's checkBeforeDownload.
                            fragment.checkBeforeDownload(
                                PointConfirmAction(fragment, dl)
                            )
                        }
                        .setRightButton("取消", null)
                        .show()
                    // The toast appears as the dialog opens, not after confirming, and only when
                    // the free-point text is non-empty.
                    if (!dl.down_free_point_text.isNullOrEmpty()) {
                        TToast.show(dl.down_free_point_text)
                    }
                }

                "68003" -> {
                    fragment.tipsDialog
                        .setGone()
                        .setIcon(R.drawable.new_download_icon)
                        .setTitle(dl.title)
                        .setMsg(dl.content)
                        .setLeftButton(
                            "确认",
                            R.color.theme_orange
                        ) {
                            // Same confirm route as code 68001, but with a DownloadConfirmAction
                            // and no toast.
                            fragment.checkBeforeDownload(
                                DownloadConfirmAction(fragment, dl)
                            )
                        }
                        .setRightButton("取消", null)
                        .show()
                }

                "68004" -> {
                    // Only the switch value "1" offers the referral page; any other value, null
                    // included, shows a plain toast instead of a dialog.
                    if (dl.referral_program_log_switch == "1") {
                        fragment.tipsDialog
                            .setGone()
                            .setIcon(R.drawable.new_download_icon)
                            .setTitle(dl.title)
                            .setLeftButton(
                                "去获得",
                                R.color.theme_orange
                            ) {
                                fragment.openActivity(ReferralProgramActivity::class.java)
                            }
                            .setRightButton("取消", null)
                            .show()
                    } else {
                        TToast.show("下载券不足")
                    }
                }

                "68005" -> {
                    TToast.show(model.errorMsg.value)
                    // After the toast, posts true on the bus_update_file_info channel for any
                    // observer of that key.
                    LiveDataBus.getInstance().with("bus_update_file_info").value = true
                }

                "51001" -> {
                    // Uses AlertUtil's dialog instead of tipsDialog, passing the bean's vip_update
                    // and the tag "C4".
                    AlertUtil.showEnhancedUpdateDialogForNone(
                        fragment.mContext,
                        dl.title,
                        dl.content,
                        dl.vip_update,
                        "C4"
                    )
                }

                "81001" -> {
                    // Same touch-then-report flow as code 60013, but reported as C14, with the
                    // default message style and no action on the right button.
                    fragment.tipsDialog
                        .setGone()
                        .setIcon(R.drawable.new_vip_up_icon)
                        .setTitle(dl.title)
                        .setMsg(dl.content)
                        .setLeftButtonTouch { _, event ->
                            when (event.action) {
                                MotionEvent.ACTION_UP -> {
                                    fragment.touchPositionInfo =
                                        "${event.y}*${event.x}"
                                }
                            }
                            false
                        }
                        .setLeftButton(
                            "开通会员",
                            R.color.theme_orange
                        ) {
                            UserManager.getInstance().reportClick(
                                "C14",
                                fragment.touchPositionInfo
                            )
                            fragment.openVipPage("down")
                        }
                        .setRightButton("取消", null)
                        .show()
                }

                "68006" -> {
                    // Every nullable value is passed as an empty string, including file id and
                    // name when curViewModel is null.
                    QuestionDownloadActivity.start(
                        fragment.mContext,
                        dl.token ?: "",
                        dl.question_bank_count ?: "",
                        dl.question_bank_day_count ?: "",
                        fragment.curViewModel?.fileId ?: "",
                        fragment.curViewModel?.fileName ?: "",
                        dl.title ?: ""
                    )
                }

                "63200" -> {
                    // Unlike the other VIP prompts in this handler, this one sets no title, and it
                    // reports as C22.
                    fragment.tipsDialog
                        .setGone()
                        .setIcon(R.drawable.new_vip_up_icon)
                        .setMsg(dl.content, R.color.theme_black)
                        .setLeftButtonTouch { _, event ->
                            when (event.action) {
                                MotionEvent.ACTION_UP -> {
                                    fragment.touchPositionInfo =
                                        "${event.y}*${event.x}"
                                }
                            }
                            false
                        }
                        .setLeftButton(
                            "升级会员",
                            R.color.theme_orange
                        ) {
                            UserManager.getInstance().reportClick(
                                "C22",
                                fragment.touchPositionInfo
                            )
                            fragment.openVipPage("down")
                        }
                        .setRightButton("取消", null)
                        .show()
                }
                "500003" -> {
                    // A new AlertDialog is built on the fragment's context instead of reusing
                    // tipsDialog.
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
                            // Only cancelling posts true on the bus channel keyed 清除账号与密码; the
                            // device-management button does not.
                            LiveDataBus.getInstance().with("清除账号与密码").value = true
                        }
                        .show()
                }
            }
        }else{
            // Gather info is written to MMKV under down_gather_info before the permission check,
            // and only when gatherId has non-blank text; otherwise any earlier saved value is left
            // as it was.
            if (!model.gatherId.isBlank()) {
                MMKVUtil.putObject(
                    "down_gather_info",
                    GatherShareBean(
                        model.gatherId,
                        model.gatherName,
                        model.gatherType
                    )
                )
            }
            // The fragment, view model and bean are handed to DownloadStartCallback, which is
            // passed to PermissionsUtil together with MANAGE_EXTERNAL_STORAGE.
            PermissionsUtil.checkPermissions(
                fragment.mContext,
                DownloadStartCallback(
                    fragment,
                    model, dl
                ),
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )

            // Runs once checkPermissions returns, in this same call rather than from
            // DownloadStartCallback; a null curViewModel skips the refresh.
            fragment.curViewModel
                ?.refreshFileInfo()
        }
    }
}
