/*
 * Bottom sheet offering a delete action and, depending on a state code, an open action for a
 * decompressed file; the choice is reported through DecompressListener. The constructor only
 * stores the state and the listener. setupButtons then applies visibility, wires the clicks and
 * returns the dialog for chaining.
 */
package com.ixvador.module_transfer.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogFileDecompressBinding;

public class TransferDecompressFileDialog extends BaseSheetDialog<DialogFileDecompressBinding> {
    private final DecompressListener listener;
    private final String openState;

    public interface DecompressListener {
        void delete();
        void open();
    }

    public TransferDecompressFileDialog(@NonNull Context context, String openState, DecompressListener listener) {
        super(context);
        this.listener = listener;
        this.openState = openState;
    }

    public TransferDecompressFileDialog setupButtons() {
        // openState must be non-null, since switching on a null String throws
        // NullPointerException. Any value other than "0" and "1" leaves tvOpen as the layout
        // defines it.
        switch (openState) {
            case "0":
                binding.tvOpen.setVisibility(View.GONE);
                break;
            case "1":
                binding.tvOpen.setVisibility(View.VISIBLE);
                break;
        }
        binding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.open();
                dismiss();
            }
        });

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.delete();
                dismiss();
            }
        });
        return this;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @Override
    @NonNull
    public DialogFileDecompressBinding setViewBinding() {
        return DialogFileDecompressBinding.inflate(mDialog.getLayoutInflater());
    }
}
