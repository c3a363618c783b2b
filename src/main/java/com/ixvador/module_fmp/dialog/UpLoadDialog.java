/*
 * Offers four upload sources, each as its own row. setup() attaches a handler to each row that
 * calls the matching listener method and then dismisses the dialog. The dialog keeps no state
 * beyond the listener.
 */
package com.ixvador.module_fmp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogFmpUploadBinding;

/**
 * description：上传文件选择弹窗
 */
public class UpLoadDialog extends BaseSheetDialog<DialogFmpUploadBinding> {

    private final UploadListener listener;

    public UpLoadDialog(@NonNull Context context, UploadListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Each handler notifies the listener before calling dismiss(), so the callback runs while the
     * dialog is still showing; returns this for chaining.
     */
    public UpLoadDialog setup() {
        //上传图片
        binding.tvUpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageUpload();
                dismiss();
            }
        });

        //上传文件
        binding.tvUpFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFileUpload();
                dismiss();
            }
        });

        //扫描上传
        binding.tvUpScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onScanUpload();
                dismiss();
            }
        });

        //导入文件夹
        binding.tvUpFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFolderUpload();
                dismiss();
            }
        });

        return this;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @NonNull
    @Override
    public DialogFmpUploadBinding setViewBinding() {
        // Inflates through mDialog's layout inflater, so mDialog must already be non-null when
        // this runs.
        return DialogFmpUploadBinding.inflate(mDialog.getLayoutInflater());
    }

    //上传方式选择回调
    public interface UploadListener {
        //上传图片
        void onImageUpload();

        //上传文件
        void onFileUpload();

        //扫描上传
        void onScanUpload();

        //导入文件夹
        void onFolderUpload();
    }
}
