package com.ixvador.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.OnlineZipModel;
import com.ixvador.utils.FileIconUtils;

import java.util.List;

public class OnlineZipAdapter extends BaseQuickAdapter<OnlineZipModel, BaseViewHolder> {
    public OnlineZipAdapter(int layoutResId, @Nullable List<OnlineZipModel> data) {
        super(R.layout.zip_online_item, data);
    }

    /**
     * Each row shows an icon picked by FileIconUtils.GetHeaderImgById from the file extension, then the
     * name and the size text as given.
     */
    @Override
    protected void convert(BaseViewHolder helper, OnlineZipModel item) {
        ((ImageView)helper.getView(R.id.ivPic)).setImageResource(FileIconUtils.GetHeaderImgById(item.getExt()));
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvContent,item.getSize());
    }
}
