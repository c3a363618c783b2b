/*
 * Binds each task entry of a claimed-task list to a recycled row: title, remaining count, viewer
 * count, reward, the employer avatar, up to three participant avatars, and a status line whose
 * text, colour and edit button depend on the task status. BaseQuickAdapter calls convert for each
 * visible item. Taps on the edit button go back to the owner through the adapter's child-click
 * listener, which is registered only on status "2" rows.
 */
package com.ixvador.TGY_Module.adapter;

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

public class TaskOrderAdapter extends BaseQuickAdapter<HaveTaskBean.ListBean,BaseViewHolder>{


    /**
     * The list becomes the adapter's data, so the owner can clear it or append to it and then
     * notify the adapter.
     */
    public TaskOrderAdapter(int layoutResId, List<HaveTaskBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaveTaskBean.ListBean item) {
        // The viewer count gets a fixed text suffix appended to getViews(); title, remaining count
        // and reward are set as returned.
        helper.setText(R.id.tv_task_title,item.getName())
                .setText(R.id.tv_task_remain,item.getSurplus_num())
                .setText(R.id.tv_task_look,item.getViews()+"人正在看")
                .setText(R.id.tv_task_bonus,item.getReward());

        // With an empty avatar URL a null load clears the image view and any pending request.
        if(!TextUtils.isEmpty(item.getEmployer_avatar())){
            Glide.with(mContext).load(item.getEmployer_avatar()).into((ImageView) helper.getView(R.id.img_task_head));
        }else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.img_task_head));
        }
        // A custom_flag of "1" gives the reward label a filled background with white text. Any
        // other value, including null, gives the theme-coloured ripple background. Both branches
        // set background and colour because the row view is recycled and would otherwise keep the
        // previous item's look.
        if("1".equals(item.getCustom_flag())){
            helper.setBackgroundRes(R.id.tv_task_bonus,R.drawable.bg_jm_change_4)
                    .setTextColor(R.id.tv_task_bonus,mContext.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.tv_task_bonus,R.drawable.bg_jm_radius4_t8_ripple)
                    .setTextColor(R.id.tv_task_bonus,mContext.getResources().getColor(R.color.txt_jm_theme));
        }
        // Shows one participant avatar per list entry, up to three; setGone(id, true) makes a view
        // visible and false removes it from layout. With two entries, for example, head1 and head2
        // get entries 0 and 1 and head3 is hidden. A null or empty list hides the whole frame, and
        // entries past the third are ignored.
        if(!ArrayUtils.isNullOrEmpty(item.getAvatars())){
            if(item.getAvatars().size()>=3){
                helper.setGone(R.id.fl_task_heads,true);
                Glide.with(mContext).load(item.getAvatars().get(2)).into((CircleImageView)helper.getView(R.id.img_task_head3));
                Glide.with(mContext).load(item.getAvatars().get(1)).into((CircleImageView)helper.getView(R.id.img_task_head2));
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView)helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3,true);
                helper.setGone(R.id.img_task_head2,true);
                helper.setGone(R.id.img_task_head1,true);
            }else if(item.getAvatars().size()==2){
                helper.setGone(R.id.fl_task_heads,true);
                Glide.with(mContext).load(item.getAvatars().get(1)).into((CircleImageView)helper.getView(R.id.img_task_head2));
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView)helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3,false);
                helper.setGone(R.id.img_task_head2,true);
                helper.setGone(R.id.img_task_head1,true);
            }else if(item.getAvatars().size()==1){
                helper.setGone(R.id.fl_task_heads,true);
                Glide.with(mContext).load(item.getAvatars().get(0)).into((CircleImageView)helper.getView(R.id.img_task_head1));
                helper.setGone(R.id.img_task_head3,false);
                helper.setGone(R.id.img_task_head2,false);
                helper.setGone(R.id.img_task_head1,true);

            }else {
                helper.setGone(R.id.fl_task_heads,false);
            }
        }else {
            helper.setGone(R.id.fl_task_heads,false);
        }


        // Status "-1" shows the submission deadline from getEnd_time and status "0" shows the
        // audit completion time, both in black with the edit button hidden. "1" shows the
        // completion time in the theme colour.
        if("-1".equals(item.getTstatus())){
            helper.setGone(R.id.tv_task_edit,false)
                    .setText(R.id.tv_task_time,"投稿截止时间："+item.getEnd_time())
                    .setTextColor(R.id.tv_task_time,mContext.getResources().getColor(R.color.txt_black));
        }else if("0".equals(item.getTstatus())){
            helper.setGone(R.id.tv_task_edit,false)
                    .setText(R.id.tv_task_time,item.getAudit_cycle_time()+" 前审核完成")
                    .setTextColor(R.id.tv_task_time,mContext.getResources().getColor(R.color.txt_black));
        }else if("2".equals(item.getTstatus())){// 已拒绝任务
            // addOnClickListener routes taps on the edit button to the adapter's
            // OnItemChildClickListener, with this row's position. It is the only status that shows
            // the button.
            helper.setGone(R.id.tv_task_edit,true)
                    .setText(R.id.tv_task_time,"拒绝原因："+item.getComment())
                    .setTextColor(R.id.tv_task_time,mContext.getResources().getColor(R.color.txt_rule))
                    .addOnClickListener(R.id.tv_task_edit);
        }else if("1".equals(item.getTstatus())){// 已完成任务
            helper.setGone(R.id.tv_task_edit,false)
                    .setText(R.id.tv_task_time,"完成时间："+item.getC_time())
                    .setTextColor(R.id.tv_task_time,mContext.getResources().getColor(R.color.txt_jm_theme));
        }
    }

}
