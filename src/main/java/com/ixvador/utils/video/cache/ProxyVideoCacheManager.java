package com.ixvador.utils.video.cache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The on-disk cache of feed videos ({@code cache/video-cache}, one file per URL), kept under
 * {@link #MAX_BYTES} by dropping the least recently used files.
 */
public final class ProxyVideoCacheManager {

    static final long MAX_BYTES = 512L * 1024 * 1024;

    private ProxyVideoCacheManager() {
    }

    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "video-cache");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    /** Where the complete copy of {@code url} is (or will be) kept. */
    public static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), md5(url) + ".mp4");
    }

    /** Deletes every cached video; returns false if some file could not be deleted. */
    public static boolean clearAllCache(Context context) {
        boolean ok = true;
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                ok &= f.delete();
            }
        }
        return ok;
    }

    /** Drops the oldest files until the cache fits. */
    static void trim(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= MAX_BYTES) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= MAX_BYTES) {
                break;
            }
            long len = f.length();
            if (f.delete()) {
                total -= len;
            }
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }
}
