/*
 * Screen that starts an in-app update download. init() reads the download address from the
 * launching intent's extras. A tap on mTvUpdate then hands that address to AppUpdater when a
 * network is available.
 */
package com.ixvador.Main_Module.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import com.king.app.updater.AppUpdater;

/**
 * 应用内更新
 */
public class UpdateAppActivity extends BaseActivity {

    private String mUrl;  //app更新地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_app;
    }

    @Override
    protected void init() {
        // Without extras, mUrl stays null and the update button later does nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUrl = bundle.getString("mUrl");

        }
    }


    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String result) {

    }


    @OnClick({R.id.mTvUpdate})
    public void onClick(View view) {
        // Clicks are dropped when ClickUtils.isFastClick() returns false. This check comes on top
        // of the debouncing done by the binding's listener.
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.mTvUpdate:
                // With no network or an empty URL the tap is ignored silently. The toast follows
                // only a started update.
                if (ActivityUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(mUrl)) {
                    new AppUpdater.Builder()
                            .serUrl(mUrl)
                            .build(mContext)
                            .start();
                    TToast.show("正在下载...");
                }
                break;
        }
    }
}
