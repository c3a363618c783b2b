/*
 * Shows a single-field name dialog that either creates a folder or renames an item, then passes
 * the trimmed name to the matching JMModel request. Each BottomDialog() call builds and shows a
 * new dialog and stores it in the field. The confirm button never closes the dialog itself, so it
 * stays open while the request runs.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvador.R;
import com.ixvador.databinding.DialogIosBinding;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.alert.TToast;

/**
 * Description :私密空间的新建文件夹 / 重命名弹框：输入名称后交给 JMModel 请求；
 * 结果由页面在 onSuccess("7")（新建）/ onSuccess("4")（重命名）里处理并调用 dismiss()。
 */
public class NewFoldOrRenameFileDialog {
    /**
     * Holds only the dialog from the latest BottomDialog() call, and dismiss() acts on that one.
     */
    private Dialog dialog;

    /**
     * @param type "new" creates a folder inside id; any other type renames bean (a file or folder
     *             bean with getId()/getName()) and is passed on as the rename type.
     */
    public void BottomDialog(Context context, String type, String id, Object bean, JMModel model) {
        DialogIosBinding binding = DialogIosBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.IosDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The width is 80% of the screen width in pixels. For example, 1080 px gives 864.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        boolean isNew = "new".equals(type);
        binding.txtTitle.setText(isNew ? "新建文件夹" : "重命名");
        binding.txtMsg.setVisibility(View.GONE);
        binding.editMsg.setVisibility(View.VISIBLE);
        // For a rename, the field is prefilled with the bean's current name, read by reflection
        // through call().
        binding.editMsg.setText(isNew ? "" : call(bean, "getName"));
        // Puts the cursor after any prefilled text.
        binding.editMsg.setSelection(binding.editMsg.getText().length());
        binding.btnNeg.setText("取消");
        binding.btnNeg.setOnClickListener(v -> dismiss());
        binding.btnPos.setText("确定");
        binding.btnPos.setOnClickListener(v -> {
            String name = binding.editMsg.getText().toString().trim();
            // A name that is empty after trimming shows a toast and sends no request; the dialog
            // stays open.
            if (TextUtils.isEmpty(name)) {
                TToast.show(isNew ? "请输入文件夹名称" : "请输入文件名称");
                return;
            }
            if (isNew) {
                // A null or empty parent id falls back to "0". The last argument is a fixed tag
                // passed through to the model.
                model.getCreateFold(context, TextUtils.isEmpty(id) ? "0" : id, name, "7");
            } else {
                model.toReName(context, call(bean, "getId"), type, name, "4");
            }
        });
        dialog.show();
    }

    /** The text a bean getter returns, "" when the bean has none. */
    private static String call(Object bean, String getter) {
        if (bean == null) return "";
        try {
            // Looks up a public no-argument method by name. A missing method or any thrown
            // exception gives "" through the catch below.
            Object value = bean.getClass().getMethod(getter).invoke(bean);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public void dismiss() {
        // Only closes a dialog that is actually showing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
