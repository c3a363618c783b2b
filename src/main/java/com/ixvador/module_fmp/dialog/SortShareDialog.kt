/*
 * Shows a bottom-sheet sort menu for shares with two exclusive columns, create time and file size,
 * plus a multi-select entry. Each column tap updates the shared sortOrder and the two selection
 * flags, redraws the arrows and font weights on both labels, then reports the column code and
 * order through ShareSortCallback. bindClickListeners must be called after the binding exists, or
 * taps do nothing.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvador.R
import com.ixvador.databinding.CloudSortShareDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import app.ext.setCompoundDrawableTopLeft
import app.ext.setTextTypeFace

/**
 * 云盘分享排序
 */
class SortShareDialog : BaseSheetDialog<CloudSortShareDialogBinding> {

    /**
     * "1" shows the up arrow and "0" the down arrow. Both columns share this one value, so
     * switching columns keeps the current order.
     */
    private var sortOrder = "1"
    private var createTimeSelected: Boolean = true
    private var fileSizeSelected: Boolean = false

    val callback: ShareSortCallback

    constructor(context: Context, callback: ShareSortCallback) : super(context) {
        this.callback = callback
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    interface ShareSortCallback {
        fun onSortChanged(sortType: String, sortOrder: String) // sortType: "1"创建时间, "2"文件大小
        fun onMultiple()
    }

    override fun setViewBinding(): CloudSortShareDialogBinding {
        // Either !! throws NullPointerException if the base dialog reference or the object it
        // returns is null.
        return CloudSortShareDialogBinding.inflate(mDialog!!.get()!!.layoutInflater);
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun bindClickListeners(): SortShareDialog {
        binding.tvCreateTime.setOnClickListener { onCreateTimeClick(it) }
        binding.tvFileSize.setOnClickListener { onFileSizeClick(it) }
        binding.tvMultiple.setOnClickListener { onMultipleClick(it) }
        return this
    }

    private fun onCreateTimeClick(view: View) {
        // Tapping the selected column flips the order, while tapping the other column only moves
        // the selection. From the start state ("1", create time), tapping file size reports
        // ("2","1"), and a second tap reports ("2","0").
        if (createTimeSelected) {
            sortOrder = if (sortOrder == "1") "0" else "1"
        } else {
            createTimeSelected = true
            fileSizeSelected = false
        }
        if ("1" == sortOrder) {
            binding.tvCreateTime.setCompoundDrawableTopLeft(right = ContextCompat.getDrawable(context, R.drawable.sort_up_icon))
        } else {
            binding.tvCreateTime.setCompoundDrawableTopLeft(right = ContextCompat.getDrawable(context, R.drawable.sort_down_icon))
        }
        // The inactive label gets the extension's default arguments, so only the active label is
        // given an arrow here.
        binding.tvFileSize.setCompoundDrawableTopLeft()
        binding.tvCreateTime.setTextTypeFace(R.font.sanscn_medium)
        binding.tvFileSize.setTextTypeFace(R.font.sanscn_regular)
        callback.onSortChanged("1", sortOrder)
    }

    private fun onFileSizeClick(view: View) {
        if (fileSizeSelected) {
            sortOrder = if (sortOrder == "1") "0" else "1"
        } else {
            createTimeSelected = false
            fileSizeSelected = true
        }
        if ("1" == sortOrder) {
            binding.tvFileSize.setCompoundDrawableTopLeft(right = ContextCompat.getDrawable(context, R.drawable.sort_up_icon))
        } else {
            binding.tvFileSize.setCompoundDrawableTopLeft(right = ContextCompat.getDrawable(context, R.drawable.sort_down_icon))
        }
        binding.tvCreateTime.setCompoundDrawableTopLeft()
        binding.tvCreateTime.setTextTypeFace(R.font.sanscn_regular)
        binding.tvFileSize.setTextTypeFace(R.font.sanscn_medium)
        callback.onSortChanged("2", sortOrder)
    }

    private fun onMultipleClick(view: View) {
        // The callback runs before dismiss, so the listener reacts while the sheet is still open.
        callback.onMultiple()
        dismiss()
    }


}
