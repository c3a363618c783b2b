/*
 * Binds recent-file entries to rows showing an icon loaded with Glide, a two-part label, the name
 * and the size as converted by ActivityUtils.byteToMB.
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

public class JMHomeFileAdapter extends BaseQuickAdapter<JMHomeBean.RecentFileListBean, BaseViewHolder> {

    public JMHomeFileAdapter(int layoutResId, List<JMHomeBean.RecentFileListBean> list) {
        // The layout is fixed to jm_home_file_item; the layoutResId argument is not passed on.
        super(R.layout.jm_home_file_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JMHomeBean.RecentFileListBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.ivImg));
        // Joins the two labels with one space, so labels X and Y show as "X Y". A null label
        // prints as "null" through string concatenation.
        helper.setText(R.id.tvTime,item.getActionLabel()+" "+item.getLabel());
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvSize,ActivityUtils.byteToMB(item.getSize()));
    }
}
