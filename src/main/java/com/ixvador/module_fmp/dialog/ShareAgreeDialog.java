/*
 * Gates an action behind an agreement: the agree button calls back only while the checkbox is
 * ticked, and otherwise shows a toast and stays open. A link opens the agreement page in
 * LoadWebActivity, and cancel only dismisses. Build the dialog, chain setupListeners and
 * optionally setDialogTitle, then show it.
 */
package com.ixvador.module_fmp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogShareAgreeBinding;
import com.ixvador.module_webview.LoadWebActivity;

import app.util.ToastUtils;

public class ShareAgreeDialog extends BaseSheetDialog<DialogShareAgreeBinding> {

    public interface AgreeCallback {
        void onAgree();
    }

    private final AgreeCallback callback;

    public ShareAgreeDialog(@NonNull Context context, @NonNull AgreeCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @NonNull
    @Override
    public DialogShareAgreeBinding setViewBinding() {
        return DialogShareAgreeBinding.inflate(mDialog.getLayoutInflater());
    }

    public ShareAgreeDialog setupListeners() {
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadWebActivity.launch(mContext, "https://h5.fileshare.example/agreement/?code=85", null, "免责协议", null, null);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked tap leaves the dialog open so the user can tick the box and try
                // again. On a checked tap, the callback runs before dismiss.
                if (binding.checkbox.isChecked()) {
                    callback.onAgree();
                    dismiss();
                } else {
                    ToastUtils.showToast("请阅读并同意《免责协议》");
                }
            }
        });
        return this;
    }

    /**
     * Returns this so it chains with setupListeners.
     */
    public ShareAgreeDialog setDialogTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }
}
