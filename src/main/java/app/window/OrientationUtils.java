/*
 * Maps an activity's current configuration orientation to a PopupOrientation.
 */
package app.window;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import popup.PopupOrientation;

public class OrientationUtils {
    public static final PopupOrientation getOrientation(Activity page) {
        Resources resources = page.getResources();
        Configuration configuration = resources.getConfiguration();
        int orientation = configuration.orientation;
        // Only landscape and portrait are recognised; any other value, including an undefined
        // orientation, becomes UNSPECIFIED.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return PopupOrientation.LANDSCAPE;
            case Configuration.ORIENTATION_PORTRAIT:
                return PopupOrientation.PORTRAIT;
            default:
                return PopupOrientation.UNSPECIFIED;
        }
    }
}
