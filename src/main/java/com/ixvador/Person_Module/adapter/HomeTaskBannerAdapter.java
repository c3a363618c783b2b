/*
 * Supplies banner pages that each show one task: employer avatar, title, reward, remaining count,
 * viewer count, a grab-task button and up to three participant avatars. onCreateHolder inflates
 * the page, BannerViewHolder caches its views, and onBindView fills them for each task. Every bind
 * step runs inside one try block. An exception therefore silently stops the rest of that bind, and
 * the views after it keep their previous content.
 */
package com.ixvador.Person_Module.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.bean.NewUserInfoBean;
import activity.AppManager;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.CircleImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeTaskBannerAdapter extends BannerAdapter<NewUserInfoBean.TasksBean, HomeTaskBannerAdapter.BannerViewHolder> {
    /**
     * Used for inflation, Glide and resources. onBindView also casts it to Activity, so a
     * non-Activity context makes the cast throw and the bind stop early.
     */
    Context mContext;

    public HomeTaskBannerAdapter(List<NewUserInfoBean.TasksBean> images, Context mContext) {
        super(images);
        this.mContext = mContext;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_task_recycle_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewUserInfoBean.TasksBean data, int position, int size) {

        try {
            // The employer avatar is skipped when its URL is empty or the Activity is finishing or
            // destroyed. In that case the view keeps whatever image it already had.
            if (!TextUtils.isEmpty(data.getEmployer_avatar())) {
                AppManager.getAppManager();
                if (!AppManager.isDestroy((Activity) mContext))
                    Glide.with(mContext).load(data.getEmployer_avatar()).into(holder.img_task_head);
            }
            holder.tv_task_title.setText(data.getName());
            holder.tv_task_bonus.setText(data.getNew_reward());
            holder.tv_task_remain.setText(data.getSurplus_num());
            // For 12 viewers this reads "12人正在看" (12 people are watching). The button below reads
            // "抢任务(剩余N)", grab task with N left, using the same surplus number as tv_task_remain.
            holder.tv_task_look.setText(data.getTotal_view_contributions() + "人正在看");
            holder.banner_rob_task.setText("抢任务" + "(剩余" + data.getSurplus_num() + ")");
            // Only a custom_flag of exactly "1" gets white text on bg_jm_change_4. Null or any
            // other value gets theme-coloured text on the ripple background.
            if ("1".equals(data.getCustom_flag())) {
                holder.tv_task_bonus.setBackgroundResource(R.drawable.bg_jm_change_4);
                holder.tv_task_bonus.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_task_bonus.setBackgroundResource(R.drawable.bg_jm_radius4_t8_ripple);
                holder.tv_task_bonus.setTextColor(mContext.getResources().getColor(R.color.txt_jm_theme));
            }

            // Shows at most three participant avatars: index 0 goes to head1, index 1 to head2 and
            // index 2 to head3, and further entries are ignored. With two entries head3 is hidden,
            // with one only head1 stays visible. A null or empty list hides the whole
            // fl_task_heads frame.
            if (!ArrayUtils.isNullOrEmpty(data.getAvatar())) {
                if (data.getAvatar().size() >= 3) {
                    holder.fl_task_heads.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getAvatar().get(2)).into(holder.img_task_head3);
                    Glide.with(mContext).load(data.getAvatar().get(1)).into(holder.img_task_head2);
                    Glide.with(mContext).load(data.getAvatar().get(0)).into(holder.img_task_head1);
                    holder.img_task_head3.setVisibility(View.VISIBLE);
                    holder.img_task_head2.setVisibility(View.VISIBLE);
                    holder.img_task_head1.setVisibility(View.VISIBLE);
                } else if (data.getAvatar().size() == 2) {
                    holder.fl_task_heads.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getAvatar().get(1)).into(holder.img_task_head2);
                    Glide.with(mContext).load(data.getAvatar().get(0)).into(holder.img_task_head1);
                    holder.img_task_head3.setVisibility(View.GONE);
                    holder.img_task_head2.setVisibility(View.VISIBLE);
                    holder.img_task_head1.setVisibility(View.VISIBLE);

                } else if (data.getAvatar().size() == 1) {
                    holder.fl_task_heads.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(data.getAvatar().get(0)).into(holder.img_task_head1);
                    holder.img_task_head3.setVisibility(View.GONE);
                    holder.img_task_head2.setVisibility(View.GONE);
                    holder.img_task_head1.setVisibility(View.VISIBLE);
                } else {
                    holder.fl_task_heads.setVisibility(View.GONE);
                }
            } else {
                holder.fl_task_heads.setVisibility(View.GONE);
            }

        } catch (Exception err) {

        }

    }

    /**
     * Looks up every view of the page layout once, when the page is inflated, so each later bind
     * reuses the same references.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView img_task_head;

        TextView tv_task_title;

        TextView tv_task_bonus;

        TextView tv_task_look;

        TextView tv_task_remain;

        TextView banner_rob_task;

        CircleImageView img_task_head1;

        CircleImageView img_task_head2;

        CircleImageView img_task_head3;

        FrameLayout fl_task_heads;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            img_task_head = view.findViewById(R.id.img_task_head);

            tv_task_title = view.findViewById(R.id.tv_task_title);

            tv_task_bonus = view.findViewById(R.id.tv_task_bonus);

            tv_task_look = view.findViewById(R.id.tv_task_look);

            tv_task_remain = view.findViewById(R.id.tv_task_remain);

            banner_rob_task = view.findViewById(R.id.banner_rob_task);

            img_task_head1 = view.findViewById(R.id.img_task_head1);

            img_task_head2 = view.findViewById(R.id.img_task_head2);

            img_task_head3 = view.findViewById(R.id.img_task_head3);

            fl_task_heads = view.findViewById(R.id.fl_task_heads);
        }
    }
}
