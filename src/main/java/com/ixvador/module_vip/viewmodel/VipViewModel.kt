package com.ixvador.module_vip.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.bean.CountryListBean
import com.ixvador.module_vip.bean.OpenVipBean
import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.module_vip.bean.PrivilegeCompareBean
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.toWeChatPay
import com.stripe.android.model.PaymentMethodCreateParams
import payment.AntomPayUtils

/**
 * Buying VIP from a VIP block (benefits page, download page): the chosen package, payment
 * method and coupon, the order, the hand-over to the payment app (Alipay, WeChat, card through
 * Stripe) and the check of the order afterwards. Only a check the server answers as paid opens
 * VIP; every payment that does not come back paid leaves the order unpaid.
 * The VIP fragments name the same things differently, hence the synonyms below.
 */
class VipViewModel : BaseViewModel() {

    private var payId = ""
    private var paymentType = ""
    private var payChannel = ""
    private var couponId = ""
    private var orderNo = ""
    private var isCycle = false
    private var payButtonText = ""
    private var payTagText = ""
    private var protocolAgreed = false

    /** A card payment is running in the card dialog (which shows its own spinner). */
    private var cardPaying = false
    private var cardParams: PaymentMethodCreateParams? = null

    /** Full-screen "checking the order" spinner. */
    val payLoading = MutableLiveData<Boolean>()

    /** Order sign for the Alipay app. */
    val aliPayUrl = MutableLiveData<String?>()

    /** Stripe client secret of a card order ("" when the order gave none). */
    val payUrl = MutableLiveData<String?>()

    /** The order was checked as paid. */
    val openVipResult = MutableLiveData<OpenVipBean?>()
    val cycleChange = MutableLiveData<Boolean>()

    /** The country list is there: open the card dialog. */
    val paymentTrigger = MutableLiveData<Any?>()
    private val countryList = MutableLiveData<CountryListBean?>()
    private val vipData = MutableLiveData<VipBean?>()
    private val idle = MutableLiveData<Any?>()
    val privilegeCompareData = MutableLiveData<PrivilegeCompareBean>()

    private val handler = Handler(Looper.getMainLooper())
    private var verifyCount = 0

    // ---- the chosen package and payment method ----

    fun getPayId() = payId
    fun setPayId(payId: String) { this.payId = payId }
    fun setPayIdForCard(payId: String) = setPayId(payId)
    fun getPaymentType() = paymentType
    fun setPaymentType(paymentType: String) { this.paymentType = paymentType }
    fun getPayChannel() = payChannel
    fun setPayChannel(payChannel: String) { this.payChannel = payChannel }
    fun setCouponId(couponId: String) { this.couponId = couponId }
    fun getOrderNo() = orderNo
    fun setOrderNo(orderNo: String) { this.orderNo = orderNo }
    fun isCardPay() = "cardpay" == paymentType || payChannel in CARD_CHANNELS

    fun setCycle(isCycle: Boolean) {
        this.isCycle = isCycle
        cycleChange.value = isCycle
    }

    fun setSubscription(isCycle: Boolean) = setCycle(isCycle)
    fun setPayButtonText(text: String) { payButtonText = text }
    fun setConfirmText(text: String) = setPayButtonText(text)
    fun setPayTagText(text: String) { payTagText = text }
    fun setTag4(text: String) = setPayTagText(text)
    fun setProtocolChecked(agreed: Boolean) { protocolAgreed = agreed }
    fun isProtocolChecked() = protocolAgreed
    fun setProtocolAgreed(agreed: Boolean) = setProtocolChecked(agreed)
    fun isProtocolAgreed() = protocolAgreed

    /** The pay button shows its spinner unless the card dialog is paying. */
    fun isPayLoading() = !cardPaying
    fun isPayLoadingEnabled() = isPayLoading()
    fun isShowPayLoading() = isPayLoading()
    fun setCardPaying(paying: Boolean) { cardPaying = paying }
    fun setPayLoading(paying: Boolean) = setCardPaying(paying)

    // ---- what the card dialog shows: subscription or not, the price, the renewal price ----

