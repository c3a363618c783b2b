/*
 * Binds task-hall list rows: title, remaining count, viewer count and reward text, the employer
 * avatar, a reward badge styled by the custom flag, and up to three participant avatars. All view
 * access goes through BaseViewHolder lookups rather than a custom holder.
 */
package com.ixvador.adapter.tgy;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.tgy.NewestTaskBean;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class TaskHallAdapter extends BaseQuickAdapter<NewestTaskBean.ListBean, BaseViewHolder> {
    public TaskHallAdapter(int layoutResId, @Nullable List<NewestTaskBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewestTaskBean.ListBean item) {
        // The viewer count gets a fixed suffix, and the reward goes into the badge whose style is
        // chosen below.
        helper.setText(R.id.tv_task_title, item.getName()).
                setText(R.id.tv_task_remain, item.getSurplus_num()).setText(R.id.tv_task_look, item.getViews() + "人正在看").setText(R.id.tv_task_bonus, item.getReward());
        if (!TextUtils.isEmpty(item.getEmployer_avatar())) {
            Glide.with(mContext).load(item.getEmployer_avatar()).into((ImageView) helper.getView(R.id.img_task_head));
        } else {
            // Clearing on an empty URL cancels any pending load into the reused row and removes
            // the earlier task's image.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img_task_head));
        }
        // Only "1" gets the solid badge with white text; null or any other value gets the light
        // badge.
        if ("1".equals(item.getCustom_flag())) {
            helper.setBackgroundRes(R.id.tv_task_bonus, R.drawable.bg_orange_radius04).setTextColor(R.id.tv_task_bonus, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_task_bonus, R.drawable.bg_orange_light_radius04).setTextColor(R.id.tv_task_bonus, mContext.getResources().getColor(R.color.text_new));
        }
        // setGone(id, true) shows a view and false hides it. Avatar index 0 goes to head1, and
        // with three or more avatars only the first three are used, e.g. five avatars show indexes
        // 0 to 2. Each branch sets all three heads, so a reused row does not keep extra heads.
        if (!ArrayUtils.isNullOrEmpty(item.getAvatars())) {
            if (item.getAvatars().size() >= 3) {
                helper.setGone(R.id.fl_task_heads, true);
                Glide.with(mContext).load(item.getAvatars().get(2)).into((CircleImageView) helper.getView(R.id.img_task_head3));
                Glide.with(mContext).load(item.getAvatars().get(1)).into((CircleImageView) helper.getView(R.id.img_task_head2));
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView) helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3, true);
                helper.setGone(R.id.img_task_head2, true);
                helper.setGone(R.id.img_task_head1, true);
            } else if (item.getAvatars().size() == 2) {
                helper.setGone(R.id.fl_task_heads, true);
                Glide.with(mContext).load(item.getAvatars().get(1)).into((CircleImageView) helper.getView(R.id.img_task_head2));
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView) helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3, false);
                helper.setGone(R.id.img_task_head2, true);
                helper.setGone(R.id.img_task_head1, true);
            } else if (item.getAvatars().size() == 1) {
                helper.setGone(R.id.fl_task_heads, true);
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView) helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3, false);
                helper.setGone(R.id.img_task_head2, false);
                helper.setGone(R.id.img_task_head1, true);
            } else {
                helper.setGone(R.id.fl_task_heads, false);
            }
        } else {
            helper.setGone(R.id.fl_task_heads, false);
        }
    }
}
