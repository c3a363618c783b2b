/*
 * Binds task steps: each row shows the step number twice, once bare and once inside a 第N步 label
 * (step 3 gives 第3步), together with the step's description and an optional picture.
 */
package com.ixvador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.TaskDetailResponse;

import java.util.List;

public class TaskDetailStepAdapter extends BaseQuickAdapter<TaskDetailResponse.StepBean, BaseViewHolder> {

    public TaskDetailStepAdapter(int layoutResId, List<TaskDetailResponse.StepBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskDetailResponse.StepBean item) {
        helper.setText(R.id.tv_step_num1,item.getStep())
                .setText(R.id.tv_step_num2,"第"+item.getStep()+"步")
                .setText(R.id.tv_step_content,item.getDescription());
        // A null or empty picture hides the picture card with GONE. Otherwise the card is shown,
        // the image is loaded with Glide, and taps on it go to the adapter's child click listener.
        if (TextUtils.isEmpty(item.getPic())){
            helper.setGone(R.id.cv_step,false);
        }else {
            helper.setGone(R.id.cv_step,true);
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_step_img));
            helper.addOnClickListener(R.id.iv_step_img);
        }
    }
}
