/*
 * Runs the membership purchase panel: a horizontal package list, a privilege grid, a
 * payment-method list, coupon and upgrade-discount rows, agreement text and a pay button. Server
 * data enters through setVipInfoUi. Every later change of package, payment method or coupon also
 * funnels into afterSelectPackage, which recomputes the labels and pushes cycle, price text,
 * payment type and channel into VipViewModel. The pay button checks the package and the agreement.
 * It then either opens the card dialog, which confirms through the Stripe PaymentLauncher, or
 * calls mViewModel.pay. Results come back through the LiveData and LiveDataBus observers
 * registered in createObserver, which close dialogs and refresh shared state.
 */
package com.ixvador.module_vip.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.BenefitsOpenVipFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.widget.HorizontalItemDecoration
import com.ixvador.module_benefits.adapter.VipPaymentAdapter
import com.ixvador.module_benefits.adapter.VipPrerAdapter
import com.ixvador.module_benefits.BenefitsFragment
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_fmp.bean.VipCouponState
import com.ixvador.module_fmp.dialog.CardPayDialog
import com.ixvador.module_fmp.dialog.VipCouponSelectDialog
import com.ixvador.module_fmp.fragment.download.FileDownloadAFragment
import com.ixvador.module_fmp.fragment.download.IFileDownloadOpenVipHost
import com.ixvador.module_vip.adapter.VipSetMealAdapter
import com.ixvador.module_vip.bean.OpenVipBean
import com.ixvador.module_vip.bean.PaymentBean
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.module_vip.dialog.VipLoadingDialog
import com.ixvador.module_vip.dialog.VipOpenSuccessDialog
import com.ixvador.module_vip.dialog.VipUpdateExplainDialog
import com.ixvador.module_vip.utils.PaymentHelper
import com.ixvador.module_vip.utils.VipPageTracker
import com.ixvador.module_vip.utils.VipPayUi
import com.ixvador.module_vip.viewmodel.RefreshViewModel
import com.ixvador.module_vip.viewmodel.VipViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.WebPageLauncher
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
import app.click.AntiShake
import app.ext.hide
import app.ext.isEmpty
import app.ext.setDrawables
import app.ext.setStrikeThrough
import app.ext.show
import app.log.LogUtil2
import app.payment.StripeConfig

/**
 * Implements VipPayUi so a host can push membership data in through setVipInfoUi. The pay, coupon,
 * upgrade-explanation and privilege-compare views all dispatch to onClick.
 */
class OpenVipFragment: BaseFragment<BenefitsOpenVipFragmentBinding, VipViewModel>(), VipPayUi {
    /**
     * Package currently selected. It is reread from setMealAdapter at the start of
     * afterSelectPackage and is null until data arrives; while it is null, the pay button skips
     * the package checks.
     */
    private var setMealData: VipBean.VipSetMealBean? = null
    /**
     * A new dialog is built on every showCardDialog call. The payUrl and openVipResult observers
     * and the Stripe result handler reach its loading state through this reference, which stays
     * null until card payment is first chosen.
     */
    private var cardPayDialog: CardPayDialog? = null
    /**
     * Gets its data from setUpVipInfo. The upgrade-explanation row only opens it once that data is
     * non-null.
     */
    private val vipUpdateExplainDialog: VipUpdateExplainDialog by lazy(LazyThreadSafetyMode.NONE) {
        VipUpdateExplainDialog(mContext)
    }
    private val vipCouponSelectDialog: VipCouponSelectDialog by lazy(LazyThreadSafetyMode.NONE) {
        VipCouponSelectDialog(mContext)
    }

