/*
 * Binds each submission entry to a row: the submitter's logo, or a bundled logo icon when the logo
 * string is null or empty, plus nickname, submission time and task reward.
 */
package com.ixvador.TGY_Module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.widget.CircleImageView;

public class TaskUserSubmitAdapter extends BaseQuickAdapter<AllSubmitBean.ListBean, BaseViewHolder> {
    /**
     * Holds the context given to the constructor; Glide loads in convert are bound to it.
     */
    private Context mContext;

    public TaskUserSubmitAdapter(int layoutResId,Context ctx) {
        super(layoutResId);
        this.mContext=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSubmitBean.ListBean item) {
        if(!TextUtils.isEmpty(item.getLogo())){
            Glide.with(mContext).load(item.getLogo()).into((CircleImageView)helper.getView(R.id.img_submit_head));
        }else {
            // Loading a fixed resource when there is no logo replaces any image left in the
            // recycled view.
            Glide.with(mContext).load(R.mipmap.icon_tgylogo).into((CircleImageView)helper.getView(R.id.img_submit_head));
        }

        helper.setText(R.id.tv_submit_name,item.getNickname()).setText(R.id.tv_submit_date,item.getIn_time()).setText(R.id.tv_submit_price,item.getTaskReward());
    }
}
