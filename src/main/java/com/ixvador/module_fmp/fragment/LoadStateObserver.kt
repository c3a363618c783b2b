/*
 * Reacts to a finished-loading flag by showing the list's error or empty state, adding top padding
 * to the footer space when the fragment sits inside a CloudShareFragment and is not searching,
 * attaching the footer view once, and turning off the adapter's first-only setting.
 */
package com.ixvador.module_fmp.fragment

import com.blankj.utilcode.util.SizeUtils
import com.ixvador.library_common.ext.showListError
import com.ixvador.module_fmp.viewmodel.ShareViewModel
import app.ext.applyPadding

class LoadStateObserver(
    private val model: ShareViewModel,
    private val fragment: CloudShareListFragment,
) : (Boolean?) -> Unit {
    /**
     * 加载状态监听
     */
    override fun invoke(finished: Boolean?) {
        // Null and false both mean loading is not finished, so nothing changes.
        if (finished == null || !finished) {
            return
        }
        showListError(
                model.loadState(),
                fragment.binding.recyclerview,
                fragment.emptyView,
                fragment.binding.refreshView
            )
        if (fragment.parentFragment is CloudShareFragment && !fragment.isSearch) {
            fragment.footerSpace.applyPadding(0, SizeUtils.dp2px(55f), 0, 0)
        }
        // Checking the footer count keeps repeated finished signals from adding the footer view a
        // second time.
        if (fragment.mAdapter.footerLayoutCount == 0) {
            try {
                fragment.mAdapter.addFooterView(fragment.footerView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        fragment.mAdapter.isFirstOnly(false)
    }
}
