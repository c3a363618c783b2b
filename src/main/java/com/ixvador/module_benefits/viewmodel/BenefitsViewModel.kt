/*
 * Drives the benefits screen by publishing server results into MutableLiveData fields the UI
 * observes: the benefits bundle, sign-in rules and status, random bubble tasks, point rewards,
 * point purchases and push-guide reports. The benefits bundle is first restored from a disk cache
 * and then refreshed from the network. Several flows call getBenefitsData again after success or
 * after rejecting bad input, so the page reloads. Stored observers let a newer benefits,
 * sign-status or push-report request cancel the one still in flight. The isBubbleClick flag lets
 * only one bubble request run at a time, and failures go to showFailure.
 */
package com.ixvador.module_benefits.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_benefits.bean.BenefitsBean
import com.ixvador.module_benefits.bean.PointBean
import com.ixvador.module_benefits.bean.PushGuideStatusBean
import com.ixvador.module_benefits.bean.SignBean
import com.ixvador.module_benefits.bean.SignRuleBean
import com.ixvador.module_benefits.bean.SignStatusBean
import com.ixvador.module_fmp.bean.FileDetailBean
import com.ixvador.module_vip.bean.VipBean
import com.ixvador.network.api.BaseObserver
import com.ixvador.network.api.BaseObserverAll
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import com.google.gson.JsonObject

class BenefitsViewModel : BaseViewModel() {

    var benefitsData = MutableLiveData<BenefitsBean>()
    /**
     * Set only to false in this class, when a benefits request fails.
     */
    var benefitsStatus = MutableLiveData<Boolean>()

    var signRuleData = MutableLiveData<SignRuleBean>()
    var pushGuideStatusData = MutableLiveData<PushGuideStatusBean>()
    /**
     * Holds the pending benefits request so the next getBenefitsData call can cancel it before
     * starting another.
     */
    private var benefitsObserver: BaseObserver<BenefitsBean>? = null
    private var pushObserver: BaseObserverAll<PushGuideStatusBean>? = null

    private var signStatusObserver: BaseObserver<SignStatusBean>? = null

