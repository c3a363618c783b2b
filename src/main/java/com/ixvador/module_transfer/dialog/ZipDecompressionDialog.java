/*
 * Bottom sheet that asks for a save name before extracting from a zip. It passes the zip id, the
 * stored file name and the typed text to ZipExtractListener.extract. setupViews fills the views
 * and wires the buttons, and must run before taps do anything. show opens the sheet and then
 * raises the keyboard for the text field.
 */
package com.ixvador.module_transfer.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogZipOnlineBinding;

public class ZipDecompressionDialog extends BaseSheetDialog<DialogZipOnlineBinding> {
    private final String tag;
    private final String zipId;
    private final String fileName;
    private final ZipExtractListener listener;

    public interface ZipExtractListener {
        void extract(String zipId, String fileId, String saveName);
    }

    public ZipDecompressionDialog(@NonNull Context context, String tag, String zipId, String fileName, ZipExtractListener listener) {
        super(context);
        this.tag = tag;
        this.zipId = zipId;
        this.fileName = fileName;
        this.listener = listener;
    }

    public ZipDecompressionDialog setupViews() {
        // Concatenating with "" means a null fileName is shown as the text null instead of
        // throwing.
        binding.tvName.setText("" + fileName);
        binding.tvDialogLast.setVisibility(View.GONE);

        // This button only closes the sheet; no extraction is requested.
        binding.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fileName goes in the fileId position. The edit text is read at tap time, so an
                // empty field passes an empty save name.
                listener.extract(zipId, fileName, binding.editText.getText().toString());
                dismiss();
            }
        });
        return this;
    }

    @Override
    public void show() {
        // The keyboard is requested only after super.show, so the sheet is already displayed when
        // it opens.
        super.show();
        showKeyboard(binding.editText);
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }

    @Override
    @NonNull
    public DialogZipOnlineBinding setViewBinding() {
        return DialogZipOnlineBinding.inflate(mDialog.getLayoutInflater());
    }
}
