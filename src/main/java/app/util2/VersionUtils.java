/*
 * Compares dotted numeric version strings. Also tests a version against a config condition that
 * may be empty, an exact version, a comma list or a pipe-separated range.
 */
package app.util2;

import android.text.TextUtils;

import java.util.Arrays;

public class VersionUtils {
    public static String sdkVersion = "";

    /**
     * @return 如果currentVersion >  compareWithVersion， return 1，否则return -1 或 0
     */
    public static int compareVersion(String currentVersion,
                                     String compareWithVersion) {
        if (currentVersion.equals(compareWithVersion)) {
            return 0;
        }

        // Segments are compared numerically from left to right, and missing ones count as 0. So
        // "2.0" equals "2.0.0", and "2.0" against "2.0.1" returns -1 at the third segment. A
        // non-numeric segment throws NumberFormatException.
        String[] currentVs = currentVersion.split("\\.");
        String[] compareWithVs = compareWithVersion.split("\\.");

        int maxLen = Math.max(currentVs.length, compareWithVs.length);

        for (int i = 0; i < maxLen; i++) {
            int curPos = Integer
                    .parseInt((currentVs.length > i) ? currentVs[i] : "0");
            int compareWithPos = Integer
                    .parseInt((compareWithVs.length > i) ? compareWithVs[i]
                            : "0");

            if (curPos > compareWithPos) {
                return 1;
            } else if (curPos < compareWithPos) {
                return -1;
            }
        }
        return 0;
    }

    public static boolean isVersionMatched(String currentAppVersion, String versionConfig) {
        if (TextUtils.isEmpty(versionConfig) || TextUtils.equals(currentAppVersion, versionConfig)) {
            return true;
        }
        if (versionConfig.contains(",")) {
            String[] multiVersionsArray = versionConfig.split(",");
            // A comma list needs exact string equality, so "2.0" does not match "2.0.0,2.1.0".
            return Arrays.asList(multiVersionsArray).contains(currentAppVersion);
        }

        // Bounds are inclusive and an empty side is open, so "2.0.0|2.0.2" accepts 2.0.1. "|2.0.2"
        // splits into an empty min and a max, while "2.0.0|" drops its trailing empty part and
        // reaches the endsWith branch. A plain unequal version with no pipe returns false.
        String[] rangeArray = versionConfig.split("\\|");
        // 2.0.0|2.0.2类
        if (rangeArray.length == 2) {
            String min = rangeArray[0];
            String max = rangeArray[1];
            int bottomMatched = TextUtils.isEmpty(min) ? 1 : VersionUtils.compareVersion(currentAppVersion, min);
            int topMatched = TextUtils.isEmpty(max) ? -1 : VersionUtils.compareVersion(currentAppVersion, max);
            return bottomMatched >= 0 && topMatched <= 0;
        } else if (rangeArray.length == 1 && versionConfig.endsWith("|")) {
            int bottomMatched = VersionUtils.compareVersion(currentAppVersion, rangeArray[0]);
            return bottomMatched >= 0;
        } else if (rangeArray.length == 1 && versionConfig.startsWith("|")) {
            int topMatched = VersionUtils.compareVersion(currentAppVersion, rangeArray[0]);
            return topMatched <= 0;
        } else {
            return false;
        }
    }
}
