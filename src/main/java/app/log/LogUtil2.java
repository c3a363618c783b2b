/*
 * Static Logcat writers that all turn their message into text through one helper. Each method maps
 * to one level: e, error, logError, logException and logThrowable write errors; d, log, debug and
 * logMessage write debug; info and logInfo write info; warn writes warnings.
 */
package app.log;

import android.util.Log;

/**
 * 日志工具：按级别写到 Logcat，Throwable 连同堆栈一起输出。
 */
public class LogUtil2 {

    /**
     * A Throwable becomes its full stack trace, and any other value goes through String.valueOf,
     * so null prints as "null".
     */
    private static String text(Object msg) {
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        return String.valueOf(msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    /**
     * Same level as d.
     */
    public static void log(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void warn(String tag, Object msg) {
        Log.w(tag, text(msg));
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    public static void logInfo(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void logMessage(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void logError(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    /**
     * Writes the exception's stack trace at error level.
     */
    public static void logException(String tag, Throwable e) {
        Log.e(tag, text(e));
    }

    public static void logThrowable(String tag, Throwable e) {
        Log.e(tag, text(e));
    }
}
