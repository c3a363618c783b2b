/*
 * Shows a non-cancelable dialog with an image loaded from a URL, set up by chaining builder and
 * the click setters, where a tap on the image or the close button runs the caller's listener and
 * then dismisses.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import android.view.View
import com.ixvador.databinding.MainSignDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.loadImage

class MainSignDialog(context: Context) : BaseDialog<MainSignDialogBinding>(context) {
    fun builder(imgUrl: String): MainSignDialog {
        // If the held dialog is null, both cancel settings are skipped silently.
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        binding.ivBg.loadImage(imgUrl)
        return this
    }

    fun setAgreeClick(listener: View.OnClickListener): MainSignDialog {
        binding.ivBg.setOnClickListener {
            // The listener runs before dismiss, while the dialog is still showing.
            listener.onClick(it)
            dismiss()
        }
        return this
    }

    fun setCloseClick(listener: View.OnClickListener): MainSignDialog {
        binding.ivDialogClose.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
        return this
    }

    /**
     * The two !! calls throw unless a dialog is already held.
     */
    override fun setViewBinding(): MainSignDialogBinding = MainSignDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float {
        return 0.82f
    }
}
