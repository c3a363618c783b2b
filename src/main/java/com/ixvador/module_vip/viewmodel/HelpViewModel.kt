/*
 * Holds one help article's screen state: setHelpId picks the article, and the request calls put
 * the detail, its resolved state and the subscription lists into LiveData. requestBalanceDetail
 * posts a route description for a web page without any network call.
 */
package com.ixvador.module_vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.SingleLiveEvent
import com.ixvador.module_service_help.bean.SubcriptionListData
import com.ixvador.module_setting.bean.HelpDetailBean
import com.ixvador.network.Appconst.AppConst
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * A help article (VIP help): its text, "resolved" feedback, and the links inside it to the
 * auto-renew subscriptions by card or AlipayHK (to cancel them) and to the balance details.
 */
class HelpViewModel : BaseViewModel() {

    /**
     * Sent as the id of every detail and resolve request, so setHelpId has to run first; until
     * then the id is empty.
     */
    private var helpId = ""
    private val helpDetail = MutableLiveData<HelpDetailBean?>()
    private val imageUrls = mutableListOf<String>()
    private val resolvedState = MutableLiveData<String>()
    /**
     * SingleLiveEvent, so each loaded list and route is handed to an observer once rather than
     * replayed to a new one.
     */
    private val cardPayList = SingleLiveEvent<SubcriptionListData?>()
    private val aliPayHkList = SingleLiveEvent<SubcriptionListData?>()
    private val webPage = SingleLiveEvent<String?>()

    fun setHelpId(id: String) {
        helpId = id
    }

    fun helpDetailLiveData() = helpDetail
    fun imageUrls() = imageUrls
    fun resolvedStateLiveData() = resolvedState
    fun cardPayListLiveData() = cardPayList
    fun aliPayHkListLiveData() = aliPayHkList
    fun webPageLiveData() = webPage

    fun requestHelpDetail() {
        showLoading.value = true
        getRemoteApiService().getHelpDetail(hashMapOf("id" to helpId)).remoteResult({
            showLoading.value = false
            helpDetail.value = it
            // The state from the detail seeds resolvedState, which markResolved later sets to "1"
            // on success without fetching the detail again.
            resolvedState.value = it.state
        }, { code, msg -> showFailure(code, msg) })
    }

    /** "This solved my problem." */
    fun markResolved() {
        getRemoteApiService().helpResolve(hashMapOf("id" to helpId)).remoteResult({
            resolvedState.value = "1"
        }, { code, msg -> showFailure(code, msg) })
    }

    fun requestCardPayList() = loadSubscriptions("card", cardPayList)

    fun requestAliPayHkList() = loadSubscriptions("alipay_hk", aliPayHkList)

    /**
     * One loader serves both payment kinds: pay_type picks the list on the server, and target is
     * the LiveData the result goes to.
     */
    private fun loadSubscriptions(payType: String, target: MutableLiveData<SubcriptionListData?>) {
        showLoading.value = true
        getRemoteApiService().getSubscriptionList(hashMapOf("pay_type" to payType)).remoteResult({
            showLoading.value = false
            target.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /** The balance details page, described for WebPageLauncher. */
    fun requestBalanceDetail() {
        webPage.value = "{\"routeName\":\"balance_detail\",\"url\":\"${AppConst.SERVER}h5/balance_detail\",\"title\":\"余额明细\"}"
    }
}
