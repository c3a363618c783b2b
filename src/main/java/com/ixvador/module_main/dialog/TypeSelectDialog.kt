/*
 * Wheel-style single choice in a bottom sheet: a RecyclerView of fixed 44 dp rows with a
 * LinearSnapHelper, padded so any row can rest in the middle. builder stores the options, clamps
 * the start position into selectedPosition, and sets up the list once. Two scroll listeners are
 * added in order: the first only marks isSnapPending on movement, and the second comes from
 * createScrollListener, which subclasses can override. positionDistances and findClosestPosition
 * let that listener pick the row nearest centerY. Confirm goes through onConfirm, which subclasses
 * can also override.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.databinding.TypeSelectDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog

/**
 * 滚轮单选弹窗（例如分享时效）：滚动停下后，离中间选中框最近的一项为选中项，确定时回调其位置。
 * 选中项没有变化时确定只关闭弹窗。
 */
open class TypeSelectDialog(context: Context, private val callback: OptionsCallback) :
    BaseSheetDialog<TypeSelectDialogBinding>(context) {

    /**
     * Receives an index into the list passed to builder.
     */
    interface OptionsCallback {
        fun onOptionItem(position: Int)
    }

    /** 一项与选中框中心的距离 */
    open class PositionDistance(val position: Int, val distance: Int)

    /**
     * Used both as the row height and when computing the centring padding, so the two must stay
     * equal.
     */
    private val itemHeight = SizeUtils.dp2px(44f)
    private var options: List<String> = emptyList()
    private var initialPosition = 0

    /**
     * These are public so the scroll listener, which is given this dialog, can read and update
     * them.
     */
    var selectedPosition = 0
    var isSnapPending = false
    val positionDistances = mutableListOf<PositionDistance>()

    /** 选中框中心在列表里的纵坐标 */
    val centerY: Int get() = binding.recyclerview.height / 2

    override fun setViewBinding(): TypeSelectDialogBinding =
        TypeSelectDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = false

    open fun createScrollListener(): RecyclerView.OnScrollListener = TypeSelectDialogScrollListener(this)

    /**
     * An empty list keeps the current selection, with distance 0. On ties, minByOrNull returns the
     * first entry with the least distance.
     */
    fun findClosestPosition(list: List<PositionDistance>): PositionDistance =
        list.minByOrNull { it.distance } ?: PositionDistance(selectedPosition, 0)

    /** 展示 list，默认选中 position，标题 title。 */
    fun builder(position: Int, list: MutableList<String>, title: String): TypeSelectDialog {
        options = list
        // Examples: size 5 with position 9 gives 4, and position -1 gives 0. An empty list gives
        // coerceIn(0, 0), which is 0.
        initialPosition = position.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        selectedPosition = initialPosition
        binding.tvTitle.text = title
        val rv = binding.recyclerview
        // Runs once per dialog: attaching a second SnapHelper throws IllegalStateException, and
        // the listeners would otherwise stack.
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(rv.context)
            LinearSnapHelper().attachToRecyclerView(rv)
            rv.clipToPadding = false
            // Any movement means the centre item has to be looked up again once it settles.
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) isSnapPending = true
                }
            })
            rv.addOnScrollListener(createScrollListener())
        }
        rv.adapter = OptionAdapter()
        // Posted so the list's height is known. Example: a height of 600 and a row height of 132
        // give a padding of 234, so a row placed at offset 0 spans 234–366 and its centre is at
        // 300.
        rv.post {
            // Padding of half the free height lets the first and last rows reach the centre.
            val pad = ((rv.height - itemHeight) / 2).coerceAtLeast(0)
            rv.setPadding(0, pad, 0, pad)
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(initialPosition, 0)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { onConfirm() }
        return this
    }

    protected open fun onConfirm() {
        // An unchanged choice only dismisses. A changed choice reports but does not dismiss here.
        if (selectedPosition == initialPosition) dismiss() else callback.onOptionItem(selectedPosition)
    }

    protected fun notifyOption() = callback.onOptionItem(selectedPosition)

    /**
     * One view type: a centred TextView per option, sized to full width and itemHeight.
     */
    private inner class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = options[position]
        }
    }
}
