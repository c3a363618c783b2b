/*
 * Screen for creating a new blank cloud document: it reads the document kind and folder id from
 * the launching intent and titles the toolbar to match. It then asks JMModel to create the
 * document under response tag "8". When the model reports that tag, it loads the result URL into
 * the bridge web view.
 */
package com.ixvador.JM_Module.module_wps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.JMModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;

public class CreateNewWPSActivity extends BaseActivity<JMModel> {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webView)
    BridgeWebView mWebView;

    /**
     * Both stay null when the intent carries no extras; they are still passed on to the create
     * request.
     */
    private String Tag,foldId;

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_new_w_p_s;
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Tag = extras.getString("Tag");
            foldId = extras.getString("foldId");
        }
        // "w", "s" and "p" pick the document, spreadsheet or presentation title; any other value
        // leaves the layout's title text.
        if ("w".equals(Tag)){
            tv_title.setText("新建空白云文档");
        }else if ("s".equals(Tag)){
            tv_title.setText("新建空白云表格");
        }else if ("p".equals(Tag)){
            tv_title.setText("新建空白云演示");
        }

        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);

        // The create request is sent on every init, so recreating the activity issues another
        // create call.
        getLoadData(Tag,foldId);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }



    private void getLoadData(String tag,String foldId){
        // "8" is the response tag reported back through onMessageResponse
        mModel.getCreateWps(mContext,tag,foldId,"8");
    }

    @Override
    public void onMessageResponse(String tag) {
        // Responses under other tags are ignored, so only the create request started in
        // getLoadData triggers a page load.
        if ("8".equals(tag)) {
            refresh(mModel.wpsResult.getUrl());
        }
    }

    /**
     * Loading replaces whatever page the web view currently shows.
     */
    private void refresh(String url){
        mWebView.loadUrl(url);
    }
}
