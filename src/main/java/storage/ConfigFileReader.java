/*
 * Reads a small text file relative to the external storage root and hands back its trimmed UTF-8
 * content.
 */
package storage;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public final class ConfigFileReader {

    /** 外部存储根目录下该相对路径文件的内容；没有或读不了时为空串。 */
    public static String read(String relativePath) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), relativePath);
            // A missing path or a directory returns an empty string before any stream is opened.
            if (!file.isFile()) {
                return "";
            }
            try (FileInputStream in = new FileInputStream(file)) {
                // The buffer is sized to the file's length and filled by a single read call; a
                // read of zero or fewer bytes gives an empty string.
                byte[] data = new byte[(int) file.length()];
                int read = in.read(data);
                return read <= 0 ? "" : new String(data, 0, read, StandardCharsets.UTF_8).trim();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
