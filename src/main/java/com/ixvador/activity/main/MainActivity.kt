package com.ixvador.activity.main

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.MainActivityBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.fragment.MainFragment
import com.ixvador.module_webview.WebPageLauncher

/**
 * 首页宿主：main_host_fragment 导航图的起始页是 MainFragment（首页、云盘、传输、会员）。
 *
 * 其他页面带来的参数：
 * - urikey / id（推送与 fmdisk 链接）："8" 打开会员页，"10" 回到首页标签；
 * - extra_open_main_transfer（传输通知）：打开传输标签；
 * - Java 页面在回到首页后发出的 bus_goto_transfer_down / upload / decompress：打开传输标签的下载 / 上传 / 解压页。
 */
class MainActivity : BaseActivity<MainActivityBinding, GeneralViewModel>() {

    companion object {
        const val EXTRA_URI_KEY = "urikey"
        const val EXTRA_ID = "id"
        const val EXTRA_OPEN_MAIN_TRANSFER = "extra_open_main_transfer"

        /** 与传输页的子页顺序一致：下载、上传、解压 */
        private val TRANSFER_BUS_KEYS = arrayOf(
            "bus_goto_transfer_down",
            "bus_goto_transfer_upload",
            "bus_goto_transfer_decompress"
        )
    }

    override fun setViewBinding(): MainActivityBinding = MainActivityBinding.inflate(layoutInflater)

    override fun init() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@MainActivity, R.id.main_host_fragment)
                // Inner pages step back inside the graph; the main tabs close the screen.
                val current = navController.currentDestination
                if (current != null && current.id != R.id.mainFragment) {
                    navController.navigateUp()
                } else {
                    finish()
                }
            }
        })
        handleLaunchExtras(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        setIntent(intent)
        handleLaunchExtras(intent)
    }

    /**
     * Runs after the first layout pass, so MainFragment has built its pager before the router
     * event arrives.
     */
    private fun handleLaunchExtras(intent: Intent) {
        val uriKey = intent.getStringExtra(EXTRA_URI_KEY) ?: intent.getStringExtra(EXTRA_ID)
        val openTransfer = intent.getBooleanExtra(EXTRA_OPEN_MAIN_TRANSFER, false)
        intent.removeExtra(EXTRA_URI_KEY)
        intent.removeExtra(EXTRA_ID)
        binding.root.post {
            // MainFragment reads this flag on its first resume, which comes before this runs.
            intent.removeExtra(EXTRA_OPEN_MAIN_TRANSFER)
            when (uriKey) {
                "8" -> WebPageLauncher.openVip(mContext)
                "10" -> routeTo(MainFragment.TAB_CLOUD, 0)
            }
            if (openTransfer) {
                routeTo(MainFragment.TAB_TRANSFER, 0)
            }
        }
    }

    private fun routeTo(tab: Int, page: Int) {
        LiveDataBus.getInstance().with("fragment_router").value = RouterBean(tab, page, 0)
    }

    override fun createObserver() {
        // The Java screens post these on the Java bus right after starting this activity, so the
        // observation is sticky; the value is cleared once used.
        TRANSFER_BUS_KEYS.forEachIndexed { page, key ->
            val event = com.ixvador.base.LiveDataBus.getInstance().with(key, Any::class.java, true)
            event.observe(this) {
                if (it == null) return@observe
                event.value = null
                routeTo(MainFragment.TAB_TRANSFER, page)
            }
        }
    }

    override fun addOnclickListener() {}

    override fun onClick(v: View?) {}

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
