/*
 * A singleton factory; each invoke returns a new MainAiDrawerAdapter instance.
 */
package com.ixvador.module_main.fragment

import com.ixvador.module_main.adapter.MainAiDrawerAdapter

object DrawerAdapterProvider : () -> MainAiDrawerAdapter {
    override fun invoke(): MainAiDrawerAdapter {
        return MainAiDrawerAdapter()
    }
}
