/*
 * Screen for adding a phone number that only inflates its layout. Every callback is empty and
 * setModel returns null, so no model exists for it.
 */
package com.ixvador.module_login.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityReplenishPhoneBinding;
import com.ixvador.network.model.PersonModel;

/**
 * 功能描述：补充手机号码页面
 */
@Deprecated
public class ReplenishPhoneActivity extends BaseMvcActivity<ActivityReplenishPhoneBinding, PersonModel> {
    @Override
    public void addOnclickListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onMessageResponse(String message) {

    }

    @NonNull
    @Override
    public ActivityReplenishPhoneBinding setViewBinding() {
        return ActivityReplenishPhoneBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public PersonModel setModel() {
        return null;
    }
}
