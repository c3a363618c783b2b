/*
 * Binds each HaveTaskBean.ListBean task to a row. The row shows the title, the remaining count,
 * the viewer count, the reward, the employer avatar, up to three avatars of users who took the
 * task, and a status line. The custom flag picks the style of the reward badge. The status string
 * picks the time text and whether the edit button shows. Rows are recycled, so each branch sets
 * the visibility and style of every view it touches.
 */
package com.ixvador.adapter.tgy;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.HaveTaskBean;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.CircleImageView;

import java.util.List;

public class TaskOrderAdapter extends BaseQuickAdapter<HaveTaskBean.ListBean, BaseViewHolder> {

    public TaskOrderAdapter(int layoutResId, List<HaveTaskBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaveTaskBean.ListBean item) {
        //任务主题
        helper.setText(R.id.tv_task_title, item.getName())
                //任务数量
                .setText(R.id.tv_task_remain, item.getSurplus_num())
                //任务浏览人数
                .setText(R.id.tv_task_look, item.getViews() + "人正在看")
                //任务收益
                .setText(R.id.tv_task_bonus, item.getReward());
        //头像
        if (!TextUtils.isEmpty(item.getEmployer_avatar())) {
            // The avatar URL goes straight to Glide only when it is non-empty. A null or empty URL
            // takes the else branch.
            Glide.with(mContext).load(item.getEmployer_avatar()).into((ImageView) helper.getView(R.id.img_task_head));
        } else {
            // A null load clears the recycled row's previous avatar and any pending request.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img_task_head));
        }
        // A custom flag of "1" gets the solid orange badge with white text. Any other value,
        // including null, gets the light badge with text_new colour. Calling equals on the literal
        // means a null flag does not throw.
        if ("1".equals(item.getCustom_flag())) {
            helper.setBackgroundRes(R.id.tv_task_bonus, R.drawable.bg_orange_radius04)
                    //任务价格
                    .setTextColor(R.id.tv_task_bonus, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_task_bonus, R.drawable.bg_orange_light_radius04)
                    //任务价格
                    .setTextColor(R.id.tv_task_bonus, mContext.getResources().getColor(R.color.text_new));
        }
        //领取任务人头像
        if (!ArrayUtils.isNullOrEmpty(item.getAvatars())) {
            // In this library, setGone(id, true) makes a view visible and setGone(id, false) sets
            // it GONE. Three or more avatars fill the three slots from list entries 0 to 2.
            // Entries past index 2 are not shown.
            if (item.getAvatars().size() >= 3) {
                helper.setGone(R.id.fl_task_heads, true);
                Glide.with(mContext).load(item.getAvatars().get(2)).into((CircleImageView) helper.getView(R.id.img_task_head3));
                Glide.with(mContext).load(item.getAvatars().get(1)).into((CircleImageView) helper.getView(R.id.img_task_head2));
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView) helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3, true);
                helper.setGone(R.id.img_task_head2, true);
                helper.setGone(R.id.img_task_head1, true);
            } else if ((item.getAvatars().size() == 2)) {
                // With two avatars the third slot is hidden, so a recycled row does not keep
                // showing a third face from an earlier item.
                helper.setGone(R.id.fl_task_heads, true);
                Glide.with(mContext).load(item.getAvatars().get(1)).into((CircleImageView) helper.getView(R.id.img_task_head2));
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView) helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3, false);
                helper.setGone(R.id.img_task_head2, true);
                helper.setGone(R.id.img_task_head1, true);
            } else if ((item.getAvatars().size() == 1)) {
                // With one avatar only the first slot stays visible.
                helper.setGone(R.id.fl_task_heads, true);
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView) helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3, false);
                helper.setGone(R.id.img_task_head2, false);
                helper.setGone(R.id.img_task_head1, true);
            } else {
                helper.setGone(R.id.fl_task_heads, false);
            }
        } else {
            // A null or empty avatar list hides the whole avatar group.
            helper.setGone(R.id.fl_task_heads, false);
        }
        // Status "-1" shows the submission deadline and "0" the time by which review completes.
        // "2" shows the rejection comment plus the edit button, whose click goes to the adapter's
        // child-click listener. "1" shows the completion time. Any other value leaves the time
        // line and edit button as they were last bound.
        if ("-1".equals(item.getTstatus())) {
            //投稿截止时间
            helper.setGone(R.id.tv_task_edit, false)
                    .setText(R.id.tv_task_time, "投稿截止时间：" + item.getEnd_time())
                    .setTextColor(R.id.tv_task_time, mContext.getResources().getColor(R.color.black));
        } else if ("0".equals(item.getTstatus())) {
            //审核完成时间
            helper.setGone(R.id.tv_task_edit, false)
                    .setText(R.id.tv_task_time, item.getAudit_cycle_time() + " 前审核完成")
                    .setTextColor(R.id.tv_task_time, mContext.getResources().getColor(R.color.black));
        } else if ("2".equals(item.getTstatus())) {
            //拒绝原因
            helper.setGone(R.id.tv_task_edit, true)
                    .setText(R.id.tv_task_time, "拒绝原因：" + item.getComment())
                    .setTextColor(R.id.tv_task_time, mContext.getResources().getColor(R.color.bt_gray))
                    .addOnClickListener(R.id.tv_task_edit);
        } else if ("1".equals(item.getTstatus())) {
            //完成时间
            helper.setGone(R.id.tv_task_edit, false)
                    .setText(R.id.tv_task_time, "完成时间：" + item.getC_time())
                    .setTextColor(R.id.tv_task_time, mContext.getResources().getColor(R.color.text_new));
        }
    }
}
