/*
 * True only for a non-null session whose product is AUTO_DEBIT.
 */
package policy;

import session.PaymentSessionConfig;

/**
 * 代扣会话：页面渲染时要带上提交支付的结果。
 */
public class AutoDebitChecker {

    public static boolean check(PaymentSessionConfig session) {
        return session != null && session.isAutoDebit();
    }
}
