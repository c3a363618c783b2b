/*
 * Shows a full-height bottom sheet for editing a nickname. builder() fills the field with the old
 * name and wires the cancel, confirm and keyboard actions. Both confirm paths pass the trimmed
 * text to the callback. Confirming does not dismiss the sheet, so the callback decides when it
 * closes.
 */
package com.ixvador.module_setting.dialog

import android.content.Context
import android.view.inputmethod.EditorInfo
import app.ext.showKeyboard
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.EditNicknameDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 修改昵称弹窗
 */
class EditNickNameDialog(
    context: Context,
    private val oldNickName: String,
    val callback: IEditValueCallback
) : BaseSheetDialog<EditNicknameDialogBinding>(context) {
    override fun isMatchHeight(): Boolean = true

    fun builder(): EditNickNameDialog {
        binding.editText.setClearButtonView(binding.ivClear)
        binding.editText.setText(oldNickName)
        binding.tvHint.text = binding.editText.hint
        binding.tvDialogCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDialogConfirm.setOnClickListener {
            // Trimming keeps leading and trailing spaces from reaching the callback, so an entry
            // of only spaces arrives empty.
            callback.onValueListener(binding.editText.text.toString().trim())
        }
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                callback.onValueListener(binding.editText.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }
        return this
    }

    fun setOldName(oldName: String) {
        binding.editText.setText(oldName)
    }

    override fun setViewBinding(): EditNicknameDialogBinding {
        // The binding is inflated with the dialog's own inflater, so mDialog must hold a
        // BottomSheetDialog here or the !! checks and the cast throw.
        return EditNicknameDialogBinding.inflate((mDialog!!.get()!! as BottomSheetDialog).layoutInflater)
    }

    override fun show() {
        super.show()
        // The keyboard is requested only after super.show() has put the sheet on screen.
        binding.editText.showKeyboard(context)
    }
}
