package com.ixvador.module_vip.widget

/**
 * Keeps the section tables of the privilege view scrolled to the same x, and locks or unlocks
 * their horizontal scrolling together.
 */
class VipPrivilegeScrollSync {

    private val views = mutableListOf<LockableHorizontalScrollView>()
    private var scrollEnabled = true
    private var syncing = false

    fun register(view: LockableHorizontalScrollView) {
        views.add(view)
        view.isScrollEnabled = scrollEnabled
        view.onScrollChanged = { source, x ->
            if (!syncing) {
                syncing = true
                views.filter { it !== source && it.scrollX != x }.forEach { it.scrollTo(x, 0) }
                syncing = false
            }
        }
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
        views.forEach { it.isScrollEnabled = enabled }
    }

    fun clear() {
        views.forEach { it.onScrollChanged = null }
        views.clear()
    }
}
