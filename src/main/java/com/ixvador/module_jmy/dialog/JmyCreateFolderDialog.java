/*
 * Bottom-sheet dialog that asks for a new folder name. The caller builds it with a callback and
 * chains initClickListeners, then show opens the sheet and raises the keyboard on the text field.
 * Confirm hands the input to the callback, and cancel only dismisses.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.databinding.DialogCreateFolderBinding;

/**
 * 新建目录
 * <p>
 */
public class JmyCreateFolderDialog extends BaseSheetDialog<DialogCreateFolderBinding> {

    private final IEditInfoCallback callback;

    public JmyCreateFolderDialog(@NonNull Context context, IEditInfoCallback callback) {
        super(context);
        this.callback = callback;
    }

    public JmyCreateFolderDialog initClickListeners() {

        binding.tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed first, so an input of only spaces arrives as an empty
                // string. The dialog stays open, and checking the name and closing are left to the
                // callback.
                callback.onEditValue(binding.editText.getText().toString().trim());
            }
        });

        return this;
    }

    @Override
    public void show() {
        super.show();
        showKeyboard(binding.editText);
    }

    @NonNull
    @Override
    public DialogCreateFolderBinding setViewBinding() {
        return DialogCreateFolderBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }
}
