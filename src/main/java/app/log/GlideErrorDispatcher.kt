package app.log

import com.bumptech.glide.load.engine.GlideException

/**
 * Forwards Glide load failures to the provider registered via [init]; only the first registration is kept.
 */
object GlideErrorDispatcher {
    private var provider: IGlideErrorProvider? = null

    /**
     * Later calls are ignored, so the first provider stays for the life of the object.
     */
    fun init(provider: IGlideErrorProvider) {
        if (this.provider != null) return
        this.provider = provider
    }

    /**
     * Does nothing until init has been called.
     */
    fun dispatch(url: String?, e: GlideException?) {
        provider?.onGlideLoadFailed(url, e)
    }
}
