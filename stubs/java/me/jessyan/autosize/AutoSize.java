// Stand-in for AndroidAutoSize (me.jessyan:autosize): AutoSize, which rescales a page's density so that the design width
// (or height) in dp fills the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    /** Adapts by the page's own CustomAdapt size, leaves CancelAdapt pages and listed outside pages at the system density. */
    public static void autoConvertDensityOfPage(Object page, Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (page instanceof CancelAdapt || config.getExternalAdaptManager().isCancelAdapt(page.getClass())) {
            cancelAdapt(resources);
        } else if (page instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) page;
            autoConvertDensity(resources, adapt.getSizeInDp(), adapt.isBaseOnWidth());
        } else {
            autoConvertDensityOfGlobal(resources);
        }
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensity(resources, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(resources, config.getDesignHeightInDp(), false);
        }
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (sizeInDp <= 0) return;
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenSize = isBaseOnWidth ? dm.widthPixels : dm.heightPixels;
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = targetDensity * (config.getInitScaledDensity(dm) / config.getInitDensity(dm));
        // This stub sets only density, densityDpi and scaledDensity, while the library also
        // rescales xdpi for its pt, in and mm subunits.
        setDensity(dm, targetDensity, (int) (targetDensity * 160), targetScaledDensity);
        if (config.getApplication() != null) {
            setDensity(config.getApplication().getResources().getDisplayMetrics(), targetDensity,
                    (int) (targetDensity * 160), targetScaledDensity);
        }
    }

    public static void cancelAdapt(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics dm = resources.getDisplayMetrics();
        setDensity(dm, config.getInitDensity(dm), config.getInitDensityDpi(dm), config.getInitScaledDensity(dm));
    }

    private static void setDensity(DisplayMetrics dm, float density, int densityDpi, float scaledDensity) {
        dm.density = density;
        dm.densityDpi = densityDpi;
        dm.scaledDensity = scaledDensity;
    }
}
