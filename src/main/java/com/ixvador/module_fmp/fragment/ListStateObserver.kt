/*
 * Handles a nullable completion flag by updating either the cloud history list fragment or the
 * cloud set list fragment. Each public constructor stores one view model and fragment pair, and
 * invoke picks the branch by whether the history model is present. On true, both branches call
 * showListError with the model's page and the fragment's list views, then add the footer view only
 * if the adapter has none.
 */
package com.ixvador.module_fmp.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.library_common.ext.showListError
import com.ixvador.module_fmp.viewmodel.HistoryViewModel
import com.ixvador.module_fmp.viewmodel.SetViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import view.ViewUtils

class ListStateObserver private constructor(
    private val historyModel: HistoryViewModel?,
    private val historyFragment: CloudHistoryListFragment?,
    private val setModel: SetViewModel?,
    private val setFragment: CloudSetListFragment?
) : Function1<Boolean?, Unit> {

    /**
     * Each public constructor fills one pair and leaves the other null, so the !! checks in each
     * branch hold.
     */
    constructor(viewModel: HistoryViewModel, fragment: CloudHistoryListFragment) : this(viewModel, fragment, null, null)

    constructor(model: SetViewModel, fragment: CloudSetListFragment) : this(null, null, model, fragment)

    override fun invoke(complete: Boolean?) {
        // A missing history model means the set constructor was used, so the set branch handles
        // the flag.
        val viewModel = historyModel ?: return invokeSet(complete)
        val fragment = historyFragment!!
        // A null flag changes nothing; false skips the list update but still reaches
        // isFirstOnly(false).
        if (complete != null) {
            if (complete) {
                val recyclerview: RecyclerView = fragment.binding.recyclerview
                val llEmpty: ConstraintLayout = fragment.binding.includeEmpty.llEmpty
                val refreshView: SmartRefreshLayout = fragment.binding.refreshView
                showListError(
                    viewModel.page,
                    recyclerview,
                    llEmpty,
                    refreshView
                )
                // Attach the footer view only if it is not there yet
                if (fragment.mAdapter.getFooterLayoutCount() == 0) {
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

    private fun invokeSet(success: Boolean?) {
        val model = setModel!!
        val fragment = setFragment!!
        // Null returns early; unlike the history branch, false also leaves the adapter untouched,
        // including isFirstOnly.
        val ok = success ?: return
        if (ok) {
            showListError(
                model.page,
                fragment.binding.recyclerview,
                fragment.emptyView,
                fragment.binding.refreshView
            )
            // Passes 55 dp, converted to pixels, as the second margin value of footerSpace, only
            // under CloudSetFragment outside search.
            if (fragment.parentFragment is CloudSetFragment && !fragment.isSearch) {
                ViewUtils.setMargins(fragment.footerSpace, 0, SizeUtils.dp2px(55f), 0, 0)
            }
            if (fragment.mAdapter.footerLayoutCount == 0) {
                // Exceptions from addFooterView are printed and ignored, so isFirstOnly(false)
                // still runs.
                try {
                    fragment.mAdapter.addFooterView(fragment.footerView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fragment.mAdapter.isFirstOnly(false)
        }
    }
}
