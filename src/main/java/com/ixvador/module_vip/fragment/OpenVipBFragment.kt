/*
 * Drives a member-purchase page: it shows package cards, a payment-method list built from the
 * selected package's channel codes, coupon, upgrade and installment rows, a bottom price bar and
 * agreement links. Package data arrives through setVipInfoUi or the view model's vipInfoData, and
 * every package, payment or coupon change funnels into refreshPackageUi. That method reads both
 * adapters' selected positions and pushes button text, payment type and channel into VipViewModel.
 * A pay tap goes through clickTvPay, which either creates an order or, for card pay, opens
 * CardPayDialog once a country list exists. Results come back through the LiveData observers
 * registered in createObserver and end in openVipResultData, while a handler-driven countdown
 * repeats until onDestroyView stops it.
 */
package com.ixvador.module_vip.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.isFastClick
import com.blankj.utilcode.util.LogUtils
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.BenefitsOpenVipFragmentBBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_benefits.BenefitsFragment
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.bean.VipCouponState
import com.ixvador.module_fmp.dialog.CardPayDialog
import com.ixvador.module_fmp.dialog.VipCouponSelectDialog
import com.ixvador.module_fmp.fragment.download.IFileDownloadOpenVipHost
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
import com.ixvador.module_vip.utils.CountdownTextUtil
import com.ixvador.module_vip.utils.VipPayUi
import com.ixvador.module_vip.utils.VipPriceFormat
import com.ixvador.module_vip.utils.defaultPaymentIndex
import com.ixvador.module_vip.utils.defaultUseCoupon
import com.ixvador.module_vip.utils.saveVipPageModel
import com.ixvador.module_vip.viewmodel.RefreshViewModel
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
import app.ext.isEmptyText
import app.ext.visible
import app.log.printLog
import app.payment.StripeConfig
import popup.TipPopup
import app.log.reportClickEvent

/**
 * 开通会员 B 套页面：套餐、支付方式、优惠与协议。
 */
class OpenVipBFragment : BaseFragment<BenefitsOpenVipFragmentBBinding, VipViewModel>(), VipPayUi {

    /**
     * Its sPosition is the selected payment index; refreshPackageUi, setCoupon, clickTvPay and the
     * coupon dialog all read it. The lazy values here use LazyThreadSafetyMode.NONE, so they are
     * only touched from UI callbacks.
     */
    private val paymentAdapter by lazy(LazyThreadSafetyMode.NONE) { PaymentBAdapter() }
    /**
     * Its selectPosition is the selected package index, and getSelectData returns the matching
     * item for refreshPackageUi.
     */
    private val setMealAdapter by lazy(LazyThreadSafetyMode.NONE) { VipSetMealBAdapter() }
    /**
     * The upgrade dialog is only shown from ll_diff after setUpVipInfo has passed it upgrade info.
     */
    private val vipUpdateExplainDialog by lazy(LazyThreadSafetyMode.NONE) { VipUpdateExplainDialog(mContext) }
    private val vipCouponSelectDialog by lazy(LazyThreadSafetyMode.NONE) { VipCouponSelectDialog(mContext) }
    private val vipLoadingDialog by lazy(LazyThreadSafetyMode.NONE) { VipLoadingDialog(mContext) }
    private val vipPayDetailDialog by lazy(LazyThreadSafetyMode.NONE) { VipPayDetailBDialog(mContext) }
    private val vipLightPayExplainDialog by lazy(LazyThreadSafetyMode.NONE) { VipLightPayExplainDialog(mContext) }
    /**
     * Latest VIP info for the page. setVipInfoUi assigns it and the vipInfoData observer merges
     * into it. It supplies coupons, the pay_list used for upgrade lookup, privilege titles,
     * countdown seconds and the alipay discount flag.
     */
    private var fileDetail: FileDetailBean.VipInfoBean? = null
    /**
     * Cleared and refilled by setPaymentList; the same list instance is passed to
     * paymentAdapter.refresh.
     */
    private val paymentList = mutableListOf<PaymentBean>()
    /**
     * Starts true and becomes false the first time the user picks another package, picks a
     * different payment entry or taps pay. Within this class it is only written and checked before
     * clearing.
     */
    private var isDefaultSetMealPackage = true
    /**
     * Handed to the coupon select dialog. setCoupon sets it to USE when a coupon row shows, and
     * nothing here sets it back.
     */
    private var currencyState = VipCouponState.EMPTY

    /** 当前选中套餐 */
    private var selectedSetMeal: VipBean.VipSetMealBean? = null

    /** 优惠倒计时 */
    private var preferCountdownTotalSeconds: Long = 600L
    /**
     * Seconds left in the current countdown cycle. The runnable decrements it each tick and
     * refills it from the total after it reaches zero.
     */
    private var preferCountdownRemainSeconds: Long = 0L
    /**
     * Keeps ensurePreferCountdownStarted from posting a second runnable. stopPreferCountdown
     * clears it, so a later setVipInfoUi starts a fresh cycle.
     */
    private var preferCountdownStarted = false

    /**
     * Ticks once a second: it renders the remaining time, then steps it down, then reposts. With a
     * total of 600 it shows 00:10:00, 00:09:59 … 00:00:00, then refills to 600, so the next tick
     * shows 00:10:00 again.
     */
    private inner class PreferCountdownRunnable : Runnable {
        override fun run() {
            // Returning here without reposting ends the loop once the fragment is detached or its
            // view is gone.
            if (!isAdded || view == null) return
            bindPreferCountdownText(preferCountdownRemainSeconds)
            if (preferCountdownRemainSeconds > 0) {
                preferCountdownRemainSeconds--
            } else {
                // 倒计时结束后重新开始
                preferCountdownRemainSeconds = preferCountdownTotalSeconds
            }
            // Reposting on mHandler is what keeps the loop alive, and removeCallbacks in
            // stopPreferCountdown cancels it.
            mHandler.postDelayed(this, 1000)
        }
    }

