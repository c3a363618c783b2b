/*
 * Bottom sheet of actions for one download task. bindInfo first hides every optional action, then
 * shows the ones that fit the task's state. It wires each button to dismiss the sheet and report
 * the same DownloadInfo to the callback. Delete is not part of the hidden set, so its visibility
 * is whatever the layout gives it. withInfo is an alias, and one of the two must run before the
 * sheet is shown.
 */
package com.ixvador.module_transfer.dialog

import android.content.Context
import com.ixvador.databinding.DownloadOperateDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import app.ext.gone
import app.ext.visible
import download.DownloadInfo

/**
 * 下载任务操作窗：按任务状态给出开始/VIP 重试/暂停/重试/慢速重试/打开/删除。
 */
class DownloadFileDialog(context: Context, private val callback: IOperateCallback) :
    BaseSheetDialog<DownloadOperateDialogBinding>(context) {

    interface IOperateCallback {
        fun onDownloadStart(downloadInfo: DownloadInfo)

        fun onDownloadVipRetry(downloadInfo: DownloadInfo)

        fun onDownloadRetry(downloadInfo: DownloadInfo)

        fun onDownloadSlowRetry(downloadInfo: DownloadInfo)

        fun onDownloadPause(downloadInfo: DownloadInfo)

        fun onDownloadDelete(downloadInfo: DownloadInfo)

        fun onDownloadOpen(downloadInfo: DownloadInfo)
    }

    override fun setViewBinding(): DownloadOperateDialogBinding =
        DownloadOperateDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = false

    /** 按状态显示可用操作并绑定点击，返回自身便于 show()。 */
    fun bindInfo(info: DownloadInfo): DownloadFileDialog {
        binding.apply {
            // Hiding everything first matters when the dialog is bound again: otherwise actions
            // from an earlier state would stay visible.
            listOf(tvStart, tvVipStart, tvPause, tvRetry, tvSlowRetry, tvOpen, ivDivSlow).forEach { it.gone() }
            // The when has no else branch, so a state other than these five shows no optional
            // action.
            when (info.state) {
                DownloadInfo.STATE_DOWNLOADING -> {
                    tvPause.visible()
                    // Slow retry and its divider appear only for a running download flagged as
                    // slow.
                    if (info.isSlowSpeed) {
                        tvSlowRetry.visible()
                        ivDivSlow.visible()
                    }
                }
                DownloadInfo.STATE_WAITING -> tvPause.visible()
                // Paused and failed tasks both get the VIP option, next to start or retry
                // respectively.
                DownloadInfo.STATE_PAUSED -> {
                    tvStart.visible()
                    tvVipStart.visible()
                }
                DownloadInfo.STATE_FAILED -> {
                    tvRetry.visible()
                    tvVipStart.visible()
                }
                DownloadInfo.STATE_COMPLETED -> tvOpen.visible()
            }
            // Listeners are set on hidden buttons too, but a gone view cannot be tapped. Each
            // handler dismisses the sheet before calling back.
            tvStart.setOnClickListener { dismiss(); callback.onDownloadStart(info) }
            tvVipStart.setOnClickListener { dismiss(); callback.onDownloadVipRetry(info) }
            tvPause.setOnClickListener { dismiss(); callback.onDownloadPause(info) }
            tvRetry.setOnClickListener { dismiss(); callback.onDownloadRetry(info) }
            tvSlowRetry.setOnClickListener { dismiss(); callback.onDownloadSlowRetry(info) }
            tvOpen.setOnClickListener { dismiss(); callback.onDownloadOpen(info) }
            tvDelete.setOnClickListener { dismiss(); callback.onDownloadDelete(info) }
        }
        return this
    }

    fun withInfo(info: DownloadInfo): DownloadFileDialog = bindInfo(info)
}
