/*
 * Shows a bottom sheet where the user picks one sort field (create time, file size or download
 * count) and flips its direction, reporting each change to an OnSortListener. The multiple button
 * fires onConfirm and then dismisses the sheet. Three boolean flags record which field is active,
 * and all fields share one sortOrder string, so switching field keeps the current direction and
 * only a second tap on the same field flips it. initViews must be called after construction,
 * because it hides the rows that sortType excludes and attaches every click handler.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogFmpSortBinding;

import app.util.FontUtils;
import app.util.TextDrawableUtils;

public class JmySortDialog extends BaseSheetDialog<DialogFmpSortBinding> {

    /**
     * Mode keys compared in initViews. Any other value, including null, leaves all three rows
     * visible, because equals is called on the constant.
     */
    public static final String TYPE_NO_NUM = "type_no_num";    // 无「下载数」排序
    public static final String TYPE_NO_SIZE = "type_no_size";   // 仅有「创建时间」排序
    public static final String TYPE_HAVE_NUM = "type_have_num";  // 包含「创建时间」、「文件大小」、「下载数」全部排序

    private String sortType;
    private final OnSortListener sortListener;

    /**
     * Shared by all three fields and passed unchanged to onSortChanged; it starts at "0", the up
     * arrow.
     */
    private String sortOrder = "0"; //排序方向："0" 显示向上箭头，"1" 显示向下箭头
    /**
     * Exactly one of these flags is true after any tap. Create time starts selected, so the first
     * tap on it flips the direction, reporting ("1", "1"), rather than just selecting it.
     */
    private boolean createTimeSelected = true;
    private boolean fileSizeSelected = false;
    private boolean downNumSelected = false;

    public JmySortDialog(@NonNull Context context, String sortType, OnSortListener sortListener) {
        super(context);
        this.sortType = sortType;
        this.sortListener = sortListener;
    }

    /**
     * Returns this so it can be chained after the constructor. For TYPE_NO_NUM the download row
     * and its divider are hidden, and file size becomes the last row with its own background. For
     * TYPE_NO_SIZE only create time remains and gets a different background.
     */
    public JmySortDialog initViews() {
        if (TYPE_NO_NUM.equals(sortType)) {
            binding.tvDownNum.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.tvFileSize.setBackgroundResource(R.drawable.selector_10_appcolor_bottom);
        } else if (TYPE_NO_SIZE.equals(sortType)) {
            binding.tvDownNum.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.tvFileSize.setVisibility(View.GONE);
            binding.lineSize.setVisibility(View.GONE);
            binding.tvCreateTime.setBackgroundResource(R.drawable.selector_10_appcolor);
        }
        binding.tvCreateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the active field toggles the direction, while tapping an inactive one
                // only selects it and keeps the old direction. For example, with file size active
                // at "1", tapping create time reports ("1", "1"), and tapping it again reports
                // ("1", "0").
                if (createTimeSelected) {
                    sortOrder = sortOrder.equals("0") ? "1" : "0";
                } else {
                    createTimeSelected = true;
                    fileSizeSelected = false;
                    downNumSelected = false;
                }
                // Only the active field shows an arrow and medium weight; the other two lose their
                // drawables and go back to regular weight, so the display always reflects the
                // single selection.
                if ("0".equals(sortOrder)) {
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon), binding.tvCreateTime);
                } else {
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_down_icon), binding.tvCreateTime);
                }
                TextDrawableUtils.clearDrawables(binding.tvFileSize);
                TextDrawableUtils.clearDrawables(binding.tvDownNum);
                FontUtils.setFontWeight(mContext, binding.tvCreateTime, FontUtils.FontWeight.MEDIUM);
                FontUtils.setFontWeight(mContext, binding.tvFileSize, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext, binding.tvDownNum, FontUtils.FontWeight.REGULAR);
                // Field ids are "1" for create time, "2" for file size and "3" for download count.
                // Each is sent on every tap, not only on confirm.
                sortListener.onSortChanged("1", sortOrder);
            }
        });
        binding.tvFileSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle-or-select rule as create time, reported with id "2".
                if (fileSizeSelected) {
                    sortOrder = sortOrder.equals("0") ? "1" : "0";
                } else {
                    createTimeSelected = false;
                    fileSizeSelected = true;
                    downNumSelected = false;
                }
                if ("0".equals(sortOrder)) {
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon), binding.tvFileSize);
                } else {
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_down_icon), binding.tvFileSize);
                }
                TextDrawableUtils.clearDrawables(binding.tvCreateTime);
                TextDrawableUtils.clearDrawables(binding.tvDownNum);
                FontUtils.setFontWeight(mContext, binding.tvCreateTime, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext, binding.tvFileSize, FontUtils.FontWeight.MEDIUM);
                FontUtils.setFontWeight(mContext, binding.tvDownNum, FontUtils.FontWeight.REGULAR);
                sortListener.onSortChanged("2", sortOrder);
            }
        });
        binding.tvDownNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle-or-select rule, reported with id "3"; this row is reachable only
                // when sortType shows it.
                if (downNumSelected) {
                    sortOrder = sortOrder.equals("0") ? "1" : "0";
                } else {
                    createTimeSelected = false;
                    fileSizeSelected = false;
                    downNumSelected = true;
                }
                if ("0".equals(sortOrder)) {
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon), binding.tvDownNum);
                } else {
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_down_icon), binding.tvDownNum);
                }
                TextDrawableUtils.clearDrawables(binding.tvCreateTime);
                TextDrawableUtils.clearDrawables(binding.tvFileSize);
                FontUtils.setFontWeight(mContext, binding.tvCreateTime, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext, binding.tvFileSize, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext, binding.tvDownNum, FontUtils.FontWeight.MEDIUM);
                sortListener.onSortChanged("3", sortOrder);
            }
        });
        // Confirm only notifies the listener and closes the sheet, because the chosen field and
        // order were already delivered through onSortChanged.
        binding.tvMultiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortListener.onConfirm();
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
    public DialogFmpSortBinding setViewBinding() {
        return DialogFmpSortBinding.inflate(mDialog.getLayoutInflater());
    }

    /**
     * onSortChanged receives the field id and direction on each tap; onConfirm is called just
     * before the dialog dismisses.
     */
    public interface OnSortListener {
        void onSortChanged(String sortId, String sortOrder);

        void onConfirm();
    }
}
