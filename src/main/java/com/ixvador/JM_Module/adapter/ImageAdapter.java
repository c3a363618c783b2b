/*
 * Shows picture or video entries as thumbnails, loaded with Glide using rounded corners and a
 * default image. A video marker appears when the type given at construction equals "video". A
 * checkbox is shown only while choose mode is on, and its tick follows each item's check flag.
 * setChoose only changes the flag, so the caller must refresh the adapter to show the change.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PicAndVideoBean;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean.ListBean, BaseViewHolder> {
    private static final String TYPE_VIDEO = "video";
    private static final String TYPE_PHOTO = "photo";
    private Context mContext;
    /**
     * Must be non-null, since convert calls type.equals on it for every row.
     */
    private String type;
    private boolean isChoose;
    /**
     * A plain int held for callers through getDataPosition and setDataPosition.
     */
    private int dataPosition;
    private RequestOptions options;
    public ImageAdapter(int layoutResId, Context context, String type, List<PicAndVideoBean.FileListBean.ListBean> list, boolean isChoose) {
        super(layoutResId, list);
        this.mContext = context;
        this.type = type;
        this.isChoose = isChoose;
        // Shared by every row: 4 px rounded corners, with the default picture used both as
        // placeholder and on a load error.
        options = RequestOptions.bitmapTransform(new RoundedCorners(4))
                .error(R.mipmap.icon_private_default)
                .placeholder(R.mipmap.icon_private_default);;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicAndVideoBean.FileListBean.ListBean item) {
        // An empty icon URL cancels any pending load and shows the default picture.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext).load(item.getIconUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_picture));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_picture));
            helper.setImageResource(R.id.iv_picture, R.mipmap.icon_private_default);
        }
        // Any type other than "video", including "photo", hides the marker.
        if (type.equals(TYPE_VIDEO)) {
            helper.setVisible(R.id.iv_icon, true);
        } else {
            helper.setVisible(R.id.iv_icon, false);
        }
       if (isChoose) {
           helper.setVisible(R.id.cb_video, true);
       } else {
           helper.setVisible(R.id.cb_video, false);
       }
        // Both states are written on every bind so a recycled checkbox does not keep the previous
        // item's tick.
        if (item.isCheck()) {
            helper.setChecked(R.id.cb_video, true);
        } else {
            helper.setChecked(R.id.cb_video, false);
        }
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Read by convert on the next bind only; calling this does not redraw existing rows.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }
}
