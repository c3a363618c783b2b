/*
 * Binds sub-software entries to tiles showing an icon loaded with Glide from getIcon and the
 * entry's label as the name.
 */
package com.ixvador.JM_Module.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JMHomeBean;

import java.util.List;

public class JMHomeSoftAdapter extends BaseQuickAdapter<JMHomeBean.SubSoftsBean, BaseViewHolder> {

    public JMHomeSoftAdapter(int layoutResId, List<JMHomeBean.SubSoftsBean> list) {
        // Always uses jm_home_soft_item; the layoutResId argument has no effect.
        super(R.layout.jm_home_soft_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JMHomeBean.SubSoftsBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName,item.getLabel());
    }
}
