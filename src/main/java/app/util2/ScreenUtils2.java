/*
 * Decides whether the device counts as a tablet from its screen size class and its physical
 * diagonal.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils2 {

    /**
     * 判断是否是平板
     */
    public static boolean isTablet(Context context) {
        // Size class large or xlarge counts at once. Otherwise the diagonal in inches comes from
        // pixels divided by dpi on each axis. Example: 6 by 8 inches gives a diagonal of 10, which
        // is at least 7.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return (xlarge || (screenInches >= 7.0));
    }
}