    /**
     * A single instance, so removeCallbacks can target exactly this runnable.
     */
    private val preferCountdownRunnable = PreferCountdownRunnable()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BenefitsOpenVipFragmentBBinding {
        // attachToParent is false because the fragment machinery attaches the returned root view
        // itself.
        return BenefitsOpenVipFragmentBBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the Stripe launcher and wires both lists. PaymentLauncher.create with a fragment
     * registers an activity-result callback, which AndroidX requires before the fragment is
     * started.
     */
    override fun init() {
        setEndColor(R.color.vip_b_page_bg)
        initStripePaymentLauncher()

        // Packages scroll horizontally, and payment methods use a default vertical list.
        binding.recyclerViewVip.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewVip.adapter = setMealAdapter
        binding.recyclerViewPayment.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerViewPayment.adapter = paymentAdapter

        // Stays hidden until bindExclusivePrivilege has compare data that maps to a UI bean.
        binding.vipExclusivePrivilege.gone()
    }

    // Stripe 银行卡支付
    private lateinit var stripe: Stripe
    /**
     * Assigned in initStripePaymentLauncher; confirmStripePayment uses it, and its outcome reaches
     * handlePaymentResult.
     */
    private lateinit var paymentLauncher: PaymentLauncher
    private fun initStripePaymentLauncher() {
        // Built with the application context and the same publishable key the launcher uses.
        stripe = Stripe(
            MyApplication.getInstance(),
            StripeConfig.publishableKey()
        )

        // Passes no connected-account id, and every confirm result is routed to
        // handlePaymentResult.
        paymentLauncher = PaymentLauncher.create(this, StripeConfig.publishableKey(), null) { paymentResult ->
            handlePaymentResult(paymentResult)
        }
    }
    /**
     * The last dialog built by showCardDialog, and null until the first card payment. Result
     * handlers use it to stop its loading state or dismiss it after success.
     */
    private var cardPayDialog: CardPayDialog? = null

    /**
     * Maps a Stripe confirm result to UI state. Completed starts a "cardpay" result query when an
     * order number exists. Canceled and Failed reset the card dialog, pay button and loading
     * dialog, then show a toast.
     */
    private fun handlePaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Completed -> {
                // With no order number there is nothing to query, so only the card-paying flag is
                // cleared.
                if (!isEmptyText(mViewModel.getOrderNo())) {
                    mViewModel.loadingDialogData().value = true
                    mViewModel.queryPayResult("cardpay")
                }
                // Runs for every completed result, whether or not a query was started.
                mViewModel.setCardPaying(false)
            }

            is PaymentResult.Canceled -> {
                cardPayDialog?.setLoading(false)
                mViewModel.showLoadingBtn.value = false
                mViewModel.loadingDialogData().value = false
                TToast.show("支付已取消")
            }

            is PaymentResult.Failed -> {
                cardPayDialog?.setLoading(false)
                val throwable = paymentResult.throwable
                mViewModel.showLoadingBtn.value = false
                mViewModel.loadingDialogData().value = false
                TToast.show(StripeErrorUtils.parsePaymentError(paymentResult))
                // Reports the failure with the throwable message, or an empty string when the
                // message is null.
                CrashReportManager.reportBusinessError("30060", "银行卡 支付失败 code ${throwable.message ?: ""} ")
            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {
    }

    /**
     * Host entry point. Only a non-null info with a non-empty pay_list shows the block.
     * saveVipPageModel runs before the isAdded check, so the model is saved even when detached.
     * fileDetail must be set before the countdown starts because the countdown reads
     * preferential_show_seconds. setNewData must run before refreshPackageUi because that method
     * reads the adapter selection.
     */
    override fun setVipInfoUi(vipInfo: FileDetailBean.VipInfoBean?) {
        if (vipInfo != null && !vipInfo.pay_list.isNullOrEmpty()) {
            saveVipPageModel(vipInfo.vip_page_model)
            if (!isAdded) return
            binding.vipItem.visible()
            fileDetail = vipInfo
            ensurePreferCountdownStarted()
            bindExclusivePrivilege(vipInfo.privilege_compare, vipInfo.privilege_compare_title)
            setMealAdapter.setNewData(vipInfo.pay_list)
            refreshPackageUi()
            return
        }
        // On null info or an empty pay_list the block is hidden and fileDetail keeps its previous
        // value.
        binding.vipItem.gone()
    }

    /**
     * Most views route to onClick and its fast-click guard. The light-pay row uses its own
     * listener from bindLightPayClick and skips that guard.
     */
    override fun addOnclickListener() {
        binding.tvPay.setOnClickListener(this)
        binding.ivPayBg.setOnClickListener(this)
        binding.llDiff.setOnClickListener(this)
        bindLightPayClick()
        binding.llCoupon.setOnClickListener(this)
        binding.llBottomDiscount.setOnClickListener(this)
        binding.llBottomLightPayDetail.setOnClickListener(this)
        binding.ivPackageMsgHint.setOnClickListener(this)

        // A tap on the already selected package is ignored. Otherwise the selection moves and the
        // new package gets its default coupon choice. refreshPackageUi(true) then rebuilds the
        // payment list, and a click event is reported.
        setMealAdapter.setOnItemClickListener { _, _, i ->
            if (i == setMealAdapter.selectPosition) return@setOnItemClickListener
            setMealAdapter.selectPosition = i
            setMealAdapter.notifyDataSetChanged()
            setMealAdapter.getItem(setMealAdapter.selectPosition)?.let {
                it.isUserCoupon = defaultUseCoupon(it)
            }
            refreshPackageUi(true)
            isDefaultSetMealPackage = false
            // selectedSetMeal was just set by refreshPackageUi. Unknown pay_id values or an
            // unrecognised parent give an empty event code, which is still passed to
            // reportClickEvent.
            selectedSetMeal?.let { meal ->
                val eventCode = when (meal.pay_id) {
                    "1034" -> packageEventCode("C/1-4-9-720", "C/1-4-9-658")
                    "1037" -> packageEventCode("C/1-4-9-722", "C/1-4-9-660")
                    "1038" -> packageEventCode("C/1-4-9-721", "C/1-4-9-659")
                    "1039" -> packageEventCode("C/1-4-9-718", "C/1-4-9-656")
                    "1041" -> packageEventCode("C/1-4-9-719", "C/1-4-9-657")
                    "1053" -> packageEventCode("C/1-4-9-911", "C/1-4-9-909")
                    "1054" -> packageEventCode("C/1-4-9-910", "C/1-4-9-908")
                    else -> ""
                }
                reportClickEvent(eventCode)
            }
        }

        // Changing payment keeps the package. Coupon use is switched off only for the "花呗免息分期"
        // entry, matched by its title string from setPaymentList, so that title must stay in step.
        // refreshPackageUi(false) avoids rebuilding the list, which would reset sPosition through
        // defaultPaymentIndex.
        paymentAdapter.setOnItemClickListener { _, _, i ->
            if (isDefaultSetMealPackage && i != paymentAdapter.sPosition) {
                isDefaultSetMealPackage = false
            }
            paymentAdapter.sPosition = i
            paymentAdapter.notifyDataSetChanged()
            setMealAdapter.getItem(setMealAdapter.selectPosition)?.let { meal ->
                val selectedPayment = paymentAdapter.getItem(paymentAdapter.sPosition)
                meal.isUserCoupon = "花呗免息分期" != selectedPayment?.title
            }
            refreshPackageUi(false)
            // Package cards are redrawn so they reflect the changed coupon flag.
            setMealAdapter.notifyDataSetChanged()
        }
    }

    /** 按所在页面（文件下载页 / 权益页）选择套餐点击的埋点编码 */
    private fun packageEventCode(hostCode: String, benefitsCode: String): String {
        // Checked in order, so a parent that implements both types gets hostCode. Any other parent
        // gets an empty code.
        return when {
            parentFragment is IFileDownloadOpenVipHost -> hostCode
            parentFragment is BenefitsFragment -> benefitsCode
            else -> ""
        }
    }

    override fun onClick(v: View) {
        // isFastClick is keyed by view id, so rapid repeat taps on the same view are dropped.
        if (isFastClick(v.id)) return
        when (v.id) {
            R.id.tv_pay, R.id.iv_pay_bg -> clickTvPay()
            R.id.ll_diff -> {
                // getUpVipInfo stays null until setUpVipInfo has found upgrade info, so the row
                // does nothing before then.
                if (vipUpdateExplainDialog.getUpVipInfo() != null) {
                    vipUpdateExplainDialog.show()
                }
            }

            // The dialog gets the coupon state, whether the selected payment is huabei, the
            // coupons and the current package. Picking no coupon clears it on the package. Picking
            // one stores it and asks the view model to apply it over the pay list, using
            // fileDetail's copy when present and otherwise a copy of the adapter data.
            R.id.ll_coupon -> {
                vipCouponSelectDialog.setCouponState(currencyState)
                    .setHuabei(paymentAdapter.getItem(paymentAdapter.sPosition)?.isHuabei == true)
                    .setCoupons(fileDetail?.coupons)
                    .setSetMeal(setMealAdapter.getItem(setMealAdapter.selectPosition))
                    .setOnCouponSelectListener { coupon, selectedMeal ->
                        if (coupon == null) {
                            // selectedMeal may be null, in which case only the UI refresh below
                            // has any effect.
                            selectedMeal?.isUserCoupon = false
                            selectedMeal?.coupon = null
                            setMealAdapter.notifyDataSetChanged()
                        } else {
                            selectedMeal?.isUserCoupon = true
                            selectedMeal?.coupon = coupon
                            mViewModel.applyCoupon(
                                coupon.coupon_id,
                                fileDetail?.pay_list?.toMutableList()
                                    ?: ArrayList(setMealAdapter.data),
                                setMealAdapter.selectPosition
                            )
                        }
                        // false keeps the current payment list and selection while the coupon
                        // change is redrawn.
                        refreshPackageUi(false)
                    }.build().show()
            }

            // Both bottom rows open the same detail dialog for the selected package.
            R.id.ll_bottom_discount, R.id.ll_bottom_light_pay_detail -> {
                setMealAdapter.getItem(setMealAdapter.selectPosition)?.let { meal ->
                    if (isAdded) {
                        vipPayDetailDialog.builder(meal).show()
                    }
                }
            }

            // The hint icon is only made visible by refreshPackageUi for subscription packages
            // with a description, and this handler also ignores an empty one.
            R.id.iv_package_msg_hint -> {
                val meal = setMealAdapter.getItem(setMealAdapter.selectPosition)
                val hint = meal?.auto_renew_desc
                if (!hint.isNullOrEmpty()) {
                    TipPopup(mContext, hint).showAt(v)
                }
            }
        }
    }

    override fun onDestroyView() {
        // stopPreferCountdown also clears the started flag. removeCallbacksAndMessages(null) then
        // drops everything else pending on mHandler, including the delayed pay failure and cancel
        // toasts.
        stopPreferCountdown()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun createObserver() {
        // Every observer here uses viewLifecycleOwner, so each is removed with the view and
        // registered again when the view is recreated.
        mViewModel.loadingDialogData().observe(viewLifecycleOwner) { b ->
            if (b == true) {
                vipLoadingDialog.show()
            } else {
                vipLoadingDialog.dismiss()
            }
        }
        // On true it shows loading and queries the "alipay" result, then writes false back to the
        // bus. A re-registered observer then receives the replayed false and does not query again.
        LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it == true) {
                mViewModel.loadingDialogData().value = true
                mViewModel.showLoadingBtn.value = true
                mViewModel.queryPayResult("alipay")
                LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).value = false
            }
        }
        // Only a true value re-enables the pay button; false is ignored.
        LiveDataBus.getInstance().with("bus_pay_finish", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it == true) {
                mViewModel.showLoadingBtn.value = false
            }
        }

