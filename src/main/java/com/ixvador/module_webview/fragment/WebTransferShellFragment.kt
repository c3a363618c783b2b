/*
 * Hosts a TransferFragment inside a web-route screen and opens the sub-tab given by
 * ARG_TRANSFER_TAB, defaulting to TAB_DOWNLOAD.
 */
package com.ixvador.module_webview.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.WebTransferShellFragmentBinding
import com.ixvador.module_main.fragment.TransferFragment

/**
 * 网页路由中的传输列表：在容器里放一个传输页，打开参数 arg_transfer_tab 指定的子页。
 */
class WebTransferShellFragment : BaseFragment<WebTransferShellFragmentBinding, GeneralViewModel>() {

    companion object {
        const val ARG_TRANSFER_TAB = "arg_transfer_tab"
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): WebTransferShellFragmentBinding =
        WebTransferShellFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setNavigationBarDarkIcon(true)
        // After recreation, the child manager has already restored the transfer page, so it is not
        // replaced and keeps its state.
        if (childFragmentManager.findFragmentById(R.id.transfer_fragment_container) != null) return
        // Missing arguments and a missing key both give TAB_DOWNLOAD.
        val tab = arguments?.getInt(ARG_TRANSFER_TAB, TransferFragment.TAB_DOWNLOAD) ?: TransferFragment.TAB_DOWNLOAD
        val transfer = TransferFragment().apply { arguments = bundleOf(TransferFragment.ARG_TAB to tab) }
        // commitAllowingStateLoss runs asynchronously and does not throw if the state was already
        // saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.transfer_fragment_container, transfer)
            .commitAllowingStateLoss()
    }

    override fun createObserver() {}

    override fun addOnclickListener() {}

    override fun onClick(v: View?) {}

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
