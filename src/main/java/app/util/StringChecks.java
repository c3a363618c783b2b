package app.util;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 字符串判空与格式化的小工具。
 */
public class StringChecks {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Whether the text has a character other than whitespace. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    /** The text without surrounding whitespace; null becomes "". */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }

    /** The throwable with its stack trace. */
    public static String throwableToString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
