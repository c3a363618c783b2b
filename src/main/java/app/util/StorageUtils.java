/*
 * Deletes a file or a whole directory tree depth-first, and forwards permission checks to
 * PermissionHelper.
 */
package app.util;

import android.content.Context;

import java.io.File;

import app.permission.PermissionHelper;

/**
 * 存储清理：删除目录（连同其中内容），以及存储权限检查。
 */
public class StorageUtils {

    public static boolean deleteDir(String path) {
        return path != null && deleteDir(new File(path));
    }

    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File c : children) {
                    // A directory must be empty before it can be deleted, so its children are
                    // removed first.
                    deleteDir(c);
                }
            }
        }
        // True if the path was already absent or its delete succeeded.
        return !dir.exists() || dir.delete();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionHelper.hasPermissions(context, permissions);
    }
}
