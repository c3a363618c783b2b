/*
 * A navigation callback that opens the phone-check page from SmsCodeFragment and passes the phone,
 * formatted phone, tel and type from its view model as bundle strings.
 */
package com.ixvador.module_login.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ext.jump
import com.ixvador.R

class NavigateToPhoneCheck(private val fragment: SmsCodeFragment) : () -> Unit {
    override fun invoke() {
        val navController = fragment.findNavController()
        val bundle = Bundle().apply {
            // A blank data_phone falls back to checkPhone; "bundle_phone" is the same key that
            // SetPwdFragment reads as BUNDLE_PHONE.
            putString("bundle_phone", fragment.mViewModel.data_phone.ifBlank { fragment.mViewModel.checkPhone })
            putString("bundle_show_phone", fragment.mViewModel.data_phone_fonmat)
            putString("bundle_tel", fragment.mViewModel.checkTel)
            putString("bundle_type", fragment.mViewModel.checkType)
        }
        navController.jump(R.id.action_smsCodeFragment_to_phoneCheckFragment, bundle)
    }
}
