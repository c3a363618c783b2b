/*
 * Clears Glide's memory cache for the given context when invoked, and swallows any exception from
 * doing so.
 */
package com.ixvador.module_webview

import android.content.Context
import com.bumptech.glide.Glide

class ClearGlideMemoryAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        try {
            Glide.get(context).clearMemory()
        } catch (e: Exception) {
        }
    }
}
