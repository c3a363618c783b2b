/*
 * Shows photo or video entries as a grid of rounded thumbnails. A play icon appears only when the
 * type is "video", and a checkbox appears only in choose mode. The checkbox state comes from each
 * item's isCheck flag. The choose flag and dataPosition are changed from outside, and setChoose
 * does not rebind by itself.
 */
package com.ixvador.privatecloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.privatecloud.MyPrivateConstant;
import com.ixvador.network.bean.PicAndVideoBean;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<PicAndVideoBean.FileListBean.ListBean, BaseViewHolder> {
    /**
     * The type given to the constructor is compared to these literals. Only "video" shows the play
     * icon; any other value is treated like a photo.
     */
    private static final String TYPE_PHOTO = "photo";
    private static final String TYPE_VIDEO = "video";


    private Context mContext;
    private String type;
    private boolean isChoose;
    private int dataPosition;

    private RequestOptions options;

    public ImageAdapter(int layoutResId, Context mContext, String type, List<PicAndVideoBean.FileListBean.ListBean> data, boolean isChoose) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.type = type;
        this.isChoose = isChoose;
        // The default picture is used as the placeholder while a thumbnail loads and as the image
        // when a load fails.
        options = RequestOptions.bitmapTransform(new RoundedCorners(MyPrivateConstant.pic_radius))
                .error(R.mipmap.icon_private_default)
                .placeholder(R.mipmap.icon_private_default);

    }

    @Override
    protected void convert(BaseViewHolder helper, PicAndVideoBean.FileListBean.ListBean item) {
        // With no icon URL, any pending load is cancelled and the default picture shown.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext)
                    .load(item.getIconUrl())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_picture));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_picture));
            helper.setImageResource(R.id.iv_picture, R.mipmap.icon_private_default);
        }

        // Calling equals on type requires a non-null type from the constructor.
        if (type.equals(TYPE_VIDEO)) {
            helper.setVisible(R.id.iv_icon, true);
        } else {
            helper.setVisible(R.id.iv_icon, false);
        }
        // Visibility is set in both branches on every bind, so recycled rows follow the current
        // mode.
        if (isChoose) {
            helper.setVisible(R.id.cb_video, true);

        } else {
            helper.setVisible(R.id.cb_video, false);

        }
        // Both states are written, so a recycled checkbox never keeps the previous item's check.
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
     * Visible rows change only after the caller notifies the adapter.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }


    public int getDataPosition() {
        return dataPosition;
    }

    /**
     * This class only stores this value and hands it back; it never reads it itself.
     */
    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }
}
