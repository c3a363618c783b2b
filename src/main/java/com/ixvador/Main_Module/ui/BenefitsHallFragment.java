/*
 * Runs a points-and-rewards screen: a point balance, a seven-day sign-in strip, a list of point
 * tasks, three exchange buttons and an invite entry. getCenterData asks the BenefitsHallModel for
 * the center data under the tag "bh_center". Every network result comes back through
 * onMessageResponse as a string tag, and the handler reads the payload from a field on mModel or
 * mPublicModel. The "bh_center" result goes to refresh, which sets the balance and the sign
 * button, then rebuilds the task rows in getGoodsData and the sign strip in getSignData. Signing,
 * claiming, exchanging and inviting each use their own tag and update the shared point, loop and
 * list fields when the result arrives.
 */
package com.ixvador.Main_Module.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixvador.BenefitsHall_Module.InviteFriendsActivity;
import com.ixvador.BenefitsHall_Module.JiFenDetailsActivity;
import com.ixvador.BenefitsHall_Module.adapter.JiFenGoodsAdapter;
import com.ixvador.BenefitsHall_Module.adapter.JiFenSignAdapter;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.network.bean.FuLiBean;
import com.ixvador.network.bean.JiFenGoodsBean;
import com.ixvador.network.bean.JiFenSignBean;
import com.ixvador.network.model.BenefitsHallModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.fragment.tuigy.GeneralDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ToJuMaoDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Data is reloaded whenever the fragment becomes visible, or resumes while visible, so both lists
 * are rebuilt from scratch on each load rather than patched.
 */
