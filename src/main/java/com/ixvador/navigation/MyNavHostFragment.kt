package com.ixvador.navigation

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * 嵌套导航宿主：放进某个 Fragment 的容器里，承载一张子导航图（如云盘的 navigation_cloud）。
 */
class MyNavHostFragment : NavHostFragment() {

    companion object {
        /**
         * Puts a host with the graph into the fragment's container, once. The transaction is
         * committed asynchronously, so the host is found in the container only from the next
         * frame on.
         */
        @JvmStatic
        fun setup(fragmentDelegate: Fragment, @IdRes hostId: Int, @NavigationRes graphId: Int) {
            val fm = fragmentDelegate.childFragmentManager
            if (fm.findFragmentById(hostId) is NavHostFragment) return
            val host = MyNavHostFragment().apply { arguments = NavHostFragment.create(graphId).arguments }
            fm.beginTransaction()
                .replace(hostId, host)
                .setPrimaryNavigationFragment(host)
                .commitAllowingStateLoss()
        }
    }
}
