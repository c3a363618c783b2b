package com.ixvador.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具：判空、拼接、文件大小与扩展名。
 */
public class StringUtil {

    /** null, or an empty string (an object counts by its string form). */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }

    /** null, empty, or only whitespace. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** Joins the items with commas, e.g. [12, 34] gives "12,34"; an empty or null list gives "". */
    public static String listToString(List<?> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** Bytes as text with a unit, e.g. 1536 gives "1.50KB" and 3145728 gives "3.00MB". */
    public static String byteToMB(long size) {
        long kb = 1024, mb = kb * 1024, gb = mb * 1024;
        DecimalFormat df = new DecimalFormat("0.00");
        if (size >= gb) return df.format((float) size / gb) + "GB";
        if (size >= mb) return df.format((float) size / mb) + "MB";
        if (size >= kb) return df.format((float) size / kb) + "KB";
        return size + "B";
    }

    /** The text after the last dot of a file name, or the whole name when it has none. */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) return filename.substring(dot + 1);
        }
        return filename;
    }

    /** The current local time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurData() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static class Timestamp {
        /** Milliseconds since the epoch, used as a task id. */
        public static long getTimestamp(Date date) {
            return date.getTime();
        }
    }
}
