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

    /** The dispatcher itself, for callers that go through an instance. */
    val instance: GlideErrorDispatcher
        get() = this

    /**
     * Does nothing until init has been called.
     */
    fun dispatch(url: String?, e: GlideException?) {
        provider?.onGlideLoadFailed(url, e)
    }

    /**
     * Reports the failure and returns false, so Glide still hands it on to the target (its error
     * placeholder shows).
     */
    fun processLoadFailure(url: String?, e: GlideException?): Boolean {
        dispatch(url, e)
        return false
    }
}
