/*
 * Hosts the user's share list as a single-list cloud page with list type "0".
 */
package com.ixvador.module_fmp.fragment

import androidx.fragment.app.Fragment

/**
 * 云盘“分享”页：我的分享列表
 */
class CloudShareFragment : CloudPageFragment("bus_cloud_share_sort", "0") {
    override fun createList(listType: String): Fragment = CloudShareListFragment.newInstance(listType, "", false)
}
