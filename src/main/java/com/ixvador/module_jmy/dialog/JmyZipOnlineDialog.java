/*
 * Bottom-sheet for unpacking an online zip file. setup shows the display name, preloads the
 * password field, and binds three buttons that report fileId and fileName through
 * ZipOnlineListener. The main confirm needs a non-empty password and calls onUnzip. The other
 * confirm sends an empty password to onUnzipWithoutPassword and dismisses. The save row passes the
 * typed text to onSavePassword and dismisses. show opens the keyboard on the password field once
 * the sheet is up.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogZipOnlineBinding;

import app.util.ToastUtils;

public class JmyZipOnlineDialog extends BaseSheetDialog<DialogZipOnlineBinding> {

    private final String fileId;
    private final String fileName;
    private final String fileShowName;
    private final String zipPostfix;
    private final ZipOnlineListener listener;

    public interface ZipOnlineListener {
        void onUnzip(String fileId, String fName, String password);
        void onUnzipWithoutPassword(String fileId, String fName, String password);
        void onSavePassword(String fileId, String fName, String password);
    }

    /**
     * The password argument is stored in zipPostfix and is used only as the field's starting text.
     */
    public JmyZipOnlineDialog(@NonNull Context context, String fId, String fName, String fShowName, String password, ZipOnlineListener listener) {
        super(context);
        this.fileId = fId;
        this.fileName = fName;
        this.fileShowName = fShowName;
        this.zipPostfix = password;
        this.listener = listener;
    }

    public JmyZipOnlineDialog setup() {
        // Concatenating with "" turns a null fileShowName into the text "null" instead of passing
        // null to setText.
        binding.tvName.setText(""+fileShowName);
        binding.tvDialogLast.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(zipPostfix)) {
            binding.editText.setText(zipPostfix);
        }
        binding.tvDialogLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSavePassword(fileId, fileName, binding.editText.getText().toString());
                dismiss();
            }
        });
        binding.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnzipWithoutPassword(fileId, fileName, "");
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast and returns, so no listener call happens.
                if(TextUtils.isEmpty(binding.editText.getText().toString())) {
                    ToastUtils.show("解压密码不能为空");
                    return;
                }
                // Unlike the other two buttons, this one does not dismiss, so the sheet stays open
                // after onUnzip.
                listener.onUnzip(fileId, fileName, binding.editText.getText().toString());
            }
        });

        return this;
    }

    @Override
    @NonNull
    public DialogZipOnlineBinding setViewBinding() {
        return DialogZipOnlineBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the field belongs to a window that is already showing.
        showKeyboard(binding.editText);
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }


}
