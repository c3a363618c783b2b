/*
 * Bottom sheet that asks for an archive's password and hands it to UnzipCallback. bindFileData
 * resets the input, shows the file name and wires cancel and confirm, and show then raises the
 * keyboard. Confirm rejects blank input with a toast and does not dismiss, so closing is left to
 * the caller.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import app.ext.showKeyboard
import app.ext.textOf
import com.ixvador.databinding.ZipPasswordDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.alert.TToast

class ZipPasswordDialog constructor(
    context: Context,
    val callback: UnzipCallback
) : BaseSheetDialog<ZipPasswordDialogBinding>(context) {

    override fun setViewBinding(): ZipPasswordDialogBinding =
        ZipPasswordDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = true

    private var password: String = ""

    fun bindFileData(fileData: FileListBean.FileBean): ZipPasswordDialog {
        // Resetting on every bind keeps a reused dialog from pre-filling the previous file's
        // password.
        password = ""
        binding.tvName.text = fileData.name + fileData.extension
        binding.tvHint.text = binding.editText.hint
        binding.editText.setClearButtonView(binding.ivClear)
        binding.editText.setText(password)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            password = binding.editText.textOf()
            // isBlank also rejects input that is only whitespace, such as three spaces.
            if (password.isBlank()) {
                TToast.show("解压密码不能为空")
                return@setOnClickListener
            }
            callback.onUnzip(fileData, password)
        }

        return this
    }

    override fun show() {
        // The keyboard is requested after super.show so that the edit text is already on screen.
        super.show()
        binding.editText.showKeyboard(context)
    }

    interface UnzipCallback {
        fun onUnzip(data: FileListBean.FileBean, password: String)
    }

    /** The callback under the name most screens implement. */
    interface IUnzipCallback : UnzipCallback
}
