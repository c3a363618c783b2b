/*
 * Reads and writes whole text files under the app's private files directory, logging I/O failures
 * instead of throwing them.
 */
package app.util2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import monitor.SdkLogger;

public class FileUtils2 {

    /**
     * Returns null only when the file is missing. Otherwise each line is appended with the
     * platform line separator, so a file without a final newline gains one. An IOException part
     * way through returns what was read so far.
     */
    public static String readFile(Context context, String fileName) {
        StringBuilder content = new StringBuilder();
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append(System.lineSeparator());
            }
        } catch (IOException e) {
            SdkLogger.logException("readFromFile", e);
        }
        return content.toString();
    }

    /**
     * Overwrites any existing file and creates parent folders first, so names like dir/name.txt
     * work. Write errors are logged and dropped.
     */
    public static void writeFile(Context context, String content, String fileName) {
        try {
            File file = new File(context.getFilesDir(), fileName);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                writer.write(content);
            }
        } catch (IOException e) {
            SdkLogger.logException("saveToFile", e);
        }
    }

}
