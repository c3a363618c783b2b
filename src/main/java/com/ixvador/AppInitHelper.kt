package com.ixvador

import app.storage.MMKVUtil
import com.ixvador.module_main.bean.UserInfoBean
import com.umeng.analytics.MobclickAgent

/**
 * Start-up steps that need the user's data: restore what the last session cached, load fresh
 * account data, and tell the statistics SDK who is signed in.
 */
class AppInitHelper private constructor() {

    companion object {
        private val sInstance by lazy { AppInitHelper() }

        @JvmStatic
        fun getInstance(): AppInitHelper = sInstance
    }

    /** Puts the profile cached at the last sign-in back into UserManager, so pages have it at once. */
    fun initData() {
        if (MyApplication.getToken().isEmpty()) return
        val cached = MMKVUtil.getObject("sp_user_info", UserInfoBean::class.java) ?: return
        if (UserManager.getInstance().userInfo.value == null) UserManager.getInstance().userInfo.value = cached
    }

    /** Loads the account data (profile, space, upload limits) for a signed-in user. */
    fun initConfig() {
        if (MyApplication.getToken().isEmpty()) return
        UserManager.getInstance().refreshUserData()
    }

    /** Signs the statistics SDK in with the stored user id. */
    fun initStat() {
        val userId = MMKVUtil.get("sp_user_info_userid", "")
        if (userId.isNotEmpty()) MobclickAgent.onProfileSignIn(userId)
    }
}
