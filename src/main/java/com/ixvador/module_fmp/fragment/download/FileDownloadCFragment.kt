/*
 * Shows one shared file's details and lets the user report it, collect it, save it to their own
 * disk or download it, with a select-all checkbox that dims and disables both action buttons. Most
 * state lives in the activity-scoped FileDownloadViewModel, whose detail, save-result,
 * download-info and collect-id LiveData the fragment observes. Save results and download info go
 * to separate handler objects, which reach this fragment's private members through the companion
 * accessors. A download first asks for remaining space, waits for a non-empty answer, then
 * requests storage permission before calling the view model's download. The fragment's own view
 * model feeds the promotional popups, which the page-popup request started in init can trigger.
 */
package com.ixvador.module_fmp.fragment.download

import android.Manifest
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.click.AntiShake
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import com.ixvador.module_webview.AppPopupScene as WebPage
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FileDownloadFragmentNomoneyBinding
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.library_common.ext.loadImageWithOptionsNoAnimate
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.dialog.RebateDownloadDialog
import com.ixvador.module_fmp.dialog.VipPromotionsDialog
import com.ixvador.module_fmp.viewmodel.FileDownloadFViewModel
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_vip.utils.ImageVipPopupPopWindowGate
import com.ixvador.module_vip.utils.PopWindowHelper
import com.ixvador.module_webview.AppPopupManager
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toLongNum
import download.ValueSerializer
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

class FileDownloadCFragment : BaseFragment<FileDownloadFragmentNomoneyBinding, FileDownloadFViewModel>() {

    /** The page's own state and steps, for the save-result handler and the actions it hands on. */
    companion object {
        fun contextOf(f: FileDownloadCFragment) = f.mContext
        fun alertDialogOf(f: FileDownloadCFragment) = f.alertDialog
        /**
         * Returns the activity-scoped view model, which is null until init has run.
         */
        fun viewModelOf(f: FileDownloadCFragment) = f.activityViewModel
        fun imageVipPopWindowGateOf(f: FileDownloadCFragment) = f.imageVipPopWindowGate
        /** Whether a save goes on to a download (the export-and-download button). */
        fun isFollowUpEnabled(f: FileDownloadCFragment) = f.isExportAndDownload
        /**
         * Routes the handler's follow-up through performSpaceCheck, so the action runs only after
         * a non-empty remaining-space answer passes hasEnoughSpace.
         */
        fun runFollowUp(f: FileDownloadCFragment, action: () -> Unit) = f.performSpaceCheck(action)
        fun handleFileAction(f: FileDownloadCFragment, type: String, fshort: String?) = f.checkDownloadPermission(type, fshort)
    }
    /**
     * Null until init runs, and every use is null-safe, so calls made before init are skipped
     * silently.
     */
    private var activityViewModel: FileDownloadViewModel? = null

    /**
     * The download dialog's left button sets this to true and the export dialog sets it to false,
     * just before saveToDisk, so the save-result handler can tell whether to go on to a download.
     */
    private var isExportAndDownload = false

    private val downloadDialog: RebateDownloadDialog by lazy(LazyThreadSafetyMode.NONE) { RebateDownloadDialog(mContext) }

    /**
     * The coupon-pickup observer opens the VIP page only while this is false.
     */
    private var isCancelPromotionsDialog = false

    private val vipPromotionsDialog: VipPromotionsDialog by lazy { VipPromotionsDialog(mContext) }

    /** 全选框选中状态（默认选中）。 */
    private var isSelectAllChecked = true
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FileDownloadFragmentNomoneyBinding {
        return FileDownloadFragmentNomoneyBinding.inflate(inflater, container, false)
    }

    override fun init() {
        // Scoped to the activity, so the fragment shares this instance with anything else that
        // requests it from the same activity.
        activityViewModel = ViewModelProvider(requireActivity())
            .get(FileDownloadViewModel::class.java)

        // 原生拉取下载页弹窗配置
        requestDownloadAppPopup("download_none")
    }

