/*
 * Shows a shared file's details and runs its download and membership-payment flow. Clicks go
 * through requestDownload, which asks the activity-scoped FileDownloadViewModel for a VIP or point
 * download. The downloadCheck answer then picks one next step: a notice, a retry, a TripleActivity
 * verification, or the TriplePayVipDialog purchase. Payments run through this fragment's
 * FileDownloadFViewModel, answered by a QR dialog, by AliPayCallback, or by the bus_wx_pay_result
 * bus. recordVipId, isShowedTripleDialog and isNeedRequestTripleDialog carry state from those
 * callbacks to onResume, so returning to the screen can reopen the pay dialog or reload the file
 * detail.
 */
package com.ixvador.module_fmp.fragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.activity.CommonActivitiesActivity
import com.ixvador.base.BaseFragment
import com.ixvador.constant.Constants
import com.ixvador.constant.IntentConstants
import com.ixvador.databinding.FileDownloadFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.module_benefits.activity.BenefitsActivity
import com.ixvador.module_fmp.activity.FilePathActivity
import com.ixvador.module_fmp.activity.TripleActivity
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.dialog.OpenVipDialog
import com.ixvador.module_fmp.dialog.TriplePayVipDialog
import com.ixvador.module_fmp.dialog.TripleVipAliPayDialog
import com.ixvador.module_fmp.viewmodel.FileDownloadFViewModel
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_vip.activity.VipActivity
import com.ixvador.module_vip.fragment.OpenVipFragment
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.loginInterceptVip
import com.ixvador.utils.ext.toAliPay
import com.orhanobut.logger.Logger
import app.ext.gone
import app.ext.isEmptyPay
import com.ixvador.library_common.ext.loadImage
import app.ext.setMargins
import app.ext.underline
import app.ext.visible
import pay.PayResultCallback
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.click.AntiShake as ClickUtil
import app.ext.measureLines
import app.storage.StorageHelper as RiskVerify
import pay.AliPayCallback
import pay.toAliPay
import java.lang.ref.WeakReference

// 文件下载
class FileDownloadFragment : BaseFragment<FileDownloadFragmentBinding, FileDownloadFViewModel>(), TriplePayVipDialog.ITriplePayCallback {
    /**
     * Obtained in init and set to null in onDestroyView; every use goes through ?., so a call
     * after the view is destroyed does nothing.
     */
    private var activityViewModel: FileDownloadViewModel? = null
    /**
     * Point balance and point cost of this download, kept as strings and set only for non-VIP
     * users in renderFileDetail; null or blank server values become "0".
     */
    private var userPoint = "0"
    private var downPoint = "0"

    /**
     * Created lazily without synchronization, so it must be built and used on one thread; it shows
     * the downloadCheck type "1" notice and is closed by dismissDialog.
     */
    private val alertIconDialog: AlertIconDialog by lazy(LazyThreadSafetyMode.NONE){
        AlertIconDialog(mContext)
    }

    /**
     * Weak handle to the child OpenVipFragment in R.id.vip_content; it is looked up on the first
     * member_info and cleared in onDestroyView.
     */
    private var openVipFragment: WeakReference<OpenVipFragment>? = null

    override fun lazyLoadData() {}

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FileDownloadFragmentBinding =
        FileDownloadFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        // Scoped to the host activity, so this fragment and the activity share the same file
        // detail and download results.
        activityViewModel = ViewModelProvider(requireActivity()).get(FileDownloadViewModel::class.java)

