package app.log

/**
 * 日志工具类
 */
object LogUtil {
    /**
     * The tag and message are ignored, so calls have no effect.
     */
    @JvmStatic
    fun e(tag: String, message: String) {
        // 不输出日志
    }

    /** Ignored like [e]. */
    @JvmStatic
    fun log(tag: String?, message: Any?) {
    }

    /** Ignored like [e]. */
    @JvmStatic
    fun d(tag: String?, message: Any?) {
    }

    /** Ignored like [e]. */
    @JvmStatic
    fun debug(tag: String?, message: Any?) {
    }
}
