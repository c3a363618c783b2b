/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks, so a large file is
 * never held in memory whole.
 */
package com.ixvador.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件 MD5（32 位小写十六进制），用作上传的 hash。
 */
public class Md5Utils {

    /** The file's MD5, or "" when it cannot be read. */
    public static String getMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) digest.update(buffer, 0, n);
            StringBuilder sb = new StringBuilder();
            // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters.
            // %02x keeps a leading zero, so 0x0a gives "0a".
            for (byte b : digest.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
