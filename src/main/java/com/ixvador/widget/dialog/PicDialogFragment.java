/*
 * A DialogFragment that builds three text rows in code: a default-picture choice, a gallery
 * choice, and cancel. The "flag" argument only changes the first row's label. A pick closes the
 * fragment and then reports "1" or "2" to the host context, but only if that context implements
 * the listener interface, which onAttach() checks. onStart() makes the window a full-width bottom
 * sheet.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 选择头像/背景图片来源的底部弹框：“默认图片”（type "1"）或“从相册选择”（type "2"）；
 * 参数 flag 为 "0" 头像、"1" 背景墙。选择结果交给实现 PicSelectFragment_Listener 的页面。
 */
public class PicDialogFragment extends DialogFragment {

    public interface PicSelectFragment_Listener {
        /** A picture chosen inside the dialog (its data and type). */
        default void getDataFrom_DialogFragment(String data, String type) {
        }

        /** Where to take the picture from: "1" default pictures, "2" the gallery. */
        void getDataFrom_DialogFragment(String type);
    }

    private PicSelectFragment_Listener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the attaching context is checked. If it does not implement the interface, listener
        // stays null and a pick just closes the dialog.
        if (context instanceof PicSelectFragment_Listener) listener = (PicSelectFragment_Listener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // Missing arguments or a missing "flag" give "0", which selects the avatar label.
        String flag = getArguments() == null ? "0" : getArguments().getString("flag", "0");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(option(context, "1".equals(flag) ? "默认背景" : "默认头像", v -> choose("1")));
        root.addView(option(context, "从相册选择", v -> choose("2")));
        root.addView(option(context, "取消", v -> dismiss()));
        return root;
    }

    private TextView option(Context context, String text, View.OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 16 dp to pixels. For example, a density of 3 gives 48 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(l);
        return tv;
    }

    private void choose(String type) {
        // Closes before the callback, so the host receives the choice with the sheet already
        // dismissed.
        dismiss();
        if (listener != null) listener.getDataFrom_DialogFragment(type);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Applied here, after the dialog exists, so the rows span the screen width at the
            // bottom instead of the default dialog size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
