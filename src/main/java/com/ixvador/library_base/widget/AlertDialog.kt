/*
 * Builds a chainable alert dialog in which each setter fills a view in the inflated binding,
 * raises a private flag and returns the same instance. show() then reads those flags to make views
 * visible and pick button backgrounds before handing off to the base dialog. setLayout only ever
 * makes views visible and never hides them, so setGone(), which hides every optional view and
 * clears all flags, is meant to come first, then the setters, then show(). setConfirmShow adds a
 * checkbox that must be ticked before the left button is enabled.
 */
package com.ixvador.library_base.widget

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import app.ext.gone
import app.ext.setFont
import app.ext.setTextColorRes
import app.ext.setTextSizeSp
import app.ext.visible
import com.ixvador.R
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_base.databinding.DialogAlertBinding

class AlertDialog(context: Context) : BaseDialog<DialogAlertBinding>(
    context,
    R.style.IosDialogStyle
) {
    /**
     * Assigned only in setGone, where it takes binding.editMsg, so it stays null until setGone has
     * run.
     */
    var editText: EditText? = null
    /**
     * These flags are read once, in setLayout during show(); setters only set them to true and
     * only setGone resets them.
     */
    private var showTitle = false
    private var showMsg = false
    private var showEditMsg = false
    private var showRightBtn = false
    private var showLeftBtn = false

    fun setMsg(s: String?): AlertDialog {
        return setMsg(s, null)
    }

    fun setMsg(s: String?, @ColorRes integer: Int?): AlertDialog {
        showMsg = true
        with(binding.txtMsg) {
            text = s
            integer?.let { setTextColorRes(it) }
        }
        return this
    }

    fun setCharSequence(msg: CharSequence): AlertDialog {
        return setCharSequence(msg, null, null)
    }

    /**
     * The callback runs before the color is applied, so a non-null integer overrides any text
     * color the callback sets.
     */
    fun setCharSequence(
        msg: CharSequence,
        @ColorRes integer: Int?,
        function: ((textView: TextView) -> Unit)? = null
    ): AlertDialog {
        showMsg = true
        with(binding.txtMsg) {
            text = msg
            function?.invoke(this)
            integer?.let { setTextColorRes(it) }
        }
        return this
    }

    fun setShowEdit(): AlertDialog {
        showEditMsg = true
        return this
    }

    fun setTitle(s: String?): AlertDialog {
        return setTitle(s, null)
    }

    fun setTitle(s: String?, @ColorRes integer: Int?): AlertDialog {
        showTitle = true
        with(binding.txtTitle) {
            // A null title falls back to fixed default text rather than leaving the title empty.
            text = s ?: "提示"
            integer?.let { setTextColorRes(it) }
        }
        return this
    }

    fun setLeftButton(text: String, listener: View.OnClickListener?): AlertDialog {
        return setLeftButton(text, -1, listener)
    }

    /**
     * -1 means no color was given: it yields theme_black with the default font, and any other
     * value also switches to the medium font, so setLeftButton("OK", l) passes -1 and gets black
     * text.
     */
    fun setLeftButton(text: String, colorResId: Int, listener: View.OnClickListener?): AlertDialog {
        showLeftBtn = true
        with(binding.btnNeg) {
            setText(text)
            var color = colorResId
            if (color == -1) {
                color = R.color.theme_black
            } else {
                setFont(R.font.sanscn_medium)
            }
            setTextColorRes(color)
            // The listener runs before dismiss() here, while the right button dismisses first and
            // then calls its listener.
            setOnClickListener {
                listener?.onClick(it)
                dismiss()
            }
        }
        return this
    }

    /**
     * The touch listener's return value is passed through, so returning true consumes the event
     * and can stop the click listener set by setLeftButton from firing.
     */
    fun setLeftButtonTouch(listener: View.OnTouchListener): AlertDialog {
        binding.btnNeg.setOnTouchListener { v, event ->
            listener.onTouch(v, event)
        }
        return this
    }

    fun setRightButton(text: String, listener: View.OnClickListener?): AlertDialog {
        return setRightButton(text, -1, listener)
    }

    fun setRightButton(text: String, colorResId: Int, listener: View.OnClickListener?): AlertDialog {
        showRightBtn = true
        with(binding.btnPos) {
            setText(text)
            var color = colorResId
            if (color == -1) {
                color = R.color.theme_black
            } else {
                setFont(R.font.sanscn_medium)
            }
            setTextColorRes(color)
            setOnClickListener {
                dismiss()
                listener?.onClick(it)
            }
        }
        return this
    }

    fun setRightButtonTouch(listener: View.OnTouchListener): AlertDialog {
        binding.btnPos.setOnTouchListener { v, event ->
            listener.onTouch(v, event)
        }
        return this
    }

    fun setGone(): AlertDialog {
        editText = binding.editMsg
        with(binding) {
            txtTitle.gone()
            txtMsg.gone()
            editMsg.gone()
            btnNeg.gone()
            btnPos.gone()
            imgLine.gone()
            llConfirm.gone()
        }
        // Makes the dialog non-cancelable; a later setCancelable(true) undoes this.
        mDialog?.get()?.setCancelable(false)
        showTitle = false
        showMsg = false
        showEditMsg = false
        showRightBtn = false
        showLeftBtn = false
        return this
    }

    fun setOnDismissListener(listener: () -> Unit): AlertDialog {
        // Does nothing if mDialog or what it holds is null at the time of the call.
        mDialog?.get()?.setOnDismissListener {
            listener.invoke()
        }
        return this
    }

    fun setClearFlags(): AlertDialog {
        mDialog?.get()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return this
    }

    fun setCancelable(boolean: Boolean): AlertDialog {
        mDialog?.get()?.setCancelable(boolean)
        return this
    }

    /**
     * Throws if mDialog or its content is null when the binding is inflated.
     */
    override fun setViewBinding() = DialogAlertBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float {
        return 0.72f
    }


    override fun show() {
        // Must run before super.show() so the visibility reflects every setter called beforehand.
        setLayout()
        super.show()
    }

    private fun setLayout() {
        if (showTitle) {
            binding.txtTitle.visible()
        }
        if (showMsg) {
            binding.txtMsg.visible()
        }
        if (showEditMsg) {
            binding.editMsg.visible()
        }
        // Both buttons get left/right selectors and the divider line; a single button gets the
        // plain selector, and with neither flag set no button is shown.
        if (showRightBtn && showLeftBtn) {
            binding.btnPos.visible()
            binding.btnPos.setBackgroundResource(R.drawable.ios_alert_dialog_right_selector)
            binding.btnNeg.visible()
            binding.btnNeg.setBackgroundResource(R.drawable.ios_alert_dialog_left_selector)
            binding.imgLine.visible()
        }
        if (showRightBtn && !showLeftBtn) {
            binding.btnPos.visible()
            binding.btnPos.setBackgroundResource(R.drawable.ios_alert_dialog_selector)
        }
        if (!showRightBtn && showLeftBtn) {
            binding.btnNeg.visible()
            binding.btnNeg.setBackgroundResource(R.drawable.ios_alert_dialog_selector)
        }
    }

    /**
     * For type 1 or 2 the checkbox row is shown with a tip and the left button stays disabled
     * until the box is ticked; any other type hides the row and enables the button. The checkbox
     * is reset first so a reused dialog starts gated, and the button color set here overrides one
     * from setLeftButton.
     */
    fun setConfirmShow(type: Int): AlertDialog {
        binding.tvAllSelect.isSelected = false
        binding.tvAllSelect.isChecked = false
        binding.llConfirm.visible()
        binding.btnNeg.setTextColorRes(R.color.theme_orange_30)
        binding.btnNeg.isEnabled = false
        binding.tvAllSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.btnNeg.isEnabled = true
                binding.btnNeg.setTextColorRes(R.color.theme_orange)
            } else {
                binding.btnNeg.isEnabled = false
                binding.btnNeg.setTextColorRes(R.color.theme_orange_30)
            }
        }
        if (1 == type) {
            binding.tvTip.text = "我已确定解绑该设备"
        } else if (2 == type) {
            binding.tvTip.text = "我已确定解绑该登录地点"
        } else {
            binding.llConfirm.gone()
            binding.btnNeg.isEnabled = true
            binding.btnNeg.setTextColorRes(R.color.theme_orange)
        }
        // Applied for every type, including ones that hide the confirm row.
        binding.viewDel.visible()
        binding.txtMsg.setTextSizeSp(14f)
        return this
    }
}
