/*
 * Shows the web popup as a full-screen activity with no status bar, reusing the close-button and
 * background setup of H5TransparentBaseActivity and registering itself on the bridge as a
 * ScanCallback.
 */
package com.alipay.plus.webview.card.view;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.plus.webview.card.R;

import app.callback.ScanCallback;
import app.log.Logger;
import app.window.WindowUtils;

public class FullScreenPopupActivity extends H5TransparentBaseActivity implements ScanCallback {

    @Override
    public int getLayoutId() {
        return R.layout.alipay_activity_fullscreen_popup_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These window settings come before super.onCreate, so they are already in effect while
        // the base activity creates its content.
        statusBarEnabled = false;
        Window window = getWindow();
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setupNavigation();
        WindowUtils.setStatusBarColor(this, getResources().getColor(R.color.alipay_color_black));

        getBridge().register(ScanCallback.class, this);

        Logger.info("FullScreenPopupActivity", "lifecycle-h5sub-H5SubTransparentActivity:onCreate()");
    }
}
