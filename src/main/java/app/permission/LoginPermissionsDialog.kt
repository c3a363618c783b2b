/*
 * Builds a modal dialog with a title area, a content text, left and right buttons and a close
 * icon, and lets callers style it with chained setters before calling show(). builder() must run
 * first: it inflates the layout, stores the view references, creates the Dialog and sizes it from
 * the display read in init. Until then every view field is null, so setter calls silently do
 * nothing. Each button and close handler runs its listener, if any, and then dismisses through the
 * weak dialog reference.
 */
package app.permission

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.gone
import app.ext.setMargins
import app.ext.setViewHeight
import app.ext.visible
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import java.lang.ref.WeakReference

/**
 * With a null context, init and builder() skip their work, so every later call leaves the dialog
 * unbuilt and does nothing.
 */
class LoginPermissionsDialog(val context: Context?) {

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Used only by setCloseClick, whose listener is non-null; the dismiss always follows the
     * listener.
     */
    private fun invokeListenerAndDismiss(listener: View.OnClickListener, view: View) {
        listener.onClick(view)
        dismiss()
    }

    /**
     * The listener may be null, so the button still closes the dialog when no action was supplied.
     */
    private fun invokeRightListener(listener: View.OnClickListener?, view: View) {
        listener?.onClick(view)
        dismiss()
    }

    private fun invokeLeftListener(listener: View.OnClickListener?, view: View) {
        listener?.onClick(view)
        dismiss()
    }

    /**
     * Set only in init and only for a non-null context; builder() reads it only inside its context
     * block, so it is set there.
     */
    private var display: Display? = null

    /**
     * show(), dismiss() and the status bar setters go through this weak reference, while mDialog
     * keeps a strong one so the reference is not cleared while this instance is alive.
     */
    private var dialogRef: WeakReference<Dialog>? = null
    private var mDialog: Dialog? = null
    private var mLayout: LinearLayout? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var ivClose: ImageView? = null
    private var flTitle: FrameLayout? = null

    /**
     * Unlike the SpannableString overloads, this sets no LinkMovementMethod, so links in the text
     * do not respond to taps.
     */
    fun setContent(content: String): LoginPermissionsDialog {
        tvContent?.text = content
        return this
    }

