/*
 * Binds a submitter row from AllSubmitBean.ListBean, showing avatar, nickname, submission time and
 * task reward. The constructor passes no list, so rows appear only once data is set on the
 * adapter.
 */
package com.ixvador.adapter.tgy;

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
     * Holds the Context passed to the constructor and hides the base class field of the same name.
     * The Glide calls below use this one.
     */
    private Context mContext;

    public TaskUserSubmitAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSubmitBean.ListBean item) {
        // A null or empty logo falls back to the bundled icon_tgy_logo.
        if (!TextUtils.isEmpty(item.getLogo())) {
            Glide.with(mContext).load(item.getLogo()).into((CircleImageView) helper.getView(R.id.img_submit_head));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_tgy_logo).into((CircleImageView) helper.getView(R.id.img_submit_head));
        }
        //用户名
        helper.setText(R.id.tv_submit_name, item.getNickname())
                //投稿日期
                .setText(R.id.tv_submit_date, item.getIn_time())
                //任务收益
                .setText(R.id.tv_submit_price, item.getTaskReward());
    }
}