    /** Loads the benefits page; with a coupon refresh request only the pay list of the member info is merged in. */
    fun getBenefitsData(refreshVipInfoBean: VipBean.RefreshVipInfoBean? = null) {
        // The disk copy is read only while nothing is in memory, so a cold start shows cached data
        // before the network answers and later calls keep the current value.
        val cached = benefitsData.value
        if (cached == null) {
            // A corrupt cache entry makes parsing throw; the entry is removed so later loads don't
            // fail the same way, and null is used instead.
            val fromCache = try {
                GsonUtils.fromJson(
                    CacheDiskStaticUtils.getString("cache_benefits_info_key"),
                    BenefitsBean::class.java,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                CacheDiskStaticUtils.remove("cache_benefits_info_key")
                null
            }
            if (fromCache != null) {
                benefitsData.value = fromCache
            }
        }
        // Cancelled before either branch, so only the latest call's result reaches benefitsData.
        benefitsObserver?.cancelRequest()
        // The coupon path runs only when the coupon id, old member data and position are all
        // present; otherwise the whole page is reloaded without a coupon.
        if (refreshVipInfoBean?.refreshCouponId != null &&
            refreshVipInfoBean.oldVipData != null &&
            refreshVipInfoBean.refreshPosition != null
        ) {
            val js = JsonObject()
            js.addProperty("coupon_id", refreshVipInfoBean.refreshCouponId)
            // Of this response only the member pay list is used, to find a replacement pay item;
            // the rest of the page stays as it is.
            benefitsObserver = getRemoteApiService().getBenefitsInfo(js).remoteResult({
                val current = benefitsData.value
                val position = refreshVipInfoBean.refreshPosition
                if (position != null) {
                    // Returning from the lambda leaves benefitsData and the cache unchanged.
                    val oldVip = refreshVipInfoBean.oldVipData ?: return@remoteResult
                    val newItem = VipBean.findCouponRefreshPayItem(
                        it.member_info?.pay_list,
                        oldVip,
                        position,
                    )
                    // When no matching item is found, neither the live value nor the cache is
                    // touched.
                    if (newItem != null) {
                        val mergedPayList = VipBean.mergeCouponRefreshPayList(oldVip, position, newItem)
                        // With no data loaded yet, a bean holding only the merged pay list is
                        // built.
                        val mergedMember = current?.member_info?.copy(pay_list = mergedPayList)
                            ?: FileDetailBean.VipInfoBean(pay_list = mergedPayList)
                        val merged = current?.copy(member_info = mergedMember)
                            ?: BenefitsBean(member_info = mergedMember)
                        benefitsData.value = merged
                        // Caching the merged bean means the next cold start shows the refreshed
                        // pay list.
                        merged.let { bean ->
                            CacheDiskStaticUtils.put("cache_benefits_info_key", GsonUtils.toJson(bean))
                        }
                    }
                }
            }, {
                    code,
                    msg,
                ->
                benefitsStatus.value = false
                showFailure(code, msg)
            })
        } else {
            // The full response replaces the live value and overwrites the disk cache.
            benefitsObserver = getRemoteApiService().getBenefitsInfo().remoteResult({
                benefitsData.value = it
                CacheDiskStaticUtils.put("cache_benefits_info_key", GsonUtils.toJson(it))
            }, {
                    code,
                    msg,
                ->
                benefitsStatus.value = false
                showFailure(code, msg)
            })
        }
    }

    var isSuperSignStatus = MutableLiveData<Boolean>()
    var signData = MutableLiveData<SignBean>()
    var signStatusData = MutableLiveData<SignStatusBean>()

    fun getSignRule() {
        getRemoteApiService().getSignRule().remoteResult({
            signRuleData.value = it
        }, {
                code,
                msg,
            ->
            showFailure(code, msg)
        })
    }

    /**
     * Written by getSignInStatus just before signStatusData, so observers can read which type
     * triggered that status.
     */
    var signClickType = ""

    fun userSign() {
        getRemoteApiService().userSign().remoteResult({
            signData.value = it
        }, {
                code,
                msg,
            ->
            showFailure(code, msg)
        })
    }

    /**
     * Unlike the overload without an id, a success here also posts true on "bus_sign_success" for
     * other screens.
     */
    fun userSign(aid: String) {
        getRemoteApiService().userSign(aid).remoteResult({
            signData.value = it
            LiveDataBus.getInstance().with("bus_sign_success").value = true
        }, {
                code,
                msg,
            ->
            showFailure(code, msg)
        })
    }

    fun signInSuper(aid: String) {
        // With an empty id no request is sent; the user is told it failed and the page is
        // reloaded.
        if (aid.isEmpty()) {
            TToast.show("超级签到失败，请稍后重试")
            getBenefitsData()
            return
        }
        getRemoteApiService().signInSuper(aid).remoteResult({
            isSuperSignStatus.value = true
        }, {
                code,
                msg,
            ->
            showFailure(code, msg)
        })
    }

    fun getSignInStatus(type: String) {
        // Cancelling the previous status request keeps signClickType and signStatusData matched to
        // the latest call.
        signStatusObserver?.cancelRequest()
        signStatusObserver = getRemoteApiService().getSignInStatus().remoteResult({
            // signClickType is assigned before the LiveData value, so observers notified when the
            // value is set see the matching type.
            type.let { id ->
                signClickType = id
                signStatusData.value = it
            }
        }, {
                code,
                msg,
            ->
            showFailure(code, msg)
        })
    }

    /**
     * Shared guard for getRandomUserTask and receiveWelfarePoints: it is set before the request
     * and cleared in both callbacks, so taps while a request is pending are ignored.
     */
    var isBubbleClick = false
    var taskData = MutableLiveData<BenefitsBean.TaskBean>()
    var bubbleId = ""

    var bubbleViewId = 0

    fun getRandomUserTask() {
        if (isBubbleClick) {
            return
        }
        isBubbleClick = true
        getRemoteApiService().getRandomUserTask().remoteResult({
            isBubbleClick = false
            taskData.value = it
        }, {
                code,
                msg,
            ->
            isBubbleClick = false
            showFailure(code, msg)
        })
    }

    fun receiveWelfarePoints(task_id: String?, viewId: Int) {
        if (isBubbleClick) {
            return
        }
        // A blank id gets a toast and a page reload instead of a request, refreshing the shown
        // bubbles.
        if (task_id.isNullOrBlank()) {
            TToast.show("能量球不存在或已被领取")
            getBenefitsData()
            return
        }
        isBubbleClick = true
        getRemoteApiService().receiveWelfarePoints(task_id).remoteResult({
            isBubbleClick = false
            // bubbleId and bubbleViewId are set before pointData so its observers can tell which
            // bubble was claimed.
            bubbleId = task_id
            bubbleViewId = viewId
            pointData.value = it
            getBenefitsData()
        }, { code, msg ->
            isBubbleClick = false
            showFailure(code, msg)
        })
    }

    var pointData = MutableLiveData<PointBean>()

    fun purchaseByPoint(tid: String) {
        showLoading.value = true
        // remoteResultAll hands back the wrapper, so the server message can be shown and the data
        // taken from it.
        getRemoteApiService().purchaseByPoint(tid).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            getBenefitsData()
            pointData.value = it.data
            // After a purchase, user info is refetched and the VIP and home screens are told to
            // update through the bus.
            UserManager.getInstance().getUserinfo()
            LiveDataBus.getInstance().with("bus_vip_open_success").value = true
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
        }, {
                code,
                msg,
            ->
            showFailure(code, msg)
        })
    }

    fun reportPushGuideStatus(types: String, status: String) {
        val map = hashMapOf<String, String>()
        map["types"] = types
        map["status"] = status
        // A newer report cancels the pending one, so pushGuideStatusData reflects only the last
        // call.
        pushObserver?.cancelRequest()
        pushObserver = getRemoteApiService().reportPushGuideStatus(map).remoteResultAll({
            pushGuideStatusData.value = it.data
        }, {
                code,
                msg,
            ->
            showFailure(code, msg)
        })
    }
}
