/*
 * Shows a screen that asks the function model to create a blank cloud document of the kind given
 * by the Tag extra, in folder foldId, and then loads the returned URL into the web view. The model
 * reports back through onMessageResponse. It is also registered as a lifecycle observer, so it
 * follows this activity's lifecycle.
 */
package com.ixvador.privatecloud.module_wps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.model.FunctionModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;

public class CreateNewWPSActivity extends BaseActivity implements BusinessResponse {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String Tag, foldId;
    private FunctionModel mFunctionModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_w_p_s);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar
                .with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        // Without extras, Tag and foldId stay null. The title then keeps its layout text, and the
        // create request is still sent with null arguments.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Tag = bundle.getString("Tag");
            foldId = bundle.getString("foldId");
        }
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);

        // A Tag of w, s or p picks the title. Calling equals on the constant keeps a null Tag from
        // throwing.
        if ("w".equals(Tag)) {
            tv_title.setText("新建空白云文档");
        } else if ("s".equals(Tag)) {
            tv_title.setText("新建空白云表格");
        } else if ("p".equals(Tag)) {
            tv_title.setText("新建空白云演示");
        }
        // Marquee scrolling needs single-line text and focus, so these lines together let an
        // over-long title scroll.
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);// 单行显示
        tv_title.setSelected(true);// 必须加 否则无效
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);

        getLoadData(Tag, foldId);
        initUI();
    }

    private void getLoadData(String Tag, String foldId) {
        mFunctionModel.getCreateWps(Tag, foldId);
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onMessageResponse(String type) {
        // Only response type 8 is acted on: the create result's data URL is loaded into the web
        // view, and other types are ignored.
        if ("8".equals(type)) {
            refresh(mFunctionModel.CreateWpsResult.getData().getUrl());
        }
    }

    private void refresh(String url) {
        mWebView.loadUrl(url);
    }
}
