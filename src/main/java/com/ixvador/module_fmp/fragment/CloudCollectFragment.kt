/*
 * Hosts the favourites list as a single-list cloud page with list type "1" and its own sort bus
 * key.
 */
package com.ixvador.module_fmp.fragment

import androidx.fragment.app.Fragment

/**
 * 云盘“收藏”页：收藏列表
 */
class CloudCollectFragment : CloudPageFragment("bus_cloud_collect_sort", "1") {
    override fun createList(listType: String): Fragment = CloudCollectListFragment.newInstance(listType, "", false)
}
