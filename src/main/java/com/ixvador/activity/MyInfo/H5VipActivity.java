/*
 * Opens a web page inside a bridge-capable WebView under a white status bar and navigation bar.
 * onCreate appends the inherited token to a fixed page address and passes the result to initUI,
 * which loads it. The toolbar arrow and the hardware back key both step back through the web
 * history first. The activity closes only when there is no page left to go back to.
 */
package com.ixvador.activity.MyInfo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;

public class H5VipActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    BridgeWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_vip);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .init();

        ImmersionBar
                .with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        initUI("http://203.0.113.10:9002/index.php/wap/space?token=" + token);
    }

    private void initUI(String url) {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no web history left, the arrow finishes the activity directly.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while the page can
        // still go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
