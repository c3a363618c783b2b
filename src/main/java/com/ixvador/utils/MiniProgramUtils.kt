/*
 * Launches WeChat mini programs from the app through the WeChat Open SDK. Each entry point first
 * checks by package name that WeChat is installed; if not, it shows a toast and stops. Otherwise
 * it creates an IWXAPI for the app id and fills a WXLaunchMiniProgram request with a target user
 * name, an optional page path with query parameters, and type 0. No state is kept between calls.
 * openWxPhoneVerify also returns whether it reached the send, which PhoneVerifyRouter uses to
 * choose between clearing and saving its verification session.
 */
package com.ixvador.utils

import android.content.Context
import android.net.Uri
import app.log.LogUtil2
import app.storage.MMKVUtil
import com.blankj.utilcode.util.AppUtils
import com.ixvador.utils.alert.TToast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object MiniProgramUtils {

    private const val TAG = "MiniProgramUtils"

    /**
     * 打开小程序
     */
    @JvmStatic
    fun open(context: Context) {
        // When WeChat is missing, nothing is sent and this Unit method gives the caller no signal
        // beyond the toast.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            TToast.show("该应用未安装")
            return
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_mini_program_id_placeholder" // 填小程序原始id
        req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }


    @JvmStatic
    fun openDownVideo(context: Context, downToken: String?) {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            TToast.show("请安装微信后，再点击此处前往Acme小程序看视频下载")
            return
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_mini_program_id_placeholder" // 填小程序原始id
        // A null token becomes empty, and userid falls back to an empty value when MMKV holds
        // none. So token "abc" with stored id "42" gives
        // pages/index/index?&appWatchVideo=1&token=abc&userid=42, and both values are appended
        // without encoding.
        req.path =
            "pages/index/index?&appWatchVideo=1" + "&token=" + (downToken ?: "") + "&userid=" + MMKVUtil.get("sp_user_info_userid", "")
        req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    @JvmStatic
    fun openGetPoint(context: Context, token: String? = "") {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            TToast.show("请安装微信后，再点击此处前往Acme小程序看视频得福利点")
            return
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_mini_program_id_placeholder" // 填小程序原始id
        // The query has the same shape as openDownVideo, differing only in appWatchVideo=2.
        req.path =
            "pages/index/index?&appWatchVideo=2" + "&token=" + (token ?: "") + "&userid=" + MMKVUtil.get("sp_user_info_userid", "")
        req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    @JvmStatic
    fun openMiniAi(context: Context, applet_id: String? = "", path: String? = "", token: String? = "") {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            TToast.show("请安装微信后，再点击此处前往Acme小程序跳转橘猫绘梦AI")
            return
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder")
        val req = WXLaunchMiniProgram.Req()
        // The target comes from the caller, so a null or empty applet_id goes straight into the
        // request. A null path becomes empty, and token is not placed in the request.
        req.userName = applet_id // 填小程序原始id
        req.path = path ?: ""
        req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    //微信登录
    @JvmStatic
    fun openWxLogin(context: Context, type: String) {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            TToast.show("微信未安装,请先安装微信")
            return
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_mini_program_id_placeholder" // 填小程序原始id
        // type is concatenated raw, so type "bind" gives pages/login/wxLoginApp?&type=bind.
        req.path =
            "pages/login/wxLoginApp?" + "&type=" + type
        req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * 跳转微信小程序手机号验证/绑定流程
     * @param context 上下文
     * @param scene 场景值
     * @param t 绑定类型: 1=绑定, 2=验证, 3=注册, 4=IP上报
     * @return 是否成功打开小程序
     */
    @JvmStatic
    fun openWxPhoneVerify(context: Context, scene: String, t: String): Boolean {
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            LogUtil2.e(TAG, "openWxPhoneVerify fail: wechat not installed, scene=$scene, t=$t")
            TToast.show("微信未安装,请先安装微信")
            return false
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "wx_app_id_placeholder")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_mini_program_id_placeholder"
        // Encoding keeps a scene such as "a b&c" from splitting the query, because it becomes
        // a%20b%26c. t is appended as it is.
        val encodedScene = Uri.encode(scene)
        req.path =
            "pages/verificationPhone/index?isH5VerifyPhone=1&c=${encodedScene}&t=${t}&fromApp=1"
        req.miniprogramType = 0
        api.sendReq(req)
        // True only means the request was handed to sendReq, whose result is not checked. False is
        // returned solely when WeChat is not installed.
        return true
    }

}
