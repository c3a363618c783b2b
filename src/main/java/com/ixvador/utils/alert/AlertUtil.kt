/*
 * Builds and shows this app's dialogs and click-through toasts: membership upgrade prompts,
 * real-name verification, recycle-bin confirmation, and "undo" or "go view" toasts after files are
 * deleted, unzipped, downloaded or uploaded. Each upgrade dialog first normalises the vip_update
 * flag. With "1" it shows an upgrade button that reports the last touch position and opens the VIP
 * page; with "0" it shows only an acknowledgement button. Transfer toasts all go through
 * showTransferToast, which picks an attached anchor view with resolveToastAnchorView and, if the
 * window is not ready yet, defers to that view's message queue. The object keeps no state between
 * calls; each call builds its own dialog or toast.
 */
package com.ixvador.utils.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.library_base.widget.EnhancedIconAlertDialog
import com.ixvador.library_fileselect.activity.FileManagementActivity
import com.ixvador.module_bind.activity.RealNameActivity
import com.ixvador.module_webview.WebPageLauncher

object AlertUtil {

    /**
     * Prefers parentRoot when it is attached and has a window token. Otherwise it falls back to
     * the Activity's decor view, or returns null when the context is not an Activity or that
     * Activity is finishing or destroyed. The decor view is returned without an attachment check,
     * so callers re-check readiness.
     */
    private fun resolveToastAnchorView(context: Context, parentRoot: View?): View? {
        if (parentRoot != null && parentRoot.isAttachedToWindow && parentRoot.windowToken != null) return parentRoot
        val activity = context as? Activity ?: return null
        if (activity.isFinishing || activity.isDestroyed) return null
        return activity.window?.decorView
    }

    /**
     * Anything other than "1" or "0", including null, becomes "0". So "2" shows the no-upgrade
     * dialog, and callers' else-if on "0" matches every non-"1" case.
     */
    private fun resolveVipUpdate(vipUpdate: String?): String? {
        return if (vipUpdate == "1" || vipUpdate == "0") vipUpdate else "0"
    }

    /**
     * Repeats the first check of resolveToastAnchorView so a resolved fallback anchor can be
     * tested the same way.
     */
    private fun resolvedAnchorReady(view: View): Boolean {
        return view.isAttachedToWindow && view.windowToken != null
    }

