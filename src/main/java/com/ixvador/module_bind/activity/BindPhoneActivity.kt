/*
 * Hosts the phone-binding flow in a navigation host and reports whether binding succeeded. A true
 * value on the "bind_phone" LiveDataBus channel marks success and closes the screen. The back
 * button walks up the navigation stack until the start fragment, then closes. Closing through
 * finish hands the outcome to the optional callback and sets the activity result.
 */
package com.ixvador.module_bind.activity

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.BindPhoneActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_bind.viewmodel.BindPhoneViewModel

/**
 * <p>Description : 绑定手机</p>
 */
class BindPhoneActivity : BaseActivity<BindPhoneActivityBinding, BindPhoneViewModel>() {

    private var callback: ResultCallback? = null
    /**
     * Only the bus observer sets this to true, and init resets it; finish reads it to choose
     * RESULT_OK or RESULT_CANCELED.
     */
    private var bindSucceeded = false

    fun setCallback(callback: ResultCallback) {
        this.callback = callback
    }

    override fun setViewBinding(): BindPhoneActivityBinding {
        return BindPhoneActivityBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {}

    override fun addOnclickListener() {}

    override fun onNetworkStateChanged() {}

    override fun createObserver() {
        LiveDataBus.getInstance()
            .with("bind_phone", Boolean::class.java, false)
            .observe(this) { isSuccess ->
                if (isSuccess == true) {
                    bindSucceeded = true
                    finish()
                }
            }
    }

    override fun finish() {
        // Both the callback and setResult read the flag here, so the observer must set it before
        // calling finish.
        callback?.onResult(bindSucceeded)
        setResult(if (bindSucceeded) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        super.finish()
    }

    override fun init() {
        bindSucceeded = false
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController =
                    Navigation.findNavController(this@BindPhoneActivity, R.id.bind_phone_host_fragment)
                // Above the start fragment, back pops one destination; on it, or with no current
                // destination, the screen closes and reports the current flag.
                if (navController.currentDestination != null
                    && navController.currentDestination!!.id != R.id.bindPhoneFragment) {
                    navController.navigateUp()
                } else {
                    finish()
                }
            }
        })
    }

    override fun lazyLoadData() {}

    interface ResultCallback {
        fun onResult(result: Boolean)
    }
}
