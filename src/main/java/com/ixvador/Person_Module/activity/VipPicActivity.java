/*
 * Shows a single image: init reads a "url" and a "title" from the launching intent's extras, sets
 * the title, back button and immersion bar, then loads the url into ivTQ with Glide.
 */
package com.ixvador.Person_Module.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;

public class VipPicActivity extends BaseActivity {

    @BindView(R.id.ivTQ)
    ImageView ivTQ;

    private String url;
    private String title;

    @Override
    public void onMessageResponse(String message) {

    }

    @Override
    protected void init() {
        // Without extras, url and title stay null and are passed on as is.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
        setBackView();
        setTitle(title);
        setImmersionBar(0);
        Glide.with(mContext).load(url).into(ivTQ);
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_pic;
    }
}
