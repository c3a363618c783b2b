package com.ixvador.module_fmp.fragment

import com.blankj.utilcode.util.SizeUtils
import com.ixvador.library_common.ext.showListError
import com.ixvador.module_fmp.viewmodel.SetViewModel

import views.ViewUtils

class ListStateObserver(
    private val model: SetViewModel,
    private val fragment: CloudSetListFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(success: Boolean?) {
        // A null result is ignored, and false leaves the list untouched.
        val ok = success ?: return
        if (ok) {
            showListError(
                model.currentPage(),
                fragment.binding.recyclerview,
                fragment.emptyView,
                fragment.binding.refreshView
            )
            // The 55dp top margin applies only inside CloudSetFragment and outside search.
            if (fragment.parentFragment is CloudSetFragment && !fragment.isSearch) {
                ViewUtils.setMargins(fragment.footerSpace, 0, SizeUtils.dp2px(55f), 0, 0)
            }
            // Adds the footer only once; a failed add is logged, not rethrown.
            if (fragment.adapter.footerLayoutCount == 0) {
                try {
                    fragment.adapter.addFooterView(fragment.footerView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fragment.adapter.isFirstOnly(false)
        }
    }
}