    private val vipPrerAdapter: VipPrerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        VipPrerAdapter()
    }
    private val setMealAdapter: VipSetMealAdapter by lazy(LazyThreadSafetyMode.NONE) {
        VipSetMealAdapter()
    }
    private val vipPaymentAdapter: VipPaymentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        VipPaymentAdapter()
    }
    /**
     * One list instance is reused: setPaymentList clears and refills it, then hands it to
     * vipPaymentAdapter.
     */
    private val paymentList: MutableList<PaymentBean> = arrayListOf()
    /**
     * Last data passed to setVipInfoUi. setUpVipInfo indexes its pay_list with the package
     * adapter's selectPosition, and the coupon dialog reads its coupons.
     */
    private var fileDetailBean: FileDetailBean.VipInfoBean? =  null
    private lateinit var stripe: Stripe
    /**
     * Created in init with onPaymentResult as its callback; confirmStripePayment depends on it
     * existing before payUrl emits a client secret.
     */
    private lateinit var paymentLauncher: PaymentLauncher
    /**
     * True until the user picks another package, switches to a different payment row or presses
     * pay; this class never sets it back to true.
     */
    private var isDefaultSetMealPackage: Boolean = true
    private var vipImgUrl: String? = ""
    private var vipText: String? = ""
    /**
     * Starts as EMPTY and becomes USE when setCoupon shows a coupon; the coupon dialog is opened
     * with this value.
     */
    private var currencyState: VipCouponState = VipCouponState.EMPTY
    /**
     * Shown and dismissed by the payLoading observer.
     */
    private val vipLoadingDialog: VipLoadingDialog by lazy(LazyThreadSafetyMode.NONE) { VipLoadingDialog(mContext) }

    /**
     * Right-hand drawable put on the coupon amount when a coupon is shown.
     */
    private val reduceDrawableSelect by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.orange2_right_icon_radius)
    }
    private val reduceDrawableSelectNo by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.orange2_right_icon_false)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BenefitsOpenVipFragmentBinding {
        return  BenefitsOpenVipFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The five views share onClick through this listener. The two adapters get their own item
     * listeners below.
     */
    override fun addOnclickListener() {
        binding.tvPrerCompar.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
        binding.ivPayBg.setOnClickListener(this)
        binding.llCoupon.setOnClickListener(this)
        binding.llDiff.setOnClickListener(this)
        // Tapping the package that is already selected does nothing. Otherwise selection moves,
        // the coupon flag is restored, the panel is rebuilt and a click event is reported.
        setMealAdapter.setOnItemClickListener { _, _, position ->
            if (position == setMealAdapter.selectPosition) return@setOnItemClickListener
            setMealAdapter.selectPosition = position
            // A full refresh redraws both the old and the new selected card.
            setMealAdapter.notifyDataSetChanged()
            setMealAdapter.getItem(setMealAdapter.selectPosition)?.let {
                // Recomputed because picking the installment payment row may have switched the
                // coupon off for this package.
                it.isUserCoupon = PaymentHelper.isCouponApplied(it)
            }
            // Uses the default refresh, so the payment list is rebuilt and its selection resets to
            // PaymentHelper's default for the new package.
            afterSelectPackage()
            isDefaultSetMealPackage = false
            // The event code depends on pay_id and the parent fragment type. For example, pay_id
            // "1037" inside BenefitsFragment reports "C/1-4-9-660". Any other pay_id, or any other
            // parent, reports an empty code.
            setMealData?.let {
                app.log.reportClickEvent(
                    when (it.pay_id) {
                        "1034" -> {
                            if (parentFragment is FileDownloadAFragment) "C/1-4-9-720"
                            else if (parentFragment is BenefitsFragment) "C/1-4-9-658"
                            else ""
                        }

                        "1037" -> {
                            if (parentFragment is FileDownloadAFragment) "C/1-4-9-722"
                            else if (parentFragment is BenefitsFragment) "C/1-4-9-660"
                            else ""
                        }

                        "1038" -> {
                            if (parentFragment is FileDownloadAFragment) "C/1-4-9-721"
                            else if (parentFragment is BenefitsFragment) "C/1-4-9-659"
                            else ""
                        }

                        "1039" -> {
                            if (parentFragment is FileDownloadAFragment) "C/1-4-9-718"
                            else if (parentFragment is BenefitsFragment) "C/1-4-9-656"
                            else ""
                        }

                        "1041" -> {
                            if (parentFragment is FileDownloadAFragment) "C/1-4-9-719"
                            else if (parentFragment is BenefitsFragment) "C/1-4-9-657"
                            else ""
                        }

                        "1053" -> {
                            if (parentFragment is FileDownloadAFragment) "C/1-4-9-911"
                            else if (parentFragment is BenefitsFragment) "C/1-4-9-909"
                            else ""
                        }

                        "1054" -> {
                            if (parentFragment is FileDownloadAFragment) "C/1-4-9-910"
                            else if (parentFragment is BenefitsFragment) "C/1-4-9-908"
                            else ""
                        }

                        else -> {
                            ""
                        }
                    }
                )
            }

        }

        // A payment row was tapped; the selection changes and the coupon is enabled or disabled
        // for the selected package.
        vipPaymentAdapter.setOnItemClickListener { _, _, position ->
            if (isDefaultSetMealPackage && position != vipPaymentAdapter.selectedIndex) {
                isDefaultSetMealPackage = false
            }
            vipPaymentAdapter.select(position)
            vipPaymentAdapter.notifyDataSetChanged()
            val selectedPaymentBean: PaymentBean? = vipPaymentAdapter.getItem(vipPaymentAdapter.selectedIndex)
            // The coupon counts only when the chosen row's title is not "花呗免息分期". Choosing that
            // row turns the coupon off, so prices fall back to new_real_price.
            setMealAdapter.getItem(setMealAdapter.selectPosition)?.isUserCoupon =
                "花呗免息分期" != selectedPaymentBean?.title
            // Passes false because a payment-list rebuild would reset the selection that was just
            // made.
            afterSelectPackage(false)
            // Redraws the package cards, since their coupon state may have changed.
            setMealAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Every observer uses viewLifecycleOwner, so each stops when the view is destroyed and is
     * registered again with a new view.
     */
    override fun createObserver() {

        mViewModel.payLoading.observe(viewLifecycleOwner) {
            if (it) vipLoadingDialog.show() else vipLoadingDialog.dismiss()
        }
        // On a true event, loading is shown and the viewmodel is asked to handle the "alipay"
        // channel. Writing false back means the same event is not handled twice, since this
        // handler ignores false.
        LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).observe(
            viewLifecycleOwner
        ) { aBoolean ->
            if (aBoolean) {
                mViewModel.payLoading.value = true
                mViewModel.showLoadingBtn.value = true
                mViewModel.selectPayChannel("alipay")
                LiveDataBus.getInstance().with("bus_antom_pay_success", Boolean::class.java).value = false
            }
        }
        // 订阅支付结束事件
        LiveDataBus.getInstance().with("bus_pay_finish", Boolean::class.java).observe(
            viewLifecycleOwner
        ) { aBoolean ->
            if (aBoolean) {
                // Turning showLoadingBtn off makes its observer re-enable the pay views.
                mViewModel.showLoadingBtn.value = false
            }
        }
        mViewModel.cycleChange.observe(viewLifecycleOwner) {
        }

        // A non-null alipay URL starts the alipay flow; the callback gets this fragment and the
        // viewmodel to report the outcome.
        mViewModel.aliPayUrl.observe(viewLifecycleOwner) {
            if (it != null) {
                toAliPay(activity, it, OpenVipAliPayCallback(this, mViewModel))
            }
        }
        // An empty value only stops the card dialog spinner. Any other value is used as the Stripe
        // client secret.
        mViewModel.payUrl.observe(viewLifecycleOwner) {
            if (it != null) {
                if (isEmpty(it)) {
                    cardPayDialog?.setLoading(false)
                    return@observe
                }
                // Uses the card parameters stored by onPayConfirm in showCardDialog, so that
                // callback must run before the server answers.
                confirmStripePayment(mViewModel.getPaymentMethodParams(), it)
            }
        }
        // A successful purchase closes an open card dialog and triggers the activity-wide refresh.
        // It also notifies a download host, reloads user info, then shows the success dialog when
        // the fragment is resumed or a toast when it is not.
        mViewModel.openVipResult.observe(viewLifecycleOwner) {
            it?.let {bean ->
                cardPayDialog?.let { cardPayDialog ->
                    if (cardPayDialog.isShowing()) {
                        cardPayDialog.setLoading(false)
                        cardPayDialog.dismiss()
                    }
                }
                // Scoped to the activity, so every fragment that shares RefreshViewModel sees the
                // refresh.
                val model = ViewModelProvider(requireActivity()).get(RefreshViewModel::class.java)
                model.refresh()
                if (parentFragment is IFileDownloadOpenVipHost)
                    (parentFragment as IFileDownloadOpenVipHost).onOpenVipSuccess()
                UserManager.getInstance().getUserinfo()
                //显示成功提示窗口
                if (lifecycle.currentState == Lifecycle.State.RESUMED)
                    showOpenSuccess(bean)
                else
                    TToast.show("已成功开通会员服务")
            }
        }
        // While true, both pay views are dimmed to 0.3 alpha and made unclickable, and the spinner
        // is shown; false restores them.
        mViewModel.showLoadingBtn.observe(viewLifecycleOwner) {
            if (it) {
                binding.ivPayBg.alpha = 0.3f
                binding.ivPayBg.isClickable = false
                binding.tvPay.isClickable = false
                binding.ivPayLoading.show()
            } else {
                binding.ivPayBg.alpha = 1f
                binding.ivPayBg.isClickable = true
                binding.tvPay.isClickable = true
                binding.ivPayLoading.hide()
            }

        }
        // Any non-null emission opens the card dialog with the viewmodel's current pay id, payment
        // type and channel.
        mViewModel.paymentTrigger.observe(viewLifecycleOwner) {
            if (it != null) {
                showCardDialog(mViewModel.getPayId(), mViewModel.getPaymentType(), mViewModel.getPayChannel())
            }
        }

        // Handles WeChat results: 0 means success, -2 cancel and -1 failure. Nothing happens
        // unless an order number is pending. Cancel and failure clear that number, so a repeat of
        // the same result is ignored, and show their toast after 500 ms.
        LiveDataBus.getInstance().with("bus_wx_pay_result", Int::class.java, false).observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    //微信支付成功
                    if (!isEmpty(mViewModel.getOrderNo())) {
                        // Success is passed to the viewmodel as the "wxpay" channel so it can
                        // finish the pending order.
                        mViewModel.selectPayChannel("wxpay")
                    }
                }
                -2 -> {
                    //微信支付取消
                    if (!isEmpty(mViewModel.getOrderNo())) {
                        mViewModel.setOrderNo("")
                        mHandler.postDelayed({ TToast.show("取消了支付") }, 500)
                    }
                }
                -1 -> {
                    //微信支付失败
                    if (!isEmpty(mViewModel.getOrderNo())) {
                        mViewModel.setOrderNo("")
                        mHandler.postDelayed({ TToast.show("[30057] 支付服务加载失败，请稍后重新尝试支付") }, 500)
                    }
                }

                else -> {

                }
            }
        }
    }


    // 统一的套餐选择后处理
    private fun afterSelectPackage(isRefreshPayment: Boolean = true) {
        // 1. 获取当前选中的套餐信息
        setMealData = setMealAdapter.getSelectData()
        // Stops before touching any view when the adapter has no selected package, for example
        // after an empty pay_list.
        if (setMealData == null) return

        // 2. 更新VIP信息UI
        setUpVipInfo(setMealData)

        // 3. 设置特权列表和套餐文案
        LogUtil2.e(TAG, "privilege_list_simple：${GsonUtils.toJson(setMealData?.privilege_list_simple)}")
        // The privilege grid is replaced with the selected package's list.
        vipPrerAdapter.setNewData(setMealData?.privilege_list_simple)
        // The coupon's extra_label is shown only when the coupon is switched on and present;
        // otherwise the package's own label is shown.
        binding.tvPackageMsg.text = if (setMealData?.isUserCoupon == true && setMealData?.coupon != null) {
            setMealData?.coupon?.extra_label
        } else {
            setMealData?.extra_label
        }

        // 4. 设置协议
        setProtocol(setMealData?.is_cycle == "1")

        // 5. 更新价格与购买按钮文案
        binding.tvPrice.text = "¥${if (setMealData?.isUserCoupon == true && setMealData?.coupon != null) {
            " ${PriceUtils.getPrice(setMealData!!.new_real_price, setMealData!!.coupon!!.remit)}"
        } else {
            setMealData?.new_real_price
        } }"
        // Shows the original-price label. setProtocol, called just above, has already decided
        // whether it is struck through.
        binding.tvRealPrice.text = setMealData?.down_page_original_price_label
        // 设置周期支付状态
        if (setMealData?.is_cycle == "1") {
            // 周期支付设置
            mViewModel.setCycle(true)
            // Cycle packages get the subscribe prefix. With a coupon applied, the text is "确认订阅￥ "
            // followed by PriceUtils.getPrice(new_real_price, remit); with no coupon and
            // new_real_price "30", it is "确认订阅￥30".
            mViewModel.setPayButtonText("确认订阅￥${
                if (setMealData?.isUserCoupon == true && setMealData?.coupon != null) {
                    " ${PriceUtils.getPrice(setMealData!!.new_real_price, setMealData!!.coupon!!.remit)}"
                } else {
                    setMealData?.new_real_price
                }
            }")
        } else {
            // 非周期支付设置
            mViewModel.setCycle(false)
            // One-off packages use the "确认支付" prefix with the same price rule.
            mViewModel.setPayButtonText("确认支付￥${
                if (setMealData?.isUserCoupon == true && setMealData?.coupon != null) {
                    " ${PriceUtils.getPrice(setMealData!!.new_real_price, setMealData!!.coupon!!.remit)}"
                } else {
                    setMealData?.new_real_price
                }
            }")
        }
        // A missing tag4 is sent as an empty string.
        mViewModel.setTag4(setMealData?.tag4 ?: "")

        // 6. 更新支付列表并选择默认值（仅在切换套餐时）
        if (isRefreshPayment) {
            // setMealData was checked non-null above, and nothing in between reassigns it.
            setPaymentList(setMealData!!)
        }

        // 7. 设置当前选中的支付方式
        mViewModel.setPaymentType(vipPaymentAdapter.selectedPaymentType ?: "")
        // Copied after any rebuild so the viewmodel matches the adapter. An empty payment list
        // leaves both values as empty strings.
        mViewModel.setPayChannel(vipPaymentAdapter.selectedPayChannel ?: "")

        // 8. 处理续费状态
        if (setMealData?.is_in_renewal == "1" || setMealData?.is_ios_in_renewal == "1") {
            // 自动续费中处理
            binding.ivPayBg.alpha = 0.3f
            // A package already in auto-renewal (own or iOS flag "1") is dimmed and tvPay stops
            // responding.
            binding.tvPay.isClickable = false
            binding.ivPayLoading.hide()
        } else if (mViewModel.showLoadingBtn.value == true && mViewModel.isPayLoading()) {
            // 支付处理中
            binding.ivPayBg.alpha = 0.3f
            binding.ivPayBg.isClickable = false
            binding.tvPay.isClickable = false
            // A payment still in progress keeps the pay views disabled and the spinner visible
            // across package changes.
            binding.ivPayLoading.show()
        } else {
            // 正常状态
            binding.ivPayBg.alpha = 1f
            binding.ivPayBg.isClickable = true
            binding.tvPay.isClickable = true
            // Otherwise the pay views are fully enabled.
            binding.ivPayLoading.hide()
        }

        // 9. 设置优惠券
        setCoupon(setMealData?.coupon)
    }

    /**
     * Builds the Stripe objects before the lists. paymentLauncher is bound to this fragment and
     * routes every confirmation result to onPaymentResult.
     */
    override fun init() {
        setEndColor(R.color.white)
        stripe = Stripe(MyApplication.getInstance(), StripeConfig.publishableKey())
        paymentLauncher = PaymentLauncher.create(
            this,
            publishableKey = StripeConfig.publishableKey(),
            callback = ::onPaymentResult,
        )

        //特权对比
        binding.recyclerViewPrer.run {
            // Privileges are laid out four per row.
            layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
            adapter = vipPrerAdapter
        }

        binding.recyclerViewVip.run {
            // Spacing values are converted from dp to pixels for the horizontal package list.
            addItemDecoration(
                HorizontalItemDecoration(
                    SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(16f),
                )
            )
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = setMealAdapter
        }
        binding.recyclerViewPayment.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = vipPaymentAdapter
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * A null or empty pay_list hides the whole membership block and leaves earlier state
     * untouched.
     */
    override fun setVipInfoUi(vipInfo: FileDetailBean.VipInfoBean?) {
        if (vipInfo?.pay_list.isNullOrEmpty()) {
            binding.vipItem.hide()
            return
        }
        // The page model is reported before the attachment check, so the report happens even when
        // the fragment is detached.
        VipPageTracker.report(vipInfo?.vip_page_model)
        // A detached fragment keeps its old data and views.
        if (!isAdded) return
        binding.vipItem.show()
        fileDetailBean = vipInfo
        vipImgUrl = vipInfo?.privilege_compare_img
        vipText = vipInfo?.privilege_compare_text

        // A missing discount flag is passed as "0".
        vipPaymentAdapter.setAlipayDiscount(vipInfo?.is_alipay_discount ?: "0")
        setMealAdapter.setNewData(vipInfo?.pay_list)
        // Selects from the new data with a full refresh, which also rebuilds the payment list.
        afterSelectPackage()
    }

    /**
     * Every package change unchecks the agreement, so a cycle package must be agreed to again
     * before paying. A one-off package shows one clickable name, and a cycle package can show two.
     * Each name gets theme color and no underline.
     */
    private fun setProtocol(isCycle: Boolean){
        mViewModel.setProtocolChecked(false)
        val agreementString = if (isCycle) {
            getString(R.string.fm_vip_Agree_to_Premium_Service_Agreement_and_Renewal_Service_Agreement)
        } else {
            getString(R.string.fm_vip_Agree_to_Premium_Service_Agreement)
        }

        // 设置完整字符串，不使用占位符
        val spannableString = SpannableString(agreementString)

        // 协议名称
        val agreementName = getString(R.string.fm_vip_Premium_Service_Agreement)
        // Both names must occur in the chosen agreement string. Their spans start at indexOf and
        // run for the length of the name.
        val renewalAgreementName = getString(R.string.fm_vip_Renewal_Service_Agreement)
        // 设置第一个可点击的部分
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the membership service agreement page in the in-app web activity.
                LoadWebActivity.start(mContext, "https://h5.nimbus.example/agreement/?code=89", "Nimbus会员服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.resources.getColor(R.color.theme_black)
                ds.isUnderlineText = false
            }
        }, agreementString.indexOf(agreementName), agreementString.indexOf(agreementName) + agreementName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // 设置第二个可点击的部分
        if (agreementString.contains(renewalAgreementName)) {
            // The renewal span starts one character before the renewal name, so that preceding
            // character is clickable too.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the auto-renewal agreement page.
                    LoadWebActivity.start(mContext, "https://h5.nimbus.example/agreement/?code=95", "Nimbus自动续费服务协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = mContext.resources.getColor(R.color.theme_black)
                    ds.isUnderlineText = false
                }
            }, agreementString.indexOf(renewalAgreementName) - 1, agreementString.indexOf(renewalAgreementName) + renewalAgreementName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // 显示协议相关UI
        binding.layoutProtocol.show()
        binding.tvProtocol.show()
        binding.tvProtocol.text = spannableString
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()

        // 周期支付标识，删除线
        if (isCycle)
            // Cycle packages clear the paint flags, which removes any strike-through; one-off
            // packages get a strike-through on the original price.
            binding.tvRealPrice.paint.flags = 0
        else
            binding.tvRealPrice.apply { setStrikeThrough(this) }
        // The first-line copy can only be measured after tvProtocol has been laid out with the new
        // text.
        updateProtocolIndexText()
    }

    /**
     * Both upgrade rows are hidden first. The discount row comes back only when the pay_list entry
     * at the selected position has up_vip_info and the item's up_vip_info_type reads "1" as a
     * string.
     */
    private fun setUpVipInfo(item: VipBean.VipSetMealBean?) {
        binding.llDiff.hide()
        binding.tvMonthly.hide()
        fileDetailBean?.pay_list?.get(setMealAdapter.selectPosition)?.up_vip_info?.let {
            if (item?.up_vip_info_type.toString() == "1") {
                binding.llDiff.show()
                // For example, discounted "12" shows as "￥12".
                binding.tvReduce.text = "￥"+it.discounted

                // The monthly row appears only when the explanation has non-empty cycle_info.
                if (it.explain?.cycle_info.isNullOrEmpty()) {
                    binding.tvMonthly.hide()
                } else {
                    binding.tvMonthly.show()
                }

                // Hands the upgrade details to the dialog that the ll_diff click shows.
                vipUpdateExplainDialog.setData(it)
            }
        }
    }

    /**
     * The coupon row shows only when a coupon exists, the chosen payment row is not the
     * installment method, and the selected package has its coupon switched on. With no package
     * selected, the last condition passes.
     */
    private fun setCoupon(coupon: VipBean.CouponsBean?) {
        val selectedVipSetMealBean = setMealAdapter.getItem(setMealAdapter.selectPosition)

        if (coupon != null && vipPaymentAdapter.getItem(vipPaymentAdapter.selectedIndex)?.isHuabei != true &&
            (selectedVipSetMealBean == null || selectedVipSetMealBean.isUserCoupon)
        ) {

            // Recorded so the coupon dialog opens in the in-use state.
            currencyState = VipCouponState.USE
            // 显示优惠券信息
            binding.llCoupon.show()
            binding.llDiff.layoutParams = (binding.llDiff.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // dp is converted to px with rounding. At density 2.75, 12 dp gives 33.5 + 0.5 →
                // 33 px here, and the 16 dp default gives 44.5 → 44 px.
                topMargin = (12 * resources.displayMetrics.density + 0.5f).toInt()
            }
            // The coupon id goes to the viewmodel for the order; the else branch clears it to an
            // empty string.
            mViewModel.setCouponId(coupon.id.toString())
            binding.tvCouponTitle.text = coupon.title
            binding.tvCouponReduce.text = "￥" + coupon.remit
            binding.tvCouponTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black))
            binding.tvCouponReduce.setDrawables(right = reduceDrawableSelect)

        } else {
            // No coupon applies, so the order is sent without a coupon id.
            mViewModel.setCouponId("")
            // 隐藏优惠券信息
            binding.llCoupon.hide()
            // 设置默认间距
            binding.llDiff.layoutParams = (binding.llDiff.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = (16 * resources.displayMetrics.density + 0.5f).toInt()
            }
        }

    }

    /**
     * Each channel code in new_pay_channel becomes one row, in server order. Unknown codes are
     * skipped, and repeated codes add repeated rows. Codes "5", "10", "15" and "16" carry the type
     * "cycle"; "2" carries the package's new_huabei_label as its subtitle.
     */
    private fun setPaymentList(setMealData: VipBean.VipSetMealBean) {
        paymentList.clear()
        setMealData.new_pay_channel?.forEach {
            when (it) {
                "1" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay02,
                            getString(R.string.Alipay_payment),
                            "首单随机立减",
                            "alipay",
                            "1"
                        )
                    )
                }
                "3" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay01,
                            getString(R.string.WeChat_Pay),
                            "",
                            "wxpay",
                            "3"
                        )
                    )
                }
                "11" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay04,
                            "AlipayHK",
                            "",
                            "alipay",
                            "11"
                        )
                    )
                }
                "14" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay05,
                            getString(R.string.Bank_Card_payment),
                            "",
                            "cardpay",
                            "14"
                        )
                    )
                }
                "2" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay03,
                            "花呗免息分期",
                            setMealData.new_huabei_label,
                            "huabei",
                            "2"
                        )
                    )
                }
                "9" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay02,
                            getString(R.string.Alipay_payment),
                            "首单随机立减",
                            "alipay",
                            "9"
                        )
                    )
                }
                "5" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment),
                            "", "cycle", "5"
                        )
                    )
                }
                "10" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay02, getString(R.string.Alipay_payment),
                            "", "cycle", "10"
                        )
                    )
                }
                "12" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay01, getString(R.string.WeChat_Pay),
                            "", "wxpay", "12"
                        )
                    )
                }
                "15" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay04,
                            "AlipayHK",
                            "",
                            "cycle",
                            "15"
                        )
                    )
                }
                "16" -> {
                    paymentList.add(
                        PaymentBean(
                            R.drawable.icon_vip_alpay05, getString(R.string.Bank_Card_payment),
                            "", "cycle", "16"
                        )
                    )
                }
            }
        }
        if (paymentList.isNotEmpty()) {
            // The default row is chosen before the adapter gets the list. With no channels, the
            // previous selection index is kept.
            vipPaymentAdapter.select(PaymentHelper.defaultPaymentIndex(paymentList))
        }
        vipPaymentAdapter.setNewData(paymentList)

    }

    /**
     * A click is dropped whenever AntiShake.check reports true for that view id.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            // Pay is blocked when invalid_pay_toast is set, and for a cycle package until the
            // agreement is accepted. Type and channel are then re-read from the adapter. Card
            // payment needs a country list first; every other method goes to mViewModel.pay with
            // the package's pay_id, or an empty string when no package is selected.
            R.id.tv_pay -> {
                // 检查VIP套餐信息是否可用
                if (setMealData != null) {
                    // 检查VIP套餐是否无效
                    if (!setMealData?.invalid_pay_toast.isNullOrEmpty()) {
                        TToast.show(setMealData?.invalid_pay_toast)
                        return
                    }

                    // 检查周期支付协议
                    if (setMealData?.is_cycle == "1" && !mViewModel.isProtocolChecked()) {
                        showVipReadTips()
                        return
                    }
                }


                // 根据支付方式执行不同操作
                mViewModel.setPaymentType(vipPaymentAdapter.selectedPaymentType ?: "")
                mViewModel.setPayChannel(vipPaymentAdapter.selectedPayChannel ?: "")
                if (mViewModel.isCardPay()) {
                    // 银行卡支付
                    mViewModel.setPayIdForCard(setMealData?.pay_id ?: "")
                    // A missing or empty country list is fetched first, and the card dialog opens
                    // only when the list is already present.
                    if (mViewModel.countryListData().value == null || mViewModel.countryListData().value?.country_list.isNullOrEmpty()
                        || mViewModel.countryListData().value?.country_list?.size == 0
                    ) {
                        mViewModel.requestCountryList()
                    } else {
                        showCardDialog(mViewModel.getPayId(), mViewModel.getPaymentType(), mViewModel.getPayChannel())
                    }
                } else {
                    // 其他支付方式
                    if (mViewModel.isPayLoading()) mViewModel.showLoadingBtn.value = true

                    // 调用统一的支付流程，传递当前选中套餐的pay_id
                    mViewModel.pay(setMealData?.pay_id ?: "")
                }
                // 清除默认套餐标记
                if (isDefaultSetMealPackage) {
                    isDefaultSetMealPackage = false
                }
            }
            // The coupon dialog opens with the current state, the installment flag, the available
            // coupons and the selected package. Removing a coupon switches it off and rebuilds the
            // labels without touching the payment list. Choosing one stores it on the package and
            // passes its coupon_id, all packages and the selected position to
            // RefreshViewModel.applyCoupon; this branch does not call afterSelectPackage itself.
            R.id.ll_coupon -> {
                vipCouponSelectDialog
                    .setVipCouponState(currencyState)
                    .isHuaBei(vipPaymentAdapter.getItem(vipPaymentAdapter.selectedIndex)?.isHuabei==true)
                    .setData(fileDetailBean?.coupons)
                    .setCurrentPrice(setMealAdapter.getItem(setMealAdapter.selectPosition))
                    .setCallback { coupon, selectedVipSetMealBean ->
                        if (coupon == null) {
                            selectedVipSetMealBean?.isUserCoupon = false
                            setMealAdapter.notifyDataSetChanged()
                            afterSelectPackage(false)
                        } else {
                            selectedVipSetMealBean?.isUserCoupon = true
                            selectedVipSetMealBean?.coupon = coupon
                            setMealAdapter.notifyDataSetChanged()
                            val model = ViewModelProvider(requireActivity()).get(RefreshViewModel::class.java)
                            model.applyCoupon(coupon.coupon_id,setMealAdapter.data, setMealAdapter.selectPosition)

                        }
                    }
                    .build()
                    .show()
            }
            // Opens only after setUpVipInfo has given the dialog data.
            R.id.ll_diff -> vipUpdateExplainDialog.data?.let { vipUpdateExplainDialog.show() }
            R.id.tv_prer_compar -> {
                //VIP权益对比
                WebPageLauncher.open(mContext)
            }

        }
    }

    override fun onNetworkStateChanged() {
    }

    /**
     * Pairs the card parameters with the server's client secret. The launcher reports the outcome
     * to onPaymentResult.
     */
    private fun confirmStripePayment(params: PaymentMethodCreateParams, clientSecret: String) {
        val confirmParams = ConfirmPaymentIntentParams
            .createWithPaymentMethodCreateParams(params, clientSecret)
        paymentLauncher.confirm(confirmParams)
    }


    /**
     * Completed asks the viewmodel to check the "cardpay" order only while an order number is
     * pending, and always clears the viewmodel's pay-loading flag. Canceled and Failed stop every
     * spinner and show a toast. Failed also reports business error "30060" with the throwable's
     * message.
     */
    private fun onPaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Completed -> {
                if (!isEmpty(mViewModel.getOrderNo())) {
                    mViewModel.payLoading.value = true
                    mViewModel.selectPayChannel("cardpay")
                }
                mViewModel.setPayLoading(false)
            }
            is PaymentResult.Canceled -> {
                cardPayDialog?.setLoading(false)
                mViewModel.showLoadingBtn.value = false
                mViewModel.payLoading.value = false

                TToast.show("支付已取消")
            }
            is PaymentResult.Failed -> {
                cardPayDialog?.setLoading(false)
                mViewModel.showLoadingBtn.value = false
                mViewModel.payLoading.value = false
                val errorMessage = StripeErrorUtils.parsePaymentError(paymentResult)
                TToast.show(errorMessage)
                CrashReportManager.reportBusinessError(
                    "30060",
                    "银行卡 支付失败 code ${paymentResult.throwable.message ?: ""} "
                )
            }
        }
    }

    /**
     * Shows a toast when there is no activity or the fragment is below STARTED. When it is
     * resumed, the dialog appears only if pay_toast is non-null and nothing is shown otherwise.
     * When it is started but not resumed, a toast is shown.
     */
    private fun showOpenSuccess(vipOpenInfo: OpenVipBean) {
        // 1. 安全检查：验证Fragment状态
        if (activity == null || !(lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED)) {
            TToast.show("已成功开通会员服务")
            return
        }

        // 2. 静默处理：无弹窗信息时返回
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (vipOpenInfo.pay_toast == null) {
                return
            }

            // 3. 显示成功弹窗
            VipOpenSuccessDialog(mContext, vipOpenInfo.pay_toast).build().show()
        } else {
            // Toast通知
            TToast.show("已成功开通会员服务")
        }
    }


    /**
     * Builds the same two agreement links over a fixed text. Each span runs a fixed character
     * count (11, then 9) from where indexOf finds its start; the second starts at the comma before
     * the renewal name.
     */
    private fun showVipReadTips() {
        val spn = SpannableString("《Nimbus会员服务协议》，《Nimbus自动续费服务协议》")
        spn.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                LoadWebActivity.start(mContext, "https://h5.nimbus.example/agreement/?code=89", "Nimbus会员服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.resources.getColor(R.color.theme_black)
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        },
            "《Nimbus会员服务协议》，《Nimbus自动续费服务协议》".indexOf("《Nimbus会员服务协议》"),
            "《Nimbus会员服务协议》，《Nimbus自动续费服务协议》".indexOf("《Nimbus会员服务协议》") + 11,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val agreementString = "《Nimbus会员服务协议》，《Nimbus自动续费服务协议》"
        val agreementName = "《Nimbus自动续费服务协议》"
        if (agreementString.contains(agreementName)) {
            spn.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        LoadWebActivity.start(mContext, "https://h5.nimbus.example/agreement/?code=95", "Nimbus自动续费服务协议")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = mContext.resources.getColor(R.color.theme_black)
                        ds.isUnderlineText = false
                        ds.bgColor = Color.TRANSPARENT
                    }
                },
                agreementString.indexOf("，《Nimbus自动续费服务协议》"),
                agreementString.indexOf("，《Nimbus自动续费服务协议》") + 9,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // The agree button accepts the agreements and retries payment; the other button only
        // closes the dialog.
        alertDialog.setGone()
            .setTitle("请阅读并同意以下协议")
            .setCharSequence(spn, null) { }
            .setRightButton("取消", null)
            .setLeftButton("同意并继续", R.color.theme_orange) {
                onAgreeAndContinue(it)
            }
            .show()
    }

    /**
     * Posting defers measurement until tvProtocol has a layout for its new text.
     */
    private fun updateProtocolIndexText() {
        binding.tvProtocol.post { refreshProtocolIndex() }
    }

    private fun refreshProtocolIndex() {
        val layout = binding.tvProtocol.layout
        val text = binding.tvProtocol.text
        if (layout == null) {
            binding.tvProtocol.post { updateProtocolIndexText() }
            return
        }
        binding.tvProtocolIndex.text = if (text.isNullOrEmpty()) {
            text
        } else {
            val lineEnd = layout.getLineEnd(0)
            text.subSequence(0, lineEnd)
        }
    }

    /**
     * Records consent, then runs the pay button's onClick path again so the same checks apply.
     */
    private fun onAgreeAndContinue(view: View) {
        mViewModel.setProtocolChecked(true)
        binding.tvPay.performClick()
    }

    /**
     * Falls back to the application context when the fragment has none. The confirm callback
     * starts the dialog spinner and stores the card parameters that the payUrl observer will use.
     * It then calls payByCard with the pay id captured when this dialog was built, or an empty
     * string when that id is null.
     */
    private fun showCardDialog(
        payId: String?,
        paymentType: String,
        payChannel: String
    ) {
        val context = getSafeContext()
        cardPayDialog = CardPayDialog(
            context ?: MyApplication.getInstance(),
            mViewModel.countryListData().value,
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
                    cardPayDialog?.setLoading(true)
                    mViewModel.setPaymentMethodParams(params)
                    mViewModel.payByCard(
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
            mViewModel.isCycleState(),
            mViewModel.priceText(),
            mViewModel.renewPriceText(),
            paymentType,
            payChannel,
        )
        // The field keeps whatever builder() returns, and that instance is the one shown.
        cardPayDialog = cardPayDialog?.builder()
        cardPayDialog?.show()
    }




}
