/*
 * Builds a bottom-sheet dialog around a subclass-supplied ViewBinding and exposes show, dismiss
 * and state calls on it. All setup runs in the init block: create the dialog, set the binding root
 * as its content, cap or stretch the sheet via the subclass hooks, then pin the window to the
 * bottom. The dialog is held only weakly, so each later call does nothing once get() returns null.
 */
package com.ixvador.library_base.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.ixvador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference

abstract class BaseSheetDialog<V : ViewBinding>(val context: Context) : LifecycleObserver {

    /**
     * Tag.
     */
    val TAG: String = javaClass.simpleName

    var mContext: WeakReference<Context>? = null
    var mDialog: WeakReference<BottomSheetDialog>? = null

    /**
     * ViewBinding 对象
     */
    var binding: V

    /**
     * Called from the base init block before the subclass's own property initializers run, so
     * implementations must not rely on those properties; the same holds for the two hooks below.
     */
    abstract fun setViewBinding(): V

    abstract fun isMatchHeight(): Boolean

    /**
     * Zero or less turns the height cap off.
     */
    open fun bottomSheetMaxHeightPx(): Int = 0


    /**
     * 父类构造方法，被用于子类在初始化，
     *
     * @param context
     */
    init {
        mContext = WeakReference(context)
        val dialog = BottomSheetDialog(mContext?.get()!!, R.style.BottomSheetDialog)
        mDialog = WeakReference(dialog)
        binding = setViewBinding()
        dialog.setContentView(binding.root)
        ensureContentMarginLayoutParams()
        val bottomSheet = mDialog?.get()?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val maxSheetHeightPx = bottomSheetMaxHeightPx()
            // The check runs after layout: with a 900 px cap, a 1200 px sheet shrinks to 900 while
            // a 600 px sheet is left alone.
            if (maxSheetHeightPx > 0) {
                // Material here has no BottomSheetBehavior.maxHeight: the laid-out sheet is capped instead.
                bottomSheet.post {
                    if (bottomSheet.height > maxSheetHeightPx) {
                        bottomSheet.layoutParams.height = maxSheetHeightPx
                        bottomSheet.requestLayout()
                    }
                }
            }
            if (isMatchHeight()) {
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // A peek height equal to the screen height makes even the collapsed sheet show in
                // full.
                behavior.peekHeight = ScreenUtils.getScreenHeight()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val window: Window = mDialog?.get()?.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setNavigationBarColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun ensureContentMarginLayoutParams() {
        val root = binding.root
        val lp = root.layoutParams
        // Only width and height carry over; a root with no params gets MATCH_PARENT by
        // WRAP_CONTENT.
        if (lp is FrameLayout.LayoutParams) return
        val w = lp?.width
            ?: ViewGroup.LayoutParams.MATCH_PARENT
        val h = lp?.height
            ?: ViewGroup.LayoutParams.WRAP_CONTENT
        root.layoutParams = FrameLayout.LayoutParams(w, h)
    }

    open fun setNavBarColor(@ColorRes color: Int) {
        mDialog?.get()?.window?.setNavigationBarColor(ContextCompat.getColor(context,color))
    }

    open fun dismiss() {
        mDialog?.get()?.dismiss()
    }

    open fun show() {
        try {
            mDialog?.get()?.let { it.show() }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    open fun isShowing(): Boolean {
        return mDialog?.get()?.isShowing ?: false
    }

    /** isShowing() read as a property. */
    val isShowing: Boolean
        /**
         * The JvmName avoids a JVM signature clash with the isShowing() function.
         */
        @JvmName("isShowingNow") get() = isShowing()

    fun setOnDismissListener(listener: () -> Unit) {
        // Replaces any earlier listener; nothing is registered once the dialog has been collected.
        mDialog?.get()?.setOnDismissListener { listener() }
    }

}
