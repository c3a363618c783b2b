/*
 * Shows one task's detail screen and lets the current user grab the task, submit work or complain
 * about the result. On create it reads the task id from the intent extras and fetches the task
 * through RetrofitTGYUtil. showData then fills the header, steps, requirement text and images, and
 * a bottom bar whose views depend on the user's submission status. After each detail load it
 * requests page 1 of the submission list into the user submission adapter, and later pages come
 * from "more" taps. Grabbing a task or an EventBus "submit succeeded" message starts another
 * detail fetch, and other EventBus messages can close the screen. Fields such as submitStatus,
 * taskSurplusNum, completion_time and endTime are set by showData and read later by click handlers
 * and toSubmitActivity, so those handlers act on whatever the last successful detail load stored.
 */
package com.ixvador.activity.tuigy;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.adapter.FileCommitAdapter;
import com.ixvador.adapter.ImageviewAdapter;
import com.ixvador.adapter.TaskDetailStepAdapter;
import com.ixvador.adapter.tgy.TaskBossSubmitAdapter;
import com.ixvador.adapter.tgy.TaskUserSubmitAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.IsFinishActivity;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.TaskDetailResponse;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.network.bean.SubmitSuccessBean;
import com.ixvador.network.model.tgy.TaskSortBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.PopupWindowUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ThreeStepDialog;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 功能描述: 任务详情
 */
