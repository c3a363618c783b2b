package com.ixvador.module_fmp.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixvador.library_common.ext.showListError
import com.ixvador.module_fmp.viewmodel.HistoryViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ListStateObserver(
    private val viewModel: HistoryViewModel,
    private val fragment: CloudHistoryListFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(complete: Boolean?) {
        // A null value does nothing at all; isFirstOnly below is reached only for true or false.
        if (complete != null) {
            if (complete) {
                val recyclerview: RecyclerView = fragment.bindingOf().recyclerview
                val llEmpty: ConstraintLayout = fragment.bindingOf().includeEmpty.llEmpty
                val refreshView: SmartRefreshLayout = fragment.bindingOf().refreshView
                showListError(
                    viewModel.currentPage(),
                    recyclerview,
                    llEmpty,
                    refreshView
                )
                // Attach the footer view only if it is not there yet
                if (fragment.adapterOf()!!.getFooterLayoutCount() == 0) {
                    // A failure to add the footer is only printed, so isFirstOnly below still
                    // runs.
                    try {
                        fragment.adapterOf()!!.addFooterView(fragment.footerViewOf())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Runs for both true and false, after any footer handling.
            fragment.adapterOf()!!.isFirstOnly(false)
        }
    }
}
