/*
 * Binds a sectioned list of files. Header rows show a section title, and content rows show either
 * a rounded thumbnail or a lock placeholder, depending on whether the item's is_locked value is
 * "1". An edit-mode flag set from outside decides whether each content row shows its checkbox, or
 * its type icon and lock overlay. Changing the flag does not rebind rows by itself.
 */
package com.ixvador.module_jmy.module_video;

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

public class VideoListAdapter extends BaseSectionQuickAdapter<FileSection, BaseViewHolder> {

    private boolean editMode = false;
    /**
     * One options object is reused for every thumbnail load: 10-pixel rounded corners, with the
     * same drawable used as the placeholder while loading and as the fallback on error.
     */
    private final RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10)).error(R.drawable.icon_jmy_video_error).
            placeholder(R.drawable.icon_jmy_video_error);

    public VideoListAdapter() {
        // The first layout is for content rows and the second for section headers; the list starts
        // without data.
        super(R.layout.private_picture_view, R.layout.item_private_photo, null);
    }

    @Override
    public void convert(BaseViewHolder helper, FileSection item) {
        // In edit mode the checkbox is shown; outside it the icon appears only for unlocked items,
        // and the lock overlay appears only for locked items in edit mode.
        helper.setGone(R.id.cb_video, editMode);
        helper.setGone(R.id.iv_icon, !editMode && !"1".equals(item.t.getIs_locked()));
        helper.setGone(R.id.lock_bg, editMode && "1".equals(item.t.getIs_locked()));
        // Locked items get the app-background card and the lock text with no picture; unlocked
        // items get a white card and a thumbnail loaded from the icon URL.
        if ("1".equals(item.t.getIs_locked())) {
            CardView cardView = helper.getView(R.id.cardView);
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_app));
            helper.setGone(R.id.tv_lock, true).setGone(R.id.iv_picture, false);
        } else {
            CardView cardView = helper.getView(R.id.cardView);
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            helper.setGone(R.id.tv_lock, false).setGone(R.id.iv_picture, true);
            Glide.with(mContext).load(item.t.getIconUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_picture));
        }
        // The checked state is applied on every bind so that a recycled row does not keep the
        // previous item's tick.
        helper.setChecked(R.id.cb_video, item.t.isCheck());
    }

    @Override
    public void convertHead(BaseViewHolder helper, FileSection item) {
        // The header at position 0 gets a 20dp top margin and later headers get 10dp; all of them
        // get 16dp below.
        if (helper.getLayoutPosition() == 0) {
            DensityUtils.setMargins(helper.getView(R.id.tv_photo_time), 0, DensityUtils.dpToPx(mContext, 20), 0, DensityUtils.dpToPx(mContext, 16));
        } else {
            DensityUtils.setMargins(helper.getView(R.id.tv_photo_time), 0, DensityUtils.dpToPx(mContext, 10), 0, DensityUtils.dpToPx(mContext, 16));

        }
        helper.setText(R.id.tv_photo_time, item.header);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Only stores the flag; visible rows change once they are rebound.
        this.editMode = editMode;
    }
}
