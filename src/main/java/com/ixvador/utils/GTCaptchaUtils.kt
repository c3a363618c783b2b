/*
 * Creates and initializes a captcha client for a given captchaId, using a fixed config with a
 * Chinese UI, a 10000 ms timeout and logging turned on.
 */
package com.ixvador.utils

import android.content.Context
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config

object GTCaptchaUtils {

    fun newGTCaptcha4Client(context: Context, captchaId: String): GTCaptcha4Client {
        val mGTCaptcha4Config = GTCaptcha4Config.Builder()
            .setDebug(false)
            .setLanguage("zh")
            .setTimeOut(10000)
            .setCanceledOnTouchOutside(true)            // 背景灰色层是否可点击关闭验证码界面
            .setGTC4ViewHidden(false)
            .build()
        val client = GTCaptcha4Client.getClient(context)
        client.setLogEnable(true)
        // init must run before the client is used, so it is returned ready.
        client.init(captchaId, mGTCaptcha4Config)
        return client
    }

}
