/*
 * Builds a bottom sheet that offers sorting by time, file size or project count, plus a
 * multiple-selection entry. builder wires the click handlers, and setType decides which of the
 * size and count options can be seen. Each sort tap flips its own "1"/"0" flag, shows an up or
 * down arrow, passes the new value to the callback and resets the arrows on the other two options.
 * The flags live as long as the dialog instance, so every option starts at "1" and its first tap
 * reports "0".
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvador.R
import com.ixvador.databinding.CloudSortCollectDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import app.ext.setRightDrawable

class SortCollectDialog(context: Context, private val callback: ISortCallback) :
    BaseSheetDialog<CloudSortCollectDialogBinding>(context) {

    /**
     * In these flags "1" shows the up arrow; because each starts at "1", the first tap sends "0"
     * with the down icon.
     */
    private var isAsc = "1"
    private var isFileSize = "1"
    private var isProjectCount = "1"

    override fun isMatchHeight(): Boolean = false

    fun builder(): SortCollectDialog {
        binding.tvTime.setOnClickListener { onTimeClick(it) }
        binding.tvFileSize.setOnClickListener { onFileSizeClick(it) }
        binding.tvProjectCount.setOnClickListener { onProjectCountClick(it) }
        binding.tvMultiple.setOnClickListener { onMultipleClick(it) }
        return this
    }

    /**
     * Example: isAsc "1" becomes "0", the down icon shows and onTimeSort("0") is called; the next
     * tap sends "1" with the up icon.
     */
    private fun onTimeClick(v: View) {
        isAsc = if (isAsc == "1") "0" else "1"
        if ("1" == isAsc) {
            binding.tvTime.setRightDrawable(right = ContextCompat.getDrawable(context, R.drawable.sort_up_icon))
        } else {
            binding.tvTime.setRightDrawable(right = ContextCompat.getDrawable(context, R.drawable.sort_down_icon))
        }
        callback.onTimeSort(isAsc)
        // The other options' drawables are reset through the default arguments, but their flags
        // keep their values, so a later tap on them goes on from their last direction.
        binding.tvFileSize.setRightDrawable()
        binding.tvProjectCount.setRightDrawable()
    }

    private fun onFileSizeClick(v: View) {
        isFileSize = if (isFileSize == "1") "0" else "1"
        if ("1" == isFileSize) {
            binding.tvFileSize.setRightDrawable(right = ContextCompat.getDrawable(context, R.drawable.sort_up_icon))
        } else {
            binding.tvFileSize.setRightDrawable(right = ContextCompat.getDrawable(context, R.drawable.sort_down_icon))
        }
        callback.onFileSizeSort(isFileSize)
        binding.tvTime.setRightDrawable()
        binding.tvProjectCount.setRightDrawable()
    }

    private fun onProjectCountClick(v: View) {
        isProjectCount = if (isProjectCount == "1") "0" else "1"
        if ("1" == isProjectCount) {
            binding.tvProjectCount.setRightDrawable(right = ContextCompat.getDrawable(context, R.drawable.sort_up_icon))
        } else {
            binding.tvProjectCount.setRightDrawable(right = ContextCompat.getDrawable(context, R.drawable.sort_down_icon))
        }
        callback.onProjectCountSort(isProjectCount)
        binding.tvTime.setRightDrawable()
        binding.tvFileSize.setRightDrawable()
    }

    /**
     * The callback is notified before the sheet closes.
     */
    private fun onMultipleClick(v: View) {
        callback.onMultiple()
        dismiss()
    }

    fun getCallback(): ISortCallback = callback

    override fun setViewBinding(): CloudSortCollectDialogBinding =
        CloudSortCollectDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    /**
     * 设置类型
     */
    fun setType(type: String) {
        // Type "1" shows only file size, "2" shows only project count, and any other value hides
        // both, leaving time and multiple.
        if ("1" == type) {
            binding.tvFileSize.visibility = View.VISIBLE
            binding.tvProjectCount.visibility = View.GONE
        } else if ("2" == type) {
            binding.tvFileSize.visibility = View.GONE
            binding.tvProjectCount.visibility = View.VISIBLE
        } else {
            binding.tvFileSize.visibility = View.GONE
            binding.tvProjectCount.visibility = View.GONE
        }
    }

    /**
     * Each sort method receives the toggled flag as the string "1" or "0", matching the arrow just
     * shown.
     */
    interface ISortCallback {
        fun onTimeSort(isAsc: String)
        fun onFileSizeSort(isFileSize: String)
        fun onProjectCountSort(isProjectCount: String)
        fun onMultiple()
    }
}
