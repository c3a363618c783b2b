/*
 * Shows the detail of one message. init reads the message id and title from the intent extras and
 * asks PersonModel for the detail under the tag "Mess_details". The model reports back through
 * onMessageResponse with that tag, which passes the message bean to refresh to fill the header
 * views and the name/value row list. A "pageError" tag hides the card instead.
 */
package com.ixvador.Person_Module.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.ShareMessDeatailsBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class SystemMessActivity extends BaseActivity<PersonModel> {
    /**
     * Rebuilt in refresh on every detail response, so it always holds only the latest message's
     * child rows.
     */
    private TuiGYAdater01 mAdapter;
    private Bundle bundle;
    private String id, title;

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.ivSuccess) CircleImageView ivSuccess;
    @BindView(R.id.ivAvatar) CircleImageView ivAvatar;
    @BindView(R.id.llAmount) LinearLayout llAmount;
    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.llDetails) LinearLayout llDetails;
    @BindView(R.id.tvDetails) TextView tvDetails;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvSuccess) TextView tvSuccess;
    @BindView(R.id.sl01) CardView sl01;

    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_mess;
    }

    @Override
    protected void init() {
        // With no extras, id and title stay null; the title is still set and the request is still
        // sent with a null id.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            title = bundle.getString("title");
        }
        setTitle(title);

        // The tag is echoed back to onMessageResponse, which uses it to tell this reply apart from
        // "pageError".
        mModel.getMsgdetail(mContext, id, "Mess_details");
    }

    private void refresh(ShareMessDeatailsBean.MsgBean msg) {
        tvTime.setText(msg.getIn_time());
        Glide.with(mContext).load(msg.getLogo()).into(ivAvatar);

        tvTitle.setText(msg.getSname());
        tvSuccess.setText(msg.getTitle());

        // Status "0" hides the badge, "1" shows the success icon and "2" the failure icon; any
        // other value leaves the badge as it was.
        if (msg.getStatus().equals("0")) {
            ivSuccess.setVisibility(View.GONE);
        } else if (msg.getStatus().equals("1")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_fm_success)).into(ivSuccess);
        } else if (msg.getStatus().equals("2")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_fail)).into(ivSuccess);
        }
        // The amount row is shown only when the amount is non-empty, so messages without money
        // hide the whole row rather than showing a blank.
        if (!TextUtils.isEmpty(msg.getAmount())) {
            llAmount.setVisibility(View.VISIBLE);
            tvAmount.setText(msg.getAmount());
        } else {
            llAmount.setVisibility(View.GONE);
        }

        String mtid = msg.getMtid();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Each child bean becomes one row; the list comes straight from the message, so an empty
        // child list gives an empty list view.
        mAdapter = new TuiGYAdater01(R.layout.tuigy_items_item, msg.getChild());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageResponse(String s) {
        if ("Mess_details".equals(s)) {
            refresh(mModel.shareMessDeatailsBean.getMsg());
        } else if ("pageError".equals(s)) {
            // Only the card is hidden on error; the title set in init stays visible.
            sl01.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter for the message's child rows, each showing a name and a value whose text colour can
     * come from the data.
     */
    public class TuiGYAdater01 extends BaseQuickAdapter<ShareMessDeatailsBean.MsgBean.ChildBean, BaseViewHolder> {
        public TuiGYAdater01(int layoutResId, List<ShareMessDeatailsBean.MsgBean.ChildBean> data) {
            super(R.layout.tuigy_items_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShareMessDeatailsBean.MsgBean.ChildBean childBean) {
            TextView tvContent = holder.getView(R.id.tvContent);
            holder.setText(R.id.tvName, childBean.getName());
            holder.setText(R.id.tvContent, childBean.getValue());
            String color = childBean.getColor();
            if(!TextUtils.isEmpty(color)){
                tvContent.setTextColor(Color.parseColor("#"+color));
            }
        }
    }
}
