/*
 * Hosts the recycle-bin list as a single-list cloud page with list type "0" and its own sort bus
 * key.
 */
package com.ixvador.module_fmp.fragment

import androidx.fragment.app.Fragment

/**
 * 云盘“回收站”页：回收站列表
 */
class CloudRecycleFragment : CloudPageFragment("bus_cloud_recycle_sort", "0") {
    override fun createList(listType: String): Fragment = CloudRecycleListFragment.newInstance(listType, "", false)
}
