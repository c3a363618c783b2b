package com.ixvador.utils;

import com.ixvador.MyApplication;

/**
 * 输入检查与版本号。
 */
public class CheckUtils {

    /** Whether the text holds an emoji (or other symbol outside the basic plane). */
    public static boolean isEmote(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            int type = Character.getType(cp);
            if (Character.isSupplementaryCodePoint(cp) || type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** The app's version code as text, for the "fmver" header. */
    public static String getAppVersionCode() {
        return String.valueOf(ActivityUtils.getVersionCode(MyApplication.getInstance()));
    }
}
