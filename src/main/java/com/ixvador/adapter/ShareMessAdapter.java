package com.ixvador.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.ShareMess01Model;
import com.ixvador.widget.BorderTextView;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * One row per message channel. The name picks the icon and title, and item.getFm().getNum() drives
 * the unread badge.
 */
public class ShareMessAdapter extends BaseQuickAdapter<ShareMess01Model, BaseViewHolder> {

    private Bundle bundle;
    private Intent intent;
    private TextView tvGuan;
    private String num;
    private BorderTextView ivNum;
    private QBadgeView badge;

    public ShareMessAdapter(int layoutResId, List<ShareMess01Model> data) {
        super(R.layout.share_mess_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareMess01Model item) {
        String name = item.getName();
        // ivNum and tvGuan are fields, so they hold the views of the row bound most recently.
        // updateCollection attaches its badge to that ivNum.
        ivNum = helper.getView(R.id.ivNum);
        tvGuan = helper.getView(R.id.tvGuan);
        // num must be a decimal integer string. Integer.valueOf below throws NumberFormatException
        // for null, an empty string or any other text.
        num = item.getFm().getNum();

        // equals is called on name, so a null name throws. A name outside these seven sets no
        // avatar, no title and no tvGuan visibility.
        if (name.equals("fm")) {
            Glide.with(mContext).load(R.mipmap.icon_share01).into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvTitle01, "飞猫盘");
            tvGuan.setVisibility(View.VISIBLE);
        } else if (name.equals("jm")) {
            Glide.with(mContext).load(R.mipmap.icon_mess_system).into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvTitle01, "橘猫星球");
            tvGuan.setVisibility(View.VISIBLE);
        } else if (name.equals("tgy")) {
            Glide.with(mContext).load(R.mipmap.icon_share03).into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvTitle01, "橘猫众包");
            tvGuan.setVisibility(View.VISIBLE);
        } else if (name.equals("fans")) {
            Glide.with(mContext).load(R.mipmap.icon_mess_fans).into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvTitle01, "粉丝");
            tvGuan.setVisibility(View.GONE);
        } else if (name.equals("jxm")) {
            Glide.with(mContext).load(R.mipmap.icon_mess_system).into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvTitle01, "系统通知");
            tvGuan.setVisibility(View.VISIBLE);
        } else if (name.equals("comm")) {
            Glide.with(mContext).load(R.mipmap.icon_mess_comment).into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvTitle01, "评论");
            tvGuan.setVisibility(View.GONE);
        } else if (name.equals("like")) {
            Glide.with(mContext).load(R.mipmap.icon_mess_like).into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvTitle01, "点赞");
            tvGuan.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvContent, item.getFm().getMsg());
        helper.setText(R.id.tvTime, item.getFm().getTime());
        // These three checks must run in this order, because the last one overrides the first. For
        // example, "5" shows 5, "150" shows 99+, and "0" or "-3" hides the badge.
        if (Integer.valueOf(num) > 0) {
            ivNum.setVisibility(View.VISIBLE);
            ivNum.setText(num);
        }
        if (Integer.valueOf(num) <= 0) {
            ivNum.setVisibility(View.GONE);
        }
        if (Integer.valueOf(num) > 99) {
            ivNum.setVisibility(View.VISIBLE);
            ivNum.setText("99+");
        }
    }

    /**
     * number goes through Integer.parseInt, so it must be an integer string. Each call builds a
     * new QBadgeView on ivNum, which means at least one row must already have been bound.
     */
    public void updateCollection(String number) {
        int num = Integer.parseInt(number);
        badge = new QBadgeView(mContext);
        badge.bindTarget(ivNum);
        badge.setBadgeNumber(num);

        badge.setShowShadow(false);
        badge.setBadgeTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_red));

        // A zero count removes the badge that was just bound, so nothing is drawn for zero.
        if (num == 0) {
            ViewGroup rootView = (ViewGroup)badge.getParent();
            rootView.removeView(badge);
        }
    }
}
