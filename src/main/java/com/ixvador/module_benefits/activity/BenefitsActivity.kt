/*
 * Stand-alone page that hosts the fragment returned by VipAb.newFragment in a single container.
 * start adds the caller's tag as an extra. init adds the fragment only when the container is
 * empty.
 */
package com.ixvador.module_benefits.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.BenefitsActivityBinding
import com.ixvador.module_vip.utils.VipAb

/**
 * Stand-alone benefits page (points, sign-in, tasks, coupons). It hosts the same benefits
 * fragment as the main tab, picked by the benefits A/B switch. Extra "source": the caller's tag.
 */
class BenefitsActivity : BaseActivity<BenefitsActivityBinding, GeneralViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, tag: String?) {
            val starter = Intent(context, BenefitsActivity::class.java)
            starter.putExtra("source", tag)
            if (context !is Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }

    override fun setViewBinding(): BenefitsActivityBinding = BenefitsActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        // After recreation the fragment manager restores the old fragment, so this check keeps a
        // second one from being added.
        if (supportFragmentManager.findFragmentById(R.id.benefit_container) == null) {
            // commitAllowingStateLoss does not throw if state was already saved, though the
            // transaction can then be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.benefit_container, VipAb.newFragment())
                .commitAllowingStateLoss()
        }
    }

    /**
     * The empty overrides are hooks BaseActivity requires; this page has no observers, clicks or
     * lazy loading of its own.
     */
    override fun createObserver() {
    }

    override fun addOnclickListener() {
    }

    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {
    }

    override fun onClick(v: View?) {
    }
}
