/*
 * Drives a banner whose pages each hold a list of tasks, shown as a vertical RecyclerView backed
 * by BenefitsTaskAdapter. Taps on a task's tv_confirm button are first debounced by ClickFilter
 * and then dispatched by the task's status. Status "1" posts the task id on a LiveDataBus channel.
 * Status "0" runs the task's type, which opens a screen, shows a toast, or posts navigation values
 * on LiveDataBus channels, sometimes after returning to MainActivity. The context given to the
 * constructor is cast to Activity in several branches, so it must be an Activity.
 */
package com.ixvador.module_benefits.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_benefits.bean.FuLiBean;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.modules.search.SearchActivity;
import com.youth.banner.adapter.BannerAdapter;

import app.util.ActivityStackManager;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.List;

public class BenefitsTaskBannerAdapter  extends BannerAdapter<List<FuLiBean.TasksBean>, BenefitsTaskBannerAdapter.TaskViewHolder> {
    private final Context context;
    /**
     * Replaced on every onCreateHolder call, so it only ever refers to the most recently inflated
     * page view.
     */
    private View bannerView;

    public BenefitsTaskBannerAdapter(List<List<FuLiBean.TasksBean>> data, Context context) {
        super(data);
        this.context=context;

    }

    @Override
    public TaskViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        bannerView = LayoutInflater.from(context).inflate(R.layout.benefits_banner_task_item, parent, false);
        return new TaskViewHolder(bannerView);
    }


    @Override
    public void onBindView(TaskViewHolder holder, List<FuLiBean.TasksBean> data, int position, int size) {
        // Each bind creates a new layout manager and a new task adapter for the page, so a
        // recycled holder never keeps the previous page's tasks or listener.
        holder.taskList.setLayoutManager(new LinearLayoutManager(context));
        BenefitsTaskAdapter taskAdapter=new BenefitsTaskAdapter();
        holder.taskList.setAdapter(taskAdapter);
        taskAdapter.setNewData(data);
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The debounce key joins the view id and the item position, so a repeat is dropped
                // only for the same button on the same row.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // position indexes this banner page's inner task list, not the banner
                        // itself.
                        FuLiBean.TasksBean tasksBean = taskAdapter.getData().get(position);
                        if ("1".equals(tasksBean.getStatus())) {
                            // A status of "1" only posts the task id on bus_get_task_point and
                            // opens nothing. Statuses other than "0" and "1" do nothing.
                            LiveDataBus.getInstance().with("bus_get_task_point").setValue(tasksBean.getTid());
                        } else if ("0".equals(tasksBean.getStatus())) {
                                if ("1".equals(tasksBean.getType())){ //绑定手机号
                                    context.startActivity(new Intent(context, NewBindPhoneActivity.class));
                                }else if ("3".equals(tasksBean.getType())){
                                    if (!TextUtils.isEmpty(tasksBean.getTodo())){
                                        PostDetailsActivity.start(context,tasksBean.getTodo());
                                    }
                                }else if ("4".equals(tasksBean.getType())){
                                    // The top activity's local class name decides the path. If it
                                    // contains "BenefitsActivity", the stack is unwound to
                                    // MainActivity, the channels are posted, and this context's
                                    // activity is finished with the push animation. Otherwise only
                                    // the same channel values are posted.
                                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")){
                                        ActivityStackManager.getInstance().backTo(MainActivity.class);
                                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("1");
                                        ((Activity)context).finish();
                                        ((Activity)context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                    }else{
                                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("1");
                                    }
                                }else if ("5".equals(tasksBean.getType())){
                                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")){
                                        ActivityStackManager.getInstance().backTo(MainActivity.class);
                                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("2");
                                        ((Activity)context).finish();
                                        ((Activity)context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                    }else{
                                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_fmp").setValue("2");
                                    }
                                }  else if ("6".equals(tasksBean.getType())){
                                    // Type "6" opens SearchActivity with the same push animation
                                    // that the finishing branches use.
                                    context.startActivity(new Intent(context,SearchActivity.class));
                                    ((Activity)context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                } else if ("7".equals(tasksBean.getType())){
                                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")){
                                        ActivityStackManager.getInstance().backTo(MainActivity.class);
                                        LiveDataBus.getInstance().with("bus_goto_main").setValue(1);
                                        LiveDataBus.getInstance().with("bus_goto_sub").setValue(0);
                                        ((Activity)context).finish();
                                        ((Activity)context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                    }else{
                                        LiveDataBus.getInstance().with("bus_goto_main").setValue(1);
                                        LiveDataBus.getInstance().with("bus_goto_sub").setValue(0);
                                    }
                                } else if ("8".equals(tasksBean.getType())){
                                    if (!TextUtils.isEmpty(tasksBean.getTodo())){
                                        // Type "8" only shows the task's getTodo text as a toast,
                                        // and skips it when that text is empty.
                                        ToastUtils.show(taskAdapter.getData().get(position).getTodo());
                                    }
                                }else if ("9".equals(tasksBean.getType())){
                                    if (ActivityStackManager.getInstance().currentActivity().getLocalClassName().contains("BenefitsActivity")){
                                        ActivityStackManager.getInstance().backTo(MainActivity.class);
                                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(1);
                                        ((Activity)context).finish();
                                        ((Activity)context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                    }else{
                                        LiveDataBus.getInstance().with("bus_goto_main_jmy").setValue(0);
                                        LiveDataBus.getInstance().with("bus_goto_cloud").setValue(1);
                                    }
                                } else if ("10".equals(tasksBean.getType())){
                                    // Type "10" only posts true on BUS_BENFITS_LOAD_AD. Any type
                                    // not matched above does nothing.
                                    LiveDataBus.getInstance().with("BUS_BENFITS_LOAD_AD").setValue(true);//加载广告
                                }
                        }

                        // tv_confirm is the only child view handled, and clicks from any other
                        // child id fall through.
                        break;
                }
            }
        });

    }

    /**
     * Holds the inner task RecyclerView found in each inflated banner page, which onBindView
     * fills.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView taskList;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            taskList = itemView.findViewById(R.id.recyclerView_benefits_task);
        }
    }
}
