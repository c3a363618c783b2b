// Stand-in for AndroidAutoSize (me.jessyan:autosize): AutoSizeCompat.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Rescales these resources to the global design size (used where the system resets the density). */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensityOfGlobal(resources);
    }
}
