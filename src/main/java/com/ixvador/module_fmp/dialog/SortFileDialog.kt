/*
 * Shows a sheet of four sort options (upload time, file size, views, down count) plus a
 * multi-select entry, and reports each choice to ISortCallback as an order code and a direction
 * string. Four boolean flags mark the active option: exactly one is true, starting with upload
 * time. A single isAsc value holds the direction for every option. builder() wires all click
 * listeners and must run before the user can interact, and isFileShowDialog can then trim the
 * sheet to two sort options.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixvador.R
import com.ixvador.databinding.CloudSortFileDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import app.ext.gone
import app.ext.setDrawable
import app.ext.setFont

/**
 * @Description: 排序文件
 */
class SortFileDialog(context: Context, val callback: ISortCallback) :
    BaseSheetDialog<CloudSortFileDialogBinding>(context) {

    /**
     * 是否是文件大小排序
     */
    private var isFileSize: Boolean = false

    /**
     * 是否是播放次数排序
     */
    private var isViews: Boolean = false

    /**
     * 是否是转存排序
     */
    private var isDownNum: Boolean = false

    /**
     * 是否是上传时间排序
     */
    private var isCreateTime: Boolean = true

    /**
     * 当前排序方向（"1"/"0"），再次点击同一项时切换
     */
    private var isAsc = "1"

    override fun isMatchHeight(): Boolean = false

    override fun setViewBinding(): CloudSortFileDialogBinding {
        return CloudSortFileDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    /**
     * Attaches the click handlers and returns this for chaining. Sort taps leave the sheet open
     * and only report a new order. Only the multi-select option closes it.
     */
    fun builder(): SortFileDialog {
        binding.tvCreateTime.setOnClickListener {
            // A second tap on the option that is already active only flips the direction between
            // "1" and "0".
            if (isCreateTime) {
                isAsc = if ("1" == isAsc) {
                    "0"
                } else {
                    "1"
                }
            } else {
                // Switching to another option keeps the current isAsc, so the new key starts in
                // the previous direction. From the initial state ("1", upload time), tapping file
                // size reports ("2", "1"), and tapping it again reports ("2", "0").
                isCreateTime = true
                isFileSize = false
                isViews = false
                isDownNum = false
            }
            // "1" shows the up arrow and anything else shows the down arrow, matching the values
            // that can reach onSortRefresh.
            if ("1" == isAsc) {
                binding.tvCreateTime.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_up_icon
                    )
                )
            } else {
                binding.tvCreateTime.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_down_icon
                    )
                )
            }
            // The other three options get setDrawable with no arguments, while only the selected
            // one receives an arrow.
            binding.tvFileSize.setDrawable()
            binding.tvViews.setDrawable()
            binding.tvDownNum.setDrawable()
            // The selected option is set in the medium font and the rest in the regular font, so
            // the font alone also marks the active key.
            binding.tvCreateTime.setFont(R.font.sanscn_medium)
            binding.tvFileSize.setFont(R.font.sanscn_regular)
            binding.tvViews.setFont(R.font.sanscn_regular)
            binding.tvDownNum.setFont(R.font.sanscn_regular)
            // The callback runs after the state and visuals are updated, so a callback that reads
            // the UI sees the new selection.
            callback.onSortRefresh("1", isAsc)
        }

        binding.tvFileSize.setOnClickListener {
            if (isFileSize) {
                isAsc = if ("1" == isAsc) {
                    "0"
                } else {
                    "1"
                }
            } else {
                isCreateTime = false
                isFileSize = true
                isViews = false
                isDownNum = false
            }
            if ("1" == isAsc) {
                binding.tvFileSize.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_up_icon
                    )
                )
            } else {
                binding.tvFileSize.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_down_icon
                    )
                )
            }
            binding.tvCreateTime.setDrawable()
            binding.tvViews.setDrawable()
            binding.tvDownNum.setDrawable()
            binding.tvCreateTime.setFont(R.font.sanscn_regular)
            binding.tvFileSize.setFont(R.font.sanscn_medium)
            binding.tvViews.setFont(R.font.sanscn_regular)
            binding.tvDownNum.setFont(R.font.sanscn_regular)
            // File size reports "2".
            callback.onSortRefresh("2", isAsc)
        }

        binding.tvViews.setOnClickListener {
            if (isViews) {
                isAsc = if ("1" == isAsc) {
                    "0"
                } else {
                    "1"
                }
            } else {
                isCreateTime = false
                isFileSize = false
                isViews = true
                isDownNum = false
            }
            if ("1" == isAsc) {
                binding.tvViews.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_up_icon
                    )
                )
            } else {
                binding.tvViews.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_down_icon
                    )
                )
            }

            binding.tvCreateTime.setDrawable()
            binding.tvFileSize.setDrawable()
            binding.tvDownNum.setDrawable()
            binding.tvCreateTime.setFont(R.font.sanscn_regular)
            binding.tvFileSize.setFont(R.font.sanscn_regular)
            binding.tvViews.setFont(R.font.sanscn_medium)
            binding.tvDownNum.setFont(R.font.sanscn_regular)

            // Views reports "4" and down count reports "3", so the codes do not follow the
            // on-screen order. Keep them aligned with the codes listed on ISortCallback.
            callback.onSortRefresh("4", isAsc)
        }

        binding.tvDownNum.setOnClickListener {
            if (isDownNum) {
                isAsc = if ("1" == isAsc) {
                    "0"
                } else {
                    "1"
                }
            } else {
                isCreateTime = false
                isFileSize = false
                isViews = false
                isDownNum = true
            }
            if ("1" == isAsc) {
                binding.tvDownNum.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_up_icon
                    )
                )
            } else {
                binding.tvDownNum.setDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.sort_down_icon
                    )
                )
            }
            binding.tvCreateTime.setDrawable()
            binding.tvFileSize.setDrawable()
            binding.tvViews.setDrawable()
            binding.tvCreateTime.setFont(R.font.sanscn_regular)
            binding.tvFileSize.setFont(R.font.sanscn_regular)
            binding.tvViews.setFont(R.font.sanscn_regular)
            binding.tvDownNum.setFont(R.font.sanscn_medium)
            callback.onSortRefresh("3", isAsc)
        }

        binding.tvMultiple.setOnClickListener {
            // The callback is notified before the sheet closes.
            callback.onMultiple()
            dismiss()
        }

        return this
    }

    /**
     * When true, the views and down-count options and the two lines are hidden, and file size
     * takes the bottom-edge background as the last visible option. When false nothing changes, so
     * calling it does not restore a sheet that was already trimmed.
     */
    fun isFileShowDialog(isFileShowDialog: Boolean): SortFileDialog {
        if (isFileShowDialog) {
            binding.line2.gone()
            binding.line1.gone()
            binding.tvViews.gone()
            binding.tvDownNum.gone()
            binding.tvFileSize.setBackgroundResource(R.drawable.selector_10_appcolor_bottom)
        }
        return this
    }

    /**
     * The host implements this to receive the sort code with its direction, and the multi-select
     * request.
     */
    interface ISortCallback {
        /**
         * @param ord: "1"创建时间 "2"文件大小 "3"转存 "4"播放次数
         * @param isAsc: 排序方向（"1"/"0"）
         * */
        fun onSortRefresh(ord: String, isAsc: String)

        /**
         * Called when the multi-select option is tapped, just before the sheet dismisses itself.
         */
        fun onMultiple()
    }
}
