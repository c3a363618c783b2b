package app.util;

/**
 * 文件名工具。
 */
public class FileNameUtils {

    /** The lower-case text after the last dot, or "" when the name has none. */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
