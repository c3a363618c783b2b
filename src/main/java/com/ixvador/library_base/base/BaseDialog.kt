/*
 * Builds a themed Dialog from a subclass-supplied view binding, sets the binding's root as its
 * content and sizes that root from the width fraction the subclass returns. The context and dialog
 * are held only through weak references, so show, dismiss and isShowing do nothing or report false
 * once the dialog is gone. Callers can check isHostValid before showing, and one method restyles
 * the dialog window's system bars.
 */
package com.ixvador.library_base.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.ixvador.R
import java.lang.ref.WeakReference

abstract class BaseDialog<V : ViewBinding> : LifecycleObserver {
    val context: Context
    val themeResId: Int
    val TAG = javaClass.simpleName
    var mContext: WeakReference<Context>? = null
    var mDialog: WeakReference<Dialog>? = null

    var binding: V

    constructor(
        context: Context,
        @StyleRes themeResId: Int = R.style.DialogStyle
    ) {
        this.context = context
        this.themeResId = themeResId
        mContext = WeakReference(context)
        val dialog = Dialog(mContext!!.get()!!, themeResId)
        mDialog = WeakReference(dialog)
        // setViewBinding and setWidth are called from this constructor before any subclass
        // property initializers run, so their implementations must not depend on subclass state.
        binding = setViewBinding()
        dialog.setContentView((binding.root))
        // A width of exactly 1f fills the parent. Any other value is a fraction of the screen
        // width: 0.8 on a 1080px screen gives 864px.
        if (setWidth() == 1f) {
            binding.root.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            var width = (ScreenUtils.getScreenWidth() * setWidth()).toInt()
            binding.root.layoutParams = FrameLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    abstract fun setViewBinding(): V
    abstract fun setWidth(): Float

    open fun show() {
        try {
            mDialog?.get()?.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    open fun dismiss() {
        mDialog?.get()?.dismiss()
    }

    open fun isShowing(): Boolean {
        return mDialog?.get()?.isShowing ?: false
    }

    /** isShowing() read as a property. */
    val isShowing: Boolean
        /**
         * The JVM name avoids a signature clash with the isShowing() function.
         */
        @JvmName("isShowingNow") get() = isShowing()

    /**
     * 检查宿主有效性：Context 已被回收，或 Activity 已销毁 / finishing 时返回 false。
     */
    open fun isHostValid(): Boolean {
        val ctx = mContext?.get() ?: return false
        if (ctx is Activity) {
            if (ctx.isFinishing) return false
            if (ctx.isDestroyed) return false
        }
        return true
    }

    open fun setStatusBarColorIfPossible(color: Int) {
        val dialog = mDialog?.get() ?: return
        val window = dialog.window!!

        // setStatusBarColor only takes effect while this flag is set and the translucent-status
        // flag is cleared.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.setStatusBarColor(color)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // 随后状态栏改为透明、导航栏改为白色，并清除系统 UI 标志
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.setStatusBarColor(Color.TRANSPARENT)
        window.navigationBarColor = Color.WHITE
        dialog.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }


}
