/*
 * Shows one image under a title. start puts the url and title into the intent extras, and init
 * reads them back: it writes the title into both the title bar and tvPrivilegeCompare, and loads
 * the url into imageView with Glide.
 */
package com.ixvador.module_vip.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.VipPicActivityBinding;

/**
 * Shows one picture (e.g. the privilege comparison chart) under a title.
 */
public class VipPicActivity extends BaseMvcActivity<VipPicActivityBinding, BaseModel> {

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, VipPicActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public BaseModel setModel() {
        // This screen has no model.
        return null;
    }

    @NonNull
    @Override
    public VipPicActivityBinding setViewBinding() {
        return VipPicActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra("title");
        binding.includeTitle.tvTitle.setText(title);
        binding.tvPrivilegeCompare.setText(title);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request is dropped
        // when the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(binding.imageView);
    }

    @Override
    public void addOnclickListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMessageResponse(String msg) {
    }
}
