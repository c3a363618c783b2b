/*
 * Lets a finished phone check steer whichever verification page is showing. postNav publishes a
 * NavEvent under one LiveDataBus key, and observeNav subscribes a fragment to that key for the
 * life of its view. handleNav turns the event's action into a Navigation action that starts from
 * the current destination, and passes the event's fields as bundle arguments. normalize folds the
 * check_* strings into a small enum, and dismissLoading closes a progress dialog if one is up.
 */
package com.ixvador.utils

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.ixvador.R
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.widget.LoadingDialog

/**
 * Phone-verification results that lead to another page: a finished check posts a NavEvent on
 * the bus, and the page in front (observeNav) moves on to the page the action names.
 */
object PhoneVerifyCallbackHandler {
    /**
     * postNav and both observeNav overloads use this one key, so an event posted here reaches the
     * fragments subscribed there.
     */
    private const val BUS_KEY = "WX_PHONE_VERIFY_NAV"

    /** What the finished check asks for, with the data the next page needs. */
    data class NavEvent(
        val action: String,
        val checkType: String = "",
        val phone: String = "",
        val tel: String = "",
        val username: String = "",
        val fullPhone: String = "",
        val msgid: String = "",
        val ucode: String = ""
    ) {
        /**
         * Declared in the body rather than the constructor, so it takes no part in equals,
         * hashCode or copy. Two events with the same fields stay equal even when only one is
         * marked consumed.
         */
        var consumed = false
    }

    /** The kinds of check, from the check_* types the pages use. */
    enum class Normalize { LOGIN, FORGET, REGISTER, BIND, VERIFY_BOUND, LOGOUT, OTHER }

    /**
     * null and unknown strings both give OTHER. The two register variants both map to REGISTER.
     */
    fun normalize(checkType: String?): Normalize = when (checkType) {
        "check_login" -> Normalize.LOGIN
        "check_forget" -> Normalize.FORGET
        "check_register", "check_register_Main" -> Normalize.REGISTER
        "check_bind" -> Normalize.BIND
        "check_change_bind" -> Normalize.VERIFY_BOUND
        "check_logout" -> Normalize.LOGOUT
        else -> Normalize.OTHER
    }

    /**
     * A null dialog, or one already hidden, is left alone, so this can be called on every exit
     * path.
     */
    fun dismissLoading(loading: LoadingDialog?) {
        if (loading != null && loading.isShowing) loading.dismiss()
    }

    fun postNav(event: NavEvent) {
        val bus = LiveDataBus.getInstance().with(BUS_KEY, NavEvent::class.java, true)
        // Setting the value directly is allowed only on the main thread. From any other thread
        // postValue hands the value to the main thread later, as with LiveData.
        if (Looper.myLooper() == Looper.getMainLooper()) bus.value = event else bus.postValue(event)
    }

    /** The fragment moves on for these actions (all when none is given) while its view lives. */
    fun observeNav(owner: Fragment, vararg actions: String) {
        // The vararg is copied into a plain array for the listener. Observing with
        // viewLifecycleOwner ends the subscription when the fragment's view is destroyed, not the
        // fragment itself. Calling this before the view exists throws, because viewLifecycleOwner
        // is not yet available.
        val listener = ObserveNavListener(owner, arrayOf(*actions))
        LiveDataBus.getInstance().with(BUS_KEY, NavEvent::class.java, true)
            .observe(owner.viewLifecycleOwner, Observer { listener.invoke(it) })
    }

    /**
     * Two-action form, the same as passing both strings to the vararg overload. The parameter
     * names do not limit which actions may be passed.
     */
    fun observeNav(owner: Fragment, eventBoundToBind: String, eventChangeSuccess: String) =
        observeNav(owner, *arrayOf(eventBoundToBind, eventChangeSuccess))

    /**
     * Opens the page the action asks for from the verification page in front; false when that
     * page has no way there.
     */
    fun handleNav(fragment: Fragment, event: NavEvent): Boolean {
        // findNavController throws if the fragment is not hosted by a NavHostFragment. A
        // controller with no current destination makes the method return false.
        val nav = NavHostFragment.findNavController(fragment)
        val from = nav.currentDestination?.id ?: return false
        val onSms = from == R.id.smsCodeFragment
        val onCheck = from == R.id.phoneCheckFragment
        val bundle = Bundle()
        // Each known action puts the event's fields into the bundle under its own keys, then picks
        // the action id that starts from the current page. For example, set_pwd on any page other
        // than the two verification pages fills the bundle but yields 0.
        val actionId = when (event.action) {
            "set_acc_pwd" -> {
                bundle.putString("bundle_handler_type", "phone_login_type")
                bundle.putString("bundle_phone", event.phone)
                bundle.putString("bundle_tel", event.tel)
                bundle.putString("bundle_msgid", event.msgid)
                bundle.putString("bundle_ucode", event.ucode)
                if (onSms) R.id.action_smsCodeFragment_to_setAccPwdFragment
                else if (onCheck) R.id.action_phoneCheckFragment_to_setAccPwdFragment else 0
            }
            "set_pwd" -> {
                bundle.putString("bundle_msgid", event.msgid)
                bundle.putString("bundle_phone", event.phone)
                // Here the event's tel travels under bundle_pcode, not under bundle_tel as it does
                // for set_acc_pwd.
                bundle.putString("bundle_pcode", event.tel)
                bundle.putString("bundle_ucode", event.ucode)
                if (onSms) R.id.action_smsCodeFragment_to_setPwdFragment
                else if (onCheck) R.id.action_phoneCheckFragment_to_setPwdFragment else 0
            }
            "logout_message" -> {
                bundle.putString("bundle_msgid", event.msgid)
                bundle.putString("bundle_ucode", event.ucode)
                if (onSms) R.id.action_smsCodeFragment_to_logoutMessageFragment
                else if (onCheck) R.id.action_phoneCheckFragment_to_logoutMessageFragment else 0
            }
            "change_phone_success" -> {
                bundle.putString("bundle_username", event.username)
                bundle.putString("bundle_full_phone", event.fullPhone)
                if (onSms) R.id.action_smsCodeFragment_to_changePhoneSuccessFragment
                else if (onCheck) R.id.action_phoneCheckFragment_to_changePhoneSuccessFragment else 0
            }
            "verify_bound_to_bind" -> {
                bundle.putString("bundle_type", "check_change_bind")
                // Unlike the other actions, this one can also start from changePhoneFragment. It
                // always passes check_change_bind as bundle_type.
                when (from) {
                    R.id.smsCodeFragment -> R.id.action_smsCodeFragment_to_bindPhoneFragment
                    R.id.phoneCheckFragment -> R.id.action_phoneCheckFragment_to_bindPhoneFragment
                    R.id.changePhoneFragment -> R.id.action_changePhoneFragment_to_bindPhoneFragment
                    else -> 0
                }
            }
            else -> 0
        }
        // 0 also covers an unknown action; nothing is navigated and the caller learns this from
        // false.
        if (actionId == 0) return false
        nav.navigate(actionId, bundle)
        return true
    }
}
