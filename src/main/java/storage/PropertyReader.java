package storage;

import java.io.File;

import app.util.StringChecks;

public final class PropertyReader {

    public static String readProperty(String key) {

        String sKey = "";
        try {
            // the JVM property of that name; null when it is not set.
            sKey = System.getProperty(key);
        } catch (Throwable ignored) {
        }

        // falls back to the file under .SystemConfig when nothing was returned
        if (StringChecks.isEmpty(sKey)) {
            sKey = ConfigFileReader.read(".SystemConfig" + File.separator + key);
        }

        return sKey;
    }
}
