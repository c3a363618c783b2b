/*
 * Shows a bottom-sheet sort menu for the recycle bin with one delete-time column and a
 * multi-select entry. Each delete-time tap flips sortOrder, swaps the arrow icon and reports the
 * new order through RecycleSortCallback. bindClickListeners must be called after the binding
 * exists.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvador.R
import com.ixvador.databinding.CloudSortRecycleDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import app.ext.setCompoundDrawableTopLeft

/**
 * 云盘回收站排序
 */
class SortRecycleDialog : BaseSheetDialog<CloudSortRecycleDialogBinding>{

    /**
     * Starts at "1", so the first tap reports "0" with the down arrow and the second reports "1"
     * with the up arrow.
     */
    private var sortOrder = "1"

    val callback: RecycleSortCallback

    constructor(context: Context, callback: RecycleSortCallback) : super(context) {
        this.callback = callback
    }
    override fun isMatchHeight(): Boolean {
        return false
    }

    interface RecycleSortCallback {
        fun onSortChanged(sortOrder: String)
        fun onMultiple()
    }

    override fun setViewBinding(): CloudSortRecycleDialogBinding {
        return CloudSortRecycleDialogBinding.inflate(mDialog!!.get()!!.layoutInflater);
    }

    fun bindClickListeners(): SortRecycleDialog {
        binding.tvDeleteTime.setOnClickListener { onDeleteTimeClick(it) }
        binding.tvMultiple.setOnClickListener { onMultipleClick(it) }

        return this
    }

    private fun onDeleteTimeClick(view: View) {
        // Every tap toggles, because there is no other column to switch from.
        sortOrder = if (sortOrder == "1") "0" else "1"
        if ("1" == sortOrder) {
            binding.tvDeleteTime.setCompoundDrawableTopLeft(right = ContextCompat.getDrawable(context, R.drawable.sort_up_icon))
        } else {
            binding.tvDeleteTime.setCompoundDrawableTopLeft(right = ContextCompat.getDrawable(context, R.drawable.sort_down_icon))
        }
        callback.onSortChanged(sortOrder)
    }

    private fun onMultipleClick(view: View) {
        // The callback runs before the sheet is dismissed.
        callback.onMultiple()
        dismiss()
    }

}
