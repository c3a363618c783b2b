/*
 * Starts the app's third-party SDKs: statistics, push, one-click login and the X5 web core.
 * preInit loads the signed-in user's data through AppInitHelper, and init runs sdkInit. sdkInit
 * starts every SDK inside one background task. The X5 core is started last and reports its load
 * result through a callback. That result goes into AppConstant.setX5Success, and a failed load
 * resets QbSdk. register only turns on push, so it can be called again after sdkInit.
 */
package com.ixvador.utils

import android.content.Context
import app.constant.AppConstant
import com.ixvador.utils.ActivityUtils as ChannelUtils
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.MyApplication
import com.ixvador.AppInitHelper
import com.ixvador.utils.log.CrashReportManager
import com.geetest.onelogin.OneLoginHelper
import com.mob.MobSDK
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PushHelper {
    const val TAG = "PushHelper"

    private var isGroMoreInit = false
    private val initScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @JvmStatic
    fun initFirstData() {
        AppInitHelper.getInstance().initData()
        AppInitHelper.getInstance().initConfig()
    }

    @JvmStatic
    fun initTX5() {
        try {
            // Lets the X5 core download over mobile data as well as Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(i: Int) { }

                override fun onInstallFinish(i: Int) { }

                override fun onDownloadProgress(i: Int) { }
            })
            val cb = object : QbSdk.PreInitCallback {
                // b tells whether the X5 web view loaded; other code can read it later through
                // AppConstant.
                override fun onViewInitFinished(b: Boolean) {
                    AppConstant.setX5Success(b)
                    // X5 core failed to load: reset so the next start retries
                    if (!b) {
                        QbSdk.reset(MyApplication.getInstance())
                    }
                }

                override fun onCoreInitFinished() { }
            }
            // These TBS settings are passed before initX5Environment so that they apply to this
            // start of the core.
            QbSdk.initTbsSettings(hashMapOf<String, Any>(Pair("use_speedy_classloader", true), Pair("use_dexloader_service", true)))
            QbSdk.initX5Environment(MyApplication.getInstance(), cb)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /** Before the SDKs: the signed-in user's cached and fresh account data. */
    @JvmStatic
    fun preInit(context: Context) = initFirstData()

    /** The SDKs (statistics, push, one-click login, X5), once the user has agreed. */
    @JvmStatic
    fun init(context: Context) = sdkInit(context)

    /** Registers this device with the push service. */
    @JvmStatic
    fun register(context: Context) {
        JCollectionAuth.setAuth(context, true)
        JPushInterface.init(context)
    }

    @JvmStatic
    fun sdkInit(context: Context) {
        // executeBySingle runs the task on a single background thread, so the SDK calls below run
        // one after another and never on the main thread.
        ThreadUtils.executeBySingle(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
                // Tells MobSDK that privacy consent was granted, right after its init.
                MobSDK.submitPolicyGrantResult(true)

                // The channel comes from ChannelUtils, and the last argument is the push secret,
                // passed empty.
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "")
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

                AppInitHelper.getInstance().initStat()

                // A push failure is reported with the message and does not stop the later OneLogin
                // and X5 steps.
                try {
                    JCollectionAuth.setAuth(context, true)
                    JPushInterface.init(context)
                } catch (e: Exception) {
                    CrashReportManager.reportBusinessError("30056", "\u6781\u5149\u63a8\u9001\u521d\u59cb\u5316\u5931\u8d25 ${e.message}")
                }

                OneLoginHelper.with().setLogEnable(false).init(context, "YOUR_ONELOGIN_APP_ID").setRequestTimeout(5000, 5000)

                // The X5 core starts last, on the same background thread as the other SDKs.
                initTX5()
                return true
            }

            override fun onSuccess(result: Boolean?) { }

            override fun onCancel() { }

            // Any exception outside the push try block ends up here and is dropped, and the steps
            // after it are skipped.
            override fun onFail(t: Throwable?) { }
        })
    }
}
