package app.log

import com.bumptech.glide.load.engine.GlideException

/**
 * Receives Glide load failures dispatched by [GlideErrorDispatcher].
 */
interface IGlideErrorProvider {
    /**
     * Either argument may be null, and implementations must accept both.
     */
    fun onGlideLoadFailed(url: String?, e: GlideException?)
}
