/*
 * Shows a confirmation after a submission. init puts the wait time from the "time" extra into a
 * sentence. Each of the two buttons closes the screen, and the task-hall button also posts an
 * event.
 */
package com.ixvador.TGY_Module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.event.MessageEventTGY;

import org.greenrobot.eventbus.EventBus;

public class TouGaoSuccessActivity extends BaseActivity {


    /**
     * These fields are package-private, not private, because the binding class in this package
     * assigns them directly.
     */
    @BindView(R.id.tv_submit_success_totaskdetail)
    TextView mTvToTaskDetail;
    @BindView(R.id.tv_task_success_totaskhall)
    TextView mTvToTaskHall;
    @BindView(R.id.tv_submit_success_time)
    TextView mTvTime;
    @BindView(R.id.ll_submit_success)
    LinearLayout ll_success;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tou_gao_success;
    }

    @Override
    protected void init() {

        setBackView();
        setImmersionBar(0);
        isHideLine();

        String time = getIntent().getStringExtra("time");

        // The text reads "the employer will review your submission within <time>"; a missing extra
        // is concatenated as the text null.
        mTvTime.setText("雇主将在"+time+"内点评你的投稿");

    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String key) {

    }

    @OnClick({R.id.tv_submit_success_totaskdetail,R.id.tv_task_success_totaskhall})
    protected void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_success_totaskdetail:
                finish();
                break;
            // finish only asks for the activity to close, so the post below still runs. The event
            // key means "view all tasks", and what happens next is up to its receivers.
            case R.id.tv_task_success_totaskhall:
                finish();
                EventBus.getDefault().post(new MessageEventTGY("查看全部任务", ""));
                break;
        }
    }

}
