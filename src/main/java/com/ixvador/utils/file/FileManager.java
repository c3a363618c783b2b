package com.ixvador.utils.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.ixvador.library_fileselect.utils.FileShareUtil;

import java.io.File;

/**
 * 本地文件：扩展名、MIME 类型，以及用其他应用打开文件。
 */
public class FileManager {
    private final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    /** The extension of a file name without the dot, lower-case; "" when there is none. */
    public static String getExtension(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        return dot > -1 && dot < fileName.length() - 1 ? fileName.substring(dot + 1).toLowerCase() : "";
    }

    public static String getFileSuffix(String fileName) {
        return getExtension(fileName);
    }

    /** The MIME type by the file's extension; any type when it is unknown. */
    public static String getMIMEType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(file.getName()));
        return type == null ? "*/*" : type;
    }

    /** Opens the local file at path (named name) with an app the user picks. */
    public static void openFile(Context context, String path, String name) {
        FileShareUtil.openFile(context, path);
    }

    /** Opens a local file or a web address with an app the user picks. */
    public static void getAllIntent(Context context, String path) {
        if (path == null || path.isEmpty()) return;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "使用以下应用打开").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            FileShareUtil.openFile(context, path);
        }
    }

    /** Opens a local Word document with an app that reads it. */
    public static void getWordxFileIntent(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/msword");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
