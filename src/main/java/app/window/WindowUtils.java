/*
 * Sets the status bar colour of an activity's window.
 */
package app.window;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    public static void setStatusBarColor(Activity activity,int color){
        Window window = activity.getWindow();
        activity.getWindow().getDecorView();
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);  //自定义状态栏颜色
    }
}
