/*
 * Hosts the cloud navigation graph in a nested nav host and picks its first screen from the
 * fragment arguments. If a folder id is present, the root view stays invisible until the nested
 * host exists. The graph is then rebuilt with the folder screen as its start destination, and the
 * view is shown. Without a folder id, the first resume posts a router event that selects a tab. A
 * bus observer can later push further folder screens, and both folder paths retry while the host
 * is missing, sharing one counter capped at ten.
 */
package com.ixvador.module_webview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.ext.jump
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.CloudMainFragmentBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.module_main.fragment.MainFragment
import com.ixvador.navigation.MyNavHostFragment

class WebCloudShellFragment : BaseFragment<CloudMainFragmentBinding, GeneralViewModel>() {

    /**
     * One-shot guards, set before the work runs so that later onResume calls or pending retries do
     * nothing.
     */
    private var tabApplied = false
    private var folderApplied = false
    /**
     * Shared by both retry paths and reset to zero on success. After ten failures it stays at the
     * cap, so any later missing-host attempt gives up at once.
     */
    private var cloudFolderJumpRetryCount = 0

    companion object {
        const val ARG_CLOUD_TAB = "arg_cloud_tab"
        const val ARG_FOLDER_ID = "arg_folder_id"
        const val ARG_FOLDER_NAME = "arg_folder_name"

        private const val MAX_CLOUD_FOLDER_JUMP_RETRY = 10
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudMainFragmentBinding {
        val binding = CloudMainFragmentBinding.inflate(inflater, container, false)
        // Hidden so the graph's default start screen is not seen before the folder graph replaces
        // it. Each path that stops retrying makes the view visible again.
        if (hasInitialFolder()) {
            binding.root.visibility = View.INVISIBLE
        }
        return binding
    }

    override fun init() {
        setNavigationBarDarkIcon(true)
        MyNavHostFragment.setup(this, R.id.cloud_host_fragment,
            R.navigation.navigation_cloud)
        if (hasInitialFolder()) {
            setupDirectCloudFolderEntryIfNeeded()
        }
    }

    override fun lazyLoadData() {}

    override fun onResume() {
        super.onResume()
        if (hasInitialFolder()) {
            // Covers the case where the attempt from init is still waiting for the nav host.
            if (!folderApplied) setupDirectCloudFolderEntryIfNeeded()
        } else {
            applyInitialCloudTabIfNeeded()
        }
    }

    /**
     * A missing, empty or whitespace-only id all count as no folder.
     */
    private fun hasInitialFolder(): Boolean = !arguments?.getString(ARG_FOLDER_ID).isNullOrBlank()

    private fun setupDirectCloudFolderEntryIfNeeded() {
        if (folderApplied) return
        val folderId = arguments?.getString(ARG_FOLDER_ID).orEmpty()
        if (folderId.isBlank()) {
            binding.root.visibility = View.VISIBLE
            return
        }
        val hostFragment = childFragmentManager.findFragmentById(R.id.cloud_host_fragment) as? NavHostFragment
        if (hostFragment == null) {
            // The nav host may not be attached yet; retry on the next frames.
            if (cloudFolderJumpRetryCount < MAX_CLOUD_FOLDER_JUMP_RETRY) {
                cloudFolderJumpRetryCount += 1
                // Retries every 16 ms, so about 160 ms after ten tries it gives up and shows the
                // default graph.
                binding.root.postDelayed({ setupDirectCloudFolderEntryIfNeeded() }, 16L)
            } else {
                binding.root.visibility = View.VISIBLE
            }
            return
        }

        // Set before setGraph so a retry that is already posted returns early.
        folderApplied = true
        cloudFolderJumpRetryCount = 0
        val folderName = arguments?.getString(ARG_FOLDER_NAME).orEmpty()
        val navController = hostFragment.navController
        val graph =
            navController.navInflater.inflate(R.navigation.navigation_cloud).apply {
                setStartDestination(R.id.cloudFolderFragment)
            }
        navController.setGraph(graph, Bundle().apply {
            putString("bundle_folder_id", folderId)
            putString("bundle_folder_name", folderName)
            putBoolean("bundle_is_search", true)
            putBoolean("bundle_is_search_to", true)
            putBoolean("bundle_finish_web_route_on_back", true)
        })
        binding.root.visibility = View.VISIBLE
    }

    private fun applyInitialCloudTabIfNeeded() {
        if (tabApplied) return
        tabApplied = true
        // Falls back to tab 0 when the arguments or the key are missing.
        val tab = arguments?.getInt(ARG_CLOUD_TAB, 0) ?: 0
        mHandler.postDelayed({
            LiveDataBus.getInstance().with("fragment_router").value = RouterBean(MainFragment.TAB_SUBSCRIBE, tab, 0)
        }, 200)
    }

    override fun addOnclickListener() {}

    override fun createObserver() {
        LiveDataBus.getInstance().with("\u8df3\u8f6c\u5230\u4e91\u76d8\u6307\u5b9a\u6587\u4ef6\u5939", FileSaveFmpBean::class.java, false)
            .observe(this, Observer {
                // Null values are ignored.
                val folderBean = it ?: return@Observer
                mHandler.postDelayed({
                    val bundle = Bundle().apply {
                        putString("bundle_folder_id", folderBean.folder_id)
                        putString("bundle_folder_name", folderBean.folder_name)
                        putBoolean("bundle_is_search", true)
                        putBoolean("bundle_is_search_to", true)
                    }
                    // With finishWebOnBack left false, the folder screen is pushed onto the
                    // current stack.
                    jumpToCloudFolder(bundle)
                }, 200)
            })
    }

    private fun jumpToCloudFolder(bundle: Bundle, finishWebOnBack: Boolean = false) {
        val hostController = cloudNavController()
        if (hostController == null) {
            if (cloudFolderJumpRetryCount < MAX_CLOUD_FOLDER_JUMP_RETRY) {
                cloudFolderJumpRetryCount += 1
                // Retries every 100 ms. Once the cap is reached, nothing more is scheduled and the
                // request is dropped.
                mHandler.postDelayed({ jumpToCloudFolder(bundle, finishWebOnBack) }, 100L)
            }
            return
        }
        cloudFolderJumpRetryCount = 0
        // Copied so the extra flag does not change the caller's bundle.
        val targetBundle = Bundle(bundle)
        if (finishWebOnBack) targetBundle.putBoolean("bundle_finish_web_route_on_back", true)
        if (finishWebOnBack) {
            // The popUpTo option asks to remove cloudFragment and everything above it, so the
            // folder screen takes its place.
            hostController.jump(
                R.id.cloudFolderFragment, targetBundle,
                navOptions = navOptions { popUpTo(R.id.cloudFragment) { inclusive = true } }
            )
        } else {
            hostController.jump(R.id.cloudFolderFragment, targetBundle)
        }
    }

    /**
     * Returns null while the host child fragment is not attached or is not a NavHostFragment.
     */
    private fun cloudNavController(): NavController? {
        val hostFragment = childFragmentManager.findFragmentById(R.id.cloud_host_fragment) as? NavHostFragment
        return hostFragment?.navController
    }

    override fun onNetworkStateChanged() {}
    override fun onClick(v: View?) {}
}