    @JvmStatic
    fun showUpdateDialogForNone(context: Context, title: String?, content: String?, vip_update: String?, vipLabel: String? = null) {
        // Shared by the touch listener and the click handler. Each ACTION_UP overwrites it as
        // "y*x", e.g. "120.0*48.5". It stays empty if no ACTION_UP reached the listener before the
        // click.
        var touchYX = ""
        val alertDialog = AlertIconDialog(context)
        val resolvedVipUpdate = resolveVipUpdate(vip_update)
        if (resolvedVipUpdate == "1") {
            //需要升级
            alertDialog.setGone()
                .setIcon(R.drawable.vip_up_icon)
                .setTitle(title)
                .setMsg(content)
                .setLeftButtonTouch { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        touchYX = "${event.y}*${event.x}"
                    }
                    // The listener returns false rather than claiming the touch, so the button's
                    // own handling, including the click below, can still run.
                    false
                }
                .setLeftButton("升级会员", R.color.theme_orange) {
                    // The report is sent only when a label is given. The VIP page opens either
                    // way.
                    if (!vipLabel.isNullOrEmpty()) {
                        UserManager.getInstance().reportUpgradeClick(vipLabel, touchYX)
                    }
                    WebPageLauncher.openVipPage(context)
                }
                .setRightButton("不了，谢谢", null)
                .show()
        } else if (resolvedVipUpdate == "0") {
            //不需要升级
            alertDialog.setGone()
                .setIcon(R.drawable.vip_up_icon)
                .setTitle(title)
                .setMsg(content)
                .setRightButton("好的，谢谢", null)
                .show()
        }
    }

    /**
     * Same flow as showUpdateDialogForNone, but with no title, the message in black, a different
     * icon and different button texts.
     */
    @JvmStatic
    fun showUpdateDialogForFull(context: Context, title: String?, content: String?, vip_update: String?, vipLabel: String?) {
        var touchYX = ""
        val alertIconDialog = AlertIconDialog(context)
        val resolvedVipUpdate = resolveVipUpdate(vip_update)
        if (resolvedVipUpdate == "1") {
            //需要升级
            alertIconDialog.setGone()
                .setIcon(R.drawable.full_icon)
                .setMsg(content, R.color.theme_black)
                .setLeftButtonTouch { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        touchYX = "${event.y}*${event.x}"
                    }
                    false
                }
                .setLeftButton("升级会员", R.color.theme_orange) {
                    if (!vipLabel.isNullOrEmpty()) {
                        UserManager.getInstance().reportUpgradeClick(vipLabel, touchYX)
                    }
                    WebPageLauncher.openVipPage(context)
                }
                .setRightButton("暂不升级", null)
                .show()
        } else if (resolvedVipUpdate == "0") {
            //不需要升级
            alertIconDialog.setGone()
                .setIcon(R.drawable.full_icon)
                .setMsg(content, R.color.theme_black)
                .setRightButton("知道啦", null)
                .show()
        }
    }

    /**
     * 实名认证弹窗
     */
    @JvmStatic
    fun showRealNameDialog(context: Context, message: String?) {
        // Fixed title. The orange right button starts RealNameActivity from the given context; the
        // left button has no handler.
        val alertDialog = AlertDialog(context)
        alertDialog.setGone()
            .setTitle("实名认证")
            .setMsg(message)
            .setLeftButton("取消", null)
            .setRightButton("去认证", R.color.theme_orange) {
                context.startActivity(Intent(context, RealNameActivity::class.java))
            }
            .show()
    }

    /**
     * 回收站弹窗
     */
    @JvmStatic
    fun showRecycleAlert(context: Context?, folderId: String, request: () -> Unit = {}) {
        if (context == null) return
        // Days come from the loaded user info, with "10" used only when no user info is loaded.
        val recycleDay: String? = if (UserManager.getInstance().userInfo.value != null) UserManager.getInstance().userInfo.value!!.recycleDay else "10"
        // An empty folderId selects the file wording. For example, with recycleDay "30" the
        // message is "所选文件30天内可在回收站找回"; a non-empty id gives the folder wording.
        val isFile = TextUtils.isEmpty(folderId)
        val message = if (isFile) "所选文件$recycleDay" + "天内可在回收站找回" else "所选文件夹" + recycleDay + "天内可在回收站找回"
        val alertDialog = AlertDialog(context)
        alertDialog.setGone()
            .setTitle("提示")
            .setMsg(message)
            .setLeftButton("取消", R.color.theme_orange, null)
            .setRightButton("放入回收站") { request.invoke() }
        // The dialog is shown only after both buttons are set. Only the right button runs request.
        alertDialog.show()
    }

    /**
     * 已放入回收站toast
     */
    @JvmStatic
    fun showRevocationToast(context: Context?, parentRoot: View?, request: () -> Unit = {}) {
        // Both values are required. Unlike the transfer toasts, there is no fallback anchor here.
        if (context == null || parentRoot == null) return
        val clickTToast = ClickTToast(context, parentRoot).builder().setText("文件已放入回收站")
        clickTToast.setLookText("撤销")
        clickTToast.setLookClick { request.invoke() }
        clickTToast.show()
    }

    /**
     * 进去解压缩目录
     */
    @JvmStatic
    fun showToDownloadZipToast(context: Context?, parentRoot: View?, startPath: String?) {
        if (context == null || parentRoot == null) return
        val clickTToast = ClickTToast(context, parentRoot).builder().setText("解压完成")
        clickTToast.setLookText("去查看")
        // startPath is passed on unchanged, even when null.
        clickTToast.setLookClick { FileManagementActivity.start(context, startPath) }
        clickTToast.show()
    }

    @JvmStatic
    fun showToTransferDownToast(context: Context?, parentRoot: View?, msg: String = "文件已在下载列表中") {
        if (context == null) return
        showTransferToast(context, parentRoot, msg) { WebPageLauncher.openDownloadList(context) }
    }

    /**
     * 显示传输上传弹窗
     */
    @JvmStatic
    fun showToTransferUpToast(context: Context?, parentRoot: View?) {
        if (context == null) return
        showTransferToast(context, parentRoot, "文件已开始上传") {
            // Posts true on the "all_close_multiple" channel before opening the upload list, so
            // that channel's observers are notified first.
            LiveDataBus.getInstance().with("all_close_multiple", Boolean::class.java).value = true
            WebPageLauncher.openUploadList(context)
        }
    }
    //弹窗到解压缩页面
    @JvmStatic
    fun showToTransferZipToast(context: Context?, parentRoot: View?) {
        if (context == null) return
        showTransferToast(context, parentRoot, "文件已开始解压") { WebPageLauncher.openUnzipList(context) }
    }

    private fun showTransferToast(
        context: Context,
        view: View?,
        msg: String,
        lookClick: () -> Unit,
    ) {
        // Stops early for a dying Activity. Non-Activity contexts continue and depend on the
        // anchor view alone.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return

        // The anchor is resolved again when show actually runs, because after a post the view may
        // have detached or the Activity may have finished. The windowToken check covers the
        // decor-view fallback, which is returned unchecked. Exceptions are printed, not rethrown,
        // so a failed toast never reaches the caller.
        fun show(anchor: View) {
            try {
                val refreshedAnchor = resolveToastAnchorView(context, anchor)
                    ?: return
                if (refreshedAnchor.windowToken == null) return
                val clickTToast = ClickTToast(context, refreshedAnchor).builder().setText(msg)
                clickTToast.setLookText("去查看")
                clickTToast.setLookClick { lookClick.invoke() }
                clickTToast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // No usable anchor means no toast is shown.
        val anchorView = resolveToastAnchorView(context, view) ?: return
        if (resolvedAnchorReady(anchorView)) {
            show(anchorView)
        } else {
            // Deferring one pass of the anchor's message queue gives a newly added view time to
            // attach. If it is still not ready, show drops the toast silently.
            anchorView.post { show(anchorView) }
        }
    }

    /**
     * Same as showUpdateDialogForNone, but uses EnhancedIconAlertDialog and the new icon.
     */
    @JvmStatic
    fun showEnhancedUpdateDialogForNone(context: Context, title: String?, content: String?, vip_update: String?, vipLabel: String? = null) {
        var touchYX = ""
        val alertDialog = EnhancedIconAlertDialog(context)
        val resolvedVipUpdate = resolveVipUpdate(vip_update)
        if (resolvedVipUpdate == "1") {
            //需要升级
            alertDialog.setGone()
                .setIcon(R.drawable.new_vip_up_icon)
                .setTitle(title)
                .setMsg(content)
                .setLeftButtonTouch { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        touchYX = "${event.y}*${event.x}"
                    }
                    false
                }
                .setLeftButton("升级会员", R.color.theme_orange) {
                    if (!vipLabel.isNullOrEmpty()) {
                        UserManager.getInstance().reportUpgradeClick(vipLabel, touchYX)
                    }
                    WebPageLauncher.openVipPage(context)
                }
                .setRightButton("不了，谢谢", null)
                .show()
        } else if (resolvedVipUpdate == "0") {
            //不需要升级
            alertDialog.setGone()
                .setIcon(R.drawable.new_vip_up_icon)
                .setTitle(title)
                .setMsg(content)
                .setRightButton("好的，谢谢", null)
                .show()
        }
    }

    @JvmStatic
    fun showEnhancedUpdateDialogForFull(context: Context, title: String?, content: String?, vip_update: String?, vipLabel: String?) {
        var touchYX = ""
        val enhanceddialog = EnhancedIconAlertDialog(context)
        val resolvedVipUpdate = resolveVipUpdate(vip_update)
        if (resolvedVipUpdate == "1") {
            //需要升级
            val dialog = enhanceddialog.setGone()
                .setIcon(R.drawable.full_icon)
            // The title is set only when non-empty, so a missing title leaves the title area as
            // the dialog's default.
            if (!title.isNullOrEmpty()) {
                dialog.setTitle(title)
            }
            dialog.setMsg(content, R.color.theme_black)
                .setLeftButtonTouch { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        touchYX = "${event.y}*${event.x}"
                    }
                    false
                }
                .setLeftButton("升级会员", R.color.theme_orange) {
                    if (!vipLabel.isNullOrEmpty()) {
                        UserManager.getInstance().reportUpgradeClick(vipLabel, touchYX)
                    }
                    WebPageLauncher.openVipPage(context)
                }
                .setRightButton("暂不升级", null)
                .show()
        } else if (resolvedVipUpdate == "0") {
            //不需要升级，内容为空时显示标题
            val contentNotNull = content?.let {
                if (it.isBlank()) title else content
            }?: title
            val dialog = enhanceddialog.setGone()
                .setIcon(R.drawable.full_icon)
            if (!contentNotNull.isNullOrBlank()) {
                dialog.setMsg(contentNotNull, R.color.theme_black)
            }
            // The only action is an orange acknowledgement button, placed on the left with no
            // handler.
            dialog.setLeftButton("知道啦", R.color.theme_orange, null)
                .show()
        }
    }
}
