/*
 * Binds one entry of an archive's online file listing: an icon chosen from the file extension, the
 * name and the size text.
 */
package com.ixvador.FM_Module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.OnlineZipBean;
import com.ixvador.utils.FileIconUtils;

import java.util.List;

public class OnlineZipAdapter extends BaseQuickAdapter<OnlineZipBean, BaseViewHolder> {
    public OnlineZipAdapter(int layoutResId, List<OnlineZipBean> data) {
        super(R.layout.zip_online_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineZipBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);

        // FileIconUtils maps the extension string to a drawable id, so the icon follows the
        // extension rather than the file name.
        ivPic.setImageResource(FileIconUtils.GetHeaderImgById(item.getExt()));
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvContent, item.getSize());

    }
}
