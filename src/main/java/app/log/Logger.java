/*
 * Logs to Logcat at a level, and drops messages below the current threshold. The threshold is one
 * static value shared by every caller. Each method checks its own level against the threshold
 * before writing.
 */
package app.log;

import android.util.Log;

/**
 * 分级日志：低于当前级别的日志不输出。
 */
public class Logger {

    /**
     * The order of the values is the severity order that the filter compares.
     */
    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    /** Log output settings handed over by the SDK config. */
    public static class LogSettings {
    }

    /**
     * Starts at DEBUG, so trace writes nothing until the level is lowered to VERBOSE.
     */
    private static LogLevel level = LogLevel.DEBUG;
    private static LogSettings settings;

    public static void setLogLevel(LogLevel logLevel) {
        // A null level keeps the current one.
        if (logLevel != null) {
            level = logLevel;
        }
    }

    public static void setLogSettings(LogSettings logSettings) {
        settings = logSettings;
    }

    private static boolean on(LogLevel l) {
        // Compares enum positions. Example: with the level at WARN, info (position 2) is dropped
        // and error (position 4) is written.
        return l.ordinal() >= level.ordinal();
    }

    public static void trace(String tag, String msg) {
        if (on(LogLevel.VERBOSE)) Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (on(LogLevel.DEBUG)) Log.d(tag, String.valueOf(msg));
    }

    /**
     * Same as debug, including its filter.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (on(LogLevel.INFO)) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (on(LogLevel.WARN)) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        if (on(LogLevel.ERROR)) Log.e(tag, String.valueOf(msg));
    }

    /**
     * Same as error, including its filter.
     */
    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
