/*
 * Shows one reward task by the id passed in the launch intent, then lets the user grab it, submit
 * work, complain about a failed review, or browse other people's submissions. init asks the model
 * for the task detail. The model's results come back through onMessageResponse as a tag string,
 * which routes them to showData, showSubmitListData or showGetTaskSuccess. showData fills the page
 * and picks which bottom bar and which "my submission" card to show from the submission status and
 * the employer flag. It then starts the submission list at page 1, which later pages extend.
 * EventBus messages from other screens reload the detail, mark a complaint as sent, or close the
 * screen.
 */
package com.ixvador.TGY_Module.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.R;
import com.ixvador.TGY_Module.adapter.FileCommitAdapter;
import com.ixvador.adapter.ImageviewAdapter;
import com.ixvador.TGY_Module.adapter.TaskBossSubmitAdapter;
import com.ixvador.TGY_Module.adapter.TaskDetailStepAdapter;
import com.ixvador.TGY_Module.adapter.TaskUserSubmitAdapter;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.network.bean.SubmitSuccessBean;
import com.ixvador.network.bean.TaskDetailBean;
import com.ixvador.network.bean.TaskSortBean;
import com.ixvador.network.model.TGYModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ThreeStepDialog;
import com.ixvador.widget.photoview.PhotoShowActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered for EventBus through the annotation, so onEventMainThread receives MessageEventTGY
 * posts. The fields below hold the last loaded detail plus the paging and status values that the
 * click handlers read later.
 */
