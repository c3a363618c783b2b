/*
 * Shows one shared file's details (owner, icon, name, time, size) from the activity-scoped
 * FileDownloadViewModel and lets the user collect it, report it, download it, or save it to their
 * disk. init fetches that view model. createObserver reaches it only through safe calls, so its
 * observers attach only if init has already run. fileDetailLiveData drives refreshUi.
 * collectLiveData and collectResultLiveData go to DownloadInfoHandler and SaveResultHandler, which
 * reach back into the page through the companion accessors. A download runs through the dialog,
 * then performSpaceCheck, then requestDownloadPermission, then the view model's download.
 */
package com.ixvador.module_fmp.fragment.download

import android.Manifest
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.click.AntiShake
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import com.ixvador.module_webview.AppPopupScene as WebPageType
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FileDownloadFragmentVipBinding
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.dialog.RebateDownloadDialog
import com.ixvador.module_fmp.viewmodel.FileDownloadFViewModel
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_vip.utils.ImageVipPopupHelper
import com.ixvador.module_vip.utils.ImageVipPopupPopWindowGate
import com.ixvador.module_webview.AppPopupManager
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toLongNum
import org.json.JSONObject
import app.storage.StorageHelper

/**
 * Pairs its own FileDownloadFViewModel, used for image popup matching, with the activity's
 * FileDownloadViewModel, which holds the file data and the collect and download calls.
 */
class FileDownloadBFragment : BaseFragment<FileDownloadFragmentVipBinding, FileDownloadFViewModel>() {

    /** The page's own state and steps, for the save-result handler and the actions it hands on. */
    companion object {
        fun contextOf(f: FileDownloadBFragment) = f.mContext
        fun alertDialogOf(f: FileDownloadBFragment) = f.alertDialog
        fun isExportAndDownloadOf(f: FileDownloadBFragment) = f.isExportAndDownload
        fun performSpaceCheckOf(f: FileDownloadBFragment, onSpaceEnough: () -> Unit) = f.performSpaceCheck(onSpaceEnough)
        /**
         * A null fshort becomes an empty string, so requestDownloadPermission always gets a
         * non-null value.
         */
        fun downloadWithPermissionOf(f: FileDownloadBFragment, type: String, fshort: String?) = f.requestDownloadPermission(type, fshort ?: "")
        fun activityViewModelOf(f: FileDownloadBFragment) = f.activityViewModel
        fun popWindowGateOf(f: FileDownloadBFragment) = f.imageVipPopWindowGate
    }
    /**
     * Null until init runs; every use is a safe call, so earlier calls do nothing.
     */
    private var activityViewModel: FileDownloadViewModel? = null
    /**
     * The download dialog's left button sets this to true and the save dialog sets it to false.
     * Handlers read it through isExportAndDownloadOf to tell which dialog started the refresh.
     */
    private var isExportAndDownload = false

    /**
     * Built on first click; NONE skips locking because only UI-thread click handlers touch it.
     */
    private val downloadDialog: RebateDownloadDialog by lazy(LazyThreadSafetyMode.NONE) { RebateDownloadDialog(mContext) }
    /**
     * Holds "y*x" of the last ACTION_UP on the dialog image, for example "120.5*300.0", and is
     * sent as the event payload. It stays empty until the first touch and keeps its old value
     * across dialogs.
     */
    private var touchYX = ""
    private var isSelectAllChecked = true

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FileDownloadFragmentVipBinding.inflate(inflater, container, false)

    override fun lazyLoadData() {
    }

    override fun addOnclickListener() {
        binding.tvReport.setOnClickListener(this)
        binding.ivCollect.setOnClickListener(this)
        binding.llSelectAll.setOnClickListener(this)
        binding.llFile.setOnClickListener(this)
        binding.tvDownloadFile.setOnClickListener(this)
        binding.tvExportFile.setOnClickListener(this)
        // Brings both checkbox images and the bottom buttons in line with the field's starting
        // value of true.
        setSelectAllChecked(true)
    }

    override fun onNetworkStateChanged() {
    }

