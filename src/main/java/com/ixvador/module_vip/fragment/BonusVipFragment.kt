/*
 * Shows VIP packages, payment methods and coupons, and drives a purchase through the chosen
 * payment type. Package data comes in through setVipInfoUi or the vipInfoData observer and goes
 * into setMealAdapter. refreshMealUi then reads the selected package back into setMealData,
 * rebuilds the payment list and redraws the price, agreement, difference and coupon rows. Tapping
 * pay either calls createOrder or, for card payment, opens CardPayDialog; its confirmation reaches
 * Stripe's PaymentLauncher through clientSecretData and ends in onPaymentResult. Results from the
 * other channels arrive through LiveDataBus and view-model LiveData and lead to checkPayResult,
 * and openVipData reports success.
 */
package com.ixvador.module_vip.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.BenefitsBonusVipFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.widget.HorizontalItemDecoration
import com.ixvador.module_benefits.adapter.VipPaymentAdapter
import com.ixvador.module_benefits.adapter.VipPrerAdapter
import com.ixvador.module_benefits.fragment.BenefitsNewBFragment
import com.ixvador.module_benefits.fragment.BenefitsNewFragment
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.bean.VipCouponState
import com.ixvador.module_fmp.dialog.CardPayDialog
import com.ixvador.module_fmp.dialog.VipCouponSelectDialog
import com.ixvador.module_vip.adapter.VipSetMealAdapter
import com.ixvador.module_vip.bean.OpenVipBean
import com.ixvador.module_vip.bean.PaymentBean
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.module_vip.dialog.VipLoadingDialog
import com.ixvador.module_vip.dialog.VipOpenSuccessDialog
import com.ixvador.module_vip.dialog.VipUpdateExplainDialog
import com.ixvador.module_vip.utils.VipPayUi
import com.ixvador.module_vip.utils.canUseCoupon
import com.ixvador.module_vip.utils.defaultPaymentPosition
import com.ixvador.module_vip.utils.recordVipPageModel
import com.ixvador.module_vip.viewmodel.VipViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.openPrivilegeCompare
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.PriceUtils
import com.ixvador.utils.ext.toAliPay
import com.ixvador.utils.log.CrashReportManager
import com.ixvador.utils.pay.StripeErrorUtils
import com.heytap.mcssdk.utils.LogUtil
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import app.constant.AppConstant
import app.ext.addStrikeThrough
import app.ext.gone
import app.ext.isEmptyText
import app.ext.setDrawable
import app.ext.visible
import com.ixvador.module_vip.VipFragment as VipHostFragment

/**
 * Implements VipPayUi so a host can push package data in through setVipInfoUi. Every view
 * registered in addOnclickListener sends its taps to onClick.
 */
class BonusVipFragment : BaseFragment<BenefitsBonusVipFragmentBinding, VipViewModel>(), VipPayUi {

    /**
     * Assigned in init. Nothing in the code shown reads it again; card confirmation goes through
     * paymentLauncher.
     */
    private lateinit var stripe: Stripe
    /**
     * Created in init with onPaymentResult as its callback. paymentSubmit uses it to confirm card
     * payments.
     */
    private lateinit var paymentLauncher: PaymentLauncher
    /**
     * Null until dispatchLogin first opens the card dialog. The observers and onPaymentResult
     * reach the open dialog through this field to toggle its loading state or dismiss it.
     */
    private var cardPayDialog: CardPayDialog? = null

    /**
     * The lazy delegates use LazyThreadSafetyMode.NONE, so they must only be touched from the main
     * thread, which is where every caller here runs.
     */
    private val vipUpdateExplainDialog by lazy(LazyThreadSafetyMode.NONE) { VipUpdateExplainDialog(mContext) }
    private val vipCouponSelectDialog by lazy(LazyThreadSafetyMode.NONE) { VipCouponSelectDialog(mContext) }
    private val vipLoadingDialog by lazy(LazyThreadSafetyMode.NONE) { VipLoadingDialog(mContext) }

    private val vipPrerAdapter by lazy(LazyThreadSafetyMode.NONE) { VipPrerAdapter() }
    private val setMealAdapter by lazy(LazyThreadSafetyMode.NONE) { VipSetMealAdapter() }
    private val vipPaymentAdapter by lazy(LazyThreadSafetyMode.NONE) { VipPaymentAdapter() }

    //当前套餐可用的支付方式
    private val paymentList = mutableListOf<PaymentBean>()

    /**
     * Mirrors the package selected in setMealAdapter. Only refreshMealUi assigns it, so it is
     * stale between a selection change and the next refresh.
     */
    private var setMealData: VipBean.VipSetMealBean? = null
    /**
     * The latest VIP info. updatePackageDiff reads pay_list from it, and the coupon dialog and
     * applyCoupon read coupons and pay_list from it. Both setVipInfoUi and the vipInfoData
     * observer write it.
     */
    private var fileDetailBean: FileDetailBean.VipInfoBean? = null

