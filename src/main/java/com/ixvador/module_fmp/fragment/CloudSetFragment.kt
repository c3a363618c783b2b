/*
 * Hosts the user's collections list as a single-list cloud page with list type "1".
 */
package com.ixvador.module_fmp.fragment

import androidx.fragment.app.Fragment

/**
 * 云盘“合集”页：我的合集列表
 */
class CloudSetFragment : CloudPageFragment("bus_cloud_set_sort", "1") {
    override fun createList(listType: String): Fragment = CloudSetListFragment.newInstance(listType, "", false)
}
