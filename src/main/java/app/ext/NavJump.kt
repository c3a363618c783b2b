/*
 * Navigates by destination id with a time gate held in one shared timestamp. A jump proceeds only
 * when at least `interval` ms have passed since the last accepted jump of any overload; otherwise
 * it is dropped without notice. Navigation exceptions are printed and swallowed, so callers cannot
 * tell whether a jump failed.
 */
package app.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.ixvador.R

/**
 * Shared by every jump overload and every NavController, so one accepted jump blocks all others
 * for its interval.
 */
var lastNavTime = 0L

/**
 * Example: with a jump accepted at t=1000 and interval 200, a call at 1150 is dropped and a call
 * at 1200 goes ahead.
 */
fun NavController.jump(@IdRes resId: Int, bundle: Bundle? = null, interval: Long = 200) {
    val chatTime = System.currentTimeMillis()
    if (chatTime >= (lastNavTime.plus(interval))) {
        // Stamped before navigating, so a jump that throws still blocks the next one for the
        // interval.
        lastNavTime = chatTime
        try {
            this.navigate(resId, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Works like the first overload, but also passes NavOptions; null options leave the navigation
 * graph's own settings.
 */
fun NavController.jump(
    @IdRes resId: Int,
    bundle: Bundle? = null,
    interval: Long = 200,
    navOptions: NavOptions? = null
) {
    val chatTime = System.currentTimeMillis()
    if (chatTime >= (lastNavTime.plus(interval))) {
        lastNavTime = chatTime
        try {
            this.navigate(resId, bundle, navOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 加强跳转
 */
fun NavController.jumpHasOptions(
    @IdRes resId: Int,
    bundle: Bundle? = null,
    options: NavOptions? = null,
    interval: Long = 200
) {
    // In this function options come before interval, while in jump interval comes before
    // navOptions, so positional arguments do not carry over between them.
    val chatTime = System.currentTimeMillis()
    if (chatTime >= (lastNavTime.plus(interval))) {
        lastNavTime = chatTime
        try {
            this.navigate(
                resId, bundle, options ?: navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
