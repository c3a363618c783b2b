/*
 * A bottom-sheet input dialog for naming a new folder. It fills in a default name and checks the
 * text when the user taps confirm or the keyboard's search action. Accepted text goes to
 * IEditValueCallback. builder() attaches all listeners, so it must run before show(), and show()
 * then opens the keyboard on the field.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ext.showKeyboard
import app.ext.textString
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.CloudCreateFolderDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.utils.alert.TToast

/**
 * 承载输入框
 */
class CreateFolderDialog(
    context: Context,
    val callback: IEditValueCallback
) : BaseSheetDialog<CloudCreateFolderDialogBinding>(context) {

    override fun setViewBinding(): CloudCreateFolderDialogBinding {
        return CloudCreateFolderDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun isMatchHeight(): Boolean = true

    fun builder(): CreateFolderDialog {
        binding.tvHint.text = binding.editText.hint
        binding.editText.setClearButtonView(binding.ivClear)
        binding.editText.setText("新建文件夹")
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { onInputCallback() }
        // Only IME_ACTION_SEARCH submits the name; other actions return false and keep their
        // default behaviour.
        binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onInputCallback()
                    return true
                }
                return false
            }
        })
        return this
    }


    private fun onInputCallback() {
        val inputText = binding.editText.textString()
        // Exactly 50 characters is accepted and 51 is rejected with a toast. On success the dialog
        // stays open, because closing it is left to the callback.
        if (TextUtils.isEmpty(inputText) || inputText.length > 50) {
            TToast.show("文件夹名称不能为空，长度50字以内")
            return
        }
        callback.onValueListener(inputText)
    }

    override fun show() {
        super.show()
        // The keyboard is requested after super.show(), so the field is already on screen.
        binding.editText.showKeyboard(context)
    }

}
