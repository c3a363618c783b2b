/*
 * Shows a list of playback speeds in a full-height panel on the end side of the window. builder()
 * lays out the window and the list, then wires item clicks. A tap parses the chosen string to a
 * float, marks it in the adapter, reports it through ISpeedCallBack.onSpeed and dismisses.
 * setSpeed only marks a speed, and it can be chained before or after builder() because both reach
 * the same lazily created adapter.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.databinding.SpeedHDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.module_fmp.adapter.VideoSpeedAdapter

class VideoHSpeedDialog(context: Context, val callback: ISpeedCallBack) :
    BaseDialog<SpeedHDialogBinding>(context) {

    /**
     * Each entry must parse with toFloat; tapping "1.25" sends 1.25f to the callback.
     */
    private val speedList = mutableListOf("0.75", "1.0", "1.25", "1.75", "2.0")
    private val speedAdapter by lazy(LazyThreadSafetyMode.NONE) { VideoSpeedAdapter() }

    override fun setViewBinding(): SpeedHDialogBinding {
        // Needs the base dialog reference to be present, since the !! throws otherwise.
        return SpeedHDialogBinding.inflate(mDialog?.get()!!.layoutInflater)
    }

    override fun setWidth(): Float {
        return 0.4f
    }

    /** builder() under the name the player calls. */
    fun build() = builder()

    fun builder(): VideoHSpeedDialog {
        binding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setStatusBarColorIfPossible(R.color.white)
        val window = mDialog?.get()?.window
        window?.setGravity(Gravity.END)
        window?.setWindowAnimations(R.style.main_menu_animStyle01)
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the window takes content width and full
        // height.
        window?.setLayout(-2, -1)
        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = speedAdapter
        }
        speedAdapter.setNewData(speedList)
        speedAdapter.setOnItemClickListener { adapter, _, position ->
            val speed = adapter.data[position] as String
            val selectedSpeed = speed.toFloat()
            speedAdapter.setSelectedSpeed(selectedSpeed)
            speedAdapter.notifyDataSetChanged()
            callback.onSpeed(selectedSpeed)
            dismiss()
        }
        return this
    }

    fun setSpeed(speed: Float): VideoHSpeedDialog {
        speedAdapter.setSelectedSpeed(speed)
        speedAdapter.notifyDataSetChanged()
        return this
    }

    interface ISpeedCallBack {
        fun onSpeed(speed: Float)
    }
}
