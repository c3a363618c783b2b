/*
 * Binds WPS file entries to rows showing an icon loaded with Glide, the name, and the size
 * formatted by ActivityUtils.byteToMB.
 */
package com.ixvador.JM_Module.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JMHomeBean;
import com.ixvador.utils.ActivityUtils;

import java.util.List;

public class JMHomeWordAdapter extends BaseQuickAdapter<JMHomeBean.WpsFileListBean, BaseViewHolder> {

    public JMHomeWordAdapter(int layoutResId, List<JMHomeBean.WpsFileListBean> list) {
        // The layout is fixed to jm_home_word_item; the layoutResId argument is unused here.
        super(R.layout.jm_home_word_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JMHomeBean.WpsFileListBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvSize,ActivityUtils.byteToMB(item.getSize()));
    }
}
