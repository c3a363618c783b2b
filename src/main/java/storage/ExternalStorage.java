/*
 * Reports whether the external storage state equals MEDIA_MOUNTED, meaning it can be read and
 * written.
 */
package storage;

import android.os.Environment;

public final class ExternalStorage {

    /** 外部存储已挂载且可写。 */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
