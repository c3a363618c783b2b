/*
 * Thin wrappers around the utilcode KeyboardUtils. hideKeyboard ignores a null activity, while
 * register passes it straight through.
 */
package app.util;

import android.app.Activity;

/**
 * 软键盘：收起当前页面的键盘；register 在页面创建时修正全屏页面弹出键盘后内容不上移的问题。
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
        }
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void register(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.fixAndroidBug5497(activity);
    }
}
