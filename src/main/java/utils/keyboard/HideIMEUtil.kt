/*
 * Hides the soft keyboard and inserts an AutoHideIMEFrameLayout between a container and its first
 * child. wrapActivity and wrapFragment find the container and pass it to wrapContent. For an
 * activity the container is its content view; for a fragment it is the parent of its view.
 * wrapContent then moves the first child into the new layout. The content must already be set when
 * this runs, because the container's first child is read at call time.
 */
package utils.keyboard

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.Utils
import com.ixvador.library_common.utils.keyboard.AutoHideIMEFrameLayout

object HideIMEUtil {
    @JvmStatic
    fun hideIme(activity: Activity?) {
        // A null activity is ignored, and any exception is printed rather than rethrown.
        if (activity != null) {
            try {
                //拿到当前View
                val view = activity.window.peekDecorView()
                // With no decor view yet, or a view not attached to a window, there is nothing to
                // hide.
                if (view != null && view.windowToken != null) {
                    val inputMethodManager =
                        Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    //隐藏IME
                    inputMethodManager.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    @JvmStatic
    fun wrapActivity(activity: Activity) {
        val barrierFrameLayout = activity.findViewById<ViewGroup>(android.R.id.content)
        wrapContent(barrierFrameLayout)
    }

    @JvmStatic
    fun wrapContent(barrierFrameLayout: ViewGroup?) {
        if (barrierFrameLayout != null) {
            // Requires at least one child: with none, child is null and reading its layoutParams
            // throws.
            val child = barrierFrameLayout.getChildAt(0)
            // A view can have only one parent, so it must leave the container before the wrapper
            // can add it.
            barrierFrameLayout.removeView(child)
            val layoutParams = child.layoutParams
            val context = child.context
            val frameLayout = AutoHideIMEFrameLayout(context)
            frameLayout.addView(child)
            // Only width and height carry over to the wrapper; other fields of the original params
            // are not copied.
            val width = layoutParams.width
            val height = layoutParams.height
            barrierFrameLayout.addView(frameLayout, ViewGroup.LayoutParams(width, height))
        }
    }

    @JvmStatic
    fun wrapFragment(fragment: Fragment) {
        // The fragment's view must exist, or requireView throws; the parent's first child is what
        // gets wrapped, and it need not be this fragment's view.
        val barrierFrameLayout = fragment.requireView().parent as ViewGroup
        wrapContent(barrierFrameLayout)
    }
}
