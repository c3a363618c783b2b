/*
 * Shows a phone-verification prompt that cannot be cancelled by the back key or an outside tap,
 * with a message, the formatted area code and phone number, and a one-click button and an SMS
 * button. Each button passes its fixed sms type string to the ActionListener and then dismisses
 * the dialog; the close icon calls the cancel listener first and then dismisses. The setters
 * return the dialog so calls can be chained. setPhone lets PhoneVerifyUiHelper set the visibility
 * of the two buttons, and then sets the SMS button's top margin to match.
 */
package com.ixvador.module_main.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ixvador.R
import com.ixvador.databinding.DialogVerifyPhoneTipBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.utils.PhoneVerifyUiHelper

class VerifyPhoneTipDialog(context: Context) :
    BaseDialog<DialogVerifyPhoneTipBinding>(context, R.style.IosDialogStyle) {

    fun interface ActionListener {
        fun onAction(smsType: String)
    }

    /**
     * 3dp converted to pixels, truncated; at density 2.0 this gives 6 px. It is used only while
     * the one-click button is visible above the SMS button.
     */
    private val smsMarginTopWithOneKey by lazy {
        (3 * context.resources.displayMetrics.density).toInt()
    }

    private val smsMarginTopAlone by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp_24)
    }

    private var cancelListener: View.OnClickListener? = null
    private var actionListener: ActionListener? = null

    init {
        // With both flags off, the dialog can close only through the three click handlers below.
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener { view ->
            cancelListener?.onClick(view)
            dismiss()
        }
        binding.btnOneKeyWrap.setOnClickListener {
            actionListener?.onAction(SMS_TYPE_ONE_CLICK)
            dismiss()
        }
        binding.btnSmsWrap.setOnClickListener {
            actionListener?.onAction(SMS_TYPE_SMS)
            dismiss()
        }
    }

    override fun setWidth(): Float = 0.8267f

    override fun setViewBinding(): DialogVerifyPhoneTipBinding =
        DialogVerifyPhoneTipBinding.inflate(mDialog!!.get()!!.layoutInflater)

    fun setCancelListener(listener: View.OnClickListener?): VerifyPhoneTipDialog {
        cancelListener = listener
        return this
    }

    fun setActionListener(listener: ActionListener?): VerifyPhoneTipDialog {
        actionListener = listener
        return this
    }

    fun setMsg(msg: String?): VerifyPhoneTipDialog {
        // A null, empty or whitespace-only message falls back to the default continue tip.
        binding.tvMsg.text = if (msg.isNullOrBlank()) {
            context.getString(R.string.verify_phone_continue_tip)
        } else {
            msg
        }
        return this
    }

    fun setPhone(pcode: String?, phone: String?): VerifyPhoneTipDialog {
        val area = formatPcode(pcode)
        binding.tvPcode.text = area
        binding.tvPhone.text = phone.orEmpty()
        // 先按 userInfo 设置两个按钮容器，再刷新短信按钮的上边距
        PhoneVerifyUiHelper.applyFromUserInfo(binding.btnOneKeyWrap, binding.btnSmsWrap)
        // This must run after applyFromUserInfo, because the margin depends on the visibility that
        // call sets.
        refreshSmsTopMargin()
        return this
    }

    private fun refreshSmsTopMargin() {
        val lp = binding.btnSmsWrap.layoutParams
        // If the params are not margin params, the margin is left as it is.
        val marginLp = lp as? ViewGroup.MarginLayoutParams ?: return
        marginLp.topMargin = if (binding.btnOneKeyWrap.visibility == View.VISIBLE) {
            smsMarginTopWithOneKey
        } else {
            smsMarginTopAlone
        }
        // Assigning the params back makes the view lay out again with the new margin.
        binding.btnSmsWrap.layoutParams = marginLp
    }

    companion object {
        const val SMS_TYPE_SMS = "0"
        const val SMS_TYPE_ONE_CLICK = "2"

        /**
         * null or "  " gives "+86", "852" gives "+852", and " +1 " is trimmed to "+1".
         */
        fun formatPcode(pcode: String?): String {
            val raw = pcode?.trim().orEmpty()
            if (raw.isEmpty()) return "+86"
            return if (raw.startsWith("+")) raw else "+$raw"
        }
    }
}
