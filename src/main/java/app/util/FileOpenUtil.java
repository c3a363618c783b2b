package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 用系统里能打开的应用打开文件：本地路径经 FileProvider 授权，content/http 地址直接交给系统。
 */
public class FileOpenUtil {

    private static String mimeOf(String name) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(name == null ? "" : name.replace(" ", ""));
        String mime = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return mime == null ? "*/*" : mime;
    }

    /** Opens a local path, or a content:/file:/http(s): address, with an app chosen by the user. */
    public static void openFile(Context context, String pathOrUri) {
        openWithOtherApp(context, pathOrUri, pathOrUri);
    }

    public static void openWithSystemApp(Context context, String pathOrUri) {
        openFile(context, pathOrUri);
    }

    public static void openUrl(Context context, String pathOrUri) {
        openFile(context, pathOrUri);
    }

    public static void open(Context context, String pathOrUri) {
        openFile(context, pathOrUri);
    }

    /** name decides the file type when the path does not show it. */
    public static void openWithOtherApp(Context context, String pathOrUri, String name) {
        if (context == null || TextUtils.isEmpty(pathOrUri)) {
            return;
        }
        Uri uri;
        if (pathOrUri.contains("://") || pathOrUri.startsWith("content:")) {
            uri = Uri.parse(pathOrUri);
        } else {
            File file = new File(pathOrUri);
            if (!file.exists()) {
                ToastUtils.show("文件不存在");
                return;
            }
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeOf(name));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, "选择打开方式").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可以打开此文件的应用");
        }
    }
}
