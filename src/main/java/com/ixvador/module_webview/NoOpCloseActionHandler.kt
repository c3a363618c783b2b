/*
 * Close-action handler that ignores every action it receives.
 */
package com.ixvador.module_webview

internal object NoOpCloseActionHandler : (AppPopupManager.CloseAction) -> Unit {
    override fun invoke(action: AppPopupManager.CloseAction) = Unit
}
