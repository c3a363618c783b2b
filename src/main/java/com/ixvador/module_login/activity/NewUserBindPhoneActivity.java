/*
 * Deprecated screen that only inflates its layout; its setup, click and message handlers are all
 * empty.
 */
package com.ixvador.module_login.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityNewUserBindPhoneBinding;
import com.ixvador.network.model.PersonModel;

@Deprecated
public class NewUserBindPhoneActivity extends BaseMvcActivity<ActivityNewUserBindPhoneBinding, PersonModel> {

    @NonNull
    @Override
    public ActivityNewUserBindPhoneBinding setViewBinding() {
        return ActivityNewUserBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public PersonModel setModel() {
        // No model is created, and none of the handlers here would use one.
        return null;
    }

    @Override
    public void addOnclickListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String message) {

    }
}
