/*
 * Shows a clipboard prompt with a file icon, name, content text and a confirm action, filled in
 * through chained setters that return the same instance. builder() makes the dialog non-cancelable
 * and wires the close icon to dismiss, and without that call neither happens.
 */
package com.ixvador.library_base.widget

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_base.databinding.DialogClipBoardBinding

class ClipBoardDialog(context: Context) : BaseDialog<DialogClipBoardBinding>(context) {
    fun builder(): ClipBoardDialog {
        mDialog?.get()?.setCancelable(false)
        binding.ivClose.setOnClickListener { dismiss() }
        return this
    }

    fun setConfirmText(text: String?, listener: View.OnClickListener?): ClipBoardDialog {
        binding!!.tvConfirm.text = text
        // With a null listener no click handler is set here and only the text changes; otherwise
        // the listener runs before dismiss.
        if (listener != null) {
            binding!!.tvConfirm.setOnClickListener { v ->
                listener.onClick(v)
                dismiss()
            }
        }
        return this
    }

    fun setContent(content: String?): ClipBoardDialog {
        binding!!.tvContent.text = content
        return this
    }

    fun setFileIcon(@DrawableRes iconUrl: Int): ClipBoardDialog {
        binding!!.ivFileIcon.setImageResource(iconUrl)
        return this
    }

    fun setName(name: String?): ClipBoardDialog {
        binding!!.tvName.text = name
        return this
    }

    override fun setWidth(): Float {
        return .786f
    }

    override fun setViewBinding(): DialogClipBoardBinding {
        // Needs mDialog and its referent to be non-null when the binding is inflated.
        return DialogClipBoardBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }
}
