/*
 * Shows a benefits task in a dialog whose title, button label and body change with whether the
 * task is finished. The task's name and points are always shown, and confirm passes the task and
 * the flag back to the callback before dismissing. Text and listeners are set only in builder.
 */
package com.ixvador.module_benefits.dialog

import android.content.Context
import com.ixvador.databinding.TaskCompleteDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.module_benefits.bean.BenefitsBean

/**
 * Describe: 福利任务完成弹窗
 */
class TaskCompletedDialog(context: Context, val callback: ITaskCompletedCallback) :
    BaseDialog<TaskCompleteDialogBinding>(context) {

    override fun setWidth(): Float = 0.82f

    override fun setViewBinding(): TaskCompleteDialogBinding {
        // Inflates with the layout inflater of the dialog held by mDialog.
        return TaskCompleteDialogBinding.inflate((mDialog!!.get()!!).layoutInflater)
    }

    fun builder(taskData: BenefitsBean.TaskBean, isFinish: Boolean): TaskCompletedDialog {
        // Back press and outside taps can't close the dialog, so only the close icon or confirm
        // button dismisses it.
        mDialog?.get()?.setCancelable(false)
        //任务是否做完
        if (isFinish) {
            binding.tvDialogTitle.text = "任务已完成"
            binding.tvDialogConfirm.text = "去领取"
            binding.tvContent.text = "请通过点击福利社气泡领取奖励"
        } else {
            binding.tvDialogTitle.text = "完成任务得福利点"
            binding.tvDialogConfirm.text = "去完成"
            // An unfinished task shows its own description rather than the fixed claim hint.
            binding.tvContent.text = taskData.desc
        }

        binding.tvName.text = taskData.name
        binding.tvPoint.text = taskData.point_txt

        binding.ivDialogClose.setOnClickListener { dismiss() }
        binding.tvDialogConfirm.setOnClickListener {
            // The same isFinish flag is passed on, so the caller can choose between claiming and
            // going to do the task.
            callback.onCompleteDialogClick(taskData, isFinish)
            dismiss()
        }
        // Returning this allows chained calls.
        return this
    }

    interface ITaskCompletedCallback {
        fun onCompleteDialogClick(taskData: BenefitsBean.TaskBean, isFinish: Boolean)
    }
}
