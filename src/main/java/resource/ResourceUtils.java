/*
 * Reads a whole raw resource into a string.
 */
package resource;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResourceUtils {

    /** raw 资源的全文（UTF-8）；读不到时为 null。 */
    public static String readRawResource(int resId, Resources resources) {
        // try-with-resources closes the stream; any failure, such as an unknown id, is caught
        // below and gives null.
        try (InputStream in = resources.openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
