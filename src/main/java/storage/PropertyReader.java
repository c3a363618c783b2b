package storage;

import java.io.File;

import app.util.StringChecks;

public final class PropertyReader {

    public static String readProperty(String key) {

        String sKey = "";
        try {
            // clearProperty removes the JVM property and always returns "", so the file read below
            // always runs.
            sKey = SystemProperties.clearProperty(key);
        } catch (Throwable ignored) {
        }

        // falls back to the file under .SystemConfig when nothing was returned
        if (StringChecks.isEmpty(sKey)) {
            sKey = ConfigFileReader.read(".SystemConfig" + File.separator + key);
        }

        return sKey;
    }
}