        mViewModel.apply {
            // Null data and an empty pay_list are ignored. pay_list is replaced, and each other
            // field takes the new value when non-null, otherwise the old one. With no prior
            // fileDetail a fresh VipInfoBean is built. Unlike setVipInfoUi, this path does not
            // start the countdown or rebind the privilege block.
            vipInfoData().observe(viewLifecycleOwner) { vipBean ->
                if (vipBean == null) return@observe
                val list = vipBean.pay_list
                if (list.isNullOrEmpty()) return@observe
                fileDetail = fileDetail?.copy(
                    pay_list = list.toMutableList(),
                    coupons = vipBean.coupons ?: fileDetail?.coupons,
                    is_alipay_discount = vipBean.is_alipay_discount ?: fileDetail?.is_alipay_discount,
                    privilege_compare = vipBean.privilege_compare ?: fileDetail?.privilege_compare,
                    privilege_compare_title = vipBean.privilege_compare_title ?: fileDetail?.privilege_compare_title,
                    preferential_show_seconds = vipBean.preferential_show_seconds ?: fileDetail?.preferential_show_seconds
                ) ?: FileDetailBean.VipInfoBean(
                    pay_list = list.toMutableList(),
                    coupons = vipBean.coupons,
                    is_alipay_discount = vipBean.is_alipay_discount,
                    privilege_compare = vipBean.privilege_compare,
                    privilege_compare_title = vipBean.privilege_compare_title,
                    preferential_show_seconds = vipBean.preferential_show_seconds
                )
                // Refreshes with false, so the payment list and the user's payment choice stay as
                // they were.
                setMealAdapter.setNewData(list)
                refreshPackageUi(false)
            }
            precheckData().observe(viewLifecycleOwner) {
            }
            // A non-null order string launches the payment, and its callback queries the "alipay"
            // result.
            aliPayOrderData().observe(viewLifecycleOwner) {
                if (it != null)
                    toAliPay(activity, it) {
                        queryPayResult("alipay")
                    }
            }
            // Null is ignored, and an empty secret only stops the card dialog's loading state. A
            // real secret confirms with the card params that showCardDialog saved before creating
            // the order.
            clientSecretData().observe(viewLifecycleOwner) {
                if (it != null) {
                    if (isEmptyText(it))
                        cardPayDialog?.setLoading(false)
                    else
                        confirmStripePayment(getCardParams(), it)
                }
            }
            // Success path. It closes the card dialog if it is showing and refreshes the
            // activity-scoped RefreshViewModel shared with other fragments of the activity. It
            // then notifies a download host parent and refreshes user info before showing success.
            openVipResultData().observe(viewLifecycleOwner) { payResult ->
                if (payResult == null) return@observe
                if (cardPayDialog != null && cardPayDialog?.isShowing() == true) {
                    cardPayDialog?.setLoading(false)
                    cardPayDialog?.dismiss()
                }
                val vm = ViewModelProvider(requireActivity()).get(RefreshViewModel::class.java)
                vm.refresh()

                if (parentFragment is IFileDownloadOpenVipHost) {
                    (parentFragment as IFileDownloadOpenVipHost).onVipOpened()
                }
                UserManager.getInstance().getUserinfo()
                // Only a resumed page reaches showOpenSuccess; otherwise a toast confirms success.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    showOpenSuccess(payResult)
                } else {
                    TToast.show("已成功开通会员服务")
                }
            }
            // 支付按钮加载状态
            showLoadingBtn.observe(viewLifecycleOwner) {
                // True dims and disables the pay views and shows the spinner. refreshPackageUi
                // applies the same states but lets a renewal lock take precedence.
                if (it) {
                    binding.ivPayBg.alpha = 0.3f
                    binding.ivPayBg.isClickable = false
                    binding.tvPay.isClickable = false
                    binding.ivPayLoading.visible()
                } else {
                    binding.ivPayBg.alpha = 1f
                    binding.ivPayBg.isClickable = true
                    binding.tvPay.isClickable = true
                    binding.ivPayLoading.gone()
                }
            }
            // 国家列表就绪后弹出银行卡支付
            countryListLoaded().observe(viewLifecycleOwner) {
                // Fires after loadCountryList from clickTvPay, and reuses the pay id, type and
                // channel that clickTvPay stored. A null value is ignored.
                it?.let { showCardDialog(getPayId(), getPaymentType(), getPayChannel()) }
            }
        }
        // Result code 0 queries "wxpay". -1 and -2 clear the order number and show the failure or
        // cancel toast after 500 ms. Each branch needs a non-empty order number, so a repeated
        // delivery after clearing does nothing.
        LiveDataBus.getInstance()
            .with("bus_wx_pay_result", Int::class.java, false)
            .observe(viewLifecycleOwner) { errorCode ->
                val vm = mViewModel
                when (errorCode) {
                    0 -> {
                        // 成功
                        if (!isEmptyText(vm.getOrderNo())) {
                            vm.queryPayResult("wxpay")
                        }
                    }

                    -1 -> {
                        if (!isEmptyText(vm.getOrderNo())) {
                            vm.setOrderNo("")
                            mHandler.postDelayed({ onPayFailed() }, 500)
                        }
                    }

                    -2 -> {
                        if (!isEmptyText(vm.getOrderNo())) {
                            vm.setOrderNo("")
                            mHandler.postDelayed({ onPayCancelled() }, 500)
                        }
                    }
                }
            }

    }

    /**
     * Pairs the saved card params with the server's client secret; the outcome arrives in
     * handlePaymentResult.
     */
    private fun confirmStripePayment(params: PaymentMethodCreateParams, clientSecret: String) {
        val confirmParams =
            ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, clientSecret)
        paymentLauncher.confirm(confirmParams)
    }

    /**
     * Runs once per started cycle. preferential_show_seconds is parsed as Long, and null,
     * non-numeric, zero or negative values fall back to 600. For example "90" shows 00:01:30,
     * while "abc" shows 00:10:00.
     */
    private fun ensurePreferCountdownStarted() {
        if (preferCountdownStarted) return
        preferCountdownStarted = true
        val totalSeconds = fileDetail?.preferential_show_seconds?.toLongOrNull()?.takeIf { it > 0L } ?: 600L
        preferCountdownTotalSeconds = totalSeconds
        preferCountdownRemainSeconds = totalSeconds
        // Renders the starting value immediately. The first posted tick renders it again before
        // stepping down.
        bindPreferCountdownText(totalSeconds)
        mHandler.post(preferCountdownRunnable)
    }

    /**
     * Hides the block when compare is null or its UI mapping is null. The title follows
     * resolveExclusivePrivilegeTitle, and blank compare text is passed as null.
     */
    private fun bindExclusivePrivilege(compare: VipPrivilegeCompareBean?, title: String?) {
        val uiBean = compare?.toExclusivePrivilegeUi()
        if (compare == null || uiBean == null) {
            binding.vipExclusivePrivilege.gone()
            return
        }
        binding.vipExclusivePrivilege.visible()
        binding.vipExclusivePrivilege.bind(uiBean)
        binding.vipExclusivePrivilege.updateTitle(resolveExclusivePrivilegeTitle(title, selectedSetMeal, compare))
        val compareText = compare.privilege_compare_text
        binding.vipExclusivePrivilege.updateCompareText(
            if (compareText != null && compareText.isNotBlank()) compareText else null
        )
    }

    /**
     * Skips the update while the block is not visible, so a hidden block stays hidden.
     */
    private fun updateExclusivePrivilegeTitle(meal: VipBean.VipSetMealBean?) {
        if (binding.vipExclusivePrivilege.visibility != View.VISIBLE) return
        binding.vipExclusivePrivilege.updateTitle(
            resolveExclusivePrivilegeTitle(
                fileDetail?.privilege_compare_title,
                meal,
                fileDetail?.privilege_compare
            )
        )
    }

    /**
     * Redraws everything for the selected package. setUpVipInfo, setLightPay and setCoupon each
     * recompute the prefer-info container. setCoupon runs last because its coupon gate reads the
     * payment selection, which setPaymentList may just have reset. Pass false to keep the current
     * payment list and selection.
     */
    private fun refreshPackageUi(isRefreshPayment: Boolean = true) {
        selectedSetMeal = setMealAdapter.getSelectData()
        selectedSetMeal?.let { meal ->
            setUpVipInfo(meal)
            setLightPay(meal)
            // A package using a coupon shows the coupon's label instead of its own.
            val extraLabel = if (meal.isUserCoupon && meal.coupon != null)
                meal.coupon?.extra_label else meal.extra_label
            // A null label becomes empty text, and surrounding whitespace is trimmed.
            binding.tvPackageMsg.text = (extraLabel ?: "").trim()
            if (meal.isSubscriptionMeal && !meal.auto_renew_desc.isNullOrEmpty()) {
                binding.ivPackageMsgHint.visible()
            } else {
                binding.ivPackageMsgHint.gone()
            }
            // Rebuilds the agreement text and resets the agreed flag on every refresh.
            setProtocol(meal.isSubscriptionMeal)
            updateExclusivePrivilegeTitle(meal)

            // With a coupon in use the price comes from PriceUtils.getPrice over new_real_price
            // and the coupon's remit; otherwise new_real_price is used as is.
            val payPrice = if (meal.isUserCoupon && meal.coupon != null)
                PriceUtils.getPrice(meal.new_real_price, meal.coupon?.remit) else meal.new_real_price
            binding.tvPay.text = getString(R.string.fm_vip_Confirm_agreement_and_pay)
            bindBottomPrice(meal, payPrice)

            // Installment packages show the formatted down payment on the button, and the others
            // show payPrice.
            val btnPayPrice = if (meal.isLightPayEnabled) {
                VipPriceFormat.format(meal.light_pay_down_payment)
            } else {
                payPrice
            }
            if (meal.isSubscriptionMeal) {
                mViewModel.setSubscription(true)
                mViewModel.setPayButtonText("确认订阅￥$btnPayPrice")
            } else {
                mViewModel.setSubscription(false)
                mViewModel.setPayButtonText("确认支付￥$btnPayPrice")
            }
            // Uses tag4 when non-empty, otherwise sub_price unless it is empty or "0", otherwise
            // empty. For example, tag4 null with sub_price "0" gives "".
            mViewModel.setPayTagText(
                meal.tag4.takeUnless { it.isNullOrEmpty() }
                    ?: meal.sub_price.takeUnless { it.isNullOrEmpty() || it == "0" }
                    ?: ""
            )
            // 刷新支付列表
            if (isRefreshPayment)
                setPaymentList(meal)
            // Syncs type and channel on every refresh, so the view model matches the visible
            // selection before any pay tap. With no selected item both become empty.
            val selectedPayment = paymentAdapter.getItem(paymentAdapter.sPosition)
            mViewModel.setPaymentType(selectedPayment?.type ?: "")
            mViewModel.setPayChannel(selectedPayment?.pay_channel ?: "")
            LogUtils.e("paymentType ${mViewModel.getPaymentType()} payChannel ${mViewModel.getPayChannel()}")

            // 有自动续费套餐
            if (meal.is_in_renewal == "1" ||
                meal.is_ios_in_renewal == "1"
            ) {
                // A package already in renewal disables pay with no spinner, which overrides the
                // loading state below.
                binding.ivPayBg.alpha = 0.3f
                binding.ivPayBg.isClickable = false
                binding.tvPay.isClickable = false
                binding.ivPayLoading.gone()
            } else if (mViewModel.showLoadingBtn.value == true &&
                mViewModel.isPayLoadingEnabled()
            ) {
                // 正在支付中
                binding.ivPayBg.alpha = 0.3f
                binding.ivPayBg.isClickable = false
                binding.tvPay.isClickable = false
                binding.ivPayLoading.visible()
            } else {
                binding.ivPayBg.alpha = 1f
                binding.ivPayBg.isClickable = true
                binding.tvPay.isClickable = true
                binding.ivPayLoading.gone()
            }
            // Runs after the payment list and selection are settled, because the coupon gate
            // depends on the selected payment.
            setCoupon(meal.coupon)
        }
    }

    private fun stopPreferCountdown() {
        // Only this runnable is removed here; onDestroyView clears the rest of mHandler.
        mHandler.removeCallbacks(preferCountdownRunnable)
        preferCountdownStarted = false
    }

    /**
     * The container shows when any of the coupon, upgrade or installment rows is visible. For
     * example coupon plus installment shows the container and vPreferDivider, but not the
     * upgrade-installment divider.
     */
    private fun updatePreferInfoVisibility() {
        val hasCoupon = binding.llCoupon.visibility == View.VISIBLE
        val hasDiff = binding.llDiff.visibility == View.VISIBLE
        val hasLightPay = binding.llLightPay.visibility == View.VISIBLE
        val hasPreferInfo = hasCoupon || hasDiff || hasLightPay
        if (hasPreferInfo) {
            binding.flPreferInfo.visible()
        } else {
            binding.flPreferInfo.gone()
        }
        if (hasCoupon && (hasDiff || hasLightPay)) {
            binding.vPreferDivider.visible()
        } else {
            binding.vPreferDivider.gone()
        }
        if (hasDiff && hasLightPay) {
            binding.vPreferDividerDiffLightPay.visible()
        } else {
            binding.vPreferDividerDiffLightPay.gone()
        }
        // The adapter is only redrawn when its showPreferTip flag actually changes.
        if (setMealAdapter.showPreferTip != hasPreferInfo) {
            setMealAdapter.showPreferTip = hasPreferInfo
            setMealAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Negative values are clamped to 0, and hours are not capped. For example 3725 renders
     * 01:02:05 and 90000 renders 25:00:00.
     */
    private fun bindPreferCountdownText(remainSeconds: Long) {
        if (!isAdded || view == null) return
        val sec = remainSeconds.coerceAtLeast(0L)
        val hours = sec / 3600
        val minutes = (sec % 3600) / 60
        val seconds = sec % 60
        val countdown = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        val full = getString(R.string.fm_vip_b_coupon_remain, countdown)
        // The formatted time string is passed separately so CountdownTextUtil can mark that part
        // of the full text.
        binding.tvCouponCountdown.text = CountdownTextUtil.highlight(full, countdown)
    }

    private fun bindLightPayClick() {
        // Both the row and its arrow open the same installment rule dialog.
        val listener = View.OnClickListener {
            showLightPayExplainDialog()
        }
        binding.llLightPay.setOnClickListener(listener)
        binding.ivLightPayArrow.setOnClickListener(listener)
        // 按下时阻止父容器拦截触摸事件
        binding.llLightPay.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // On ACTION_DOWN every ancestor is told not to intercept, so a scrolling container
                // keeps the touch away from itself. Returning false lets normal click handling
                // continue.
                var p = v.parent
                while (p != null) {
                    p.requestDisallowInterceptTouchEvent(true)
                    p = p.parent
                }
            }
            false
        }
    }

    /**
     * Maps new_pay_channel codes in server order to rows holding icon, title, label, type and
     * channel. Unknown codes are skipped, and repeated codes give repeated rows. Codes 5, 10, 15
     * and 16 use type "cycle".
     */
    private fun setPaymentList(bean: VipBean.VipSetMealBean) {
        paymentList.clear()
        bean.new_pay_channel?.forEach {
            when (it) {
                "1" -> { // 支付宝
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "首单随机立减", "alipay", "1"))
                }

                "2" -> { // 花呗
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay03, "花呗免息分期", bean.new_huabei_label, "huabei", "2"))
                }

                "3" -> { // 微信支付
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay01, getString(R.string.WeChat_Pay), "", "wxpay", "3"))
                }

                "5" -> { // 支付宝自动续费
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "", "cycle", "5"))
                }
                "9" -> { // 支付宝
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "首单随机立减", "alipay", "9"))
                }
                "10" -> { // 支付宝
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "", "cycle", "10"))
                }
                "11" -> { // AlipayHK
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay04, "AlipayHK", "", "alipay", "11"))
                }

                "12" -> { // 微信支付
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay01, getString(R.string.WeChat_Pay), "", "wxpay", "12"))
                }
                "14" -> { // 银行卡
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay05, getString(R.string.Bank_Card_payment), "", "cardpay", "14"))
                }
                "15" -> { // AlipayHK
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay04, "AlipayHK", "", "cycle", "15"))
                }
                "16" -> { // 银行卡
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay05, getString(R.string.Bank_Card_payment), "", "cycle", "16"))
                }
            }
        }
        // With an empty list, sPosition keeps its old value instead of being reset by
        // defaultPaymentIndex.
        if (paymentList.isNotEmpty()) {
            paymentAdapter.sPosition = defaultPaymentIndex(paymentList)
        }
        // A missing alipay discount flag is passed as "0".
        paymentAdapter.refresh(paymentList, fileDetail?.is_alipay_discount ?: "0")
    }

    /**
     * Hides the upgrade row first. up_vip_info is read from fileDetail's pay_list at the selected
     * index, while the type comes from bean. A null type becomes the string "null" and never
     * matches "1".
     */
    private fun setUpVipInfo(bean: VipBean.VipSetMealBean?) {
        binding.llDiff.gone()
        fileDetail?.pay_list?.get(setMealAdapter.selectPosition)?.let {
            val upVipInfo = it.up_vip_info
            if (upVipInfo != null && bean?.up_vip_info_type.toString() == "1") {
                binding.llDiff.visible()
                binding.tvDiffTitle.text = getString(R.string.fm_vip_b_Upgrade_Reduction_with_Difference)
                binding.tvReduceSymbol.text = "￥"
                binding.tvReduce.text = upVipInfo.discounted ?: ""
                // Gives the upgrade dialog its data so the ll_diff click can open it.
                vipUpdateExplainDialog.setUpVipInfo(upVipInfo)
            }
        }
        updatePreferInfoVisibility()
    }

    /**
     * Returns without a dialog when no package is selected, the rule is missing or its content is
     * empty; the last two cases are logged.
     */
    private fun showLightPayExplainDialog() {
        val meal = setMealAdapter.getItem(setMealAdapter.selectPosition) ?: return
        val rule = meal.light_pay_rule ?: run {
            printLog(
                TAG,
                "light_pay_rule empty, enabled=${meal.light_pay_enabled}, payId=${meal.pay_id}"
            )
            return
        }
        if (rule.content.isNullOrEmpty()) {
            printLog(TAG, "light_pay_rule content empty, payId=${meal.pay_id}")
            return
        }
        if (!isAdded) return
        vipLightPayExplainDialog.builder(rule).show()
    }

    /**
     * A coupon is shown only when the selected payment is not huabei and the selected package uses
     * coupons; a null package allows it. Otherwise the view model's coupon id is cleared and the
     * row hidden.
     */
    private fun setCoupon(coupon: VipBean.CouponsBean?) {
        val selectedMeal = setMealAdapter.getItem(setMealAdapter.selectPosition)
        val selectedPay = paymentAdapter.getItem(paymentAdapter.sPosition)
        val canUseCoupon = selectedPay?.isHuabei != true && (selectedMeal == null || selectedMeal.isUserCoupon)
        if (coupon != null && canUseCoupon) {
            currencyState = VipCouponState.USE
            binding.llCoupon.visible()
            mViewModel.setCouponId(coupon.id.toString())
            binding.tvCouponTitle.text = getString(R.string.fm_vip_b_coupon_label)
            binding.tvReduced.text = getString(R.string.fm_vip_b_coupon_max_prefix)
            binding.tvCouponReduce.text = coupon.remit ?: ""
            binding.tvCouponReduceSuffix.gone()
            binding.tvCouponTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black))
            // The countdown text is drawn at once so the newly shown row doesn't wait for the next
            // tick.
            bindPreferCountdownText(preferCountdownRemainSeconds)
            updatePreferInfoVisibility()
            return
        }
        mViewModel.setCouponId("")
        binding.llCoupon.gone()
        updatePreferInfoVisibility()
    }

    /**
     * The installment row shows total fee, down payment and per-period fee with period count. A
     * missing count becomes empty text.
     */
    private fun setLightPay(meal: VipBean.VipSetMealBean?) {
        if (meal != null && meal.isLightPayEnabled) {
            binding.llLightPay.visible()
            binding.tvLightPayTotalFee.text = VipPriceFormat.format(meal.light_pay_total_fee)
            binding.tvLightPayDownPayment.text = VipPriceFormat.format(meal.light_pay_down_payment)
            binding.tvLightPayRemain.text = getString(
                R.string.fm_vip_b_light_pay_remain,
                VipPriceFormat.format(meal.light_pay_period_fee),
                meal.light_pay_period_num ?: ""
            )
        } else {
            binding.llLightPay.gone()
        }
        updatePreferInfoVisibility()
    }

    /**
     * Sets agreed to false on every call, so a cycle package needs agreement again after any
     * refresh before clickTvPay proceeds.
     */
    private fun setProtocol(isCycle: Boolean) {
        // B 套不显示协议勾选图标
        binding.ivProtocol.gone()
        binding.clPayBottom.touchDelegate = null
        mViewModel.setProtocolAgreed(false)
        val full = buildVipBProtocolText(isCycle)
        val sp = SpannableString(full)
        val color = ContextCompat.getColor(mContext, R.color.vip_b_protocol_text)
        applyBProtocolClickableSpans(sp, full, color)
        binding.tvProtocol.text = sp
        // LinkMovementMethod is what delivers taps to the ClickableSpan objects.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Cycle packages append the renewal agreement after " | "; other packages show only the member
     * agreement.
     */
    private fun buildVipBProtocolText(isCycle: Boolean): String {
        val prefix = getString(R.string.fm_vip_b_read_and_agree_prefix)
        val memberAgreement = getString(R.string.fm_vip_b_member_agreement)
        return if (isCycle) {
            val auto = getString(R.string.fm_vip_b_renewal_agreement)
            prefix + memberAgreement + " | " + auto
        } else {
            prefix + memberAgreement
        }
    }

    /**
     * Each label is found by indexOf and only its first match gets a span; a missing label gets
     * none. Taps open the agreement page, and do nothing when no context is available. Links keep
     * the given color with no underline.
     */
    private fun applyBProtocolClickableSpans(sp: SpannableString, full: String, linkColor: Int) {
        val memberLabel = getString(R.string.fm_vip_b_member_agreement)
        val memberStart = full.indexOf(memberLabel)
        if (memberStart >= 0) {
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val ctx = safeContext ?: return
                    LoadWebActivity.start(ctx, "https://h5.acme.example/agreement/?code=89", "Acme会员服务协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, memberStart, memberStart + memberLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        val renewalLabel = getString(R.string.fm_vip_b_renewal_agreement)
        val renewalStart = full.indexOf(renewalLabel)
        if (renewalStart >= 0) {
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val ctx = safeContext ?: return
                    LoadWebActivity.start(ctx, "https://h5.acme.example/agreement/?code=95", "Acme自动续费服务协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, renewalStart, renewalStart + renewalLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Installment packages show the down payment and remaining fee. Other packages show
     * salePriceRaw, or empty text when it is null.
     */
    private fun bindBottomPrice(meal: VipBean.VipSetMealBean, salePriceRaw: String?) {
        if (meal.isLightPayEnabled) {
            binding.llBottomNormalPrice.gone()
            binding.llBottomLightPayPrice.visible()
            binding.tvBottomLightPayAmount.text = VipPriceFormat.format(meal.light_pay_down_payment)
            binding.tvBottomLightPayRemain.text = getString(
                R.string.fm_vip_b_light_pay_bottom_remain,
                VipPriceFormat.format(meal.light_pay_remain_fee)
            )
        } else {
            binding.llBottomLightPayPrice.gone()
            binding.llBottomNormalPrice.visible()
            binding.tvBottomPrice.text = salePriceRaw ?: ""
        }
        bindBottomDiscount(meal)
    }

    /**
     * Adds the upgrade discount (type "1"), the first-order amount and the coupon remit when a
     * coupon is used. Non-numeric values count as 0. For example 10 + 5.5 gives "15.50", trimmed
     * to "15.5", and 20.0 gives "20".
     */
    private fun bindBottomDiscount(meal: VipBean.VipSetMealBean) {
        if (meal.isLightPayEnabled) {
            binding.tvBottomDiscount.gone()
            binding.ivBottomDiscountArrow.gone()
            binding.llBottomDiscount.gone()
            return
        }
        var discount = 0.0
        if (meal.up_vip_info_type == "1") {
            discount += (meal.up_vip_info?.discounted?.toDoubleOrNull() ?: 0.0)
        }
        discount += (meal.first_preferential?.amount?.toDoubleOrNull() ?: 0.0)
        if (meal.isUserCoupon && meal.coupon != null) {
            discount += (meal.coupon?.remit?.toDoubleOrNull() ?: 0.0)
        }
        if (discount > 0) {
            val discountText = if (discount == discount.toLong().toDouble()) {
                discount.toLong().toString()
            } else {
                // Trimming ',' as well as '.' covers locales where "%.2f" uses a comma separator.
                String.format("%.2f", discount).trimEnd('0').trimEnd('.', ',')
            }
            binding.tvBottomDiscount.visible()
            binding.ivBottomDiscountArrow.visible()
            binding.llBottomDiscount.visible()
            binding.tvBottomDiscount.text = getString(R.string.fm_vip_b_already_discounted, discountText)
        } else {
            binding.tvBottomDiscount.gone()
            binding.ivBottomDiscountArrow.gone()
            binding.llBottomDiscount.gone()
        }
    }

    /** 优先用页面标题，其次套餐标签，再次权益对比标题，否则为空 */
    private fun resolveExclusivePrivilegeTitle(
        pageTitle: String?,
        meal: VipBean.VipSetMealBean?,
        compare: VipPrivilegeCompareBean?
    ): String {
        // The first non-blank of page title, package label and compare title wins. For example, a
        // blank page title with label "X" gives "X".
        pageTitle?.takeIf { it.isNotBlank() }?.let { return it }
        meal?.privilege_title_label?.takeIf { it.isNotBlank() }?.let { return it }
        compare?.title?.takeIf { it.isNotBlank() }?.let { return it }
        return ""
    }

    /**
     * Ignores taps while loading is both on and enabled. A non-empty invalid_pay_toast blocks
     * payment, and an unagreed package with is_cycle "1" opens the agreement dialog instead.
     */
    private fun clickTvPay() {
        if (mViewModel.showLoadingBtn.value == true &&
            mViewModel.isPayLoadingEnabled()
        ) return

        selectedSetMeal?.let { bean ->
            if (!bean.invalid_pay_toast.isNullOrEmpty()) {
                TToast.show(bean.invalid_pay_toast)
                return
            } else if (bean.is_cycle == "1" && !mViewModel.isProtocolAgreed()) {
                showAgreementDialog()
                return
            }
        }
        val selectedPayment = paymentAdapter.getItem(paymentAdapter.sPosition)
        mViewModel.setPaymentType(selectedPayment?.type ?: "")
        mViewModel.setPayChannel(selectedPayment?.pay_channel ?: "")

        // Card pay needs the country list first. With one already loaded the dialog opens now;
        // otherwise loadCountryList runs and the countryListLoaded observer opens it.
        if (mViewModel.isCardPay()) {
            mViewModel.setPayId(selectedSetMeal?.pay_id ?: "")
            val memberCountry = mViewModel.countryListData().value

            if (!memberCountry?.country_list.isNullOrEmpty()
                && (memberCountry?.country_list?.size ?: 0) != 0) {

                showCardDialog(
                    mViewModel.getPayId(),
                    mViewModel.getPaymentType(),
                    mViewModel.getPayChannel()
                )

            } else {
                mViewModel.loadCountryList()
            }

        } else {
            // Other payment types turn on the loading button only when loading is enabled, then
            // create the order for the selected pay_id.
            if (mViewModel.isPayLoadingEnabled()) {
                mViewModel.showLoadingBtn.value = true
            }

            mViewModel.createPayOrder(selectedSetMeal?.pay_id ?: "")
        }

        if (isDefaultSetMealPackage) {
            isDefaultSetMealPackage = false
        }
    }

    /**
     * Uses the application context when the fragment has no context. The dialog is prefilled with
     * the loaded countries and the saved billing address, email and zip.
     */
    private fun showCardDialog(
        payId: String?,
        paymentType: String?,
        payChannel: String?
    ) {
        val dialog =
            CardPayDialog(
                safeContext ?: MyApplication.getInstance(),
                mViewModel.countryListData().value, //传入国家数据
                object : CardPayDialog.ICreateCallback {
                    override fun onPayConfirm(
                        params: PaymentMethodCreateParams,
                        address: String,
                        cardNumber: String,
                        email: String,
                        zip: String,
                        paymentType: String,
                        payChannel: String,
                    ) {
                        // saveCardParams must precede createPayOrder, because the clientSecret
                        // observer reads these params once the secret arrives.
                        cardPayDialog?.setLoading(true)
                        // 保存银行卡参数
                        mViewModel.saveCardParams(params)
                        mViewModel.createPayOrder(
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
                mViewModel.getBillingAddress(),
                mViewModel.getBillingEmail(),
                mViewModel.getBillingZip(),
                paymentType ?: "",
                payChannel ?: ""
            )

        // The built dialog is stored so the Stripe and success handlers can change its loading
        // state or dismiss it.
        cardPayDialog = dialog.builder()

        cardPayDialog?.show()
    }

    /** 自动续费套餐未同意协议时，弹窗请用户阅读并同意 */
    private fun showAgreementDialog() {
        // Shows both agreements as dark links. "同意并继续" marks agreement and calls clickTvPay again,
        // which now passes the protocol check, while cancel only closes the dialog. The next
        // refreshPackageUi resets the agreement.
        val agreementText = getString(R.string.fm_vip_b_member_agreement) + " | " +
            getString(R.string.fm_vip_b_renewal_agreement)
        val sp = SpannableString(agreementText)
        applyBProtocolClickableSpans(sp, agreementText, ContextCompat.getColor(mContext, R.color.theme_black))
        alertDialog.setGone()
            .setTitle("请阅读并同意以下协议")
            .setCharSequence(sp, null, { _ -> })
            .setRightButton("取消", null)
            .setLeftButton("同意并继续", R.color.theme_orange) {
                mViewModel.setProtocolAgreed(true)
                clickTvPay()
            }.show()
    }

    /** 页面可见时有提示语则展示开通成功弹窗，否则仅 toast「已成功开通」 */
    private fun showOpenSuccess(payResult: OpenVipBean) {
        // When resumed, a non-null pay_toast opens the success dialog, and a null one shows
        // nothing. When merely started, or with no activity, a toast is shown instead.
        if (activity != null
            && (lifecycle.currentState == Lifecycle.State.STARTED
                    || lifecycle.currentState == Lifecycle.State.RESUMED)
        ) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                payResult.pay_toast?.let { toastText ->
                    VipOpenSuccessDialog(mContext, toastText).build().show()
                }
            } else {
                TToast.show("已成功开通会员服务")
            }
        } else {
            TToast.show("已成功开通会员服务")
        }
    }

    private fun onPayCancelled() {
        TToast.show("取消了支付")
    }

    private fun onPayFailed() {
        TToast.show("[30057] 支付服务加载失败，请稍后重新尝试支付")
    }

    companion object {
        /**
         * Log tag used by printLog in showLightPayExplainDialog.
         */
        private const val TAG = "OpenVipBFragment"
    }
}
