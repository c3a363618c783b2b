/*
 * Shows a name-input sheet, anchored to the bottom and sized to the whole window, and hands the
 * confirmed text to FunctionModel. BottomDialog shows the dialog first, then fills the title,
 * current name and icon from the bean, and wires the two buttons. Cancel just closes the dialog;
 * confirm trims and checks the text, hides the keyboard and calls getCreateFold or toReName. The
 * confirm path leaves the dialog open; the cancel button, a touch outside or dismiss() close it.
 */
package com.ixvador.privatecloud.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.ClearEditText;

/**
 * Name input of the private cloud: type "new" creates a folder in id, "file" renames the file
 * bean and any other type renames the folder bean. The model reports the result to the page,
 * which closes this dialog with dismiss().
 */
public class NewFoldOrRenameFileDialog {
    /**
     * Holds only the latest dialog. Calling BottomDialog again overwrites it, so dismiss() then
     * closes just the newest one.
     */
    private Dialog dialog;

    public void BottomDialog(Context context, String type, String id, PrivateCloudBean bean, FunctionModel model) {
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.new_fold_or_rename_file_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        ClearEditText etName = view.findViewById(R.id.mEtName);
        // These defaults stay when type is not "new" and bean is neither a file nor a folder bean,
        // for example null. The field then opens empty, the folder icon shows, and confirm calls
        // toReName with both ids empty.
        String name = "";
        String iconUrl = null;
        String fileId = "";
        String dirId = "";
        if ("new".equals(type)) {
            tvTitle.setText("新建文件夹");
        } else if (bean instanceof PrivateFileBean) {
            PrivateFileBean file = (PrivateFileBean) bean;
            tvTitle.setText("重命名");
            fileId = file.getId();
            name = file.getRealName();
            iconUrl = file.getIconUrl();
        } else if (bean instanceof PrivateFolderBean) {
            PrivateFolderBean folder = (PrivateFolderBean) bean;
            tvTitle.setText("重命名");
            dirId = folder.getId();
            name = folder.getDir_name();
        }
        etName.setText(name);
        // iconUrl is set only for a file bean, so folders and new folders get the local folder
        // image. A file icon is loaded with Glide, with corners rounded by 15 pixels.
        if (StringUtil.isEmpty(iconUrl)) {
            ivIcon.setBackgroundResource(R.mipmap.icon_private_fold);
        } else {
            Glide.with(context).load(iconUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(ivIcon);
        }
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        // Effectively final copies are needed because fileId and dirId are reassigned above, and a
        // lambda cannot capture them. A file rename sends only a file id and a folder rename only
        // a folder id; the other stays empty.
        String renameFile = fileId;
        String renameDir = dirId;
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            String value = etName.getText().toString().trim();
            if (StringUtil.isEmpty(value)) {
                TToast.show("文件名不能为空！");
                return;
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Reached only after the name check passes, so on an empty name the keyboard stays up
            // while the toast asks for a name.
            imm.hideSoftInputFromWindow(etName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if ("new".equals(type)) {
                model.getCreateFold(id, value);
            } else {
                model.toReName(renameFile, renameDir, value);
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