public class BenefitsHallFragment extends BaseFragment<BenefitsHallModel> {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_benefits_num)
    TextView tvPoint;
    @BindView(R.id.tv_benefits_day)
    TextView tv_benefits_day;
    @BindView(R.id.tv_benefits_money)
    TextView tv_benefits_money;
    @BindView(R.id.tv_benefits_once)
    TextView tv_benefits_once;
    @BindView(R.id.tv_benefits_oneday)
    TextView tv_benefits_oneday;
    @BindView(R.id.llJumao)
    LinearLayout llJumao;
    @BindView(R.id.ivFriends)
    ImageView ivFriends;
    @BindView(R.id.tv_benefits_sign)
    TextView tv_benefits_sign;
    @BindView(R.id.tv_benefits_sign_tofeemoo)
    TextView tv_benefits_sign_tofeemoo;
    @BindView(R.id.recyclerView_newhandtask)
    RecyclerView mRecycleViewGoods;
    @BindView(R.id.recyclerview_sign)
    RecyclerView mRecycleViewSign;
    @BindView(R.id.llDuiHuan)
    LinearLayout llDuiHuan;
    private JiFenGoodsAdapter mJiFenGoodsAdapter;
    private JiFenSignAdapter mJiFenSignAdapter;
    private JiFenGoodsBean jiFenGoodsModel;
    private JiFenSignBean jiFenSignModel;
    /**
     * These three lists are handed to the adapters by reference, so clearing or filling them and
     * then calling notifyDataSetChanged is how the rows on screen change.
     */
    List<JiFenGoodsBean> jiFenGoodsModels = new ArrayList<>();
    List<FuLiBean.TasksBean> tasksBeans = new ArrayList<>();
    List<JiFenSignBean> jiFenSignModels = new ArrayList<>();
    private IOSDialog mDialog;
    private FokaDialog fokaDialog;
    private PublicModel mPublicModel;
    private TextView tvConfirm;
    private String FROM = "";
    /**
     * Tags that tell onMessageResponse which request a result belongs to; they are passed
     * alongside the literal tags such as "bh_center" and "bh_sign".
     */
    public final String GET_POPWINDOW = "getPopWindow";
    public final String POINT_DUIHUAN = "point_duihuan";
    /**
     * Length of the current sign-in streak, kept as the server's number in string form; onClick
     * parses it to pick the next day's reward and getSignData uses it to mark finished days.
     */
    private String loop;
    /**
     * "0" means the user has not signed in today, which makes the sign button active and marks
     * today's slot in the strip as pending.
     */
    private String isSign;
    private String uid;
    private CustomDialog dialog;
    private GeneralDialog mGeneralDialog;
    /**
     * Balance as a decimal string; the "bh_receive" result parses it, adds the claimed amount and
     * writes it back, so it must hold a number before a claim returns.
     */
    private String point;
    /**
     * isShow records whether the fragment is visible to the user and decides whether onResume
     * reloads.
     */
    private boolean isShow, isBind;
    private String video;
    private String other;
    private String tgy;
    private Bundle bundle;
    /**
     * The sign-success dialog is built once and reused; tv_num is its amount label and is updated
     * on each later show.
     */
    private AlertDialog signSuccessDialog;
    private TextView tv_num;
    private ToJuMaoDialog mToJuMaoDialog;
    private PackageManager packageManager;


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only sets the flag on an entering animation; it does not start a load itself, but it
        // lets the next onResume reload.
        if (enter && !isShow) {
            isShow = true;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefits_hall;
    }

    @Override
    protected BenefitsHallModel setModel() {
        return new BenefitsHallModel(getActivity());
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Pads the status bar placeholder view to the status bar's height so the layout starts
        // below it.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_background)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBar();
        // mPublicModel reports to this fragment's onMessageResponse as well, and observing the
        // view lifecycle ties it to the view rather than to the fragment.
        mPublicModel = new PublicModel(getActivity());
        mPublicModel.addResponseListener(this);
        getViewLifecycleOwner().getLifecycle().addObserver(mPublicModel);
        ivFriends.setImageResource(R.mipmap.to_invite);
        mDialog = new IOSDialog(getActivity()).builder();
        mRecycleViewGoods.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mJiFenGoodsAdapter = new JiFenGoodsAdapter(R.layout.jifen_goods_item, jiFenGoodsModels);
        mRecycleViewGoods.setAdapter(mJiFenGoodsAdapter);
        mJiFenGoodsAdapter.notifyDataSetChanged();

        // Seven columns match the seven entries of jifenData, so one week of sign-in days fills a
        // single row.
        mRecycleViewSign.setLayoutManager(new MyGridLayoutManager(getActivity(), 7));
        mJiFenSignAdapter = new JiFenSignAdapter(R.layout.jifen_sign_item, jiFenSignModels);
        mRecycleViewSign.setAdapter(mJiFenSignAdapter);
        mJiFenSignAdapter.notifyDataSetChanged();

        // Missing stored flags fall back to "0" so that later calls such as other.equals("1") in
        // getGoodsData always have a non-null string to work on.
        video = SpUtils.getString(getActivity(), "video");
        other = SpUtils.getString(getActivity(), "other");
        tgy = SpUtils.getString(getActivity(), "tgy");
        if (TextUtils.isEmpty(tgy)) {
            tgy = "0";
        }
        if (TextUtils.isEmpty(other)) {
            other = "0";
        }
        if (TextUtils.isEmpty(video)) {
            video = "0";
        }

        llJumao.setVisibility(View.GONE);
        tv_benefits_sign_tofeemoo.setVisibility(View.GONE);

        mJiFenGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The confirm button of a row whose reward is claimed is kept so the "bh_receive"
                // response can restyle it. The response always restyles the row claimed most
                // recently, not necessarily the one whose claim succeeded.
                LinearLayout linearLayout = (LinearLayout) view.getParent();
                // Position indexes jiFenGoodsModels directly, which is safe because the adapter
                // was given that same list.
                String id = jiFenGoodsModels.get(position).getTid();
                String tstatus = jiFenGoodsModels.get(position).getTstatus();
                String todo = jiFenGoodsModels.get(position).getTodo();
                if (ClickUtils.isFastClick()) {
                    // Status "1" means the reward can be claimed; the "bh_receive" result then
                    // adds it to the balance. Status "0" with tid 7 or 8, the streak tasks, does
                    // nothing, since they are only met by signing in.
                    if ("1".equals(tstatus)) {
                        tvConfirm = linearLayout.findViewById(R.id.tvConfirm);
                        mModel.getPoint(getActivity(), id, "bh_receive");
                    } else if ("0".equals(tstatus) && !"7".equals(id) && !"8".equals(id)) {
                        if ("4".equals(id)) {
                            toActivity(BindPhoneActivity.class);
                        }
                        if ("5".equals(id) || "6".equals(id) || "9".equals(id)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", todo);
                            bundle.putString("flag", "0");
                            bundle.putString("flags", "1");
                            Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // Loads once when the view is built, on top of the reloads from setUserVisibleHint and
        // onResume.
        getCenterData();
    }

    @OnClick({R.id.tv_benefits_sign, R.id.tv_benefits_money, R.id.tv_benefits_once, R.id.tv_benefits_oneday,
            R.id.tv_benefits_openfmy, R.id.tv_benefits_todetail, R.id.tv_benefits_rule, R.id.tv_benefits_sign_tofeemoo})
    protected void onClick(View v) {
        // ClickUtils.isFastClick returns true when a click may go through, so a false result drops
        // repeated taps.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_benefits_todetail:
                toActivity(JiFenDetailsActivity.class);
                break;
            case R.id.tv_benefits_sign:
                // The reward sent is the one for the next day of the week. For example, loop 3
                // sends jifenData[3], which is "5", and loop 6 sends "20". At loop 7 the week is
                // complete, so it starts again with day one's reward.
                if (!TextUtils.isEmpty(loop)) {
                    if (Integer.parseInt(loop) == 7) {
                        mModel.getTotask(getActivity(), jiFenSignModels.get(0).getNum(), "bh_sign");
                    } else {
                        mModel.getTotask(getActivity(), jiFenSignModels.get(Integer.parseInt(loop)).getNum(), "bh_sign");
                    }
                }
                break;
            case R.id.tv_benefits_money:
                // Each button passes the point cost shown in the confirm text and the exchange tid
                // sent to the server: 10 points for tid 3, 20 for tid 1 and 200 for tid 2.
                showDialog01("10", "3");
                break;
            case R.id.tv_benefits_once:
                showDialog01("20", "1");
                break;
            case R.id.tv_benefits_oneday:
                showDialog01("200", "2");
                break;
            case R.id.tv_benefits_rule:
                // The rule dialog is built on first use and reused on later taps.
                if (mGeneralDialog == null) {
                    mGeneralDialog = new GeneralDialog(getActivity())
                            .builder()
                            .setTitle("签到规则");
                }
                mGeneralDialog.show();
                break;
            case R.id.tv_benefits_sign_tofeemoo:
                showLoading();
                // If the other app is installed, it is started at an explicit activity with a FROM
                // extra. If that start throws, the app's default launch intent is used instead. If
                // the app is not installed, a web page opens in LoadWebActivity. The outer catch
                // only makes sure the loading indicator is hidden.
                try {
                    PackageManager pm = getActivity().getPackageManager();
                    Intent intent;
                    intent = pm.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                    if (intent != null) {
                        hideLoading();
                        try {
                            intent.setClassName("com.wanyue.tuiguangyi", "com.wanyue.tuiguangyi.MainActivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("FROM", "ixvador_sign");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } catch (Exception e) {
                            startActivity(pm.getLaunchIntentForPackage("com.wanyue.tuiguangyi"));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoadWebActivity.class)
                                .putExtra("title", "橘猫众包")
                                .putExtra("url", "https://www.cloud-drive.example/static/wap/tgywap.html"));
                        hideLoading();
                    }
                } catch (Exception e) {
                    hideLoading();
                }
                break;
            case R.id.tv_benefits_openfmy:
                // Same fallback as above but without the FROM extra: the app's default launch
                // intent if installed, otherwise the web page.
                packageManager = getActivity().getPackageManager();
                Intent resolveIntent = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                if (resolveIntent != null) {
                    startActivity(resolveIntent);
                } else {
                    startActivity(new Intent(getActivity(), LoadWebActivity.class)
                            .putExtra("title", "橘猫众包")
                            .putExtra("url", "https://www.cloud-drive.example/static/wap/tgywap.html"));
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks visibility in both directions, so after becoming hidden onResume stops reloading
        // until the fragment is visible again.
        isShow = isVisibleToUser;
        if (isShow) {
            getCenterData();
        }
    }

    /*
     * 获取福利中心数据
     * */
    private void getCenterData() {
        // Clearing and notifying before the request removes stale task rows while the new data
        // loads; the result arrives later in onMessageResponse under "bh_center".
        if (jiFenGoodsModels.size() > 0) {
            jiFenGoodsModels.clear();
            mJiFenGoodsAdapter.notifyDataSetChanged();
        }
        if (tasksBeans.size() > 0) {
            tasksBeans.clear();
        }
        mModel.getWelcenter(getActivity(), "bh_center");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only reloads when the fragment is marked as visible, so hidden pages do not send
        // requests on every resume.
        if (isShow) {
            getCenterData();
        }
    }

    private void showDialog01(String content, String tid) {
        // A new dialog replaces the field on each call, and both button listeners dismiss whatever
        // the field holds, which is the dialog just shown. The exchange request goes out only from
        // the confirm button; its result returns under POINT_DUIHUAN.
        dialog = new CustomDialog(getActivity())
                .builder()
                .setGravity(Gravity.CENTER)
                .setTitle("确认兑换", getResources().getColor(R.color.black))
                .setSubTitle("本次兑换需要消耗" + content + "福利点")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toExchange(tid);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /*福利点兑换*/
    private void toExchange(String tid) {
        mModel.purchaseByPoint(getActivity(), tid, POINT_DUIHUAN);
    }

    /*数据刷新*/
    private void refresh(FuLiBean fuLiBean) {
        // The balance is kept as a string because the "bh_receive" handler parses it and adds the
        // claimed amount to it.
        point = String.valueOf(fuLiBean.getPoint());
        tvPoint.setText(point);

        if (!ArrayUtils.isNullOrEmpty(fuLiBean.getTasks())) {
            for (int i = 0; i < fuLiBean.getTasks().size(); i++) {
                // isBind follows the phone-binding task (tid 4): any status other than "0" counts
                // as bound. If the task list has no tid 4, the previous value is kept.
                if ("4".equals(fuLiBean.getTasks().get(i).getTid())) {
                    if (!fuLiBean.getTasks().get(i).getTstatus().equals("0")) {
                        isBind = true;
                    } else {
                        isBind = false;
                    }
                }
            }
        }

        tv_benefits_day.setText(fuLiBean.getSigcount());
        loop = String.valueOf(fuLiBean.getLoop());
        isSign = fuLiBean.getIfsign();
        uid = fuLiBean.getUid();
        // Sign button state: if the user has not signed today it is clickable with the active
        // style; otherwise it is disabled and shows the streak length.
        if ("0".equals(isSign)) {
            tv_benefits_sign.setClickable(true);
            tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_jm_radius45_ripple));
            tv_benefits_sign.setTextColor(getResources().getColor(R.color.white));
            tv_benefits_sign.setText("签到");
        } else {
            tv_benefits_sign.setClickable(false);
            tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_f1f2f6_radius_45));
            tv_benefits_sign.setText("已连续签到" + fuLiBean.getLoop() + "天");
            tv_benefits_sign.setTextColor(getResources().getColor(R.color.txt_black));
        }

        /*福利做任务*/
        getGoodsData(fuLiBean);

        /*连续签到*/
        if (!TextUtils.isEmpty(loop)) {
            // Skipped when loop is empty, leaving the strip as it was.
            getSignData(Integer.valueOf(loop), isSign);
        }

        /*邀请好友赚钱*/
        ivFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    mModel.inviteinfoV2(getActivity(), "bh_share");
                }
            }
        });
    }

    /*福利做任务*/
    private void getGoodsData(FuLiBean fuLiBean) {
        // Each task is inserted at a fixed slot with add(index, ...), which needs the slot to be
        // no larger than the list's current size, so a slot is capped at that size. With
        // other "1" and tids 4, 6, 7, 8, 9, the list grows 1, 2, 3, 4, 5. If tid 7 arrives before
        // tid 4, it goes in at the list's end and tid 4 is put before it.
        if (!ArrayUtils.isNullOrEmpty(fuLiBean.getTasks())) {
            // Cleared again here because getCenterData only clears when the list was non-empty
            // before the request, and refresh can run more than once per request.
            jiFenGoodsModels.clear();
            tasksBeans = fuLiBean.getTasks();
            for (int i = 0; i < tasksBeans.size(); i++) {
                // With other set to "1" the list also gets tids 6 and 9, and phone binding pays
                // +15 instead of +10; tids not listed in a branch are skipped.
                if (other.equals("1")) {
                    if (tasksBeans.get(i).getTid().equals("4")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("绑定手机");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen04);
                        jiFenGoodsModel.setContent("绑定手机后即可领取");
                        jiFenGoodsModel.setNum("+15");
                        jiFenGoodsModels.add(0, jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("6")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("在订阅号投稿成功");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen06);
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setContent("在网页端投稿资源文件");
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModels.add(Math.min(1, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("7")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到10天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("连续签到10天");
                        jiFenGoodsModels.add(Math.min(2, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("8")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到30天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+50");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen08);
                        jiFenGoodsModel.setContent("连续签到30天");
                        jiFenGoodsModels.add(Math.min(3, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("9")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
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
                    if (tasksBeans.get(i).getTid().equals("4")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("绑定手机");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen04);
                        jiFenGoodsModel.setContent("绑定手机后即可领取");
                        jiFenGoodsModel.setNum("+10");
                        jiFenGoodsModels.add(0, jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("7")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("每连续签到10天");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("连续签到10天");
                        jiFenGoodsModels.add(Math.min(1, jiFenGoodsModels.size()), jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("8")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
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
                // Runs once per task inside the loop, handing the adapter the same list each time,
                // so after the last task the adapter shows the complete list.
                mJiFenGoodsAdapter.setNewData(jiFenGoodsModels);
                mJiFenGoodsAdapter.notifyDataSetChanged();
            }
        }
    }


    /*签到成功弹窗*/
    private void showSignSuccessDialog(String num) {
        // A later call only swaps in the new amount on the cached dialog; the window setup below
        // runs once.
        if (signSuccessDialog != null) {
            tv_num.setText(num);
            signSuccessDialog.show();
        } else {
            signSuccessDialog = new AlertDialog.Builder(getActivity()).create();
            // show() comes before the window is configured so that setContentView replaces the
            // dialog's built-in alert layout with the custom one.
            signSuccessDialog.show();
            Window signSuccessWindow = signSuccessDialog.getWindow();
            signSuccessWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = signSuccessWindow.getAttributes();
            // ColorDrawable(0) is fully transparent, so only the custom layout's own background
            // shows. The width is three quarters of the screen, for example 810 px on a 1080 px
            // wide screen.
            signSuccessWindow.setBackgroundDrawable(new ColorDrawable(0));
            params.width = (int) (DisplayUtils.getScreenWidth(getActivity()) * 0.75);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.alpha = 1.0f;    //设置透明度
            params.dimAmount = 0.4f;    //设置背景黑暗度
            signSuccessWindow.setAttributes(params);
            signSuccessWindow.setGravity(Gravity.CENTER);

            View signSuccessView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sign, null);
            signSuccessWindow.setContentView(signSuccessView);
            tv_num = signSuccessView.findViewById(R.id.tv_dialog_benefits_num);
            tv_num.setText(num);
            signSuccessView.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signSuccessDialog.dismiss();
                }
            });
            signSuccessView.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signSuccessDialog.dismiss();
                }
            });
        }

        // Set on every call. When the dialog closes, mPublicModel is asked for popup "9", and the
        // result comes back under GET_POPWINDOW.
        signSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPublicModel != null) {
                    mPublicModel.getPopWindow(getActivity(), "9", GET_POPWINDOW);
                }
            }
        });
    }


    /**
     * Points for each day of the seven-day cycle: 5 for days one to five, 10 for day six and 20
     * for day seven. onClick uses the entry for the next day as the sign-in reward.
     */
    String jifenData[] = {"5", "5", "5", "5", "5", "10", "20"};

    /*连续签到*/
    private void getSignData(int loop1, String isSign) {
        // Status "1" marks days already signed, "2" marks today's slot when it is still unsigned,
        // and "0" marks the rest. For loop 3 with isSign "0", days 1 to 3 get "1", day 4 gets "2"
        // and days 5 to 7 get "0". With isSign "1", day 4 gets "0" instead. With loop 7, all seven
        // get "1".
        if (jiFenSignModels.size() > 0) {
            jiFenSignModels.clear();
            mJiFenSignAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < jifenData.length; i++) {
            jiFenSignModel = new JiFenSignBean();
            jiFenSignModel.setDay((i + 1) + "天");
            jiFenSignModel.setNum(jifenData[i]);
            if (i < loop1) {
                jiFenSignModel.setStatus("1");
            } else if (i == loop1 && ("0".equals(isSign))) {
                jiFenSignModel.setStatus("2");
                jiFenSignModels.add(jiFenSignModel);
                continue;
            } else {
                jiFenSignModel.setStatus("0");
            }
            jiFenSignModels.add(jiFenSignModel);
        }
        mJiFenSignAdapter.setNewData(jiFenSignModels);
        mJiFenSignAdapter.notifyDataSetChanged();
    }


    @Override
    public void onMessageResponse(String bean) {
        if ("bh_receive".equals(bean)) {
            // Adds the claimed amount from mModel.resultData to the current balance. tvConfirm is
            // the button from the most recent claim tap, which is restyled as done.
            point = String.valueOf(Integer.valueOf(point) + Integer.parseInt(mModel.resultData));
            tvPoint.setText(point);
            tvConfirm.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gray_efefef_radius_45));
            tvConfirm.setTextColor(getActivity().getResources().getColor(R.color.txt_rule));
            tvConfirm.setText("已完成");
        } else if ("bh_center".equals(bean)) {
            refresh(mModel.fuLiModel);
        } else if ("bh_share".equals(bean)) {
            // Opens the invite screen and logs an analytics event only when the server returned a
            // non-empty invite URL.
            if (!TextUtils.isEmpty(mModel.inviteUrlBean.getInvite_url())) {
                MobclickAgent.onEvent(getActivity(), "invitefinish");
                Bundle bundle = new Bundle();
                bundle.putString("inviteUrl", mModel.inviteUrlBean.getInvite_url());
                toActivity(InviteFriendsActivity.class, bundle);
            }
        } else if ("bh_sign".equals(bean)) {
            // The UI work is posted to the main thread. getSignData gets "1" because the user has
            // just signed, so no slot is shown as pending. After the success dialog appears,
            // getCenterData reloads the tasks, since the streak tasks may have changed.
            point = mModel.signBean.getPoint();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loop = mModel.signBean.getLoop();
                    tv_benefits_day.setText(mModel.signBean.getSigcount());
                    tvPoint.setText(mModel.signBean.getPoint());
                    getSignData(Integer.parseInt(loop), "1");

                    tv_benefits_sign.setClickable(false);
                    tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_f1f2f6_radius_45));
                    tv_benefits_sign.setText("已连续签到" + loop + "天");
                    tv_benefits_sign.setTextColor(getResources().getColor(R.color.txt_black));

                    showSignSuccessDialog(mModel.signBean.getAdd());
                    getCenterData();
                }
            });
        } else if (GET_POPWINDOW.equals(bean)) {
            String popup_id = mPublicModel.popWindowResult.getPopup_id();
            if (!TextUtils.isEmpty(popup_id)) {
                // Only popup id "15" leads to a dialog, built from the returned title, page URL
                // and card id; any other id is ignored.
                if ("15".equals(popup_id)) {
                    fokaDialog = new FokaDialog(getActivity())
                            .builder()
                            .setChannel("4")
                            .setTitle(mPublicModel.popWindowResult.getH5_title())
                            .setUrl(mPublicModel.popWindowResult.getH5_url())
                            .setImageUrl(mPublicModel.popWindowResult.getCard_id());
                    fokaDialog.show();
                }
            }
        } else if (POINT_DUIHUAN.equals(bean)) {
            // After an exchange the server's balance replaces the local one, rather than the cost
            // being subtracted here.
            point = mModel.poiontBean.getPoint();
            tvPoint.setText(point);
        }
    }
}
