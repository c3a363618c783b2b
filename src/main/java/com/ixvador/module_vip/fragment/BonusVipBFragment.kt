/*
 * Runs the VIP purchase panel: it shows the package list, the payment methods, coupon,
 * upgrade-difference and instalment hints, a repeating offer countdown and the agreement links,
 * and it starts payment through VipViewModel. Package data comes in through setVipInfoUi or the
 * getVipData observer. It is stored in fileDetailBean and the package adapter, and refreshPayUi
 * then rebuilds every price, label and payment field from the selected package. A pay click goes
 * to clickTvPay, which either creates an Alipay/WeChat order or opens CardPayDialog. The card path
 * continues through the client-secret observer, Stripe's PaymentLauncher and onPaymentResult.
 * Every route ends in checkPayResult and the openVipResult observer. init must run before any card
 * payment, because stripe and paymentLauncher are lateinit and created there.
 */
package com.ixvador.module_vip.fragment

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake as FastClickUtils
import com.blankj.utilcode.util.LogUtils
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.BenefitsBonusVipFragmentBBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_benefits.fragment.BenefitsNewBFragment
import com.ixvador.module_benefits.fragment.BenefitsNewFragment
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.bean.VipCouponState
import com.ixvador.module_fmp.dialog.CardPayDialog
import com.ixvador.module_fmp.dialog.VipCouponSelectDialog
import com.ixvador.module_vip.adapter.PaymentBAdapter
import com.ixvador.module_vip.adapter.VipSetMealBAdapter
import com.ixvador.module_vip.bean.OpenVipBean
import com.ixvador.module_vip.bean.PaymentBean
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.module_vip.bean.VipPrivilegeCompareBean
import com.ixvador.module_vip.bean.toExclusivePrivilegeUi
import com.ixvador.module_vip.dialog.VipLightPayExplainDialog
import com.ixvador.module_vip.dialog.VipLoadingDialog
import com.ixvador.module_vip.dialog.VipOpenSuccessDialog
import com.ixvador.module_vip.dialog.VipPayDetailBDialog
import com.ixvador.module_vip.dialog.VipUpdateExplainDialog
import com.ixvador.module_vip.utils.VipPayUi
import com.ixvador.module_vip.utils.VipPriceFormat
import com.ixvador.module_vip.utils.VipSpanUtils
import com.ixvador.module_vip.utils.canUseCoupon
import com.ixvador.module_vip.utils.defaultPaymentPosition
import com.ixvador.module_vip.utils.saveVipPageModel
import com.ixvador.module_vip.viewmodel.VipViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.PriceUtils
import com.ixvador.utils.ext.toAliPay
import com.ixvador.utils.log.CrashReportManager
import com.ixvador.utils.pay.StripeErrorUtils
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import app.ext.gone
import app.ext.isEmptyOrNull
import app.ext.visible
import com.ixvador.module_vip.VipFragment as VipHostFragment
import app.log.LogUtil2 as AppLog
import app.payment.StripeConfig
import popup.TipPopup
class BonusVipBFragment : BaseFragment<BenefitsBonusVipFragmentBBinding, VipViewModel>(), VipPayUi {

    companion object {
        private const val TAG = "BonusVipBFragment"
    }

    /**
     * The package selected at the last refreshPayUi, cached so that clickTvPay and the privilege
     * title can read it without going back to the adapter; it stays null until the first refresh
     * with a selection.
     */
    private var setMealData: VipBean.VipSetMealBean? = null
    /**
     * Lazy with LazyThreadSafetyMode.NONE, so it and the other lazy dialogs and adapters must only
     * be touched from the main thread; this dialog is shown from ll_diff only after setUpVipInfo
     * has handed it upgrade info.
     */
    private val vipUpdateExplainDialog by lazy(LazyThreadSafetyMode.NONE) { VipUpdateExplainDialog(mContext) }

    private val vipCouponSelectDialog by lazy(LazyThreadSafetyMode.NONE) { VipCouponSelectDialog(mContext) }
    private val vipLoadingDialog by lazy(LazyThreadSafetyMode.NONE) { VipLoadingDialog(mContext) }

    /**
     * 底部「已省」与分期明细点击弹出的支付详情弹窗
     */
    private val vipPayDetailDialog by lazy(LazyThreadSafetyMode.NONE) { VipPayDetailBDialog(mContext) }

    /**
     * Last received VIP info. setVipInfoUi replaces it whole, and the getVipData observer merges
     * new fields into it; setUpVipInfo, the coupon dialog, the payment-list discount flag and the
     * countdown length all read from it.
     */
    private var fileDetailBean: FileDetailBean.VipInfoBean? = null

    /**
     * 分期说明弹窗
     */
    private val vipLightPayExplainDialog by lazy(LazyThreadSafetyMode.NONE) { VipLightPayExplainDialog(mContext) }

