/*
 * Renders a task-hall row: title, remaining count, viewer count, reward, the employer's avatar,
 * and up to three other avatars. The reward badge switches between two background and text-colour
 * styles according to custom_flag. Every branch decides the visibility of each avatar slot, and an
 * absent employer avatar clears the image, so recycled rows don't keep images from earlier items.
 */
package com.ixvador.TGY_Module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.NewestTaskBean;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class TaskHallAdapter extends BaseQuickAdapter<NewestTaskBean.ListBean, BaseViewHolder> {

    public TaskHallAdapter(int layoutResId, List<NewestTaskBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewestTaskBean.ListBean item) {


        //文本信息
        helper.setText(R.id.tv_task_title, item.getName())
                .setText(R.id.tv_task_remain, item.getSurplus_num())
                .setText(R.id.tv_task_look, item.getViews() + "人正在看")
                .setText(R.id.tv_task_bonus, item.getReward());

        //头像
        if (!TextUtils.isEmpty(item.getEmployer_avatar())) {
            Glide.with(mContext).load(item.getEmployer_avatar()).into((ImageView) helper.getView(R.id.img_task_head));
        } else {
            // Clearing cancels any pending load into this view and removes the image left from the
            // row's previous item.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img_task_head));
        }
        // custom_flag "1" gets the highlighted bonus background with white text; any other value,
        // including null, gets the theme-coloured style.
        if ("1".equals(item.getCustom_flag())) {
            helper.setBackgroundRes(R.id.tv_task_bonus, R.drawable.bg_jm_change_4)
                    .setTextColor(R.id.tv_task_bonus, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_task_bonus, R.drawable.bg_jm_radius4_t8_ripple)
                    .setTextColor(R.id.tv_task_bonus, mContext.getResources().getColor(R.color.txt_jm_theme));
        }
        //最多只显示3个头像
        if (!ArrayUtils.isNullOrEmpty(item.getAvatars())) {
            // Avatar index 0 goes to head1, index 1 to head2 and index 2 to head3, and later
            // entries are ignored, so a list of 5 shows only its first three.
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

                // With two avatars, head3 is hidden, so a recycled row that once showed three
                // doesn't keep the stale third image.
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
                // Only an empty list reaches here, since every size from 1 upward is handled
                // above, and the whole avatar group is hidden.
                helper.setGone(R.id.fl_task_heads, false);
            }
        } else {
            helper.setGone(R.id.fl_task_heads, false);
        }
    }
}
