/*
 * Binds one folder row with its directory name, creation time, and either a built-in folder icon
 * or an image loaded from the icon URL. In choose mode the checkbox shows and the more button is
 * hidden. In browse mode it is the reverse, with the more button registered for clicks. Both cloud
 * adapters use it for folder-type rows.
 */
package com.ixvador.JM_Module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PrivateFolderBean;
import com.chaychan.adapter.BaseItemProvider;

/**
 * 文件夹
 */
public class PrivateFolderItemPrivider extends BaseItemProvider<PrivateFolderBean, BaseViewHolder> {
    private boolean isChoose;
    public PrivateFolderItemPrivider(boolean isChoose) {
        this.isChoose = isChoose;
    }

    @Override
    public void convert(BaseViewHolder helper, PrivateFolderBean item, int position) {
        helper.setText(R.id.tvName, item.getDir_name());
        helper.setText(R.id.tvContent, item.getCreate_time());

        // A null or empty URL shows the built-in folder icon. URL images get no rounded corners or
        // placeholder.
        if (TextUtils.isEmpty(item.getIconUrl())){
            helper.setImageResource(R.id.ivImg, R.mipmap.ic_private_fold);
        }else {
            Glide.with(mContext).load(item.getIconUrl()).override(Target.SIZE_ORIGINAL).into((ImageView) helper.getView(R.id.ivImg));
        }


        // setGone(id, true) means visible, so the checkbox and the more button always swap
        // visibility.
        if (isChoose) {
            helper.setGone(R.id.checkbox01, true);
            helper.setGone(R.id.iv_more, false);
        } else {
            helper.setGone(R.id.checkbox01, false);
            helper.setGone(R.id.iv_more, true);
            //记得给设置了弹框的控件注册点击事件
            helper.addOnClickListener(R.id.iv_more);//弹框
        }


        // Applied on each bind so recycled rows show this item's own check state.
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
        return R.layout.private_cloud_folder_item;
    }

    @Override
    public int viewType() {
        // Matches the folder type both cloud adapters return for PrivateFolderBean and their
        // fallback.
        return PrivateCloudAdapter.TYPE_FOLDER;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        // Rows change only when they are next bound.
        isChoose = choose;
    }
}
