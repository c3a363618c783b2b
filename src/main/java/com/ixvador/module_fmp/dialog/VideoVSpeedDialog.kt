/*
 * A bottom sheet for picking a playback speed from a fixed list. builder() sets the navigation bar
 * colour, binds the list and registers the tap handler. A tap parses the row's text to a float,
 * marks it selected, passes it to the VideoHSpeedDialog.ISpeedCallBack and dismisses. setSpeed
 * lets callers mark the current speed before showing the sheet.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.databinding.SpeedVDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_fmp.adapter.VideoSpeedAdapter

class VideoVSpeedDialog(context: Context, val callback: VideoHSpeedDialog.ISpeedCallBack) : BaseSheetDialog<SpeedVDialogBinding>(context) {

    private val speedAdapter: VideoSpeedAdapter by lazy(LazyThreadSafetyMode.NONE) { VideoSpeedAdapter() }
    /**
     * Each entry is parsed with toFloat on tap, so every value must be numeric text, e.g. "1.25"
     * becomes 1.25f.
     */
    private val speedList: MutableList<String> = mutableListOf("0.75", "1.0", "1.25", "1.75", "2.0")

    fun builder(): VideoVSpeedDialog {
        setNavBarColor(R.color.theme_black_1e)
        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = speedAdapter
        }
        speedAdapter.setNewData(speedList)
        speedAdapter.setOnItemClickListener { adapter, view, position ->
            val speedStr: String = speedAdapter.data[position]
            val speed = speedStr.toFloat()
            speedAdapter.setSelectedSpeed(speed)
            // A full refresh is needed because the selection change can affect any row.
            speedAdapter.notifyDataSetChanged()
            // The callback fires before dismiss and receives the same float that the adapter
            // marked as selected.
            callback.onSpeed(speed)
            dismiss()
        }
        return this
    }

    override fun isMatchHeight(): Boolean = false

    override fun setViewBinding(): SpeedVDialogBinding = SpeedVDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    fun setSpeed(speed: Float): VideoVSpeedDialog {
        speedAdapter.setSelectedSpeed(speed)
        speedAdapter.notifyDataSetChanged()
        return this
    }
}