@BindEventBus
public class TaskDetailActivity extends BaseActivity<TGYModel> implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_task_audit_question) ImageView mIv_auditquestion;
    @BindView(R.id.iv_task_finish_question) ImageView mIv_finishquestion;
    @BindView(R.id.img_task_head) CircleImageView mImg_head;
    @BindView(R.id.tv_task_title) TextView mTv_title;
    @BindView(R.id.tv_task_bonus) TextView mTv_bonus;
    @BindView(R.id.tv_task_finish_time) TextView mTv_finishTime;
    @BindView(R.id.tv_task_audit_time) TextView mTv_auditTime;
    @BindView(R.id.tv_task_username) TextView mTv_username;
    @BindView(R.id.tv_task_time) TextView mTv_taskTime;
    @BindView(R.id.tv_task_pass_rate) TextView mTv_passrate;
    @BindView(R.id.recyclerView_step) RecyclerView mRecyclerView_step;
    @BindView(R.id.tv_task_step_fold) TextView mTv_stepFold;
    @BindView(R.id.tv_task_request_fold) TextView mTv_requestFold;
    @BindView(R.id.recyclerview_request) RecyclerView mRecyclerView_request;
    @BindView(R.id.ll_task_uncommit) LinearLayout mLl_uncommit;
    @BindView(R.id.ll_task_commit) LinearLayout mLl_commit;
    @BindView(R.id.ll_task_get) LinearLayout mLl_get;
    @BindView(R.id.tv_task_bottom_status) TextView mTv_commitStatus;
    @BindView(R.id.tv_task_get) TextView mTv_get;
    @BindView(R.id.tv_task_complain) TextView mTv_complain;
    @BindView(R.id.tv_task_endtime) TextView mTv_endtime;
    @BindView(R.id.tv_task_request_content) TextView mTv_requestContent;
    @BindView(R.id.ll_task_request_detail) LinearLayout mLl_requestDetail;
    @BindView(R.id.fl_task_request_detail) FrameLayout mFl_requestDetail;
    @BindView(R.id.fl_task_suspended) FrameLayout mFl_suspended;
    @BindView(R.id.tv_task_suspended_num) TextView mTv_suspendedNum;
    @BindView(R.id.recyclerview_mycommit_file) RecyclerView mycommit_recyclerview_file;
    @BindView(R.id.ll_commit_file) LinearLayout mycommit_file_ll;
    @BindView(R.id.ll_task_boss_submit) LinearLayout mLl_bossSubmit;
    @BindView(R.id.ll_task_user_submit) LinearLayout mLl_userSubmit;
    @BindView(R.id.recyclerView_user_submit) RecyclerView mRecyclerView_user_submit;
    @BindView(R.id.recyclerView_boss_submit) RecyclerView mRecyclerView_boss_submit;
    @BindView(R.id.tv_task_submit_num) TextView mTv_submitNum;
    @BindView(R.id.tv_task_submit_more) TextView mTv_userSubmitMore;
    @BindView(R.id.tablayout_task_submit_type) CommonTabLayout mCommonTabLayout1;
    @BindView(R.id.refresh_view) SmartRefreshLayout mRefreshView;
    @BindView(R.id.scrollView) NestedScrollView mScrollView;
    @BindView(R.id.tablayout_top) CommonTabLayout mCommonTabLayout2;
    @BindView(R.id.mohutext) TextView mohutext;
    @BindView(R.id.mohuimg) ImageView mohuimg;
    @BindView(R.id.ll_top) LinearLayout ll_top;
    @BindView(R.id.ll_taskdetail) LinearLayout ll_taskdetail;
    @BindView(R.id.ll_empty) LinearLayout ll_empty;
    @BindView(R.id.tv_mycommit_comment) TextView mycommit_comment;
    @BindView(R.id.recyclerview_mycommit_img) RecyclerView mycommit_recyclerview;
    @BindView(R.id.iv_mycommit_status) ImageView mycommit_statusImg;
    @BindView(R.id.tv_mycommit_content) TextView mycommit_content;
    @BindView(R.id.tv_mycommit_time) TextView mycommit_time;
    @BindView(R.id.tv_mycommit_name) TextView mycommit_name;
    @BindView(R.id.iv_mycommit_head) CircleImageView mycommit_headImg;
    @BindView(R.id.ll_mycommit_comment) LinearLayout mycommit_comment_ll;
    @BindView(R.id.ll_task_mycommit) LinearLayout mycommit_ll;
    @BindView(R.id.ll_task_details) LinearLayout mLl_details;
    @BindView(R.id.anchor) View anchor;
    /**
     * Loaded once in init, and played on the pending-count badge only when a reload follows a
     * successful grab.
     */
    Animation shake;

    /**
     * Null until the first detail response arrives; the complaint and submit paths read it when
     * tapped, so they rely on showData having run.
     */
    private TaskDetailBean mDetailResponse;
    /**
     * The current user's own submission inside the detail; showCommitInfo and the complaint button
     * read it.
     */
    private TaskDetailBean.SubmitBean mSubmitResponse;
    /**
     * False means the step list is expanded; the fold button toggles it and flips the arrow icon.
     */
    private boolean isFoldStep = false;
    private boolean isFoldRequest = false;
    private TaskDetailStepAdapter stepAdapter = null;
    private ImageviewAdapter mImageviewAdapter = null;
    private TaskUserSubmitAdapter userAdapter = null;
    /**
     * Page counter for the submission list that the "more" button extends; showData resets it to 1
     * on each detail load.
     */
    private int userPage = 1;
    /**
     * Shared by both paging paths (userPage and bossPage); set true once a page comes back empty,
     * which stops further page requests.
     */
    private boolean lastPage = false;
    private TaskBossSubmitAdapter bossAdapter = null;
    /**
     * Status filter sent with the bossPage requests, as opposed to the fixed "1" sent by the
     * userPage requests.
     */
    private String tabStatus = "";
    private int bossPage = 1;
    private ArrayList<TaskSortBean> mSubmitTypes = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabTypes = new ArrayList<>();
    private int stay_total = 0;
    //是否是雇主,1为雇主
    private String is_employers = "", id;
    private Resources mResources;
    private IOSDialog myDialog;
    private PopupWindow mPopupWindow;
    private int check_position = -1;
    /**
     * taskSurplusNum is the parsed count of places left and decides between grabbing and the
     * "full" message; it keeps its old value when the response leaves the field empty.
     */
    private int taskSurplusNum = 0, waitSubmitInt = 0;
    /**
     * submitStatus is compared as a string ("-1", "0", "1", "2"). completion_time and audit_cycle
     * hold the display text after unit replacement. endTime is set only when the status is "-1".
     */
    private String submitStatus = "", completion_time = "", audit_cycle = "", endTime;
    /**
     * isThreeStepNoRemind starts from a saved preference and becomes true after the dialog shows,
     * so the dialog appears at most once per activity instance.
     */
    private boolean isFirstInitTabLayout = false, isThreeStepNoRemind = false;

    @Override
    protected TGYModel setModel() {
        return new TGYModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        isHideLine();
        setImmersionBar(0);

        // Extras can be absent, which leaves id null and takes the finish branch below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        setTitle("任务详情");

        shake = AnimationUtils.loadAnimation(this, R.anim.shake_y_10);
        mResources = getResources();
        myDialog = new IOSDialog(this).builder();
        // The tag "jm_details" is the one onMessageResponse matches to route the result to
        // showData; false means no shake animation on this first load.
        if (!TextUtils.isEmpty(id))
            mModel.getTaskinfo(mContext, id, false, "jm_details");
        else {
            // finish() does not return from init, so the layout managers below are still set
            // before the activity closes.
            finish();
            TToast.show("无此任务");
        }

        //是否有三大步骤弹窗提示
        isThreeStepNoRemind = SpUtils.getBoolean(mContext, "three_step", false);

        //任务信息
        mRecyclerView_step.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The requirement images use a 3-column grid. The spacing decoration is added here once,
        // because the adapter is only swapped on later loads.
        mRecyclerView_request.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView_request.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));

        //投稿与审核
        mRecyclerView_user_submit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The boss list gets a layout manager, but nothing in this class sets an adapter on it.
        mRecyclerView_boss_submit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @OnClick({R.id.iv_task_audit_question, R.id.iv_task_finish_question,R.id.iv_task_pass_rate_question,
            R.id.ll_task_get, R.id.tv_task_complain, R.id.tv_task_request_fold, R.id.tv_task_step_fold,
            R.id.tv_task_submit_more, R.id.img_task_refresh})
    protected void onClick(View view) {
        // A tap goes through only when ClickUtils.isFastClick() returns true; otherwise it is
        // dropped before any dialog or request starts.
        if (!ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_task_audit_question:
                // One shared IOSDialog builder is reused for all three help texts; each call
                // resets the title, message and button before show().
                myDialog.setGone().setTitle("提示").setMsg(mResources.getString(R.string.question_audit_period_message)).setPositiveButton
                        ("确定", null).show();
                break;
            case R.id.iv_task_finish_question:
                myDialog.setGone().setTitle("提示").setMsg(mResources.getString(R.string.question_finish_time_message)).setPositiveButton
                        ("确定", null).show();
                break;
            case R.id.iv_task_pass_rate_question:
                myDialog.setGone().setTitle("提示").setMsg(mResources.getString(R.string.question_task_pass_rate)).setPositiveButton
                        ("确定", null).show();
                break;
            case R.id.ll_task_get://免费领取/重新抢
                // A user whose status is "-1" already holds the task, so the same button opens the
                // submit screen instead of grabbing again. For example, status "2" with 3 places
                // left sends a grab request, while status "2" with 0 places left shows the "full"
                // toast.
                if ("-1".equals(submitStatus))
                    toSubmitActivity();//立即提交
                else {
                    if (taskSurplusNum > 0)//没提交过、、待投稿、抢到任务的人数
                        mModel.getTasklatercontribute(mContext, id, "jm_details_get_task");
                    else
                        TToast.show("此任务投稿名额已满");
                }
                break;
            case R.id.tv_task_complain://投诉（返回投诉成功）
                // mSubmitResponse is non-null here because the complaint button is only made
                // visible in the status "2" branch of showData. The "投诉成功" event sets the flag to
                // "1", so a second tap only shows the toast.
                if ("1".equals(mSubmitResponse.getIs_complaint()))
                    TToast.show("您已提交投诉，请勿重复操作!");
                else
                    startActivity(new Intent(mContext, ComplaintActivity.class).putExtra("id", mDetailResponse.getSubmitBean()
                            .getId()));
                break;
            case R.id.tv_task_request_fold://下拉
                if (isFoldRequest)
                    taskRequireUnfold();
                else
                    taskRequireFold();
                break;
            case R.id.tv_task_step_fold://步骤展开折叠
                if (isFoldStep)
                    taskStepUnfold();
                else
                    taskStepFold();
                break;
            case R.id.tv_task_submit_more://查看更多投稿
                // Each tap asks for the next page of status "1" submissions, which
                // showSubmitListData appends. Once an empty page sets lastPage, further taps do
                // nothing.
                if (!lastPage) {
                    userPage++;
                    //投稿与审核
                    mModel.getTaskcontributelist(mContext, id, "1", userPage + "", "jm_details_list");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageResponse(String tag) {
        // The result objects are read from public fields of mModel, so each tag must match the
        // field that the request filled.
        if ("jm_details".equals(tag))
            showData(mModel.taskDetailBean, mModel.isGetTaskSuccess);
        else if ("jm_details_list".equals(tag))
            showSubmitListData(mModel.allSubmitBean);
        else if ("jm_details_get_task".equals(tag))//领取任务成功
            showGetTaskSuccess(mModel.submitSuccessBean);
    }

    public void showGetTaskSuccess(SubmitSuccessBean mSuccessBean) {
        // completion_time is the text already converted by the last showData. The reload passes
        // true so that showData plays the shake on the pending badge, and the EventBus post lets
        // other screens refresh.
        if (null != mSuccessBean) {
            myDialog.setGone().setTitle("成功抢到任务").setMsg("请在" + completion_time + "内提交投稿，以免超时导致任务自动失败。").setPositiveButton("确定", null).show();
            EventBus.getDefault().post(new MessageEventTGY("领取任务成功",""));
            mModel.getTaskinfo(mContext, id, true, "jm_details");
        }
    }

    /**
     * Rebuilds the whole page from one detail response and runs again after each reload. A null
     * response leaves the previous content, and the scroll view stays hidden if nothing has loaded
     * yet.
     */
    private void showData(TaskDetailBean detailBean, boolean isGetTaskSuccess) {
        if (null != detailBean) {
            this.mDetailResponse = detailBean;
            is_employers = detailBean.getIs_employers();
            setTitle("任务详情(ID:" + mDetailResponse.getId() + ")");
            mTv_title.setText(mDetailResponse.getName());
            mTv_bonus.setText(mDetailResponse.getReward());
            // A custom_flag of "1" switches the reward badge to a filled background with white
            // text; any other value uses the outlined theme style.
            if ("1".equals(mDetailResponse.getCustom_flag()))
            {
                mTv_bonus.setBackgroundResource(R.drawable.bg_jm_change_4);
                mTv_bonus.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            else{
                mTv_bonus.setBackgroundResource(R.drawable.bg_jm_radius4_t8_ripple);
                mTv_bonus.setTextColor(mContext.getResources().getColor(R.color.txt_jm_theme));
            }
            // Units are turned into Chinese words by plain text replacement: "2h" becomes "2小时"
            // and "30min" becomes "30分钟". Replacing "h" first cannot touch "min", because "min"
            // has no "h". A null field from the server would throw here.
            completion_time = mDetailResponse.getCompletion_time().replace("h", "小时").replace("min", "分钟");
            mTv_finishTime.setText(completion_time);
            audit_cycle = mDetailResponse.getAudit_cycle().replace("h", "小时").replace("min", "分钟");
            mTv_auditTime.setText(audit_cycle);
            if (!TextUtils.isEmpty(mDetailResponse.getLogo()))
                Glide.with(mContext).load(mDetailResponse.getLogo()).into(mImg_head);
            mTv_username.setText(mDetailResponse.getNickname());
            mTv_taskTime.setText(mDetailResponse.getIn_time());
            mTv_passrate.setText(mDetailResponse.getPass());
            // The step adapter is created on the first load and only refilled after that. The
            // click listener reads mDetailResponse at click time, so it always opens the picture
            // of the current data.
            if (null == stepAdapter) {
                stepAdapter = new TaskDetailStepAdapter(R.layout.task_detail_step_recycle_item, mDetailResponse.getStep());
                mRecyclerView_step.setAdapter(stepAdapter);

                stepAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!ClickUtils.isFastClick())
                            return;
                        List<String> list = new ArrayList<>();
                        list.add(mDetailResponse.getStep().get(position).getPic());
                        PhotoShowActivity.show(mContext, list, 0, false);
                    }
                });
            } else
                stepAdapter.setNewData(mDetailResponse.getStep());
            mTv_requestContent.setText(mDetailResponse.getAstd());
            // Assumes getAstd_pic() is non-null. On each load with images, a new adapter and click
            // listener replace the old ones, and the click opens the viewer at the tapped
            // position.
            if (mDetailResponse.getAstd_pic().size() > 0) {
                mImageviewAdapter = new ImageviewAdapter(R.layout.imageview_item, mDetailResponse.getAstd_pic());
                mRecyclerView_request.setAdapter(mImageviewAdapter);
                mImageviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!ClickUtils.isFastClick())
                            return;
                        PhotoShowActivity.show(mContext, mDetailResponse.getAstd_pic(), position, false);
                    }
                });
            }

            // Runs on every load. Refresh and load-more are switched off, so the gestures do
            // nothing unless something enables them again.
            setRefreshViewListener();

            // Integer.parseInt throws NumberFormatException on non-numeric text; empty text keeps
            // the previous count.
            if (!TextUtils.isEmpty(mDetailResponse.getSurplus_num()))
                taskSurplusNum = Integer.parseInt(mDetailResponse.getSurplus_num());
            mSubmitResponse = mDetailResponse.getSubmitBean();
            // Without a submission bean, none of the status views change and no submission list is
            // requested.
            if (null != mSubmitResponse) {
                submitStatus = mSubmitResponse.getTstatus(); //0待审核，1审核成功，2审核失败，-1待提交
                // The task is held but not yet submitted: the bottom button becomes "submit now"
                // and shows the deadline. endTime is stored for toSubmitActivity.
                if ("-1".equals(submitStatus)) {//待提交
                    mycommit_ll.setVisibility(View.GONE);
                    mLl_uncommit.setVisibility(View.VISIBLE);
                    mTv_complain.setVisibility(View.GONE);
                    mTv_get.setText("立即提交");
                    endTime=mDetailResponse.getEnd_time();
                    mTv_endtime.setVisibility(View.VISIBLE);
                    mTv_endtime.setText("截止"+endTime);
                    mLl_commit.setVisibility(View.GONE);
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else if ("0".equals(submitStatus)) {//待审核
                    mycommit_ll.setVisibility(View.VISIBLE);
                    // showCommitInfo must run before the visibility changes that follow, because
                    // it reads mSubmitResponse to fill the card and its image and file lists.
                    showCommitInfo();
                    mycommit_statusImg.setVisibility(View.INVISIBLE);
                    mycommit_comment_ll.setVisibility(View.GONE);
                    mLl_uncommit.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.VISIBLE);
                    mTv_commitStatus.setText("待评标");
                    mTv_commitStatus.setTextColor(mResources.getColor(R.color.txt_rule));
                    mTv_commitStatus.setBackground(mResources.getDrawable(R.drawable.bg_gray_efefef_radius_45));
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else if ("1".equals(submitStatus)) {//通过
                    mycommit_ll.setVisibility(View.VISIBLE);
                    showCommitInfo();
                    mycommit_statusImg.setVisibility(View.VISIBLE);
                    mycommit_statusImg.setImageDrawable(mResources.getDrawable(R.mipmap.qualified_icon));
                    mycommit_comment_ll.setVisibility(View.VISIBLE);
                    mycommit_comment.setText(Html.fromHtml("用户获取赏金"+"<font color=\"#FF7207\">" + mSubmitResponse.getWprice() + "</font>"+"元"));
                    mLl_uncommit.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.VISIBLE);
                    mTv_commitStatus.setText("已通过");
                    mTv_commitStatus.setTextColor(mResources.getColor(R.color.txt_jm_theme));
                    mTv_commitStatus.setBackground(mResources.getDrawable(R.drawable.bg_jm_radius45_t8_ripple));
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else if ("2".equals(submitStatus)) {//未通过
                    mycommit_ll.setVisibility(View.VISIBLE);
                    showCommitInfo();
                    mycommit_statusImg.setVisibility(View.VISIBLE);
                    mycommit_statusImg.setImageDrawable(mResources.getDrawable(R.mipmap.qualified_no_icon));
                    mycommit_comment_ll.setVisibility(View.VISIBLE);
                    mycommit_comment.setText("雇主点评：" + mSubmitResponse.getComment());
                    mycommit_comment.setTextColor(mResources.getColor(R.color.txt_rule));
                    mLl_uncommit.setVisibility(View.VISIBLE);
                    mTv_complain.setVisibility(View.VISIBLE);
                    mTv_get.setText("失败,重新抢 (剩余数量:" + taskSurplusNum + ")");
                    mTv_endtime.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.GONE);
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                } else {
                    mycommit_ll.setVisibility(View.GONE);
                    mTv_complain.setVisibility(View.GONE);
                    if (taskSurplusNum > 0) {//没提交过、、待投稿、抢到任务的人数
                        mTv_get.setText("抢任务 (剩余数量:" + taskSurplusNum + ")");
                        mLl_uncommit.setVisibility(View.VISIBLE);
                        mLl_commit.setVisibility(View.GONE);
                    } else {
                        mLl_uncommit.setVisibility(View.GONE);
                        mLl_commit.setVisibility(View.VISIBLE);
                        mTv_commitStatus.setText("任务已抢完");
                        mTv_commitStatus.setTextColor(mResources.getColor(R.color.txt_rule));
                        mTv_commitStatus.setBackground(mResources.getDrawable(R.drawable.bg_gray_efefef_radius_45));
                    }
                    mLl_requestDetail.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.VISIBLE);
                    mohutext.setVisibility(View.VISIBLE);
                }
                // These two views are hidden for every status; nothing below shows them again.
                anchor.setVisibility(View.GONE);
                mLl_bossSubmit.setVisibility(View.GONE);

                mTv_submitNum.setText(mDetailResponse.getQlf() + "人已赚");


                // Runs after the status branches, so for an employer it overrides whatever they
                // showed: no worker bars or own card, and the requirements stay visible.
                if ("1".equals(is_employers))//是雇主的话
                {
                    mycommit_ll.setVisibility(View.GONE);
                    mLl_uncommit.setVisibility(View.GONE);
                    mLl_commit.setVisibility(View.GONE);
                    mohutext.setVisibility(View.GONE);
                    mohuimg.setVisibility(View.GONE);
                    mLl_requestDetail.setVisibility(View.VISIBLE);
                }

                //投稿与审核 来自任务详情
                userPage = 1;
                lastPage = false;
                mModel.getTaskcontributelist(mContext, id, "1", userPage + "", "jm_details_list");
            }

            // ThreeStepDialog is shown at most once per instance here; this class only reads the
            // "three_step" preference and never writes it.
            if (!isThreeStepNoRemind) {
                isThreeStepNoRemind = true;
                ThreeStepDialog.showThreeStepDialog(mContext);
            }
            //悬赏中提示模块
            String wait_submit = mDetailResponse.getWait_submit();//我的任务：0代表无悬赏,大于0为悬赏数量
            // A value above 0 shows the count as a badge. Zero, empty or missing hides the badge
            // with INVISIBLE, which keeps its space in the layout.
            if (!TextUtils.isEmpty(wait_submit)) {
                waitSubmitInt = Integer.parseInt(wait_submit);
                if (waitSubmitInt > 0) {
                    mTv_suspendedNum.setText(mDetailResponse.getWait_submit());
                    mTv_suspendedNum.setVisibility(View.VISIBLE);
                    if (isGetTaskSuccess)//领取成功闪动
                        mTv_suspendedNum.startAnimation(shake);
                } else
                    mTv_suspendedNum.setVisibility(View.INVISIBLE);
            } else
                mTv_suspendedNum.setVisibility(View.INVISIBLE);

            // The content becomes visible only after the first successful detail response.
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    private void setRefreshViewListener() {
        // Registers this activity as the listener but disables all refresh gestures, so onLoadMore
        // only runs if they are enabled elsewhere.
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
    }

    private void refreshSubmitBossListData() {
        // Restarts the tabStatus-filtered list from page 1 and clears lastPage, so the next
        // load-more may fetch again. The tag makes the result go through showSubmitListData.
        bossPage = 1;
        lastPage = false;
        mModel.getTaskcontributelist(mContext, id, tabStatus, bossPage + "", "jm_details_list");
    }

    public void showSubmitListfailure(String message) {
        // Both counters step back together whenever either one is above 1; for example, userPage 2
        // with bossPage 1 becomes 1 and 0.
        mRefreshView.finishLoadMore();
        if (bossPage > 1 || userPage > 1) {
            bossPage--;
            userPage--;
        }
    }

    /**
     * Results for both paging paths go through this method, but it only fills the user list
     * adapter and decides what to do from userPage. On page 1, a result with fewer than 10 rows
     * hides the "more" button.
     */
    public void showSubmitListData(AllSubmitBean alsl) {
        if (null != alsl) {
            if (1 == userPage) {//投稿与审核 来自任务详情
                if (!ArrayUtils.isNullOrEmpty(alsl.getList())) {
                    if (alsl.getList().size() < 10)
                        mTv_userSubmitMore.setVisibility(View.GONE);
                    else
                        mTv_userSubmitMore.setVisibility(View.VISIBLE);
                    mLl_userSubmit.setVisibility(View.VISIBLE);
                    // The adapter is created on the first non-empty page 1. Later page-1 results
                    // clear its data in place, so the new rows replace the old ones instead of
                    // being appended.
                    if (null == userAdapter) {
                        userAdapter = new TaskUserSubmitAdapter(R.layout.task_detail_submit_user_recycle_item, mContext);
                        mRecyclerView_user_submit.setAdapter(userAdapter);
                    } else {
                        userAdapter.getData().clear();
                        userAdapter.notifyDataSetChanged();
                    }
                } else
                    mLl_userSubmit.setVisibility(View.GONE);
            }
            //投稿与审核 来自任务详情
            if (!ArrayUtils.isNullOrEmpty(alsl.getList()))
                userAdapter.addData(alsl.getList());//来自任务详情
            else {
                // An empty page marks the end of the list for both paging paths and hides the
                // "more" button. An empty first page never creates the adapter, so nothing is
                // added then.
                lastPage = true;
                mTv_userSubmitMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 屏幕背景变暗
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window; 1.0 is fully opaque and smaller values make
        // everything more see-through.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Expanding clears the flag and sets the label and arrow to the "fold" state; taskStepFold
     * does the reverse and hides the list with GONE.
     */
    private void taskStepUnfold() {
        isFoldStep = false;
        mTv_stepFold.setText(mResources.getString(R.string.fold));
        mTv_stepFold.setCompoundDrawablesWithIntrinsicBounds(null, null, mResources.getDrawable(R.mipmap.up_icon), null);
        mRecyclerView_step.setVisibility(View.VISIBLE);
    }

    private void taskStepFold() {
        isFoldStep = true;
        mTv_stepFold.setText(mResources.getString(R.string.unfold));
        mTv_stepFold.setCompoundDrawablesWithIntrinsicBounds(null, null, mResources.getDrawable(R.mipmap.down_icon), null);
        mRecyclerView_step.setVisibility(View.GONE);
    }

    /**
     * Works the same way for the requirement section, showing or hiding the frame that holds the
     * requirement text and images.
     */
    private void taskRequireUnfold() {
        isFoldRequest = false;
        mTv_requestFold.setText(mResources.getString(R.string.fold));
        mTv_requestFold.setCompoundDrawablesWithIntrinsicBounds(null, null, mResources.getDrawable(R.mipmap.up_icon), null);
        mFl_requestDetail.setVisibility(View.VISIBLE);
    }

    private void taskRequireFold() {
        isFoldRequest = true;
        mTv_requestFold.setText(mResources.getString(R.string.unfold));
        mTv_requestFold.setCompoundDrawablesWithIntrinsicBounds(null, null, mResources.getDrawable(R.mipmap.down_icon), null);
        mFl_requestDetail.setVisibility(View.GONE);
    }

    /**
     * Fills the current user's submission card from mSubmitResponse. It is called only from the
     * status "0", "1" and "2" branches, where that bean is known to be non-null.
     */
    private void showCommitInfo() {
        if (!TextUtils.isEmpty(mSubmitResponse.getLogo()))
            Glide.with(mContext).load(mSubmitResponse.getLogo()).into(mycommit_headImg);
        mycommit_name.setText(mSubmitResponse.getNickname());
        mycommit_time.setText(mSubmitResponse.getIn_time());
        mycommit_content.setText(mSubmitResponse.getDesc());
        if (mSubmitResponse.getImg().size() > 0) {
            mycommit_recyclerview.setVisibility(View.VISIBLE);
            mycommit_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The layout manager and adapter are replaced on every reload, but the spacing
            // decoration is added only while none exists, so the gaps do not grow each time.
            if (mycommit_recyclerview.getItemDecorationCount() == 0) {
                mycommit_recyclerview.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));
            }
            ImageviewAdapter mImageviewAdapter = new ImageviewAdapter(R.layout.imageview_item, mSubmitResponse.getImg());
            mycommit_recyclerview.setAdapter(mImageviewAdapter);
            mImageviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoShowActivity.show(mContext, mSubmitResponse.getImg(), position, false);
                }
            });
        } else
            mycommit_recyclerview.setVisibility(View.GONE);

        // Each attached file row opens the download screen with the file id and flag "1". A file
        // without an id only shows a toast, and any exception while starting the screen is caught
        // and ignored.
        if (!ArrayUtils.isNullOrEmpty(mSubmitResponse.getCloud())) {
            mycommit_file_ll.setVisibility(View.VISIBLE);
            mycommit_recyclerview_file.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            FileCommitAdapter fileCommitAdapter = new FileCommitAdapter(mSubmitResponse.getCloud());
            mycommit_recyclerview_file.setAdapter(fileCommitAdapter);
            fileCommitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // fileCommitAdapter is captured by the anonymous listener, which Java allows
                    // because the local is never reassigned.
                    if (fileCommitAdapter.getItem(position).getId() != null) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", fileCommitAdapter.getItem(position).getId());
                            bundle.putString("flag", "1");
                            toActivity(DownLoadActivity.class, bundle);
                        } catch (Exception e) {
                        }
                    } else
                        TToast.show("文件异常或不存在");
                }
            });
        } else
            mycommit_file_ll.setVisibility(View.GONE);
    }

    private void toSubmitActivity() {
        // Reached only from the "-1" status, the only branch that sets endTime. The raw cast needs
        // getAstd_pic() to be an ArrayList at runtime; otherwise a ClassCastException is thrown.
        startActivity(new Intent(mContext, ContributeActivity.class).putExtra("id", id).putExtra("astd", mDetailResponse
                .getAstd()).putExtra("time", endTime).putExtra("limit", mDetailResponse.getUploadCountLimit())
                .putStringArrayListExtra("image_list", (ArrayList) mDetailResponse.getAstd_pic()));
    }

    @Subscribe
    public void onEventMainThread(MessageEventTGY messageEvent) {
        // Events are matched on their message text, so the strings must equal the ones the posting
        // screens use.
        switch (messageEvent.getMessage()) {
            case "提交任务成功":
                // After a submit elsewhere, the detail is reloaded without the shake animation so
                // the status bars reflect the new submission.
                mModel.getTaskinfo(mContext, id, false, "jm_details");
                break;
            case "投诉成功":
                // Only updates the local flag, so a second complaint tap shows the "already sent"
                // toast without a reload.
                mSubmitResponse.setIs_complaint("1");
                break;
            case "查看全部任务":
                if (null != mContext)
                    finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            bossPage++;
            //投稿与审核 来自任务列表
            mModel.getTaskcontributelist(mContext, id, tabStatus, bossPage + "", "jm_details_list");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }
}
