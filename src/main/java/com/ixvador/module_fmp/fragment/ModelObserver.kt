/*
 * Handles an emptiness flag for the recycle list, doing nothing when it is null. When it is true,
 * it shows the empty state through showListError with the model's page, pads the footer space
 * unless searching, and adds the footer view once. Any non-null flag then calls isFirstOnly(false)
 * on the adapter.
 */
package com.ixvador.module_fmp.fragment

import com.blankj.utilcode.util.SizeUtils
import com.ixvador.library_common.ext.showListError
import com.ixvador.module_fmp.viewmodel.RecycleViewModel
import app.ext.ViewVisibility

class ModelObserver(
    private val model: RecycleViewModel,
    private val fragment: CloudRecycleListFragment
) : (Boolean?) -> Unit {

    override fun invoke(isEmpty: Boolean?) {
        isEmpty?.run {
            if (this) {
                showListError(model.page, fragment.binding.recyclerview, fragment.binding.includeEmpty.llEmpty, fragment.binding.refreshView)
                if (!fragment.isSearch) {
                    ViewVisibility.setPadding(fragment.footerSpace, 0, SizeUtils.dp2px(87f), 0, 0)
                }
                // Attach the footer only once
                if (fragment.mAdapter.footerLayoutCount == 0) {
                    // Any exception from addFooterView is only printed, so the observer carries on
                    // and isFirstOnly still runs.
                    try {
                        fragment.mAdapter.addFooterView(fragment.footerView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            fragment.mAdapter.isFirstOnly(false)
        }
    }
}
