package com.ixvador.utils

/** Result of a phone verification: passed, and the message id and code it passed with. */
typealias PhoneVerifyOnComplete = (Boolean, String, String) -> Unit

/**
 * The phone verification waiting for the WeChat mini-program to come back: what was checked, for
 * which number, and whom to tell. Only one can wait at a time.
 */
object PhoneVerifySession {
    var checkType: String? = null
        private set
    var phone: String? = null
        private set
    var tel: String? = null
        private set
    var onComplete: PhoneVerifyOnComplete? = null
        private set

    fun save(checkType: String?, phone: String?, tel: String?, onComplete: PhoneVerifyOnComplete?) {
        this.checkType = checkType
        this.phone = phone
        this.tel = tel
        this.onComplete = onComplete
    }

    fun isActive(): Boolean = checkType != null

    fun clear() {
        checkType = null
        phone = null
        tel = null
        onComplete = null
    }
}
