/*
 * Bottom sheet that picks a sort key (time, file size or project count) and a direction, and
 * reports each change to ISortCallback. State lives in three flags plus isAsc, where "1" means
 * ascending. Tapping the active key flips the direction. Tapping another key switches to it and
 * keeps the current direction. After every change updateSortUi redraws the views. Call setType
 * before syncSortState, because syncSortState reads listType to decide which non-time flag to set.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixvador.R
import com.ixvador.databinding.AppCollectSortDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import app.ext.font

class AppCollectSortDialog(context: Context, val callback: ISortCallback) :
    BaseSheetDialog<AppCollectSortDialogBinding>(context){

    override fun isMatchHeight(): Boolean {
        return false
    }

    /**
     * At most one of these three flags is true. If syncSortState gets a size while listType is
     * neither "1" nor "2", all three end up false.
     */
    private var isTimeSort: Boolean = true
    private var isFileSizeSort: Boolean = false
    private var isProjectCountSort :Boolean =false
    private var isAsc:String ="1" // 1 顺序，0 逆序
    /**
     * "1" shows the file size option, "2" shows project count, and any other value hides both.
     */
    private var listType :String ="1"

    interface ISortCallback {
        fun onTimeSort(isAsc: String)
        fun onFileSizeSort(isFileSize: String)
        fun onProjectCountSort(isProjectCount: String)
        fun onMultiple()
    }

    fun builder(): AppCollectSortDialog {

        binding.tvTime.setOnClickListener { v ->
            if (isTimeSort) {
                // Example: time active with "1", tapping time gives "0". If size was active with
                // "0", tapping time makes time active and leaves "0".
                isAsc = if (isAsc == "1") "0" else "1"
            } else {
                isTimeSort = true
                isFileSizeSort = false
                isProjectCountSort =false
            }
            updateSortUi()
            // The callback always gets the direction after the toggle.
            callback.onTimeSort(isAsc)
        }

        binding.tvFileSize.setOnClickListener { v ->
            if (isFileSizeSort) {
                isAsc = if (isAsc == "1") "0" else "1"
            } else {
                isTimeSort = false
                isFileSizeSort = true
                isProjectCountSort =false
            }
            updateSortUi()
            callback.onFileSizeSort(isAsc)
        }

        binding.tvProjectCount.setOnClickListener { v ->
            if (isProjectCountSort) {
                isAsc = if (isAsc == "1") "0" else "1"
            } else {
                isTimeSort = false
                isFileSizeSort = false
                isProjectCountSort =true
            }
            updateSortUi()
            callback.onProjectCountSort(isAsc)
        }

        binding.tvMultiple.setOnClickListener { v ->
            callback.onMultiple()
            dismiss()
        }

        return this
    }

    private fun clearSortDrawable(view: TextView) {
        // Both the absolute and the relative drawables are cleared so no arrow from either kind of
        // call stays behind.
        view.setCompoundDrawables(null, null, null, null)
        TextViewCompat.setCompoundDrawablesRelative(view, null, null, null, null)
    }

    private fun setSortDrawable(view: TextView, isAsc: Boolean) {
        // "1" maps to the up icon, and any other value maps to the down icon.
        val resId = if (isAsc) R.drawable.sort_up_icon else R.drawable.sort_down_icon
        val d = ContextCompat.getDrawable(context, resId)
        // Puts the arrow at the end side of the text, using the drawable's own size.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, null, null, d, null)
    }

    fun setType(type: String) {
        
        listType = type
        if (type == "1") {
            binding.tvFileSize.visibility = View.VISIBLE
            binding.tvProjectCount.visibility = View.GONE
        } else if(type == "2") {
            binding.tvFileSize.visibility = View.GONE
            binding.tvProjectCount.visibility = View.VISIBLE
        }else{
            binding.tvFileSize.visibility = View.GONE
            binding.tvProjectCount.visibility = View.GONE
        }
    }

    override fun setViewBinding(): AppCollectSortDialogBinding {
        return AppCollectSortDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }
  
    /**
     * 同步排序状态
     */
    fun syncSortState(time: String?, size: String?) {

        // size wins when both arguments are non-null. syncSortState("0", "1") with listType "2"
        // selects project count, ascending.
        if (size != null) {
            // 按大小或项目数排序
            isTimeSort = false
            isFileSizeSort = (listType == "1")
            isProjectCountSort = (listType == "2")
            isAsc = size
        } else if (time != null) {
            // 时间排序
            isTimeSort = true
            isFileSizeSort = false
            isProjectCountSort = false
            isAsc = time
        } else {
            // 默认：时间排序，升序
            isTimeSort = true
            isFileSizeSort = false
            isProjectCountSort = false
            // With both arguments null, it falls back to time sort, ascending.
            isAsc = "1"
        }
        updateSortUi()
    }

    /**
     * Every option is reset to the regular font with no arrow. The when then styles only the first
     * true flag, and if none is true all three stay plain.
     */
    private fun updateSortUi() {
        // 先清除所有排序TextView的drawable和字体样式
        clearSortDrawable(binding.tvTime)
        clearSortDrawable(binding.tvFileSize)
        clearSortDrawable(binding.tvProjectCount)

        binding.tvTime.font(R.font.sanscn_regular)
        binding.tvFileSize.font(R.font.sanscn_regular)
        binding.tvProjectCount.font(R.font.sanscn_regular)

        // 根据当前排序状态设置对应的drawable和加粗样式
        when {

            isTimeSort -> {
                setSortDrawable(binding.tvTime, isAsc == "1")
                binding.tvTime.font(R.font.sanscn_medium)
            }
            isFileSizeSort -> {
                setSortDrawable(binding.tvFileSize, isAsc == "1")
                binding.tvFileSize.font(R.font.sanscn_medium)
            }
            isProjectCountSort -> {
                setSortDrawable(binding.tvProjectCount, isAsc == "1")
                binding.tvProjectCount.font(R.font.sanscn_medium)
            }
        }
    }
}
