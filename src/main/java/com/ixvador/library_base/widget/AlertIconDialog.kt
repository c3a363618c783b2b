/*
 * Builds an alert dialog with an optional icon, title, message and up to two buttons, configured
 * through chained setters that each return the same instance. Each setter writes into the binding
 * and raises a matching show flag, and setGone clears every flag and hides every view. Nothing
 * becomes visible until show(), which runs setLayout to reveal the flagged views and choose button
 * backgrounds.
 */
package com.ixvador.library_base.widget

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ext.gone
import app.ext.setColor
import app.ext.setFontType
import app.ext.visible
import com.ixvador.R
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_base.databinding.DialogIconAlertBinding
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.library_common.ext.setDrawableResource

class AlertIconDialog(context: Context) :
    BaseDialog<DialogIconAlertBinding>(context, R.style.IosDialogStyle) {
    /**
     * 是否显示icon
     */
    private var showIcon = false

    /**
     * 是否显示标题
     */
    private var showTitle = false

    /**
     * 是否显示信息文字
     */
    private var showMsg = false

    /**
     * 是否显示右侧按钮
     */
    private var showRightBtn = false

    /**
     * 是否显示左侧按钮
     */
    private var showLeftBtn = false

    /**
     * 设置布局
     */
    private fun setLayout() {
        // setLayout only ever makes views visible and never hides them, so a view shown earlier
        // stays visible until setGone hides it.
        if (showIcon) binding.ivIcon.visible()
        if (showTitle) binding.txtTitle.visible()
        if (showMsg) binding.txtMsg.visible()
        // With both buttons set, each gets a side-specific selector and the divider imgLine
        // appears; with exactly one, that button gets the single selector; with neither, no button
        // is revealed here.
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

    fun setCancelable(cancel: Boolean): AlertIconDialog {
        // Safe calls make this a no-op when mDialog or its referent is null, and the instance is
        // still returned for chaining.
        mDialog?.get()?.setCancelable(cancel)
        return this
    }

    /**
     * Resets the dialog: hides every part, restores the message color to theme_black_8a and clears
     * all flags, so a reused instance only shows what is set after this call.
     */
    fun setGone(): AlertIconDialog {
        binding.ivIcon.gone()
        binding.txtTitle.gone()
        binding.txtMsg.gone()
        binding.txtMsg.setColor(R.color.theme_black_8a)
        binding.btnNeg.gone()
        binding.btnPos.gone()
        binding.imgLine.gone()
        showIcon = false
        showTitle = false
        showMsg = false
        showRightBtn = false
        showLeftBtn = false
        return this
    }

    fun setIcon(@DrawableRes drawableRedId: Int): AlertIconDialog {
        showIcon = true
        binding.ivIcon.setDrawableResource(drawableRedId)
        return this
    }

    /**
     * Same as the resource overload, but the image is loaded from a path, and a null path is
     * handled by loadImagePath.
     */
    fun setIcon(path: String?): AlertIconDialog {
        showIcon = true
        binding.ivIcon.loadImagePath(path)
        return this
    }

    fun setLeftButton(text: String, listener: View.OnClickListener?): AlertIconDialog {
        // -1 means no custom color.
        return setLeftButton(text, -1, listener)
    }

    fun setLeftButton(
        text: String,
        @ColorRes textColor: Int,
        listener: View.OnClickListener?
    ): AlertIconDialog {
        showLeftBtn = true
        binding.btnNeg.text = text
        var textColors = textColor
        // Example: setLeftButton("Cancel", listener) passes -1 and ends with theme_black and an
        // unchanged font; any other value is applied as the color and also switches the font to
        // sanscn_medium.
        if (textColors == -1) {
            textColors = R.color.theme_black
        } else {
            binding.btnNeg.setFontType(R.font.sanscn_medium)
        }
        binding.btnNeg.setColor(textColors)
        // The listener runs first and the dialog is dismissed afterwards, so a null listener still
        // dismisses on click.
        binding.btnNeg.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this
    }

    fun setLeftButtonTouch(listener: View.OnTouchListener): AlertIconDialog {
        // A touch listener that returns true consumes the event, so the click handler from
        // setLeftButton, including its dismiss, does not run.
        binding.btnNeg.setOnTouchListener { v, event -> listener.onTouch(v, event) }
        return this
    }

    /**
     * 设置信息文字
     */
    fun setMsg(msg: String?): AlertIconDialog {
        return setMsg(msg, null)
    }

    fun setMsg(msg: String?, @ColorRes colorResId: Int?): AlertIconDialog {
        showMsg = true
        binding.txtMsg.text = msg
        // A null color keeps the current text color, which after setGone is theme_black_8a.
        colorResId?.let {
            binding.txtMsg.setColor(it)
        }
        return this
    }

    fun setRightButton(text: String, listener: View.OnClickListener?): AlertIconDialog {
        return setRightButton(text, -1, listener)
    }

    fun setRightButton(
        text: String, @ColorRes textColor: Int,
        listener: View.OnClickListener?
    ): AlertIconDialog {
        showRightBtn = true
        binding.btnPos.text = text
        var textColors = textColor
        // Same -1 rule as the left button.
        if (textColors == -1) {
            textColors = R.color.theme_black
        } else {
            binding.btnPos.setFontType(R.font.sanscn_medium)
        }
        binding.btnPos.setColor(textColors)
        binding.btnPos.setOnClickListener { v: View ->
            listener?.onClick(v)
            dismiss()
        }
        return this
    }

    fun setRightButtonTouch(listener: View.OnTouchListener): AlertIconDialog {
        binding.btnPos.setOnTouchListener { v, event -> listener.onTouch(v, event) }
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?): AlertIconDialog {
       return setTitle(title,null)
    }

    fun setTitle(title: String?, @ColorRes colorResId: Int?): AlertIconDialog {
        showTitle = true
        binding.txtTitle.text = title
        colorResId?.let {
            binding.txtTitle.setColor(it)
        }
        return this
    }

    override fun setWidth(): Float {
        return .72f
    }

    override fun setViewBinding(): DialogIconAlertBinding {
        // Inflates with the held dialog's layoutInflater, so mDialog and its referent must both be
        // non-null when the binding is first requested.
        return DialogIconAlertBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun show() {
        // Visibility is settled before super.show() so the dialog appears with its final layout.
        setLayout()
        super.show()
    }

}
