/*
 * Gathers the numeric result codes, the success codes and the fallback messages that the network
 * layer's responses are checked against.
 */
package com.ixvador.network;

/**
 * Codes fall in bands by their leading digits (200xx slider checks, 220xx accounts and capacity,
 * 500xx files and transfers, 600xx download states, six digits for global ones). Each value is
 * distinct, so a new code should keep to its band and not reuse one.
 */
public class NetworkConstant {
    public static final int VIP_DOWN_TIMES_ERROR = 4001; // 超先级下载次数已用完

    public static final int DOWNLOAD_POINT_ERROR = 10001; // 下载积分不足
    public static final int SLIDER_CHECK_ERROR = 20002; // 滑块验证
    public static final int SLIDER_CHECK_FAILURE = 20003; // 滑块验证失败
    public static final int SLIDER_SAVE_TO_FMP = 20004; // 滑块验证下载直接保存直链
    public static final int ERROR_20005 = 20005; // 滑块验证直链保存提示
    public static final int AGAIN_QUEUE_ERROR = 50005; // 已在当前界面了(转存失败再将转存入队列时)
    public static final int LOGIN_MULTI_ACCOUNT_FAILURE = 22001; // 多账号登录失败
    public static final int CHECK_UNPRO_CAPACITY_FULL = 22003; // 非超先级网盘空间不足
    public static final int CHECK_PRO_CAPACITY_FULL = 22004; // 超先级网盘空间不足
    public static final int UPLOAD_ERROR = 50001; // 转存发生异常
    public static final int PRIVATE_FILE_ERROR = 50002; // 私有文件错误



    public static final int BINDPHONE_ERROR = 40001; // 手机号未绑定
    public static final int YOUTH_VIP_DOWN_TIMES_FINISH = 60001; // 青年会员下载次数用完了
    public static final int YOUTH_VIP_DOWN_TIMES_FINISH_NOT_UPGRADE = 60002; // 快速下载不足无法升级/快速下载未达阈值,再看看吧
    public static final int DOWNLOAD_CHECK_PASS_RESULT_FAILURE = 60003; // 下载校验结果检测失败
    public static final int DOWNLOAD_WELFARE_POINT_POP = 60004; // 下载时积分福利标签弹窗
    public static final int DOWNLOAD_TO_A = 60005; // 极速下载（青年会员VIP下载进行时）
    public static final int DOWNLOAD_FILE_EXPIRED = 60008; // 文件过期
    public static final int CONFIRM_SHARE_AGREEMENT = 60009; // 需用户确认分享协议
    public static final int CHECK_ZIP_ISPASS_ERROR = 30001; // 压缩包解压密码错误
    public static final int FILE_LOCKED_ERROR = 50006; // 该项文件已被锁定，请联系用户打开

    /**
     * This code is a String while its neighbour below is an int, so it must be compared with
     * equals against a string code, not with ==.
     */
    public static final String SHARE_LIST_FILE_CANCEL_ERROR = "80001";
    public static final int SHARE_LIST_NO_AGREE_ERROR      = 80002;
    /**
     * The success codes are held as strings, so a numeric code must be turned into text, 1 into
     * "1", before it is matched against either entry.
     */
    public static final String[] SUCCESS = {"1", "20001"};
    /**
     * The six-digit codes from here on are global ones; 50003 and 50004 sit among them but belong
     * with the five-digit file codes.
     */
    public static final int GLOBAL_LOGIN_FAILURE_ERROR        = 500001; // "登录失效";
    public static final int GLOBAL_BIND_PHONE_ERROR           = 500002; // "手机号未绑定"
    public static final int LOGIN_TOKEN_FAILURE               = 500003; // "使用权限未登录或登录已过期,请重新登录
    public static final int COMPLETE_REAL_NAME_AUTHENTICATION = 500004; // "请完成实名认证"
    public static final int FILE_DELETE_ERROR=50003;//文件不存在
    public static final int GLOBAL_SAFETY_CHECK_ERROR         = 503000; // "系统安全检查"
    public static final int GLOBAL_SECURITY_RISK_CHECK_ERROR  = 503001; // "网络安全风险检出异常"
    public static final int NEED_PUCODE_ERROR = 50004; //需要填写pu码
    /**
     * An event key rather than a message shown to the user.
     */
    public static final String NETWORK_RECONNECTION       = "network_reconnection";
    /**
     * Both texts are shown to users: this one for a failed request, JSON_ERROR for a response that
     * could not be parsed.
     */
    public static final String NETWORK_ERROR = "当前网络环境不稳定，请检查网络环境或尝试刷新";
    public static final String JSON_ERROR    = "当前网络环境不稳定，解析异常";
}
