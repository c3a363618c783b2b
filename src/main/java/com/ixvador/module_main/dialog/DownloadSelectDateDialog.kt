/*
 * Bottom sheet that lets the user pick a date range for the download list: all, today or the last
 * 7 days. Each time it is shown, each of the three rows gets a click handler that reports the
 * row's constant through the DownloadSelectState callback, marks that row as chosen with build and
 * closes the sheet. build is public and returns the dialog, so callers can chain it.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import app.ext.setDrawables
import com.ixvador.R
import com.ixvador.databinding.DownloadSelectDateDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog

/**
 * 下载列表的-选择时间的弹窗
 */
class DownloadSelectDateDialog(
    context: Context,
    private val downloadSelectState: DownloadSelectState
) : BaseSheetDialog<DownloadSelectDateDialogBinding>(context) {

    /**
     * These values are passed to callSelectState and build; build ignores any other value and
     * leaves the marks as they were.
     */
    companion object {
        /** 全部 */
        const val SELECT_STATE_ALL = 1

        /** 今天 */
        const val SELECT_STATE_TODAY = 2

        /** 近7天 */
        const val SELECT_STATE_FOR_7 = 3
    }

    /**
     * Loaded once on first use and shared by all three rows; if the lookup yields null, the chosen
     * row shows no mark.
     */
    private val selectDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_select_date)
    }

    override fun setViewBinding(): DownloadSelectDateDialogBinding {
        // Throws unless the base dialog exists.
        return DownloadSelectDateDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    /**
     * Listeners are attached after super.show(), and each click reports first, then updates the
     * mark, then dismisses.
     */
    override fun show() {
        super.show()
        binding.tvAll.setOnClickListener {
            downloadSelectState.callSelectState(SELECT_STATE_ALL)
            build(SELECT_STATE_ALL)
            dismiss()

        }
        binding.tvToday.setOnClickListener {
            downloadSelectState.callSelectState(SELECT_STATE_TODAY)
            build(SELECT_STATE_TODAY)
            dismiss()

        }
        binding.tvDayFor7.setOnClickListener {
            downloadSelectState.callSelectState(SELECT_STATE_FOR_7)
            build(SELECT_STATE_FOR_7)
            dismiss()
        }
    }

    /**
     * Puts selectDrawable in the third slot of the chosen row and clears all four slots of the
     * other two, so build(2) marks only tvToday.
     */
    fun build(currencyType: Int): DownloadSelectDateDialog {
        when (currencyType) {
            SELECT_STATE_ALL -> {
                binding.tvAll.setDrawables(null, null, selectDrawable, null)
                binding.tvToday.setDrawables(null, null, null, null)
                binding.tvDayFor7.setDrawables(null, null, null, null)
            }
            SELECT_STATE_TODAY -> {
                binding.tvAll.setDrawables(null, null, null, null)
                binding.tvToday.setDrawables(null, null, selectDrawable, null)
                binding.tvDayFor7.setDrawables(null, null, null, null)
            }
            SELECT_STATE_FOR_7 -> {
                binding.tvAll.setDrawables(null, null, null, null)
                binding.tvToday.setDrawables(null, null, null, null)
                binding.tvDayFor7.setDrawables(null, null, selectDrawable, null)
            }
        }
        return this
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    /**
     * Receives 1, 2 or 3, once per row click.
     */
    interface DownloadSelectState {
        fun callSelectState(state: Int)
    }
}
