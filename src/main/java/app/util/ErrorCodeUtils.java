package app.util;

/**
 * 接口错误码：哪些错误交给公共处理（BaseModel.onFailure）——50001 提示、20002 刷新开关、
 * 500001 登录失效、500002 绑定手机号；其余错误由各页面自己处理。
 */
public class ErrorCodeUtils {

    public static boolean isCommonError(int code) {
        return code == 50001 || code == 20002 || code == 500001 || code == 500002;
    }

    public static boolean shouldHandle(int code) {
        return isCommonError(code);
    }

    public static boolean shouldReport(int code) {
        return isCommonError(code);
    }

    public static boolean shouldNotify(int code) {
        return isCommonError(code);
    }

    public static boolean isGlobalError(int code) {
        return isCommonError(code);
    }
}
