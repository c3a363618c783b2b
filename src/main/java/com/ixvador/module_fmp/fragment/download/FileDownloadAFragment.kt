/*
 * Runs the A-layout share download page. It reads fshort and pucode into FileDownloadViewModel,
 * embeds an OpenVipFragment in vip_content and binds detailFileBean to the views. Taps go to
 * helpers such as DownloadCheckAction and FileDownloadAModel. The download, save and error-code
 * LiveData go to handler objects that receive this fragment and call back through its public
 * members. Payment uses a separate FileDownloadFViewModel, whose Alipay and WeChat data start the
 * payment; pendingPayId reopens the plan dialog on the next resume. Subclasses may replace the
 * result handlers and the Alipay listener.
 */
package com.ixvador.module_fmp.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.Manifest
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.click.AntiShake
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FileDownloadFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.dialog.TriplePayVipDialog
import com.ixvador.module_fmp.viewmodel.FileDownloadFViewModel
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_vip.activity.VipActivity
import com.ixvador.module_vip.fragment.OpenVipFragment
import com.ixvador.module_vip.utils.ImageVipPopupPopWindowGate
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toAliPay
import download.FileDownloadUtil

/**
 * 分享文件下载页（A 样式）：文件信息、下载、转存与举报；页内嵌入开通会员页，开通成功后刷新详情。
 */