    /**
     * Starts true and is set to false after the user picks a different package, picks a different
     * payment row, or taps pay.
     */
    private var isDefaultSetMealPackage = true

    private var vipImgUrl: String? = ""
    private var vipText: String? = ""

    /**
     * Passed to the coupon dialog. updateCouponUi sets it to USE whenever a coupon row is shown.
     */
    private var currencyState = VipCouponState.EMPTY

    /**
     * Every registered view routes to onClick. The two adapter listeners below handle list taps
     * directly.
     */
    override fun addOnclickListener() {
        binding.tvPrerCompar.setOnClickListener(this)
        binding.ivPrerCompar.setOnClickListener(this)

        binding.tvPay.setOnClickListener(this)
        binding.ivPayBg.setOnClickListener(this)
        binding.llDiff.setOnClickListener(this)
        binding.llCoupon.setOnClickListener(this)
        binding.tvProtocol01.setOnClickListener(this)

        setMealAdapter.setOnItemClickListener { _, _, position ->
            if (position == setMealAdapter.selectPosition) {
                return@setOnItemClickListener
            }
            setMealAdapter.selectPosition = position
            // Redraws every card so the old selection loses its highlight and the new one gains
            // it.
            setMealAdapter.notifyDataSetChanged()
            val setMealItem = setMealAdapter.getItem(setMealAdapter.selectPosition)
            if (setMealItem != null) {
                // canUseCoupon decides whether the newly selected package starts with its coupon
                // applied. refreshMealUi reads this flag for the price and the coupon row.
                setMealItem.isUserCoupon = canUseCoupon(setMealItem)
            }

            // Uses the default isMoveList = true, so the payment list is rebuilt for the new
            // package. setMealData is also reassigned here, which is why the event code below
            // reflects the new selection.
            refreshMealUi()
            isDefaultSetMealPackage = false
            setMealData?.let {
                // The event code depends on both pay_id and the parent type. Example: pay_id
                // "1037" under VipHostFragment gives "C/1-4-9-722", and under BenefitsNewFragment
                // or BenefitsNewBFragment gives "C/1-4-9-660". Any other parent, or an unlisted
                // pay_id, gives "".
                val eventCode = when (it.pay_id) {
                    "1037" -> if (parentFragment is VipHostFragment) "C/1-4-9-722" else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) "C/1-4-9-660" else ""
                    "1041" -> if (parentFragment is VipHostFragment) "C/1-4-9-719" else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) "C/1-4-9-657" else ""
                    "1039" -> if (parentFragment is VipHostFragment) "C/1-4-9-718" else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) "C/1-4-9-656" else ""
                    "1038" -> if (parentFragment is VipHostFragment) "C/1-4-9-721" else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) "C/1-4-9-659" else ""
                    "1034" -> if (parentFragment is VipHostFragment) "C/1-4-9-720" else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) "C/1-4-9-658" else ""
                    "1053" -> if (parentFragment is VipHostFragment) "C/1-4-9-911" else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) "C/1-4-9-909" else ""
                    "1054" -> if (parentFragment is VipHostFragment) "C/1-4-9-910" else if (parentFragment is BenefitsNewFragment || parentFragment is BenefitsNewBFragment) "C/1-4-9-908" else ""
                    else -> ""
                }
                app.log.reportClickEvent(eventCode)
            }
        }

        vipPaymentAdapter.setOnItemClickListener { _, _, position ->
            if (isDefaultSetMealPackage && position != vipPaymentAdapter.selectPosition) {
                isDefaultSetMealPackage = false
            }
            vipPaymentAdapter.selectPosition = position
            vipPaymentAdapter.notifyDataSetChanged()

            //花呗分期不使用优惠券，其他支付方式使用
            val setMealItem = setMealAdapter.getItem(setMealAdapter.selectPosition)
            setMealItem?.let { vipSetMealBean ->
                val currPayment = vipPaymentAdapter.getItem(vipPaymentAdapter.selectPosition)
                // The coupon is turned off only when the selected row's title is exactly "花呗免息分期".
                // Every other payment row switches the coupon back on.
                vipSetMealBean.isUserCoupon = "花呗免息分期" != currPayment?.title
            }

            // Passing false keeps the payment list as it is. Rebuilding it would reset
            // selectPosition through defaultPaymentPosition and undo the tap.
            refreshMealUi(false)
            // Redraws the package cards so they reflect the changed isUserCoupon.
            setMealAdapter.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        // The view model's loading flag drives the full-screen loading dialog.
        mViewModel.loadingDialogState().observe(viewLifecycleOwner) {
            if (it) {
                vipLoadingDialog.show()
            } else {
                vipLoadingDialog.dismiss()
            }
        }
        //antom 支付宝支付成功
        LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).observe(viewLifecycleOwner) {
            // On success the dialog and button loading states are turned on, and the result is
            // checked as "alipay".
            if (it) {
                mViewModel.loadingDialogState().value = true
                mViewModel.showLoadingBtn.value = true
                mViewModel.checkPayResult("alipay")
                // Resets the bus value to false after handling, so the same success is not acted
                // on again if the value is delivered a second time.
                LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).value = false
            }
        }
        //支付结束，关闭支付按钮的 loading
        LiveDataBus.getInstance().with("bus_pay_finish", Boolean::class.java).observe(viewLifecycleOwner) {
            // Only a true value clears the button loading. A false value leaves it unchanged.
            if (it) {
                mViewModel.showLoadingBtn.value = false
            }
        }

        val viewModel = mViewModel
        // Refreshed package data is merged only when pay_list is non-empty; otherwise the current
        // UI stays.
        viewModel.vipInfoData().observe(viewLifecycleOwner) { vipBean ->
            if (vipBean != null) {
                val payList = vipBean.pay_list
                if (!payList.isNullOrEmpty()) {
                    // When VIP info already exists, it is copied with the new pay_list.
                    // is_alipay_discount and coupons fall back to the old values when the new ones
                    // are null. When no VIP info exists yet, a new bean is built from the response
                    // alone.
                    fileDetailBean = fileDetailBean?.copy(
                        is_alipay_discount = vipBean.is_alipay_discount ?: fileDetailBean?.is_alipay_discount,
                        pay_list = payList.toMutableList(),
                        coupons = vipBean.coupons ?: fileDetailBean?.coupons
                    ) ?: FileDetailBean.VipInfoBean(
                        is_alipay_discount = vipBean.is_alipay_discount,
                        pay_list = payList.toMutableList(),
                        coupons = vipBean.coupons
                    )
                    // A missing discount flag is treated as "0".
                    vipPaymentAdapter.setAlipayDiscount(fileDetailBean?.is_alipay_discount ?: "0")
                    setMealAdapter.setNewData(payList)
                    // false keeps the current payment list and its selection while the package
                    // cards are replaced.
                    refreshMealUi(false)
                }
            }
        }

        viewModel.virtualCoinData().observe(viewLifecycleOwner) {
        }

        viewModel.aliPayOrderData().observe(viewLifecycleOwner) {
            it?.let { payInfo ->
                toAliPay(activity, payInfo) { isSuccess ->
                    if (isSuccess) {
                        viewModel.checkPayResult("alipay")
                    } else {
                        viewModel.showLoadingBtn.value = false
                    }
                }
            }
        }

        viewModel.clientSecretData().observe(viewLifecycleOwner) {
            it?.let {
                // An empty client secret only stops the card dialog's spinner. A non-empty one is
                // paired with the card params that the dialog's confirm callback stored through
                // setCardParams, and is passed to paymentSubmit.
                if (isEmptyText(it)) {
                    cardPayDialog?.setLoading(false)
                } else {
                    paymentSubmit(mViewModel.getCardParams(), it)
                }
            }
        }

        viewModel.openVipData().observe(viewLifecycleOwner) {
            it?.let {
                // Closes the card dialog only while it is showing, so the success path works the
                // same for every payment type.
                if (cardPayDialog != null && cardPayDialog?.isShowing() == true) {
                    cardPayDialog?.setLoading(false)
                    cardPayDialog?.dismiss()
                }
                // Asks UserManager to reload user info after the purchase.
                UserManager.getInstance().getUserinfo()
                // The success dialog is only attempted while the fragment is resumed. Otherwise a
                // toast confirms the purchase.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    showOpenSuccess(it)
                } else {
                    TToast.show("已成功开通会员服务")
                }
            }
        }
        viewModel.showLoadingBtn.observe(viewLifecycleOwner) {
            // true dims the pay background to 0.3 alpha, blocks clicks on both pay views and shows
            // the spinner. false restores all of that.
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

        viewModel.showCardPayData().observe(viewLifecycleOwner) {
            it?.let {
                // Opens the card dialog with the country, zip code and country name held by the
                // view model.
                dispatchLogin(mViewModel.getCountryCode(), mViewModel.getZipCode(), mViewModel.getCountryName())
            }
        }

        LiveDataBus.getInstance().with("bus_wx_pay_result", Int::class.java, false).observe(viewLifecycleOwner) {
            // Per the inline comments, 0 is success, -1 is failure and -2 is cancellation. Other
            // values are ignored.
            if (it == 0) {
                //微信支付成功
                if (!isEmptyText(mViewModel.getOrderNo())) {
                    mViewModel.checkPayResult("wxpay")
                }
            } else if (it == -1) {
                //支付失败，订单号置空
                if (!isEmptyText(mViewModel.getOrderNo())) {
                    // Clearing the order number means a repeated failure result finds it empty and
                    // shows no second toast. The toast is posted 500 ms later.
                    mViewModel.setOrderNo("")
                    mHandler.postDelayed({
                        showPayFailToast()
                    }, 500)
                }
            } else if (it == -2) {
                //用户取消了支付
                if (!isEmptyText(mViewModel.getOrderNo())) {
                    mViewModel.setOrderNo("")
                    mHandler.postDelayed({
                        showCancelToast()
                    }, 500)
                }
            }
        }
    }

    private fun showPayFailToast() {
        TToast.show("[30057] 支付服务加载失败，请稍后重新尝试支付")
    }

    private fun showCancelToast() {
        TToast.show("取消了支付")
    }

    override fun setVipInfoUi(vipInfo: FileDetailBean.VipInfoBean?) {
        // A null VIP info or an empty pay_list hides the whole VIP block and leaves the stored
        // data unchanged.
        if (vipInfo == null || vipInfo.pay_list.isNullOrEmpty()) {
            binding.vipItem.gone()
            return
        }
        // The page model is recorded before the isAdded check, so it is recorded even if the
        // fragment is detached and the UI update is skipped.
        recordVipPageModel(vipInfo.vip_page_model)
        if (!isAdded) return
        binding.vipItem.visible()
        this.fileDetailBean = vipInfo
        //vip权益对比图
        vipImgUrl = vipInfo.privilege_compare_img
        vipText = vipInfo.privilege_compare_text
        // A null discount flag is passed as "0".
        vipPaymentAdapter.setAlipayDiscount(vipInfo.is_alipay_discount ?: "0")
        setMealAdapter.setNewData(vipInfo.pay_list)
        // Uses isMoveList = true, so the payment list is rebuilt for whatever package the adapter
        // now selects.
        refreshMealUi()
    }

    override fun init() {
        setEndColor(R.color.white)

        val appConstant = AppConstant
        // Both the Stripe client and the launcher use the key from AppConstant.getStripeKey().
        stripe = Stripe(MyApplication.getInstance(), appConstant.getStripeKey())
        // PaymentLauncher.create with a fragment registers an activity-result callback, so it
        // belongs here during setup and not in a click handler. Results arrive in onPaymentResult.
        paymentLauncher = PaymentLauncher.create(this, appConstant.getStripeKey(), callback = ::onPaymentResult)

        binding.recyclerViewPrer.apply {
            // The privilege row gets 10.5 dp of horizontal spacing. The package row below gets 16,
            // 10 and 16 dp.
            this.addItemDecoration(HorizontalItemDecoration(0, SizeUtils.dp2px(10.5f), 0))
            this.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = vipPrerAdapter
        }
        val widthItemDecoration = HorizontalItemDecoration(SizeUtils.dp2px(16f), SizeUtils.dp2px(10f), SizeUtils.dp2px(16f))
        binding.recyclerViewVip.apply {
            this.addItemDecoration(widthItemDecoration)
            this.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = setMealAdapter
        }
        binding.recyclerViewPayment.apply {
            // The payment methods use the default vertical LinearLayoutManager.
            this.layoutManager = LinearLayoutManager(mContext)
            this.adapter = vipPaymentAdapter
        }
    }

    private fun onPaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> {
                // The result is checked only when an order number exists. setCardPaying(false)
                // runs either way.
                if (!isEmptyText(mViewModel.getOrderNo())) {
                    mViewModel.loadingDialogState().value = true
                    mViewModel.checkPayResult("cardpay")
                }
                mViewModel.setCardPaying(false)
            }

            is PaymentResult.Canceled -> {
                // Cancel and failure both reset the card dialog spinner, the pay button loading
                // and the loading dialog before the toast.
                cardPayDialog?.setLoading(false)
                mViewModel.showLoadingBtn.value = false
                mViewModel.loadingDialogState().value = false
                TToast.show("支付已取消")
            }

            is PaymentResult.Failed -> {
                cardPayDialog?.setLoading(false)
                mViewModel.showLoadingBtn.value = false
                mViewModel.loadingDialogState().value = false
                TToast.show(StripeErrorUtils.parsePaymentError(result))
                // Reports the failure under code "30060" with the throwable's message, or an empty
                // message if there is none.
                CrashReportManager.reportBusinessError("30060", "银行卡 支付失败 code ${result.throwable.message ?: ""} ")
            }
        }
    }

    override fun lazyLoadData() {}
    override fun onNetworkStateChanged() {}

    override fun setViewBinding(inflater: LayoutInflater, group: ViewGroup?): BenefitsBonusVipFragmentBinding {
        return BenefitsBonusVipFragmentBinding.inflate(inflater, group, false)
    }


    override fun onClick(v: View) {
        // AntiShake drops repeated taps on the same view id that come too quickly.
        if (AntiShake.isFastClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.tv_prer_compar, R.id.iv_prer_compar -> {
                openPrivilegeCompare(mContext)
            }
            //差额说明
            R.id.ll_diff -> {
                // upVipInfo is only set by updatePackageDiff when the package has a price
                // difference. Until then the explanation dialog is not shown.
                if (vipUpdateExplainDialog.upVipInfo != null) {
                    vipUpdateExplainDialog.show()
                }
            }
            //优惠券列表
            R.id.ll_coupon -> {
                // The dialog is given the current coupon state, whether the selected payment row
                // is huabei, the coupon list and the selected package.
                vipCouponSelectDialog.setCouponState(currencyState)
                    .setHuabei(vipPaymentAdapter.getItem(vipPaymentAdapter.selectPosition)?.isHuabei() ?: false)
                    .setCoupons(fileDetailBean?.coupons)
                    .setSetMeal(setMealAdapter.getItem(setMealAdapter.selectPosition))
                    .setOnCouponSelectListener { couponsBean, setMealBean ->
                        if (couponsBean == null) {
                            setMealBean?.isUserCoupon = false
                            setMealBean?.coupon = null
                            setMealAdapter.notifyDataSetChanged()
                        } else {
                            setMealBean?.isUserCoupon = true
                            setMealBean?.coupon = couponsBean
                            // The pay list sent to applyCoupon is a copy of
                            // fileDetailBean.pay_list, or of the adapter's data when that is null,
                            // together with the selected index.
                            mViewModel.applyCoupon(couponsBean.coupon_id, fileDetailBean?.pay_list?.toMutableList()
                                ?: ArrayList(setMealAdapter.data), setMealAdapter.selectPosition)
                        }
                        // false keeps the payment list and its selection.
                        refreshMealUi(false)
                    }.create().show()
            }
            //支付
            R.id.tv_pay -> {
                // The two checks below return from onClick itself, because let is inline and the
                // return is non-local. A null setMealData skips them and continues with an empty
                // pay_id.
                setMealData?.let {
                    //套餐有不可支付提示时直接提示
                    if (!it.invalid_pay_toast.isNullOrEmpty()) {
                        TToast.show(it.invalid_pay_toast)
                        return
                    }
                    //自动续费套餐未勾选协议时弹出协议提示
                    if (it.is_cycle == "1" && !binding.tvProtocol01.isSelected) {
                        showAgreementDialog()
                        return
                    }
                }

                // The payment type and channel are copied from the adapter before branching, so
                // isCardPay sees the row selected now.
                mViewModel.setPaymentType(vipPaymentAdapter.paymentType ?: "")
                mViewModel.setPayChannel(vipPaymentAdapter.payChannel ?: "")
                if (mViewModel.isCardPay()) {
                    mViewModel.setPayId(setMealData?.pay_id ?: "")
                    // When the country list is missing or empty it is fetched first. Otherwise the
                    // card dialog opens at once with the stored country data.
                    if (mViewModel.countryListData().value == null || mViewModel.countryListData().value?.country_list.isNullOrEmpty() || mViewModel.countryListData().value?.country_list?.size == 0) {
                        //国家列表为空时先请求国家列表
                        mViewModel.fetchCountryList()
                    } else {
                        //已有国家列表，直接展示银行卡支付弹框
                        dispatchLogin(mViewModel.getCountryCode(), mViewModel.getZipCode(), mViewModel.getCountryName())
                    }
                } else {
                    // The button spinner is shown only when the view model allows it. The order is
                    // created either way.
                    if (mViewModel.isPayLoadingEnabled()) {
                        mViewModel.showLoadingBtn.value = true
                    }
                    mViewModel.createOrder(setMealData?.pay_id ?: "")
                }
                if (isDefaultSetMealPackage) isDefaultSetMealPackage = false
            }
            R.id.tv_protocol01 -> {
                setMealData?.let {
                    // The agreement toggle only reacts for auto-renew packages.
                    if (it.is_cycle == "1") {
                        binding.tvProtocol01.isSelected = !binding.tvProtocol01.isSelected
                    }
                }
            }
            else -> {}
        }
    }

    //展示需同意的协议提示
    private fun showAgreementDialog() {
        val agreementText = "《Sample会员服务协议》，《Sample自动续费服务协议》"
        val spannableString = SpannableString(agreementText)
        // The first span starts at the member agreement title and covers 11 characters. The second
        // starts at the comma before the renewal title and covers 9 characters.
        val premiumSubscriptionIndex = agreementText.indexOf("《Sample会员服务协议》")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(mContext, "https://h5.sample.example/agreement/?code=89", "Sample会员服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.resources.getColor(R.color.theme_black)
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }, premiumSubscriptionIndex, premiumSubscriptionIndex + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        if (agreementText.contains("《Sample自动续费服务协议》")) {
            val renewalServiceIndex = agreementText.indexOf("，《Sample自动续费服务协议》")
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LoadWebActivity.start(mContext, "https://h5.sample.example/agreement/?code=95", "Sample自动续费服务协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = mContext.resources.getColor(R.color.theme_black)
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                }
            }, renewalServiceIndex, renewalServiceIndex + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // The agree button selects the agreement and calls performClick on tvPay. That re-enters
        // onClick through the tv_pay branch, which now passes the agreement check.
        alertDialog
            .setGone()
            .setTitle("请阅读并同意以下协议")
            .setCharSequence(spannableString, null) { }
            .setRightButton("取消", null)
            .setLeftButton("同意并继续", R.color.theme_orange) {
                binding.tvProtocol01.isSelected = true
                binding.tvPay.performClick()
            }
            .show()
    }

    //刷新所有套餐信息
    private fun refreshMealUi(isMoveList: Boolean = true) {
        // getSelectData supplies the selected package. If it is null, nothing below runs and the
        // screen keeps its previous values.
        setMealData = setMealAdapter.getSelectData()
        setMealData?.let { setMealBean ->
            //差额说明
            updatePackageDiff(setMealBean)
            vipPrerAdapter.setNewData(setMealBean.privilege_list_simple)
            // The coupon's extra_label is shown only when the coupon is both enabled and present.
            // Otherwise the package's own label is shown.
            binding.tvPackageMsg.text = if (setMealBean.isUserCoupon && setMealBean.coupon != null) setMealBean.coupon!!.extra_label else setMealBean.extra_label
            setProtocol("1" == setMealBean.is_cycle)
            //当前支付价格
            binding.tvPrice.text = "¥" + if (setMealBean.isUserCoupon && setMealBean.coupon != null) " ${PriceUtils.getPrice(setMealBean.new_real_price, setMealBean.coupon!!.remit)}" else setMealBean.new_real_price
            //原价说明
            binding.tvRealPrice.text = setMealBean.down_page_original_price_label
            //确认支付金额
            val confirmPrefix = if ("1" == setMealBean.is_cycle) "确认订阅￥" else "确认支付￥"
            mViewModel.setCycle("1" == setMealBean.is_cycle)
            val confirmAmount = if (setMealBean.isUserCoupon && setMealBean.coupon != null) " ${PriceUtils.getPrice(setMealBean.new_real_price, setMealBean.coupon!!.remit)}" else setMealBean.new_real_price
            mViewModel.setConfirmText("$confirmPrefix$confirmAmount")
            mViewModel.setTag4(setMealBean.tag4 ?: "")
            //支付方式
            if (isMoveList) {
                // Rebuilding the list comes before the next two lines, so the type and channel
                // sent to the view model match the rebuilt list's default selection.
                setPaymentList(setMealBean)
            }
            mViewModel.setPaymentType(vipPaymentAdapter.paymentType ?: "")
            mViewModel.setPayChannel(vipPaymentAdapter.payChannel ?: "")
            LogUtils.e("paymentType ${vipPaymentAdapter.paymentType} payChannel ${vipPaymentAdapter.payChannel}")
            // A package already renewing (Android or iOS) disables the pay button regardless of
            // loading state.
            if (setMealBean.is_in_renewal == "1" || setMealBean.is_ios_in_renewal == "1") {//套餐自动续费中
                binding.ivPayBg.alpha = 0.3f
                binding.ivPayBg.isClickable = false
                binding.tvPay.isClickable = false
                binding.ivPayLoading.gone()
            } else if (mViewModel.showLoadingBtn.value == true) {//支付loading状态
                if (mViewModel.isPayLoadingEnabled()) {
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
            } else {//普通状态
                binding.ivPayBg.alpha = 1f
                binding.ivPayBg.isClickable = true
                binding.tvPay.isClickable = true
                binding.ivPayLoading.gone()
            }
            // Runs after the button state so the coupon row and margin follow the same selection.
            updateCouponUi(setMealBean.coupon)
        }
    }

    private fun updatePackageDiff(setMealBean: VipBean.VipSetMealBean?) {
        // Both rows are hidden first, so a previous package's difference row never remains.
        binding.llDiff.gone()
        binding.tvMonthly.gone()
        // up_vip_info is read from fileDetailBean.pay_list at the adapter's selected index, but
        // the type test uses the passed bean.
        fileDetailBean?.pay_list?.get(setMealAdapter.selectPosition)?.let {
            it.up_vip_info?.let { up_vip_info ->
                when (setMealBean?.up_vip_info_type.toString()) {
                    "1" -> {//差价
                        binding.llDiff.visible()
                        //差额
                        binding.tvReduce.text = "￥${up_vip_info.discounted}"
                        // The monthly line appears only when the explanation has non-empty
                        // cycle_info.
                        if (!up_vip_info.explain?.cycle_info.isNullOrEmpty()) {
                            binding.tvMonthly.visible()
                        } else {
                            binding.tvMonthly.gone()
                        }
                        vipUpdateExplainDialog.upVipInfo = up_vip_info
                    }
                    else -> {//无差价
                    }
                }
            }
        }
    }

    /**
     * 协议
     */
    private fun setProtocol(isCycle: Boolean) {
        // An auto-renew package shows both agreements; any other package shows only the member
        // agreement.
        val textStr = if (isCycle) getString(R.string.fm_vip_Agree_to_Premium_Service_Agreement_and_Renewal_Service_Agreement)
        else getString(R.string.fm_vip_Agree_to_Premium_Service_Agreement)
        val spannableString = SpannableString(textStr)
        val premiumSubscription = getString(R.string.fm_vip_Premium_Service_Agreement)
        // The member agreement span starts where its title is found in the text and covers exactly
        // its length.
        val premiumSubscriptionIndex = textStr.indexOf(premiumSubscription)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(mContext, "https://h5.sample.example/agreement/?code=89", "Sample会员服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.resources.getColor(R.color.theme_black)
                ds.isUnderlineText = false
            }
        }, premiumSubscriptionIndex, premiumSubscriptionIndex + premiumSubscription.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val renewalService = getString(R.string.fm_vip_Renewal_Service_Agreement)
        if (textStr.contains(renewalService)) {
            // The renewal span starts one character before the title and runs one character past
            // its length.
            val renewalServiceIndex = textStr.indexOf(renewalService) - 1
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LoadWebActivity.start(mContext, "https://h5.sample.example/agreement/?code=95", "Sample自动续费服务协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = mContext.resources.getColor(R.color.theme_black)
                    ds.isUnderlineText = false
                }
            }, renewalServiceIndex, renewalServiceIndex + renewalService.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // With the renewal agreement present, the original-price paint flags are cleared to 0.
        // Without it, the price is struck through.
        if (textStr.contains(renewalService)) {
            binding.tvRealPrice.paint.flags = 0
        } else {
            binding.tvRealPrice.addStrikeThrough()
        }
        binding.tvProtocol01.text = spannableString
        // LinkMovementMethod lets the ClickableSpans receive taps inside the TextView.
        binding.tvProtocol01.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol01.gravity = if (isCycle) Gravity.CENTER_VERTICAL else Gravity.TOP
        (binding.tvProtocol01.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ConvertUtils.dp2px(if (isCycle) 4f else 7f)
        // The left icon is the check drawable for auto-renew packages and the hint icon otherwise.
        binding.tvProtocol01.setDrawable(left = if (isCycle) reduceDrawableSelect else reduceDrawableSelectNo)
    }

    //根据套餐配置的支付渠道生成支付方式列表
    private fun setPaymentList(setMealBean: VipBean.VipSetMealBean) {
        // paymentList is reused, so it is cleared first. Rows follow the order of new_pay_channel,
        // unknown codes add nothing, and repeated codes add repeated rows.
        paymentList.clear()
        setMealBean.new_pay_channel?.forEach {
            when (it) {
                // 支付宝
                "1" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay02,
                            getString(R.string.Alipay_payment),
                            "首单随机立减",
                            "alipay",
                            it
                        )
                    )
                }
                // 花呗分期
                "2" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay03,
                            "花呗免息分期",
                            setMealBean.new_huabei_label,
                            "huabei",
                            it
                        )
                    )
                }
                // 微信
                "3" -> {
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay01, getString(R.string.WeChat_Pay), "", "wxpay", it))
                }
                // 支付宝（cycle）
                "5" -> {
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "", "cycle", it))
                }
                // 支付宝
                "9" -> {
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "首单随机立减", "alipay", it))
                }
                // 支付宝（cycle）
                "10" -> {
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment), "", "cycle", it))
                }
                "11" -> {//香港支付宝
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay04, "AlipayHK", "", "alipay", it))
                }
                "12" -> {//微信
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay01, getString(R.string.WeChat_Pay), "", "wxpay", it))
                }
                "14" -> {//银行卡
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay05, getString(R.string.Bank_Card_payment), "", "cardpay", it))
                }
                "15" -> {//香港支付宝（cycle）
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay04, "AlipayHK", "", "cycle", it))
                }
                "16" -> {//银行卡（cycle）
                    paymentList.add(PaymentBean(R.drawable.icon_vip_alpay05, getString(R.string.Bank_Card_payment), "", "cycle", it))
                }
            }
        }
        if (paymentList.isNotEmpty()) {
            // An empty list leaves selectPosition at its old value.
            vipPaymentAdapter.selectPosition = defaultPaymentPosition(paymentList)
        }
        vipPaymentAdapter.setNewData(paymentList)
    }

    private fun updateCouponUi(coupon: VipBean.CouponsBean?) {
        val item = setMealAdapter.getItem(setMealAdapter.selectPosition)
        LogUtil.e(TAG, "coupon  ${coupon} isHuabei  ${vipPaymentAdapter.getItem(vipPaymentAdapter.selectPosition)?.isHuabei() == true}  item?.isUserCoupon ${item?.isUserCoupon}")
        // The coupon row is hidden when there is no coupon, when the selected payment row is
        // huabei, or when the package has isUserCoupon false. Any of these also clears the coupon
        // id in the view model.
        if (coupon == null || (vipPaymentAdapter.getItem(vipPaymentAdapter.selectPosition)?.isHuabei() ?: false) || (item?.isUserCoupon == false)) {
            mViewModel.setCouponId("")
            binding.llCoupon.gone()
            binding.llDiff.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Converts 16 dp to pixels with rounding. At density 3.0 that is 16 × 3 + 0.5 =
                // 48.5, which becomes 48 px.
                topMargin = (16 * resources.displayMetrics.density + 0.5f).toInt()
            }
        } else {
            currencyState = VipCouponState.USE
            binding.llCoupon.visible()
            binding.llDiff.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // With the coupon row visible, the difference row's top margin drops to 12 dp, or
                // 36 px at density 3.0.
                topMargin = (12 * resources.displayMetrics.density + 0.5f).toInt()
            }
            // The view model receives the coupon's id as a string. The row shows the title and the
            // remit amount.
            mViewModel.setCouponId("${coupon.id}")
            binding.tvCouponTitle.text = coupon.title
            binding.tvCouponReduce.text = "￥${coupon.remit}"
            binding.tvCouponTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black))
            binding.tvCouponReduce.setDrawable(right = cycleDrawable)
        }
    }

    private val cycleDrawable by lazy { ContextCompat.getDrawable(mContext, R.drawable.orange2_right_icon_radius) }
    private val noCycleDrawable by lazy { ContextCompat.getDrawable(mContext, R.drawable.orange2_right_icon_false) }

    private val reduceDrawableSelect by lazy { ContextCompat.getDrawable(mContext, R.drawable.ic_user_vip_check_read_select) }
    private val reduceDrawableSelectNo by lazy { ContextCompat.getDrawable(mContext, R.drawable.hint_small_icon) }

    /**
     * 银行卡支付弹框
     */
    private fun dispatchLogin(country_code: String?, zip_code: String?, country_name: String?) {
        // Uses the application as context when getSafeContext returns null. The dialog also
        // receives the cached country list, the amount, title and description, the zip code and
        // the country name.
        val dialog = CardPayDialog(
            getSafeContext() ?: MyApplication.getInstance(),
            mViewModel.countryListData().value,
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
                    // The confirm callback turns on the dialog spinner, stores the card params for
                    // the clientSecretData observer, then submits the card payment details with
                    // the country code, or "" if there is none.
                    cardPayDialog?.setLoading(true)
                    mViewModel.setCardParams(params)
                    mViewModel.submitCardPay(country_code ?: "", address, cardNumber, email, zip, paymentType, payChannel)
                }
            },
            mViewModel.getCardPayAmount(),
            mViewModel.getCardPayTitle(),
            mViewModel.getCardPayDesc(),
            zip_code ?: "",
            country_name ?: ""
        )
        // Keeps the built dialog so later callbacks can stop its spinner or dismiss it.
        cardPayDialog = dialog.builder()
        cardPayDialog?.show()
    }

    private fun showOpenSuccess(it: OpenVipBean) {
        // A missing activity, or a state below STARTED, falls back to a toast. STARTED but not
        // RESUMED also toasts. RESUMED shows the dialog only when pay_toast is non-null, and
        // otherwise shows nothing.
        if (activity != null
            && ((lifecycle.currentState == Lifecycle.State.STARTED) || (lifecycle.currentState == Lifecycle.State.RESUMED))
        ) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.pay_toast != null) {
                    VipOpenSuccessDialog(mContext, it.pay_toast).prepare().show()
                }
            } else {
                TToast.show("已成功开通会员服务")
            }
        } else {
            TToast.show("已成功开通会员服务")
        }
    }

    private fun paymentSubmit(params: PaymentMethodCreateParams, pi: String) {
        // pi is the client secret from clientSecretData. The launcher confirms the payment intent
        // with the card params, and its outcome is delivered to onPaymentResult.
        val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, pi)
        paymentLauncher.confirm(confirmParams)
    }

}
