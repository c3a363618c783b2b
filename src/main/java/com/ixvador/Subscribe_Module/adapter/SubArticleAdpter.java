/*
 * Fills each cloud-file row with a format icon chosen from the file extension, the file name, the
 * download count and the size. The download button is exposed as a child click.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JxDetailsBean;
import com.ixvador.utils.FileIconUtils;

import java.util.List;

public class SubArticleAdpter extends BaseQuickAdapter<JxDetailsBean.Cloudfiles, BaseViewHolder> {

    public SubArticleAdpter(int layoutResId, @Nullable List<JxDetailsBean.Cloudfiles> data) {
        super(R.layout.sub_article_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JxDetailsBean.Cloudfiles item) {
        //文件格式
        ImageView fileFormat = helper.getView(R.id.fileFormat);
        // The item's extension string selects the drawable id, so an unrecognised extension gets
        // whatever icon that lookup returns.
        fileFormat.setImageResource(FileIconUtils.GetHeaderImgById(item.getExt()));
        //文件名称
        helper.setText(R.id.tvPTitle, item.getFile_name());
        //下载量
        helper.setText(R.id.tvNum, item.getFile_downs());
        //文件大小
        helper.setText(R.id.tvSize, item.getFile_size());

        // Registering tvDown01 sends its taps, with the row position, to the item-child click
        // listener that the owning screen sets on the adapter.
        helper.addOnClickListener(R.id.tvDown01);
    }
}
