/*
 * Hosts the customer-service screens in the nav host R.id.service_fragment and replaces the
 * default back action with one chosen by the destination currently shown. init registers that
 * callback tied to this activity's lifecycle, and the other hooks do nothing.
 */
package com.ixvador.module_service_help.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.NewCustomerServiceActivityBinding
import com.ixvador.module_service_help.fragment.ProblemFeedbackFragment
import com.ixvador.module_setting.viewmodel.CustomerServiceViewModel

@Suppress("DEPRECATION")
class CustomerServiceActivity : BaseActivity<NewCustomerServiceActivityBinding, CustomerServiceViewModel>() {

    override fun setViewBinding(): NewCustomerServiceActivityBinding {
        return NewCustomerServiceActivityBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Back handling depends on the destination currently shown in the nav host
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The controller is looked up on every press rather than cached, so it always
                // reflects the current destination.
                val mNavController =
                    Navigation.findNavController(this@CustomerServiceActivity, R.id.service_fragment)

                // On the feedback screen this branch does no navigation itself; it only calls
                // fileDelete on the visible ProblemFeedbackFragment.
                if (mNavController.currentDestination != null && mNavController.currentDestination!!.id == R.id.problemFeedbackFragment) {
                    val navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.service_fragment) as NavHostFragment
                    // The last fragment in the host's child manager is taken as the visible one;
                    // if there is none or it has another type, back does nothing.
                    val fragment = navHostFragment.childFragmentManager.fragments.lastOrNull()
                    if (fragment is ProblemFeedbackFragment) {
                        fragment.fileDelete()
                    }
                } else if (mNavController.currentDestination != null && mNavController.currentDestination!!.id == R.id.answerQuestionFragment) {
                    // Popping with inclusive false keeps customerServiceFragment on top, so back
                    // from either answer screen returns straight to it and skips any entries in
                    // between.
                    mNavController.popBackStack(R.id.customerServiceFragment, false)
                } else if (mNavController.currentDestination!!.id == R.id.answerQuestion2Fragment) {
                    mNavController.popBackStack(R.id.customerServiceFragment, false)
                } else if (mNavController.currentDestination!!.id == R.id.customerServiceFragment) {
                    // The root service screen closes the activity instead of popping its last
                    // destination.
                    finish()
                    return
                } else {
                    mNavController.navigateUp()
                }
            }
        })
    }

    override fun createObserver() {}

    override fun onClick(v: View?) {}

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onNetworkStateChanged() {}
    override fun lazyLoadData() {}
    override fun addOnclickListener() {}
}
