package com.ixvador.module_benefits.activity

import abtest.BenefitsAb
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.ixvador.R
import com.ixvador.base.BaseModel
import com.ixvador.base.BaseMvcActivity
import com.ixvador.databinding.BenefitsActivityBinding

/**
 * Stand-alone benefits page (points, sign-in, tasks, coupons). It hosts the same benefits
 * fragment as the main tab, picked by the benefits A/B switch. Extra "source": the caller's tag.
 */
class BenefitsActivity : BaseMvcActivity<BenefitsActivityBinding, BaseModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, tag: String?) {
            val starter = Intent(context, BenefitsActivity::class.java)
            starter.putExtra("source", tag)
            if (context !is Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }

    override fun setModel(): BaseModel? = null

    override fun setViewBinding(): BenefitsActivityBinding = BenefitsActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        if (supportFragmentManager.findFragmentById(R.id.benefit_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.benefit_container, BenefitsAb.newFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun addOnclickListener() {
    }

    override fun onClick(v: View?) {
    }

    override fun onMessageResponse(msg: String?) {
    }
}
