/*
 * Bottom-sheet editor for a short intro text capped at 30 characters. Callers construct it, call
 * init() (which returns the dialog for chaining) and then show it. init() fills the field and
 * wires the buttons and a length watcher. Confirm passes the trimmed text to the callback but does
 * not dismiss, leaving that to the caller.
 */
package com.ixvador.module_setting.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.databinding.DialogEditIntroBinding;

public class EditIntroDialog extends BaseSheetDialog<DialogEditIntroBinding> {

    /**
     * The cap applies to the raw input, before trimming, so the counter counts spaces too.
     */
    private final int maxLength = 30;
    private final String text;
    private final IEditInfoCallback callback;

    public EditIntroDialog(@NonNull Context context, String text, IEditInfoCallback callback) {
        super(context);
        this.text = text;
        this.callback = callback;
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }

    public EditIntroDialog init() {
        binding.editText.setText(text);
        showKeyboard(binding.editText);
        // Throws a NullPointerException if the constructor got a null text, so callers must pass
        // at least an empty string.
        binding.tvLength.setText(text.length() + "/" + maxLength);
        binding.tvDialogCancel.setOnClickListener(v -> dismiss());
        binding.tvDialogConfirm.setOnClickListener(v -> {
            callback.onEditValue(binding.editText.getText().toString().trim());
        });
        // Truncates the input to maxLength and updates the length counter
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (input.length() > maxLength) {
                    input = input.substring(0, maxLength);
                    // Calling setText here runs afterTextChanged again. On that pass the length is
                    // exactly maxLength, so no further truncation happens and the recursion stops.
                    // For example, pasting to 35 characters keeps the first 30 and shows 30/30.
                    binding.editText.setText(input);
                    // setText puts the cursor back at the start, so it is moved to the end to keep
                    // typing natural.
                    binding.editText.setSelection(binding.editText.getText().toString().length());
                }
                binding.tvLength.setText(input.length() + "/" + maxLength);
            }
        });
        return this;
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    @Override
    public @NonNull DialogEditIntroBinding setViewBinding() {
        return DialogEditIntroBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested again after the sheet is visible, in addition to the request
        // made in init().
        showKeyboard(binding.editText);
    }
}
