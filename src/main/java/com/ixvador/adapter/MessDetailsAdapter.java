/*
 * Renders message-detail cards. Each card shows a time, the sender's logo and name, a title, an
 * optional result icon, an optional amount and an optional action link. It also nests a vertical
 * RecyclerView of the message's child name/value rows, driven by the inner TuiGYAdater01, which
 * colours each value from a hex string in the item. Clicks on the action link go through the outer
 * adapter's child-click listener, so the host screen handles 去续费 and 去查看.
 */
package com.ixvador.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.ShareMessListModel;
import com.ixvador.utils.StringUtil;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class MessDetailsAdapter extends BaseQuickAdapter<ShareMessListModel.MsgsBean, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the row bound last.
     */
    private TuiGYAdater01 mAdapter;

    public MessDetailsAdapter(int layoutResId, @Nullable List<ShareMessListModel.MsgsBean> data) {
        super(R.layout.tuigy_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMessListModel.MsgsBean item) {

        RecyclerView mRecycleView = helper.getView(R.id.mRecycleView);

        //状态
        CircleImageView ivSuccess = helper.getView(R.id.ivSuccess);

        //金额
        LinearLayout llAmount = helper.getView(R.id.llAmount);

        //查看详情
        LinearLayout llDetails = helper.getView(R.id.llDetails);

        TextView tvDetails = helper.getView(R.id.tvDetails);

        //时间
        helper.setText(R.id.tvTime, item.getIn_time());

        CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).load(item.getLogo()).into(ivAvatar);

        //标题
        helper.setText(R.id.tvTitle, item.getSname());

        //文字
        helper.setText(R.id.tvSuccess, item.getTitle());

        // Status "0" hides the icon, "1" shows the success image and "2" the failure image. Other
        // values leave the icon as the recycled view had it.
        if (item.getStatus().equals("0")) {
            ivSuccess.setVisibility(View.GONE);
        } else if (item.getStatus().equals("1")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_success)).into(ivSuccess);
        } else if (item.getStatus().equals("2")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_fail)).into(ivSuccess);
        }

        // An empty amount hides the whole llAmount block, not just the number.
        if (!StringUtil.isEmpty(item.getAmount())) {
            llAmount.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvAmount, item.getAmount());
        } else {
            llAmount.setVisibility(View.GONE);
        }

        String mtid = item.getMtid();
        // Message type 5 offers renewal (去续费), and types 6 and 7 offer viewing (去查看). Any other
        // type hides the link, so only these three can fire the llDetails click.
        if (mtid.equals("5")) {
            llDetails.setVisibility(View.VISIBLE);
            tvDetails.setText("去续费");
        } else if (mtid.equals("6")) {
            llDetails.setVisibility(View.VISIBLE);
            tvDetails.setText("去查看");
        } else if (mtid.equals("7")) {
            llDetails.setVisibility(View.VISIBLE);
            tvDetails.setText("去查看");
        } else {
            llDetails.setVisibility(View.GONE);
        }

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));//线性布局

        List<ShareMessListModel.MsgsBean.ChildBean> child = item.getChild();

        // A fresh nested adapter is built on each bind over the item's own child list, so rows
        // never share child data.
        mAdapter = new TuiGYAdater01(R.layout.tuigy_items_item, child);

        mRecycleView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

        helper.addOnClickListener(R.id.llDetails);

    }


    public class TuiGYAdater01 extends BaseQuickAdapter<ShareMessListModel.MsgsBean.ChildBean, BaseViewHolder> {

        public TuiGYAdater01(int layoutResId, @Nullable List<ShareMessListModel.MsgsBean.ChildBean> data) {
            super(R.layout.tuigy_items_item01, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareMessListModel.MsgsBean.ChildBean item) {

            //内容
            TextView tvContent = helper.getView(R.id.tvContent);

            helper.setText(R.id.tvName, item.getName());

            helper.setText(R.id.tvContent, item.getValue());

            // The colour arrives without a leading hash, e.g. "FF6600" becomes "#FF6600". An empty
            // value keeps the current text colour, which on a recycled row may have been set for
            // an earlier item.
            String color = item.getColor();

            if (!StringUtil.isEmpty(color)) {
                tvContent.setTextColor(Color.parseColor("#" + color));
            }


        }

    }

}
