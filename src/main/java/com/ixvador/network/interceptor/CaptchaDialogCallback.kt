/*
 * Three callbacks, one per outcome; every argument is a nullable String, so implementers must
 * handle null.
 */
package com.ixvador.network.interceptor

/**
 * 网页验证码（CheckWebDialog）的结果：通过时带 token；未通过或出错时带原因。
 */
interface CaptchaDialogCallback {
    fun success(token: String?)

    fun fail(token: String?)

    fun error(errorMsg: String?, errorCode: String?)
}
