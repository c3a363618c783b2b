package com.ixvador.module_fmp.fragment.download

/**
 * Holds no state, so one shared instance serves every gate.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // 空实现，供 ImageVipPopupPopWindowGate 使用
    }
}
