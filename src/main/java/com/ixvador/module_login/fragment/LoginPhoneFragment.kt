/*
 * Phone-number login page hosted inside a LoginFragment. The area-code picker (mTvName01 and
 * ivArea) is shown only when the view model's area-code list is non-empty. Tapping it opens
 * PhoneCodeActivity for a result, and the returned tel, areaName and areaCodeId replace the
 * defaults. The next and one-login taps are passed to the parent LoginFragment. That parent also
 * toggles tvOneLogin through setOneLoginVisible.
 */
package com.ixvador.module_login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import app.ext.gone
import app.ext.show
import app.ext.text
import app.ext.bindEnabledState
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LoginPhoneFragmentBinding
import com.ixvador.module_login.activity.PhoneCodeActivity
import com.ixvador.module_login.viewmodel.LoginPhoneViewModel

/**
 * 手机号登录页面
 */
class LoginPhoneFragment :
    BaseFragment<LoginPhoneFragmentBinding, LoginPhoneViewModel>(),
    LoginFragment.OneLoginVisibilityHost {

    /**
     * Passed to PhoneCodeActivity and checked in onActivityResult, so only the picker's result
     * updates the area fields.
     */
    private val requestCode = 1002
    /**
     * Default used until a picker result arrives; onPhoneNext receives this value.
     */
    var tel: String = "+86"
    var areaName: String = "中国"
    var areaCodeId: String = "1"

    override fun addOnclickListener() {
        binding.tvOneLogin.setOnClickListener(this)
        binding.mTvName01.setOnClickListener(this)
        binding.ivArea.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
    }

    // 有区号列表时才显示区号选择
    override fun createObserver() {
        // A null bean or an empty list hides both picker views.
        mViewModel.getAreaCodeLiveData().observe(viewLifecycleOwner) { bean ->
            if (bean?.list != null && bean.list!!.size > 0) {
                binding.mTvName01.show()
                binding.ivArea.show()
            } else {
                binding.mTvName01.gone()
                binding.ivArea.gone()
            }
        }
    }

    override fun init() {
        setEndColor(R.color.white)
        // Starts disabled until bindEnabledState links it to edPhone.
        binding.tvNext.isEnabled = false
        bindEnabledState(binding.tvNext, binding.edPhone)
        mViewModel.loadAreaCodes()
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): LoginPhoneFragmentBinding {
        return LoginPhoneFragmentBinding.inflate(inflater, container, false)
    }

    override fun lazyLoadData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            data?.let {
                if (it.extras != null) {
                    // A missing extra becomes an empty string, not the previous value.
                    tel = it.extras!!.getString("bundle_tel") ?: ""
                    areaName = it.extras!!.getString("bundle_areaName") ?: ""
                    areaCodeId = it.extras!!.getString("bundle_id") ?: ""
                    binding.mTvName01.text = tel
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Clicks that AntiShake.check flags for this id are dropped before dispatch.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.mTvName01, R.id.iv_area -> {
                // Repeats the observer's non-empty check, so a tap before the area codes load does
                // nothing.
                if (mViewModel.getAreaCodeLiveData().value != null) {
                    if (mViewModel.getAreaCodeLiveData().value!!.list != null &&
                        mViewModel.getAreaCodeLiveData().value!!.list!!.size > 0) {
                        PhoneCodeActivity.startForFragment(
                            this@LoginPhoneFragment, tel, areaName, areaCodeId,
                            mViewModel.bundleId, requestCode
                        )
                    }
                }
            }
            R.id.tv_next -> {
                val parent = parentFragment
                // Forwards the phone text and current tel; under any other parent the tap is
                // ignored.
                if (parent != null && parent is LoginFragment) {
                    parent.onPhoneNext(binding.edPhone.text(), tel, "2")
                }
            }
            R.id.tv_one_login -> {
                val parent = parentFragment
                if (parent is LoginFragment) {
                    parent.onOneLoginClick()
                }
            }
        }
    }

    override fun onNetworkStateChanged() {}

    override fun setOneLoginVisible(visible: Boolean) {
        // The parent can call this before the binding exists; onViewCreated reads the visibility
        // again, so the skipped call still takes effect.
        if (!isBindingInitialized()) return
        if (visible) {
            binding.tvOneLogin.show()
        } else {
            binding.tvOneLogin.gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? LoginFragment)?.let { setOneLoginVisible(it.isOneLoginVisible()) }
    }

}
