/*
 * Shows the current name in an edit field beside an image loaded with Glide, and hands the trimmed
 * new text to an IEditInfoCallback. Callers construct it, call setupViews to fill the views and
 * attach listeners, then call show, which also raises the keyboard for the edit field. The dialog
 * never validates the name and does not close itself on confirm, so checking the name and
 * dismissing the dialog fall to the callback's owner.
 */
package com.ixvador.module_fmp.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.databinding.DialogRenameBinding;

import com.ixvador.utils.FileIconUtils;

/**
 * 文件、文件夹、分享合集重命名弹窗
 */
public class ReNameDialog extends BaseSheetDialog<DialogRenameBinding> {

    /**
     * type is compared against these three constants only to pick the edit field's hint. Any other
     * value leaves the layout's own hint in place.
     */
    public static final String TYPE_FILE = "type_file";
    public static final String TYPE_FOLDER = "type_folder";
    public static final String TYPE_GATHER = "type_gather";

    private final String type, name, imageUrl, fileExt;
    private final IEditInfoCallback editCallback;

    public ReNameDialog(@NonNull Context context, @NonNull String type, @NonNull String name, String imageUrl, String fileExt, IEditInfoCallback callback) {
        super(context);
        this.type = type;
        this.name = name;
        this.imageUrl = imageUrl;
        this.fileExt = fileExt;
        this.editCallback = callback;
    }

    @Override
    public boolean isMatchHeight() {
        return true;
    }

    @NonNull
    @Override
    public DialogRenameBinding setViewBinding() {
        return DialogRenameBinding.inflate(mDialog.getLayoutInflater());
    }

    public ReNameDialog setupViews() {
        binding.editText.setText(name);
        // The extension's icon serves as both the placeholder and the error image, so a slow or
        // failed load still shows an icon matching fileExt.
        Glide.with(mContext).load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(FileIconUtils.getFileIcon(fileExt))
                        .error(FileIconUtils.getFileIcon(fileExt)))
                .into(binding.ivFilePic);

        if (TYPE_FILE.equals(type)) {
            binding.editText.setHint("请输入文件名称");
        } else if (TYPE_FOLDER.equals(type)) {
            binding.editText.setHint("请输入文件夹名称");
        } else if (TYPE_GATHER.equals(type)) {
            binding.editText.setHint("请输入分享合集名称");
        }

        binding.tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or all-space entry reaches the callback as an empty string.
                editCallback.onEditValue(binding.editText.getText().toString().trim());
            }
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action sends the text. Returning false leaves the editor's default
                // handling of that action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editCallback.onEditValue(binding.editText.getText().toString().trim());
                }
                return false;
            }
        });
        return this;
    }

    @Override
    public void show() {
        super.show();
        showKeyboard(binding.editText);
    }
}
