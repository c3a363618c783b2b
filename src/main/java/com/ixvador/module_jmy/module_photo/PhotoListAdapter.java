/*
 * Binds grouped photo thumbnails in a sectioned grid: header rows show a group label with spacing,
 * and item rows show either a rounded thumbnail or a locked placeholder. A select-mode flag
 * decides whether checkboxes and the lock overlay appear; changing it affects rows only when they
 * are next bound.
 */
package com.ixvador.module_jmy.module_photo;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_jmy.bean.FileSection;

import app.util.DensityUtils;

public class PhotoListAdapter extends BaseSectionQuickAdapter<FileSection, BaseViewHolder> {
    private boolean selectMode = false;

    // 设置圆角参数
    private final RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
            .error(R.drawable.icon_jmy_pic_error)
            .placeholder(R.drawable.icon_jmy_pic_placeholder);


    /**
     * Header rows use private_picture_view and item rows use item_private_photo; the list starts
     * with no data.
     */
    public PhotoListAdapter() {
        super(R.layout.private_picture_view, R.layout.item_private_photo, null);
    }

    @Override
    public void convert(BaseViewHolder helper, FileSection item) {
        // setGone shows the view when passed true and hides it otherwise, so the icon is always
        // hidden and the checkbox appears only in select mode.
        helper.setGone(R.id.iv_icon, false);
        helper.setGone(R.id.cb_video, selectMode);
        // The lock overlay needs both a locked item and select mode.
        helper.setGone(R.id.lock_bg, "1".equals(item.t.getIs_locked()) && selectMode);
        // Locked items ("1") get the app background and a lock label, and start no thumbnail
        // request; the rest get white, the picture view and a Glide load.
        if ("1".equals(item.t.getIs_locked())) {
            ((CardView) helper.getView(R.id.cardView)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_app));
            helper.setGone(R.id.tv_lock, true)
                    .setGone(R.id.iv_picture, false);
        } else {
            ((CardView) helper.getView(R.id.cardView)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            helper.setGone(R.id.tv_lock, false)
                    .setGone(R.id.iv_picture, true);
            Glide.with(mContext).load(item.t.getIconUrl()).apply(imageOptions).into((ImageView) helper.getView(R.id.iv_picture));
        }
        // The check state is set on every bind, so a recycled row does not keep the previous
        // item's check.
        helper.setChecked(R.id.cb_video, item.t.isCheck());
    }

    @Override
    public void convertHead(BaseViewHolder helper, FileSection item) {
        // The first row gets a 20dp top margin and later headers 10dp; the bottom margin is 16dp
        // in both cases.
        if (helper.getLayoutPosition() == 0) {
            DensityUtils.setMargins(helper.getView(R.id.tv_photo_time), 0, DensityUtils.dp2px(mContext, 20f), 0, DensityUtils.dp2px(mContext, 16f));
        } else {
            DensityUtils.setMargins(helper.getView(R.id.tv_photo_time), 0, DensityUtils.dp2px(mContext, 10f), 0, DensityUtils.dp2px(mContext, 16f));
        }
        helper.setText(R.id.tv_photo_time, item.header);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * 设置选择模式状态
     */
    public void setSelectMode(boolean selectMode) {
        // Only stores the flag; rows change once the adapter rebinds them.
        this.selectMode = selectMode;
    }
}
