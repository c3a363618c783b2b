/*
 * Holds the last session passed to record in a volatile static, readable from any thread.
 */
package session;

/**
 * 记住最近创建组件所用的会话。
 */
public class SessionTracker {

    private static volatile PaymentSessionConfig current;

    public static void record(PaymentSessionConfig session) {
        current = session;
    }

    /**
     * Null until record is first called; each later record replaces the value.
     */
    public static PaymentSessionConfig getCurrent() {
        return current;
    }
}
