/*
 * A bottom sheet of date ranges. Picking one posts a FiltrateDateBean on the "filtrate_date"
 * LiveDataBus channel and closes the sheet. builder sets the layout manager and the tap listener,
 * and show() reloads the labels on every opening, so builder has to run before show for taps to be
 * handled.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.databinding.FilterateDateDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.adapter.FiltrateDateAdapter
import com.ixvador.module_main.bean.FiltrateDateBean
import app.click.AntiShake

/**
 * 日期筛选弹窗
 */
class FiltrateDateDialog(context: Context) : BaseSheetDialog<FilterateDateDialogBinding>(context) {
    private val filterAdapter: FiltrateDateAdapter by lazy(LazyThreadSafetyMode.NONE) { FiltrateDateAdapter(R.layout.filter_date_item) }
    /**
     * List order sets the index that is sent: "本月" goes out as 1 and "近三个月" as 2.
     */
    private var dateLabels = mutableListOf<String>("本月", "近三个月")

    fun builder(): FiltrateDateDialog {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = filterAdapter
        }

        filterAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShake.check("" + view.id + position)) return@setOnItemClickListener

            val bean = filterAdapter.getItem(position)
            bean?.let {
                // Subscribers receive the label together with its 1-based position.
                LiveDataBus.getInstance().with("filtrate_date", FiltrateDateBean::class.java).value = FiltrateDateBean(it, position + 1)
            }

            dismiss()
        }

        return this@FiltrateDateDialog
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    override fun setViewBinding(): FilterateDateDialogBinding {
        return FilterateDateDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun show() {
        super.show()
        // Data is set after super.show(), so each opening shows the fixed labels afresh.
        filterAdapter.setNewData(dateLabels)
    }
}
