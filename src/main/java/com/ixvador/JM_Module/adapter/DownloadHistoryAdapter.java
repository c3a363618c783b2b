/*
 * Binds download-history entries to rows showing the name, the creation time, a video marker and a
 * preview picture. The picture is either a local icon picked from the file extension or a remote
 * image loaded with Glide. The picture is set in two passes, and the second pass decides what
 * ivPic finally shows.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.DownloadHistoryBean;
import com.ixvador.utils.FileIconUtils;

public class DownloadHistoryAdapter extends BaseQuickAdapter<DownloadHistoryBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Built once in the constructor and shared by every row: 4 px rounded corners, with the same
     * default icon used as both placeholder and error image.
     */
    private RequestOptions options;

    public DownloadHistoryAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
        options = RequestOptions.bitmapTransform(new RoundedCorners(4))
                .error(R.mipmap.icon_private_default)
                .placeholder(R.mipmap.icon_private_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadHistoryBean.ListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivPic = helper.getView(R.id.ivPic);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvContent, item.getCreate_time());
        if (FileIconUtils.isVideo(item.getExt())) {
            // The marker appears only when FileIconUtils.isVideo accepts the extension. INVISIBLE
            // keeps the marker's space, so row layout does not shift between types.
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(item.getIconUrl())) {
            int resId = FileIconUtils.GetPrivateHeaderImgById(item.getExt());
            helper.setImageResource(R.id.ivPic, resId);
        } else {
            Glide.with(mContext).load(item.getIconUrl()).apply(options).into((ImageView) helper.getView(R.id.ivPic));
        }

        // These params are changed in place and are applied only by setLayoutParams in the URL
        // branch. The empty-URL branch leaves the size a recycled view had before.
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        if (TextUtils.isEmpty(item.getIconUrl())) {
            // Cancels any Glide load still pending on this recycled view so it cannot overwrite
            // the local icon set next. This replaces the icon chosen by the first pass.
            Glide.with(mContext).clear(ivPic);
            helper.setImageResource(R.id.ivPic, FileIconUtils.GetPrivateListHeaderImgById(item.getExt()));
        } else {
            // Images and videos fill the view; any other extension wraps to the picture's own
            // size.
            if (FileIconUtils.isImage(item.getExt()) || FileIconUtils.isVideo(item.getExt())) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ivPic.setLayoutParams(layoutParams);
            // SIZE_ORIGINAL asks Glide to decode at the source's size instead of the view's size,
            // so the wrap or match params above govern how it is shown.
            Glide.with(mContext).load(item.getIconUrl()).override(Target.SIZE_ORIGINAL).
                    apply(options).into((ImageView) helper.getView(R.id.ivPic));
        }
    }

    /**
     * The id is just the adapter position, so an item's id changes whenever items before it are
     * added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
