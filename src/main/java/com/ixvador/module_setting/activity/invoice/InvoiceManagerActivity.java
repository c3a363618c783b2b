/*
 * Shows the invoice management menu: init sets the title bar text and reveals its right-hand
 * button, addOnclickListener routes four views to this activity, and onClick opens the matching
 * invoice screen for the tapped view's id. It uses no model, and it ignores network responses.
 */
package com.ixvador.module_setting.activity.invoice;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityInvoiceManagerBinding;

import app.click.ClickFilter;

/**
 * 发票管理
 */
public class InvoiceManagerActivity extends BaseMvcActivity<ActivityInvoiceManagerBinding, BaseModel> {

    @Override
    @NonNull
    public ActivityInvoiceManagerBinding setViewBinding() {
        return ActivityInvoiceManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        // No model is created, so this screen must not depend on mModel.
        return null;
    }

    @Override
    public void addOnclickListener() {
        // Each listener here is this activity, so every tap goes through onClick below and is told
        // apart by view id.
        binding.includeTitle.tvRight.setOnClickListener(this);
        binding.tvInvoiceOrder.setOnClickListener(this);
        binding.tvInvoiceRecord.setOnClickListener(this);
        binding.tvInvoiceTitle.setOnClickListener(this);
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("发票管理");
        binding.includeTitle.tvRight.setText("发票说明");
        binding.includeTitle.tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessageResponse(String requestCode) {

    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within ClickFilter's window are dropped, so a screen
        // is not opened twice.
        if (ClickFilter.isFastClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(InvoiceExplainActivity.class);
                break;
            case R.id.tv_invoice_order:
                startActivity(InvoiceOrderActivity.class);
                break;
            case R.id.tv_invoice_record:
                startActivity(InvoiceRecordsActivity.class);
                break;
            case R.id.tv_invoice_title:
                startActivity(InvoiceTitlesActivity.class);
                break;
        }
    }
}
