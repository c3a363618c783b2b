/*
 * Shows each hot user as a nickname and a circular avatar, and opens that user's home page when
 * the row is tapped. The avatar shows a default icon while loading and on error. The tap handler
 * captures the bound item and is replaced on every bind, so a recycled row always navigates for
 * the user it currently shows.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.Person_Module.activity.JixuanHomeActivity;
import com.ixvador.R;
import com.ixvador.network.bean.SubHotBean;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class SubHotAdapter extends BaseQuickAdapter<SubHotBean, BaseViewHolder> {

    public SubHotAdapter(int layoutResId, @Nullable List<SubHotBean> data) {
        super(R.layout.sub_hot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubHotBean item) {
        //昵称
        helper.setText(R.id.tvName, item.getNickname());
        //头像
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        CircleImageView imgAvatar = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).load(item.getLogo()).apply(options).into(imgAvatar);
        helper.getView(R.id.llhot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation goes ahead only when ClickUtils.isFastClick() returns true; a false
                // result drops the tap.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // An empty or null user id does nothing. Otherwise the extras carry uid and the
                // fixed type "app".
                if (!TextUtils.isEmpty(item.getUserid())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", item.getUserid());
                    bundle.putString("type", "app");
                    Intent intent = new Intent(mContext, JixuanHomeActivity.class);
                    intent.putExtras(bundle);
                    // The transition call that follows casts mContext to Activity, so the adapter
                    // must be created with an Activity context or a ClassCastException is thrown.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });
    }
}