    private fun refreshUi(bean: FileDetailBean) {
        binding.tvNum.text = "1"
        binding.ivHead.loadImagePath(bean.logo)
        binding.tvName.text = bean.nickname
        binding.tvPubNickname.text = bean.share_disclaimer

        // Only "1" counts as collected; any other value, null included, shows the outline star.
        updateCollectUi(bean.is_collect == "1")

        // The placeholder and the error image both use the local icon for the extension, so a
        // missing or failing ext_icon still shows a file-type icon.
        val options = RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(6f)))
            .placeholder(OperateUtil.getFileHeaderImgById(bean.extension)).error(OperateUtil.getFileHeaderImgById(bean.extension))
        binding.ivFileIcon.loadImageWithOptions(bean.ext_icon, options)
        // The name and extension are joined with no separator added.
        binding.tvFileName.text = bean.name + bean.extension
        binding.tvFileInfo.text = bean.intime + "    " + bean.size

        // A null voucher is sent as an empty string.
        UserManager.getEventViewModel().setVoucher(bean.voucher ?: "")
        UserManager.getEventViewModel().reportEvent("B32", "")
    }

    override fun createObserver() {
        activityViewModel?.run {
            // Null emissions are ignored.
            fileDetailLiveData.observe(viewLifecycleOwner) { res ->
                res?.let { refreshUi(it) }
            }
            collectLiveData.observe(viewLifecycleOwner) {
                DownloadInfoHandler(this, this@FileDownloadBFragment).invoke(it)
            }
            collectResultLiveData.observe(viewLifecycleOwner) {
                SaveResultHandler(this, this@FileDownloadBFragment).invoke(it)
            }
            // An empty id means the file is no longer collected; a non-empty id means it is. The
            // cached bean is changed in place and not re-emitted, so toggleCollect sees the new
            // state without refreshUi running again.
            collectIdLiveData.observe(viewLifecycleOwner) { res ->
                res?.let {
                    if (it.isEmpty()) {
                        updateCollectUi(false)
                        fileDetailLiveData.value?.is_collect = "0"
                    } else {
                        updateCollectUi(true)
                        fileDetailLiveData.value?.is_collect = "1"
                        alertDialog.setGone().setTitle("收藏成功").setMsg("请前往收藏-收藏文件查看")
                            .setRightButton("好的", R.color.theme_orange, null).show()
                    }
                    // Stored in both branches, so after a cancel it holds the empty string.
                    fileDetailLiveData.value?.collect_id = it
                }
            }
        }

        // The callback ignores the url and opens the default VIP page.
        mViewModel.imageVipPopupLiveData.observe(this) { popup ->
            ImageVipPopupHelper.show(mContext, popup) { url ->
                openVipPage()
            }
        }
        // When no image popup matches, the pop-window gate is shown instead.
        mViewModel.imageVipPopupMatchEmpty.observe(this) { empty ->
            if (empty == true) {
                imageVipPopWindowGate.showPopup()
            }
        }
    }

    override fun init() {
        // Scoping the view model to the activity shares one instance with everything else the
        // activity hosts.
        activityViewModel =
            requireActivity().run { ViewModelProvider(this).get(FileDownloadViewModel::class.java) }

        requestDownloadAppPopup("download_vip")
    }

    private fun requestDownloadAppPopup(pageCode: String) {
        // When the web popup starts, it triggers native matching. A FALLBACK_NATIVE close runs
        // matching again, and any other close action does nothing.
        AppPopupManager.show(
            activity = getActivity(),
            pageType = WebPageType.FILE_DOWNLOAD,
            startUp = { mViewModel.matchImageVipPopup(pageCode) },
            extraData = JSONObject().apply {
                put("page_code", pageCode)
            },
            onClose = { closeAction ->
                if (closeAction == AppPopupManager.CloseAction.FALLBACK_NATIVE) {
                    mViewModel.matchImageVipPopup(pageCode)
                }
            }
        )
    }

    private fun setSelectAllChecked(checked: Boolean) {
        isSelectAllChecked = checked
        val res = if (checked) {
            R.drawable.ic_folder_share_checkbox_checked
        } else {
            R.drawable.ic_folder_share_checkbox_unchecked
        }
        binding.ivSelectAll.setImageResource(res)
        binding.checkbox.setImageResource(res)
        // The bottom buttons follow the checkbox: unchecking dims them and blocks their clicks.
        updateBottomActionButtonsEnabled(checked)
    }

    private fun updateCollectUi(isCollected: Boolean) {
        binding.ivCollect.setImageResource(
            if (isCollected) R.drawable.ic_folder_share_star_fill
            else R.drawable.ic_folder_share_star_outline
        )
    }

    private fun updateBottomActionButtonsEnabled(enabled: Boolean) {
        // Order matters: setOnClickListener makes a view clickable, so this must run after the
        // listeners are attached, as addOnclickListener does.
        val alpha = if (enabled) 1f else 0.3f
        binding.btnSaveWrap.alpha = alpha
        binding.btnDownWrap.alpha = alpha
        binding.tvDownloadFile.isClickable = enabled
        binding.tvExportFile.isClickable = enabled
    }

    /**
     * Refreshed in onResume and shown by the imageVipPopupMatchEmpty observer.
     */
    private val imageVipPopWindowGate by lazy(LazyThreadSafetyMode.NONE) { ImageVipPopupPopWindowGate() }

    private fun toggleSelectAll() {
        setSelectAllChecked(!isSelectAllChecked)
    }

    /**
     * Uses the cached bean, so this does nothing until the details have loaded.
     */
    private fun toggleCollect() {
        activityViewModel?.run {
            fileDetailLiveData.value?.let { file ->
                if (file.is_collect == "1") {
                    // Cancelling asks for confirmation first: the left button calls cancelCollect,
                    // and the right button has no action of its own.
                    alertDialog.setGone().setTitle("提示").setMsg("确定取消收藏吗?")
                        .setLeftButton(getString(R.string.determine)) { _ -> activityViewModel?.cancelCollect(file.id) }
                        .setRightButton("取消", R.color.theme_orange, null).show()
                } else {
                    // The result comes back through collectIdLiveData.
                    activityViewModel?.collect(file.id)
                }
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        // Returns early when AntiShake reports a repeat click on this view id.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            // Reporting requires a bound phone number first.
            R.id.tv_report -> runWithBindPhoneCheck("请绑定手机号后再继续操作") {
                WebPageLauncher.openPageWithCode(mContext, page = "1", pageCode = activityViewModel?.pageCode)
            }

            R.id.iv_collect -> toggleCollect()
            R.id.ll_select_all -> toggleSelectAll()
            R.id.ll_file -> toggleSelectAll()
            R.id.tv_download_file -> {
                val downText = if (activityViewModel?.fileDetailLiveData?.value?.is_vip == "1") {
                    "极速下载"
                } else {
                    "普通下载"
                }
                downloadDialog.builder().setTitle("确定下载文件？")
                    .setImageTouch { _, evt ->
                        if (evt.action == MotionEvent.ACTION_UP) {
                            touchYX = evt.y.toString() + "*" + evt.x.toString()
                        }
                        // Returning false passes the touch on, so the image's click action still
                        // runs.
                        false
                    }.setImage(activityViewModel?.fileDetailLiveData?.value?.rebate_model_popup_info?.icon?.toString() ?: "") {
                        if (activityViewModel?.fileDetailLiveData?.value?.is_vip == "1") {
                            UserManager.getEventViewModel().reportEvent("C34", touchYX)
                        } else {
                            UserManager.getEventViewModel().reportEvent("C35", touchYX)
                        }
                        openVipPage("down")
                    }.setData(activityViewModel?.fileDetailLiveData?.value?.rebate_model_popup_info)
                    .setLeftBottom("转存并${downText}") {
                        // No download starts here: the flag is set, and the refreshed data reaches
                        // the handlers observing the activity view model.
                        isExportAndDownload = true
                        activityViewModel?.refresh()
                    }.setRightBottom(downText) {
                        // The normal download sends empty type and fshort once space and
                        // permission checks pass.
                        performSpaceCheck {
                            requestDownloadPermission("", "")
                        }
                    }.show()
            }

            R.id.tv_export_file -> {
                downloadDialog.builder().setTitle("确定转存文件？")
                    .setImageTouch { _, evt ->
                        if (evt.action == MotionEvent.ACTION_UP) {
                            touchYX = evt.y.toString() + "*" + evt.x.toString()
                        }
                        false
                    }.setImage(activityViewModel?.fileDetailLiveData?.value?.rebate_model_popup_info?.icon?.toString() ?: "") {
                        UserManager.getEventViewModel().reportEvent("C36", touchYX)
                        openVipPage("down")
                    }.setData(activityViewModel?.fileDetailLiveData?.value?.rebate_model_popup_info)
                    .setLeftBottom(getString(R.string.Migrate_to_a_disk)) {
                        // Save-only path: the handlers see false and do not download.
                        isExportAndDownload = false
                        activityViewModel?.refresh()
                    }.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.tvPubNickname.stopAnim()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the gate each time the page comes back to the foreground.
        imageVipPopWindowGate.refresh()
    }

    /**
     * An empty isDown opens the default page; the dialog images pass "down".
     */
    private fun openVipPage(isDown: String = "") {
        WebPageLauncher.openPage(
            mContext,
            page = isDown
        )
    }

    private fun performSpaceCheck(onSpaceEnough: () -> Unit) {
        activityViewModel?.resetSize()
        // The observer skips null or empty values and waits for a non-empty size.
        activityViewModel?.sizeLiveData?.observe(this) { res ->
            if (res.isNullOrEmpty()) return@observe
            // After the first non-empty size it detaches, so each call checks once. If the size is
            // over the limit, nothing happens.
            activityViewModel?.sizeLiveData?.removeObservers(this)
            if (StorageHelper.isWithinLimit(res.toLongNum())) {
                onSpaceEnough.invoke()
            }
        }
    }

    private fun requestDownloadPermission(type: String, fshort: String) {
        val mId = activityViewModel?.fileDetailLiveData?.value?.id
        // Nothing is downloaded until the file id is known.
        if (mId.isNullOrBlank()) {
            return
        }
        // Permission is requested only when checkDownloadAccess returns false; when it returns
        // true, this method does nothing more.
        if (!StorageHelper.checkDownloadAccess(
                mContext,
                binding.root,
                mId,
                "download_file_fmp"
            )
        ) {
            PermissionsUtil.checkPermissions(mContext,
                object : PermissionCallback {
                    override fun permissionsRefuse() {
                        TToast.show("请手动授予权限，否则无法正常使用此功能")
                    }

                    override fun permissionsSuccess() {
                        // A VIP file with type "2" is sent as type "3". For example, is_vip "1"
                        // and type "2" give download("3", fshort); every other case passes the
                        // type unchanged, so the dialog's "" stays "".
                        if (activityViewModel?.fileDetailLiveData?.value?.is_vip == "1" && type == "2") {
                            activityViewModel?.download("3", fshort)
                        } else {
                            activityViewModel?.download(type, fshort)
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        }
    }
}
