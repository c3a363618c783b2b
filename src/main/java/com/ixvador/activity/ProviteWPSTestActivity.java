/*
 * Shows a web page inside a bridge-enabled web view: onCreate inflates the layout, lets
 * ImmersionBar attach the status-bar spacer and colour the bars, then initUI wires the toolbar's
 * back arrow and loads the fixed inviteUrl.
 */
package com.ixvador.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;

public class ProviteWPSTestActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    BridgeWebView mWebView;

    /**
     * Loaded exactly as written; nothing in this class fills in or signs its query parameters.
     */
    String inviteUrl = "https://wwo.wps.cn/office/s/1?_w_appid=YOUR_WPS_APP_ID&_w_signature=YOUR_WPS_SIGNATURE&_w_time=time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provite_w_p_s_test);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        // A second ImmersionBar chain keeps non-fullscreen mode and colours the navigation bar,
        // after the first chain turned the status bar white.
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.default_window_background1).init();
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mWebView.loadUrl(inviteUrl);
    }
}