        binding.tvReport.underline()
    }

    override fun addOnclickListener() {
        binding.tvDown.setOnClickListener(this)
        binding.tvSaveToFmp.setOnClickListener(this)
        binding.tvOpenVip.setOnClickListener(this)
        binding.tvPointDown.setOnClickListener(this)
        binding.tvGetPoint.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Keyed by view id, so a quick second tap on the same button is dropped instead of
        // starting a second download or screen.
        if (ClickUtil.isFastClick(v.id)) {
            return
        }
        when (v.id) {
            // First VIP download attempt: tag "0" with no accessid or captcha value; the server's
            // check may lead to a retry through the downloadCheck observer.
            R.id.tv_down -> requestDownload(true, "0", "", "")

            // Saving to cloud uses the same first-attempt arguments; success or failure comes back
            // through stateInfo and errorInfo.
            R.id.tv_save_to_fmp -> activityViewModel?.saveToCloud("0", "", "")

            R.id.tv_open_vip -> VipActivity.start(mContext, "", "down")

            // Point download, first attempt with tag "0"; downloadCheck type "2" re-sends it with
            // tag "1", and a finished verification re-sends it with tag "2".
            R.id.tv_point_down -> requestDownload(false, "0", "", "")

            R.id.tv_get_point -> startActivity(BenefitsActivity::class.java)

            R.id.tv_report -> {
                // Read from the latest loaded detail; report_url is null if no detail has arrived
                // yet, and it is passed to LoadWebActivity unchanged.
                val data =
                    activityViewModel?.fileDetail()?.value
                val report_url = data?.report_url
                // Only the right button acts; it opens the report page.
                alertDialog.setGone()
                    .setTitle("")
                    .setMsg("您是否要举报该文件")
                    .setLeftButton("", null)
                    .setRightButton("", R.color.theme_orange) {
                        LoadWebActivity.start(mContext, report_url, "")
                    }
                    .show()
            }
        }
    }

    override fun onNetworkStateChanged() {

    }

    override fun createObserver() {
        //vip开通完成
        LiveDataBus.getInstance().with("bus_vip_open_success", Boolean::class.java, false).observe(this, Observer {
            if (it && activity != null) {
                mTriplePayVipDialog.dismiss()
                recordVipId = ""
            }
        })
        activityViewModel?.apply {
            // Null details are ignored, so the screen keeps its last rendered state.
            fileDetail().observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    renderFileDetail(it)
                }
            })

            // Every check result first closes the pay dialog and clears isShowedTripleDialog,
            // which lets requestFileDetail reload again. Type "1" shows a notice and type "2"
            // retries the point download with tag "1". Any other type uses accessid, then
            // vip_list, then a toast.
            downloadCheck().observe(viewLifecycleOwner, Observer {
                mTriplePayVipDialog.dismiss()
                isShowedTripleDialog = false
                val msgType = it.type
                when (msgType) {
                    "1" -> alertIconDialog.setTitle("下载提醒")
                        .setMsg("")
                        .setRightButton("确定", null)
                        .show()
                    "2" -> requestDownload(false, "1", "", "")
                    else -> if (!it.accessid.isNullOrBlank()) {
                        // After verification succeeds, the point download is re-sent with tag "2"
                        // and the returned accessid. Refusing only shows a toast.
                        TripleActivity.start(mContext, object : TripleActivity.OnTripleListener {
                            override fun refuseTriple() {
                                TToast.show("取消验证，无法保存进行下载")
                            }

                            override fun successTriple() {
                                requestDownload(false, "2", it.accessid, "")
                            }

                        })

                    } else if (it.vip_list != null) {
                        // While this flag is true, requestFileDetail skips reloading, so the
                        // detail does not change under an open purchase.
                        isShowedTripleDialog = true
                        mTriplePayVipDialog.builder("1", it.vip_list!!)
                        mTriplePayVipDialog.show()
                    } else {
                        TToast.show("")
                    }
                }
            })

            // typeInfo is used only in the log line. Of the types, only "4" also shows something
            // to the user.
            stateInfo().observe(viewLifecycleOwner, Observer {
                var typeInfo = ""
                val buttonType = it.type
                when (buttonType) {
                    "1" -> typeInfo = "获取随机验证码时请求失败: ${it.data}"
                    "2" -> typeInfo = "保存云盘：: ${it.data}"
                    "3" -> typeInfo = "下载: ${it.data}"
                    "4" -> {
                        typeInfo = "点击-获取积分: ${it.data}"
                        TToast.show(it.msg)
                    }
                    "5" -> typeInfo = "点击-会员到期: ${it.data}"
                    "6" -> typeInfo = "保存成功，进入我的->回收站"
                }
                Logger.e("StateView标识:${it.buttonIndexInfo}--${it.type}--${it.state}\nmsg:${it.msg}\n$typeInfo")
                // Codes are handled only when state is 0. Code 0 shows the generic failure, 10101
                // shows the server message, and 10208 reloads the user's own data. Code 10120
                // opens FilePathActivity; any other code is only logged.
                if (it.state == 0) {
                    when (it.code) {

                        0 -> TToast.show(getString(R.string.request_fail))

                        10101 -> TToast.show(it.msg)

                        10208 -> activityViewModel?.requestSelfData()

                        10120 -> {
                            // Only a list payload opens the path picker, where it is passed as
                            // globalDownList.
                            if (it.data is List<*>) {
                                startActivity(Bundle().apply {
                                    putStringArrayList("globalDownList", it.data as ArrayList<String>)
                                }, FilePathActivity::class.java)
                                activity?.overridePendingTransition(R.anim.no_anim, R.anim.activity_anim_alpha)
                            }

                        }

                    }
                }
            })

            // A qrcode_url is used before appay. With neither, nothing happens.
            mViewModel.payInfo().observe(viewLifecycleOwner, Observer {
                // Cleared when new pay info arrives. Any non-zero pay result sets it again, so
                // onResume reloads the file detail.
                isNeedRequestTripleDialog = false
                if (!TextUtils.isEmpty(it.qrcode_url)) {
                    val dialog = TripleVipAliPayDialog(mContext, it.qrcode_url, "2")
                    dialog.show()
                    dialog.setPayCallback(object : PayResultCallback {
                        override fun pay(code: Int) {

                            // Result codes: 0 means failure, 1 success, 2 cancelled, and -1 an
                            // unknown outcome. Every code except 0 sets the refresh flag, and code
                            // 1 also records vip_id for onResume.
                            if (code != 0) {
                                isNeedRequestTripleDialog = true
                            }
                            if (code == 1) {
                                recordVipId = it.vip_id.toString()
                            }
                            when (code) {
                                0 -> TToast.show("支付失败")
                                1 -> {
                                    TToast.show("支付成功,开通vip")
                                    // When logged in, success closes the dialog and reloads right
                                    // away. Clearing recordVipId stops onResume from reopening the
                                    // dialog, but isNeedRequestTripleDialog stays true, so
                                    // onResume reloads once more.
                                    if (OperateUtil.isLoginWithTip(mContext)) {
                                        isShowedTripleDialog = false
                                        mTriplePayVipDialog.dismiss()
                                        recordVipId = ""
                                        requestFileDetail()
                                    }
                                }
                                2 -> TToast.show("支付取消")
                                -1 -> TToast.show("如果已经完成支付，可以返回此条信息再次刷新查看,请勿重复支付")
                            }
                        }

                        override fun getAliCode() {

                        }
                    })
                } else if (!TextUtils.isEmpty(it.appay)) {
                    // The appay string becomes the pending pay order, which the bus_wx_pay_result
                    // handler checks with isEmptyPay.
                    mViewModel.setPayOrder(it.appay)
                }
            })

            // Every error shows its message first. Each alert branch then calls dismissDialog, so
            // only one alert is on screen, and records in alertType which alert it is.
            errorInfo.observe(viewLifecycleOwner, Observer {
                TToast.show(it.msg)
                when (it.code) {
                    10420 -> {
                        dismissDialog()
                        alertType = "noPermission"
                        alertDialog.setTitle("文件分享提醒")
                            .setMsg("请前往示例投诉中心，投诉分享成员")
                            .setLeftButton("暂不处理", null)
                            .setRightButton("立即前往") {
                                alertType = "goFYAppealCenter"
                                OperateUtil.goFMPAppealCenter(mContext)
                            }
                            .show()
                    }

                    10026, 10121 -> {
                        // No alert is stacked over an open OpenVipDialog; the return ends this
                        // observer call.
                        if (openVipDialog.isShowing) return@Observer
                        dismissDialog()
                        alertType = "openVip"
                        alertDialog.setTitle("提示").setMsg(it.msg)
                            .setLeftButton("下次一定", null)
                            .setRightButton("立即开通") {
                                alertType = "openVip"
                                // Login is checked before VipActivity opens; both use the "save"
                                // source.
                                loginInterceptVip(mContext, "", "save") {
                                    VipActivity.start(mContext, "", "save")
                                }
                            }
                            .show()
                    }

                    // Passes the message on to whatever observes Constants.bus_vip_prohibit.
                    10102 -> LiveDataBus.getInstance().with(Constants.bus_vip_prohibit).postValue(it.msg)

                    10412 -> {
                        dismissDialog()
                        alertType = "clearTask"
                        alertDialog.setTitle("风险提示").setMsg(it.msg)
                            .setLeftButton("暂不处理", null)
                            .setRightButton("立即处理") {
                                startActivity(Bundle().apply {
                                    putString("startType", IntentConstants.FRAGMENT_FILE_TRANSPORT_LOG)
                                }, CommonActivitiesActivity::class.java)
                            }
                            .show()
                        return@Observer
                    }

                    10110 -> {
                        if (openVipDialog.isShowing) return@Observer
                        dismissDialog()
                        alertType = "openVip"
                        alertDialog.setTitle("下载提醒").setMsg("如需获取更多下载额度，请开通会员")
                            .setLeftButton("取消", null)
                            .setRightButton("开通会员") {
                                alertType = "openVip"
                                loginInterceptVip(mContext, "", "down") {
                                    VipActivity.start(mContext, "", "down")
                                }
                            }
                            .show()
                    }
                }
            })
        }
        val mTYpayCallbackState = mViewModel.payCallbackState()
        mTYpayCallbackState.observe(viewLifecycleOwner, Observer {
        })

        // A non-null order starts payment. Success asks the server to confirm with "alipay".
        // Cancel, retry and network error clear the pending order, while the confirmation callback
        // keeps it.
        mViewModel.aliPayOrder().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                activity.toAliPay(it, object : AliPayCallback {
                    override fun onPaySuccess() {
                        mViewModel.checkPayResult("alipay")
                    }

                    override fun onPayOrderCancel() {
                        mViewModel.setPayOrder("")
                        TToast.show("")
                    }

                    override fun onPayConfirmation() {
                        TToast.show("")
                    }

                    override fun onPayRetry() {
                        mViewModel.setPayOrder("")
                        TToast.show("")
                    }

                    override fun onPayNetworkError() {
                        mViewModel.setPayOrder("")
                        //当前网络环境不稳定，请检查网络环境或尝试刷新
                        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                    }
                })
            }
        })

        //支付结果
        LiveDataBus.getInstance().with("bus_wx_pay_result", Int::class.java, false).observe(this, Observer {
            // Each branch acts only while a pay order is pending. Code 0 checks the result with
            // "wxpay"; -1 and -2 clear the order and show a toast 500 ms later.
            if (it == null) return@Observer

            if (it == 0) {
                if (!mViewModel.payOrder().isEmptyPay()) mViewModel.checkPayResult("wxpay")
            } else if (it == -1) {
                if (!mViewModel.payOrder().isEmptyPay()) {
                    mViewModel.setPayOrder("")
                    mHandler.postDelayed({
                        TToast.show("")
                    }, 500)
                }
            } else if (it == -2) {
                if (!mViewModel.payOrder().isEmptyPay()) {
                    mViewModel.setPayOrder("")
                    mHandler.postDelayed({
                        TToast.show("")
                    }, 500)
                }
            }
        })

    }

    //检查文件信息
    fun requestFileDetail() {
        // Blocked while a purchase dialog opened by downloadCheck is showing.
        if (!isShowedTripleDialog) {
            activityViewModel?.loadFileDetail()
        }

    }

    private fun renderFileDetail(dataBean: FileDetailBean) {
        // With is_limit_vip "1", the label shows the remaining quota; for example, download_time
        // "3" ends in "额度3", and a null or empty value shows 0.
        if ("1" == dataBean.is_limit_vip) {
            if (!dataBean.download_time.isNullOrEmpty()) {
                binding.tvDown.text = "会员极速下载（今日剩余下载额度${dataBean.download_time}"
            } else {
                binding.tvDown.text = "会员极速下载（今日剩余下载额度0）"
            }
        } else {
            binding.tvDown.text = "会员极速下载"
        }

        // For VIP users, the non-VIP panel is hidden and userPoint and downPoint keep their
        // previous values.
        if ("1" == dataBean.is_vip) {
            binding.llNoVip.gone()
        } else {
            binding.llNoVip.visible()
            // The !! cannot throw here, because isNullOrBlank has already excluded null; for
            // example, null becomes "0" and "120" stays "120".
            userPoint = if (dataBean.point.isNullOrBlank()) "0" else dataBean.point!!
            binding.tvMyPoint.text = "$userPoint"
            downPoint = if (dataBean.current_point.isNullOrBlank()) "0" else dataBean.current_point!!
            binding.tvPointDown.text = "$downPoint"
        }

        //显示文件图标跟文件名
        val mRequestOptions = RequestOptions
            .bitmapTransform(RoundedCorners(SizeUtils.dp2px(6f)))
            .placeholder(OperateUtil.getFileHeaderImgById(dataBean.extension))
            .error(OperateUtil.getFileHeaderImgById(dataBean.extension))
        binding.ivFileIcon.loadImage(dataBean.ext_icon, mRequestOptions)
        binding.tvFileName.text = "${dataBean.name}${dataBean.extension}"
        binding.tvSize.text = "${dataBean.size}"
        binding.tvPubNickname.text = "${dataBean.username}自行上传，并不代表本站立场                             "
        // The width is the screen minus 96dp; for example, 1080px at density 3 leaves 1080 - 288 =
        // 792px. Any exception counts as one line.
        val fileLineNumber = try {
            binding.tvFileName.measureLines(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f))
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }

        // A one-line name moves the name down 5dp and puts the nickname row 25dp lower. Longer
        // names give the icon 5dp top and bottom margins and the nickname row 20dp.
        if (fileLineNumber == 1) {
            binding.tvFileName.setMargins(0, SizeUtils.dp2px(5f), 0, 0)
            binding.llPubNickname.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(25f), SizeUtils.dp2px(16f), 0)
        } else {
            binding.ivFileIcon.setMargins(0, SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))
            binding.llPubNickname.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), SizeUtils.dp2px(16f), 0)

        }
        //vip信息
        dataBean.member_info?.apply {
            // The lookup result is stored even when it is null. Because openVipFragment is then
            // non-null, this lookup does not run again.
            if (openVipFragment == null) {
                openVipFragment = WeakReference(childFragmentManager.findFragmentById(R.id.vip_content) as OpenVipFragment?)
            }
            openVipFragment?.get()?.setMemberInfo(this)
        }

    }


    /**
     * Stops the nickname view's animation and drops the child reference and the shared model, so
     * observers that fire late do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.tvPubNickname.stopAnim()
        openVipFragment?.clear()
        activityViewModel = null
    }

    /**
     * A vip id recorded by a successful payment reopens the pay dialog once in mode "2".
     * Otherwise, a pending refresh reloads the detail unless isShowedTripleDialog blocks it.
     */
    override fun onResume() {
        super.onResume()
        if (recordVipId.isNotEmpty()) {
            mTriplePayVipDialog.builder("2", recordVipId)
            mTriplePayVipDialog.show()
            recordVipId = ""
        } else if (isNeedRequestTripleDialog) {
            requestFileDetail()
            isNeedRequestTripleDialog = false
        }
    }

    // Triple验证对话框 ================================================================================================================

    private val mTriplePayVipDialog: TriplePayVipDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Passing this makes the fragment the dialog's ITriplePayCallback, so a chosen plan comes
        // back through onTriplePay.
        TriplePayVipDialog(mContext, this)
    }
    /**
     * The payment method is stored before createOrder; the order then comes back through the
     * payInfo observer.
     */
    override fun onTriplePay(payment: String, vipId: String, showTripleType: String) {
        mViewModel.setPayment(payment)
        mViewModel.createOrder(vipId, showTripleType)
    }

    override fun dismissCallBack() {}

    // 弹出新的提示前关闭已显示的提示框
    private fun dismissDialog() {
        // Closes both alert dialogs, so a new alert never opens on top of an older one.
        if (alertDialog.isShowing) alertDialog.dismiss()
        if (alertIconDialog.isShowing) alertIconDialog.dismiss()
    }

    // 请求下载：文件id有效且未被风控拦截时，申请存储权限后进行会员下载或积分下载
    private fun requestDownload(isVipDown: Boolean, tag: String, accessid: String, captchaVerifyParam: String) {

        // Nothing happens if no detail is loaded, if its id is blank, or if RiskVerify.intercept
        // returns true for "download_file_fmp". The VIP path calls vipDownload with "3" and
        // ignores tag. The point path calls download with "2" and tag.
        val dataBean = activityViewModel?.fileDetail()?.value
        val id = dataBean?.id
        if (!id.isNullOrBlank() && !RiskVerify.intercept(mContext, binding.root, id, "download_file_fmp")) {
            PermissionHelper.request(mContext, object : PermissionCallback {
                override fun permissionsSuccess() {
                    if (isVipDown) {
                        activityViewModel?.vipDownload("3", accessid = accessid, captchaVerify = captchaVerifyParam)
                    } else {
                        activityViewModel?.download("2", tag, accessid, captchaVerifyParam)
                    }
                }

                override fun permissionsRefuse() {
                    TToast.show(resources.getString(R.string.toast_permission_never))
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Set when a QR payment returns code 1 and used once by onResume. The VIP-open bus event or an
     * immediate successful reload also clears it.
     */
    private var recordVipId = ""  //会员开通ID
    /**
     * True only while the TriplePayVipDialog opened from vip_list is showing.
     */
    private var isShowedTripleDialog = false

    /**
     * Set by a non-zero QR pay result and cleared by onResume after its reload.
     */
    private var isNeedRequestTripleDialog = false
    /**
     * Records which alert errorInfo last opened; in this fragment it is only written.
     */
    private var alertType = ""

    /**
     * In this fragment it is only read through isShowing, to keep alerts from opening over it.
     */
    private val openVipDialog: OpenVipDialog by lazy(LazyThreadSafetyMode.NONE) {
        OpenVipDialog(mContext)
    }
}
