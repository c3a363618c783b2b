/*
 * Wheel dialog that uses its own scroll listener and whose confirm always reports
 * selectedPosition, even when it is unchanged, without dismissing. setData just forwards to
 * builder and returns the narrower type for chaining; the nested types only re-declare the
 * parent's.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 与 [TypeSelectDialog] 相同的滚轮单选，但确定时总是回调，不判断选中项是否变化。
 */
class TypeSelectNotJudgeDialog(context: Context, callback: OptionsCallback) : TypeSelectDialog(context, callback) {

    interface OptionsCallback : TypeSelectDialog.OptionsCallback

    class PositionDistance(position: Int, distance: Int) : TypeSelectDialog.PositionDistance(position, distance)

    override fun createScrollListener(): RecyclerView.OnScrollListener = TypeSelectNotJudgeDialogScrollListener(this)

    fun setData(position: Int, list: MutableList<String>, title: String): TypeSelectNotJudgeDialog {
        builder(position, list, title)
        return this
    }

    override fun onConfirm() = notifyOption()
}
