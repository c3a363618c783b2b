/*
 * Draws a file row in the mixed list. The row shows the name, the creation time with the size, and
 * either a rounded thumbnail or an icon chosen by extension. Choose mode shows a checkbox that
 * reflects the item's checked flag. Otherwise the row shows a "more" button whose clicks go to the
 * adapter's child-click listener.
 */
package com.ixvador.privatecloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.privatecloud.MyPrivateConstant;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.FileIconUtils;

public class PrivateFilesItemPrivider extends BaseItemProvider<PrivateFileBean, BaseViewHolder> {
    private boolean isChoose;
    private RequestOptions options;

    public PrivateFilesItemPrivider(boolean isChoose) {
        this.isChoose = isChoose;
        // The options are built once. The default picture serves as the placeholder and as the
        // error image.
        options = RequestOptions.bitmapTransform(new RoundedCorners(MyPrivateConstant.pic_radius))
                .error(R.mipmap.icon_private_default)
                .placeholder(R.mipmap.icon_private_default);
    }

    @Override
    public void convert(BaseViewHolder helper, PrivateFileBean item, int position) {
        helper.setText(R.id.tvName, item.getName());
        // The text is the creation time, five spaces, and then the size as formatted by
        // StringUtil.byteToMB.
        helper.setText(R.id.tvContent, item.getCreate_time() + "     " + StringUtil.byteToMB(Long.valueOf(item.getSize())));

        if (StringUtil.isEmpty(item.getIconUrl())) {
            helper.setImageResource(R.id.ivPic, FileIconUtils.GetPrivateHeaderImgById(item.getExt()));
        } else {
            Glide.with(mContext)
                    .load(item.getIconUrl())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.ivPic));
        }

        // In BaseViewHolder, setGone with true makes the view visible and with false makes it
        // gone. So choose mode shows the checkbox and hides "more", and normal mode does the
        // reverse.
        if (isChoose) {
            helper.setGone(R.id.checkbox01, true);
            helper.setGone(R.id.iv_more, false);
        } else {
            helper.setGone(R.id.checkbox01, false);
            helper.setGone(R.id.iv_more, true);
            // Registering the child click sends taps on "more" to the adapter's child-click
            // listener, not to the row's item-click listener.
            helper.addOnClickListener(R.id.iv_more);

        }
        if (item.isChecked()) {
            helper.setChecked(R.id.checkbox01, true);
        } else {
            helper.setChecked(R.id.checkbox01, false);
        }

    }

    @Override
    public int viewType() {
        // This value must match what PrivateCloudAdapter.getViewType returns for file beans, or
        // file rows would not be drawn by this provider.
        return PrivateCloudAdapter.TYPE_FILES;
    }

    @Override
    public int layout() {
        return R.layout.private_cloud_files_item;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
