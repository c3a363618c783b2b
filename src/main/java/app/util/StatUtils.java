/*
 * Logs a clicked link and copies it to the clipboard as plain text labelled link, replacing what
 * the clipboard held. A null context falls back to the application instance.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixvador.MyApplication;

import app.log.LogUtil2;

/**
 * 点击统计：记下被点击的链接，并把链接放到剪贴板（分享面板的复制由此完成）。
 */
public class StatUtils {

    public static void trackClick(Context context, String link) {
        LogUtil2.info("StatUtils", "click " + link);
        Context c = context != null ? context : MyApplication.getInstance();
        ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
    }
}
