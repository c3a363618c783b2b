/*
 * A bottom-sheet dialog lists country calling codes in a RecyclerView, marks the code passed in as
 * selected and scrolls it into view. Tapping a row sends that entry to CountriesCallback and
 * closes the dialog. Callers create it, call builder() to set up the list, then show it; the
 * adapter field is only assigned inside builder().
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.databinding.DialogCardPayCountriesBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_login.adapter.CountryAdapter
import com.ixvador.module_main.bean.CountryListBean

/**
 * @Description 卡密支付 国家区号选择框(带滚动效果)
 */
class CardCountriesRecycleDialog(
    context: Context,
    val countries: MutableList<CountryListBean.CodeBean>,
    val targetHeight: Int,
    val selectedCode: String?,
    val callback: CountriesCallback
) : BaseSheetDialog<DialogCardPayCountriesBinding>(context) {
    private lateinit var adapter: CountryAdapter

    override fun setViewBinding(): DialogCardPayCountriesBinding {
        return DialogCardPayCountriesBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun isMatchHeight(): Boolean = true

    fun builder(): CardCountriesRecycleDialog {
        initView()
        return this
    }

    private fun initView() {
        // A zero or negative targetHeight leaves the layout's own height unchanged.
        if (targetHeight > 0) {
            binding.root.layoutParams.height = targetHeight
        }
        adapter = CountryAdapter(countries)
        adapter.setSelectedCode(selectedCode)
        binding.rvCountry.layoutManager = LinearLayoutManager(context)
        binding.rvCountry.adapter = adapter
        scrollToSelected()

        // The position is looked up in countries, so this list must stay in the same order as the
        // rows the adapter shows.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = countries[position]
            callback.onSelect(bean)
            dismiss()
        }
    }

    /**
     * 滚动到当前选中项
     */
    private fun scrollToSelected() {
        val targetCode = selectedCode
        if (targetCode.isNullOrEmpty()) return
        // The match is on value, and the first match wins if there are duplicates; an empty code
        // or no match leaves the list at the top.
        val targetPosition = countries.indexOfFirst { it.value == targetCode }
        if (targetPosition == -1) return
        // Posting delays the scroll until the RecyclerView has been laid out, and the 5dp offset
        // leaves a small gap above the selected row.
        binding.rvCountry.post {
            val layoutManager = binding.rvCountry.layoutManager as LinearLayoutManager
            val targetOffset = SizeUtils.dp2px(5f)
            layoutManager.scrollToPositionWithOffset(targetPosition, targetOffset)
        }
    }

    interface CountriesCallback {
        fun onSelect(bean: CountryListBean.CodeBean)
    }
}
