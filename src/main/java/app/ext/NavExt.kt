/*
 * Lets a fragment get its NavController in several ways, and offers top-level forms of the jump
 * functions that take the NavController as a parameter. Every path goes through nav(), and every
 * jump form goes through the extensions in NavJump, so all of them share the same interval gate.
 */
package app.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/*
 * Fragment 取导航控制器，以及以 NavController 为参数的跳转写法（同样受 jump 的间隔限制）。
 */

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * Each of these alias forms returns the same controller as nav().
 */
fun Fragment.navController(): NavController = nav()

val Fragment.navController: NavController
    get() = nav()

fun Fragment.navControllerOf(): NavController = nav()

fun Fragment.findNav(): NavController = nav()

fun findController(fragment: Fragment): NavController = fragment.nav()

/** Null when the fragment is not inside a navigation host. */
fun Fragment.findNavControllerSafely(): NavController? = try {
    // NavHostFragment.findNavController throws IllegalStateException when no NavController is
    // found for the fragment.
    nav()
} catch (e: IllegalStateException) {
    null
}

/**
 * Uses the default 200 ms interval; a call made inside the interval of the last accepted jump does
 * nothing.
 */
fun jump(nav: NavController, @IdRes resId: Int, bundle: Bundle? = null) = nav.jump(resId, bundle)

fun jumpDestination(nav: NavController, @IdRes resId: Int, bundle: Bundle? = null) = nav.jump(resId, bundle)

/**
 * Passes null options, so the default slide animations apply.
 */
fun jumpHasOptions(nav: NavController, @IdRes resId: Int, bundle: Bundle? = null) = nav.jumpHasOptions(resId, bundle)

/**
 * Calls the extension jump on this controller, not the top-level jump, which needs the controller
 * as its first argument.
 */
fun NavController.navigateAction(@IdRes resId: Int, bundle: Bundle? = null) = jump(resId, bundle)

object NavUtil {
    // Gives Java callers a static method.
    @JvmStatic
    fun getNavController(fragment: Fragment): NavController = fragment.nav()
}
