/*
 * Shows a bottom sheet with a single-choice list. One field holds the selected index, and three
 * places share it: the adapter's convert() reads it to highlight a row, a row click updates it,
 * and the confirm button reports it. All wiring happens in the constructor. builder() exists only
 * for chaining, and setTitle() can be called any time before show().
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.databinding.OptionDialogBinding;

import java.util.List;

/**
 * Description :底部单选弹框（如分享形式选择）：标题、选项列表，点选后按"确定"回调所选下标，"取消"关闭。
 * 确定后弹框不自动关闭，由调用方在后续确认完成时 dismiss。
 */
public class OptionSelectDialog {

    public interface OnSelectListener {
        void onSelect(int index);
    }

    private final Dialog dialog;
    private final OptionDialogBinding binding;
    /**
     * May start outside the list, for example -1. In that case no row is highlighted and confirm
     * does nothing until a row is tapped.
     */
    private int selected;

    public OptionSelectDialog(Context context, int selectedIndex, List<String> options, OnSelectListener listener) {
        selected = selectedIndex;
        binding = OptionDialogBinding.inflate(LayoutInflater.from(context));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_option, options) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView view = helper.getView(R.id.tv_option);
                view.setText(item);
                view.setGravity(Gravity.CENTER);
                // The padding is in raw pixels, not dp.
                view.setPadding(0, 36, 0, 36);
                // For example, with selected equal to 2, only the row at adapter position 2 gets
                // the theme color; every other row is black.
                boolean checked = helper.getAdapterPosition() == selected;
                view.setTextColor(checked ? ContextCompat.getColor(context, R.color.theme_orange) : Color.BLACK);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            selected = position;
            // Rebinds every row so the previously highlighted row goes back to black.
            a.notifyDataSetChanged();
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerview.setAdapter(adapter);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // The range check stops an out-of-range starting index from being reported. The dialog
            // stays open after the callback.
            if (listener != null && selected >= 0 && selected < options.size()) listener.onSelect(selected);
        });
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom at full screen width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public OptionSelectDialog builder() {
        // Everything is already built in the constructor.
        return this;
    }

    public OptionSelectDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // dialog is final and set in the constructor, so it is never null here.
        dialog.dismiss();
    }
}
