/*
 * Reuses the A-style download page and swaps in its own handlers for download info, save results
 * and error codes, plus its own pay result listener. The companion functions take the fragment as
 * an argument and hand out its inherited state (context, binding, dialogs, view model, touch
 * position) and steps (download check, pre-download guards, VIP page, refresh, navigation). This
 * lets the handler classes drive the page from outside it. Each handler gets both the shared view
 * model and this fragment, and all observers are bound to viewLifecycleOwner, so they are removed
 * when the view is destroyed.
 */
package com.ixvador.module_fmp.fragment.download

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClipboardUtils
import com.ixvador.module_fmp.dialog.TriplePayVipDialog

/**
 * 分享文件下载页（A 样式的 B 版）：页面与 [FileDownloadAFragment] 相同，下载、转存结果与下单错误码
 * 由 B 版处理器处理；处理器经下面的静态入口取用页面的状态与步骤。
 */
class FileDownloadAFragmentB : FileDownloadAFragment() {

    companion object {
        /**
         * hostContext and getHostContext return the same inherited mContext, so handlers can use
         * either name.
         */
        fun hostContext(f: FileDownloadAFragmentB): Context = f.mContext
        fun getHostContext(f: FileDownloadAFragmentB): Context = f.mContext
        fun getBinding(f: FileDownloadAFragmentB) = f.binding
        fun getAlertBuilder(f: FileDownloadAFragmentB) = f.tipsDialog
        fun getViewModel(f: FileDownloadAFragmentB) = f.curViewModel
        fun getVipDialog(f: FileDownloadAFragmentB) = f.triplePayVipDialog
        fun getSaveDialog(f: FileDownloadAFragmentB) = f.saveSuccessDialog

        /** 记下提示弹窗上抬手的位置，随后的点击上报带上它 */
        fun logTouch(f: FileDownloadAFragmentB, touchYX: String) {
            f.touchPositionInfo = touchYX
        }

        /**
         * Returns the same touchPositionInfo that logTouch writes, so it yields the last recorded
         * touch position rather than a separate page tag.
         */
        fun getPageTag(f: FileDownloadAFragmentB) = f.touchPositionInfo

        /** 关掉提示去开通会员（from 为开通来源） */
        fun dismissWith(f: FileDownloadAFragmentB, from: String) = f.openVipPage(from)

        /**
         * Passes the arguments unchanged to the inherited checkDownload. accessid and captcha may
         * be null here.
         */
        fun requestDownloadInfo(
            f: FileDownloadAFragmentB, isVip: Boolean, status: String, count: String, accessid: String?, captcha: String?
        ) = f.checkDownload(isVip, status, count, accessid, captcha)

        /**
         * Whether and when the action runs is decided by the inherited checkBeforeDownload, not by
         * this wrapper.
         */
        fun runCaptchaAction(f: FileDownloadAFragmentB, action: () -> Unit) = f.checkBeforeDownload(action)

        /**
         * Same as runCaptchaAction, but the block goes through the inherited guardDownload
         * instead.
         */
        fun runAfterCheck(f: FileDownloadAFragmentB, block: () -> Unit) = f.guardDownload(block)

        /**
         * Stores the status in the inherited saveVerifyCode field, where the save flow reads it.
         */
        fun setSaveStatus(f: FileDownloadAFragmentB, status: String) {
            f.saveVerifyCode = status
        }

        fun refresh(f: FileDownloadAFragmentB) = f.refresh()

        fun openActivity(f: FileDownloadAFragmentB, clazz: Class<*>) = f.openActivity(clazz)

        /**
         * The fragment argument is unused; the text goes straight to the system clipboard through
         * ClipboardUtils.
         */
        fun copyText(f: FileDownloadAFragmentB, text: String) = ClipboardUtils.copyText(text)
    }

    /**
     * The companion refresh reaches the inherited refreshData through this method.
     */
    fun refresh() = refreshData()

    fun getPayDialog(): TriplePayVipDialog = triplePayVipDialog

    fun getNavigator() = getNavigationHelper()

    override fun observeResults() {
        // Each handler is built with mViewModel and this fragment and wrapped as an Observer. It
        // runs only while the view lifecycle is at least started.
        mViewModel.downloadInfo.observe(viewLifecycleOwner, Observer(DownloadErrorHandler(mViewModel, this)))
        mViewModel.saveResult.observe(viewLifecycleOwner, Observer(SaveResultHandler(mViewModel, this)))
        mViewModel.errorCode.observe(viewLifecycleOwner, Observer(ErrorDialogHandler(mViewModel, this)))
    }

    /**
     * Supplies this page's own listener for pay results in place of the inherited one.
     */
    override fun payResultListener(): pay.PayResultListener = PayResultListener(this)
}
