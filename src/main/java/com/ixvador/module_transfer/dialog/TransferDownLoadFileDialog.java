/*
 * Bottom sheet of actions for a download entry. A status string picks which one of four action
 * views is visible (start, pause, failure/retry, open), while delete is left as the layout sets
 * it. applyStatus sets that visibility, attaches a handler to all five views and returns the
 * dialog so it can be chained. Every handler calls the matching DownloadListener method and then
 * dismisses the sheet.
 */
package com.ixvador.module_transfer.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogFileDownloadBinding;

public class TransferDownLoadFileDialog extends BaseSheetDialog<DialogFileDownloadBinding> {
    private final DownloadListener listener;
    private final String status;

    public interface DownloadListener {
        void delete();
        void pause();
        void retry();
        void open();
        void start();
    }

    public TransferDownLoadFileDialog(@NonNull Context context, String status, DownloadListener listener) {
        super(context);
        this.listener = listener;
        this.status = status;
    }

    public TransferDownLoadFileDialog applyStatus() {
        // Each recognised status shows exactly one of the four views and hides the other three.
        // For example, "failure" leaves only tvFailure shown, and tapping it calls retry(). An
        // unrecognised status matches no case and keeps the layout's visibility, and a null status
        // throws NullPointerException.
        switch (status) {
            case "start":
                binding.tvStart.setVisibility(View.VISIBLE);
                binding.tvPause.setVisibility(View.GONE);
                binding.tvFailure.setVisibility(View.GONE);
                binding.tvOpen.setVisibility(View.GONE);
                break;
            case "pause":
                binding.tvStart.setVisibility(View.GONE);
                binding.tvPause.setVisibility(View.VISIBLE);
                binding.tvFailure.setVisibility(View.GONE);
                binding.tvOpen.setVisibility(View.GONE);
                break;
            case "failure":
                binding.tvStart.setVisibility(View.GONE);
                binding.tvPause.setVisibility(View.GONE);
                binding.tvFailure.setVisibility(View.VISIBLE);
                binding.tvOpen.setVisibility(View.GONE);
                break;
            case "open":
                binding.tvStart.setVisibility(View.GONE);
                binding.tvPause.setVisibility(View.GONE);
                binding.tvFailure.setVisibility(View.GONE);
                binding.tvOpen.setVisibility(View.VISIBLE);
                break;
        }


        // Handlers are attached to all views regardless of status. Views set to GONE are not
        // displayed, so only the visible ones can be tapped.
        binding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.start();
                dismiss();
            }
        });

        binding.tvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.pause();
                dismiss();
            }
        });

        // The failure view maps to retry(), not to a method named after the status.
        binding.tvFailure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.retry();
                dismiss();
            }
        });

        binding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.open();
                dismiss();
            }
        });

        // Delete is wired unconditionally, and its visibility is never changed here.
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
    public DialogFileDownloadBinding setViewBinding() {
        return DialogFileDownloadBinding.inflate(mDialog.getLayoutInflater());
    }
}
