/*
 * Lists share messages. Each row shows a time, an avatar, names, a status icon, an optional amount
 * and an optional details link, plus a nested vertical RecyclerView of name/value lines built from
 * the message's child list. Every bind creates a fresh TuiGYAdater01 for that child list and
 * stores it in mAdapter, so the field refers only to the most recently bound row. Taps on
 * llDetails are reported through the BaseQuickAdapter child-click listener.
 */
package com.ixvador.Person_Module.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.ShareMessListBean;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class TuiGYAdapter extends BaseQuickAdapter<ShareMessListBean.MsgsBean, BaseViewHolder> {


    private TuiGYAdater01 mAdapter;
    /**
     * Fixed at construction; it chooses between the two success icons.
     */
    private final String tid;

    public TuiGYAdapter(int items,String tid) {
        super(R.layout.tuigy_items);
        this.tid = tid;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final ShareMessListBean.MsgsBean item) {

        RecyclerView mRecycleView = helper.getView(R.id.mRecycleView);
        CircleImageView ivSuccess = helper.getView(R.id.ivSuccess);
        LinearLayout llAmount = helper.getView(R.id.llAmount);
        LinearLayout llDetails = helper.getView(R.id.llDetails);
        TextView tvDetails = helper.getView(R.id.tvDetails);

        helper.setText(R.id.tvTime, item.getIn_time());
        Glide.with(mContext).load(item.getLogo2()).into((CircleImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvTitle, item.getSname());
        helper.setText(R.id.tvSuccess, item.getTitle());
        // status "0" hides the icon, "1" shows a success icon chosen by tid ("1" or "5" use the jm
        // icon, anything else the fm icon), and "2" shows the fail icon. Any other value leaves
        // the visibility from the row's previous bind, and status must not be null.
        if (item.getStatus().equals("0")) {
            ivSuccess.setVisibility(View.GONE);
        }else if (item.getStatus().equals("1")) {
            ivSuccess.setVisibility(View.VISIBLE);
            if ("1".equals(tid) || "5".equals(tid)){
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_jm_success)).into(ivSuccess);
            }else {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_fm_success)).into(ivSuccess);
            }

        }else if(item.getStatus().equals("2")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_fail)).into(ivSuccess);
        }

        if (!TextUtils.isEmpty(item.getAmount())){
            llAmount.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvAmount, item.getAmount());

        }else {
            llAmount.setVisibility(View.GONE);
        }
        String mtid = item.getMtid();
        // mtid "5" shows the details link with a renew label; "6", "7" and "30" show it with a
        // view label; every other value hides it. mtid must not be null.
        if (mtid.equals("5")){
            llDetails.setVisibility(View.VISIBLE);
            tvDetails.setText("去续费");
        }else {
            if (mtid.equals("6")|| mtid.equals("7") || mtid.equals("30")){
                llDetails.setVisibility(View.VISIBLE);
                tvDetails.setText("去查看");
            }else {
                llDetails.setVisibility(View.GONE);
            }
        }
        // A new layout manager and adapter are set on every bind, because the nested list is
        // recycled along with its row.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        List<ShareMessListBean.MsgsBean.ChildBean> child = item.getChild();
        mAdapter= new TuiGYAdater01(R.layout.tuigy_items_item,child);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        helper.addOnClickListener(R.id.llDetails);
    }
    public class TuiGYAdater01 extends BaseQuickAdapter<ShareMessListBean.MsgsBean.ChildBean, BaseViewHolder> {

        public TuiGYAdater01(int items, List<ShareMessListBean.MsgsBean.ChildBean> datas) {
            super(R.layout.tuigy_items_item, datas);

        }

        @Override
        protected void convert(final BaseViewHolder helper, final ShareMessListBean.MsgsBean.ChildBean item) {
            TextView tvContent = helper.getView(R.id.tvContent);
            helper.setText(R.id.tvName, item.getName());

            helper.setText(R.id.tvContent, item.getValue());
            String color = item.getColor();
            // The child colour is hex without the '#'. When it is empty, the text keeps the colour
            // from the view's previous bind.
            if (!TextUtils.isEmpty(color)){
                tvContent.setTextColor(Color.parseColor("#"+color));
            }

        }

    }
}
