/*
 * Binds task entries to the pages of a banner carousel. onCreateHolder inflates one shared
 * task-card layout and wraps it in BannerViewHolder, which looks up every child view once.
 * onBindView then fills those cached views from a TasksBean each time a page is bound. It sets the
 * employer avatar, title, reward, remaining count and viewer count, picks one of two reward-badge
 * styles from the custom flag, and shows up to three participant avatars. The Context passed in is
 * used for inflation, Glide and colour lookups, and is cast to Activity while binding.
 */
package com.ixvador.adapter.tgy;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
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
import com.ixvador.network.model.NewDownLoadModel;
import activity.AppManager;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.CircleImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DownTaskBannerAdapter extends BannerAdapter<NewDownLoadModel.TasksBean, DownTaskBannerAdapter.BannerViewHolder> {

    /**
     * Must be an Activity, because onBindView casts it to Activity. A failed cast throws
     * ClassCastException, which the catch there swallows, so the rest of the page is left unbound.
     */
    private final Context mContext;

    public DownTaskBannerAdapter(List<NewDownLoadModel.TasksBean> mDatas, Context context) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the banner's RecyclerView can attach the view itself, since a
        // ViewHolder's item view must not already have a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_task_recycle_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewDownLoadModel.TasksBean data, int position, int size) {
        // Any exception during binding is caught and dropped. A failure part-way through leaves
        // the later views showing whatever an earlier bind put in them.
        try {
            if (!TextUtils.isEmpty(data.getEmployer_avatar())) {
                // The Glide load is skipped when AppManager reports the Activity as destroyed.
                if (!AppManager.getAppManager().isDestroy((Activity) mContext))
                    Glide.with(mContext).load(data.getEmployer_avatar()).into(holder.img_task_head);
            } else {
                // Holders are reused across pages, so this branch clears the pending load and the
                // drawable. Without it, an earlier page's employer avatar could appear on a task
                // that has none.
                if (!AppManager.getAppManager().isDestroy((Activity) mContext))
                    Glide.with(mContext).clear(holder.img_task_head);
                holder.img_task_head.setImageDrawable(null);
            }
            holder.tv_task_title.setText(data.getName());
            holder.tv_task_bonus.setText(data.getNew_reward());
            holder.tv_task_remain.setText(data.getSurplus_num());
            holder.tv_task_look.setText(data.getTotal_view_contributions() + "人正在看");
            // The button label embeds the same remaining count shown in tv_task_remain, in
            // parentheses after a fixed prefix.
            holder.banner_rob_task.setText("抢任务(剩余" + data.getSurplus_num() + ")");
            // The constant-first equals keeps a null flag from throwing. Only "1" gets the solid
            // orange badge with white text; null or any other value gets the light style.
            if ("1".equals(data.getCustom_flag())) {
                holder.tv_task_bonus.setBackgroundResource(R.drawable.bg_orange_radius04);
                holder.tv_task_bonus.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_task_bonus.setBackgroundResource(R.drawable.bg_orange_light_radius04);
                holder.tv_task_bonus.setTextColor(mContext.getResources().getColor(R.color.text_new));
            }
            // Shows up to three participant avatars. List index 0 goes to img_task_head1, 1 to
            // head2 and 2 to head3, so a list of five shows entries 0 to 2 and ignores the rest.
            // Every branch sets each head's visibility explicitly, because a recycled holder may
            // still show heads from a page with more avatars.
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
                    // With two avatars, head3 is hidden rather than cleared; any image it held
                    // from an earlier page stays loaded but unseen.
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
        } catch (Exception ignored) {

        }
    }

    /**
     * This inner holder caches the card's child-view references once per inflated card, so binding
     * does not repeat findViewById. Each id must exist in the layout, or its field stays null and
     * binding throws into the catch.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_task_head;
        TextView tv_task_title, tv_task_bonus, tv_task_look, tv_task_remain, banner_rob_task;
        CircleImageView img_task_head1, img_task_head2, img_task_head3;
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

    /**
     * Returns true when the Activity is null or finishing, or, on API 17 and up where isDestroyed
     * exists, when it has been destroyed. Otherwise returns false.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
