/*
 * Lets the user pick a sort field and direction for a file list. setup() hides rows according to
 * sortType, then wires a click handler to each row. The three field handlers share one sortOrder
 * string and three selection flags, so exactly one field is marked selected at a time. Tapping the
 * selected row flips the order between "0" and "1", while tapping another row selects it and keeps
 * the current order. Either way that row gets an up or down icon, the other rows lose theirs and
 * drop to regular weight, and the listener receives the field code and order straight away.
 */
package com.ixvador.module_fmp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogFmpSortBinding;

import app.util.FontUtils;
import app.util.TextDrawableUtils;

/**
 * description：排序选择弹窗
 */
public class SortDialog extends BaseSheetDialog<DialogFmpSortBinding> {
    /**
     * Shared by all three fields, so the order carries over when the user switches field instead
     * of resetting to ascending; for example, with create time at "1", tapping file size sends
     * ("2", "1") and shows the down icon.
     */
    private String sortOrder = "0";//排序顺序（0正序 1倒序）默认正序

    /**
     * Exactly one of the three flags is true at any time; a handler only flips the order when its
     * own flag is already set, otherwise it just takes the selection.
     */
    private boolean createTimeSelected = true; // 创建时间选中
    private boolean fileSizeSelected = false; // 文件大小选中
    private boolean downNumSelected = false; // 下载次数选中

    /**
     * Compared against "5", "3" and "2" in setup; any other value leaves every row and divider as
     * inflated.
     */
    private String sortType;//列表类型，决定显示哪些排序项

    private final SortListener listener;

    public SortDialog(@NonNull Context context, String sortType, SortListener listener) {
        super(context);
        this.sortType = sortType;
        this.listener = listener;
    }

    /**
     * Applies the row visibility for sortType and installs every click handler; returns this so it
     * can be chained after the constructor.
     */
    public SortDialog setup() {
        //初始化状态
        if ("5".equals(sortType)) {
            //只保留创建时间
            binding.tvDownNum.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.lineSize.setVisibility(View.GONE);
            binding.tvFileSize.setVisibility(View.GONE);
            binding.tvCreateTime.setBackgroundResource(R.drawable.selector_10_appcolor);
        } else if ("3".equals(sortType)) {
            //下载列表
            binding.tvDownNum.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.tvFileSize.setBackgroundResource(R.drawable.selector_10_appcolor_bottom);
        } else if ("2".equals(sortType)) {
            //只保留文件大小，并默认选中
            binding.tvCreateTime.setVisibility(View.GONE);
            binding.lineSize.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.tvDownNum.setVisibility(View.GONE);
            binding.tvFileSize.setBackgroundResource(R.drawable.selector_10_appcolor);
            // Makes file size the starting selection so its first tap flips the order instead of
            // only selecting it; the order stays "0", which matches the up icon set below.
            createTimeSelected = false;
            fileSizeSelected = true;
            TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon),binding.tvFileSize);
            FontUtils.setFontWeight(mContext,binding.tvFileSize, FontUtils.FontWeight.MEDIUM);
        }

        // Type "3" reuses the create-time row as download time, but its callback still reports
        // field "1".
        if ("3".equals(sortType)) {
            binding.tvCreateTime.setText("下载时间");
        }

        // 设置创建时间点击事件
        binding.tvCreateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换排序顺序
                if (createTimeSelected) {
                    // A second tap on the already selected row toggles the direction, "0" to "1"
                    // and back.
                    sortOrder = sortOrder.equals("0") ? "1" : "0";
                } else {
                    // 切换选中状态
                    createTimeSelected = true;
                    fileSizeSelected = false;
                    downNumSelected = false;
                }

                if ("0".equals(sortOrder)) {
                    // 正序
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon),binding.tvCreateTime);
                } else {
                    // 倒序
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_down_icon),binding.tvCreateTime);
                }

                // 清除其他选项的图标
                TextDrawableUtils.clearDrawable(binding.tvFileSize);
                TextDrawableUtils.clearDrawable(binding.tvDownNum);

                // 更新字体样式
                FontUtils.setFontWeight(mContext,binding.tvCreateTime, FontUtils.FontWeight.MEDIUM);
                FontUtils.setFontWeight(mContext,binding.tvFileSize, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext,binding.tvDownNum, FontUtils.FontWeight.REGULAR);

                // Fires on every tap, including one that only changes the selected field without
                // flipping the order.
                listener.onSortChanged("1", sortOrder);
            }
        });

        // 设置文件大小点击事件
        binding.tvFileSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fileSizeSelected) {
                    sortOrder = sortOrder.equals("0") ? "1" : "0";
                } else {
                    createTimeSelected = false;
                    fileSizeSelected = true;
                    downNumSelected = false;
                }

                // 更新图标
                if ("0".equals(sortOrder)) {
                    // 正序
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon),binding.tvFileSize);
                } else {
                    // 倒序
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_down_icon),binding.tvFileSize);

                }

                // 清除其他选项的图标
                TextDrawableUtils.clearDrawable(binding.tvCreateTime);
                TextDrawableUtils.clearDrawable(binding.tvDownNum);

                // 更新字体样式
                FontUtils.setFontWeight(mContext,binding.tvCreateTime, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext,binding.tvFileSize, FontUtils.FontWeight.MEDIUM);
                FontUtils.setFontWeight(mContext,binding.tvDownNum, FontUtils.FontWeight.REGULAR);

                // Field code "2" identifies the file-size row to the listener.
                listener.onSortChanged("2", sortOrder);
            }
        });

        // 设置下载次数点击事件
        binding.tvDownNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downNumSelected) {
                    sortOrder = sortOrder.equals("0") ? "1" : "0";
                } else {
                    createTimeSelected = false;
                    fileSizeSelected = false;
                    downNumSelected = true;
                }

                // 更新图标
                if ("0".equals(sortOrder)) {
                    // 正序
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_up_icon),binding.tvDownNum);

                } else {
                    // 倒序
                    TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sort_down_icon),binding.tvDownNum);

                }

                // 清除其他选项的图标
                TextDrawableUtils.clearDrawable(binding.tvCreateTime);
                TextDrawableUtils.clearDrawable(binding.tvFileSize);

                // 更新字体样式
                FontUtils.setFontWeight(mContext,binding.tvCreateTime, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext,binding.tvFileSize, FontUtils.FontWeight.REGULAR);
                FontUtils.setFontWeight(mContext,binding.tvDownNum, FontUtils.FontWeight.MEDIUM);

                // Field code "3" identifies the download-count row to the listener.
                listener.onSortChanged("3", sortOrder);
            }
        });

        // 多选点击事件
        binding.tvMultiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only path that calls onConfirm; the listener runs before the dialog is
                // dismissed.
                listener.onConfirm();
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
        // Inflates through mDialog's layout inflater, so mDialog must already be non-null when
        // this runs.
        return DialogFmpSortBinding.inflate(mDialog.getLayoutInflater());
    }

    //选中/确定
    public interface SortListener {
        //选中当前项回调
        void onSortChanged(String sortField, String sortOrder);

        //确定回调
        void onConfirm();
    }
}
