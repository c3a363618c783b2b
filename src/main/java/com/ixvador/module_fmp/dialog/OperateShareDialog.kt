/*
 * A bottom sheet that shows a shared file's header, validity, link type and rebate model, and
 * wires the share actions and a confirmed cancel-share. Callers call builder() with the file and
 * share settings, then show(). show() expands the sheet to its full content height and subscribes
 * to the file refresh bus; dismiss() unsubscribes. Picking a rebate in RebateModelDialog calls
 * onRebateItem, which updates the label and sets pendingRefresh, so the next refreshed FileBean
 * rewrites the info line and is passed to listener.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.databinding.CloudOperateShareDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.utils.ext.loadVideoImage
import com.ixvador.utils.ext.setLocked
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ext.ellipsize
import app.ext.hide
import app.ext.show
import com.ixvador.module_fmp.dialog.ShareActions

class OperateShareDialog(
    context: Context,
    val callback: IOperateCallback,
    val listener: UpDateCallback? = null
) : BaseSheetDialog<CloudOperateShareDialogBinding>(context),
    RebateModelDialog.RebateCallback,
    Observer<FileListBean.FileBean> {

    // 取消分享的回调接口
    interface IOperateCallback {
        /**
         * 取消分享
         */
        fun onCancelShare(fileData: FileBean)
    }

    interface UpDateCallback {
        fun onFileShare(fileData: FileBean)
    }

    /**
     * Key of the current rebate option, passed to the rebate dialog to mark the current choice. It
     * stays empty until bindRebateModel finds a selected option or onRebateItem sets one.
     */
    private var rebateKey: String = ""
    private var pendingRefresh = false // 修改返利模式后置为 true，收到文件刷新时更新文件信息
    private val folderIconOptions = RequestOptions()
        .error(R.drawable.folder_fmp_icon)
        .placeholder(R.drawable.folder_fmp_icon)

    // Lazy初始化，只有在首次访问时才创建实例
    private val alertDialog: AlertDialog by lazy(LazyThreadSafetyMode.NONE) {
        AlertDialog(context)
    }
    /**
     * Created only when the rebate row is first clicked; this dialog is its callback, so a choice
     * comes back through onRebateItem.
     */
    private val rebateModelDialog by lazy(LazyThreadSafetyMode.NONE) {
        RebateModelDialog(context, this)
    }

    override fun isMatchHeight(): Boolean = false

    /**
     * Pairs with observeForever in show(); without removeObserver the bus would keep calling
     * onChanged on a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        LiveDataBus.getInstance().with("bus_cloud_file_refresh_item", FileBean::class.java,false)
            .removeObserver(this)
    }

    /**
     * The info line joins parts with four spaces, e.g. intime "T", size "2MB",
     * show_view_down_model "D" gives "T    2MB    D" for a file.
     */
    fun bindHeader(bean: FileBean, isFolder: Boolean) {
        if (isFolder) {
            binding.includeInfo.ivVideoStart.hide()
            binding.includeInfo.ivFileIcon.loadImageWithOptions(
                bean.ext_icon,
                folderIconOptions
            )
            binding.includeInfo.tvFileName.text = bean.name
            val infoText = buildString {
                if (!bean.intime.isNullOrEmpty()) {
                    append(bean.intime).append("    ")
                }
                // A null fileCount leaves only the time and its trailing spaces, or an empty line
                // when intime is also empty.
                append(bean.fileCount ?: "")
            }
            binding.includeInfo.tvFileInfo.text = infoText
        } else {
            // 加载文件图标
            binding.includeInfo.ivFileIcon.loadVideoImage(
                bean.ext_icon, bean.extension, binding.includeInfo.ivVideoStart, bean.is_locked
            )
            // 设置文件名
            binding.includeInfo.tvFileName.text = bean.name + bean.extension
            // 设置文件信息（时间、大小、下载次数）
            if (bean.intime.isNullOrEmpty()) {
                binding.includeInfo.tvFileInfo.text = bean.size
            } else {
                binding.includeInfo.tvFileInfo.text = "${bean.intime}    ${bean.size}"
            }
            // 显示下载次数（如果有）
            if (!bean.show_view_down_model.isNullOrEmpty()) {
                val currentText = binding.includeInfo.tvFileInfo.text.toString()
                binding.includeInfo.tvFileInfo.text = "$currentText    ${bean.show_view_down_model}"
            }
        }
        binding.includeInfo.tvFileName.ellipsize()
        // The info line is shown as locked only when is_locked is exactly "1".
        binding.includeInfo.tvFileInfo.setLocked("1" == bean.is_locked)
    }

    // 绑定返利模型数据
    fun bindRebateModel(bean: FileBean, setInfo: ShareSetInfoBean, isFolder: Boolean) {
        // Clears the listener from an earlier builder call, so a hidden row can no longer open the
        // rebate dialog.
        binding.llRebateModel.setOnClickListener(null)
        // 判断是否显示返利模型
        if (isFolder || setInfo.rebate_model.isNullOrEmpty()) {
            binding.llRebateModel.hide()
            binding.viewRebateDivider.hide()
        } else {
            binding.llRebateModel.show()
            binding.viewRebateDivider.show()
            var value = ""
            // The first option with select "1" and a non-empty value wins, and its key must not be
            // null. If none matches, the label is empty and rebateKey keeps its earlier value.
            for (rebate in setInfo.rebate_model) {
                if ("1" == rebate.select && !rebate.value.isNullOrEmpty()) {
                    rebateKey = rebate.key!!
                    value = rebate.value!!
                    break
                }
            }
            binding.tvRebateModel.text = value
            // 点击弹出返利模式选择框
            binding.llRebateModel.setOnClickListener { view ->
                rebateModelDialog.builder(rebateKey,setInfo.rebate_model,true,bean).show()
            }
        }
    }

    /**
     * 设置分享数据
     * @param fileData 文件信息
     * @param shareSetInfo 分享设置数据
     */
    fun builder(fileData: FileBean, shareSetInfo: ShareSetInfoBean): OperateShareDialog {
        // An item counts as a folder only when is_file is "0" and is_gather is not "1", so a
        // gather item is shown as a file and may show the rebate row.
        val isFolder = "0" == fileData.is_file && "1" != fileData.is_gather
        bindHeader(fileData,isFolder)
        binding.tvIndate.text = fileData.share_indate ?: "长期有效"
        // 分享码
        val isPublic = fileData.good_count?.takeIf { it.isNotBlank() } ?: shareSetInfo.open_pucode
        when {
            "0" == isPublic -> binding.tvShareType.text = "公开链接" // 公开链接
            "1" == isPublic -> binding.tvShareType.text = "私密链接" // 加密链接
        }
        bindRebateModel(fileData,shareSetInfo,isFolder)
        // 分享链接
        val shareLink = shareSetInfo.share_link?.takeIf { it.isNotBlank() }
            ?: fileData.share_link
        // A missing user or flag counts as false.
        val isShowShare = UserManager.instance.userInfo.value?.isShowShareQrPucode == true // 以用户信息中的为准

        // The dismiss lambda lets an action item close this sheet after it runs.
        ShareActions.setupActions(
            binding.rvShareActions, context, fileData, isShowShare, "1" == fileData.is_locked,
            { dismiss() },
            isPublic, shareLink,
            shareSetInfo.qrcode_content, shareSetInfo.qrcode_filename, shareSetInfo.pickup_code,
            shareSetInfo.share_command, shareSetInfo.share_link_auto,
            shareSetInfo.pickup_code_text, shareSetInfo.pickup_share_tip
        )
        // 取消分享按钮点击事件
        binding.tvCancelShare.setOnClickListener {
            // The right button only closes the alert; the left one reports the cancel, then closes
            // this sheet, which also unsubscribes from the bus.
            alertDialog.setGone().setTitle("确定取消分享？").setMsg("其他用户将无法通过当前链接接收此文件")
                .setRightButton("取消", R.color.theme_orange, null)
                .setLeftButton("确定") {
                    callback.onCancelShare(fileData)
                    dismiss()
                }.show()
        }
        return this
    }

    /**
     * 显示分享操作弹框
     */
    override fun show() {
        // 弹框显示后直接展开到完整高度
        mDialog?.get()?.setOnShowListener {
            // design_bottom_sheet is the Material bottom sheet container inside the dialog.
            mDialog?.get()?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // 确保展开
                behavior.skipCollapsed = true
                // Posting waits for layout so the height is measured; using it as the peek height
                // opens the sheet at full content height.
                bottomSheet.post {
                    // 设置初始高度为弹框内容高度
                    behavior.setPeekHeight(bottomSheet.height, false)
                    // 强制展开
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        super.show()
        LiveDataBus.getInstance().with("bus_cloud_file_refresh_item", FileBean::class.java,false)
            .observeForever(this)
    }

    /**
     * Called by RebateModelDialog after the user picks an option.
     */
    override fun onRebateItem(rebateKey: String, rebateValue: String) {
        this.rebateKey = rebateKey
        binding.tvRebateModel.text = rebateValue
        pendingRefresh = true
    }

    /**
     * Acts only while the sheet is showing and after a rebate change, and handles one refresh per
     * change. The name and icon stay as they are; listener is notified only when
     * show_view_down_model is non-empty.
     */
    override fun onChanged(it: FileBean) {
        //更新下载次数显示
        if (binding !=null && mDialog?.get()?.let { (it as? BottomSheetDialog)?.isShowing } == true && pendingRefresh ) {
            pendingRefresh = false
            // 设置文件信息（时间、大小、下载次数）
            if (it.intime.isNullOrEmpty()) {
                binding.includeInfo.tvFileInfo.text = it.size
            } else {
                binding.includeInfo.tvFileInfo.text = "${it.intime}    ${it.size}"
            }
            // 显示下载次数（如果有）
            if (!it.show_view_down_model.isNullOrEmpty()) {
                val currentText = binding.includeInfo.tvFileInfo.text.toString()
                binding.includeInfo.tvFileInfo.text = "$currentText    ${it.show_view_down_model}"
                listener?.onFileShare(it)
            }
        }
    }

    override fun setViewBinding(): CloudOperateShareDialogBinding {
        // mDialog must already be set when the binding is created, since its layout inflater is
        // used.
        return CloudOperateShareDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }
}
