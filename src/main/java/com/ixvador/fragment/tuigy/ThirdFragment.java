/*
 * Shows a points (welfare) center: the current point balance, a daily sign-in row, three exchange
 * rows and a list of point tasks, all filled from one server response. initData, and any broadcast
 * with the fragment's custom action, clear the cached lists and call getData, which passes a
 * successful FuLiModel to refresh; refresh then fills the balance, the exchange rows (getShopData)
 * and the task list (getGoodsData). The field point is shared state: refresh sets it, toExchange
 * replaces it with the server's new balance, and toTask adds the reward to it. refresh writes to
 * views bound in initView, so those views must already be bound. The receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.ixvador.fragment.tuigy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.activity.MyInfo.InviteFriendsActivity;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.activity.tuigy.JiFenDetailsActivity;
import com.ixvador.activity.tuigy.QianDaoActivity;
import com.ixvador.adapter.JiFenGoodsAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.FuLiModel;
import com.ixvador.network.model.JiFenGoodsModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.BorderTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Lazy-loading fragment; the layout comes from providelayoutId, and the base class drives initView
 * and initData.
 */
public class ThirdFragment extends BaseLazyFragment {
    private TextView tvName;
    private TextView tvPoint, tvConfirm01; //积分
    private TextView tvNum01, tvNum02, tvNum03;
    private TextView tvConfirm02, tvConfirm03;
    private BorderTextView tvdh01, tvdh02, tvdh03; //兑换
    private LinearLayout llVideo;
    /**
     * point holds the balance as text; toTask parses it as an integer, so it must hold digits once
     * refresh has run. loop is the sign-in cycle count shown as "n/7" and passed on to the sign-in
     * screen.
     */
    private String point, loop;
    private TextView tvJiFenDetails;
    /**
     * video defaults to "0" and controls the video row; other is re-read from preferences in
     * getGoodsData and picks which task set is built.
     */
    private String video = "0", other;
    private MBroadcastReceiver receiver;
    /**
     * The confirm button of the task row tapped last, found in the row's own layout so toTask
     * restyles only that row.
     */
    private TextView tvConfirm;
    private JiFenGoodsAdapter mJiFenGoodsAdapter;
    RecyclerView mRecycleViewGoods;
    CustomDialog dialog;
    /**
     * Scratch model reused while getGoodsData builds rows; each row gets a new instance before it
     * is added.
     */
    private JiFenGoodsModel jiFenGoodsModel;
    /**
     * Backs the adapter, which receives this same list at construction and again through
     * setNewData, so every clear must be followed by a notify to keep the RecyclerView in step.
     */
    List<JiFenGoodsModel> jiFenGoodsModels = new ArrayList<>();
    /**
     * Replaced by the server's task list in getGoodsData, so later clear() calls empty that
     * response list.
     */
    List<FuLiModel.TasksBean> tasksBeans = new ArrayList<>();

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment instance.
        register();
    }

    public void register() {
        receiver = new MBroadcastReceiver();
        final IntentFilter filter = new IntentFilter();
        // Any broadcast carrying this action triggers a full reload through MBroadcastReceiver.
        filter.addAction("android.intent.action.ThirdFragment");
        mContext.registerReceiver(receiver, filter);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Clears old rows and notifies the adapter before the request, so stale tasks are not
        // shown while the reload runs.
        if (jiFenGoodsModels.size() > 0) {
            jiFenGoodsModels.clear();
            mJiFenGoodsAdapter.notifyDataSetChanged();
        }
        if (tasksBeans.size() > 0) {
            tasksBeans.clear();
        }
        getData();
    }

    /**
     * Requests the welfare center with the user token and app version code. Only status "1"
     * reaches refresh; any other status is dropped without a message, and errors are toasted only
     * when they are DataResultException.
     */
    private void getData() {
        RetrofitUtil.getInstance().getWelcenter(MyApplication.getToken(), MyApplication.getVersionCode(), new Subscriber<BaseResponse<FuLiModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<FuLiModel> model) {
                // The literal is compared first, so a null status is treated as failure instead of
                // throwing.
                if ("1".equals(model.getStatus())) {
                    FuLiModel data = model.getData();
                    refresh(data);
                }
            }
        });
    }

    /**
     * Fills the screen from one response. The invite and browse buttons are reset to the "go
     * complete" style on every call, while the sign-in button's style depends on ifsign. Click
     * listeners are replaced each time, so they always use the latest data.
     */
    private void refresh(final FuLiModel data) {
        point = String.valueOf(data.getPoint());
        tvPoint.setText(point);

        getShopData(data);
        getGoodsData(data);


        // For example, loop 3 yields the title "每日签到(3/7)".
        loop = String.valueOf(data.getLoop());
        // ifsign and sigcount are captured as finals for the click listener; loop is read from the
        // field when the click happens.
        final String ifsign = String.valueOf(data.getIfsign());
        final String sigcount = String.valueOf(data.getSigcount());

        tvName.setText("每日签到(" + loop + "/7)");
        tvConfirm02.setText("去完成");
        tvConfirm03.setText("去完成");
        tvConfirm02.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_7_58becd));
        tvConfirm02.setTextColor(getResources().getColor(R.color.text_3592ff));
        tvConfirm03.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_7_58becd));
        tvConfirm03.setTextColor(getResources().getColor(R.color.text_3592ff));

        // Only "0" shows the active "去完成" style; any other value shows the greyed "已完成" style.
        if ("0".equals(ifsign)) {
            tvConfirm01.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_7_58becd));
            tvConfirm01.setTextColor(getResources().getColor(R.color.text_3592ff));
            tvConfirm01.setText("去完成");
        } else {
            tvConfirm01.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_7_f9fafb));
            tvConfirm01.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
            tvConfirm01.setText("已完成");
        }

        tvConfirm01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped whenever ClickUtils.isFastClick returns false, which guards
                // against repeated launches.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("loop", loop);
                bundle.putString("ifsign", ifsign);
                bundle.putString("sigcount", sigcount);
                toActivity(QianDaoActivity.class, bundle);
            }
        });

        tvConfirm02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Logs the analytics event before opening the invite screen with the response's
                // invite URL.
                MobclickAgent.onEvent(mContext, "invitefinish");
                Bundle bundle = new Bundle();
                bundle.putString("inviteUrl", data.getInviteurl());
                toActivity(InviteFriendsActivity.class, bundle);
            }
        });

        tvConfirm03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity first, then posts MainMessEvent with "3" to EventBus
                // for its subscribers.
                getActivity().finish();
                EventBus.getDefault().post(new MainMessEvent("", "3"));
            }
        });

    }

    /**
     * Binds all views, attaches the task adapter to jiFenGoodsModels, sets the video row's
     * visibility from preferences, and installs the task-row and point-detail click handlers.
     */
    @Override
    protected void initView(View root) {
        tvNum01 = root.findViewById(R.id.tvNum01);
        tvNum02 = root.findViewById(R.id.tvNum02);
        tvNum03 = root.findViewById(R.id.tvNum03);
        tvdh01 = root.findViewById(R.id.tvdh01);
        tvdh02 = root.findViewById(R.id.tvdh02);
        tvdh03 = root.findViewById(R.id.tvdh03);
        tvName = root.findViewById(R.id.tvName); //每日签到
        tvPoint = root.findViewById(R.id.tvPoint); //现积分
        tvConfirm01 = root.findViewById(R.id.tvConfirm01); //去完成
        tvConfirm02 = root.findViewById(R.id.tvConfirm02); //去完成
        tvConfirm03 = root.findViewById(R.id.tvConfirm03); //去完成
        llVideo = root.findViewById(R.id.llVideo);
        tvJiFenDetails = root.findViewById(R.id.tvJiFenDetails);

        mRecycleViewGoods = root.findViewById(R.id.mRecycleViewGoods);
        // Vertical list; rows come from jiFenGoodsModels, which getGoodsData fills.
        mRecycleViewGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mJiFenGoodsAdapter = new JiFenGoodsAdapter(R.layout.jifen_goods_item, jiFenGoodsModels);
        mRecycleViewGoods.setAdapter(mJiFenGoodsAdapter);
        mJiFenGoodsAdapter.notifyDataSetChanged();

        // A missing or empty "video" preference counts as "0" and hides the video row; any other
        // value shows it.
        video = SpUtils.getString(getActivity(), "video");
        if (StringUtil.isEmpty(video)) {
            video = "0";
        }
        if (video.equals("0")) {
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
        }

        //积分任务完成
        mJiFenGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's parent must be a LinearLayout or the cast throws; tvConfirm
                // is looked up inside that row for later restyling.
                LinearLayout tvParent = (LinearLayout) view.getParent();
                tvConfirm = tvParent.findViewById(R.id.tvConfirm);
                String tid = jiFenGoodsModels.get(position).getTid();
                String tstatus = jiFenGoodsModels.get(position).getTstatus();
                String todo = jiFenGoodsModels.get(position).getTodo();

                // The row's data is read before the fast-click check, but nothing acts on it
                // unless the check passes.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Status "1" claims the reward through toTask. Status "0" opens a screen for tids
                // 4, 5, 6 and 9; the streak tasks 7 and 8 have nowhere to go, and any other status
                // does nothing.
                if ("1".equals(tstatus)) {
                    toTask(tid, tvConfirm);
                } else if ("0".equals(tstatus) && !"7".equals(tid) && !"8".equals(tid)) { //未完成任务，点击跳转页面
                    if ("4".equals(tid)) {
                        toActivity(BindPhoneActivity.class);
                    }
                    if ("5".equals(tid)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", todo);
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    if ("6".equals(tid)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", todo);
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                   if ("9".equals(tid)) {//下载任务
                        Bundle bundle = new Bundle();
                        bundle.putString("id", todo);
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });

        //积分明细跳转
        tvJiFenDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toActivity(JiFenDetailsActivity.class);
            }
        });
    }

    /**
     * Builds a confirmation dialog whose subtitle appends msg to the cost sentence. The dialog is
     * kept in a field so both button listeners can dismiss it, and only the positive button calls
     * toExchange with id.
     */
    private void showDialog01(String msg, final String id) {
        dialog = new CustomDialog(getActivity()).builder().setGravity(Gravity.CENTER)
                .setTitle("确认兑换", getResources().getColor(R.color.black))
                .setSubTitle("本次兑换需要消耗" + msg)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toExchange(id);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Sends an exchange request of the given type while the loading indicator shows. On status
     * "1", the response data is taken as the new balance and replaces point outright; the server
     * message is toasted whatever the status.
     */
    private void toExchange(String type) {
        LoaddingShow();
        RetrofitUtil.getInstance().getExcg(MyApplication.getToken(), type, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                // Loading is dismissed in onCompleted, onError and onNext, so each way the request
                // ends hides it.
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> model) {
                LoaddingDismiss();
                if (model.getStatus().equals("1")) {
                    point = "" + model.getData();
                    tvPoint.setText(point);
                }
                TToast.show(model.getMsg());
            }
        });
    }

    /**
     * Claims a finished task's reward. The indicator is hidden in onNext and onError, since
     * onCompleted does nothing here.
     */
    private void toTask(String tid, TextView tvConfirm) {
        LoaddingShow();
        RetrofitUtil.getInstance().getPoint(MyApplication.getToken(), tid, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> model) {
                LoaddingDismiss();
                if (model.getStatus().equals("1")) {
                    // The data is the reward, added to the current balance: point "120" and data
                    // "20" give "140". Both must be integer strings, or the parsing throws.
                    point = String.valueOf(Integer.valueOf(point) + Integer.parseInt(model.getData()));
                    tvPoint.setText(point);
                    // Greys only the tapped row's button; the row's model keeps its status.
                    tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_7_f9fafb));
                    tvConfirm.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
                    tvConfirm.setText("已完成");
                }
                TToast.show(model.getMsg());
            }
        });
    }

    /**
     * Builds the task rows by inserting each known tid at a fixed slot with List.add(index), capped
     * at the current list size when earlier rows are missing. With other set to "1", slots 0 to 5
     * hold tids 4, 5, 6, 7, 8 and 9 in that order. Otherwise only tids 4, 7 and 8 are shown, in
     * slots 0 to 2. Tids not named here produce no row.
     */
    private void getGoodsData(final FuLiModel model) {
        //绑定手机4 添加提现信息5 星球投稿6 连续签到10天7 连续签到30天8 下载资源文件9
        if (model.getTasks().size() > 0) {
            // Runs only when the server sends tasks; an empty task list leaves the current rows,
            // which initData or the receiver already cleared.
            jiFenGoodsModels.clear();
            // tasksBeans now refers to the response's list instead of a copy.
            tasksBeans = model.getTasks();
            for (int i = 0; i < tasksBeans.size(); i++) {
                // Read from preferences on every pass; a missing or empty value counts as "0", the
                // reduced task set.
                other = SpUtils.getString(getActivity(), "other");
                if (StringUtil.isEmpty(other)) {
                    other = "0";
                }
                if (other.equals("1")) {
                    if (tasksBeans.get(i).getTid().equals("4")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("绑定手机");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen04);
                        jiFenGoodsModel.setContent("绑定手机后即可领取");
                        jiFenGoodsModel.setNum("+10");
                        jiFenGoodsModels.add(0, jiFenGoodsModel);
                    }
                    if (tasksBeans.get(i).getTid().equals("5")) { //5添加提现信息 6星球投稿成功
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("添加提现信息");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen05);
                        jiFenGoodsModel.setContent("在网页端添加提现信息");
                        jiFenGoodsModel.setNum("+10");
                        // Example with other "1" and tasks arriving as 9, 4, 5: 9 goes to
                        // min(5,0)=0 giving [9]; 4 goes to 0 giving [4,9]; 5 goes to min(1,2)=1
                        // giving [4,5,9].
                        jiFenGoodsModels.add(Math.min(1, jiFenGoodsModels.size()), jiFenGoodsModel);
                    }
                    if (tasksBeans.get(i).getTid().equals("6")) { //5添加提现信息 6星球投稿成功
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("在星球投稿成功");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen06);
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setContent("在网页端投稿资源文件");
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModels.add(Math.min(2, jiFenGoodsModels.size()), jiFenGoodsModel);
                    }
                    if (tasksBeans.get(i).getTid().equals("7")) { //7连续签到10天  8连续签到30天
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到10天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("连续签到10天");
                        jiFenGoodsModels.add(Math.min(3, jiFenGoodsModels.size()), jiFenGoodsModel);

                    }
                    if (tasksBeans.get(i).getTid().equals("8")) { //7连续签到10天  8连续签到30天
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到30天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+50");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen08);
                        jiFenGoodsModel.setContent("连续签到30天");
                        jiFenGoodsModels.add(Math.min(4, jiFenGoodsModels.size()), jiFenGoodsModel);
                    }
                    if (tasksBeans.get(i).getTid().equals("9")) { //9下载资源文件
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("下载1次资源文件");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+2");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen09);
                        jiFenGoodsModel.setContent("下载资源文件");
                        jiFenGoodsModels.add(Math.min(5, jiFenGoodsModels.size()), jiFenGoodsModel);
                    }

                } else {
                    if (tasksBeans.get(i).getTid().equals("4")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("绑定手机");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen04);
                        jiFenGoodsModel.setContent("绑定手机后即可领取");
                        jiFenGoodsModel.setNum("+10");
                        jiFenGoodsModels.add(0, jiFenGoodsModel);
                    }
                    if (tasksBeans.get(i).getTid().equals("7")) { //7连续签到10天  8连续签到30天
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到10天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("连续签到10天");
                        // In the reduced set, tid 7 takes slot 1 after the bind-phone row, or slot
                        // 0 if that row is absent so far.
                        jiFenGoodsModels.add(Math.min(1, jiFenGoodsModels.size()), jiFenGoodsModel);

                    }
                    if (tasksBeans.get(i).getTid().equals("8")) { //7连续签到10天  8连续签到30天
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到30天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+50");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen08);
                        jiFenGoodsModel.setContent("连续签到30天");
                        jiFenGoodsModels.add(Math.min(2, jiFenGoodsModels.size()), jiFenGoodsModel);
                    }

                }
                // Runs once per task, not once at the end; each call hands the adapter the same
                // list object.
                mJiFenGoodsAdapter.setNewData(jiFenGoodsModels);
                mJiFenGoodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the exchange rows from sdown and osvip, while the third row's text is fixed. Each
     * button opens the confirmation dialog with a cost text and its exchange type, "1", "2" or
     * "3"; toExchange sends that type to the server.
     */
    private void getShopData(FuLiModel data) {
        tvNum01.setText(data.getSdown());//对应后台sdown
        tvNum02.setText(data.getOsvip());//对应osvip
        tvNum03.setText("限定购买年度会员");
        tvdh01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog01("20福利点兑换", "1");
            }
        });
        tvdh02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog01("200福利点兑换", "2");
            }
        });
        tvdh03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog01("10福利点兑换", "3");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Skipped when onCreate never registered a receiver, since unregistering an unknown
        // receiver throws.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Repeats initData's steps on each matching broadcast: clears both lists, notifies the adapter
     * and reloads from the server.
     */
    class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (jiFenGoodsModels.size() > 0) {
                jiFenGoodsModels.clear();
                mJiFenGoodsAdapter.notifyDataSetChanged();
            }
            if (tasksBeans.size() > 0) {
                tasksBeans.clear();
            }
            getData();
        }
    }

}
