package com.ixvador.utils;

import java.io.File;

/**
 * 删除缓存目录。
 */
public class DeleteCache {

    /** Deletes the folder at path with everything in it; true when it is gone. */
    public static boolean deleteDirectory(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }
}
