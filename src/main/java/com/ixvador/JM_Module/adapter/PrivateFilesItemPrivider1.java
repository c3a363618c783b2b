/*
 * Binds one file row in a single-layout style. It shows the name, the size converted by
 * ActivityUtils.byteToMB followed by the creation time, and a thumbnail from the icon URL or an
 * extension-based local icon. The more button is registered for clicks on every bind. It reports
 * PrivateCloudAdapter's file view type, and PrivateCloudAdapter1 uses it for file rows.
 */
package com.ixvador.JM_Module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;
import com.chaychan.adapter.BaseItemProvider;

/**
 * 优化UI单布局文件列表样式
 */
public class PrivateFilesItemPrivider1 extends BaseItemProvider<PrivateFileBean, BaseViewHolder> {
    private boolean isChoose;
    private RequestOptions options;
    public PrivateFilesItemPrivider1(boolean isChoose) {
        this.isChoose = isChoose;
        // Same rounded-corner, placeholder and error options for every URL load.
        options = RequestOptions.bitmapTransform(new RoundedCorners(4))
                .error(R.mipmap.icon_private_default)
                .placeholder(R.mipmap.icon_private_default);
    }

    @Override
    public void convert(BaseViewHolder helper, PrivateFileBean item, int position) {
        helper.setText(R.id.tvName, item.getName());
        // The converted size and the time are joined with five spaces in one text view.
        helper.setText(R.id.tvContent, ActivityUtils.byteToMB(item.getSize())+ "     " + item.getCreate_time());
        // A null or empty URL falls back to a built-in icon chosen by extension.
        if (TextUtils.isEmpty(item.getIconUrl())){
            helper.setImageResource(R.id.ivPic, FileIconUtils.GetPrivateListHeaderImgById(item.getExt()));
        }else {
            Glide.with(mContext)
                    .load(item.getIconUrl())
                    .override(Target.SIZE_ORIGINAL)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.ivPic));
        }

        //记得给设置了弹框的控件注册点击事件
        helper.addOnClickListener(R.id.iv_more);//弹框
    }

    @Override
    public int layout() {
        return R.layout.private_cloud_files_item1;
    }

    @Override
    public int viewType() {
        // Must match the file type PrivateCloudAdapter1's getViewType returns, or file rows would
        // find no provider.
        return PrivateCloudAdapter.TYPE_FILES;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
