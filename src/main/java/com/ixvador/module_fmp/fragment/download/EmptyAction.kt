/*
 * Shared no-op callback for any slot expecting a () -> Unit.
 */
package com.ixvador.module_fmp.fragment.download

/** 弹窗回调的空实现。 */
class EmptyAction : () -> Unit {
    override fun invoke() = Unit

    companion object { val instance = EmptyAction() }
}
