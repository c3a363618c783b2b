/*
 * A shared (Boolean) -> Unit callback that ignores its argument.
 */
package com.ixvador.module_login.fragment

object FinishCallback : (Boolean) -> Unit {
    override fun invoke(finish: Boolean) {
        // Intentionally does nothing.
    }
}
