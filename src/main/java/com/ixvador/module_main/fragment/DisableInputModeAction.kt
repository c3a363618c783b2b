/*
 * A function object that turns input mode off in the fragment's view model.
 */
package com.ixvador.module_main.fragment

class DisableInputModeAction(val fragment: MainAiFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setInputMode(false)
    }
}
