/*
 * Decodes a Base64 string and gunzips it into UTF-8 text.
 */
package app.util2;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import monitor.SdkLogger;

public class GzipUtils {

    /**
     * Any failure, including null input, invalid Base64 or data that is not gzip, is logged and
     * returns an empty string, so callers cannot tell it apart from empty content. The 32-byte
     * buffers affect only speed, not the result.
     */
    public static String decompressFromBase64(String compressed) {
        try {
            byte[] decode = Base64.decode(compressed, 0);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(decode);
            InputStream gZIPInputStream = new GZIPInputStream(inputStream, 32);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[32];
            int bytesRead;

            while ((bytesRead = gZIPInputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }

            return out.toString("UTF-8");
        } catch (Exception e) {
            SdkLogger.logException("GZIPUtils.compressToBase64", e);
            return "";
        }
    }
}
