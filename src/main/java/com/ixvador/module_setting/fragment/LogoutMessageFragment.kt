/*
 * Runs an account-cancellation request screen. It reads a message id and user code from its
 * arguments, asks the view model to load reasons, and shows them as a checkable list. The submit
 * button is enabled only while the agreement checkbox is checked and at least one reason is
 * selected, and giveMoney mirrors that state as "1" or "0". Observed view-model results either
 * reveal the page or open the success screen.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.jump
import app.ext.nav
import app.ext.setVisible
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LogoutMessageFragmentBinding
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_setting.adapter.LogoutReasonAdapter
import com.ixvador.module_setting.viewmodel.LogoutMessageViewModel

class LogoutMessageFragment : BaseFragment<LogoutMessageFragmentBinding, LogoutMessageViewModel>() {

    var path: Array<String?>? = null

    private lateinit var reasonAdapter: LogoutReasonAdapter
    private val LIMIT = 100
    /**
     * Stays empty when the argument is missing, and is then submitted as empty.
     */
    private var msgId = ""
    private var uCode = ""
    /**
     * Is "1" exactly when the submit button has been enabled by one of the two listeners below,
     * otherwise "0".
     */
    private var giveMoney = "0"

    override fun lazyLoadData() {
    }

    override fun init() {
        binding.includeTitle.tvTitle.text = "注销申请"
        setEndColor(R.color.white)

        arguments?.let {
            msgId = it.getString(BUNDLE_MSGID) ?: ""
            uCode = it.getString(BUNDLE_UCODE) ?: ""
        }

        mViewModel.loadReasons()

        // Bound to this fragment's lifecycle, so system back pops to settingFragment, keeping it,
        // for as long as this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav().popBackStack(R.id.settingFragment, false)
                }
            })

        reasonAdapter = LogoutReasonAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = reasonAdapter
            this.addItemDecoration(
                VerticalItemDecoration(
                    SizeUtils.dp2px(17.5f),
                    SizeUtils.dp2px(11f)
                )
            )
        }
        // Toggles the tapped reason, then re-checks both conditions. For example, with the
        // checkbox on, ticking one reason enables submit, and unticking it empties the selection
        // and disables submit. With the checkbox off, ticking a reason leaves the button
        // unchanged.
        reasonAdapter.setOnItemChildClickListener { _, _, position ->
            val data = reasonAdapter.getItem(position)
            data?.let {
                it.ischeck = !it.ischeck
                reasonAdapter.notifyItemChanged(position)
                if (binding.cbLogout.isChecked) {
                    if (reasonAdapter.checkedReasons().isNotEmpty()) {
                        binding.tvLogout.isEnabled = true
                        binding.tvLogout.alpha = 1f
                        giveMoney = "1"
                    }
                }
                if (reasonAdapter.checkedReasons().isEmpty()) {
                    binding.tvLogout.isEnabled = false
                    binding.tvLogout.alpha = 0.3f
                    giveMoney = "0"
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.logoutSuccess.observe(viewLifecycleOwner) {
            if (it) {
                nav().jump(R.id.action_logoutMessageFragment_to_logoutSuccessFragment)
            }
        }

        // A null result is ignored and the current list is kept.
        mViewModel.reasonData.observe(viewLifecycleOwner) {
            if (it != null) {
                reasonAdapter.setNewData(it.list)
            }
        }

        // Only true reveals the content, so false or null leaves the loading animation running.
        mViewModel.pageLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                showPageContent()
            }
        }
    }

    private fun showPageContent() {
        binding.pageLoading.cancelAnimation()
        binding.pageLoading.setVisible(false)
        binding.scrollContent.setVisible(true)
    }

    override fun addOnclickListener() {
        // Recomputes from both the checkbox and the reason selection on every toggle, so
        // unchecking always disables submit.
        binding.cbLogout.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && reasonAdapter.checkedReasons().isNotEmpty()) {
                binding.tvLogout.isEnabled = true
                binding.tvLogout.alpha = 1f
                giveMoney = "1"
            } else {
                binding.tvLogout.isEnabled = false
                binding.tvLogout.alpha = 0.3f
                giveMoney = "0"
            }
        }
        binding.tvLogout.setOnClickListener {
            // Sends the selection as it is at tap time, and the disabled state blocks taps while
            // either condition is unmet.
            mViewModel.submitLogout(msgId, uCode, giveMoney, reasonAdapter.checkedReasons())
        }

        binding.includeTitle.ivBack.setOnClickListener {
            nav().popBackStack(R.id.settingFragment, false)
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LogoutMessageFragmentBinding {
        return LogoutMessageFragmentBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View) {

    }

    override fun onNetworkStateChanged() {
    }

    /**
     * Argument keys that callers use to pass the ids read in init.
     */
    companion object {
        const val BUNDLE_MSGID = "bundle_msgid"
        const val BUNDLE_UCODE = "bundle_ucode"
    }
}