    override fun addOnclickListener() {
        binding.tvReport.setOnClickListener(this)
        binding.ivCollect.setOnClickListener(this)
        binding.llSelectAll.setOnClickListener(this)
        binding.llFile.setOnClickListener(this)
        binding.tvDownloadFile.setOnClickListener(this)
        binding.tvExportFile.setOnClickListener(this)
        // 全选控件默认选中
        setSelectAllChecked(true)
    }

    override fun onClick(v: View) {
        // Returns early when AntiShake.check reports this view id, so repeated taps do not open
        // the dialogs twice.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.tv_report -> runWithBindPhoneCheck("请绑定手机号后再继续操作") {
                WebPageLauncher.openReport(
                    mContext,
                    null,
                    "1",
                    activityViewModel?.reportParams()
                )
            }

            R.id.iv_collect -> toggleCollect()
            R.id.ll_select_all -> toggleSelectAll()
            R.id.ll_file -> toggleSelectAll()
            R.id.tv_download_file -> {
                // An is_vip of "1" picks the first title, and the left button prefixes it, so both
                // buttons follow the same VIP state.
                val isVip = activityViewModel?.detailFileBean?.value?.is_vip == "1"
                var title = if (isVip) "极速下载" else "普通下载"
                downloadDialog.builder()
                    .setTitle("确定下载文件？")
                    .setImageTouch { _, event ->
                        if (event?.action == MotionEvent.ACTION_UP) {
                            // Records the touch point as "y*x", for example y=120.5 and x=40.0
                            // give "120.5*40.0", which the image click later sends with its event.
                            touchYX = "${event.y}*${event.x}"
                        }
                        // Returning false leaves the touch unconsumed, so the image's click
                        // callback still fires after the position is stored.
                        false
                    }
                    .setImage(activityViewModel?.detailFileBean?.value?.rebate_model_popup_info?.icon?.toString() ?: "") {
                        // Reads is_vip again at click time, so the event code matches the bean as
                        // it is then: C34 for VIP, C35 otherwise.
                        val isVipDownload = activityViewModel?.detailFileBean?.value?.is_vip == "1"
                        if (isVipDownload) {
                            UserManager.eventViewModel().reportEvent("C34", touchYX)
                        } else {
                            UserManager.eventViewModel().reportEvent("C35", touchYX)
                        }
                        openVipPage("down")
                    }
                    .setData(activityViewModel?.detailFileBean?.value?.rebate_model_popup_info)
                    .setLeftBottom("转存并${title}") {
                        isExportAndDownload = true
                        activityViewModel?.saveToDisk()
                    }
                    .setRightBottom(title) {
                        // Downloads with type "0" and an empty fshort, and only after the space
                        // check passes.
                        performSpaceCheck {
                            checkDownloadPermission("0", "")
                        }
                    }
                    .show()
            }

            R.id.tv_export_file -> {
                downloadDialog.builder()
                    .setTitle("确定转存文件？")
                    .setImageTouch { _, event ->
                        if (event?.action == MotionEvent.ACTION_UP) {
                            touchYX = "${event.y}*${event.x}"
                        }
                        false
                    }
                    .setImage(activityViewModel?.detailFileBean?.value?.rebate_model_popup_info?.icon?.toString() ?: "") {
                        UserManager.eventViewModel().reportEvent("C36", touchYX)
                        openVipPage("down")
                    }
                    .setData(activityViewModel?.detailFileBean?.value?.rebate_model_popup_info)
                    .setLeftBottom(getString(R.string.Migrate_to_a_disk)) {
                        isExportAndDownload = false
                        activityViewModel?.saveToDisk()
                    }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        imageVipPopWindowGate.onPageResume()
    }

