/*
 * Binds one file row: name, creation time, a play icon for videos, and a thumbnail from the icon
 * URL or, when none is given, a local icon chosen by extension. Image and video thumbnails fill
 * the view, while other types keep their own size. In choose mode the checkbox is shown and the
 * more button hidden. In browse mode it is the reverse, with the more button registered for
 * clicks. The checkbox always mirrors the item's checked flag.
 */
package com.ixvador.JM_Module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.utils.FileIconUtils;
import com.chaychan.adapter.BaseItemProvider;

/**
 * 文件列表
 */
public class PrivateFilesItemPrivider extends BaseItemProvider<PrivateFileBean, BaseViewHolder> {
    private boolean isChoose;
    /**
     * Rounded corners of 4 plus the default private icon as placeholder and error image, applied
     * to every URL load.
     */
    private RequestOptions options;
    public PrivateFilesItemPrivider(boolean isChoose) {
        this.isChoose = isChoose;
        options = RequestOptions.bitmapTransform(new RoundedCorners(4))
                .error(R.mipmap.icon_private_default)
                .placeholder(R.mipmap.icon_private_default);
    }

    @Override
    public void convert(BaseViewHolder helper, PrivateFileBean item, int position) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvContent, item.getCreate_time());

        ViewGroup.LayoutParams linearParams = ivPic.getLayoutParams();

        if (FileIconUtils.isVideo(item.getExt())){
            iv_icon.setVisibility(View.VISIBLE);

        }else {
            // INVISIBLE keeps the icon's space, so name and text line up the same for videos and
            // non-videos.
            iv_icon.setVisibility(View.INVISIBLE);
        }

        // A null or empty URL falls back to a built-in icon picked from the extension.
        if (TextUtils.isEmpty(item.getIconUrl())){
            helper.setImageResource(R.id.ivPic, FileIconUtils.GetPrivateListHeaderImgById(item.getExt()));
        }else {
            // Images and videos fill the thumbnail area. Other file types wrap their icon.
            if (FileIconUtils.isImage(item.getExt()) || FileIconUtils.isVideo( item.getExt())){
                linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }else {
                linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ivPic.setLayoutParams(linearParams);

            Glide.with(mContext)
                    .load(item.getIconUrl())
                    .override(Target.SIZE_ORIGINAL)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.ivPic));
        }


        // setGone(id, true) makes the view visible, so choose mode shows the checkbox and hides
        // the more button.
        if (isChoose) {
            helper.setGone(R.id.checkbox01, true);
            helper.setGone(R.id.iv_more, false);
        } else {
            helper.setGone(R.id.checkbox01, false);
            helper.setGone(R.id.iv_more, true);
            //记得给设置了弹框的控件注册点击事件
            helper.addOnClickListener(R.id.iv_more);//弹框
        }


        // Set on every bind because rows are recycled; otherwise a reused row could show another
        // item's check state.
        if (item.isChecked()) {
            //勾选状态
            helper.setChecked(R.id.checkbox01, true);

        } else {
            //非勾选状态
            helper.setChecked(R.id.checkbox01, false);

        }
    }

    @Override
    public int layout() {
        return R.layout.private_cloud_files_item;
    }

    @Override
    public int viewType() {
        // Uses PrivateCloudAdapter's file constant, which must equal what the adapter's
        // getViewType returns for PrivateFileBean.
        return PrivateCloudAdapter.TYPE_FILES;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Takes effect only when rows are next bound.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