open class FileDownloadAFragment : BaseFragment<FileDownloadFragmentBinding, FileDownloadViewModel>(),
    IFileDownloadOpenVipHost {

    companion object {
        /**
         * Argument keys read by init, where a missing value becomes "".
         */
        private const val BUNDLE_FSHORT = "bundle_fshort"
        private const val BUNDLE_PUCODE = "bundle_pucode"

        @JvmStatic
        fun newInstance(fshort: String, pucode: String?) = FileDownloadAFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_FSHORT, fshort)
                putString(BUNDLE_PUCODE, pucode)
            }
        }
    }

    /** 下载、转存被拦下时的提示弹窗（开通会员、福利点、下载券等） */
    val tipsDialog: AlertIconDialog by lazy(LazyThreadSafetyMode.NONE) { AlertIconDialog(mContext) }
    /**
     * Another name for the base class's alertDialog, read at each access.
     */
    val saveSuccessDialog get() = alertDialog

    /** 提示弹窗按钮上最后一次抬手的位置 "y*x"，随点击上报 */
    var touchPositionInfo = ""

    /** 转存复核的验证码，转存成功后清空 */
    var saveVerifyCode = ""

    /** 下载提示里去开通会员时记下的套餐 id，回到本页后弹出支付 */
    var pendingPayId = ""

    /**
     * Wraps mViewModel, so it must not be created before that view model exists; curViewModel
     * guards that.
     */
    private val requests by lazy(LazyThreadSafetyMode.NONE) { FileDownloadAModel(mViewModel) }
    /**
     * Null until the view model is initialised, so callers going through curViewModel skip the
     * request instead of failing.
     */
    val curViewModel: FileDownloadAModel? get() = if (isViewModelInitialized()) requests else null
    fun viewModelOf() = curViewModel

    /** 会员套餐的下单与查单 */
    private val payViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(FileDownloadFViewModel::class.java) }
    fun getViewModel() = payViewModel

    /** 套餐支付弹窗：选定支付方式后下单，支付结果以服务端查单为准 */
    val triplePayVipDialog: TriplePayVipDialog by lazy(LazyThreadSafetyMode.NONE) {
        TriplePayVipDialog(mContext, object : TriplePayVipDialog.ITriplePayCallback {
            override fun onTriplePay(payment: String, vipId: String, showTripleType: String) {
                // The channel is selected before the order is created, in that order, for the
                // chosen vipId and show type.
                payViewModel.selectPayChannel(payment)
                payViewModel.createVipOrder(vipId, showTripleType)
            }

            override fun dismissCallBack() {}
        })
    }
    fun getPayVipDialog() = triplePayVipDialog

    /** 图片会员弹窗关闭后：用户留在本页时接着弹本页的普通弹窗 */
    private val popWindowGate by lazy(LazyThreadSafetyMode.NONE) { ImageVipPopupPopWindowGate() }
    fun getNavigationHelper() = popWindowGate

    fun contextOf() = mContext
    fun bindingOf() = binding

    fun openVipPage(from: String) = VipActivity.start(mContext, "", from)

    fun openActivity(clazz: Class<*>) = startActivity(clazz)

    /** 下载校验：由服务端按会员、福利点、下载券判断，结果交给下载结果处理器 */
    fun checkDownload(isVip: Boolean, download_limit_status: String, request_count: String, accessid: String?, captcha_verify: String?) {
        // Does nothing before the view model exists.
        curViewModel?.checkDownload(isVip, download_limit_status, request_count, accessid, captcha_verify)
    }

    /** 文件详情已取到且该文件不在下载中时才放行 */
    fun guardDownload(block: () -> Unit) {
        // Without loaded details there is no id, so the block is dropped. The block also does not
        // run while FileDownloadUtil reports the file as downloading.
        val id = mViewModel.detailFileBean.value?.id ?: return
        if (!FileDownloadUtil.isDownloading(mContext, binding.root, id, "download_file_fmp")) block()
    }

    /** 扣点、用券前：同样的下载检查，并先取得存储权限 */
    fun checkBeforeDownload(action: () -> Unit) = guardDownload {
        // The action runs only after MANAGE_EXTERNAL_STORAGE is granted; a refusal shows a toast
        // and drops the action.
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsSuccess() = action()
            override fun permissionsRefuse() = TToast.show("请手动授予权限，否则无法正常使用此功能")
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    fun refreshData() = mViewModel.getFileDetail()

    /** 开通会员等之后重新做下载校验 */
    fun refreshDownload() = DownloadCheckAction(this).invoke()

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FileDownloadFragmentBinding =
        FileDownloadFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        // Both values are set before the first getFileDetail, which runs later from lazyLoadData.
        mViewModel.fshort = arguments?.getString(BUNDLE_FSHORT) ?: ""
        mViewModel.pucode = arguments?.getString(BUNDLE_PUCODE) ?: ""
        // The check keeps a restored OpenVipFragment after recreation instead of adding a second
        // one.
        if (childFragmentManager.findFragmentById(R.id.vip_content) == null) {
            childFragmentManager.beginTransaction().replace(R.id.vip_content, OpenVipFragment()).commitAllowingStateLoss()
        }
    }

    override fun lazyLoadData() {
        mViewModel.getFileDetail()
    }

    override fun createObserver() {
        mViewModel.detailFileBean.observe(viewLifecycleOwner) { bean ->
            bean ?: return@observe
            // A null name or extension becomes "", so a missing extension shows only the name.
            binding.tvFileName.text = "${bean.name ?: ""}${bean.extension ?: ""}"
            binding.tvSize.text = bean.size ?: ""
            binding.tvDate.text = bean.intime ?: ""
            // Falls back from nickname to username, then to "".
            binding.tvPubNickname.text = bean.nickname ?: bean.username ?: ""
            binding.tvMyPoint.text = bean.current_point ?: "0"
            val options = RequestOptions()
                .placeholder(OperateUtil.getFileHeaderImgById(bean.extension))
                .error(OperateUtil.getFileHeaderImgById(bean.extension))
            // Loads the remote icon with the extension-based local image as both placeholder and
            // error image.
            binding.ivFileIcon.loadBitmap(bean.ext_icon, options)
            (childFragmentManager.findFragmentById(R.id.vip_content) as? OpenVipFragment)?.setMemberInfo(bean.member_info)
        }
        // 答题通过、下载券变化后重新取文件详情
        LiveDataBus.getInstance().with("bus_update_file_info").observe(viewLifecycleOwner) { refreshData() }
        // Each Alipay sign string starts the payment with the listener from payResultListener,
        // which subclasses may override.
        payViewModel.alipayData.observe(viewLifecycleOwner) { sign -> toAliPay(activity, sign, payResultListener()) }
        payViewModel.wechatData.observe(viewLifecycleOwner, Observer(WeChatPayCallback))
        observeResults()
    }

    /** 下载、转存结果与下单结果码交给各自的处理器（B 样式页换成自己的） */
    open fun observeResults() {
        // Each handler receives the view model and this fragment and acts on every new value of
        // its LiveData.
        mViewModel.downloadInfo.observe(viewLifecycleOwner, Observer(DownloadResultHandler(mViewModel, this)))
        mViewModel.saveResult.observe(viewLifecycleOwner, Observer(SaveResultHandler(mViewModel, this)))
        mViewModel.errorCode.observe(viewLifecycleOwner, Observer(PaymentCheckCallback(mViewModel, this)))
    }

    open fun payResultListener(): pay.PayResultListener = AliPayResultListener(this)

    override fun addOnclickListener() {
        binding.tvDown.setOnClickListener(this)
        binding.tvPointDown.setOnClickListener(this)
        binding.tvSaveToFmp.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        val bean = mViewModel.detailFileBean.value
        when (v.id) {
            R.id.tv_down -> DownloadCheckAction(this).invoke()
            // The point button calls startDownload directly with mode "3" and two empty arguments,
            // without the check that tv_down runs.
            R.id.tv_point_down -> curViewModel?.startDownload("3", "", "")
            // Sends saveVerifyCode, which stays empty until a verification step sets it and is
            // cleared again after a successful save.
            R.id.tv_save_to_fmp -> curViewModel?.saveFile("0", "", saveVerifyCode)
            R.id.tv_report -> bean?.report_url?.let { LoadWebActivity.start(mContext, it, "举报") }
        }
    }

    override fun onResume() {
        super.onResume()
        // The plan dialog opens once the user is back on this page, and clearing the id keeps it
        // from opening on later resumes.
        if (pendingPayId.isNotEmpty()) {
            triplePayVipDialog.builder("2", pendingPayId).show()
            pendingPayId = ""
        }
    }

    /**
     * Both VIP callbacks from the embedded page reload the file details, so the views and member
     * info rebind.
     */
    override fun onOpenVipSuccess() {
        mViewModel.getFileDetail()
    }

    override fun onVipOpened() {
        mViewModel.getFileDetail()
    }

    override fun onNetworkStateChanged() {}
}
