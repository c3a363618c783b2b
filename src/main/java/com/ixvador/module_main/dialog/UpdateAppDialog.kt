/*
 * Shows an update prompt built from an AppVersionBean: the version name, a list of release notes,
 * a download button, and a close button unless the update is forced. A companion flag shared by
 * every instance blocks a second prompt while one is up; show sets it, and dismiss plus the
 * dismiss and cancel listeners clear it. setupDialog must run after construction to fill the views
 * and attach the listeners. A download click hands the URL and MD5 to AppUpdater, whose callbacks
 * swap the button for a progress row and back.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.gone
import app.ext.setMargins
import app.ext.visible
import app.log.LogUtil2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.databinding.UpdateAppDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.bean.AppVersionBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.log.CrashReportManager
import com.king.app.updater.AppUpdater
import com.king.app.updater.callback.UpdateCallback
import com.king.app.updater.http.OkHttpManager
import java.io.File
import java.text.NumberFormat

class UpdateAppDialog(context: Context, private val appVersionBean: AppVersionBean) : BaseDialog<UpdateAppDialogBinding>(context) {
    override fun setViewBinding(): UpdateAppDialogBinding {
        // Inflates with the layout inflater of the dialog held in mDialog, so both non-null
        // assertions throw if that dialog is absent.
        val dialog = mDialog!!.get()
        return UpdateAppDialogBinding.inflate(
            dialog!!.layoutInflater
        )
    }

    override fun setWidth(): Float {
        // The same 0.826 factor reappears in adjustVersionLayout to derive the dialog's pixel
        // width, so the two values must change together.
        return 0.826f
    }


    override fun show() {
        // The flag lives in the companion, so any instance already showing makes this call a
        // no-op.
        if (ShowState.isShowing) {
            return
        }
        super.show()
        ShowState.isShowing = true
    }

    override fun dismiss() {
        super.dismiss()
        ShowState.isShowing = false
    }

    fun setupDialog(): UpdateAppDialog {
        val dialog = mDialog?.get()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // Posting defers the layout math until ivUpdateBg has been measured; read any earlier, its
        // height would be 0 and the version name would land at the top.
        binding!!.ivUpdateBg.post {
            adjustVersionLayout()
        }
        binding!!.tvVersionName.text = appVersionBean.new_version
        val adapter = ContentAdapter()
        binding!!.rvMsg.layoutManager = LinearLayoutManager(mContext?.get())
        binding!!.rvMsg.adapter = adapter
        // checkVersion sends the notes as one text, one note a line.
        adapter.setNewData(appVersionBean.content.orEmpty().lines().filter { it.isNotBlank() }.toMutableList())

        bindDownloadClick()

        // Any value other than "1", including null, reveals the close button; with "1" there is no
        // close button and cancelling is off, so the dialog cannot be closed.
        if ("1" != appVersionBean.is_upgrade) {
            val ivClose = binding!!.ivClose
            ivClose.visible()
            binding!!.ivClose.setOnClickListener { view: View? -> this.onCloseClick(view) }
        }

        // These listeners also clear the flag when the dialog goes away without going through
        // dismiss().
        mDialog?.get()?.setOnDismissListener { di: DialogInterface -> this.onDialogDismissed(di) }
        mDialog?.get()?.setOnCancelListener { di: DialogInterface -> this.onDialogCancelled(di) }
        return this
    }

    private fun onCloseClick(view: View?) {
        dismiss()
        // After the dialog closes, true is posted on the "close_update_app" channel for any
        // observers of that key.
        LiveDataBus.getInstance().with("close_update_app").value = true;
    }

    private fun onDialogDismissed(di: DialogInterface) {
        ShowState.isShowing = false
    }

    private fun onDialogCancelled(di: DialogInterface) {
        ShowState.isShowing = false
    }

    /**
     * 绑定下载点击事件（委托给 [onDownloadClick]）。
     */
    private fun bindDownloadClick() {
        binding!!.tvAppDownload.setOnClickListener { view -> onDownloadClick(view) }
    }

    /**
     * 下载按钮点击处理函数
     * - 校验网络与下载地址
     * - 启动进度 UI
     * - 调用 AppUpdater 开始下载
     */
    private fun onDownloadClick(view: View) {
        // A click is ignored without feedback when there is no network or app_url is null or
        // empty.
        if (NetworkUtils.isConnected().not() || TextUtils.isEmpty(appVersionBean.app_url)) {
            return
        }
        mContext?.get()?.let { ctx ->
            AppUpdater.Builder()
                .setUrl(appVersionBean.app_url!!)
                .setApkMD5(appVersionBean.app_md5)
                .build(ctx)
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(object : UpdateCallback {
                    override fun onStart(url: String) {
                        // 显示进度条与隐藏下载按钮
                        updateProgress(0L, 100L)
                        // The progress row replaces the download button while the download runs.
                        binding!!.llProgress.visible()
                        binding!!.tvAppDownload.gone()
                    }

                    override fun onProgress(progress: Long, total: Long, isChange: Boolean) {
                        // Redraws only when the updater reports a change.
                        if (isChange) updateProgress(progress, total)
                    }

                    override fun onFinish(file: File) {
                        showDownloadButton()
                    }

                    override fun onError(e: Exception) {
                        TToast.show("下载出错，请重试")
                        LogUtil2.e(TAG, "上报错误日志 updateApp")
                        CrashReportManager.reportError(e)
                        // The error is shown to the user and sent to CrashReportManager, and the
                        // views are reset so the download can be retried.
                        resetDownloadViews()
                    }

                    override fun onDownloading(isDownloading: Boolean) {
                    }

                    override fun onCancel() {
                        resetDownloadViews()
                    }
                })
                .start()
        }
    }

    class ContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.update_msg_item) {
        /**
         * Margins are set on every bind, because a recycled row keeps the margins of whatever item
         * it showed before.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            // 首条不留上边距，其余条目上边距 14dp
            if (helper.layoutPosition == 0) {
                helper.getView<TextView>(R.id.tv_update_msg).setMargins(0, 0, 0, 0)
            } else {
                helper.getView<TextView>(R.id.tv_update_msg).setMargins(0, SizeUtils.dp2px(14f), 0, 0)
            }
            helper.setText(R.id.tv_update_msg, item)
        }
    }

    /**
     * 下载进度展示更新
     * 将进度按百分比刷新到 ProgressBar 和文本，带最小进度保护
     */
    private fun updateProgress(progress: Long, total: Long) {
        if (mDialog == null || !isShowing()) return
        // Zero or negative progress leaves the views unchanged. For 512 of 2048 bytes, percent is
        // 0.25, so the bar is set to 25 and the text to "25%".
        if (progress <= 0L) return
        val denom = total.toFloat()
        val finished = progress.toFloat()
        val percent = (1.0f * finished) / denom
        binding!!.pbProgress.progress = (percent * 100).toInt()
        binding!!.tvProgressNum.text = formatPercent(finished, denom) + "%"
    }

    private fun formatPercent(finished: Float, total: Float): String {
        // Uses the default locale and rounds to whole numbers, while the bar truncates. For 2 of
        // 3, the text reads "67%" and the bar shows 66.
        val nf = NumberFormat.getInstance()
        nf.maximumFractionDigits = 0
        return nf.format((100 * (finished / total)).toDouble())
    }

    /**
     * 显示下载按钮UI
     */
    private fun showDownloadButton() {
        if (!ShowState.isShowing) {
            return
        }
        binding!!.llProgress.gone()
        binding!!.tvAppDownload.visible()
    }


    /**
     * 重置下载相关 UI (进度条重置 + 显示下载按钮)
     */
    private fun resetDownloadViews() {
        if (!ShowState.isShowing) {
            return
        }
        binding!!.pbProgress.progress = 0
        binding!!.llProgress.gone()
        binding!!.tvAppDownload.visible()
    }

    /**
     * Holds state for the whole process, shared by every UpdateAppDialog instance.
     */
    companion object ShowState {
        var isShowing: Boolean = false
    }

    /**
     * 调整版本名称位置（跟随背景图实际尺寸）。
     */
    private fun adjustVersionLayout() {
        val screenWidth = ScreenUtils.getScreenWidth()
        // Scales two offsets to the actual screen and background size. On a 1080 px screen, 1080 ×
        // 0.826 / 310 × 163 gives 469; with a 320 px background, 320 / 160.5 × 60 gives 119.
        val targetWidth = (screenWidth * 0.826f / 310 * 163).toInt()
        val height = (binding!!.ivUpdateBg.height / 160.5f * 60).toInt()
        val layout = binding!!.tvVersionName
        layout.setMargins(targetWidth, height, 0, 0)
        layout.visible()
    }
}
