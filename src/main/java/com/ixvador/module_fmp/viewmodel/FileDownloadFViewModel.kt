/*
 * Runs the VIP purchase flow for the download screen and hands each result to the page through
 * LiveData fields. createVipOrder or createOrder first needs paymentType set through setPayment.
 * It sends the order request, stores out_trade_no in orderNumber, and routes the payment data to
 * wechatData, alipayData, payInfoData or AntomPayUtils. verifyPayStatus then checks that stored
 * orderNumber with the server and retries after failures. It publishes openVipData and a bus event
 * once the server confirms payment. The same ViewModel also matches the image popup for a page and
 * claims popup coupons.
 */
package com.ixvador.module_fmp.viewmodel

import android.text.TextUtils
import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import androidx.lifecycle.MutableLiveData
import com.ixvador.module_fmp.bean.PayInfoBean
import com.ixvador.module_fmp.bean.VipPromotionsPopupBean
import com.ixvador.module_vip.bean.ImageVipPopupBean
import com.ixvador.module_vip.bean.ImageVipPopupMatchResult
import com.ixvador.module_vip.bean.OpenVipBean
import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import app.log.LogUtil2
import payment.AntomPayUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FileDownloadFViewModel : BaseViewModel() {
    /**
     * Set to true only when an Antom payment is launched, either by opening a qrcode URL or from
     * the aliPay callback. Order creation and the end of verifyPayStatus clear it.
     */
    var isNeedPolling = false
    var isTodayNotShowVipPromotionsDialog = false
    var isOpenVipSuccess = false
    var isShowVipPromotionsDialog = true
    var isShowInsertAd = false
    /**
     * Counts failed status checks. It goes back to 0 after a success or once retries stop.
     */
    private var count = 0
    val vipLoading = LiveDataBus.MyMutableLiveData<Boolean>()
    var isNeedRefreshPrice = false
    var paymentType: String = ""
    /**
     * out_trade_no of the latest order, sent by verifyPayStatus. An empty string means no order is
     * waiting for payment.
     */
    var orderNumber = ""
    var wechatData = LiveDataBus.MyMutableLiveData<PayOrderBean.WeChatOrderBean>()
    var alipayData = LiveDataBus.MyMutableLiveData<String>()
    var openVipData = LiveDataBus.MyMutableLiveData<OpenVipBean>()
    val vipPromotionsPopupLiveData = LiveDataBus.MyMutableLiveData<VipPromotionsPopupBean>()

    /**
     * 图片弹窗
     */
    val imageVipPopupLiveData = LiveDataBus.MyMutableLiveData<ImageVipPopupBean>()
    val imageVipPopupMatchEmpty = LiveDataBus.MyMutableLiveData<Boolean>()
    val imageVipGrantCouponLiveData = LiveDataBus.MyMutableLiveData<Boolean>()

    /**
     * 下载弹窗点击立即领取
     */
    val pickUpCouponLiveData = LiveDataBus.MyMutableLiveData<Boolean>()

    /**
     * 查询订单支付状态，失败时最多重试 20 次
     */
    fun verifyPayStatus(pay_type: String) {
        // Sends the stored orderNumber, so this is only useful after an order has been created.
        val map: HashMap<String, String> = HashMap()
        map.put("order_id", orderNumber)
        map.put("pay_type", pay_type)
        remoteResult(getRemoteApiService().verifyPayStatus(map), {
            vipLoading.value=false
            isNeedPolling = false
            openVipData.value = it
            TToast.show("已成功开通会员服务")
            UserManager.getInstance().getUserinfo()
            // Global bus event, so screens outside this ViewModel also learn that the VIP was
            // opened.
            LiveDataBus.getInstance().with("bus_vip_open_success").value = true
            // Clearing orderNumber marks that no order is pending any more.
            orderNumber=""
            count = 0
        }, { _, _ ->
            count++
            if (count < 20) {
                GlobalScope.launch { verifyPayStatus(pay_type) }
            } else {
                vipLoading.value=false
                isNeedPolling = false
                count = 0
            }
        }, false)
    }

    fun getVipCouponPopupList(down_page: String) {}

    /**
     * 生成支付订单
     */
    fun createVipOrder(vipId: String, showTripleType: String) {
        // Both checks return before any loading state or request, so an unset payment type or a
        // blank package id sends nothing.
        if (TextUtils.isEmpty(paymentType)) {
            TToast.show("请选择付款方式")
            return
        }
        if (vipId.isBlank()) {
            TToast.show("请选择会员套餐")
            return
        }
        val map: HashMap<String, String> = HashMap()
        map.put("pay_id", vipId)
        map.put("pay_type", paymentType)
        showLoading.value = true
        remoteResult(getRemoteApiService().createVipOrder(map), {
            showLoading.value = false
            isNeedPolling = false
            it.coupon_msg?.let { TToast.show(it) }
            it.toast_msg?.let { TToast.show(it) }
            if ("1" == showTripleType) {}
            if ("2" == showTripleType) {}
            // WeChat orders assert that out_trade_no is non-null, so a missing value throws here.
            if ("wxpay" == it.pay_type) {
                orderNumber = it.out_trade_no!!
                wechatData.value = it.wx_paysign
            } else {
                orderNumber = it.out_trade_no ?: ""
                //AntomPay isNative
                if (it.open_type.isNullOrEmpty() || "2" != it.open_type || it.antom_paysign == null) {
                    if (!it.open_type.isNullOrEmpty() && "1" == it.open_type && !it.qrcode.isNullOrEmpty()) {
                        isNeedPolling = true
                        LogUtil2.e(TAG, "2222222222")
                        AntomPayUtils.payByUrl(it.qrcode, this)
                        return@remoteResult
                    } else {
                        LogUtil2.e(TAG, "333333333")
                        if (!it.pay_sign.isNullOrEmpty()) {
                            alipayData.value = it.pay_sign!!
                        }
                    }
                } else {
                    LogUtil2.e(TAG, "11111111111")
                    // Polling is turned on only inside the callback that AntomPayUtils invokes.
                    AntomPayUtils.aliPay(it.antom_paysign, this) { isNeedPolling = true }
                }
            }
        }, { code, msg -> showFailure(code, msg) })
    }
    /**
     * 领取会员弹窗优惠券
     */
    fun getVipCouponPopupList(vipPromotionsPopupBean: VipPromotionsPopupBean) {
        // Coupon ids are joined with commas, so ids 3 and 7 are sent as "3,7".
        val ids = vipPromotionsPopupBean.coupons.joinToString(",") { it.id }
        val map: HashMap<String, String> = HashMap()
        map.put("ids", ids)
        // Sends the page's "don't show today" choice with the claim.
        map.put("is_tip", if (isTodayNotShowVipPromotionsDialog) "1" else "0")
        remoteResult(getRemoteApiService().pickUpCoupon(map), {
            pickUpCouponLiveData.value = true
        }, { code, msg -> showFailure(code, msg)}, false)
    }

    /**
     * 下载时图片弹窗匹配
     */
    fun matchImageVipPopup(pageCode: String) {
        remoteResult(
            getRemoteApiService().matchPopupByPage(pageCode),
            {
                // The coupon-grant flag is posted whether or not a popup comes back.
                if ("1" == it.is_grant_coupon) {
                    imageVipGrantCouponLiveData.value = true
                }
                val popup = it.popup
                // A missing popup or a blank bg_url is reported like a request failure, through
                // imageVipPopupMatchEmpty.
                if (popup == null || popup.bg_url.isNullOrBlank()) {
                    imageVipPopupMatchEmpty.value = true
                    return@remoteResult
                }
                imageVipPopupLiveData.value = popup
            },
            { _, _ -> imageVipPopupMatchEmpty.value = true},
            false
        )
    }

    // ---------------- 旧版下载页（FileDownloadFragment）的下单与支付 ----------------

    val payInfoData = LiveDataBus.MyMutableLiveData<PayInfoBean>()

    fun payInfo(): MutableLiveData<PayInfoBean> = payInfoData

    /** 开通结果（服务端查单确认已付后才有值） */
    fun payCallbackState(): MutableLiveData<OpenVipBean> = openVipData

    /** 待拉起支付宝的订单串 */
    fun aliPayOrder(): MutableLiveData<String> = alipayData

    /** 待查的订单号；空串表示没有待支付订单 */
    fun payOrder(): String = orderNumber

    /** 空串：支付取消或失败，不再查单；否则为支付宝订单串，交给页面拉起支付宝 */
    fun setPayOrder(order: String?) {
        // An empty or null value clears orderNumber, so no status check follows. Any other value
        // only posts the order string and keeps orderNumber.
        if (order.isNullOrEmpty()) orderNumber = "" else alipayData.value = order
    }

    fun setPayment(payment: String) {
        paymentType = payment
    }

    /** 支付 SDK 报成功后向服务端查单，以服务端结果为准 */
    fun checkPayResult(payType: String) = verifyPayStatus(payType)

    /** 下单：扫码 / 网页支付地址或支付宝订单串交给页面；微信订单交给 wechatData */
    fun createOrder(vipId: String, showTripleType: String) {
        // Unlike createVipOrder, this does not reject a blank vipId and never changes
        // isNeedPolling. It also stores out_trade_no before branching, with an empty-string
        // fallback.
        if (TextUtils.isEmpty(paymentType)) {
            TToast.show("请选择付款方式")
            return
        }
        val map: HashMap<String, String> = HashMap()
        map.put("pay_id", vipId)
        map.put("pay_type", paymentType)
        showLoading.value = true
        remoteResult(getRemoteApiService().createVipOrder(map), {
            showLoading.value = false
            orderNumber = it.out_trade_no ?: ""
            if ("wxpay" == it.pay_type) {
                wechatData.value = it.wx_paysign
            } else {
                // The qrcode is passed on only when open_type is "1"; otherwise the page gets null
                // there, plus pay_sign and the package id.
                payInfoData.value = PayInfoBean(if ("1" == it.open_type) it.qrcode else null, it.pay_sign, vipId)
            }
        }, { code, msg -> showFailure(code, msg) })
    }
}
