package com.ixvador.module_benefits.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_benefits.bean.BenefitsNewBean
import com.ixvador.module_benefits.bean.PointBean
import com.ixvador.module_benefits.bean.SignBean
import com.ixvador.module_benefits.bean.SignRuleBean
import com.ixvador.module_main.bean.AuthCodeBean
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

/**
 * Benefits page: points, sign-in (rules, reminder), energy balls, exchanges with points and the
 * VIP offer shown on the page.
 */
class BenefitsNewViewModel : BaseViewModel() {

    val benefitsData = MutableLiveData<BenefitsNewBean>()

    /** false once a page load has ended (either way), so the refresh header can close. */
    val loading = MutableLiveData<Boolean>()
    val signRuleData = MutableLiveData<SignRuleBean>()
    val signData = MutableLiveData<SignBean>()
    val authCodeData = MutableLiveData<AuthCodeBean>()

    /** A ball being collected; taps on other balls wait until it is answered. */
    private var isReceiving = false

    fun loadBenefits() {
        loading.value = true
        getRemoteApiService().getBenefitsPage().remoteResult({
            loading.value = false
            benefitsData.value = it
        }, { code, msg ->
            loading.value = false
            showFailure(code, msg)
        })
    }

    fun loadSignRule() {
        getRemoteApiService().getSignRule().remoteResult({
            signRuleData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    fun signIn() {
        getRemoteApiService().userSign().remoteResult({
            signData.value = it
            LiveDataBus.getInstance().with("bus_sign_success").value = true
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * Buys item tid with points. On success the server message is shown, the page and the user
     * info reload and the VIP/home pages are told (the item may be VIP time).
     */
    fun exchange(tid: String) {
        showLoading.value = true
        getRemoteApiService().purchaseByPoint(tid).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            loadBenefits()
            UserManager.getInstance().getUserinfo()
            LiveDataBus.getInstance().with("bus_vip_open_success").value = true
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
        }, { code, msg -> showFailure(code, msg) })
    }

    /** types "1" is the sign-in reminder; status "1" on, "0" off. */
    fun setSignRemind(types: String, status: String) {
        val map = hashMapOf("types" to types, "status" to status)
        getRemoteApiService().reportPushGuideStatus(map).remoteResult({
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * Collects the energy ball id; onReceived gets the reply (new point total, message).
     * viewId is the tapped ball.
     */
    fun receiveEnergyBall(id: String?, viewId: Int, onReceived: (BaseResponse<PointBean>) -> Unit) {
        if (isReceiving) return
        if (id.isNullOrBlank()) {
            TToast.show("能量球不存在或已被领取")
            loadBenefits()
            return
        }
        isReceiving = true
        getRemoteApiService().receiveWelfarePoints(id).remoteResultAll({
            isReceiving = false
            onReceived(it)
        }, { code, msg ->
            isReceiving = false
            showFailure(code, msg)
        })
    }

    /**
     * A VIP refresh: with a coupon only the package at the given position is recomputed with it
     * and put into the shown list; otherwise the whole page reloads.
     */
    fun updateVipInfo(refresh: VipBean.RefreshVipInfoBean?) {
        val couponId = refresh?.refreshCouponId
        val oldVip = refresh?.oldVipData
        val position = refresh?.refreshPosition
        if (couponId == null || oldVip == null || position == null) {
            loadBenefits()
            return
        }
        val js = JsonObject()
        js.addProperty("coupon_id", couponId)
        getRemoteApiService().getBenefitsInfo(js).remoteResult({
            val newItem = VipBean.findCouponRefreshPayItem(it.member_info?.pay_list, oldVip, position)
                ?: return@remoteResult
            val current = benefitsData.value ?: return@remoteResult
            current.member_info?.pay_list = VipBean.mergeCouponRefreshPayList(oldVip, position, newItem)
            benefitsData.value = current
        }, { code, msg -> showFailure(code, msg) })
    }

    /** The AI task opens the AI mini program with a fresh auth code. */
    fun requestAiAuthCode() {
        showLoading.value = true
        getRemoteApiService().getAuthCode("auth-partner.example", "3").remoteResult({
            showLoading.value = false
            authCodeData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
