/*
 * Observer for navigation events: it skips null or already-consumed events, detached fragments and
 * unsupported actions. It lets the handler act, then marks the event consumed and clears the bus
 * key.
 */
package com.ixvador.utils

import androidx.fragment.app.Fragment
import com.ixvador.library_base.event.LiveDataBus

internal class ObserveNavListener(
    private val fragment: Fragment,
    private val supportActions: Array<String>
) : Function1<PhoneVerifyCallbackHandler.NavEvent?, Unit> {
    override fun invoke(event: PhoneVerifyCallbackHandler.NavEvent?) {
        if (event == null || event.consumed) return
        if (!fragment.isAdded()) return
        // An empty supportActions array accepts every action.
        if (supportActions.isNotEmpty() && event.action !in supportActions) return

        val handled = PhoneVerifyCallbackHandler.handleNav(fragment, event)
        // Unhandled events stay unconsumed and are not cleared.
        if (!handled) return
        event.consumed = true

        // 消费后清空
        LiveDataBus.getInstance().with(
            "WX_PHONE_VERIFY_NAV",
            PhoneVerifyCallbackHandler.NavEvent::class.java,
            true
        ).value = null
    }
}
