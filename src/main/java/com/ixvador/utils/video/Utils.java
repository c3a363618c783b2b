package com.ixvador.utils.video;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers of the video feed. */
public final class Utils {

    private Utils() {
    }

    /** Takes {@code v} out of its parent, so it can be added to another page. */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