    fun isCycleState() = isCycle
    fun priceText() = payButtonText
    fun renewPriceText() = if (isCycle) payTagText else ""
    fun getPayPrice() = isCycleState()
    fun getCurrencySymbol() = priceText()
    fun getPayDesc() = renewPriceText()
    fun getCardPayAmount() = isCycleState()
    fun getCardPayTitle() = priceText()
    fun getCardPayDesc() = renewPriceText()
    fun getBillingAddress() = isCycleState()
    fun getBillingEmail() = priceText()
    fun getBillingZip() = renewPriceText()

    /** The package, payment type and channel the card dialog hands back with the card. */
    fun getCountryCode() = payId
    fun getZipCode() = paymentType
    fun getCountryName() = payChannel

    fun setPaymentMethodParams(params: PaymentMethodCreateParams) { cardParams = params }
    fun getPaymentMethodParams(): PaymentMethodCreateParams = cardParams!!
    fun setCardParams(params: PaymentMethodCreateParams) = setPaymentMethodParams(params)
    fun getCardParams() = getPaymentMethodParams()
    fun saveCardParams(params: PaymentMethodCreateParams) = setPaymentMethodParams(params)
    fun setPaymentParams(params: PaymentMethodCreateParams) = setPaymentMethodParams(params)
    fun getPaymentParams() = getPaymentMethodParams()

    // ---- live data under the fragments' names ----

    fun loadingDialogData() = payLoading
    fun loadingDialogState() = payLoading
    fun getShowLoadingDialog() = payLoading
    fun aliPayOrderData() = aliPayUrl
    fun getAliPayOrder() = aliPayUrl
    fun clientSecretData() = payUrl
    fun getClientSecret() = payUrl
    fun openVipResultData() = openVipResult
    fun openVipData() = openVipResult
    fun countryListData() = countryList
    fun getCountryList() = countryList
    fun countryListLoaded() = paymentTrigger
    fun showCardPayData() = paymentTrigger
    fun getShowCardDialog() = paymentTrigger
    fun vipInfoData() = vipData
    fun getVipData() = vipData
    fun precheckData() = idle
    fun virtualCoinData() = idle
    fun getRefreshResult() = idle

    // ---- orders ----

    /**
     * Creates the order of package payId with the chosen method and hands it to the payment
     * app. The order number is kept for the check afterwards.
     */
    fun pay(payId: String) {
        if (paymentType.isEmpty()) {
            showLoadingBtn.value = false
            TToast.show("请选择付款方式")
            return
        }
        if (payId.isBlank()) {
            showLoadingBtn.value = false
            TToast.show("请选择会员套餐")
            return
        }
        this.payId = payId
        createOrder(orderParams(payId)) { startPayment(it) }
    }

    fun createOrder(payId: String) = pay(payId)
    fun createPayOrder(payId: String) = pay(payId)

    /**
     * Card payment: the card holder's data go with the order; the reply's client secret is then
     * confirmed with Stripe by the fragment.
     */
    fun payByCard(
        payId: String, address: String, cardNumber: String, email: String, zip: String,
        paymentType: String, payChannel: String,
    ) {
        this.payId = payId
        this.paymentType = paymentType
        this.payChannel = payChannel
        cardPaying = true
        val map = orderParams(payId)
        map["address"] = address
        map["card_number"] = cardNumber
        map["email"] = email
        map["zip"] = zip
        createOrder(map) { payUrl.value = it.client_secret ?: "" }
    }

    fun createPayOrder(
        payId: String, address: String, cardNumber: String, email: String, zip: String,
        paymentType: String, payChannel: String,
    ) = payByCard(payId, address, cardNumber, email, zip, paymentType, payChannel)

    fun createCardPayOrder(
        payId: String, address: String, cardNumber: String, email: String, zip: String,
        paymentType: String, payChannel: String,
    ) = payByCard(payId, address, cardNumber, email, zip, paymentType, payChannel)

    fun submitCardPay(
        payId: String, address: String, cardNumber: String, email: String, zip: String,
        paymentType: String, payChannel: String,
    ) = payByCard(payId, address, cardNumber, email, zip, paymentType, payChannel)

    private fun orderParams(payId: String): HashMap<String, String> = hashMapOf(
        "pay_id" to payId,
        "pay_type" to paymentType,
        "pay_channel" to payChannel,
        "coupon_id" to couponId,
    )

