package app.util;

/**
 * 剪贴板读写（写入时带可选标签），通过 com.blankj.utilcode.util.ClipboardUtils。
 */
public class ClipboardUtils {

    public static void copy(CharSequence label, CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(label, text);
    }

    /** The clipboard text, or "" when it holds none. */
    public static String getText() {
        CharSequence text = com.blankj.utilcode.util.ClipboardUtils.getText();
        return text == null ? "" : text.toString();
    }

    public static void setText(CharSequence label, CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(label, text);
    }
}
