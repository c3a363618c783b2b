/*
 * Binds each cloud-file entry to an article_file_item row. The icon comes from the file extension.
 * The type field then picks one of two layouts: a single file, with its size and a download label,
 * or a collection, with its item count and a view-collection label. Each branch passes the
 * opposite boolean to setGone for iv_down.
 */
package com.ixvador.module_subscribe.modules.article;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.PostDetailsBean;

import com.ixvador.utils.FileIconUtils;

public class ArticleAdapter extends BaseQuickAdapter<PostDetailsBean.Cloudfiles, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.article_file_item);
    }

    @Override
    public void convert(BaseViewHolder helper, PostDetailsBean.Cloudfiles item) {
        ImageView imageView=helper.getView(R.id.iv_icon);
        imageView.setImageResource(FileIconUtils.getIconRes(item.getExt()));
        // The constant-first equals is null-safe, so a null or any other type value falls to the
        // collection branch.
        if ("1".equals(item.getType())){
            helper.setText(R.id.tv_file_name,item.getFile_name())
                    .setText(R.id.tv_file_size,"文件大小："+item.getFile_size())
                    .addOnClickListener(R.id.ll_down);
            helper.setText(R.id.tv_download,"星河云下载");
            helper.setGone(R.id.iv_down,true);
        }else {
            helper.setText(R.id.tv_file_name,item.getFile_name())
                    .setText(R.id.tv_file_size,"文件项数："+item.getNums()+"项")
                    .addOnClickListener(R.id.ll_down);
            helper.setText(R.id.tv_download,"查看合集");
            helper.setGone(R.id.iv_down,false);
        }
    }
}
