/*
 * Fills a bottom sheet with one collection item's details and share actions, and sends edit,
 * rename and cancel-share taps to the callback. builder (or bindGatherData) binds the views and
 * returns the dialog so show can be chained after it. Cancel-share first opens a confirmation
 * alert, and only its confirm button reaches the callback. Each route that reaches the callback
 * also dismisses the sheet. show adds an on-show hook that opens the sheet fully expanded and
 * skips the collapsed state.
 */
package com.ixvador.module_fmp.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.databinding.CloudOperateGatherDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.ext.loadVideoImage
import app.ext.applyTextStyle
import com.ixvador.module_fmp.dialog.ShareActions as ShareActionBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 合集操作菜单
 */
class OperateGatherDialog(
    context: Context,
    val callback: IOperateCallback
) : BaseSheetDialog<CloudOperateGatherDialogBinding>(context) {

    /**
     * Built only when cancel-share is first tapped, then reused; NONE locking assumes it is only
     * touched from the main thread.
     */
    private val alertDialog by lazy(LazyThreadSafetyMode.NONE) { AlertDialog(context) }

    /**
     * Each method gets the same bean that was passed to builder, and the sheet dismisses itself
     * right after the call.
     */
    interface IOperateCallback {
        fun onRenameGather(fileData: FileListBean.FileBean)

        fun onEditGather(fileData: FileListBean.FileBean)
        fun onCancelShare(fileData: FileListBean.FileBean)
    }

    /** builder() under the name the list pages call. */
    fun bindGatherData(gatherData: FileListBean.FileBean) = builder(gatherData)

    @SuppressLint("SetTextI18n")
    fun builder(gatherData: FileListBean.FileBean): OperateGatherDialog {
        binding.run {
            //创建时间，名称，网盘等显示
            val link = gatherData.share_link
            // A non-blank share_link wins; a null or blank one falls back to link.
            val shareLink = if (link.isNullOrBlank()) gatherData.link else link
            includeInfo.ivFileIcon.loadVideoImage(
                gatherData.ext_icon,
                gatherData.extension,
                includeInfo.ivVideoStart,
                gatherData.is_locked
            )
            includeInfo.tvFileName.text = gatherData.name
            includeInfo.tvFileName.applyTextStyle()
            // The three values are joined with four spaces between them.
            includeInfo.tvFileInfo.text =
                "${gatherData.intime}    ${gatherData.fileCount}    ${gatherData.show_view_down_model}"

            // A non-blank good_count is used as the share-type code; otherwise type "1" maps to
            // "0" and "2" to "1". For example, good_count "" with type "2" gives "1" and shows the
            // private-link label, while type "3" gives null.
            val shareTypeData = gatherData.good_count.takeIf { !it.isNullOrBlank() }
                ?: when (gatherData.type) {
                    "1" -> "0"
                    "2" -> "1"
                    else -> null
                }
            // Any code other than "0" or "1", including null, leaves tvShareType's current text
            // unchanged.
            when (shareTypeData) {
                "0" -> tvShareType.text = "公开链接"
                "1" -> tvShareType.text = "私密链接"
            }

            // Only null falls back to the long-term label; an empty string is shown as empty.
            tvIndate.text = gatherData.share_indate ?: "长期有效"

            // False when user info is not loaded yet or the flag is false or null.
            val isShowQrCode = UserManager.getInstance().userInfo.value?.isShowShareQrPucode == true

            ShareActionBuilder.bindActions(
                rvShareActions,
                context,
                gatherData,
                isShowQrCode,
                false,
                {
                    // Lets the share actions close this sheet once one of them has run.
                    dismiss()
                },
                shareTypeData,
                shareLink,
                gatherData.qrcode_content,
                gatherData.qrcode_filename,
                gatherData.pickup_code,
                gatherData.share_command,
                gatherData.share_link_auto,
                gatherData.pickup_code_text,
                gatherData.pickup_share_tip
            )

            tvEdit.setOnClickListener { onEditClick(gatherData) }
            tvRename.setOnClickListener { onRenameClick(gatherData) }
            tvCancelShare.setOnClickListener { showRecycleConfirm(gatherData) }
        }
        return this
    }

    private fun onEditClick(gatherData: FileListBean.FileBean) {
        callback.onEditGather(gatherData)
        dismiss()
    }

    private fun onRenameClick(gatherData: FileListBean.FileBean) {
        callback.onRenameGather(gatherData)
        dismiss()
    }

    private fun showRecycleConfirm(gatherData: FileListBean.FileBean) {
        // The right button only closes the alert; only the left button moves the collection to the
        // recycle bin.
        alertDialog.setGone()
            .setTitle("所选合集${UserManager.getInstance().userInfo.value?.recycleDay}天内可在网页端-合集-回收站找回")
            .setMsg("其他用户将无法通过当前链接接收此合集")
            .setRightButton("取消", R.color.theme_orange, null)
            .setLeftButton("放入回收站") { moveToRecycleBin(gatherData) }.show()
    }

    private fun moveToRecycleBin(gatherData: FileListBean.FileBean) {
        callback.onCancelShare(gatherData)
        dismiss()
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    override fun setViewBinding(): CloudOperateGatherDialogBinding {
        // Assumes the wrapped dialog already exists when the binding is inflated; otherwise the !!
        // throws.
        return CloudOperateGatherDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun show() {
        // Set before super.show so it fires for this showing; it replaces any earlier show
        // listener on the dialog.
        mDialog?.get()?.setOnShowListener {
            setupBottomSheet()
        }
        super.show()
    }

    // 展开底部弹窗并跳过折叠状态
    private fun setupBottomSheet() {
        val dialog = mDialog?.get() ?: return
        // Looks up the Material bottom-sheet container; if it is not found, the sheet keeps its
        // default behaviour.
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet).apply {
                skipCollapsed = true
            }
            // Posting waits for layout, so the measured height is real rather than 0.
            bottomSheet.post {
                expandBottomSheet(behavior, bottomSheet)
            }
        }
    }

    private fun expandBottomSheet(behavior: BottomSheetBehavior<FrameLayout>, bottomSheet: FrameLayout) {
        // Peek height equals the full height, so the collapsed and expanded positions match; false
        // applies it without animation.
        behavior.setPeekHeight(bottomSheet.height, false)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
