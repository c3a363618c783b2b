/*
 * Runs a points hall screen: getData loads a summary from the server and refresh fills in the
 * balance, the streak counter, the task list (getGoodsData) and the seven-day sign-in grid
 * (getSignData). Taps lead to a points exchange (showDialog01 then toExchange over OkHttp), a
 * daily sign-in (toSign), a task reward claim (toTask) or the invite page (getUrl). The string
 * fields point, loop and isSign hold the last server values. toTask and toExchange update point
 * locally, and the sign button reads loop. After a sign-in, closing the success dialog asks
 * HomeModel for a popup, and the answer comes back through onMessageResponse. The summary is
 * reloaded from initData, when the fragment becomes visible, and on resume once it has been shown.
 */
package com.ixvador.fragment.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.activity.MyInfo.InviteFriendsActivity;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.activity.tuigy.JiFenDetailsActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.JiFenGoodsAdapter;
import com.ixvador.adapter.JiFenSignAdapter;
import com.ixvador.base.BaseImmersionFragment;
import com.ixvador.fragment.tuigy.GeneralDialog;
import com.ixvador.widget.dialog.ToJuMaoDialog;
import com.ixvador.jingfile_module.model.HomeModel;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.FuLiModel;
import com.ixvador.network.bean.InviteUrlBean;
import com.ixvador.network.model.JiFenGoodsModel;
import com.ixvador.network.model.JiFenSignModel;
import com.ixvador.network.model.SignModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Implements BusinessResponse so that the HomeModel created in initView can report finished
 * requests to onMessageResponse by key.
 */
public class BenefitsHallFragment extends BaseImmersionFragment implements BusinessResponse {
    @BindView(R.id.tv_benefits_num)
    TextView tvPoint;
    @BindView(R.id.tv_benefits_day)
    TextView tv_benefits_day;
    /**
     * Not bound by ButterKnife. It is set when the sign-in success dialog is first built, and
     * later calls reuse it to change the reward text before showing the same dialog again.
     */
    private TextView tv_num;
    @BindView(R.id.tv_benefits_money)
    TextView tv_benefits_money;
    @BindView(R.id.tv_benefits_once)
    TextView tv_benefits_once;
    @BindView(R.id.tv_benefits_oneday)
    TextView tv_benefits_oneday;
    /**
     * The confirm button of the task row tapped last. It is looked up through the tapped child's
     * parent so that toTask can restyle that row once the claim succeeds.
     */
    private TextView tvConfirm;
    @BindView(R.id.ivFriends)
    ImageView ivFriends;
    @BindView(R.id.tv_benefits_sign)
    TextView tv_benefits_sign;
    @BindView(R.id.tv_benefits_sign_tofeemoo)
    TextView tv_benefits_sign_tofeemoo;
    @BindView(R.id.llDuiHuan)
    LinearLayout llDuiHuan;
    @BindView(R.id.llJumao)
    LinearLayout llJumao;

    @BindView(R.id.recyclerView_newhandtask)
    RecyclerView mRecycleViewGoods;
    @BindView(R.id.recyclerview_sign)
    RecyclerView mRecycleViewSign;

    /**
     * The goods adapter wraps jiFenGoodsModels directly, so getData's clear and getGoodsData's
     * inserts become visible as soon as the adapter is notified.
     */
    private JiFenGoodsAdapter mJiFenGoodsAdapter;
    private JiFenGoodsModel jiFenGoodsModel;
    List<JiFenGoodsModel> jiFenGoodsModels = new ArrayList<>();
    /**
     * Holds the server's task list after each refresh. getData empties it before every request.
     */
    List<FuLiModel.TasksBean> tasksBeans = new ArrayList<>();

    private JiFenSignAdapter mJiFenSignAdapter;
    private JiFenSignModel jiFenSignModel;
    /**
     * Backing list of the sign grid, rebuilt with one entry per element of jifenData on each
     * getSignData call.
     */
    List<JiFenSignModel> jiFenSignModels = new ArrayList<>();

    /**
     * Marks whether the fragment has been shown. The enter animation only ever sets it to true,
     * while setUserVisibleHint can set it either way. onResume reloads data only while it is true.
     */
    private boolean isShow;

    private CustomDialog dialog;

