/*
 * Builds and shows a permission prompt inside an Android Dialog, with an optional title, body
 * text, two buttons and a close icon. builder() must run first, because it inflates the views,
 * creates the dialog and fills every view field. The setters all use safe calls, so any call made
 * before builder() changes nothing. Every setter returns the same instance so calls can be
 * chained, ending with show(). Clicks on buttons wired through setLeftClick or setRightClick, and
 * on the close icon, run the caller's listener if one is given and then dismiss the dialog.
 */
package com.ixvador.library_common.utils.permission

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import app.ext.hide
import app.ext.setMargin
import app.ext.setTextHeight
import app.ext.setTextViewFont
import app.ext.show
import java.lang.ref.WeakReference

class PermissionsDialog(val context: Context?) {
    /**
     * Null until builder() runs. show, dismiss and setStatusBarColorIfPossible reach the dialog
     * only through this reference. heldDialog keeps the dialog from being collected while this
     * object lives.
     */
    private var dialog: WeakReference<Dialog>? = null
    // Keeps the dialog reachable for as long as this object lives.
    private var heldDialog: Dialog? = null
    private var display: Display? = null
    private var flTitle: FrameLayout? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var ivClose: ImageView? = null
    private var mLayout: LinearLayout? = null

    init {
        if (context != null) {
            // Used only by builder() to size the dialog. It stays null when context is null, but
            // builder() then skips its whole body.
            display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }
    }

    fun show() {
        dialog?.get()?.show()
    }

    /**
     * Does nothing and returns this when context is null. A second call inflates new views and
     * creates a new dialog, replacing the fields, so later setters act on the new dialog only.
     */
    fun builder(): PermissionsDialog {
        context?.let {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_permissions, null)
            mLayout = view.findViewById(R.id.ll_dialog)
            flTitle = view.findViewById(R.id.fl_title)
            tvTitle = view.findViewById(R.id.tv_title)
            tvContent = view.findViewById(R.id.tv_content)
            tvLeft = view.findViewById(R.id.tv_left)
            tvRight = view.findViewById(R.id.tv_right)
            ivClose = view.findViewById(R.id.iv_close)

            val newDialog = Dialog(context, R.style.DialogStyle)
            heldDialog = newDialog
            dialog = WeakReference(newDialog).also {
                it.get()?.setContentView(view)
                // Back presses and outside touches cannot close the dialog. Only the close icon or
                // a button dismisses it.
                it.get()?.setCancelable(false)
                it.get()?.setCanceledOnTouchOutside(false)
            }

            // The dialog takes 82% of the screen width
            mLayout?.layoutParams = FrameLayout.LayoutParams((display!!.width * 0.82).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // The width set just above is truncated, so a 1080-pixel-wide display gives (1080 *
            // 0.82).toInt() = 885. By default the close icon only dismisses; setCloseClick
            // replaces this listener.
            ivClose?.setOnClickListener {
                dismiss()
            }
        }
        return this
    }

    fun closeHide(): PermissionsDialog {
        ivClose?.hide()
        return this
    }

    fun dismiss() {
        dialog?.get()?.dismiss()
    }

    fun setBtnBg(leftBg: Int, rightBg: Int): PermissionsDialog {
        context?.let {
            tvLeft?.background = ContextCompat.getDrawable(context, leftBg)
            tvRight?.background = ContextCompat.getDrawable(context, rightBg)
        }
        return this
    }

    fun setCloseClick(listener: View.OnClickListener): PermissionsDialog {
        ivClose?.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
        return this
    }

    /**
     * LinkMovementMethod lets ClickableSpans in the text respond to taps. The String overload does
     * not set it.
     */
    fun setContent(content: SpannableString?): PermissionsDialog {
        tvContent?.text = content
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /**
     * color is a color resource id resolved through ContextCompat.getColor, not an ARGB value.
     */
    fun setContent(content: SpannableString?, color: Int): PermissionsDialog {
        tvContent?.text = content
        context?.let {
            tvContent?.setTextColor(ContextCompat.getColor(context, color))
        }
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setContent(content: String): PermissionsDialog {
        tvContent?.text = content
        return this
    }

    fun setDialogBg(dialogBg: Int): PermissionsDialog {
        context?.let {
            mLayout?.background = ContextCompat.getDrawable(context, dialogBg)
        }
        return this
    }

    /**
     * Makes the left button visible and gives the right button a 16 dp left margin so the two
     * buttons sit apart. A null listener still dismisses on click.
     */
    fun setLeftClick(text: String, listener: View.OnClickListener?): PermissionsDialog {
        tvLeft?.text = text
        tvLeft?.show()
        tvRight?.setMargin(SizeUtils.dp2px(16f), 0, 0, 0)
        tvLeft?.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this
    }

    // type: 0 = content, 1 = left button, 2 = right button
    fun setMargin(type: Int, left: Int, top: Int, right: Int, bottom: Int): PermissionsDialog {
        // Any type other than 0, 1 or 2 changes nothing.
        when (type) {
            0 -> tvContent?.setMargin(left, top, right, bottom)
            1 -> tvLeft?.setMargin(left, top, right, bottom)
            2 -> tvRight?.setMargin(left, top, right, bottom)
        }
        return this
    }

    fun setRightClick(text: String, listener: View.OnClickListener?): PermissionsDialog {
        tvRight?.text = text
        tvRight?.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this
    }

    /**
     * Has an effect only after builder() has created the dialog.
     */
    fun setStatusBarColor(color: Int): PermissionsDialog {
        setStatusBarColorIfPossible(color)
        return this
    }

    // Lays the window out edge to edge with a transparent status bar
    fun setStatusBarColorIfPossible(color: Int) {
        // The flags are OR-ed onto the existing ones, so the window content extends under the
        // status bar. The status bar becomes transparent, and the color argument goes to the
        // navigation bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for these bar colors to
        // apply, and clearing translucent status keeps a translucent overlay from covering the
        // transparent bar.
        dialog?.get()?.let {
            val window = it.window
            var uiFlags = window!!.decorView.systemUiVisibility
            uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = uiFlags
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Both arguments are color resource ids, resolved only when context is non-null.
     */
    fun setTextColor(leftColor: Int, rightColor: Int): PermissionsDialog {
        context?.let {
            tvLeft?.setTextColor(ContextCompat.getColor(context, leftColor))
            tvRight?.setTextColor(ContextCompat.getColor(context, rightColor))
        }
        return this
    }

    fun setTextFont(leftFont: Int, rightFont: Int): PermissionsDialog {
        tvLeft?.let { setTextViewFont(it, leftFont) }
        tvRight?.let { setTextViewFont(it, rightFont) }
        return this
    }

    fun setTextHeight(height: Int): PermissionsDialog {
        tvLeft?.setTextHeight(height)
        tvRight?.setTextHeight(height)
        return this
    }

    fun setTitle(title: String): PermissionsDialog {
        // The title container is made visible only when a title is set.
        flTitle?.show()
        tvTitle?.text = title
        return this
    }

    // Names the guide screen uses for builder, closeHide, setLeftClick and setRightClick.
    fun createDialog(): PermissionsDialog = builder()

    fun hideClose(): PermissionsDialog = closeHide()

    fun setLeftButton(text: String, listener: View.OnClickListener?): PermissionsDialog = setLeftClick(text, listener)

    fun setRightButton(text: String, listener: View.OnClickListener?): PermissionsDialog = setRightClick(text, listener)
}
