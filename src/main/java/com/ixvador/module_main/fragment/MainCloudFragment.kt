/*
 * Hosts the cloud drive's nested navigation graph and forwards bus requests to open a specific
 * folder into it. init sets up MyNavHostFragment with cloud_host_fragment and navigation_cloud.
 * The observer takes a FileSaveFmpBean from the bus and, 200 ms later, jumps to
 * cloudFolderFragment with the folder id, name and two search flags.
 */
package com.ixvador.module_main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvador.R
import app.ext.jump
import app.ext.nav
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.CloudMainFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileSaveFmpBean
import com.ixvador.navigation.MyNavHostFragment

/**
 * @description 我的云盘
 */
class MainCloudFragment : BaseFragment<CloudMainFragmentBinding, GeneralViewModel>() {

    override fun addOnclickListener() {
    }

    override fun createObserver() {
        // Null payloads are ignored by the let.
        LiveDataBus.getInstance().with("跳转到云盘指定文件夹", FileSaveFmpBean::class.java, false).observe(this){ fileSaveFmpBean ->
            fileSaveFmpBean?.let {
                // The jump runs on mHandler after a 200 ms delay, so nav() is looked up when the
                // block runs, not when the event arrives.
                mHandler.postDelayed({
                    val controller = nav()
                    // Folder id and name come straight from the bean, and both search flags are
                    // set true on this path.
                    val bundle = Bundle().apply {
                        putString("bundle_folder_id", fileSaveFmpBean.folder_id)
                        putString("bundle_folder_name", fileSaveFmpBean.folder_name)
                        putBoolean("bundle_is_search", true)
                        putBoolean("bundle_is_search_to", true) //跳转到云盘
                    }
                    controller.jump(R.id.cloudFolderFragment, bundle)
                }, 200)
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun init() {
        setNavigationBarDarkIcon(true)
        MyNavHostFragment.setup(
            fragmentDelegate = this,
            hostId = R.id.cloud_host_fragment,
            graphId = R.navigation.navigation_cloud
        )
    }

    override fun lazyLoadData() {
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CloudMainFragmentBinding {
        return CloudMainFragmentBinding.inflate(inflater, container, false)
    }

    override fun onNetworkStateChanged() {
    }

}
