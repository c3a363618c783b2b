package com.ixvador.utils.ext

import android.content.Context
import android.content.Intent
import com.ixvador.MyApplication
import com.ixvador.module_login.activity.FastLoginActivity

/**
 * Runs block (opening a VIP page) only for a signed-in user; without a token the login screen
 * opens instead. vipId and from name the offer and the page that asked.
 */
fun loginInterceptVip(context: Context, vipId: String, from: String, block: () -> Unit) {
    if (MyApplication.getToken().isEmpty()) {
        context.startActivity(Intent(context, FastLoginActivity::class.java))
        return
    }
    block()
}
