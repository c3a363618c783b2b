/*
 * Binds a phone number to an SMS verification callback and hands each result, with that phone, to
 * handleSmsVerifyResult.
 */
package com.ixvador.module_webview

class SmsCodeCallback(
    private val activity: WebActivity,
    private val phone: String
) : (Boolean, String, String) -> Unit {
    override fun invoke(success: Boolean, smsId: String, code: String) {
        activity.handleSmsVerifyResult(phone, success, smsId = smsId, code = code)
    }
}
