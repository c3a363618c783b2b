package com.ixvador.utils

import android.content.Context
import app.log.LogUtil2
import com.ixvador.library_base.ext.PhoneCodeCheck
import com.ixvador.module_login.bean.SMSCodeBean

/**
 * 手机号校验路由（40003）统一处理工具类。
 *
 * [handle40003] 根据 verifyType 分发到微信小程序验证或原生手机号校验。
 */
object PhoneVerifyRouter {

    private const val TAG = "PhoneVerifyRouter"

    /** verify_type == 1 时走微信小程序验证 */
    const val VERIFY_TYPE_MINI_PROGRAM = "1"

    /** 小程序 t 参数：绑定手机 */
    const val MP_T_BIND = "1"
    /** 小程序 t 参数：验证手机 */
    const val MP_T_VERIFY = "2"
    /** 小程序 t 参数：注册 */
    const val MP_T_REGISTER = "3"
    /** 小程序 t 参数：IP上报 */
    const val MP_T_IP_REPORT = "4"

    /**
     * 将 checkType → 微信小程序 `t` 参数
     * - bind / change_bind → "1"（绑定）
     * - bonus_point → "2"（验证）
     * - register → "3"（注册）
     * - 默认 → "2"
     */
    fun mapMiniProgramT(checkType: String?): String = when (checkType) {
        "check_bind", "check_change_bind" -> MP_T_BIND
        "check_register" -> MP_T_REGISTER
        else -> MP_T_VERIFY
    }

    /** IP 上报的 checkType 常量 */
    const val CHECK_IP_REPORT = "check_ip_report"

    /**
     * IP 上报判断：来源可能是小程序 `t` 参数值 "4"，也可能是 checkType [CHECK_IP_REPORT]。
     */
    fun isIpReport(tOrCheckType: String?): Boolean =
        tOrCheckType == MP_T_IP_REPORT || tOrCheckType == CHECK_IP_REPORT

    /**
     * 微信小程序回调 `t` 参数 → checkType
     * - "1" → check_bind（绑定手机）
     * - "2" → check_bonus_point
     * - "3" → check_register（注册验证）
     * - "4" → check_ip_report（IP 上报）
     * - 其他（含空） → check_bind
     */
    fun checkTypeFromT(t: String?): String {
        // A null or blank t counts as "1" and ends at check_bind, as does any unknown value. The
        // round trip is lossy: check_change_bind maps to "1", which comes back as check_bind.
        val safe = if (t.isNullOrBlank()) MP_T_BIND else t
        return when (safe) {
            MP_T_IP_REPORT -> "check_ip_report"
            MP_T_VERIFY -> "check_bonus_point"
            MP_T_REGISTER -> "check_register"
            else -> "check_bind"
        }
    }

    /**
     * 统一处理40003：根据 verify_type 分发到微信小程序验证或原生手机号校验
     *
     * - verify_type == "1" 且 scene 非空 → 跳转微信小程序验证
     * - 其他 → 执行原生手机号校验操作 [onNativePhoneCheck]
     *
     * @param context 上下文
     * @param verifyType 服务端返回的 verify_type（"1"=小程序, 其他=原生）
     * @param scene 小程序场景值
     * @param checkType 校验类型
     * @param phone 手机号
     * @param tel 区号
     * @param onComplete 小程序流程的完成回调
     * @param onNativePhoneCheck 原生手机号校验分支，由调用方执行对应操作
     * @return 是否走了小程序分支
     */
    fun handle40003(
        context: Context,
        verifyType: String?,
        scene: String?,
        checkType: String?,
        phone: String? = null,
        tel: String? = null,
        onComplete: PhoneVerifyOnComplete? = null,
        onNativePhoneCheck: () -> Unit,
    ): Boolean {
        // Both conditions must hold. With verifyType "1" but a blank scene, the native check runs
        // instead.
        if (isMiniProgramVerify(verifyType) && !scene.isNullOrBlank()) {
            val t = mapMiniProgramT(checkType)
            LogUtil2.e(TAG, "handle40003 → miniProgram => verifyType=$verifyType, checkType=$checkType, t=$t, tel=$tel, phone=$phone, scene=$scene")
            val opened = MiniProgramUtils.openWxPhoneVerify(context, scene, t)
            // Clearing here drops any session left by an earlier attempt, so a stale onComplete
            // cannot fire later. The caller hears false with empty strings. The method still
            // returns true because the mini-program branch was taken, so onNativePhoneCheck never
            // runs.
            if (!opened) {
                LogUtil2.e(TAG, "handle40003 miniProgram open failed, clear session")
                PhoneVerifySession.clear()
                onComplete?.invoke(false, "", "")
                return true
            }
            // The session is saved only after the request went out, so a failed open leaves
            // nothing behind.
            PhoneVerifySession.save(checkType, phone, tel, onComplete)
            LogUtil2.e(TAG, "handle40003 miniProgram opened, session saved checkType=$checkType")
            return true
        }
        LogUtil2.e(TAG, "handle40003 → nativePhoneCheck => verifyType=$verifyType, checkType=$checkType, tel=$tel, phone=$phone, sceneBlank=${scene.isNullOrBlank()}")
        // The native branch runs synchronously inside this call, and false tells the caller that
        // no mini-program was opened.
        onNativePhoneCheck()
        return false
    }

    /**
     * SMSCodeBean 快捷重载，直接从 bean 取参数分发
     */
    fun handle40003(
        context: Context,
        data: SMSCodeBean?,
        checkType: String?,
        phone: String? = null,
        tel: String? = null,
        onComplete: PhoneVerifyOnComplete? = null,
        onNativePhoneCheck: () -> Unit,
    ): Boolean = handle40003(context, data?.verify_type, data?.scene, checkType, phone ?: data?.cell_phone, tel, onComplete, onNativePhoneCheck)

    /**
     * 判断 verifyType 是否为微信小程序验证模式
     */
    fun isMiniProgramVerify(verifyType: String?): Boolean = verifyType == VERIFY_TYPE_MINI_PROGRAM

    /**
     * PhoneCodeCheck 快捷重载，直接从 bean 取参数分发
     */
    fun handle40003(
        context: Context,
        data: PhoneCodeCheck?,
        checkType: String?,
        phone: String? = null,
        tel: String? = null,
        onComplete: PhoneVerifyOnComplete? = null,
        onNativePhoneCheck: () -> Unit,
    ): Boolean = handle40003(context, data?.verify_type, data?.scene, checkType, phone ?: data?.cell_phone, tel, onComplete, onNativePhoneCheck)
}