public class TaskDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Toolbar title: onCreate sets a fixed text, and it is replaced by a title with the task id
     * once details load.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Handed to ImmersionBar in onCreate as the view that stands in for the status bar area.
     */
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Wraps the content; setRefreshViewListener registers this activity as its listener but turns
     * off both pull-to-refresh and load-more.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.ll_taskdetail)
    LinearLayout ll_taskdetail;

    /**
     * Last detail payload, null until the first successful load; the complain handler,
     * toSubmitActivity and the step image click all read it.
     */
    private TaskDetailResponse mDetailResponse;
    @BindView(R.id.tv_task_title)
    TextView mTv_title;                        //标题
    @BindView(R.id.tv_task_bonus)
    TextView mTv_bonus;                        //奖金/任务赏金
    @BindView(R.id.tv_task_finish_time)
    TextView mTv_finishTime;                    //完成时间
    @BindView(R.id.tv_task_audit_time)
    TextView mTv_auditTime;                    //审核周期
    @BindView(R.id.tv_task_username)
    TextView mTv_username;                    //用户昵称
    @BindView(R.id.tv_task_time)
    TextView mTv_taskTime;                    //发布日期
    @BindView(R.id.tv_task_pass_rate)
    TextView mTv_passrate;                    //通过率
    @BindView(R.id.img_task_head)
    CircleImageView mImg_head;                //头像
    /**
     * Block with the current user's own submission; shown for statuses "0", "1" and "2", and
     * hidden for "-1", any other status and for employers.
     */
    @BindView(R.id.ll_task_mycommit)
    LinearLayout mycommit_ll;
    @BindView(R.id.iv_mycommit_head)
    CircleImageView mycommit_headImg;
    @BindView(R.id.tv_mycommit_name)
    TextView mycommit_name;
    @BindView(R.id.tv_mycommit_time)
    TextView mycommit_time;
    @BindView(R.id.tv_mycommit_content)
    TextView mycommit_content;
    @BindView(R.id.recyclerview_mycommit_img)
    RecyclerView mycommit_recyclerview;
    @BindView(R.id.recyclerview_mycommit_file)
    RecyclerView mycommit_recyclerview_file;
    @BindView(R.id.iv_mycommit_status)
    ImageView mycommit_statusImg;
    @BindView(R.id.tv_mycommit_comment)
    TextView mycommit_comment;
    @BindView(R.id.ll_mycommit_comment)
    LinearLayout mycommit_comment_ll;
    @BindView(R.id.ll_commit_file)
    LinearLayout mycommit_file_ll;

    /**
     * Shown together with mohutext only in the branch where the user has not grabbed the task,
     * where the requirement detail block is hidden instead.
     */
    @BindView(R.id.mohuimg)
    ImageView mohuimg;
    @BindView(R.id.mohutext)
    TextView mohutext;

    /**
     * Bar holding a read-only status label such as pending, passed or sold out; it is shown or
     * hidden opposite the action bar below in most branches of showData.
     */
    @BindView(R.id.ll_task_commit)
    LinearLayout mLl_commit;                //稿件提交
    /**
     * Bar holding the grab/submit button and the complain link.
     */
    @BindView(R.id.ll_task_uncommit)
    LinearLayout mLl_uncommit;                //稿件未提交
    @BindView(R.id.tv_task_bottom_status)
    TextView mTv_commitStatus;                //稿件状态
    @BindView(R.id.tv_task_complain)
    TextView mTv_complain;                    //投诉
    /**
     * Only the label changes with status; the tap goes to the ll_task_get container, and onClick
     * picks the action from submitStatus and taskSurplusNum.
     */
    @BindView(R.id.tv_task_get)
    TextView mTv_get;                        //抢任务/提交稿件
    @BindView(R.id.tv_task_submit_num)
    TextView mTv_submitNum;                    //投稿人数
    @BindView(R.id.tv_task_endtime)
    TextView mTv_endtime;                    //任务投稿稿件提交截止时间

    @BindView(R.id.tv_task_step_fold)
    TextView mTv_stepFold;                    //任务流程折叠
    @BindView(R.id.recyclerView_step)
    RecyclerView mRecyclerView_step;            //任务流程
    @BindView(R.id.tv_task_request_fold)
    TextView mTv_requestFold;                //任务详情折叠
    @BindView(R.id.tv_task_request_content)
    TextView mTv_requestContent;            //任务要求内容
    @BindView(R.id.recyclerview_request)
    RecyclerView mRecyclerView_request;        //任务详情
    @BindView(R.id.fl_task_request_detail)
    FrameLayout mFl_requestDetail;            //任务详情

    /**
     * Container of the submission list; showSubmitListData shows it only when page 1 returns
     * entries.
     */
    @BindView(R.id.ll_task_user_submit)
    LinearLayout mLl_userSubmit;
    /**
     * "More" button: shown when page 1 holds at least 10 entries and hidden once any page comes
     * back empty.
     */
    @BindView(R.id.tv_task_submit_more)
    TextView mTv_userSubmitMore;
    @BindView(R.id.recyclerView_user_submit)
    RecyclerView mRecyclerView_user_submit;    //用户提交稿件
    @BindView(R.id.ll_task_boss_submit)
    LinearLayout mLl_bossSubmit;

    @BindView(R.id.ll_task_request_detail)
    LinearLayout mLl_requestDetail;

    @BindView(R.id.fl_task_suspended)
    FrameLayout mFl_suspended;

    /**
     * Badge with the wait_submit count; after a successful grab it also plays the shake animation.
     */
    @BindView(R.id.tv_task_suspended_num)
    TextView mTv_suspendedNum;
    @BindView(R.id.iv_task_finish_question)
    ImageView mIv_finishQuestion;                //完成时间说明
    @BindView(R.id.iv_task_audit_question)
    ImageView mIv_auditQuestion;                //审核周期说明

    /**
     * This and mCommonTabLayout1 hold the same tabs, and each one's selection listener moves the
     * other to the same index.
     */
    @BindView(R.id.tablayout_top)
    CommonTabLayout mCommonTabLayout2;            //顶部自定义停靠控件
    @BindView(R.id.recyclerView_boss_submit)
    RecyclerView mRecyclerView_boss_submit;
    @BindView(R.id.tablayout_task_submit_type)
    CommonTabLayout mCommonTabLayout1;
    /**
     * Both flags start false, so the first tap on either toggle calls the matching fold method.
     */
    private boolean isFoldStep = false;            //任务执行步骤是否折叠 true：折叠 false:展开
    private boolean isFoldRequest = false;        //任务要求是否折叠

    private TaskDetailStepAdapter stepAdapter = null;
    private ImageviewAdapter mImageviewAdapter = null;
    private TaskUserSubmitAdapter userAdapter = null;
    /**
     * 1-based page of the submission list; showData resets it to 1 on each detail load, and a
     * "more" tap raises it before the request.
     */
    private int userPage = 1;
    /**
     * Shared by both paging paths: set true when a page comes back empty, and reset by showData
     * and by refreshSubmitBossListData.
     */
    private boolean lastPage = false;

    private Resources mResources;
    private IOSDialog myDialog;                //自定义对话框
    private TaskBossSubmitAdapter bossAdapter = null;
    /**
     * Status filter sent with load-more requests; the first tab's id "" is used for all
     * submissions.
     */
    private String tabStatus = "";
    private int bossPage = 1;

    /**
     * mSubmitTypes and mTabTypes hold the same four entries, so a tab position indexes straight
     * into mSubmitTypes to get the status id.
     */
    private ArrayList<TaskSortBean> mSubmitTypes = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabTypes = new ArrayList<>();
    private String id;                                    //任务id
    private int stay_total = 0;
    /**
     * Set from each detail load; "1" hides the user's submission, action and status bars and keeps
     * the requirement detail visible.
     */
    private String is_employers = "";
    private TaskDetailResponse.SubmitBean mSubmitResponse;
    private PopupWindow mPopupWindow;
    /**
     * Index of the last pending item whose wait button an employer tapped; -1 until then.
     */
    private int check_position = -1;

    /**
     * Parsed from surplus_num in showData; an empty value keeps the previous count, and onClick
     * grabs only while it is above 0.
     */
    private int taskSurplusNum = 0;            //任务剩余份数  需要转换
    private int waitSubmitInt = 0;

    /**
     * tstatus of the current user's submission, "" until a detail load; "-1" makes the bottom
     * button open the submit page.
     */
    private String submitStatus = "";
    /**
     * Both duration strings are stored after the unit letters are replaced; completion_time is
     * also quoted in the grab success dialog.
     */
    private String completion_time = "";
    private String audit_cycle = "";
    Animation shake;                        //抖动效果
    /**
     * Lets setDataToTabLayout choose the first tab's filter only on its first call, so rebuilding
     * the tabs later keeps the filter the user picked.
     */
    private boolean isFirstInitTabLayout = false;
    /**
     * Read from the "three_step" preference in initUI; showData sets it true after showing the
     * dialog, so one activity instance shows it at most once.
     */
    private boolean isThreeStepNoRemind = false;        //三个流程不再提醒默认false


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // The three ImmersionBar calls set the placeholder view, then white status and navigation
        // bars with full-screen mode off.
        ImmersionBar.setStatusBarView(TaskDetailActivity.this, status_bar_view);
        ImmersionBar.with(TaskDetailActivity.this).statusBarColor(R.color.white).init();
        ImmersionBar.with(TaskDetailActivity.this).fullScreen(false).navigationBarColor(R.color.white).init();
        // Registration lets getEvent and onEventMainThread receive posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Without extras, id stays null and initUI closes the screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");

        }
        tvTitle.setText("任务详情");
        // Loaded once and reused each time the pending badge is shaken after a grab.
        shake = AnimationUtils.loadAnimation(this, R.anim.shake_y_10);
        mResources = getResources();
        // One dialog instance is built here and reused by every hint and by the grab success
        // message.
        myDialog = new IOSDialog(this).builder();
        // initUI runs last because the fetch it starts ends in showData, which reads mResources
        // and shake.
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The detail fetch starts only for a non-empty id; otherwise the screen closes with a
        // toast, and because finish() does not return early, the layout manager setup below still
        // runs.
        if (!TextUtils.isEmpty(id))
            getTaskInfo(id, false);
        else {
            finish();
            TToast.show("无此任务");
        }
        // Default false, so the three-step dialog appears on the first detail load unless the
        // preference is set.
        isThreeStepNoRemind = SpUtils.getBoolean(mContext, "three_step", false);
        //任务执行步骤
        mRecyclerView_step.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //任务详情
        mRecyclerView_request.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration is added once here; later loads only swap the adapter, so spacing does
        // not stack.
        mRecyclerView_request.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));
        //用户提交稿件
        mRecyclerView_user_submit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //雇主任务详情对应 待审核，评标价 提交稿件数
        mRecyclerView_boss_submit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Handles taps on the fold toggles, the three hint icons, complain, the grab/submit bar and
     * the "more" button, all bound through ButterKnife.
     */
    @OnClick({R.id.tv_task_step_fold, 2131296589, R.id.iv_task_audit_question, R.id.iv_task_finish_question,
            R.id.tv_task_complain, R.id.tv_task_request_fold, R.id.ll_task_get, R.id.tv_task_submit_more,
            R.id.iv_task_pass_rate_question})
    protected void onClick(View v) {
        // Ignores taps that ClickUtils.isFastClick rejects, so a double tap cannot send two grab or
        // paging requests.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Example: submitStatus "-1" opens the submit page; status "2" with 3 copies left
            // grabs again; before any detail load, status "" and count 0 only show the "full"
            // toast.
            case R.id.ll_task_get:            //抢任务/提交稿件
                if ("-1".equals(submitStatus)) {
                    //跳转到投稿页面
                    toSubmitActivity();
                } else {
                    if (taskSurplusNum > 0) {
                        //抢任务
                        getTheTask(id);
                    } else {
                        TToast.show("此任务投稿名额已满");
                    }
                }
                break;

            case R.id.tv_task_complain:        //投诉
                // Reads the complaint flag from the last loaded submission; the "complaint
                // succeeded" event sets it to "1" locally, so a second tap shows the toast without
                // a reload.
                if ("1".equals(mSubmitResponse.getIs_complaint())) {
                    TToast.show("您已提交投诉，请勿重复操作!");
                } else {
                    startActivity(new Intent(mContext, ComplaintActivity.class)
                            .putExtra("id", mDetailResponse.getSubmitBean().getId()));
                }
                break;

            case R.id.iv_task_pass_rate_question:        //通过率说明
                // The three hint cases differ only in the string resource shown in the shared
                // dialog.
                myDialog.setGone().setTitle("提示")
                        .setMsg(mResources.getString(R.string.question_task_pass_rate))
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.iv_task_finish_question:        //完成时间说明
                myDialog.setGone().setTitle("提示")
                        .setMsg(mResources.getString(R.string.question_finish_time_message))
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.iv_task_audit_question:        //审核周期说明
                myDialog.setGone().setTitle("提示")
                        .setMsg(mResources.getString(R.string.question_audit_period_message))
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.tv_task_request_fold:        //任务详情展开/折叠
                // The flag records the current state, so a folded section unfolds and an open one
                // folds.
                if (isFoldRequest) {
                    taskRequireUnfold();
                } else {
                    taskRequireFold();
                }
                break;
            case R.id.tv_task_step_fold:        //任务执行步骤展开/折叠
                if (isFoldStep) {
                    taskStepUnfold();
                } else {
                    taskStepFold();
                }
                break;

            case R.id.tv_task_submit_more:
                // The page is advanced before the request. showSubmitListfailure steps it back
                // when the request fails.
                if (!lastPage) {
                    userPage++;
                    getSubmitListData(id, "1", userPage + ""); //有提交的稿件列表加载更多
                }

                break;
        }
    }

    /**
     * 功能描述:抢任务
     *
     * @param id :
     * @return
     */
    private void getTheTask(String id) {
        // Calls the grab endpoint; status "1" goes to showGetTaskSuccess, a DataResultException
        // shows its message, and any other error is dropped without feedback.
        RetrofitTGYUtil.getInstance().getTasklatercontribute(id, new Subscriber<BaseResponse<SubmitSuccessBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException dataResultException = (DataResultException) e;
                    TToast.show(dataResultException.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<SubmitSuccessBean> response) {
                if (response.getStatus().equals("1")) {
                    showGetTaskSuccess(response.getData());
                }
            }
        });
    }


    /**
     * 功能描述: 显示领取任务成功
     *
     * @param bean :
     * @return
     */
    public void showGetTaskSuccess(SubmitSuccessBean bean) {
        // Null data does nothing; otherwise it tells the user the time limit, notifies other
        // subscribers and reloads with true so the pending badge shakes.
        if (bean != null) {
            // completion_time comes from the last detail load, already in its replaced form.
            myDialog.setGone().setTitle("成功抢到任务").setMsg("请在" + completion_time + "内提交投稿，以免超时导致任务自动失败。").setPositiveButton("确定", null).show();
            // This activity also receives this post in onEventMainThread, but no case there
            // matches its text.
            EventBus.getDefault().post(new MessageEventTGY("领取任务成功", ""));
            getTaskInfo(id, true);
        }
    }

    /**
     * 功能描述: 任务详情
     *
     * @return
     */
    private void getTaskInfo(String id, boolean isGetTaskSuccess) {
        // isGetTaskSuccess is passed through unchanged to showData, where it only decides whether
        // the badge shakes.
        RetrofitTGYUtil.getInstance().getTaskinfo(id, new Subscriber<BaseResponse<TaskDetailResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException dataResultException = (DataResultException) e;
                    TToast.show(dataResultException.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<TaskDetailResponse> response) {
                if (response.getStatus().equals("1")) {
                    showData(response, isGetTaskSuccess);
                }
            }
        });
    }

    /**
     * Fills every section from one detail payload; a response without data leaves the screen as it
     * was.
     */
    private void showData(BaseResponse<TaskDetailResponse> response, boolean isGetTaskSuccess) {
        if (response.getData() != null) {
            mDetailResponse = response.getData();
            is_employers = mDetailResponse.getIs_employers();

            tvTitle.setText("任务详情(ID:" + mDetailResponse.getId() + ")");
            mTv_title.setText(mDetailResponse.getName());
            mTv_bonus.setText(mDetailResponse.getReward());
            // custom_flag "1" shows the reward in white on the solid orange background; any other
            // value shows it in text_new on the light orange one.
            if ("1".equals(mDetailResponse.getCustom_flag())) {
                mTv_bonus.setBackgroundResource(R.drawable.bg_orange_radius04);
                mTv_bonus.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mTv_bonus.setBackgroundResource(R.drawable.bg_orange_light_radius04);
                mTv_bonus.setTextColor(mContext.getResources().getColor(R.color.text_new));
            }
            // Unit letters are swapped for Chinese words, e.g. "2h30min" becomes "2小时30分钟"; "h"
            // goes first, which is fine because "min" holds no "h".
            completion_time = mDetailResponse.getCompletion_time()
                    .replace("h", "小时")
                    .replace("min", "分钟");
            mTv_finishTime.setText(completion_time);
            audit_cycle = mDetailResponse.getAudit_cycle()
                    .replace("h", "小时")
                    .replace("min", "分钟");
            mTv_auditTime.setText(audit_cycle);
            if (!TextUtils.isEmpty(mDetailResponse.getLogo())) {
                Glide.with(mContext).load(mDetailResponse.getLogo()).into(mImg_head);
            }
            mTv_username.setText(mDetailResponse.getNickname());
            mTv_taskTime.setText(mDetailResponse.getIn_time());
            mTv_passrate.setText(mDetailResponse.getPass());
            // The first load creates the adapter and its click listener; later loads only swap the
            // data, so the listener is registered once.
            if (stepAdapter == null) {
                stepAdapter = new TaskDetailStepAdapter(R.layout.task_detail_step_recycle_item, mDetailResponse.getStep());
                mRecyclerView_step.setAdapter(stepAdapter);
                stepAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        List<String> imageList = new ArrayList<String>();
                        // Only the tapped step's single picture is passed to the viewer, starting
                        // at index 0.
                        imageList.add(mDetailResponse.getStep().get(position).getPic());
                        PhotoShowActivity.show(mContext, imageList, 0, false);
                    }
                });
            } else {
                stepAdapter.setNewData(mDetailResponse.getStep());
            }
            mTv_requestContent.setText(mDetailResponse.getAstd());
            // A new adapter is built on each load that has images; with an empty list, any adapter
            // set earlier stays in place.
            if (mDetailResponse.getAstd_pic().size() > 0) {
                mImageviewAdapter = new ImageviewAdapter(R.layout.imageview_item, mDetailResponse.getAstd_pic());
                mRecyclerView_request.setAdapter(mImageviewAdapter);
                mImageviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        PhotoShowActivity.show(mContext, mDetailResponse.getAstd_pic(), i, false);
                    }
                });
            }
            // Runs on every load and re-applies the same listener and disabled flags.
            setRefreshViewListener();
            // Integer.valueOf throws NumberFormatException on a non-numeric value.
            if (!TextUtils.isEmpty(mDetailResponse.getSurplus_num())) {
                taskSurplusNum = Integer.valueOf(mDetailResponse.getSurplus_num());
            }
            // The whole status block, including the submission list fetch, runs only when the
            // payload carries a submit bean.
            mSubmitResponse = mDetailResponse.getSubmitBean();
            if (mSubmitResponse != null) {
                submitStatus = mSubmitResponse.getTstatus();
                // "-1": grabbed but not submitted, so the button reads submit now and the deadline
                // is shown.
                if ("-1".equals(submitStatus)) {      //未投稿
                    mycommit_ll.setVisibility(View.GONE);
                    mLl_uncommit.setVisibility(View.VISIBLE);
                    mTv_complain.setVisibility(View.GONE);
                    mTv_get.setText("立即提交");
                    // endTime is stored only in this branch; toSubmitActivity passes it on as
                    // "time".
                    endTime = mDetailResponse.getEnd_time();
                    mTv_endtime.setVisibility(View.VISIBLE);
                    mTv_endtime.setText("截止" + endTime);
                    mLl_commit.setVisibility(View.GONE);
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else if ("0".equals(submitStatus)) {      //待评标
                    mycommit_ll.setVisibility(View.VISIBLE);
                    showCommitInfo();
                    mycommit_statusImg.setVisibility(View.INVISIBLE);
                    mycommit_comment_ll.setVisibility(View.GONE);
                    mLl_uncommit.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.VISIBLE);
                    mTv_commitStatus.setText("待评标");
                    mTv_commitStatus.setTextColor(mResources.getColor(R.color.bt_gray));
                    mTv_commitStatus.setBackground(mResources.getDrawable(R.drawable.bg_gray_f8_radius24));
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else if ("1".equals(submitStatus)) {      //已通过审核
                    mycommit_ll.setVisibility(View.VISIBLE);
                    showCommitInfo();
                    mycommit_statusImg.setVisibility(View.VISIBLE);
                    mycommit_statusImg.setImageDrawable(mResources.getDrawable(R.mipmap.qualified_icon));
                    mycommit_comment_ll.setVisibility(View.VISIBLE);
                    mycommit_comment.setText(Html.fromHtml("用户获取赏金<font color=\"#FF7207\">" + mSubmitResponse.getWprice() + "</font>元"));
                    mLl_uncommit.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.VISIBLE);
                    mTv_commitStatus.setText("已通过");
                    mTv_commitStatus.setTextColor(mResources.getColor(R.color.text_new));
                    mTv_commitStatus.setBackground(mResources.getDrawable(R.drawable.bg_purple_radius25));
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else if ("2".equals(submitStatus)) {      //未通过
                    mycommit_ll.setVisibility(View.VISIBLE);
                    showCommitInfo();
                    mycommit_statusImg.setVisibility(View.VISIBLE);
                    mycommit_statusImg.setImageDrawable(mResources.getDrawable(R.mipmap.qualified_no_icon));
                    mycommit_comment_ll.setVisibility(View.VISIBLE);
                    mycommit_comment.setText("雇主点评：" + mSubmitResponse.getComment());
                    mycommit_comment.setTextColor(mResources.getColor(R.color.bt_gray));
                    mLl_uncommit.setVisibility(View.VISIBLE);
                    mTv_complain.setVisibility(View.VISIBLE);
                    mTv_get.setText("失败,重新抢 (剩余数量:" + taskSurplusNum + ")");
                    mTv_endtime.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.GONE);
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else {      //其他状态，尚未抢到任务
                    mycommit_ll.setVisibility(View.GONE);
                    mTv_complain.setVisibility(View.GONE);
                    if (taskSurplusNum > 0) {       //有剩余数量
                        mTv_get.setText("抢任务 (剩余数量:" + taskSurplusNum + ")");
                        mLl_uncommit.setVisibility(View.VISIBLE);
                        mLl_commit.setVisibility(View.GONE);
                    } else {
                        mLl_uncommit.setVisibility(View.GONE);
                        mLl_commit.setVisibility(View.VISIBLE);
                        mTv_commitStatus.setText("任务已抢完");
                        mTv_commitStatus.setTextColor(mResources.getColor(R.color.bt_gray));
                        mTv_commitStatus.setBackground(mResources.getDrawable(R.drawable.bg_gray_f8_radius24));
                    }
                    mLl_requestDetail.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.VISIBLE);
                    mohutext.setVisibility(View.VISIBLE);

                }
                // The anchor and the employer submission block are hidden for every status.
                anchor.setVisibility(View.GONE);
                mLl_bossSubmit.setVisibility(View.GONE);
                mTv_submitNum.setText(mDetailResponse.getQlf() + "人已赚");
                // For employers this overrides every branch above and hides the user-side bars.
                if ("1".equals(is_employers)) {
                    mycommit_ll.setVisibility(View.GONE);
                    mLl_uncommit.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.GONE);
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                }
                // Reloads the submission list from page 1, so a reload after "more" does not
                // append the current page again.
                userPage = 1;
                lastPage = false;
                getSubmitListData(id, "1", userPage + "");
            }
            // Shown on the first detail load in this instance when the preference is unset,
            // whether or not a submit bean is present.
            if (!isThreeStepNoRemind) {
                isThreeStepNoRemind = true;
                ThreeStepDialog.showThreeStepDialog(mContext);
            }
            // Example: "3" shows a visible badge reading 3 that shakes after a grab; "0" or an
            // empty value makes it INVISIBLE, which keeps its layout space; parseInt throws on
            // non-numeric text.
            String waitSubmit = mDetailResponse.getWait_submit();
            if (!TextUtils.isEmpty(waitSubmit)) {
                waitSubmitInt = Integer.parseInt(waitSubmit);
                if (waitSubmitInt > 0) {
                    mTv_suspendedNum.setText(mDetailResponse.getWait_submit());
                    mTv_suspendedNum.setVisibility(View.VISIBLE);
                    if (isGetTaskSuccess) {
                        mTv_suspendedNum.startAnimation(shake);
                    }
                } else {
                    mTv_suspendedNum.setVisibility(View.INVISIBLE);
                }
            } else {
                mTv_suspendedNum.setVisibility(View.INVISIBLE);
            }
            // The scroll view is made visible only after a load with data.
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers this activity for both callbacks but disables refresh, load-more and auto
     * load-more on the layout.
     */
    private void setRefreshViewListener() {
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(false); //设置有提交的稿件列表是否可以加载更多
        mRefreshView.setEnableAutoLoadMore(false);
    }

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.anchor)
    View anchor;

    /**
     * Pins ll_top once the scroll reaches the anchor's top; View.setOnScrollChangeListener exists
     * only from API 23, so older devices get no listener.
     */
    private void addScrollViewListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example: with the anchor top at 800, scrollY 820 shows ll_top and 780 hides
                    // it; the visibility checks skip calls that would change nothing.
                    if (scrollY >= anchor.getTop()) {
                        if (ll_top.getVisibility() == View.INVISIBLE) {
                            ll_top.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ll_top.getVisibility() == View.VISIBLE) {
                            ll_top.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the four filter tabs (all, pending with the count appended as in "待评标5", passed,
     * rejected) in both tab layouts, and clears both lists first so repeated calls do not add
     * duplicate tabs.
     */
    private void setDataToTabLayout(String stay_total) {
        mSubmitTypes.clear();
        mTabTypes.clear();
        mSubmitTypes.add(new TaskSortBean("", "全部投稿", 0, 0));
        mSubmitTypes.add(new TaskSortBean("0", "待评标" + stay_total, 0, 0));
        mSubmitTypes.add(new TaskSortBean("1", "已通过", 0, 0));
        mSubmitTypes.add(new TaskSortBean("2", "未通过", 0, 0));
        for (int i = 0; i < mSubmitTypes.size(); i++) {
            mTabTypes.add(mSubmitTypes.get(i));
        }
        if (!isFirstInitTabLayout) {
            tabStatus = mSubmitTypes.get(0).getTabId();
            isFirstInitTabLayout = true;
        }
        mCommonTabLayout1.setTabData(mTabTypes);
        // Each layout's listener moves the other to the same position, then reloads page 1 for
        // that tab's status.
        mCommonTabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCommonTabLayout2.setCurrentTab(position);
                tabStatus = mSubmitTypes.get(position).getTabId();
                refreshSubmitBossListData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mCommonTabLayout2.setTabData(mTabTypes);
        mCommonTabLayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCommonTabLayout1.setCurrentTab(position);
                tabStatus = mSubmitTypes.get(position).getTabId();
                refreshSubmitBossListData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Resets the page and the last-page flag before fetching page 1 for the chosen filter, so a
     * new filter starts from the top.
     */
    private void refreshSubmitBossListData() {
        bossPage = 1;
        lastPage = false;
        getSubmitListData(id, tabStatus, bossPage + "");
    }

    /*
     *功能描述:获取提交记录
     *@return
     */
    private void getSubmitListData(String id, String status, String page) {
        // Results from every caller go through showSubmitListData; errors go through
        // showSubmitListfailure, with a toast only for DataResultException.
        RetrofitTGYUtil.getInstance().getTaskcontributelist(id, status, page, new Subscriber<BaseResponse<AllSubmitBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException dataResultException = (DataResultException) e;
                    TToast.show(dataResultException.getMsg());
                    showSubmitListfailure(dataResultException.getMsg());
                } else {
                    showSubmitListfailure(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseResponse<AllSubmitBean> response) {
                // A non-"1" status or null data changes nothing, so the page number stays
                // advanced.
                if (response.getStatus().equals("1")) {
                    AllSubmitBean data = response.getData();
                    if (data != null) {
                        showSubmitListData(data);
                    }
                }
            }
        });
    }

    /**
     * Stops the load-more indicator and steps the page back so the next attempt asks for the same
     * page.
     */
    public void showSubmitListfailure(String msg) {
        mRefreshView.finishLoadMore();
        // Both counters move back together when either is above 1, e.g. a failed "more" with
        // userPage 2 returns userPage to 1.
        if (bossPage > 1 || userPage > 1) {
            bossPage--;
            userPage--;
        }
    }

    public void showSubmitListData(AllSubmitBean response) {
        if (response != null) {
            // Page 1 decides whether the list shows at all and whether "more" is offered: 7
            // entries hide "more", 10 show it.
            if (userPage == 1) {
                if (!ArrayUtils.isNullOrEmpty(response.getList())) {
                    if (response.getList().size() < 10) {
                        mTv_userSubmitMore.setVisibility(View.GONE);
                    } else {
                        mTv_userSubmitMore.setVisibility(View.VISIBLE);
                    }
                    mLl_userSubmit.setVisibility(View.VISIBLE);
                    if (userAdapter == null) {
                        userAdapter = new TaskUserSubmitAdapter(R.layout.task_detail_submit_user_recycle_item, mContext);
                        mRecyclerView_user_submit.setAdapter(userAdapter);
                    } else {
                        // Clearing the existing adapter before appending makes a reload replace
                        // the list instead of extending it.
                        userAdapter.getData().clear();
                        userAdapter.notifyDataSetChanged();
                    }
                } else {
                    mLl_userSubmit.setVisibility(View.GONE);
                }
            }
            // Non-empty pages are appended; an empty page marks the end and hides "more", so later
            // taps send no requests.
            if (!ArrayUtils.isNullOrEmpty(response.getList())) {
                userAdapter.addData(response.getList());
            } else {
                lastPage = true;
                mTv_userSubmitMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Deadline text from the last "-1" status load.
     */
    private String endTime;

    /**
     * Installs bossAdapter on its list and records the position when an employer taps the wait
     * button of an item whose tstatus is "0".
     */
    private void setBossAdapterListener() {
        mRecyclerView_boss_submit.setAdapter(bossAdapter);
        bossAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_submit_wait) {       //待审核
                    if ("0".equals(bossAdapter.getData().get(position).getTstatus()) && "1".equals(is_employers))
                        check_position = position;
                }
            }
        });
    }

    /**
     * Dims the activity window to 0.6 while the popup is open and restores full opacity on
     * dismiss; the popup is focusable and drawn at the offsets from PopupWindowUtil, measured from
     * the top-start corner.
     */
    private void showPopupWindow(View anchor, String status) {
        View contentView = getPopupWindowContentView(status);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] xy = PopupWindowUtil.calculatePopWindowPos(anchor, contentView);
        bgAlpha(0.6f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, xy[0], xy[1]);
    }

    private View getPopupWindowContentView(String status) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.check_popupwindow, null);
        TextView mTv_pass = contentView.findViewById(R.id.tv_check_pass);
        TextView mTv_nopass = contentView.findViewById(R.id.tv_check_nopass);
        mTv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mTv_nopass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return contentView;
    }

    /**
     * 功能描述：改变背景颜色的透明度
     *
     * @param alpha :
     * @return
     */
    private void bgAlpha(float alpha) {
        // Changes the alpha of the whole activity window: 0.6 dims it behind a popup, 1 restores
        // it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

/*
*功能描述:任务执行步骤展开
         @return
 */
 private void taskStepUnfold() {
     // The fold and unfold methods keep the flag, label, arrow icon and list visibility in step;
     // onClick reads the flag to choose which one to call.
     isFoldStep = false;
     mTv_stepFold.setText(mResources.getString(R.string.fold));
     Drawable drawable = mResources.getDrawable(R.mipmap.up_icon);
     mTv_stepFold.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
     mRecyclerView_step.setVisibility(View.VISIBLE);
 }

 /**
  * 功能描述:任务执行步骤折叠
  *
  * @param :
  * @return
  */
 private void taskStepFold() {
     // GONE removes the list from the layout, so the sections below move up.
     isFoldStep = true;
     mTv_stepFold.setText(mResources.getString(R.string.unfold));
     Drawable drawable = mResources.getDrawable(R.mipmap.down_icon);
     mTv_stepFold.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
     mRecyclerView_step.setVisibility(View.GONE);
 }

    /**
     * 功能描述:任务要求展开
     *
     * @param :
     * @return
     */
    private void taskRequireUnfold() {
        // Same pattern as the step toggles, applied to the requirement frame.
        isFoldRequest = false;
        mTv_requestFold.setText(mResources.getString(R.string.fold));
        Drawable drawable = mResources.getDrawable(R.mipmap.up_icon);
        mTv_requestFold.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mFl_requestDetail.setVisibility(View.VISIBLE);
    }

    /**
     * 功能描述:任务要求折叠
     *
     * @param :
     * @return
     */
    private void taskRequireFold() {
        // Sets the flag so the next tap unfolds.
        isFoldRequest = true;
        mTv_requestFold.setText(mResources.getString(R.string.unfold));
        Drawable drawable = mResources.getDrawable(R.mipmap.down_icon);
        mTv_requestFold.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mFl_requestDetail.setVisibility(View.GONE);
    }

    /**
     * Fills the user's own submission block from mSubmitResponse; showData calls it only after
     * checking that the bean is non-null.
     */
    private void showCommitInfo() {
        if (!TextUtils.isEmpty(mSubmitResponse.getLogo())) {
            Glide.with(mContext).load(mSubmitResponse.getLogo()).into(mycommit_headImg);
        }
        mycommit_name.setText(mSubmitResponse.getNickname());
        mycommit_time.setText(mSubmitResponse.getIn_time());
        mycommit_content.setText(mSubmitResponse.getDesc());
        // The grid layout manager is replaced on every call, while the guard below keeps the
        // spacing decoration to one instance.
        if (mSubmitResponse.getImg().size() > 0) {
            mycommit_recyclerview.setVisibility(View.VISIBLE);
            mycommit_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (mycommit_recyclerview.getItemDecorationCount() == 0) {
                mycommit_recyclerview.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));
            }
            // A new adapter is built per load, so image taps open the current load's list.
            ImageviewAdapter imageviewAdapter = new ImageviewAdapter(R.layout.imageview_item, mSubmitResponse.getImg());
            mycommit_recyclerview.setAdapter(imageviewAdapter);
            imageviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    PhotoShowActivity.show(mContext, mSubmitResponse.getImg(), i, false);
                }
            });
        } else {
            mycommit_recyclerview.setVisibility(View.GONE);
        }
        // The file list shows only for a non-empty cloud list; otherwise the whole file block is
        // hidden.
        if (!ArrayUtils.isNullOrEmpty(mSubmitResponse.getCloud())) {
            mycommit_file_ll.setVisibility(View.VISIBLE);
            mycommit_recyclerview_file.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            FileCommitAdapter fileCommitAdapter = new FileCommitAdapter(mSubmitResponse.getCloud());
            mycommit_recyclerview_file.setAdapter(fileCommitAdapter);
            fileCommitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Items without an id show an error toast and do not open the download page.
                    if (fileCommitAdapter.getItem(position).getId() == null) {
                        TToast.show("文件异常或不存在");
                        return;
                    }
                    // The file id and flag "1" go to DownLoadActivity; any exception while
                    // starting it is caught and ignored, so the tap does nothing.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", fileCommitAdapter.getItem(position).getId());
                        bundle.putString("flag", "1");
                        toActivity(DownLoadActivity.class, bundle);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            mycommit_file_ll.setVisibility(View.GONE);
        }
    }

    /*
     *功能描述:抢到任务后，跳转到稿件提交页
     *@return
     */
    private void toSubmitActivity() {
        // onClick reaches this only when submitStatus is "-1", the branch that also stored
        // endTime, so mDetailResponse is already loaded.
        Intent intent = new Intent(mContext, ContributeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("astd", mDetailResponse.getAstd());
        intent.putExtra("time", endTime);
        intent.putExtra("limit", mDetailResponse.getUploadCountLimit());
        intent.putStringArrayListExtra("image_list", (ArrayList<String>) mDetailResponse.getAstd_pic());
        startActivity(intent);
    }

    /**
     * Closes the screen when an IsFinishActivity event with message "1" is posted; it runs on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(IsFinishActivity messageEventTGY) {
        String message = messageEventTGY.getMessage();
        if (message.equals("1")) {
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops a finished activity from receiving further posts.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty because refresh is disabled in setRefreshViewListener.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Fetches the next page for the current filter; the page moves before the request, and
     * showSubmitListfailure moves it back on error.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            bossPage++;
            getSubmitListData(id, tabStatus, bossPage + "");
        }
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(MessageEventTGY messageEventTGY) {

        // Messages with any other text, including the grab success message this activity posts
        // itself, match no case and are ignored.
        switch (messageEventTGY.getMessage()) {
            case "查看全部任务":
                if (mContext != null)
                    finish();
                break;

            // Reloads the details so the bottom bar and submission block show the new status.
            case "提交任务成功":
                getTaskInfo(id, false);
                break;

            // Only the local flag changes; the complain tap then shows the already-submitted toast
            // without another request.
            case "投诉成功":    //投诉成功后，禁用投诉功能
                mSubmitResponse.setIs_complaint("1");
                break;
        }
    }


}
