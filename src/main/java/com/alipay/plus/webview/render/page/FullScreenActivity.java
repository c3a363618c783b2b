/*
 * Shows the standard web page full screen, using the landscape popup layout. Before the parent's
 * onCreate runs, it turns off the parent's white status bar styling, makes the status bar
 * transparent and hides navigation. Back presses go only to the page, with no native fallback.
 */
package com.alipay.plus.webview.render.page;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.plus.webview.render.R;

import app.log.Logger;

public class FullScreenActivity extends StandardWebActivity {

    @Override
    public int getLayoutId() {
        return R.layout.alipay_activity_fullscreen_land_popup_layout;
    }

    @Override
    public void onBackPressed() {
        // Unlike the parent, this never steps back in the WebView or finishes; without the "back"
        // bridge permission the press is simply dropped.
        dispatchBackToWeb();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which reads statusBarEnabled to decide whether to
        // call applyStatusBarStyle.
        this.statusBarEnabled = false;
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        super.onCreate(savedInstanceState);
        Logger.log("FullLandScreenPopupActivity", "FullLandScreenPopupActivity:onCreate()");
    }

    public static class Landscape extends FullScreenActivity {

    }
}