    private fun createOrder(map: Map<String, String>, onOrder: (PayOrderBean) -> Unit) {
        orderNo = ""
        getRemoteApiService().createVipOrder(map).remoteResult({
            it.coupon_msg?.let { msg -> TToast.show(msg) }
            it.toast_msg?.let { msg -> TToast.show(msg) }
            orderNo = it.out_trade_no ?: ""
            onOrder(it)
        }, { code, msg ->
            showLoadingBtn.value = false
            cardPaying = false
            payUrl.value = ""
            showFailure(code, msg)
        })
    }

    /** Hands an order to the app of its payment type. */
    private fun startPayment(order: PayOrderBean) {
        when {
            "wxpay" == order.pay_type -> {
                val wx = order.wx_paysign
                // WeChat did not take the payment: it counts as cancelled.
                if (wx == null || !toWeChatPay(wx)) {
                    LiveDataBus.getInstance().with("bus_wx_pay_result").value = -2
                    showLoadingBtn.value = false
                }
            }
            "2" == order.open_type && order.antom_paysign != null ->
                AntomPayUtils.aliPay(order.antom_paysign, this) { checkPayResult("alipay") }
            "1" == order.open_type && !order.qrcode.isNullOrEmpty() ->
                AntomPayUtils.payByUrl(order.qrcode, this)
            !order.pay_sign.isNullOrEmpty() -> aliPayUrl.value = order.pay_sign
            else -> showLoadingBtn.value = false
        }
    }

    /**
     * Asks the server whether the current order is paid; a paid order opens VIP. While it is not
     * paid the check is repeated, up to 10 times a second apart.
     */
    fun selectPayChannel(channel: String) {
        handler.removeCallbacksAndMessages(null)
        verifyCount = 0
        verifyPayStatus(channel)
    }

    fun queryPayResult(channel: String) = selectPayChannel(channel)
    fun checkPayResult(channel: String) = selectPayChannel(channel)

    private fun verifyPayStatus(channel: String) {
        if (orderNo.isEmpty()) {
            payLoading.value = false
            showLoadingBtn.value = false
            return
        }
        val map = hashMapOf("order_id" to orderNo, "pay_type" to channel)
        getRemoteApiService().verifyPayStatus(map).remoteResult({
            payLoading.value = false
            showLoadingBtn.value = false
            cardPaying = false
            orderNo = ""
            openVipResult.value = it
            LiveDataBus.getInstance().with("bus_vip_open_success").value = true
        }, { _, _ ->
            if (++verifyCount < 10) {
                handler.postDelayed({ verifyPayStatus(channel) }, 1000)
            } else {
                payLoading.value = false
                showLoadingBtn.value = false
                cardPaying = false
                TToast.show("订单未支付")
            }
        })
    }

    // ---- packages, countries, privileges ----

    /** Recomputes the package list with couponId applied to the package at position. */
    fun applyCoupon(couponId: String?, oldVipData: MutableList<VipBean.VipSetMealBean>, position: Int) {
        val map = hashMapOf("coupon_id" to (couponId ?: ""))
        oldVipData.getOrNull(position)?.pay_id?.let { map["pay_id"] = it }
        getRemoteApiService().getVipPayList(map).remoteResult({
            val newItem = VipBean.findCouponRefreshPayItem(it.pay_list, oldVipData, position)
            if (newItem != null) it.pay_list = VipBean.mergeCouponRefreshPayList(oldVipData, position, newItem)
            vipData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    fun changeCoupon(couponId: String?, oldVipData: MutableList<VipBean.VipSetMealBean>, position: Int) =
        applyCoupon(couponId, oldVipData, position)

    /** Countries for the card form; once loaded the card dialog opens. */
    fun requestCountryList() {
        getRemoteApiService().getCountryList().remoteResult({
            countryList.value = it
            paymentTrigger.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    fun loadCountryList() = requestCountryList()
    fun fetchCountryList() = requestCountryList()

    fun getPrivilegeCompare() {
        getRemoteApiService().getPrivilegeCompare().remoteResult({
            privilegeCompareData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        /** Server channel codes of card payments. */
        private val CARD_CHANNELS = setOf("14", "16")
    }
}
