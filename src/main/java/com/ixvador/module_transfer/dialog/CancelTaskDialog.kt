/*
 * Bottom sheet for a running unzip task that offers only cancel and close. setData wires both
 * buttons and returns the dialog so show can be chained, so it must be called before the sheet is
 * shown.
 */
package com.ixvador.module_transfer.dialog

import android.content.Context
import com.ixvador.databinding.DialogCancelTaskBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_transfer.bean.UnZipInfoBean

/**
 * 解压任务进行中时的操作窗：取消任务。
 */
class CancelTaskDialog(context: Context, private val callback: IOperateCallback) :
    BaseSheetDialog<DialogCancelTaskBinding>(context) {

    interface IOperateCallback {
        fun onCancelTask(uploadInfo: UnZipInfoBean.UnZipBean, position: Int)
    }

    override fun setViewBinding(): DialogCancelTaskBinding =
        DialogCancelTaskBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = false

    /**
     * Cancel first dismisses the sheet, then passes the same task and list position back to the
     * callback. Close only dismisses.
     */
    fun setData(task: UnZipInfoBean.UnZipBean, position: Int): CancelTaskDialog {
        binding.tvCancel.setOnClickListener {
            dismiss()
            callback.onCancelTask(task, position)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return this
    }
}
