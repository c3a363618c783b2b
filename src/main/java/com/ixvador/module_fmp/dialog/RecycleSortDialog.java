/*
 * Offers two actions: one toggles a sort order and reports it, the other starts multiple
 * selection. The toggle state lives in this instance only, so a newly built dialog starts again
 * from "0". Callers chain setupListeners before showing the dialog.
 */
package com.ixvador.module_fmp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogRecycleSortBinding;

import app.util.TextDrawableUtils;

/**
 * 回收站排序弹窗
 */
public class RecycleSortDialog extends BaseSheetDialog<DialogRecycleSortBinding> {

    private String sortOrder = "0";     //排序方式，默认"0"，点击在"0"和"1"之间切换
    private final SortCallback callback;

    public interface SortCallback {
        void onSortSelected(String sortOrder);

        void onMultipleSelected();
    }

    public RecycleSortDialog(@NonNull Context context, SortCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @NonNull
    @Override
    public DialogRecycleSortBinding setViewBinding() {
        return DialogRecycleSortBinding.inflate(mDialog.getLayoutInflater());
    }

    public RecycleSortDialog setupListeners() {
        binding.tvDeleteTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting at "0", the first tap gives "1" and the down icon, and the second gives
                // "0" and the up icon. No icon is set before the first tap, so the layout's own
                // drawable shows until then.
                sortOrder = sortOrder.equals("0") ? "1" : "0";
                if ("0".equals(sortOrder)) {
                    TextDrawableUtils.setTextDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon), binding.tvDeleteTime);
                } else {
                    TextDrawableUtils.setTextDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_down_icon), binding.tvDeleteTime);
                }
                // The dialog stays open after a sort tap, so each further tap reports the new
                // order again.
                callback.onSortSelected(sortOrder);
            }
        });
        binding.tvMultiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still sees the dialog open.
                callback.onMultipleSelected();
                dismiss();
            }
        });
        return this;
    }
}
