package com.ixvador.module_vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.VipActivityBinding;
import com.ixvador.module_vip.VipFragment;

/**
 * VIP purchase screen. It hosts VipFragment, which loads the VIP info and shows plan A or B.
 * Extras: "source" (the caller's tag), "isDown" ("down" when opened from a download, "save" ...)
 * and "isToMain" (open MainActivity when the page closes).
 */
public class VipActivity extends BaseMvcActivity<VipActivityBinding, BaseModel> {

    public static void start(Context context, String tag, String isDown) {
        start(context, tag, isDown, false);
    }

    public static void start(Context context, String tag, String isDown, boolean isToMain) {
        Intent starter = new Intent(context, VipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("source", tag);
        bundle.putString("isDown", isDown);
        bundle.putBoolean("isToMain", isToMain);
        starter.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public BaseModel setModel() {
        return null;
    }

    @NonNull
    @Override
    public VipActivityBinding setViewBinding() {
        return VipActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // The plan pages draw their own title bar with its back button.
        binding.includeTitle.getRoot().setVisibility(View.GONE);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_vip_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_vip_container, new VipFragment())
                    .commitAllowingStateLoss();
        }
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

    /**
     * Back goes through the plan page (it may show its leave popup first); before a plan has
     * loaded VipFragment closes the screen on the same event.
     */
    @Override
    public void onBackPressed() {
        LiveDataBus.getInstance().with("bus_finish_instance").setValue(true);
    }
}
