/*
 * Drives a banner carousel of task entries. Each page shows the employer avatar, task name,
 * reward, remaining count, a viewer count, a grab-task button label and up to three participant
 * avatars stacked in a frame. onCreateHolder inflates the page and caches its views, and
 * onBindView resets every part it owns, since pages are recycled. The context must be an Activity,
 * because the bind casts it to check that the host is alive before doing Glide work on the
 * employer avatar.
 */
package com.ixvador.FM_Module.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.network.bean.NewDownLoadBean;
import activity.AppManager;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.CircleImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DownTaskBannerAdapter extends BannerAdapter<NewDownLoadBean.TasksBean, DownTaskBannerAdapter.BannerViewHolder> {
private final Context mContext;



    public DownTaskBannerAdapter(List<NewDownLoadBean.TasksBean> mDatas, Context context) {
        super(mDatas);
        mContext=context;
    }


    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_task_recycle_item, parent, false);
        return new BannerViewHolder(view);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, NewDownLoadBean.TasksBean data, int position, int size) {
        // Everything runs inside one try with an empty catch. A failure such as a null list
        // element or a non-Activity context stops the bind at that step, and later views keep
        // showing the previous task's values.
        try {
            if(!TextUtils.isEmpty(data.getEmployer_avatar())){
                // Glide rejects requests for a destroyed Activity, hence the liveness check around
                // both the load and the clear.
                if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {
                   Glide.with(mContext).load(data.getEmployer_avatar()).into(holder.img_task_head);
                }
            }else{
                if (!AppManager.getAppManager().isDestroy((Activity) mContext)) {
                    Glide.with(mContext).clear(holder.img_task_head);
                }
                // Nulling the drawable keeps a recycled page from showing the last employer's
                // avatar when this task has none.
                holder.img_task_head.setImageDrawable(null);
            }
            holder.tv_task_title.setText(data.getName());
            holder.tv_task_bonus.setText(data.getNew_reward());

            holder.tv_task_remain.setText(data.getSurplus_num());

            // The viewer count is concatenated as is, so 12 gives "12人正在看".
            holder.tv_task_look.setText(data.getTotal_view_contributions()+"人正在看");

            // Reuses the remaining count inside the button label, so 5 gives "抢任务(剩余5)".
            holder.banner_rob_task.setText("抢任务(剩余"+data.getSurplus_num()+")");
            // Flag "1" gets the filled style with white text. Any other value, including null,
            // gets the light style with theme text, so both branches reset any style a recycled
            // page may carry.
            if("1".equals(data.getCustom_flag())){

                holder.tv_task_bonus.setBackgroundResource(R.drawable.bg_jm_change_4);
                holder.tv_task_bonus.setTextColor(mContext.getResources().getColor(R.color.white));

            }else{
                holder.tv_task_bonus.setBackgroundResource(R.drawable.bg_jm_radius4_t8_ripple);
                holder.tv_task_bonus.setTextColor(mContext.getResources().getColor(R.color.txt_jm_theme));
            }

            // Avatar slots fill from the first: list index 0 goes to head1, 1 to head2 and 2 to
            // head3. Three or more entries show three and ignore the rest, two entries hide head3,
            // and one entry hides head2 and head3. A null or empty list hides the whole frame.
            // Each non-empty branch sets every slot's visibility, so recycled pages do not keep
            // stale heads.
            if(!ArrayUtils.isNullOrEmpty(data.getAvatar())){
            if(data.getAvatar().size()>=3){
                holder.fl_task_heads.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getAvatar().get(2)).into(holder.img_task_head3);
                Glide.with(mContext).load(data.getAvatar().get(1)).into(holder.img_task_head2);
                Glide.with(mContext).load(data.getAvatar().get(0)).into(holder.img_task_head1);

                holder.img_task_head3.setVisibility(View.VISIBLE);
                holder.img_task_head2.setVisibility(View.VISIBLE);
                holder.img_task_head1.setVisibility(View.VISIBLE);
            }else if(data.getAvatar().size()==2){
                holder.fl_task_heads.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getAvatar().get(1)).into(holder.img_task_head2);
                Glide.with(mContext).load(data.getAvatar().get(0)).into(holder.img_task_head1);

                holder.img_task_head3.setVisibility(View.GONE);
                holder.img_task_head2.setVisibility(View.VISIBLE);
                holder.img_task_head1.setVisibility(View.VISIBLE);
            }else if(data.getAvatar().size()==1){
                holder.fl_task_heads.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getAvatar().get(0)).into(holder.img_task_head1);

                holder.img_task_head3.setVisibility(View.GONE);
                holder.img_task_head2.setVisibility(View.GONE);
                holder.img_task_head1.setVisibility(View.VISIBLE);
            }else{
                holder.fl_task_heads.setVisibility(View.GONE);
            }
            }else{
                holder.fl_task_heads.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    /**
     * Returns true for a null, finishing or destroyed Activity. isDestroyed is only read on API 17
     * and later.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing () || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed ())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Holds the page's views, looked up once for each inflated page.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView img_task_head;
        TextView tv_task_title,tv_task_bonus,tv_task_look,tv_task_remain,banner_rob_task;
        CircleImageView img_task_head1,img_task_head2,img_task_head3;
        FrameLayout fl_task_heads;

        public BannerViewHolder(View view) {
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
