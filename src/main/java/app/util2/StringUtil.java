/*
 * Small string helpers: a local timestamp and an MD5 hex digest.
 */
package app.util2;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import monitor.SdkLogger;

public class StringUtil {
    /**
     * Formats the current time in the device's default time zone as yyyy-MM-dd HH:mm:ss.
     */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the input's bytes in the platform charset.
     * Single-digit bytes are padded, so 0x0a becomes 0a rather than a. Any failure, such as null
     * input, returns null.
     */
    public static String md5(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] messageDigestMD5 = messageDigest.digest(input.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte bytes : messageDigestMD5) {
                String hex = Integer.toHexString(bytes & 0xFF);
                if (hex.length() == 1) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            SdkLogger.logException("StringUtil", e);
            return null;
        }
    }

}