    override fun createObserver() {
        activityViewModel?.let { vm ->
            vm.detailFileBean.observe(viewLifecycleOwner) { bean: FileDetailBean? ->
                bean?.let { refreshUi(it) }
            }
            // Each handler gets the view model and this fragment, and reads the fragment's state
            // through the companion functions.
            vm.saveResult.observe(viewLifecycleOwner, Observer(SaveResultHandler(vm, this)))
            vm.downloadInfo.observe(viewLifecycleOwner, Observer(DownloadInfoHandler(vm, this)))
            vm.collectId.observe(viewLifecycleOwner) { collectionId ->
                if (collectionId != null) {
                    // A null id is ignored, an empty id means the file is not collected, and any
                    // other id means it is. The bean is changed in place without re-posting, so
                    // refreshUi does not run again.
                    if (collectionId.isEmpty()) {
                        updateCollectUi(false)
                        vm.detailFileBean.value?.is_collect = "0"
                    } else {
                        updateCollectUi(true)
                        vm.detailFileBean.value?.is_collect = "1"
                        alertDialog.setGone().setTitle("收藏成功").setMsg("请前往收藏-收藏文件查看").setRightButton("好的", R.color.theme_orange, null).show()
                    }
                    vm.detailFileBean.value?.collect_id = collectionId
                }
            }
        }

        // 优惠券/图片VIP弹窗
        mViewModel.imageVipPopupLiveData.observe(this) { bean ->
            PopWindowHelper.instance.show(mContext, bean, NavigatedHandler(this))
        }
        mViewModel.imageVipPopupMatchEmpty.observe(this) { noRecord ->
            if (noRecord == true) {
                // Tells the shared gate that no popup matched.
                imageVipPopWindowGate.markMatchEmpty()
            }
        }
        mViewModel.pickUpCouponLiveData.observe(this) {
            if (!isCancelPromotionsDialog) {
                openVipPage()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.tvPubNickname.stopAnim()
    }

    override fun lazyLoadData() {}

    /** 检查并请求下载文件保存的权限，授权后开始下载。*/
    private fun checkDownloadPermission(type: String, fshort: String?) {
        // A local copy, so the permission callback can upgrade the type without changing the
        // argument.
        var downloadType = type
        val url = activityViewModel?.detailFileBean?.value?.id
        // A blank file id, or interceptDownload returning true, ends the flow before any
        // permission is requested.
        if (url.isNullOrBlank() || ValueSerializer.interceptDownload(mContext, binding.root, url, "download_file_fmp")) {
            return
        }

        PermissionsUtil.checkPermissions(
            mContext,
            object : PermissionCallback {
                override fun permissionsRefuse() {
                    TToast.show("请手动授予权限，否则无法正常使用此功能")
                }

                override fun permissionsSuccess() {
                    val isVip = activityViewModel?.detailFileBean?.value?.is_vip
                    // Only type "2" for a VIP file becomes "3". Other types pass unchanged, so the
                    // button's "0" stays "0".
                    if (isVip == "1" && downloadType == "2") {
                        downloadType = "3"
                    }
                    activityViewModel?.download(downloadType, fshort)
                }
            },
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    /** 下载前检测剩余空间，空间充足则直接回调开始下载。*/
    private fun performSpaceCheck(onAllowDownload: () -> Unit) {
        // Sends the request first, then observes the answer. Empty values are skipped. The first
        // non-empty value removes this owner's observers, so later emissions do not run the action
        // again. When space is short, nothing else happens here.
        activityViewModel?.requestRemainingSpace()
        activityViewModel?.remainingSpace?.observe(this) { remainingSpace ->
            if (remainingSpace.isNullOrEmpty()) return@observe
            activityViewModel?.remainingSpace?.removeObservers(this)
            val remaining = remainingSpace.toLongNum()
            if (ValueSerializer.hasEnoughSpace(remaining)) {
                onAllowDownload()
            }
        }
    }

    private fun refreshUi(bean: FileDetailBean) {
        // The count is always shown as 1, because the page holds one file.
        binding.tvNum.text = "1"
        binding.ivHead.loadImagePath(bean.logo)
        binding.tvName.text = bean.nickname
        binding.tvPubNickname.text = bean.share_disclaimer
        updateCollectUi(bean.is_collect == "1")
        binding.ivFileIcon.loadImageWithOptionsNoAnimate(
            bean.ext_icon, RequestOptions
                .bitmapTransform(RoundedCorners(SizeUtils.dp2px(6f)))
                .placeholder(OperateUtil.getFileHeaderImgById(bean.extension))
                .error(OperateUtil.getFileHeaderImgById(bean.extension))
        )
        // Name and extension are joined with no separator, so the display depends on how the
        // extension is stored.
        binding.tvFileName.text = bean.name + bean.extension
        binding.tvFileInfo.text = "${bean.intime}    ${bean.size}"
        // A null voucher is passed on as an empty string.
        UserManager.eventViewModel().setVoucher(bean.voucher ?: "")
        UserManager.eventViewModel().reportEvent("B33", "")
    }

    /**
     * Both dialogs' touch listeners write this value. It stays empty until the first ACTION_UP on
     * the image.
     */
    private var touchYX: String = ""


    private fun toggleCollect() {
        val bean = activityViewModel?.detailFileBean?.value ?: return
        // Removing a collection needs confirmation and uses the bean id. Either way, the result
        // comes back through the collectId observer, not here.
        if (bean.is_collect == "1") {
            alertDialog.setGone().setTitle("提示")
                .setMsg("确定取消收藏吗?")
                .setLeftButton(getString(R.string.determine)) {
                    activityViewModel?.cancelCollect(bean.id)
                }
                .setRightButton("取消", R.color.theme_orange, null)
                .show()
        } else {
            activityViewModel?.collect(bean.id)
        }
    }

    /**
     * The dialogs pass "down", while the coupon pickup uses the empty default.
     */
    private fun openVipPage(type: String = "") {
        WebPageLauncher.openVipPage(mContext, null, type)
    }

    private val imageVipPopWindowGate: ImageVipPopupPopWindowGate by lazy(LazyThreadSafetyMode.NONE) { ImageVipPopupPopWindowGate.getInstance() }

    override fun onNetworkStateChanged() {}

    /** 请求下载页弹窗；H5 关闭需回退时改用原生弹窗匹配。*/
    private fun requestDownloadAppPopup(pageCode: String) {
        // The retry and the native fallback both call matchImageVipPopup with the same page code.
        // Its result arrives through imageVipPopupLiveData and imageVipPopupMatchEmpty.
        AppPopupManager.showPagePopup(
            activity = activity,
            page = WebPage.FILE_DOWNLOAD,
            pageRetry = { mViewModel.matchImageVipPopup(pageCode) },
            extraPageParams = JSONObject().apply { put("page_code", pageCode) },
            onWhenH5ClosedForFallback = { action ->
                if (action == AppPopupManager.CloseAction.FALLBACK_NATIVE) {
                    mViewModel.matchImageVipPopup(pageCode)
                }
            }
        )
    }

    // ========== 全选/复选框 ==========
    /** 切换全选框选中状态（更新勾选图标 + 底部按钮灰度）。*/
    private fun toggleSelectAll() {
        // Both the select-all row and the file row call this, so either one flips the shared
        // state.
        setSelectAllChecked(!isSelectAllChecked)
    }

    /** 设置全选框选中状态，同步顶部大复选框图标。*/
    private fun setSelectAllChecked(checked: Boolean) {
        isSelectAllChecked = checked
        // One icon is applied to both checkboxes, which keeps them showing the same state.
        val iconRes = if (checked) R.drawable.ic_folder_share_checkbox_checked
        else R.drawable.ic_folder_share_checkbox_unchecked
        binding.ivSelectAll.setImageResource(iconRes)
        binding.checkbox.setImageResource(iconRes)
        updateBottomActionButtonsEnabled(checked)
    }

    /** 更新底部按钮可点击状态：未选中颜色变淡。*/
    private fun updateBottomActionButtonsEnabled(enabled: Boolean) {
        // When unchecked, the wrappers fade to 0.3 alpha and the two buttons stop taking clicks.
        // Because addOnclickListener calls setSelectAllChecked(true), the buttons start enabled.
        val alpha = if (enabled) 1f else 0.3f
        binding.btnSaveWrap.alpha = alpha
        binding.btnDownWrap.alpha = alpha
        binding.tvDownloadFile.isClickable = enabled
        binding.tvExportFile.isClickable = enabled
    }

    /** 更新收藏按钮图标状态。*/
    private fun updateCollectUi(collected: Boolean) {
        val iconRes = if (collected) {
            R.drawable.ic_folder_share_star_fill
        } else {
            R.drawable.ic_folder_share_star_outline
        }
        binding.ivCollect.setImageResource(iconRes)
    }
}
