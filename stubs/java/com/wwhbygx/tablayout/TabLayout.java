// Stand-in for the unpublished local tab-layout module (com.wwhbygx.tablayout), a Material TabLayout variant.
package com.wwhbygx.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/** Callers use setupWithViewPager and getTabAt(i).select(), which the Material TabLayout gives. */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
