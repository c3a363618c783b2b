/*
 * Generic web screen: onCreate reads a "url" extra, colours both bars white with ImmersionBar and
 * passes the url to initUI. initUI loads it in the bridge web view and makes the toolbar arrow
 * step back through web history before closing.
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

public class TestActivity extends BaseActivity {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    BridgeWebView mWebView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, url stays null and is still passed to loadUrl.
            url = bundle.getString("url");
        }
        initUI(url);
    }

    private void initUI(String url) {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap goes back one page while history remains; only on the first page does
                // the arrow finish the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        mWebView.loadUrl(url);
    }
}
