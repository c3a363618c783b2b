/*
 * Wraps android.util.Log behind one switch and one shared default tag, so every level method
 * checks isLogEnable before writing.
 */
package com.ixvador.utils.okhttp.okhttputils.utils;

import android.util.Log;

/**
 * 描    述：日志记录的管理器
 */
public class OkLogger {
    /**
     * Public and mutable: debug() replaces it, and the one-argument methods read it at call time.
     */
    public static String tag = "OkHttpUtils";
    private static boolean isLogEnable = true;          //是否输出日志，正式版本的时候设置为false就可以
    public static void debug(boolean isDebug) { debug(tag, isDebug); }
    /**
     * Sets the tag and the enable flag together, so turning logging off also changes the default
     * tag.
     */
    public static void debug(String tagStr, boolean isDebug) { tag = tagStr; isLogEnable = isDebug; }
    public static void v(String msg) { v(tag, msg); }
    public static void v(String tag, String msg) { if (isLogEnable) Log.v(tag, msg); }
    public static void d(String msg) { d(tag, msg); }
    public static void d(String tag, String msg) { if (isLogEnable) Log.d(tag, msg); }
    public static void i(String msg) { i(tag, msg); }
    public static void i(String tag, String msg) { if (isLogEnable) Log.i(tag, msg); }
    public static void w(String msg) { w(tag, msg); }
    public static void w(String tag, String msg) { if (isLogEnable) Log.w(tag, msg); }
    public static void e(String msg) { e(tag, msg); }
    public static void e(String tag, String msg) { if (isLogEnable) Log.e(tag, msg); }
    /**
     * Prints the stack trace to standard error rather than through Log, so the tag does not apply
     * to it.
     */
    public static void e(Throwable throwable) { if (isLogEnable) throwable.printStackTrace(); }
}
