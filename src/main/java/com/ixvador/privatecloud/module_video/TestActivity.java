/*
 * Sets the test_activity layout and uses ImmersionBar to make the status bar and navigation bar
 * white, with status_bar_view standing in as the status bar's space.
 */
package com.ixvador.privatecloud.module_video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class TestActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @BindView(R.id.browseContainer)
    RelativeLayout mBrowseContainer;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        ImmersionBar.setStatusBarView(this,status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
    }

}
