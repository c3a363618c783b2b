/*
 * Navigates from the login screen to the phone-check screen when invoked. It packs the
 * LoginFragment's phone, display phone and telOf, plus the given type, into the argument bundle.
 * These values are read on each invoke, so later changes on the fragment are picked up.
 */
package com.ixvador.module_login.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ext.jump
import com.ixvador.R

class PhoneCheckNavigation(
    private val fragment: LoginFragment,
    private val type: String
) : (() -> Unit) {

    override fun invoke() {
        fragment.findNavController().jump(R.id.action_loginFragment_to_phoneCheckFragment, Bundle().apply {
            this.putString("bundle_phone", fragment.loginInfo.phone)
            this.putString("bundle_show_phone", fragment.loginInfo.showPhone)
            this.putString("bundle_tel", fragment.telOf)
            this.putString("bundle_type", type)
        })
    }
}
