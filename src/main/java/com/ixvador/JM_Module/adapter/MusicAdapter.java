/*
 * Shows music entries as rows with the name, the size and the creation time, plus an icon when the
 * entry has an icon URL. A checkbox is shown only in choose mode, and its tick follows each item's
 * check flag.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.utils.ActivityUtils;

public class MusicAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private boolean isChoose;
    public MusicAdapter(int layoutResId, Context context, boolean isChoose) {
        // Starts with no data; rows appear only once items are supplied through the base adapter.
        super(layoutResId);
        this.mContext = context;
        this.isChoose = isChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicAndVideoBean.FileListBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_file_icon);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_data, ActivityUtils.byteToMB(item.getSize()) + "     " + item.getCreate_time());

        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_file_icon));
        } else {
            // Cancels any load pending on the recycled view and clears it, so a row without a URL
            // never shows a previous item's icon.
            Glide.with(mContext).clear(imageView);
        }
        if (isChoose) {
            // With setGone, true shows the box and false removes it from the layout.
            helper.setGone(R.id.cb_music, true);
        } else {
            helper.setGone(R.id.cb_music, false);
        }
        // Both tick states are set on every bind so recycled checkboxes keep no stale state.
        if (item.isCheck()) {
            helper.setChecked(R.id.cb_music, true);
        } else {
            helper.setChecked(R.id.cb_music, false);
        }
    }

    public boolean getChoose() {
        return isChoose;
    }

    /**
     * Only takes effect on the next bind; existing rows are not redrawn by this call.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
