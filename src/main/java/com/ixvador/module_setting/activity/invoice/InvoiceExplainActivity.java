/*
 * Shows a static invoice explanation page whose only setup is the header text. It registers no
 * clicks and ignores messages.
 */
package com.ixvador.module_setting.activity.invoice;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityInvoiceExplainBinding;

/**
 * 发票说明 页面
 */
public class InvoiceExplainActivity extends BaseMvcActivity<ActivityInvoiceExplainBinding, BaseModel> {

    @NonNull
    @Override
    public ActivityInvoiceExplainBinding setViewBinding() {
        return ActivityInvoiceExplainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
       binding.includeTitle.tvTitle.setText("发票说明");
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

    /**
     * Returns no model, since the page issues no requests.
     */
    @Override
    public BaseModel setModel() {
        return null;
    }
}
