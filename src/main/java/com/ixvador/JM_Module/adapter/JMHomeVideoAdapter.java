/*
 * Binds video entries to rows showing a thumbnail, the name, a seek label and the label of the
 * entry's action-user object.
 */
package com.ixvador.JM_Module.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.JMHomeBean;

import java.util.List;

public class JMHomeVideoAdapter extends BaseQuickAdapter<JMHomeBean.VideoFileListBean, BaseViewHolder> {

    public JMHomeVideoAdapter(int layoutResId, List<JMHomeBean.VideoFileListBean> list) {
        // Always inflates jm_home_video_item; layoutResId is ignored.
        super(R.layout.jm_home_video_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, JMHomeBean.VideoFileListBean item) {
        // SIZE_ORIGINAL makes Glide decode the thumbnail at its source size rather than the view's
        // size.
        Glide.with(mContext).load(item.getThumburl()).override(Target.SIZE_ORIGINAL).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvTime,item.getSeekLabel());
        // getAction_user_present must return non-null, or convert throws for this row.
        helper.setText(R.id.tvPro,item.getAction_user_present().getLabel());
    }
}
