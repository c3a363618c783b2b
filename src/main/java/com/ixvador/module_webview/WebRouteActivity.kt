/*
 * Hosts a navigation graph whose start destination and start arguments come from the launching
 * intent. Companion start methods write a route type plus route-specific extras into an intent,
 * launch this activity and, from an Activity context, apply a slide animation. During init,
 * setupNavGraph reads those extras back and picks the start fragment.
 * startCloudFolderReplacingCaller also keeps the caller in a static weak reference, which the new
 * instance finishes once, without animation, on resume. Back presses pop the nav stack and close
 * the activity only when no earlier entry remains.
 */
package com.ixvador.module_webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.ActivityWebRouteBinding
import java.lang.ref.WeakReference

/**
 * 独立网页路由宿主。
 *
 * 根据 intent extra 决定导航图的起始页与启动参数。
 */
class WebRouteActivity : BaseActivity<ActivityWebRouteBinding, GeneralViewModel>(){

    companion object {
        /** 构建带路由类型的 Intent */
        private fun buildIntent(context: Context, routeType: Int): Intent {
            val intent = Intent(context, WebRouteActivity::class.java)
            intent.putExtra(EXTRA_ROUTE_TYPE, routeType)
            return intent
        }

        /** 仅在 Activity 上下文时应用打开动画：从右侧进入，向左退出 */
        private fun applyOpenAnim(context: Context) {
            val activity = context as? Activity ?: return
            // Called right after startActivity so the transition applies to the launch just made.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        /**
         * cloudTab reaches the cloud shell fragment as arg_cloud_tab.
         */
        fun startCloudTab(context: Context, cloudTab: Int) {
            context.startActivity(buildIntent(context, ROUTE_CLOUD).apply {
                putExtra(EXTRA_CLOUD_TAB, cloudTab)
            })
            applyOpenAnim(context)
        }

        /**
         * With a non-Activity context the caller is null here, so this acts like startCloudFolder
         * and nothing is finished.
         */
        fun startCloudFolderReplacingCaller(context: Context, folderId: String, folderName: String) {
            val activity = context as? Activity
            startCloudFolderInternal(context, folderId, folderName, activity)
        }

        fun startCloudFolder(context: Context, folderId: String, folderName: String) {
            startCloudFolderInternal(context, folderId, folderName, null)
        }

        /**
         * A non-null finishSourceActivity is recorded before the launch so the new instance can
         * close it on resume; a null argument leaves any earlier pending reference in place.
         */
        private fun startCloudFolderInternal(
            context: Context,
            folderId: String,
            folderName: String,
            finishSourceActivity: Activity?,
        ) {
            if (finishSourceActivity != null) {
                pendingFinishSource = WeakReference(finishSourceActivity)
            }
            context.startActivity(buildIntent(context, ROUTE_CLOUD_FOLDER).apply {
                putExtra(EXTRA_FOLDER_ID, folderId)
                putExtra(EXTRA_FOLDER_NAME, folderName)
            })
            applyOpenAnim(context)
        }

        fun startTransferTab(context: Context, transferTab: Int) {
            context.startActivity(buildIntent(context, ROUTE_TRANSFER).apply {
                putExtra(EXTRA_TRANSFER_TAB, transferTab)
            })
            applyOpenAnim(context)
        }

        /**
         * searchType travels inside the nav-args bundle, which setupNavGraph copies unchanged into
         * the start arguments.
         */
        fun startSearch(context: Context, searchType: Int) {
            context.startActivity(buildIntent(context, ROUTE_SEARCH).apply {
                putExtra(EXTRA_NAV_ARGS, Bundle().apply {
                    putInt("bundle_search_type", searchType)
                })
            })
            applyOpenAnim(context)
        }

        /**
         * helpId is wrapped in the nav-args bundle under bundle_id, copied as-is into the help
         * detail start arguments.
         */
        fun startVipHelp(context: Context, helpId: String) {
            context.startActivity(buildIntent(context, ROUTE_VIP_HELP).apply {
                putExtra(EXTRA_NAV_ARGS, Bundle().apply {
                    putString("bundle_id", helpId)
                })
            })
            applyOpenAnim(context)
        }

        /**
         * Keys shared by the start methods, which write them, and setupNavGraph, which reads them
         * back.
         */
        private const val EXTRA_ROUTE_TYPE = "extra_route_type"
        private const val EXTRA_CLOUD_TAB = "extra_cloud_tab"
        private const val EXTRA_TRANSFER_TAB = "extra_transfer_tab"
        private const val EXTRA_NAV_ARGS = "extra_nav_args"
        private const val EXTRA_FOLDER_ID = "extra_folder_id"
        private const val EXTRA_FOLDER_NAME = "extra_folder_name"

        /**
         * Static so it outlives the launching call until the new instance resumes; weak so the
         * source can still be collected if it goes away first.
         */
        private var pendingFinishSource: WeakReference<Activity>? = null

        /**
         * An unknown route code matches no branch in setupNavGraph, leaving the graph's own start
         * destination and empty start arguments.
         */
        private const val ROUTE_CLOUD = 1
        private const val ROUTE_TRANSFER = 2
        private const val ROUTE_SEARCH = 3
        private const val ROUTE_VIP_HELP = 4
        private const val ROUTE_CLOUD_FOLDER = 5
    }

    /** 来源页是否已被关闭处理过 */
    private var pendingFinishSourceHandled = false

    /** 关闭打开本页的来源页（无退出动画），只处理一次 */
    private fun finishPendingSourceActivityIfNeeded() {
        if (pendingFinishSourceHandled) return
        // With nothing pending the flag stays unset, so later resumes of this instance check
        // again.
        val source = pendingFinishSource?.get() ?: return
        // Flag and static reference are cleared before finishing, so the source is handled at most
        // once, even when it turns out to be finishing already.
        pendingFinishSourceHandled = true
        pendingFinishSource = null
        if (source.isFinishing || source.isDestroyed) return
        source.finish()
        // Zero resources suppress the close transition, so only the new page's slide-in is seen.
        source.overridePendingTransition(0, 0)
    }

    override fun setViewBinding() = ActivityWebRouteBinding.inflate(layoutInflater)

    private fun setupNavGraph() {
        // Missing route type defaults to ROUTE_CLOUD. Example: startSearch(ctx, 2) gives route 3,
        // start destination searchRecordFragment and start args holding bundle_search_type=2.
        val routeType = intent.getIntExtra(EXTRA_ROUTE_TYPE, ROUTE_CLOUD)
        // The layout must contain a NavHostFragment with id web_route_host; otherwise this cast
        // throws.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.web_route_host
        ) as NavHostFragment
        val navController = navHostFragment.navController
        // Inflating the graph by hand lets the start destination be changed per launch before the
        // graph is attached.
        val graph = navController.navInflater.inflate(R.navigation.navigation_web_route)

        val startArgs = Bundle()
        when (routeType) {
            ROUTE_CLOUD -> {
                graph.setStartDestination(R.id.webCloudShellFragment)
                // A missing tab extra falls back to tab 0.
                startArgs.putInt(
                    "arg_cloud_tab",
                    intent.getIntExtra(EXTRA_CLOUD_TAB, 0),
                )
            }

            ROUTE_TRANSFER -> {
                graph.setStartDestination(R.id.webTransferShellFragment)
                startArgs.putInt(
                    "arg_transfer_tab",
                    intent.getIntExtra(EXTRA_TRANSFER_TAB, 0),
                )
            }

            // Reuses the cloud shell on tab 0 and adds the folder id and name; missing strings
            // become empty.
            ROUTE_CLOUD_FOLDER -> {
                graph.setStartDestination(R.id.webCloudShellFragment)
                startArgs.putInt("arg_cloud_tab", 0)
                startArgs.putString(
                    "arg_folder_id",
                    intent.getStringExtra(EXTRA_FOLDER_ID) ?: "",
                )
                startArgs.putString(
                    "arg_folder_name",
                    intent.getStringExtra(EXTRA_FOLDER_NAME) ?: "",
                )
            }

            ROUTE_SEARCH -> {
                graph.setStartDestination(R.id.searchRecordFragment)
                val nav = intent.getBundleExtra(EXTRA_NAV_ARGS)
                // Keys are copied as given, so the fragment must read the same keys the start
                // method wrote.
                nav?.let { startArgs.putAll(it) }
            }

            ROUTE_VIP_HELP -> {
                graph.setStartDestination(R.id.helpDetailFragment)
                val nav = intent.getBundleExtra(EXTRA_NAV_ARGS)
                nav?.let { startArgs.putAll(it) }
            }
        }

        // startArgs become the arguments of the chosen start destination.
        navController.setGraph(graph, startArgs)
    }

    override fun init() {
        setupNavGraph()

        // Enabled and bound to this activity's lifecycle, so it takes over default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@WebRouteActivity, R.id.web_route_host)
                // Below the current entry there is another one: navigate up within the graph; at
                // the start destination the whole activity closes.
                if (navController.previousBackStackEntry != null) {
                    navController.navigateUp()
                } else {
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Done on resume, after the new page is in front, not at launch time.
        finishPendingSourceActivityIfNeeded()
    }

    /**
     * Remaining BaseActivity hooks need no work for this host.
     */
    override fun addOnclickListener() {}

    override fun lazyLoadData() {}

    override fun createObserver() {}

    override fun onNetworkStateChanged() {}

    override fun onClick(v: View?) {}
}
