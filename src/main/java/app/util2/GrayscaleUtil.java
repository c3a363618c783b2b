/*
 * Puts each install into a stable bucket from 0 to 100, derived from the persisted storage id, and
 * checks it against a rollout percentage.
 */
package app.util2;

import android.content.Context;

import appcontext.AppContextProvider;
import monitor.SdkLogger;

public class GrayscaleUtil {

    /**
     * Takes the two hex digits just before the last one of the id's MD5 hash, reads them as 0 to
     * 255 and scales the result to 0 to 100. Example: digits 80 give 128 * 100 / 255 = 50.
     */
    public static int getGrayscaleValue(Context context) {
        final int len = 3;
        final String storageId = StringUtil.md5(StorageIdUtil.getStorageId(context));
        return Integer.parseInt(storageId.substring(storageId.length() - len, storageId.length() - 1), 16)
                * 100 / 255;
    }

    public static boolean isInGrayscaleRange(int range) {
        // A range of 0 means off and 100 means on, without touching storage. Any failure while
        // computing the bucket counts as outside the range.
        if (range == 0) {
            return false;
        }
        if (range == 100) {
            return true;
        }

        try {
            Context context = AppContextProvider.getContext();
            return GrayscaleUtil.getGrayscaleValue(context) <= range;
        } catch (Exception err) {
            SdkLogger.logException("StorageIdGrayscaleUtil", err);
            return false;
        }
    }

}
