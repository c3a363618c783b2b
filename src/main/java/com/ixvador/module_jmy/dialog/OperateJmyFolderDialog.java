/*
 * Bottom-sheet menu for one folder. setupViews shows the fixed folder icon, the folder name in the
 * app font and a creation-time plus file-count line, then routes rename and delete taps to
 * FolderOperateListener and dismisses the sheet after each callback. The constructor only stores
 * the listener and bean, so the views stay empty until setupViews runs.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogFolderOpereteBinding;
import com.ixvador.module_jmy.bean.FoldListBean;

import app.util.FontUtils;

public class OperateJmyFolderDialog extends BaseSheetDialog<DialogFolderOpereteBinding> {
    private final FolderOperateListener listener;
    private final FoldListBean foldBean;

    public OperateJmyFolderDialog(@NonNull Context context, FoldListBean loadBean, FolderOperateListener listener) {
        super(context);
        this.listener = listener;
        this.foldBean = loadBean;
    }

    public OperateJmyFolderDialog setupViews() {
        binding.ivFolderIcon.setImageResource(R.drawable.icon_file_fold);
        binding.tvFolderName.setText(foldBean.getDir_name());
        FontUtils.applyFont(binding.tvFolderName);
        // Creation time and file count are joined with four spaces and no label, matching the file
        // dialog's info line.
        binding.tvFolderInfo.setText(foldBean.getCreate_time() + "    " + foldBean.getFileCount());

        binding.tvFolderRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRename();
                // The callback runs before dismiss, so the listener acts while the sheet is still
                // on screen.
                dismiss();
            }
        });
        binding.tvFolderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete();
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
    public DialogFolderOpereteBinding setViewBinding() {
        return DialogFolderOpereteBinding.inflate(mDialog.getLayoutInflater());
    }

    public interface FolderOperateListener {
        void onRename();

        void onDelete();
    }
}
