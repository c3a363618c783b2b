package com.ixvador.Person_Module.adapter;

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
import com.ixvador.network.bean.ShareMessBean;
import com.ixvador.widget.BorderTextView;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Message rows with an official tag and an unread-count badge.
 */
public class ShareMessAdapter extends BaseQuickAdapter<ShareMessBean.ListBean, BaseViewHolder> {
    private QBadgeView badge;
    private BorderTextView ivNum;
    private TextView tvGuan;
    private String num;
    private Bundle bundle;
    private Intent intent;

    public ShareMessAdapter(int item ,List<ShareMessBean.ListBean> data) {
        super(R.layout.share_mess_list_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShareMessBean.ListBean item){

        // num and ivNum belong to the most recently bound row, and updateCollection attaches its
        // badge to that ivNum.
        num = item.getNum();

        ivNum = helper.getView(R.id.ivNum);
        tvGuan = helper.getView(R.id.tvGuan);

        if ("1".equals(item.getIs_official())){
            tvGuan.setVisibility(View.VISIBLE);
        }else {
            tvGuan.setVisibility(View.GONE);
        }
        // The count must be numeric; Integer.valueOf throws on null or other text. The checks run
        // in order: above 0 shows the number, 0 or less hides it, and above 99 overrides the text,
        // e.g. 150 shows "99+".
        if ( Integer.valueOf(num) > 0){
            ivNum.setVisibility(View.VISIBLE);
            ivNum.setText(num);
        }

        if ( Integer.valueOf(num) <= 0){
            ivNum.setVisibility(View.GONE);
        }

        if (Integer.valueOf(num) > 99){
            ivNum.setVisibility(View.VISIBLE);
            ivNum.setText("99+");
        }
        helper.setText(R.id.tvTitle01, item.getTitle());
        helper.setText(R.id.tvContent, item.getMsg());
        helper.setText(R.id.tvTime, item.getTime());
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.ivAvatar));

    }
    /**
     * Each call creates a new QBadgeView on the last bound ivNum. The string must parse as an int.
     */
    public void updateCollection(String num) {
        int force01 = Integer.parseInt(num);
        badge=new QBadgeView(mContext);
        badge.bindTarget(ivNum);
        badge.setBadgeNumber(force01);
        badge.setShowShadow(false);
        badge.setBadgeTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.txt_fm_theme));
        // Detach the badge from its container when the count is zero
        if (force01== 0){
            ViewGroup parent=(ViewGroup) badge.getParent();
            parent.removeView(badge);
        }
    }
}
