/*
 * Builds a chainable alert dialog with an optional icon, title, message and up to two buttons.
 * Each setter fills its view and raises a matching flag. show() then runs setLayout, which turns
 * those flags into visibility and button sizing before the dialog appears. setGone hides every
 * part and clears all flags, so a reused instance should call it before new setters.
 */
package com.ixvador.library_base.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ext.ViewVisibility
import app.ext.setFontRes
import app.ext.setTextColorRes
import com.ixvador.R
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_base.databinding.DialogEnhancedIconAlertBinding
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.library_common.ext.setDrawableResource

/**
 * 增强版带图标提示框
 */
class EnhancedIconAlertDialog(context: Context) : BaseDialog<DialogEnhancedIconAlertBinding>(context, R.style.IosDialogStyle) {

    /**
     * Set only by the setters and cleared only by setGone; setLayout reads them once per show().
     */
    private var showIcon = false
    private var showTitle = false
    private var showMsg = false
    private var showLeftBtn = false
    private var showRightBtn = false

    override fun setViewBinding(): DialogEnhancedIconAlertBinding {
        // Both the mDialog holder and the object it returns must be non-null when the binding is
        // created, or the !! throws.
        return DialogEnhancedIconAlertBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    /**
     * This pass only makes views visible and never hides them, apart from the divider in the
     * one-button case. A view left visible by an earlier show() stays visible unless setGone ran
     * in between.
     */
    private fun setLayout() {
        if (showIcon) {
            ViewVisibility.visible(binding.ivIcon)
        }
        if (showTitle) {
            ViewVisibility.visible(binding.txtTitle)
        }

        if (showMsg) {
            ViewVisibility.visible(binding.txtMsg)
        }

        // With two buttons, each wrapper gets width 0 and weight 1, so the row splits evenly on
        // either side of the divider.
        if (showRightBtn && showLeftBtn) {
            ViewVisibility.visible(binding.btnNegWrap)
            ViewVisibility.visible(binding.btnPosWrap)
            ViewVisibility.visible(binding.viewBtnDivider)

            val negParams: LinearLayout.LayoutParams = binding.btnNegWrap.layoutParams as LinearLayout.LayoutParams
            negParams.width = 0
            negParams.weight = 1f
            binding.btnNegWrap.layoutParams = negParams

            val posParams: LinearLayout.LayoutParams = binding.btnPosWrap.layoutParams as LinearLayout.LayoutParams
            posParams.width = 0
            posParams.weight = 1f
            binding.btnPosWrap.layoutParams = posParams

        } else {
            // With one button, its wrapper fills the row with weight 0 and the divider is hidden.
            // With no buttons, nothing in the row changes.
            if (showRightBtn) {
                ViewVisibility.visible(binding.btnPosWrap)
                ViewVisibility.gone(binding.viewBtnDivider)

                val params: LinearLayout.LayoutParams = binding.btnPosWrap.layoutParams as LinearLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.weight = 0f
                binding.btnPosWrap.layoutParams = params
            } else if (showLeftBtn) {
                ViewVisibility.visible(binding.btnNegWrap)
                ViewVisibility.gone(binding.viewBtnDivider)

                val params: LinearLayout.LayoutParams = binding.btnNegWrap.layoutParams as LinearLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.weight = 0f
                binding.btnNegWrap.layoutParams = params
            }
        }
    }

    override fun show() {
        // The layout must be applied before super.show() so the dialog first appears with the
        // right parts visible.
        setLayout()
        super.show()
    }

    override fun setWidth() = 0.78667f

    fun setCancelable(isCancelable: Boolean): EnhancedIconAlertDialog {
        // Does nothing if the dialog reference is null.
        mDialog?.get()?.apply {
            setCancelable(isCancelable)
        }
        return this
    }

    fun setGone(): EnhancedIconAlertDialog {
        ViewVisibility.gone(binding.ivIcon)
        ViewVisibility.gone(binding.txtTitle)
        ViewVisibility.gone(binding.txtMsg)
        // This resets the message colour, so a colour passed to setMsg is lost if setGone runs
        // after it.
        binding.txtMsg.setTextColorRes(R.color.theme_black_8a)
        ViewVisibility.gone(binding.btnNegWrap)
        ViewVisibility.gone(binding.btnPosWrap)
        ViewVisibility.gone(binding.viewBtnDivider)

        showIcon = false
        showTitle = false
        showMsg = false
        showRightBtn = false
        showLeftBtn = false

        return this
    }

    fun setIcon(path: String?): EnhancedIconAlertDialog {
        showIcon = true
        binding.ivIcon.loadImagePath(path)
        return this

    }

    fun setIcon(@DrawableRes drawableResId: Int): EnhancedIconAlertDialog {
        showIcon = true
        binding.ivIcon.setDrawableResource(drawableResId)
        return this

    }

    /****************************************************** 左边按钮   ********************************************************/

    fun setLeftButton(btnContent: String, onClickListener: View.OnClickListener?): EnhancedIconAlertDialog {
        // Passing -1 selects the default colour branch in the three-argument overload.
        return setLeftButton(btnContent, -1, onClickListener)
    }

    fun setLeftButton(
            value: String, textColorResId: Int, onClickListener: View.OnClickListener?): EnhancedIconAlertDialog {
        showLeftBtn = true
        binding.btnNeg.text = value
        // -1 and theme_orange both become white, and any other id is used as given. For example,
        // passing R.color.theme_orange shows white text. The medium font is applied in every case.
        val colorRes = if (textColorResId == -1 || textColorResId == R.color.theme_orange) R.color.white else textColorResId
        binding.btnNeg.setFontRes(R.font.sanscn_medium)
        binding.btnNeg.setTextColorRes(colorRes)
        // The click listener goes on the wrapper, not the text view. It calls the caller's
        // listener, which may be null, and then always dismisses the dialog.
        binding.btnNegWrap.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        return this
    }

    /**************************************************** 右边按钮   ******************************************************/

    fun setRightButton(
            btnContent: String, onClickListener: View.OnClickListener?): EnhancedIconAlertDialog {
        return setRightButton(btnContent, -1, onClickListener)
    }

    fun setRightButton(
            btnContent: String, textColorResId: Int, onClickListener: View.OnClickListener?): EnhancedIconAlertDialog {
        var colorRes = textColorResId
        showRightBtn = true
        binding.btnPos.text = btnContent
        // -1 gives theme_black with the font left unchanged. Any explicit colour also switches the
        // text to the medium font.
        colorRes =
                if (colorRes == -1) R.color.theme_black else {
                    binding.btnPos.setFontRes(R.font.sanscn_medium)
                    colorRes
                }
        binding.btnPos.setTextColorRes(colorRes)
        binding.btnPosWrap.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        return this
    }

    /*****************************************************    标题   ********************************************************/

    fun setTitle(title: String?): EnhancedIconAlertDialog {
        return setTitle(title, null)
    }

    /**
     * A null colour leaves the title's current text colour unchanged.
     */
    fun setTitle(title: String?, @ColorRes colorResId: Int?): EnhancedIconAlertDialog {
        showTitle = true
        binding.txtTitle.text = title
        colorResId?.let {
            binding.txtTitle.setTextColorRes(colorResId)
        }
        return this
    }

    /*****************************************************    内容   ********************************************************/

    fun setMsg(content: String?): EnhancedIconAlertDialog {
        return setMsg(content, null)
    }

    /**
     * A null colour keeps the current message colour, which is theme_black_8a after setGone.
     */
    fun setMsg(content: String?, @ColorRes colorResId: Int?): EnhancedIconAlertDialog {
        showMsg = true
        binding.txtMsg.text = content
        colorResId?.let {
            binding.txtMsg.setTextColorRes(colorResId)
        }
        return this
    }

    /*****************************************************    监听   ********************************************************/

    fun setLeftButtonTouch(onTouch: View.OnTouchListener): EnhancedIconAlertDialog {
        // The listener's return value is passed back to Android. Returning true consumes the
        // touch, which stops the wrapper's click handler and its dismiss.
        binding.btnNegWrap.setOnTouchListener { view, motionEvent ->
            onTouch.onTouch(view, motionEvent)
        }
        return this
    }

    fun setRightButtonTouch(onTouch: View.OnTouchListener): EnhancedIconAlertDialog {
        // Same as the left button: returning true from onTouch blocks the click listener set by
        // setRightButton.
        binding.btnPosWrap.setOnTouchListener { view, motionEvent ->
            onTouch.onTouch(view, motionEvent)
        }
        return this
    }
}
