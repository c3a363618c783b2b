/*
 * Shows a sign-in prompt that back presses and outside taps can't close. setupListeners wires the
 * close icon to dismissal and the confirm text to onSignClick plus dismissal, then returns the
 * dialog for chaining.
 */
package com.ixvador.module_benefits.dialog

import android.content.Context
import android.view.View
import com.ixvador.databinding.MySignDialogBinding
import com.ixvador.library_base.base.BaseDialog

class MySignDialog(context: Context, val callback: ISignCallback) :
    BaseDialog<MySignDialogBinding>(context) {
    fun setupListeners(): MySignDialog {
        // With ?. these settings are skipped when mDialog or its referent is null.
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        binding.ivDialogClose.setOnClickListener(this::dismissOnCloseClick)
        binding.tvDialogConfirm.setOnClickListener(this::dismissOnConfirmClick)
        return this
    }

    interface ISignCallback {
        fun onSignClick()
    }

    private fun dismissOnCloseClick(view: View) {
        dismiss()
    }

    private fun dismissOnConfirmClick(view: View) {
        // The callback runs before dismiss(), while the dialog is still open.
        callback.onSignClick()
        dismiss()
    }

    override fun setViewBinding(): MySignDialogBinding {
        return MySignDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun setWidth(): Float {
        return 0.82f
    }


}