    /**
     * 限时优惠倒计时：从 [FileDetailBean.VipInfoBean.preferential_show_seconds] 秒开始，
     * 每秒递减，归零后重新从头开始计时。
     */
    private var preferCountdownRemainSeconds: Long = 0L
    /**
     * Length of one countdown cycle; ensurePreferCountdownStarted overwrites it, and the 600 only
     * applies until then.
     */
    private var preferCountdownTotalSeconds: Long = 600L
    /**
     * Guards against posting the runnable twice; stopPreferCountdown clears it, so a recreated
     * view starts a fresh countdown.
     */
    private var preferCountdownStarted = false
    /**
     * Self-reposting tick: it renders the current value first and then decrements, so with a total
     * of 600 it shows 00:10:00 down to 00:00:00 and then jumps back to 00:10:00, 601 ticks per
     * cycle.
     */
    private val preferCountdownRunnable = object : Runnable {
        override fun run() {
            // Stops the loop once the fragment is detached or its view is gone, because it then
            // neither renders nor reposts.
            if (!isAdded || view == null) return
            bindPreferCountdownText(preferCountdownRemainSeconds)
            preferCountdownRemainSeconds -= 1L
            if (preferCountdownRemainSeconds < 0) {
                preferCountdownRemainSeconds = preferCountdownTotalSeconds
            }
            mHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Entry point for host screens passing VIP info. A null value or an empty pay_list hides the
     * whole panel and leaves the earlier fileDetailBean unchanged.
     */
    override fun setVipInfoUi(vipInfo: FileDetailBean.VipInfoBean?) {
        if (vipInfo == null || vipInfo.pay_list.isNullOrEmpty()) {
            binding.vipItem.gone()
            return
        }
        // Runs before the isAdded check, so the page model is saved even when the fragment is not
        // attached.
        saveVipPageModel(vipInfo.vip_page_model)
        if (!isAdded) return
        binding.vipItem.visible()
        // Must be assigned before ensurePreferCountdownStarted, which reads
        // preferential_show_seconds from this field to size the countdown.
        fileDetailBean = vipInfo
        ensurePreferCountdownStarted()
        // setMealData still holds the previous selection at this point; the following refreshPayUi
        // fixes the privilege title through updateExclusivePrivilegeTitle.
        bindExclusivePrivilege(vipInfo.privilege_compare, vipInfo.privilege_compare_title)

        setMealAdapter.setNewData(vipInfo.pay_list)
        // A full refresh (isRefreshPayment true), so the payment list is rebuilt and its selection
        // reset to defaultPaymentPosition.
        refreshPayUi()
    }

    private val setMealAdapter by lazy(LazyThreadSafetyMode.NONE) { VipSetMealBAdapter() }

    //支付方式
    private val paymentAdapter by lazy(LazyThreadSafetyMode.NONE) { PaymentBAdapter() }
    /**
     * Backing list reused by setPaymentList; it is cleared and refilled each time, so it only ever
     * holds the current package's channels.
     */
    private val paymentList = mutableListOf<PaymentBean>()

    private lateinit var stripe: Stripe
    private lateinit var paymentLauncher: PaymentLauncher
    private var cardPayDialog: CardPayDialog? = null

    /**
     * 是否是默认套餐
     */
    private var isDefaultSetMealPackage = true

    /**
     * 优惠券使用状态
     */
    private var currencyState: VipCouponState = VipCouponState.EMPTY

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): BenefitsBonusVipFragmentBBinding {
        return BenefitsBonusVipFragmentBBinding.inflate(inflater, container, false)
    }

    override fun createObserver() {
        // The loading dialog simply mirrors the view model's loading flag; the pay-success, Stripe
        // and WeChat paths set this flag.
        mViewModel.getShowLoadingDialog().observe(viewLifecycleOwner) {
            if (it) {
                vipLoadingDialog.show()
            } else {
                vipLoadingDialog.dismiss()
            }
        }
        // After an Alipay success signal, it shows loading, locks the pay button and polls the
        // result. It then resets the bus value to false so that a new observer receiving the
        // stored LiveData value does not poll again.
        LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.getShowLoadingDialog().value = true
                mViewModel.showLoadingBtn.value = true
                mViewModel.checkPayResult("alipay")
                LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).value = false
            }
        }
        //支付结束时取消按钮loading
        LiveDataBus.getInstance()
            .with("bus_pay_finish", Boolean::class.java).observe(viewLifecycleOwner) {
                // Only a true value clears the button loading; false is ignored.
                if (it) mViewModel.showLoadingBtn.value = false
            }
        val viewModel = mViewModel
        // Refreshed package data (for example after changeCoupon) is merged: each field of the new
        // bean wins when non-null, or else the earlier fileDetailBean value is kept. Responses
        // with a null or empty pay_list are ignored.
        viewModel.getVipData().observe(viewLifecycleOwner) { vipBean ->
            val payList = vipBean?.pay_list
            if (payList != null && payList.isNotEmpty()) {
                val vipInfo = fileDetailBean?.copy(
                    pay_list = payList.toMutableList(),
                    coupons = vipBean.coupons ?: fileDetailBean?.coupons,
                    is_alipay_discount = vipBean.is_alipay_discount ?: fileDetailBean?.is_alipay_discount,
                    privilege_compare = vipBean.privilege_compare ?: fileDetailBean?.privilege_compare,
                    privilege_compare_title = vipBean.privilege_compare_title ?: fileDetailBean?.privilege_compare_title,
                    preferential_show_seconds = vipBean.preferential_show_seconds ?: fileDetailBean?.preferential_show_seconds
                ) ?: FileDetailBean.VipInfoBean(
                    pay_list = payList.toMutableList(),
                    coupons = vipBean.coupons,
                    is_alipay_discount = vipBean.is_alipay_discount,
                    privilege_compare = vipBean.privilege_compare,
                    privilege_compare_title = vipBean.privilege_compare_title,
                    preferential_show_seconds = vipBean.preferential_show_seconds
                )
                fileDetailBean = vipInfo
                setMealAdapter.setNewData(payList)
                // Passes false so the payment list and the user's chosen payment method survive
                // the data refresh.
                refreshPayUi(false)
            }
        }
        viewModel.getRefreshResult().observe(viewLifecycleOwner) { }
        viewModel.getAliPayOrder().observe(viewLifecycleOwner) { orderInfo ->
            if (orderInfo != null) {
                // toAliPay's callback triggers the server-side result check for the alipay
                // channel.
                toAliPay(activity, orderInfo) {
                    viewModel.checkPayResult("alipay")
                }
            }
        }
        viewModel.getClientSecret().observe(viewLifecycleOwner) { clientSecret ->
            if (clientSecret != null) {
                // An empty secret means the card order failed, so the card dialog only stops its
                // spinner; a non-empty one goes on to Stripe confirmation using the params saved
                // in onPayConfirm.
                if (clientSecret.isEmptyOrNull()) {
                    cardPayDialog?.setLoading(false)
                } else {
                    confirmStripePayment(mViewModel.getPaymentParams(), clientSecret)
                }
            }
        }
        // Final success path for all channels: it closes a showing card dialog, calls UserManager
        // getUserinfo, and shows the success dialog only when resumed, or else a plain toast.
        viewModel.openVipResult.observe(viewLifecycleOwner) { bean ->
            if (bean != null) {
                if (cardPayDialog != null && cardPayDialog?.isShowing() == true) {
                    cardPayDialog?.setLoading(false)
                    cardPayDialog?.dismiss()
                }
                UserManager.getInstance().getUserinfo()
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    showOpenSuccess(bean)
                } else {
                    TToast.show("已成功开通会员服务")
                }
            }
        }
        // The same dimmed and non-clickable look is used by refreshPayUi for packages in renewal;
        // this observer sets the loading variant.
        viewModel.showLoadingBtn.observe(viewLifecycleOwner) {
            if (it) {
                binding.ivPayBg.alpha = 0.3f
                binding.ivPayBg.isClickable = false
                binding.tvPay.isClickable = false
                binding.ivPayLoading.visible()
            } else {
                binding.ivPayBg.alpha = 1.0f
                binding.ivPayBg.isClickable = true
                binding.tvPay.isClickable = true
                binding.ivPayLoading.gone()
            }
        }
        // Any non-null emission reopens the card dialog with the pay id, type and channel already
        // stored in the view model.
        viewModel.getShowCardDialog().observe(viewLifecycleOwner) {
            if (it != null) {
                showCardDialog(
                    mViewModel.getPayId(),
                    mViewModel.getPaymentType(),
                    mViewModel.getPayChannel()
                )
            }
        }
        // WeChat results arrive as 0, -1 or -2. Each branch acts only while the view model holds
        // an order number, so results not tied to an order from this fragment are ignored.
        LiveDataBus.getInstance().with("bus_wx_pay_result", Int::class.java, false).observe(viewLifecycleOwner) { value ->
            when (value) {
                0 -> {
                    if (!mViewModel.getOrderNo().isEmptyOrNull()) {
                        mViewModel.checkPayResult("wxpay")
                    }
                }

                -1 -> {
                    if (!mViewModel.getOrderNo().isEmptyOrNull()) {
                        // Clearing the order number on failure or cancel means a repeated -1 or -2
                        // event shows no second toast.
                        mViewModel.setOrderNo("")
                        // The toast is posted 500 ms later on mHandler, so onDestroyView's
                        // removeCallbacksAndMessages drops it if the view goes away first.
                        mHandler.postDelayed({ TToast.show("[30057] 支付服务加载失败，请稍后重新尝试支付") }, 500)
                    }
                }

                -2 -> {
                    if (!mViewModel.getOrderNo().isEmptyOrNull()) {
                        mViewModel.setOrderNo("")
                        mHandler.postDelayed({ TToast.show("取消了支付") }, 500)
                    }
                }
            }
        }
    }

    override fun onNetworkStateChanged() {}

    override fun addOnclickListener() {
        binding.tvPay.setOnClickListener(this)
        binding.ivPayBg.setOnClickListener(this)
        binding.llDiff.setOnClickListener(this)
        bindLightPayClick()
        binding.llCoupon.setOnClickListener(this)
        binding.llBottomDiscount.setOnClickListener(this)
        binding.llBottomLightPayDetail.setOnClickListener(this)
        binding.ivPackageMsgHint.setOnClickListener(this)
        // Package selection: tapping the selected item is a no-op. Otherwise the selection moves,
        // coupon eligibility is recomputed with canUseCoupon, and a full refreshPayUi rebuilds the
        // payment list for the new package.
        setMealAdapter.setOnItemClickListener { _, _, position ->
            if (position == setMealAdapter.selectPosition) {
                return@setOnItemClickListener
            }

            setMealAdapter.selectPosition = position
            setMealAdapter.notifyDataSetChanged()

            setMealAdapter.getItem(setMealAdapter.selectPosition)?.let {
                it.isUserCoupon = canUseCoupon(it)
            }
            refreshPayUi()
            isDefaultSetMealPackage = false

            val eventString =
                setMealData?.pay_id?.let {
                    when (it) {
                        "1034" -> {
                            if (parentFragment is VipHostFragment) {
                                "C/1-4-9-720"
                            } else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) {
                                "C/1-4-9-658"
                            } else {
                                ""
                            }
                        }

                        "1053" -> {
                            if (parentFragment is VipHostFragment) {
                                "C/1-4-9-911"
                            } else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) {
                                "C/1-4-9-909"
                            } else {
                                ""
                            }
                        }

                        "1054" -> {
                            if (parentFragment is VipHostFragment) {
                                "C/1-4-9-910"
                            } else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) {
                                "C/1-4-9-908"
                            } else {
                                ""
                            }
                        }

                        "1037" -> {
                            if (parentFragment is VipHostFragment) {
                                "C/1-4-9-722"
                            } else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) {
                                "C/1-4-9-660"
                            } else {
                                ""
                            }

                        }

                        "1039" -> {
                            if (parentFragment is VipHostFragment) {
                                "C/1-4-9-718"
                            } else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) {
                                "C/1-4-9-656"
                            } else {
                                ""
                            }

                        }

                        "1041" -> {
                            if (parentFragment is VipHostFragment) {
                                "C/1-4-9-719"
                            } else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) {
                                "C/1-4-9-657"
                            } else {
                                ""
                            }

                        }

                        "1038" -> {
                            if (parentFragment is VipHostFragment) {
                                "C/1-4-9-721"
                            } else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) {
                                "C/1-4-9-659"
                            } else {
                                ""
                            }

                        }

                        else -> ""
                    }
                } ?: ""
            eventString.isBlank()
        }

        // Payment selection: it stores the new position and disables the coupon on the selected
        // package while the entry titled 花呗免息分期 is chosen. It then refreshes with false, because
        // rebuilding the list would reset sPosition to the default.
        paymentAdapter.setOnItemClickListener { _, _, position ->
            //默认情况下切换了支付方式，则不再是默认套餐
            if (isDefaultSetMealPackage && position != paymentAdapter.sPosition) {
                isDefaultSetMealPackage = false
            }
            paymentAdapter.sPosition = position
            paymentAdapter.notifyDataSetChanged()
            val setmeal = setMealAdapter.getItem(setMealAdapter.selectPosition)

            setmeal?.apply {
                val pay = paymentAdapter.getItem(paymentAdapter.sPosition)
                this.isUserCoupon = !("花呗免息分期" == pay?.title)
            }
            refreshPayUi(false)
            setMealAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The instalment row and its arrow open the same explain dialog.
     */
    private fun bindLightPayClick() {
        val listener = View.OnClickListener { showLightPayExplainDialog() }
        binding.llLightPay.setOnClickListener(listener)
        binding.ivLightPayArrow.setOnClickListener(listener)
        // 按下时禁止父布局拦截触摸事件
        binding.llLightPay.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                var parent = v.parent
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    parent = parent.parent
                }
            }
            false
        }
    }

    override fun lazyLoadData() {}

    /**
     * Stripe objects are built here, before any pay click; confirmStripePayment uses
     * paymentLauncher, which would throw if accessed before init.
     */
    override fun init() {
        setEndColor(R.color.white)
        //创建 Stripe 实例
        stripe = Stripe(
            MyApplication.getInstance(),
            StripeConfig.getPublishableKey()
        )
        //创建支付启动器
        paymentLauncher =
            PaymentLauncher.create(this, StripeConfig.getPublishableKey(), null, ::onPaymentResult)
        // Packages scroll horizontally and payment methods vertically.
        binding.recyclerViewVip.layoutManager = LinearLayoutManager(
            mContext, LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerViewVip.adapter = setMealAdapter

        binding.recyclerViewPayment.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerViewPayment.adapter = paymentAdapter

        // 特权视图默认隐藏，由 bindExclusivePrivilege 按数据显示
        binding.vipExclusivePrivilege.gone()
    }

    /**
     * Handles Stripe's confirmation outcome. On success it only starts polling when an order
     * number exists, and it always clears the card-paying flag. Cancel and failure both unlock the
     * button and loading dialog; failure also shows the parsed Stripe error and reports business
     * error code 30060.
     */
    private fun onPaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> {
                if (!mViewModel.getOrderNo().isEmptyOrNull()) {
                    mViewModel.getShowLoadingDialog().value = true
                    mViewModel.checkPayResult("cardpay")
                }
                mViewModel.setCardPaying(false)
            }

            is PaymentResult.Canceled -> {
                cardPayDialog?.setLoading(false)
                mViewModel.showLoadingBtn.value = false
                mViewModel.getShowLoadingDialog().value = false
                TToast.show("支付已取消")
            }

            is PaymentResult.Failed -> {
                cardPayDialog?.setLoading(false)
                val throwable = result.throwable
                mViewModel.showLoadingBtn.value = false
                mViewModel.getShowLoadingDialog().value = false
                TToast.show(StripeErrorUtils.parsePaymentError(result))
                CrashReportManager.reportBusinessError(
                    "30060",
                    "银行卡 支付失败 code ${throwable.message ?: ""} "
                )
            }
        }
    }

    override fun onClick(v: View) {
        // Repeated taps on the same view id within the AntiShake window are dropped before any
        // branch runs.
        if (FastClickUtils.isFastClick(
                v.id
            )
        ) {
            return
        }
        when (v.id) {
            // 套餐名称后的自动续费问号图标，点击后弹出 auto_renew_desc 提示
            R.id.iv_package_msg_hint -> {
                val setMeal = setMealAdapter.getItem(setMealAdapter.selectPosition)
                val msg = setMeal?.auto_renew_desc
                // No popup is shown when the selected package has no auto_renew_desc.
                if (msg.isNullOrEmpty()) return
                TipPopup(mContext, msg).show(v)
            }

            R.id.iv_pay_bg, R.id.tv_pay -> {
                clickTvPay()
            }

            R.id.ll_diff -> {
                // Without upgrade info from setUpVipInfo there is nothing to explain, so the tap
                // is ignored.
                if (vipUpdateExplainDialog.getUpgradeInfo() == null) {
                    return
                }
                vipUpdateExplainDialog.show()
            }

            R.id.ll_coupon -> {
                // The coupon dialog gets the current coupon state, whether the selected payment is
                // Huabei, the page's coupon list and the selected package. Choosing no coupon
                // turns the coupon off locally. Choosing one also asks the view model to reload
                // the packages, and that result comes back through the getVipData observer.
                vipCouponSelectDialog.setCouponState(currencyState)
                    .setHuabei(paymentAdapter.getItem(paymentAdapter.sPosition)?.isHuabei == true)
                    .setCoupons(fileDetailBean?.coupons)
                    .setSetMeal(setMealAdapter.getItem(setMealAdapter.selectPosition))
                    .setOnSelectListener { coupon, vipSetMeal ->
                        if (coupon == null) {
                            vipSetMeal?.isUserCoupon = false
                            vipSetMeal?.coupon = null
                            setMealAdapter.notifyDataSetChanged()
                        } else {
                            vipSetMeal?.isUserCoupon = true
                            vipSetMeal?.coupon = coupon
                            // 更换优惠券后重新请求套餐数据
                            mViewModel.changeCoupon(
                                coupon.coupon_id,
                                fileDetailBean?.pay_list?.toMutableList()
                                    ?: setMealAdapter.data.toMutableList(),
                                setMealAdapter.selectPosition
                            )
                        }

                        refreshPayUi(false)
                    }.builder().show()
            }

            // Both the discount line and the instalment detail open the same detail dialog for the
            // selected package.
            R.id.ll_bottom_discount, R.id.ll_bottom_light_pay_detail -> {
                setMealAdapter.getItem(setMealAdapter.selectPosition)?.let { setmeal ->
                    if (isAdded) {
                        vipPayDetailDialog.builder(setmeal).show()
                    }
                }
            }
        }
    }

    /**
     * Pay button logic; showAgreementDialog also calls it again after the user agrees. It returns
     * early while a loading pay is in progress, when the package carries invalid_pay_toast, or
     * when a cycle package (is_cycle "1") has no agreement yet.
     */
    fun clickTvPay() {
        if (mViewModel.showLoadingBtn.value == true && mViewModel.isShowPayLoading()) return
        setMealData?.apply {
            if (!invalid_pay_toast.isNullOrEmpty()) {
                TToast.show(invalid_pay_toast)
                return
            }
            if ("1" == is_cycle && !mViewModel.isProtocolAgreed()) {
                showAgreementDialog()
                return
            }
        }

        // The type and channel are taken from the current payment selection right before ordering,
        // so a late change of method is respected.
        mViewModel.setPaymentType(paymentAdapter.getItem(paymentAdapter.sPosition)?.type.orEmpty())
        mViewModel.setPayChannel(paymentAdapter.getItem(paymentAdapter.sPosition)?.pay_channel.orEmpty())

        // Card payments need the country list for the dialog: it is requested when missing or
        // empty, and otherwise the dialog opens at once.
        if (mViewModel.isCardPay()) {
            mViewModel.setPayId(setMealData?.pay_id.orEmpty())
            val state = mViewModel.getCountryList().value
            val regionEmpty = state?.country_list?.isNullOrEmpty() ?: true
            if (regionEmpty) {
                mViewModel.requestCountryList()
            } else {
                val regionCount = mViewModel.getCountryList().value?.country_list?.size ?: 0
                if (regionCount == 0) {
                    mViewModel.requestCountryList()
                } else {
                    showCardDialog(
                        mViewModel.getPayId(),
                        mViewModel.getPaymentType(),
                        mViewModel.getPayChannel()
                    )
                }
            }
        } else {
            // Non-card channels create the order directly; the button spinner is only shown when
            // the view model allows pay loading.
            if (mViewModel.isShowPayLoading()) {
                mViewModel.showLoadingBtn.value = true
            }
            mViewModel.createOrder(setMealData?.pay_id.orEmpty())
        }
        if (isDefaultSetMealPackage) {
            isDefaultSetMealPackage = false
        }
    }


    /**
     * Shows the success dialog only when the fragment is RESUMED and bean.pay_toast is non-null.
     * When STARTED only, or with no activity, it shows a toast instead; a resumed fragment with a
     * null pay_toast shows nothing.
     */
    fun showOpenSuccess(bean: OpenVipBean) {
        if (activity == null || !(lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED)) {
            TToast.show("已成功开通会员服务")
        } else {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (bean.pay_toast != null) {
                    VipOpenSuccessDialog(mContext, bean.pay_toast).builder().show()
                }
            } else {
                TToast.show("已成功开通会员服务")
            }
        }
    }

    /**
     * Builds a new CardPayDialog on every call with the current country list, price, currency
     * symbol and description. The previous dialog instance is only replaced in the field.
     */
    fun showCardDialog(
        payId: String?,
        paymentType: String?,
        payChannel: String?
    ) {
        cardPayDialog = CardPayDialog(safeContext ?: MyApplication.getInstance(),
            mViewModel.getCountryList().value,
            object : CardPayDialog.ICreateCallback {
                override fun onPayConfirm(
                    params: PaymentMethodCreateParams,
                    address: String,
                    cardNumber: String,
                    email: String,
                    zip: String,
                    paymentType: String,
                    payChannel: String
                ) {
                    // Params are stored in the view model before the order is created, because the
                    // client-secret observer reads them back to confirm with Stripe.
                    cardPayDialog?.setLoading(true)
                    mViewModel.setPaymentParams(params)
                    mViewModel.createCardPayOrder(
                        payId ?: "",
                        address,
                        cardNumber,
                        email,
                        zip,
                        paymentType,
                        payChannel
                    )
                }
            },
            mViewModel.getPayPrice(),
            mViewModel.getCurrencySymbol(),
            mViewModel.getPayDesc(),
            paymentType ?: "",
            payChannel ?: "").builder()
        cardPayDialog?.show()
    }

    private fun confirmStripePayment(
        params: PaymentMethodCreateParams,
        clientSecret: String
    ) {
        // Confirms the payment intent by creating the payment method from the card params together
        // with the server's client secret; the outcome arrives in onPaymentResult.
        paymentLauncher.confirm(
            ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                params,
                clientSecret
            )
        )
    }

    /**
     * Runs on every refreshPayUi, so it resets protocol agreement to false: after any package or
     * payment change, a cycle package needs agreement again before paying.
     */
    private fun setProtocol(isCycle: Boolean) {
        binding.ivProtocol.gone()
        binding.clPayBottom.touchDelegate = null
        mViewModel.setProtocolAgreed(false)
        val content = buildVipBProtocolText(isCycle)
        val spannableString = SpannableString(content)
        val linkColor = ContextCompat.getColor(mContext, R.color.vip_b_protocol_text)
        applyBProtocolClickableSpans(spannableString, content, linkColor)
        binding.tvProtocol.text = spannableString
        // LinkMovementMethod is what makes the ClickableSpans respond to taps inside the TextView.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 显示协议确认弹窗，同意后继续支付
     */
    private fun showAgreementDialog() {
        // The dialog text repeats both agreement names separated by " | " and reuses the same span
        // helper, with the theme black link colour.
        val memberAgreement = getString(R.string.fm_vip_b_member_agreement)
        val renewalAgreement = getString(R.string.fm_vip_b_renewal_agreement)
        val content = "$memberAgreement | $renewalAgreement"
        val spannableString = SpannableString(content)
        val linkColor = ContextCompat.getColor(mContext, R.color.theme_black)
        applyBProtocolClickableSpans(spannableString, content, linkColor)
        getAlertDialog().setGone()
            .setTitle("请阅读并同意以下协议")
            .setCharSequence(spannableString, null) { }
            .setRightButton("取消", null)
            .setLeftButton("同意并继续", R.color.theme_orange) {
                mViewModel.setProtocolAgreed(true)
                clickTvPay()
            }
            .show()
    }

    /**
     * Central recompute from the selected package: info rows, instalment, label, protocol, price
     * texts, pay button text and tag, payment type and channel, button state and coupon. Pass
     * false to keep the current payment list and selection.
     */
    private fun refreshPayUi(isRefreshPayment: Boolean = true) {
        setMealData = setMealAdapter.getSelectData()
        setMealData?.let { vipSetMealBean ->
            setUpVipInfo(vipSetMealBean)
            setLightPay(vipSetMealBean)
            binding.tvPackageMsg.text =
                if (vipSetMealBean.isUserCoupon && vipSetMealBean.coupon != null) {
                    vipSetMealBean.coupon!!.extra_label
                } else {
                    vipSetMealBean.extra_label
                }.orEmpty().trim()
            val hasAutoRenewDesc = !vipSetMealBean.auto_renew_desc.isNullOrEmpty()
            // 订阅套餐且有 auto_renew_desc 时显示问号图标
            if (vipSetMealBean.isSubscriptionMeal && hasAutoRenewDesc) {
                binding.ivPackageMsgHint.visible()
            } else {
                binding.ivPackageMsgHint.gone()
            }
            setProtocol(vipSetMealBean.isSubscriptionMeal)
            updateExclusivePrivilegeTitle(vipSetMealBean)

            // 使用优惠券时以优惠后的价格为准
            var price = if (vipSetMealBean.isUserCoupon && vipSetMealBean.coupon != null)
                PriceUtils.getPrice(vipSetMealBean.new_real_price, vipSetMealBean.coupon!!.remit)
            else
                vipSetMealBean.new_real_price
            binding.tvPay.text = getString(R.string.fm_vip_Confirm_agreement_and_pay)
            // The bottom price gets the coupon-adjusted price before it may be replaced, so only
            // the button text switches to the instalment down payment.
            bindBottomPrice(vipSetMealBean, price)
            if (vipSetMealBean.isLightPayEnabled) {
                price = VipPriceFormat.format(vipSetMealBean.light_pay_down_payment)
            }
            if (vipSetMealBean.isSubscriptionMeal) {
                mViewModel.setSubscription(true)
                mViewModel.setPayButtonText("确认订阅￥$price")
            } else {
                mViewModel.setSubscription(false)
                mViewModel.setPayButtonText("确认支付￥$price")
            }
            // The tag is tag4 when it is non-empty; otherwise it is sub_price unless that is empty
            // or "0"; otherwise it is empty.
            mViewModel.setPayTagText(vipSetMealBean.tag4?.takeIf { it.isNotEmpty() } ?: vipSetMealBean.sub_price?.takeIf {
                it.isNotEmpty() && it != "0"
            }.orEmpty())
            if (isRefreshPayment) {
                setPaymentList(vipSetMealBean)
            }
            // Read after setPaymentList so the type and channel match any reset default position.
            val pos = paymentAdapter.sPosition
            val paymentItem = paymentAdapter.getItem(pos)
            mViewModel.setPaymentType(paymentItem?.type.orEmpty())
            mViewModel.setPayChannel(paymentItem?.pay_channel.orEmpty())
            LogUtils.e("paymentType ${mViewModel.getPaymentType()} payChannel ${mViewModel.getPayChannel()}")
            //续费中的套餐置灰支付按钮
            if ("1" == vipSetMealBean.is_in_renewal || "1" == vipSetMealBean.is_ios_in_renewal) {
                binding.ivPayBg.alpha = 0.3f
                binding.ivPayBg.isClickable = false
                binding.tvPay.isClickable = false
                binding.ivPayLoading.gone()
            } else {
                if (mViewModel.showLoadingBtn.value == true && mViewModel.showLoadingBtn.value == true && mViewModel.isShowPayLoading()) {
                    binding.ivPayBg.alpha = 0.3f
                    binding.ivPayBg.isClickable = false
                    binding.tvPay.isClickable = false
                    binding.ivPayLoading.visible()
                } else {
                    binding.ivPayBg.alpha = 1.0f
                    binding.ivPayBg.isClickable = true
                    binding.tvPay.isClickable = true
                    binding.ivPayLoading.gone()
                }
            }
            // Runs last, so the coupon row and the shared info-container visibility reflect the
            // final state of this refresh.
            setCoupon(vipSetMealBean.coupon)
        }
    }

    /**
     * Maps each server channel code to a PaymentBean; unknown codes are skipped and repeated codes
     * add repeated rows. Codes 1 and 9 both map to alipay with the first-order label, and codes 5,
     * 10, 15 and 16 all use type cycle.
     */
    private fun setPaymentList(bean: VipBean.VipSetMealBean) {
        paymentList.clear()
        bean.new_pay_channel?.forEach { channel ->
            when (channel) {
                "1" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "首单随机立减", "alipay", "1")
                )

                "2" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay03, "花呗免息分期", bean.new_huabei_label, "huabei", "2")
                )

                "3" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay01, getString(R.string.WeChat_Pay), "", "wxpay", "3")
                )

                "5" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "", "cycle", "5")
                )

                "9" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "首单随机立减", "alipay", "9")
                )

                "10" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "", "cycle", "10")
                )

                "11" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay04, "AlipayHK", "", "alipay", "11")
                )

                "12" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay01, getString(R.string.WeChat_Pay), "", "wxpay", "12")
                )

                "14" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay05, getString(R.string.Bank_Card_payment), "", "cardpay", "14")
                )

                "15" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay04, "AlipayHK", "", "cycle", "15")
                )

                "16" -> paymentList.add(
                    PaymentBean(R.drawable.icon_vip_alpay05, getString(R.string.Bank_Card_payment), "", "cycle", "16")
                )
            }
        }
        // With an empty list, sPosition is left as it was, so getItem at that position is what
        // later null checks have to handle.
        if (paymentList.isNotEmpty()) {
            paymentAdapter.sPosition = defaultPaymentPosition(paymentList)
        }
        // The discount flag falls back to "0" when no info is stored.
        paymentAdapter.refresh(paymentList, fileDetailBean?.is_alipay_discount ?: "0")
    }

    /**
     * 当切换VIP套餐时调用
     */
    private fun setUpVipInfo(bean: VipBean.VipSetMealBean?) {
        // The upgrade row is hidden first and only shown when the stored pay_list entry at the
        // selected index has up_vip_info and the package's up_vip_info_type prints as "1".
        binding.llDiff.gone()
        val payBean = fileDetailBean?.pay_list?.get(setMealAdapter.selectPosition)
        val vipInfo = payBean?.up_vip_info
        if (vipInfo != null && bean?.up_vip_info_type.toString() == "1") {
            binding.llDiff.visible()
            binding.tvDiffTitle.text =
                getString(R.string.fm_vip_b_Upgrade_Reduction_with_Difference)
            binding.tvReduceSymbol.text = "￥"
            binding.tvReduce.text = vipInfo.discounted ?: ""
            vipUpdateExplainDialog.setUpgradeInfo(vipInfo)
        }
        refreshPreferInfoVisibility()
    }

    /**
     * Shows the instalment row with the total, the down payment and a per-period remainder string
     * built from period fee and period count; the row is hidden when instalments are disabled.
     */
    private fun setLightPay(bean: VipBean.VipSetMealBean?) {
        if (bean != null && bean.isLightPayEnabled) {
            binding.llLightPay.visible()
            binding.tvLightPayTotalFee.text = VipPriceFormat.format(bean.light_pay_total_fee)
            binding.tvLightPayDownPayment.text =
                VipPriceFormat.format(bean.light_pay_down_payment)
            binding.tvLightPayRemain.text = getString(
                R.string.fm_vip_b_light_pay_remain,
                VipPriceFormat.format(bean.light_pay_period_fee),
                bean.light_pay_period_num.orEmpty()
            )
        } else {
            binding.llLightPay.gone()
        }
        refreshPreferInfoVisibility()
    }

    private fun showLightPayExplainDialog() {
        val setmeal = setMealAdapter.getItem(setMealAdapter.selectPosition)
            ?: return
        // A missing rule or empty rule content is only logged and no dialog is shown.
        val rule = setmeal.light_pay_rule
        if (rule == null) {
            AppLog.d(TAG, "light_pay_rule empty, enabled=${setmeal.light_pay_enabled}, payId=${setmeal.pay_id}")
            return
        }
        if (rule.content.isNullOrEmpty()) {
            AppLog.d(TAG, "light_pay_rule content empty, payId=${setmeal.pay_id}")
            return
        }
        if (!isAdded) return
        vipLightPayExplainDialog.builder(rule).show()
    }

    /**
     * 设置优惠券显示：有优惠券、未选花呗分期且套餐使用优惠券时显示，否则隐藏并清空优惠券id
     */
    private fun setCoupon(coupon: VipBean.CouponsBean?) {
        // The coupon row is hidden when there is no coupon, when a Huabei method is selected, or
        // when the package has the coupon switched off; in these cases the coupon id sent with the
        // order is cleared.
        val setmeal = setMealAdapter.getItem(setMealAdapter.selectPosition)
        if (coupon == null ||
            paymentAdapter.getItem(paymentAdapter.sPosition)?.isHuabei == true ||
            setmeal?.isUserCoupon == false
        ) {
            //隐藏的情况下需要将优惠券id清空
            mViewModel.setCouponId("")
            binding.llCoupon.gone()
            refreshPreferInfoVisibility()
        } else {
            currencyState = VipCouponState.USE
            binding.llCoupon.visible()
            mViewModel.setCouponId(coupon.id.toString())

            binding.tvCouponTitle.text = getString(R.string.fm_vip_b_coupon_label)
            binding.tvReduced.text = getString(R.string.fm_vip_b_coupon_max_prefix)
            binding.tvCouponReduce.text = coupon.remit ?: ""
            binding.tvCouponReduceSuffix.gone()
            binding.tvCouponTitle.setTextColor(
                ContextCompat.getColor(mContext, R.color.theme_black)
            )
            // Renders the current countdown value right away so a newly shown coupon row does not
            // wait up to a second for its first tick.
            bindPreferCountdownText(preferCountdownRemainSeconds)
            refreshPreferInfoVisibility()
        }
    }

    /**
     * Cycle packages show both the member and the renewal agreement; others show only the member
     * agreement after the prefix.
     */
    private fun buildVipBProtocolText(
        isCycle: Boolean
    ): String {
        val base = getString(R.string.fm_vip_b_read_and_agree_prefix)
        val memberAgreement = getString(R.string.fm_vip_b_member_agreement)
        return if (isCycle) {
            "$base$memberAgreement | ${getString(R.string.fm_vip_b_renewal_agreement)}"
        } else {
            base + memberAgreement
        }
    }

    /**
     * Makes the first occurrence of each agreement name in content clickable; a name missing from
     * content (indexOf -1) simply gets no span. Clicks open a web page only while safeContext is
     * non-null, and the links are drawn in linkColor without underline.
     */
    private fun applyBProtocolClickableSpans(
        spannableString: SpannableString,
        content: String,
        linkColor: Int
    ) {
        val memberAgreement = getString(R.string.fm_vip_b_member_agreement)
        val memberStart = content.indexOf(memberAgreement)
        if (memberStart >= 0) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val context = safeContext ?: return
                        LoadWebActivity.start(
                            context,
                            "https://h5.app.example/agreement/?code=89",
                            "Acme会员服务协议"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = false
                    }
                },
                memberStart,
                memberStart + memberAgreement.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        val renewalAgreement = getString(R.string.fm_vip_b_renewal_agreement)
        val renewalStart = content.indexOf(renewalAgreement)
        if (renewalStart >= 0) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val context = safeContext ?: return
                        LoadWebActivity.start(
                            context,
                            "https://h5.app.example/agreement/?code=95",
                            "Acme自动续费服务协议"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = false
                    }
                },
                renewalStart,
                renewalStart + renewalAgreement.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    override fun onDestroyView() {
        // The countdown is stopped and all pending handler posts, including the delayed toasts,
        // are removed before the view is torn down.
        stopPreferCountdown()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The shared info container is shown when any of the coupon, upgrade or instalment rows is
     * visible. Dividers appear only between visible neighbours, and the package adapter is redrawn
     * only when its showPreferTip flag actually changes.
     */
    private fun refreshPreferInfoVisibility() {
        val couponVisible = binding.llCoupon.visibility == View.VISIBLE
        val diffVisible = binding.llDiff.visibility == View.VISIBLE
        val lightPayVisible = binding.llLightPay.visibility == View.VISIBLE
        val preferInfoVisible = couponVisible || diffVisible || lightPayVisible

        if (preferInfoVisible) {
            binding.flPreferInfo.visible()
        } else {
            binding.flPreferInfo.gone()
        }
        if (couponVisible && (diffVisible || lightPayVisible)) {
            binding.vPreferDivider.visible()
        } else {
            binding.vPreferDivider.gone()
        }
        if (diffVisible && lightPayVisible) {
            binding.vPreferDividerDiffLightPay.visible()
        } else {
            binding.vPreferDividerDiffLightPay.gone()
        }
        if (setMealAdapter.showPreferTip != preferInfoVisible) {
            setMealAdapter.showPreferTip = preferInfoVisible
            setMealAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Cycle length is preferential_show_seconds parsed as a Long; a missing, non-numeric, zero or
     * negative value falls back to 600. The first frame is drawn immediately and the runnable is
     * posted without delay.
     */
    private fun ensurePreferCountdownStarted() {
        if (preferCountdownStarted) return
        preferCountdownStarted = true
        val total = fileDetailBean?.preferential_show_seconds
            ?.toLongOrNull()
            ?.takeIf { it > 0 }
            ?: 600L
        preferCountdownTotalSeconds = total
        preferCountdownRemainSeconds = total
        bindPreferCountdownText(total)
        mHandler.post(preferCountdownRunnable)
    }

    private fun stopPreferCountdown() {
        mHandler.removeCallbacks(preferCountdownRunnable)
        preferCountdownStarted = false
    }

    /**
     * 以「时:分:秒」显示剩余倒计时，并突出显示时间部分
     */
    private fun bindPreferCountdownText(remainSeconds: Long) {
        // Negative values render as zero. The time is split as hours, minutes and seconds, so 3725
        // gives 01:02:05 and hours are not capped, so 90000 gives 25:00:00.
        if (!isAdded || view == null) return
        val safeSeconds = remainSeconds.coerceAtLeast(0L)
        val countdown = String.format(
            "%02d:%02d:%02d",
            safeSeconds / 3600,
            (safeSeconds % 3600) / 60,
            safeSeconds % 60
        )
        val fullText = getString(R.string.fm_vip_b_coupon_remain, countdown)
        // Only the time part inside the formatted sentence is highlighted.
        binding.tvCouponCountdown.text = VipSpanUtils.highlight(fullText, countdown)
    }

    private fun bindBottomDiscount(
        vipSetMealBean: VipBean.VipSetMealBean
    ) {
        // 「已省」为升级差额、首单优惠与优惠券抵扣金额之和
        if (vipSetMealBean.isLightPayEnabled) {
            binding.tvBottomDiscount.gone()
            binding.ivBottomDiscountArrow.gone()
            binding.llBottomDiscount.gone()
        } else {
            var discount = 0.0
            // The upgrade amount only counts when up_vip_info_type is "1", and the coupon only
            // counts when in use; values that cannot be parsed count as 0.
            if (vipSetMealBean.up_vip_info_type == "1") {
                discount += vipSetMealBean.up_vip_info?.discounted?.toDoubleOrNull() ?: 0.0
            }
            discount += vipSetMealBean.first_preferential?.amount?.toDoubleOrNull() ?: 0.0
            if (vipSetMealBean.isUserCoupon && vipSetMealBean.coupon != null) {
                discount += vipSetMealBean.coupon!!.remit?.toDoubleOrNull() ?: 0.0
            }
            if (discount > 0.0) {
                // Whole sums print without decimals. Otherwise two decimals are formatted and
                // trailing zeros trimmed, so 10 + 5.5 + 3 gives 18.5 and 18.0 gives 18; trimming
                // ',' as well covers locales that use a comma separator.
                val amountText = if (discount == discount.toLong().toDouble()) {
                    discount.toLong().toString()
                } else {
                    String.format("%.2f", discount).trimEnd('0').trimEnd('.', ',')
                }
                binding.tvBottomDiscount.visible()
                binding.ivBottomDiscountArrow.visible()
                binding.llBottomDiscount.visible()
                binding.tvBottomDiscount.text =
                    getString(R.string.fm_vip_b_already_discounted, amountText)
            } else {
                binding.tvBottomDiscount.gone()
                binding.ivBottomDiscountArrow.gone()
                binding.llBottomDiscount.gone()
            }
        }
    }

    private fun bindBottomPrice(
        vipSetMealBean: VipBean.VipSetMealBean,
        payPrice: String?
    ) {
        // Instalment packages show the down payment and remaining fee instead of the normal price;
        // in both cases the discount line is updated afterwards.
        if (vipSetMealBean.isLightPayEnabled) {
            binding.llBottomNormalPrice.gone()
            binding.llBottomLightPayPrice.visible()
            binding.tvBottomLightPayAmount.text =
                VipPriceFormat.format(vipSetMealBean.light_pay_down_payment)
            binding.tvBottomLightPayRemain.text = getString(
                R.string.fm_vip_b_light_pay_bottom_remain,
                VipPriceFormat.format(vipSetMealBean.light_pay_remain_fee)
            )
        } else {
            binding.llBottomLightPayPrice.gone()
            binding.llBottomNormalPrice.visible()
            binding.tvBottomPrice.text = payPrice.orEmpty()
        }
        bindBottomDiscount(vipSetMealBean)
    }

    /**
     * When toExclusivePrivilegeUi returns null, the privilege view is hidden; otherwise it is
     * bound and its title and a non-blank compare text are set.
     */
    private fun bindExclusivePrivilege(compare: VipPrivilegeCompareBean?, title: String?) {
        // privilege_compare 无法转换为展示数据时隐藏特权视图
        val ui = compare?.toExclusivePrivilegeUi()
        if (ui == null) {
            binding.vipExclusivePrivilege.gone()
            return
        }
        binding.vipExclusivePrivilege.visible()
        binding.vipExclusivePrivilege.bind(ui)
        binding.vipExclusivePrivilege.updateTitle(
            resolveExclusivePrivilegeTitle(title, setMealData, compare)
        )
        binding.vipExclusivePrivilege.updateCompareText(
            compare?.privilege_compare_text?.takeIf { !it.isBlank() }
        )
    }

    private fun updateExclusivePrivilegeTitle(bean: VipBean.VipSetMealBean?) {
        // Title updates are skipped while the privilege view is hidden, so only data that
        // bindExclusivePrivilege accepted gets a title.
        if (binding.vipExclusivePrivilege.visibility != View.VISIBLE) return
        binding.vipExclusivePrivilege.updateTitle(
            resolveExclusivePrivilegeTitle(
                fileDetailBean?.privilege_compare_title,
                bean,
                fileDetailBean?.privilege_compare
            )
        )
    }

    /**
     * Picks the first non-blank title in the order page title, the package's
     * privilege_title_label, then the compare data's title, and falls back to an empty string.
     */
    private fun resolveExclusivePrivilegeTitle(
        pageTitle: String?,
        meal: VipBean.VipSetMealBean?,
        compare: VipPrivilegeCompareBean?
    ) = pageTitle?.takeIf { !it.isBlank() }
        ?: meal?.privilege_title_label?.takeIf { !it.isBlank() }
        ?: compare?.title?.takeIf { !it.isBlank() }
        ?: ""
}
