/*
 * Shows the submitted account-cancellation notice and lets the user revoke it. The two message
 * lines come from the arguments when a bundle_id is passed, or else from
 * LogoutMessageViewModel.loadLogoutDetail, whose logoutDetail observer also fills logoutId.
 * Revoking calls revokeLogout and needs a non-empty logoutId. A true revokeSuccess, the title back
 * icon and system back each end in backToSetting.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.ext.nav
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LogoutSuccessFragmentBinding
import com.ixvador.module_setting.viewmodel.LogoutMessageViewModel

/**
 * 注销申请已提交：显示说明，可撤销注销。
 * 带 bundle_id 进入时直接显示传入的文字，否则向服务端取注销详情
 */
class LogoutSuccessFragment : BaseFragment<LogoutSuccessFragmentBinding, LogoutMessageViewModel>() {

    /**
     * Id of the cancellation request. It stays empty until it is taken from the arguments or from
     * the loaded detail, and while it is empty the revoke button does nothing.
     */
    private var logoutId = ""

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): LogoutSuccessFragmentBinding =
        LogoutSuccessFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "注销申请"
        logoutId = arguments?.getString("bundle_id") ?: ""
        // Without bundle_id, the texts and the id come from the server through the logoutDetail
        // observer.
        if (logoutId.isEmpty()) {
            mViewModel.loadLogoutDetail()
        } else {
            binding.tvMsg1.text = arguments?.getString("bundle_msg1") ?: ""
            binding.tvMsg2.text = arguments?.getString("bundle_msg2") ?: ""
        }
        // Registered with this fragment as owner, so system back returns to the settings screen
        // instead of the previous entry in the stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = backToSetting()
        })
    }

    private fun backToSetting() {
        // Pops back to settingFragment and keeps it. When that destination is not in the back
        // stack, popBackStack returns false and the whole activity is finished instead.
        if (!nav().popBackStack(R.id.settingFragment, false)) requireActivity().finish()
    }

    override fun createObserver() {
        mViewModel.logoutDetail.observe(viewLifecycleOwner) {
            // A null detail is ignored, leaving the texts and logoutId unchanged.
            it ?: return@observe
            logoutId = it.id ?: ""
            binding.tvMsg1.text = it.title
            binding.tvMsg2.text = it.label
        }
        mViewModel.revokeSuccess.observe(viewLifecycleOwner) {
            // Only an explicit true navigates; false or null keeps the page open.
            if (it == true) backToSetting()
        }
    }

    override fun addOnclickListener() {
        binding.tvRevocation.setOnClickListener(this)
        binding.includeTitle.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Any other clicked view, here the title back icon, goes back to settings.
            R.id.tv_revocation -> if (logoutId.isNotEmpty()) mViewModel.revokeLogout(logoutId)
            else -> backToSetting()
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
