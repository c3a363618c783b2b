/*
 * Renders a task's numbered steps. The step value appears both on its own and inside a "第N步"
 * label, followed by the description and an optional picture card whose image taps go to the
 * adapter's item-child click listener.
 */
package com.ixvador.TGY_Module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.bean.TaskDetailBean;

import java.util.List;

public class TaskDetailStepAdapter extends BaseQuickAdapter<TaskDetailBean.StepBean, BaseViewHolder> {

    public TaskDetailStepAdapter(int layoutResId, List<TaskDetailBean.StepBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.StepBean item) {
        helper.setText(R.id.tv_step_num1,item.getStep())
                .setText(R.id.tv_step_num2,"第"+item.getStep()+"步")
                .setText(R.id.tv_step_content,item.getDescription());

        // An empty picture hides the whole card. The other branch shows the card again explicitly,
        // so recycled rows always show the right state.
        if (TextUtils.isEmpty(item.getPic())){
            helper.setGone(R.id.cv_step,false);
        }else {
            helper.setGone(R.id.cv_step,true);
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_step_img));
            helper.addOnClickListener(R.id.iv_step_img);
        }
    }
}
