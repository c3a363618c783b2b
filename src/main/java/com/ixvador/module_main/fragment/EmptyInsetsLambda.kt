/*
 * A singleton insets callback that does nothing with any WindowInsetsCompat it receives.
 */
package com.ixvador.module_main.fragment

import androidx.core.view.WindowInsetsCompat

object EmptyInsetsLambda : (WindowInsetsCompat) -> Unit {
    override fun invoke(inset: WindowInsetsCompat) {
        // 不处理 insets
    }
}
