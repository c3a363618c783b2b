// Stand-in for GroMore mediation (com.bytedance.msdk): TTMediaView, the container a native video ad plays in.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTMediaView extends FrameLayout {
    public TTMediaView(Context context) {
        super(context);
    }

    public TTMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