    fun setContent(content: SpannableString?): LoginPermissionsDialog {
        tvContent?.text = content
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a color value; it is
     * ignored when context is null.
     */
    fun setContent(content: SpannableString?, color: Int): LoginPermissionsDialog {
        tvContent?.text = content
        if (context != null) {
            tvContent?.setTextColor(ContextCompat.getColor(context, color))
        }
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setTitle(title: String): LoginPermissionsDialog {
        flTitle?.visible()
        tvTitle?.text = title
        return this
    }

    fun closeHide(): LoginPermissionsDialog {
        ivClose?.gone()
        return this
    }

    /**
     * type picks the target view: 0 the content, 1 the left button, 2 the right button; any other
     * value changes nothing.
     */
    fun setMargin(type: Int, left: Int, top: Int, right: Int, bottom: Int): LoginPermissionsDialog {
        when (type) {
            0 -> tvContent?.setMargins(left, top, right, bottom)
            1 -> tvLeft?.setMargins(left, top, right, bottom)
            2 -> tvRight?.setMargins(left, top, right, bottom)
        }
        return this
    }

    fun setTextColor(leftColor: Int, rightColor: Int): LoginPermissionsDialog {
        if (context != null) {
            tvLeft?.setTextColor(ContextCompat.getColor(context, leftColor))
            tvRight?.setTextColor(ContextCompat.getColor(context, rightColor))
        }
        return this
    }

    fun setTextHeight(height: Int): LoginPermissionsDialog {
        tvLeft?.setViewHeight(height)
        tvRight?.setViewHeight(height)
        return this
    }

    fun setTextFont(leftFont: Typeface, rightFont: Typeface): LoginPermissionsDialog {
        tvLeft?.typeface = leftFont
        tvRight?.typeface = rightFont
        return this
    }

    fun setDialogBg(dialogBg: Int): LoginPermissionsDialog {
        if (context != null) {
            mLayout?.background = ContextCompat.getDrawable(context, dialogBg)
        }
        return this
    }

    fun setBtnBg(leftBg: Int, rightBg: Int): LoginPermissionsDialog {
        if (context != null) {
            tvLeft?.background = ContextCompat.getDrawable(context, leftBg)
            tvRight?.background = ContextCompat.getDrawable(context, rightBg)
        }
        return this
    }

    /**
     * This setter also gives the right button a 16dp start margin, so a setMargin(2, ...) call
     * made before it is overwritten.
     */
    fun setLeftClick(text: String, listener: View.OnClickListener?): LoginPermissionsDialog {
        tvLeft?.text = text
        tvLeft?.visible()
        tvRight?.setMargins(SizeUtils.dp2px(16F), 0, 0, 0)
        tvLeft?.setOnClickListener {
            invokeLeftListener(listener, it)
        }
        return this
    }

    fun setRightClick(text: String, listener: View.OnClickListener?): LoginPermissionsDialog {
        tvRight?.text = text
        tvRight?.setOnClickListener { view ->
            invokeRightListener(listener, view)
        }
        return this
    }

    /**
     * Replaces the plain dismiss handler that builder() put on the close icon.
     */
    fun setCloseClick(listener: View.OnClickListener): LoginPermissionsDialog {
        ivClose?.setOnClickListener {
            invokeListenerAndDismiss(listener, it)
        }
        return this
    }

    /**
     * Each call inflates a new layout and creates a new Dialog, replacing every stored reference.
     * The width is 0.765333 of the display width; for example a 1080-pixel display gives 826.56,
     * truncated to 826 pixels.
     */
    fun builder(): LoginPermissionsDialog {
        context?.apply {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_permissions, null)
            mLayout = view.findViewById(R.id.ll_dialog)
            flTitle = view.findViewById(R.id.fl_title)
            tvTitle = view.findViewById(R.id.tv_title)
            tvContent = view.findViewById(R.id.tv_content)
            tvLeft = view.findViewById(R.id.tv_left)
            tvRight = view.findViewById(R.id.tv_right)
            ivClose = view.findViewById(R.id.iv_close)

            // The dialog is held strongly by this instance and also through a WeakReference,
            // which show(), dismiss() and the status bar setters read.
            val dialog = Dialog(this, R.style.DialogStyle)
            mDialog = dialog
            dialogRef = WeakReference(dialog)
            dialogRef?.get()?.setContentView(view)
            // With both flags off, the back key and outside taps do not close the dialog; only
            // dismiss() does.
            dialogRef?.get()?.setCancelable(false)
            dialogRef?.get()?.setCanceledOnTouchOutside(false)
            //弹窗宽度按屏幕宽度的比例设置
            mLayout?.layoutParams =
                FrameLayout.LayoutParams(
                    (this@LoginPermissionsDialog.display!!.width * 0.765333).toInt(),
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

            ivClose?.setOnClickListener { dismissOnClick(it) }
        }
        return this
    }

    /**
     * Does nothing if builder() has not created a dialog.
     */
    fun show() {
        dialogRef?.get()?.show()
    }

    fun dismiss() {
        dialogRef?.get()?.dismiss()
    }

    fun setStatusBarColor(color: Int): LoginPermissionsDialog {
        setStatusBarColorIfPossible(color)
        return this
    }

    /**
     * Here color is a color value assigned directly, not a resource id. The flags let the content
     * draw behind a transparent status bar, while only the navigation bar takes the given color.
     */
    fun setStatusBarColorIfPossible(color: Int) {
        val dialog = dialogRef?.get() ?: return
        val window = dialog.window!!
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * The display is captured once at construction, so later display changes do not affect the
     * width set in builder().
     */
    init {
        if (context != null) {
            display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }
    }
}
