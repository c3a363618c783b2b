/*
 * Draws a folder row in the mixed list. The row shows the folder name, its creation time and
 * either a default folder icon or an image loaded from its icon URL. It switches between a
 * checkbox and a "more" button by choose mode, in the same way the file rows do.
 */
package com.ixvador.privatecloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.network.bean.PrivateFolderBean;
import com.ixvador.utils.StringUtil;

public class PrivateFolderItemPrivider extends BaseItemProvider<PrivateFolderBean, BaseViewHolder> {
    private boolean isChoose;

    public PrivateFolderItemPrivider(boolean isChoose) {
        this.isChoose = isChoose;
    }

    @Override
    public void convert(BaseViewHolder helper, PrivateFolderBean item, int position) {
        helper.setText(R.id.tvName, item.getDir_name());
        helper.setText(R.id.tvContent, item.getCreate_time());

        if (StringUtil.isEmpty(item.getIconUrl())) {
            // Without an icon URL, the built-in folder icon is shown.
            helper.setImageResource(R.id.ivImg, R.mipmap.ic_private_fold);
        } else {
            Glide.with(mContext)
                    .load(item.getIconUrl())
                    .override(Target.SIZE_ORIGINAL)
                    .into((ImageView) helper.getView(R.id.ivImg));
        }
        // setGone with true shows the view. So choose mode shows the checkbox and hides "more",
        // and normal mode shows "more" and registers it for child clicks.
        if (isChoose) {
            helper.setGone(R.id.checkbox01, true);
            helper.setGone(R.id.iv_more, false);
        } else {
            helper.setGone(R.id.checkbox01, false);
            helper.setGone(R.id.iv_more, true);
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
        // This must match the TYPE_FOLDER value that PrivateCloudAdapter.getViewType returns for
        // folder beans.
        return PrivateCloudAdapter.TYPE_FOLDER;
    }

    @Override
    public int layout() {
        return R.layout.private_cloud_folder_item;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
