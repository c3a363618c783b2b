/*
 * Binds a list of files. Each row shows the name, then either a locked notice or the time and
 * size, then a rounded icon loaded with Glide, and finally either a selection mark or a more
 * button. An item counts as locked when is_locked equals "1". The select-mode flag, set at
 * construction or through setSelectMode, decides which control each row shows.
 */
package com.ixvador.module_jmy.module_restore;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.FileListBean;

import com.ixvador.utils.FileIconUtils;
import app.util.TextDrawableUtils;

public class RestoreListAdapter extends BaseQuickAdapter<FileListBean, BaseViewHolder> {
    private Context context;
    private boolean selectMode;

    // 设置圆角参数
    private RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(5));

    /**
     * layoutResId must contain every view id that convert looks up: tv_name, tv_time_size, iv_img,
     * cb_file and iv_more.
     */
    public RestoreListAdapter(int layoutResId, Context context, boolean selectMode) {
        super(layoutResId);
        this.context = context;
        this.selectMode = selectMode;
    }

    @Override
    public void convert(BaseViewHolder helper, FileListBean item) {
        helper.setText(R.id.tv_name, item.getName());

        TextView tvTimeSize = helper.getView(R.id.tv_time_size);
        // Locked rows show a grey name, the locked label and a lock drawable; unlocked rows show
        // the create time and size separated by two spaces.
        if ("1".equals(item.getIs_locked())) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.theme_black_bd));
            tvTimeSize.setText("已锁定");
            tvTimeSize.setTextColor(ContextCompat.getColor(context, R.color.theme_black_bd));
            TextDrawableUtils.setDrawable(ContextCompat.getDrawable(context, R.drawable.file_lock_icon), tvTimeSize);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.theme_black));
            tvTimeSize.setTextColor(ContextCompat.getColor(context, R.color.theme_black_8a));
            tvTimeSize.setText(item.getCreate_time() + "  " + item.getSize());
            // A recycled row may still carry the lock drawable from a locked item, so it is
            // cleared here.
            TextDrawableUtils.clearDrawables(tvTimeSize);
        }

        // The shared options are given the icon for this item's extension before each load, so the
        // placeholder and error image match the file type.
        imageOptions.error(FileIconUtils.getFileIconRes(item.getExt()))
                .placeholder(FileIconUtils.getFileIconRes(item.getExt()));
        Glide.with(context).load(item.getIconUrl()).apply(imageOptions).into((ImageView) helper.getView(R.id.iv_img));

        // In select mode the checkbox replaces the more button; otherwise the more button is shown
        // and registered as a child click, so taps reach the adapter's child click listener.
        if (selectMode) {
            helper.setGone(R.id.cb_file, true);
            helper.setGone(R.id.iv_more, false);
        } else {
            helper.setGone(R.id.cb_file, false);
            helper.setGone(R.id.iv_more, true).addOnClickListener(R.id.iv_more);
        }
        // The checkbox is an image that swaps between the selected and unselected drawables
        // according to isCheck.
        if (item.isCheck()) {
            helper.setImageDrawable(R.id.cb_file, ContextCompat.getDrawable(context, R.drawable.invoice_select_icon_small));
        } else {
            helper.setImageDrawable(R.id.cb_file, ContextCompat.getDrawable(context, R.drawable.invoice_unselect_icon_small));
        }
    }


    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * 设置选择模式状态
     */
    public void setSelectMode(boolean selectMode) {
        // Only stores the flag; rows change once they are rebound.
        this.selectMode = selectMode;
    }
}
