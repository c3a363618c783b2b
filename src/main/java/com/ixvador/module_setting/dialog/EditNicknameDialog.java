/*
 * Bottom-sheet editor for a nickname with no length limit. After construction, init() fills the
 * field and returns the dialog for chaining. Both the confirm button and the keyboard's Done
 * action send the trimmed text to the callback. Neither path dismisses the dialog, so the callback
 * owner decides when to close it.
 */
package com.ixvador.module_setting.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.databinding.DialogEditNicknameBinding;

public class EditNicknameDialog extends BaseSheetDialog<DialogEditNicknameBinding> {

    private final String nickname;
    private final IEditInfoCallback callback;

    public EditNicknameDialog(Context context, String nickname, IEditInfoCallback callback) {
        super(context);
        this.callback = callback;
        this.nickname = nickname;
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }

    public EditNicknameDialog init() {
        binding.editText.setText(nickname);
        binding.tvDialogCancel.setOnClickListener(v -> dismiss());
        binding.tvDialogConfirm.setOnClickListener(v -> {
            callback.onEditValue(binding.editText.getText().toString().trim());
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action delivers a value; other IME actions and hardware key events
                // are ignored here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    callback.onEditValue(binding.editText.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for Done still runs after the callback.
                return false;
            }
        });
        return this;
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    @Override
    public @NonNull DialogEditNicknameBinding setViewBinding() {
        return DialogEditNicknameBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested only after super.show(), so the edit field is on screen when
        // focus is asked for.
        showKeyboard(binding.editText);
    }
}
