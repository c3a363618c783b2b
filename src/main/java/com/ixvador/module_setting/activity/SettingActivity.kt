/*
 * Hosts a navigation graph in set_host_fragment and customizes how the screen is entered and how
 * back works. On init, an intent extra can jump from the settings root to the bind-phone page. A
 * back callback pops within the graph, and finishes the activity at the root or when there is no
 * destination. The remaining BaseActivity hooks are empty.
 */
package com.ixvador.module_setting.activity

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.SettingActivityBinding

class SettingActivity : BaseActivity<SettingActivityBinding, GeneralViewModel>() {

    companion object {
        const val EXTRA_TARGET_PAGE = "extra_target_page"
        const val TARGET_BIND_PHONE = "bindPhone"
    }

    private fun routeTargetPageIfNeeded() {
        // Only the exact value bindPhone triggers routing; a missing extra (null) or any other
        // value returns.
        if (intent.getStringExtra(EXTRA_TARGET_PAGE) != TARGET_BIND_PHONE) {
            return
        }
        // Posted so the navigation runs after init returns, not during it.
        binding.root.post {
            val navController = Navigation.findNavController(this, R.id.set_host_fragment)
            // The action starts from settingFragment, so navigation is skipped when any other page
            // is current.
            if (navController.currentDestination?.id != R.id.settingFragment) {
                return@post
            }
            navController.navigate(R.id.action_settingFragment_to_bindPhoneFragment)
        }
    }

    override fun setViewBinding(): SettingActivityBinding {
        return SettingActivityBinding.inflate(layoutInflater)
    }

    override fun init() {
        routeTargetPageIfNeeded()
        onBackPressedDispatcher.addCallback(
            this,  //这个是界面
            object : OnBackPressedCallback(true) {
                // Pop back within the nav graph; leave the screen when on the settings root
                override fun handleOnBackPressed() {
                    val navController = Navigation.findNavController(this@SettingActivity, R.id.set_host_fragment)
                    // A null destination finishes the activity instead of popping.
                    if (navController.currentDestination == null) {
                        finish()
                        return
                    }
                    if (navController.currentDestination!!.id == R.id.settingFragment) {
                        finish()
                        return
                    }
                    navController.navigateUp()
                }
            }
        )
    }

    override fun createObserver() {}

    override fun lazyLoadData() {}

    override fun addOnclickListener() {}

    override fun onClick(v: View?) {}

    override fun onNetworkStateChanged() {}

}
