/*
 * Binds type-count entries to tiles showing an icon loaded with Glide, the cloud label as the
 * name, and the count.
 */
package com.ixvador.JM_Module.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JMHomeBean;

import java.util.List;

public class JMHomeTypeAdapter extends BaseQuickAdapter<JMHomeBean.TypeCountBean, BaseViewHolder> {

    public JMHomeTypeAdapter(int layoutResId, List<JMHomeBean.TypeCountBean> list) {
        // The layout is fixed to jm_home_type_item regardless of the layoutResId passed in.
        super(R.layout.jm_home_type_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JMHomeBean.TypeCountBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName,item.getCloudLabel());
        helper.setText(R.id.tvNum,item.getCount());
    }
}
