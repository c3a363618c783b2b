/*
 * Binds message rows, each with a time, an avatar, a title, a status icon, an optional amount, an
 * optional action link and a nested vertical list of name/value lines. Each bind builds a new
 * TuiGYAdater01 over the row's child list and sets it on the row's inner RecyclerView, so the
 * nested list always matches the item that was just bound.
 */
package com.ixvador.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class TuiGYAdapter extends BaseQuickAdapter<ShareMessListModel.MsgsBean, BaseViewHolder> {

    /**
     * Overwritten on each bind, so it holds the nested adapter of whichever row was bound last.
     */
    private TuiGYAdater01 mAdapter;

    public TuiGYAdapter(int layoutResId, List<ShareMessListModel.MsgsBean> data) {
        // The layoutResId argument is not used, and rows always inflate tuigy_items.
        super(R.layout.tuigy_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMessListModel.MsgsBean item) {
        RecyclerView recyclerView = helper.getView(R.id.mRecycleView);
        CircleImageView ivSuccess = helper.getView(R.id.ivSuccess);
        LinearLayout llAmount = helper.getView(R.id.llAmount);
        LinearLayout llDetails = helper.getView(R.id.llDetails);
        TextView tvDetails = helper.getView(R.id.tvDetails);

        helper.setText(R.id.tvTime, item.getIn_time());
        Glide.with(mContext).load(item.getLogo())
                .into((CircleImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvTitle, item.getSname());
        helper.setText(R.id.tvSuccess, item.getTitle());

        // getStatus must not return null. "0" hides the icon, "1" loads the success icon and "2"
        // loads the failure icon. Any other value leaves the icon as the recycled view last showed
        // it.
        if (item.getStatus().equals("0")) {
            ivSuccess.setVisibility(View.GONE);
        } else if (item.getStatus().equals("1")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_success)).into(ivSuccess);
        } else if (item.getStatus().equals("2")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_fail)).into(ivSuccess);
        }
        // A null or empty amount hides the whole amount block rather than showing blank text.
        if (!StringUtil.isEmpty(item.getAmount())) {
            llAmount.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvAmount, item.getAmount());
        } else {
            llAmount.setVisibility(View.GONE);
        }
        String mtid = item.getMtid();
        // mtid must not be null. "5" shows the link with 去续费, while "6", "7" or "30" show it with
        // 去查看. Every other value hides the link.
        if (mtid.equals("5")) {
            llDetails.setVisibility(View.VISIBLE);
            tvDetails.setText("去续费");
        } else if (mtid.equals("6") || mtid.equals("7") || mtid.equals("30")) {
            llDetails.setVisibility(View.VISIBLE);
            tvDetails.setText("去查看");
        } else {
            llDetails.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<ShareMessListModel.MsgsBean.ChildBean> childList = item.getChild();
        mAdapter = new TuiGYAdater01(R.layout.tuigy_items_item, childList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Taps on llDetails go to the outer adapter's child click listener. Only the label on
        // tvDetails differs between cases.
        helper.addOnClickListener(R.id.llDetails);
    }

    /**
     * Binds one name/value line of the nested list, using a fixed tuigy_items_item layout whatever
     * layoutResId is passed.
     */
    public class TuiGYAdater01 extends BaseQuickAdapter<ShareMessListModel.MsgsBean.ChildBean, BaseViewHolder> {

        public TuiGYAdater01(int layoutResId, List<ShareMessListModel.MsgsBean.ChildBean> data) {
            super(R.layout.tuigy_items_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareMessListModel.MsgsBean.ChildBean item) {
            TextView tvContent = helper.getView(R.id.tvContent);
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvContent, item.getValue());
            // A color that is present gets a "#" prefix before it is parsed, so "ff0000" becomes
            // #ff0000. Color.parseColor throws IllegalArgumentException on text it cannot parse,
            // and an empty color leaves the recycled text color unchanged.
            String color = item.getColor();
            if (!StringUtil.isEmpty(color)) {
                tvContent.setTextColor(Color.parseColor("#" + color));
            }
        }
    }

}
