/*
 * Holds one key's last accepted click time.
 */
package app.click

class OneClick(val methodName: String) {
    companion object {
        const val CLICK_DELAY_TIME = 1000
    }

    private var lastClickTime: Long = 0

    fun check(): Boolean {
        val time = System.currentTimeMillis()
        var clickUnable = false
        // Only accepted clicks move lastClickTime, so clicks at 5000, 5500 and 6100 ms return
        // false, true, false.
        if (time - lastClickTime > CLICK_DELAY_TIME) {
            lastClickTime = time
        } else {
            clickUnable = true
        }
        return clickUnable
    }

}
