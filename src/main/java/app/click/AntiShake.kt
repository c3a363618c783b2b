/*
 * Answers true when the same key, a tag's toString or otherwise the caller's method name, is
 * clicked again within OneClick's delay; each key keeps its own timer.
 */
package app.click

object AntiShake {
    @JvmStatic
    fun isFastClick(o: Any?): Boolean = check(o ?: Thread.currentThread().getStackTrace()[2].methodName)

    //队列中用string记录方法名或tag
    private val queue: LimitQueue<OneClick> = LimitQueue(20)

    @JvmStatic
    fun check(o: Any?): Boolean {
        val methodName: String = o?.toString() ?: Thread.currentThread().getStackTrace()[2].methodName
        for (oneClick in queue.getArrayList()) {
            if (oneClick.methodName == methodName) {
                return oneClick.check()
            }
        }
        // A key not among the 20 kept starts at time 0, so its first check returns false.
        val oneClick = OneClick(methodName)
        queue.offer(oneClick)
        return oneClick.check()
    }
}
