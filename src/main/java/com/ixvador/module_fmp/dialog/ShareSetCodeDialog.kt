/*
 * Lets the user choose between a code the server generates and a custom four-character code, then
 * reports the choice through one of two callback styles. Both public entry points go through bind,
 * which wires the views and turns each callback into two closures. selectMode keeps isCustom and
 * the view states in step, and the confirm handler reads isCustom to decide which code to report.
 * Call setCodeData or create before showing the dialog, because the listeners are attached only
 * there.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.text.InputFilter
import androidx.core.content.ContextCompat
import com.ixvador.R
import com.ixvador.databinding.CloudShareSetcodeDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.alert.TToast

/**
 * 分享提取码设置：随机生成（空码，由服务端生成）或自定义 4 位字母数字，确定后回传新的提取码。
 */
class ShareSetCodeDialog(context: Context) : BaseSheetDialog<CloudShareSetcodeDialogBinding>(context) {

    /**
     * Read on confirm: false reports an empty code, and true validates the typed text. It is set
     * only through selectMode.
     */
    private var isCustom = false

    override fun setViewBinding(): CloudShareSetcodeDialogBinding =
        CloudShareSetcodeDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = false

    /** 分享创建弹窗的回调 */
    interface Callback {
        fun onCodeConfirm(fileData: FileListBean.FileBean, newCode: String)
        fun onCodeCancel()
    }

    /** 合集创建弹窗的回调 */
    interface ICodeCallback {
        fun onCancel()
        fun onCodeChanged(fileData: FileListBean.FileBean, newCode: String)
    }

    fun setCodeData(fileData: FileListBean.FileBean, code: String, callback: Callback): ShareSetCodeDialog =
        bind(fileData, code, { callback.onCodeConfirm(fileData, it) }, { callback.onCodeCancel() })

    fun create(fileData: FileListBean.FileBean, code: String, callback: ICodeCallback): ShareSetCodeDialog =
        bind(fileData, code, { callback.onCodeChanged(fileData, it) }, { callback.onCancel() })

    private fun bind(
        fileData: FileListBean.FileBean,
        code: String,
        onConfirm: (String) -> Unit,
        onCancel: () -> Unit
    ): ShareSetCodeDialog {
        // The length filter caps typing at 4 characters, so the regex on confirm only has to
        // reject shorter or non-alphanumeric input.
        binding.etCode.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        binding.etCode.setText(code)
        // A non-blank incoming code opens in custom mode. For example, "ab12" starts as custom,
        // while "" or "  " starts as random.
        selectMode(code.isNotBlank())
        binding.tvRandom.setOnClickListener { selectMode(false) }
        binding.tvCustom.setOnClickListener { selectMode(true) }
        binding.tvCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Random mode ignores the field and reports "", even if the field still holds text.
            if (!isCustom) {
                onConfirm("")
                dismiss()
                return@setOnClickListener
            }
            val newCode = binding.etCode.text?.toString()?.trim() ?: ""
            // The trimmed text must be exactly 4 ASCII letters or digits. "a1B2" passes; "a1B" or
            // "a1-2" keeps the dialog open and shows the hint.
            if (!newCode.matches(Regex("[A-Za-z0-9]{$CODE_LENGTH}"))) {
                TToast.show("请输入${CODE_LENGTH}位数字或字母")
                return@setOnClickListener
            }
            onConfirm(newCode)
            dismiss()
        }
        return this
    }

    private fun selectMode(custom: Boolean) {
        isCustom = custom
        val on = ContextCompat.getColor(context, R.color.theme_orange)
        val off = ContextCompat.getColor(context, R.color.theme_black)
        binding.tvCustom.setTextColor(if (custom) on else off)
        binding.tvRandom.setTextColor(if (custom) off else on)
        // Outside custom mode the field is disabled but keeps its text, so switching back to
        // custom shows what was typed before.
        binding.etCode.isEnabled = custom
        binding.tvCodeDescribe.text = if (custom) "请输入${CODE_LENGTH}位数字或字母" else "系统将随机生成提取码"
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