    /**
     * Text copies of server values. point must hold a whole number because toTask adds to it, and
     * loop picks the sign-grid slot. video, other and tgy come from SharedPreferences in initView,
     * and other equal to "1" selects the longer task layout in getGoodsData.
     */
    private String point, isSign, loop, uid, video, other, tgy;

    private AlertDialog signSuccessDialog;

    private PackageManager packageManager;

    private IOSDialog mDialog;

    /**
     * Set by refresh from the status of the task whose tid is "4". It keeps its previous value
     * when that task is absent.
     */
    private boolean isBind;

    private Bundle bundle;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && !isShow) {
            isShow = true;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_benefits_hall;
    }

    private HomeModel mHomeModel;

    private String FROM = "";

    @Override
    protected void initView() {
        super.initView();
        // HomeModel reports its results through onMessageResponse and follows this fragment's
        // view lifecycle.
        mHomeModel = new HomeModel(this.getActivity());
        mHomeModel.addResponseListener(this);
        getViewLifecycleOwner().getLifecycle().addObserver(mHomeModel);
        ivFriends.setImageResource(R.mipmap.to_invite);

        mDialog = new IOSDialog(mContext).builder();

        // The goods list scrolls vertically. The sign grid uses seven columns, one per entry of
        // jifenData.
        mRecycleViewGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mJiFenGoodsAdapter = new JiFenGoodsAdapter(R.layout.jifen_goods_item, jiFenGoodsModels);
        mRecycleViewGoods.setAdapter(mJiFenGoodsAdapter);
        mJiFenGoodsAdapter.notifyDataSetChanged();

        mRecycleViewSign.setLayoutManager(new MyGridLayoutManager(mContext, 7));
        mJiFenSignAdapter = new JiFenSignAdapter(R.layout.jifen_sign_item01, jiFenSignModels);
        mRecycleViewSign.setAdapter(mJiFenSignAdapter);
        mJiFenSignAdapter.notifyDataSetChanged();

        // A flag that is missing or empty is treated as "0". With that default, getGoodsData uses
        // its shorter three-task layout.
        video = SpUtils.getString(mContext, "video");
        other = SpUtils.getString(mContext, "other");
        tgy = SpUtils.getString(mContext, "tgy");
        if (StringUtil.isEmpty(tgy)) {
            tgy = "0";
        }
        if (StringUtil.isEmpty(other)) {
            other = "0";
        }
        if (StringUtil.isEmpty(video)) {
            video = "0";
        }
        llJumao.setVisibility(View.GONE);

        tv_benefits_sign_tofeemoo.setVisibility(View.GONE);

        //条目点击事件监听
        mJiFenGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes the tapped child sits directly inside a LinearLayout that also holds
                // tvConfirm.
                LinearLayout parent01 = (LinearLayout) view.getParent();
                tvConfirm = parent01.findViewById(R.id.tvConfirm);

                String tid = jiFenGoodsModels.get(position).getTid();
                String tstatus = jiFenGoodsModels.get(position).getTstatus();
                String todo = jiFenGoodsModels.get(position).getTodo();
                // Proceeds only when ClickUtils.isFastClick returns true, the same gate onClick
                // uses to drop repeated taps.
                if (ClickUtils.isFastClick()) {
                    if ("1".equals(tstatus)) {
                        toTask(tid, tvConfirm);
                    } else if ("0".equals(tstatus)) {
                        if ("4".equals(tid)) {
                            toActivity(BindPhoneActivity.class);
                        }
                        if ("5".equals(tid) || "6".equals(tid) || "9".equals(tid)) {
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
            }
        });
    }

    /**
     * Handles every ButterKnife-bound button on the screen. Taps rejected by
     * ClickUtils.isFastClick are dropped before the switch runs.
     */
    @OnClick({R.id.tv_benefits_once, R.id.tv_benefits_oneday, R.id.tv_benefits_money, R.id.tv_benefits_sign,
            R.id.tv_benefits_sign_tofeemoo, R.id.tv_benefits_todetail, R.id.tv_benefits_rule, R.id.tv_benefits_openfmy})
    protected void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_benefits_openfmy:
                packageManager = mContext.getPackageManager();
                // getLaunchIntentForPackage returns null when the package is not installed, and in
                // that case the same content opens as a web page in LoadWebActivity.
                Intent appIntent = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                if (appIntent != null) {
                    startActivity(appIntent);
                } else {
                    Intent intent2 = new Intent(mContext, LoadWebActivity.class);
                    intent2.putExtra("title", "橘猫众包");
                    intent2.putExtra("url", "https://app.example/static/wap/tgywap.html");
                    startActivity(intent2);
                }
                break;
            // Each exchange option passes its cost, which is used only in the confirmation text,
            // and the tid sent to the server: 20 points for tid "1", 200 for "2" and 10 for "3".
            case R.id.tv_benefits_once:
                showDialog01("20", "1");
                break;
            case R.id.tv_benefits_oneday:
                showDialog01("200", "2");
                break;
            case R.id.tv_benefits_money:
                showDialog01("10", "3");
                break;
            case R.id.tv_benefits_todetail:
                //积分明细
                toActivity(JiFenDetailsActivity.class);
                break;
            case R.id.tv_benefits_rule:
                //签到规则
                if (mGeneralDialog == null) {
                    mGeneralDialog = new GeneralDialog(mContext).builder().setTitle("签到规则");
                }
                mGeneralDialog.show();
                break;
            case R.id.tv_benefits_sign:
                //签到
                if (!StringUtil.isEmpty(loop)) {
                    if (Integer.parseInt(loop) == 7) {
                        toSign(jiFenSignModels.get(0).getNum());
                    } else {
                        toSign(jiFenSignModels.get(Integer.parseInt(loop)).getNum());
                    }
                }
                break;
            case R.id.tv_benefits_sign_tofeemoo:
                // The loading indicator is dismissed after a direct launch, after the web fallback
                // and in the outer catch.
                LoaddingShow();
                //签到
                try {
                    PackageManager packageManager = mContext.getPackageManager();
                    Intent appIntent01 = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                    if (appIntent01 != null) {
                        //启动指定包名的应用
                        try {
                            // An explicit main activity with the extra FROM = "ixvador_sign" is
                            // tried first. If that throws, the plain launch intent is used
                            // instead.
                            appIntent01.setClassName("com.wanyue.tuiguangyi",
                                    "com.wanyue.tuiguangyi.MainActivity");

                            Bundle bundle01 = new Bundle();
                            bundle01.putString("FROM", "ixvador_sign");
                            appIntent01.putExtras(bundle01);

                            startActivity(appIntent01);
                            LoaddingDismiss();
                        } catch (Exception e) {
                            Intent intent = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                            startActivity(intent);
                        }
                    } else {
                        Intent intent2 = new Intent(mContext, LoadWebActivity.class);
                        intent2.putExtra("title", "橘猫众包");
                        intent2.putExtra("url", "https://app.example/static/wap/tgywap.html");
                        startActivity(intent2);
                        LoaddingDismiss();
                    }
                } catch (Exception e) {
                    LoaddingDismiss();
                }
                break;
        }
    }

    /**
     * Builds a new CustomDialog on each call and keeps it in the dialog field so both buttons can
     * dismiss it. Confirming starts toExchange before closing.
     */
    private void showDialog01(String points, String tid) {
        dialog = new CustomDialog(getActivity()).builder().setGravity(Gravity.CENTER).setTitle("确认兑换", getResources().getColor(R.color.black)).setSubTitle("本次兑换需要消耗" + points + "福利点").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toExchange(tid);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the form field tid to the marketing purchase endpoint, sending the token and app
     * version as headers. OkHttp runs both callbacks off the main thread, which is why the balance
     * update is posted with runOnUiThread.
     */
    private void toExchange(String id) {
        LoaddingShow();
        //请求URL
        String url = AppConst.BASE_TGY_URL + "marketing/purchaseByPoint";
        OkHttpClient mOkHttpClient1 = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        //请求体添加请求字段和值
        builder.add("tid", id);
        FormBody body = builder.build();
        //创建Request请求对象，包括必要的参数，设置url地址，添加请求方式，添加请求体
        Request request = new Request.Builder().url(url).post(body).addHeader("token", token).addHeader("fmver", MyApplication.getVersionCode()).build();
        //建立请求
        mOkHttpClient1.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoaddingDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //请求成功执行的方法
                LoaddingDismiss();
                try {
                    // The response body can be read only once, so it is parsed into a single
                    // JSONObject that both the status check and the UI update use. A status of "1"
                    // means success, and data.point is then the new balance.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    String msg = object.optString("msg");
                    if (status.equals("1")) {
                        if (!mContext.isFinishing()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    point = object.optJSONObject("data").optString("point");
                                    tvPoint.setText(point);
                                }
                            });
                        }
                    }
                    // TToast hands the message to the main thread itself. It is shown whether or
                    // not the exchange succeeded.
                    TToast.show(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.out.println("-----setUserVisibleHint-----" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        this.isShow = isVisibleToUser;
        if (isVisibleToUser) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            getData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    /**
     * Points awarded for each day of the seven-day cycle, where index i is day i + 1. Its length
     * sets the grid size and the wrap used in getSignData.
     */
    String[] jifenData = {"5", "5", "5", "5", "5", "10", "20"};

    /**
     * Applies a summary in a fixed order: the balance, the bind state, the streak count, the task
     * rows, then loop and isSign for the grid, and finally the sign button style. The invite click
     * listener is attached again on every refresh.
     */
    private void refresh(FuLiModel fuLiModel) {
        point = String.valueOf(fuLiModel.getPoint());
        tvPoint.setText(point);

        if (!ArrayUtils.isNullOrEmpty(fuLiModel.getTasks())) {
            for (int i = 0; i < fuLiModel.getTasks().size(); i++) {
                if ("4".equals(fuLiModel.getTasks().get(i).getTid())) {
                    // Any status other than "0" for tid "4" counts as bound.
                    if (!fuLiModel.getTasks().get(i).getTstatus().equals("0")) {
                        isBind = true;
                    } else {
                        isBind = false;
                    }
                }
            }
        }

        tv_benefits_day.setText(fuLiModel.getSigcount());
        getGoodsData(fuLiModel);

        loop = String.valueOf(fuLiModel.getLoop());
        isSign = fuLiModel.getIfsign();
        uid = fuLiModel.getUid();
        // The grid is built only when loop has text.
        if (!StringUtil.isEmpty(loop)) {
            getSignData(Integer.valueOf(loop), isSign);
        }

        String status = String.valueOf(fuLiModel.getIfsign());
        String sigcount = String.valueOf(fuLiModel.getSigcount());
        // ifsign "0" means today is not yet signed, so the button is orange and clickable. Any
        // other value shows the streak and disables it.
        if ("0".equals(status)) {
            tv_benefits_sign.setClickable(true);
            tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_orange_radius25_ripple));
            tv_benefits_sign.setTextColor(getResources().getColor(R.color.white));
            tv_benefits_sign.setText("签到");
        } else {
            tv_benefits_sign.setClickable(false);
            tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_white_radius25_ripple));
            tv_benefits_sign.setText("已经连续签到" + sigcount + "天");
            tv_benefits_sign.setTextColor(getResources().getColor(R.color.black));
        }

        ivFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    //跳转邀请好友
                    getUrl();
                }
            }
        });
    }

    /**
     * Converts the server tasks into display rows and changes nothing when the task list is empty;
     * getData has already cleared the old rows in that case. With other equal to "1", tids 4, 6,
     * 7, 8 and 9 fill slots 0 to 4 and binding pays "+15". Otherwise only tids 4, 7 and 8 fill
     * slots 0 to 2 and binding pays "+10".
     */
    private void getGoodsData(FuLiModel fuLiModel) {
        if (!ArrayUtils.isNullOrEmpty(fuLiModel.getTasks())) {
            jiFenGoodsModels.clear();
            tasksBeans = fuLiModel.getTasks();
            // add(index, item) needs index no larger than the list's current size, so each fixed
            // slot is capped at that size when earlier tasks are missing or come later. Each tid
            // goes into its own slot rather than being appended, and tasks with any other tid are
            // dropped.
            for (int i = 0; i < tasksBeans.size(); i++) {
                if (other.equals("1")) {
                    if (tasksBeans.get(i).getTid().equals("4")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("绑定手机");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen04);
                        jiFenGoodsModel.setContent("绑定手机后即可领取");
                        jiFenGoodsModel.setNum("+15");
                        jiFenGoodsModels.add(0, jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("6")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("在订阅号投稿成功");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen06);
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setContent("在网页端投稿资源文件");
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModels.add(Math.min(1, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("7")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到10天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("连续签到10天");
                        jiFenGoodsModels.add(Math.min(2, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("8")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到30天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+50");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen08);
                        jiFenGoodsModel.setContent("连续签到30天");
                        jiFenGoodsModels.add(Math.min(3, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("9")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("下载1次订阅号文件");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+2");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen10);
                        jiFenGoodsModel.setContent("下载订阅号文件");
                        jiFenGoodsModels.add(Math.min(4, jiFenGoodsModels.size()), jiFenGoodsModel);
                    }
                } else {
                    // Example of the capped slots in this branch, with tasks arriving as 7, 4, 8:
                    // tid 7 goes to index min(1, 0) = 0, giving [7]; tid 4 goes to index 0, giving
                    // [4, 7]; tid 8 goes to min(2, 2) = 2, giving [4, 7, 8].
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
                    } else if (tasksBeans.get(i).getTid().equals("7")) {
                        jiFenGoodsModel = new JiFenGoodsModel();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到10天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("连续签到10天");
                        jiFenGoodsModels.add(Math.min(1, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("8")) {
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
                // The adapter is given the same list and refreshed after every task, so it shows
                // the final order once the loop ends.
                mJiFenGoodsAdapter.setNewData(jiFenGoodsModels);
                mJiFenGoodsAdapter.notifyDataSetChanged();
            }
        }
    }

    //签到成功dialog
    private void showSignSuccessDialog(String add) {
        // The first call builds and styles the dialog, and later calls only update tv_num and show
        // it again. The dismiss listener is set again on every call, replacing the previous one.
        if (signSuccessDialog != null) {
            tv_num.setText(add);
            signSuccessDialog.show();
        } else {
            signSuccessDialog = new AlertDialog.Builder(mContext).create();
            // The window is styled after show() because AlertDialog installs its own layout when
            // first shown, which would otherwise replace the custom content view.
            signSuccessDialog.show();
            Window window = signSuccessDialog.getWindow();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window work with the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog takes 82% of the screen width; on a 1080 px wide screen that is 885.6,
            // which the cast cuts to 885.
            lp.width = (int) (DisplayUtils.getScreenWidth(mContext) * 0.82);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.alpha = 1f;
            lp.dimAmount = 0.4f;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);

            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign, null);
            window.setContentView(view);

            tv_num = view.findViewById(R.id.tv_dialog_benefits_num);//显示点数

            tv_num.setText(add);

            TextView tv_close = view.findViewById(R.id.tv_dialog_close);//关闭签到dialog
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    signSuccessDialog.dismiss();
                }
            });

            ImageView iv_close = view.findViewById(R.id.iv_dialog_close);//关闭签到dialog
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    signSuccessDialog.dismiss();
                }
            });
        }
        //签到成功后走福利推广
        signSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mHomeModel != null) {
                    mHomeModel.getPopWindow("9", GET_POPWINDOW);
                }
            }
        });
    }

    private GeneralDialog mGeneralDialog;//福利规则

    private ToJuMaoDialog mToJuMaoDialog;//橘猫众包福利推广dialog

    //其他赚点的点击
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
            public void onNext(BaseResponse<String> newsModelBaseResponse) {
                LoaddingDismiss();
                if (newsModelBaseResponse.getStatus().equals("1")) {
                    point = String.valueOf(Integer.valueOf(point) + Integer.parseInt(newsModelBaseResponse.getData()));
                    tvPoint.setText(point);
                    tvConfirm.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_6_f9fafb));
                    tvConfirm.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
                    tvConfirm.setText("已完成");
                }
                TToast.show(newsModelBaseResponse.getMsg());
            }
        });
    }

    /**
     * The lists are emptied before the request, so old rows are gone even if it fails. Only a
     * status of "1" with data reaches refresh, and errors other than DataResultException show
     * nothing.
     */
    private void getData() {
        if (jiFenGoodsModels.size() > 0) {
            jiFenGoodsModels.clear();
            mJiFenGoodsAdapter.notifyDataSetChanged();
        }
        if (tasksBeans.size() > 0) {
            tasksBeans.clear();
        }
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
            public void onNext(BaseResponse<FuLiModel> newsModelBaseResponse) {
                if ("1".equals(newsModelBaseResponse.getStatus()) && newsModelBaseResponse.getData() != null) {
                    FuLiModel fuLiModel = newsModelBaseResponse.getData();
                    refresh(fuLiModel);
                }
            }
        });
    }

    /**
     * Opens the invite screen only when the server returns a non-empty invite URL. An analytics
     * event is logged first, and the URL is passed on in a bundle under "inviteUrl".
     */
    private void getUrl() {
        RetrofitUtil.getInstance().inviteinfoV2(MyApplication.getToken(), new Subscriber<BaseResponse<InviteUrlBean>>() {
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
            public void onNext(BaseResponse<InviteUrlBean> newsModelBaseResponse) {
                System.out.println("---------" + newsModelBaseResponse.getData().getInvite_url());
                if (!StringUtil.isEmpty(newsModelBaseResponse.getData().getInvite_url())) {
                    MobclickAgent.onEvent(mContext, "invitefinish");

                    Bundle bundle = new Bundle();
                    bundle.putString("inviteUrl", newsModelBaseResponse.getData().getInvite_url());
                    toActivity(InviteFriendsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Sends today's sign-in. On status "1" with data it takes the new balance, loop and streak
     * from the response, redraws the grid as signed, disables the button, and shows the success
     * dialog with the server's add value.
     */
    private void toSign(String add) {
        LoaddingShow();
        RetrofitUtil.getInstance().getTotask(MyApplication.getToken(), new Subscriber<BaseResponse<SignModel>>() {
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
            public void onNext(BaseResponse<SignModel> newsModelBaseResponse) {
                LoaddingDismiss();
                if (newsModelBaseResponse.getStatus().equals("1")) {
                    ///签到成功后的一些操作
                    if (newsModelBaseResponse.getData() != null) {
                        point = newsModelBaseResponse.getData().getPoint();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loop = newsModelBaseResponse.getData().getLoop();
                                String sigcount = newsModelBaseResponse.getData().getSigcount();
                                tv_benefits_day.setText(sigcount);
                                tvPoint.setText(newsModelBaseResponse.getData().getPoint());
                                getSignData(Integer.parseInt(loop), "1");
                                tv_benefits_sign.setClickable(false);
                                tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_white_radius25_ripple));
                                tv_benefits_sign.setText("已经连续签到" + sigcount + "天");
                                tv_benefits_sign.setTextColor(getResources().getColor(R.color.black));
                                showSignSuccessDialog(newsModelBaseResponse.getData().getAdd());
                                // Reloads the whole summary after the local update so that the
                                // task rows and grid match the server.
                                getData();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the seven entries. Days before signDay get status "1" and the rest "0". When today
     * is unsigned, slot signDay % 7 becomes "2". Example: signDay 3 with isSign "0" gives "1" for
     * indexes 0 to 2, "2" for index 3 and "0" for 4 to 6. With signDay 7 every entry starts as "1"
     * and index 0 becomes "2", matching the wrap in onClick.
     */
    private void getSignData(int signDay, String isSign) {
        if (jiFenSignModels.size() > 0) {
            jiFenSignModels.clear();
            mJiFenSignAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < jifenData.length; i++) {
            jiFenSignModel = new JiFenSignModel();
            jiFenSignModel.setDay(i + 1 + "天");
            jiFenSignModel.setNum(jifenData[i]);
            if (i < signDay) {
                jiFenSignModel.setStatus("1");
            } else {
                jiFenSignModel.setStatus("0");
            }
            jiFenSignModels.add(jiFenSignModel);
        }
        if (isSign.equals("0")) {
            //还没有签到
            jiFenSignModels.get(signDay % jifenData.length).setStatus("2");
        }
        mJiFenSignAdapter.setNewData(jiFenSignModels);
        mJiFenSignAdapter.notifyDataSetChanged();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();

        ImmersionBar.with(this)
                .statusBarColor(R.color.default_window_background1)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    private FokaDialog fokaDialog;

    /**
     * Request key passed to getPopWindow and matched in onMessageResponse.
     */
    public final String GET_POPWINDOW = "getPopWindow";

    @Override
    public void onMessageResponse(String key) {
        if (key.equals(GET_POPWINDOW) && "15".equals(mHomeModel.popWindow.getPopup_id())) {
            fokaDialog = new FokaDialog(mContext).builder().setChannel("4").setTitle(mHomeModel.popWindow.getH5_title()).setUrl(mHomeModel.popWindow.getH5_url()).setImageUrl(mHomeModel.popWindow.getCard_id());
            fokaDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fokaDialog != null) {
            fokaDialog.dismiss();
        }
    }
}
