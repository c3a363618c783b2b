/*
 * Runs a benefits screen that shows a point balance, a seven-day sign-in row and a task list, and
 * lets the user spend points. Data arrives asynchronously: init calls getCenterData, which asks
 * the model for the centre data under the tag "bh_center". The reply comes back through
 * onMessageResponse, which switches on the tag and calls refresh to fill the views and both lists.
 * Each user action starts a model request with its own tag ("bh_receive", "bh_sign",
 * "point_duihuan", "bh_share"), and its reply updates the shared fields point, loop and tvConfirm.
 * Sign-in and task clicks rely on refresh having run first, since they read loop and the lists it
 * builds.
 */
package com.ixvador.JM_Module.ui;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.ixvador.Person_Module.activity.CardPackageActivity;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.Main_Module.base.BaseActivity;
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
 * Screen controller; BaseActivity supplies mModel from setModel and routes every model reply for
 * this screen into onMessageResponse.
 */
public class BenefitsHallActivity extends BaseActivity<BenefitsHallModel> {

    /**
     * Hidden in init; no shown code makes it visible again.
     */
    @BindView(R.id.llJumao)
    LinearLayout llJumao;

    @BindView(R.id.recyclerView_newhandtask)
    RecyclerView mRecycleViewGoods;
    @BindView(R.id.recyclerview_sign)
    RecyclerView mRecycleViewSign;
    /**
     * Rows of the task list; the adapter is built on this same list, and getGoodsData rebuilds it
     * in a fixed order before passing it back with setNewData.
     */
    List<JiFenGoodsBean> jiFenGoodsModels = new ArrayList<>();
    /**
     * Replaced by the server's task list in getGoodsData; getCenterData clears it before each
     * reload.
     */
    List<FuLiBean.TasksBean> tasksBeans = new ArrayList<>();
    /**
     * Seven day cells built by getSignData; the sign-in click indexes into it by loop, so it must
     * be filled before that click.
     */
    List<JiFenSignBean> jiFenSignModels = new ArrayList<>();
    private JiFenGoodsAdapter mJiFenGoodsAdapter;
    private JiFenSignAdapter mJiFenSignAdapter;
    private CustomDialog dialog;
    /**
     * Balance kept as a decimal string, because the "bh_receive" reply parses it with
     * Integer.valueOf to add the claimed amount.
     */
    private String point;
    private JiFenGoodsBean jiFenGoodsModel;
    /**
     * Button of the task row most recently claimed; the "bh_receive" reply restyles whatever this
     * holds, so it is set before the request goes out.
     */
    private TextView tvConfirm;
    private IOSDialog mDialog;

    @BindView(R.id.llDuiHuan)
    LinearLayout llDuiHuan;

    @BindView(R.id.tv_benefits_sign_tofeemoo)
    TextView tv_benefits_sign_tofeemoo;
    private GeneralDialog mGeneralDialog;

    /**
     * Today's sign-in flag from the server; "0" means not yet signed, and any other value is
     * treated as signed.
     */
    private String isSign;
    /**
     * Consecutive sign-in days in the current week, kept as a string; the sign-in click parses it
     * to pick the reward to send.
     */
    private String loop;

    @BindView(R.id.tv_benefits_money)
    TextView tv_benefits_money;
    @BindView(R.id.tv_benefits_oneday)
    TextView tv_benefits_oneday;
    @BindView(R.id.tv_benefits_once)
    TextView tv_benefits_once;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;

    @BindView(R.id.tv_benefits_num)
    TextView tvPoint;
    @BindView(R.id.tv_benefits_day)
    TextView tv_benefits_day;
    @BindView(R.id.tv_benefits_sign)
    TextView tv_benefits_sign;
    @BindView(R.id.ivFriends)
    ImageView ivFriends;
    /**
     * Created on the first successful sign-in and reused afterwards, together with tv_num, which
     * shows the amount earned.
     */
    private AlertDialog signSuccessDialog;
    private TextView tv_num;
    private boolean isBind;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Ties this screen to a BenefitsHallModel whose result fields (fuLiModel, signBean,
     * poiontBean, inviteUrlBean, resultData) are read after each tagged reply.
     */
    @Override
    protected BenefitsHallModel setModel() {
        return new BenefitsHallModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefits_hall;
    }

    /**
     * Pairs the layout's status bar spacer with white bars and dark icons so the white toolbar
     * area stays readable.
     */
    public void initImmersionBar() {

        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    private JiFenSignBean jiFenSignModel;
    /**
     * Points for days one to seven of a sign-in week; getSignData shows them in the cells, and the
     * sign-in click sends the next day's value.
     */
    String[] jifenData = {"5", "5", "5", "5", "5", "10", "20"};
    /**
     * Preference flags read in init; other chooses which task set getGoodsData builds ("1" gives
     * five tasks, anything else gives three).
     */
    private String tgy, video, other;
    private String FROM = "";

    @Override
    protected void init() {
        initImmersionBar();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A second model is registered as a response source and a lifecycle observer, so its
        // pop-up replies (GET_POPWINDOW) also arrive in onMessageResponse.
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);
        ivFriends.setImageResource(R.mipmap.to_invite);
        mDialog = new IOSDialog(mContext).builder();

        // Tasks are shown in a vertical list, and the day cells in a seven-column grid, so a full
        // week fits on one row.
        mRecycleViewGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mJiFenGoodsAdapter = new JiFenGoodsAdapter(R.layout.jifen_goods_item, jiFenGoodsModels);
        mRecycleViewGoods.setAdapter(mJiFenGoodsAdapter);

        mRecycleViewSign.setLayoutManager(new MyGridLayoutManager(mContext, 7));
        mJiFenSignAdapter = new JiFenSignAdapter(R.layout.jifen_sign_item, jiFenSignModels);
        mRecycleViewSign.setAdapter(mJiFenSignAdapter);
        // Missing preferences default to "0" so later equals calls on these strings never run on
        // null; for example, an unset "other" gives the three-task list.
        video = SpUtils.getString(mContext, "video");
        other = SpUtils.getString(mContext, "other");
        tgy = SpUtils.getString(mContext, "tgy");
        if (TextUtils.isEmpty(tgy)) {
            tgy = "0";
        }
        if (TextUtils.isEmpty(other)) {
            other = "0";
        }
        if (TextUtils.isEmpty(video)) {
            video = "0";
        }

        // Both entry points start hidden; the click handler for tv_benefits_sign_tofeemoo still
        // exists but cannot be reached while the view is gone.
        llJumao.setVisibility(View.GONE);
        tv_benefits_sign_tofeemoo.setVisibility(View.GONE);

        mJiFenGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's direct parent must be a LinearLayout that holds tvConfirm.
                // The button of a row whose reward is claimed is kept so the "bh_receive"
                // response can restyle it.
                LinearLayout ParentLayout = (LinearLayout) view.getParent();
                String tid = jiFenGoodsModels.get(position).getTid();
                String tstatus = jiFenGoodsModels.get(position).getTstatus();
                String todo = jiFenGoodsModels.get(position).getTodo();
                // The row action runs only when ClickUtils.isFastClick() returns true; the same
                // guard protects every click on this screen.
                if (ClickUtils.isFastClick()) {
                    // Status "1" means the reward is ready, so the reward is claimed; other
                    // statuses besides "0" and "1" do nothing.
                    if ("1".equals(tstatus)) {
                        tvConfirm = ParentLayout.findViewById(R.id.tvConfirm);
                        mModel.getPoint(mContext, tid, "bh_receive");
                    } else if ("0".equals(tstatus)) {
                        if (!"7".equals(tid) && !"8".equals(tid)) {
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
            }
        });

        // Starts the first load; the lists stay empty until the "bh_center" reply reaches refresh.
        getCenterData();
    }

    @OnClick({R.id.tv_benefits_money, R.id.tv_benefits_oneday, R.id.tv_benefits_once, R.id.tvCoupon, R.id.tv_benefits_todetail, R.id.tv_benefits_sign, R.id.tv_benefits_sign_tofeemoo, R.id.tv_benefits_rule, R.id.tv_benefits_openfmy})
    protected void onClick(View view) {
        // A click that does not pass the fast-click guard is dropped before the switch.
        if (!ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            // Each exchange button fixes its cost and exchange id: 10 points for id "3", 200 for
            // id "2", and 20 for id "1"; the dialog shows the cost, and only the id is sent.
            case R.id.tv_benefits_money:
                showDialog01("10", "3");
                break;
            case R.id.tv_benefits_oneday:
                showDialog01("200", "2");
                break;
            case R.id.tv_benefits_once:
                showDialog01("20", "1");
                break;
            case R.id.tvCoupon:
                toActivity(CardPackageActivity.class);
                break;
            case R.id.tv_benefits_todetail:
                toActivity(JiFenDetailsActivity.class);
                break;

            case R.id.tv_benefits_openfmy:

                // Stored in the field; the tofeemoo case below declares a local with the same name
                // instead.
                packageManager = mContext.getPackageManager();
                Intent intentz = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                if (intentz != null) {
                    startActivity(intentz);
                } else {
                    // App not installed: open its web page instead
                    Intent intent = new Intent(mContext, LoadWebActivity.class)
                            .putExtra("title", "\u6a58\u732b\u4f17\u5305")
                            .putExtra("url", "https://www.site.example/static/wap/tgywap.html");
                    startActivity(intent);
                }
                break;
            case R.id.tv_benefits_sign:
                // An empty loop means refresh has not run yet, so the tap sends nothing.
                if (!TextUtils.isEmpty(loop)) {
                    // A full week (loop 7) wraps to day one's reward; otherwise loop is the index
                    // of the next day, e.g. loop 5 sends jifenData[5] = "10", and loop 6 sends
                    // "20".
                    if (Integer.parseInt(loop) == 7) {
                        mModel.getTotask(mContext, jiFenSignModels.get(0).getNum(), "bh_sign");
                    } else {
                        mModel.getTotask(mContext, jiFenSignModels.get(Integer.parseInt(loop)).getNum(), "bh_sign");
                    }
                }
                break;

            case R.id.tv_benefits_sign_tofeemoo:
                // Every path below calls hideLoading, including the outer catch, so the spinner
                // cannot stay up.
                showLoading();
                try {
                    PackageManager packageManager = mContext.getPackageManager();
                    Intent tuiguangyi = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                    if (tuiguangyi != null) {
                        hideLoading();
                        try {
                            // Targets a named activity of the external package and passes a FROM
                            // extra; if that start throws, the catch falls back to the package's
                            // plain launch intent.
                            tuiguangyi.setClassName("com.wanyue.tuiguangyi", "com.wanyue.tuiguangyi.MainActivity");
                            Bundle intentBundle = new Bundle();
                            intentBundle.putString("FROM", "ixvador_sign");
                            tuiguangyi.putExtras(intentBundle);
                            startActivity(tuiguangyi);
                        } catch (Exception e) {
                            startActivity(packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi"));
                        }
                    } else {
                        Intent intent = new Intent(mContext, LoadWebActivity.class)
                                .putExtra("title", "\u6a58\u732b\u4f17\u5305")
                                .putExtra("url", "https://www.site.example/static/wap/tgywap.html");
                        startActivity(intent);
                        hideLoading();
                    }
                } catch (Exception e) {
                    hideLoading();
                }

                break;

            case R.id.tv_benefits_rule:
                // The rules dialog is built once and reused on later taps.
                if (mGeneralDialog == null) {
                    mGeneralDialog = new GeneralDialog(mContext).builder()
                            .setTitle("\u7b7e\u5230\u89c4\u5219");
                }
                mGeneralDialog.show();
                break;
        }
    }

    /**
     * Clears both task lists before asking for fresh data, so a reply with no tasks leaves the
     * task list empty, not stale.
     */
    private void getCenterData() {
        if (jiFenGoodsModels.size() > 0) {
            jiFenGoodsModels.clear();
        }

        if (tasksBeans.size() > 0) {
            tasksBeans.clear();
        }
        // The result arrives in onMessageResponse under "bh_center", which calls refresh.
        mModel.getWelcenter(mContext, "bh_center");
    }

    private void showDialog01(String point, String tid) {
        // A new dialog is built on each call and kept in the field so the button listeners can
        // dismiss the one that is showing.
        dialog = new CustomDialog(mContext).builder()
                .setGravity(Gravity.CENTER)
                .setTitle("\u786e\u8ba4\u5151\u6362", getResources().getColor(R.color.black))
                .setSubTitle("\u672c\u6b21\u5151\u6362\u9700\u8981\u6d88\u8017" + point + "\u798f\u5229\u70b9")
                .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The exchange request goes out before the dismiss; its "point_duihuan"
                        // reply updates the balance.
                        toExchange(tid);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    private void toExchange(String tid) {
        // The tag matches POINT_DUIHUAN, which onMessageResponse uses to show the new balance.
        mModel.purchaseByPoint(mContext, tid, "point_duihuan");
    }

    private void refresh(FuLiBean fuLiModel) {
        // The balance is stored as a string because the claim reply later adds to it.
        point = String.valueOf(fuLiModel.getPoint());
        tvPoint.setText(point);
        // isBind follows tid "4": any status other than "0" counts as bound; if no task has tid
        // "4", isBind keeps its previous value.
        if (!ArrayUtils.isNullOrEmpty(fuLiModel.getTasks())) {
            for (int i = 0; i < fuLiModel.getTasks().size(); i++) {
                if ("4".equals(fuLiModel.getTasks().get(i).getTid())) {
                    if (!fuLiModel.getTasks().get(i).getTstatus().equals("0")) {
                        isBind = true;
                    } else {
                        isBind = false;
                    }
                }
            }
        }

        // Order matters here: getGoodsData runs before loop and isSign are updated, and
        // getSignData runs after them, because it reads the new values.
        tv_benefits_day.setText(fuLiModel.getSigcount());
        getGoodsData(fuLiModel);
        loop = String.valueOf(fuLiModel.getLoop());
        isSign = fuLiModel.getIfsign();
        uid = fuLiModel.getUid();

        // Rebuilds the seven day cells from the new streak and today's flag.
        if (!TextUtils.isEmpty(loop)) {
            getSignData(Integer.valueOf(loop), isSign);
        }

        // This local shadows the field and is used only for the button text below.
        String loop = String.valueOf(fuLiModel.getLoop());
        // Unsigned today: the button is made clickable with the active style; otherwise it is
        // disabled and shows the streak length.
        if ("0".equals(isSign)) {
            tv_benefits_sign.setClickable(true);
            tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_jm_radius45_ripple));
            tv_benefits_sign.setTextColor(getResources().getColor(R.color.white));
            tv_benefits_sign.setText("\u7b7e\u5230");
        } else {
            tv_benefits_sign.setClickable(false);
            tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_f1f2f6_radius_45));
            tv_benefits_sign.setText("\u5df2\u8fde\u7eed\u7b7e\u5230" + loop + "\u5929");
            tv_benefits_sign.setTextColor(getResources().getColor(R.color.txt_black));
        }

        // Preloads the invite link; no branch of onMessageResponse matches "bh_share_noreturn", so
        // the reply only fills mModel.inviteUrlBean for the tap below.
        mModel.inviteinfoV2(mContext, "bh_share_noreturn");

        // A fresh listener replaces the old one on every refresh.
        ivFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // A preloaded link opens the invite page at once; without one, a "bh_share"
                    // request is sent, and its reply opens the page.
                    if (!TextUtils.isEmpty(mModel.inviteUrlBean.getInvite_url())) {
                        MobclickAgent.onEvent(mContext, "invitefinish");
                        Bundle bundle = new Bundle();
                        bundle.putString("inviteUrl", mModel.inviteUrlBean.getInvite_url());
                        toActivity(InviteFriendsActivity.class, bundle);
                    } else {
                        mModel.inviteinfoV2(mContext, "bh_share");
                    }
                }
            }
        });
    }

    // Builds the task list; the set of tasks shown depends on the "other" flag
    private void getGoodsData(FuLiBean fuLiModel) {
        // An empty or missing task list leaves jiFenGoodsModels as getCenterData left it, which is
        // cleared.
        if (!ArrayUtils.isNullOrEmpty(fuLiModel.getTasks())) {
            // Each recognised tid is inserted at a fixed slot; List.add(index, ...) throws when
            // the index is larger than the current size, so each slot needs that many rows already
            // present. Unlisted tids are skipped.
            tasksBeans = fuLiModel.getTasks();
            jiFenGoodsModels.clear();
            for (int i = 0; i < tasksBeans.size(); i++) {
                // With other "1" the order is tid 4, 6, 7, 8, 9 at slots 0 to 4, and tid 4 shows
                // "+15"; otherwise it is tid 4, 7, 8 at slots 0 to 2, and tid 4 shows "+10".
                if (other.equals("1")) {
                    if (tasksBeans.get(i).getTid().equals("4")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u7ed1\u5b9a\u624b\u673a");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen04);
                        jiFenGoodsModel.setContent("\u7ed1\u5b9a\u624b\u673a\u540e\u5373\u53ef\u9886\u53d6");
                        jiFenGoodsModel.setNum("+15");

                        jiFenGoodsModels.add(0, jiFenGoodsModel);

                    } else if (tasksBeans.get(i).getTid().equals("6")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u5728\u8ba2\u9605\u53f7\u6295\u7a3f\u6210\u529f");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen06);

                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setContent("\u5728\u7f51\u9875\u7aef\u6295\u7a3f\u8d44\u6e90\u6587\u4ef6");
                        jiFenGoodsModel.setNum("+20");

                        jiFenGoodsModels.add(1, jiFenGoodsModel);

                    } else if (tasksBeans.get(i).getTid().equals("7")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u6bcf\u8fde\u7eed\u7b7e\u523010\u5929");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("\u8fde\u7eed\u7b7e\u523010\u5929");

                        jiFenGoodsModels.add(2, jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("8")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u6bcf\u8fde\u7eed\u7b7e\u523030\u5929");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+50");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen08);
                        jiFenGoodsModel.setContent("\u8fde\u7eed\u7b7e\u523030\u5929");

                        jiFenGoodsModels.add(3, jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("9")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u4e0b\u8f7d1\u6b21\u8ba2\u9605\u53f7\u6587\u4ef6");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+2");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen10);
                        jiFenGoodsModel.setContent("\u4e0b\u8f7d\u8ba2\u9605\u53f7\u6587\u4ef6");

                        jiFenGoodsModels.add(4, jiFenGoodsModel);
                    }
                } else {
                    if (tasksBeans.get(i).getTid().equals("4")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u7ed1\u5b9a\u624b\u673a");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen04);
                        jiFenGoodsModel.setContent("\u7ed1\u5b9a\u624b\u673a\u540e\u5373\u53ef\u9886\u53d6");
                        jiFenGoodsModel.setNum("+10");

                        jiFenGoodsModels.add(0, jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("7")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u6bcf\u8fde\u7eed\u7b7e\u523010\u5929");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+20");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen07);
                        jiFenGoodsModel.setContent("\u8fde\u7eed\u7b7e\u523010\u5929");

                        jiFenGoodsModels.add(1, jiFenGoodsModel);
                    } else if (tasksBeans.get(i).getTid().equals("8")) {
                        jiFenGoodsModel = new JiFenGoodsBean();
                        jiFenGoodsModel.setTid(tasksBeans.get(i).getTid());
                        jiFenGoodsModel.setTstatus(tasksBeans.get(i).getTstatus());
                        jiFenGoodsModel.setName("\u6bcf\u8fde\u7eed\u7b7e\u523030\u5929");
                        jiFenGoodsModel.setTodo(tasksBeans.get(i).getTodo());
                        jiFenGoodsModel.setNum("+50");
                        jiFenGoodsModel.setUrl(R.mipmap.icon_jifen08);
                        jiFenGoodsModel.setContent("\u8fde\u7eed\u7b7e\u523030\u5929");

                        jiFenGoodsModels.add(2, jiFenGoodsModel);
                    }
                }

                // Called once per server task, so the adapter is refreshed with the partly built
                // list on each pass.
                mJiFenGoodsAdapter.setNewData(jiFenGoodsModels);
            }
        }
    }

    // Shows the sign-in success dialog, creating it on first use
    private void showSignSuccessDialog(String num) {
        // Later calls only update the amount and show the dialog again; the layout below is built
        // on the first call.
        if (signSuccessDialog != null) {
            tv_num.setText(num);
            signSuccessDialog.show();
        } else {
            signSuccessDialog = new AlertDialog.Builder(mContext).create();
            // show() comes before getWindow().setContentView, because the dialog installs its own
            // layout when it is first shown, and that would replace earlier content.
            signSuccessDialog.show();
            final Window window = signSuccessDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams vps = window.getAttributes();
            // A transparent background lets the inflated layout's own shape show; the window is
            // 75% of screen width, e.g. 810 px on a 1080 px screen, with 40% dimming behind it.
            window.setBackgroundDrawable(new ColorDrawable(0));
            vps.width = (int) (DisplayUtils.getScreenWidth(mContext) * 0.75);
            vps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vps.alpha = 1.0f;
            vps.dimAmount = 0.4f;
            window.setAttributes(vps);
            window.setGravity(Gravity.CENTER);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign, null);
            window.setContentView(inflate);

            // Kept in a field so repeat calls can change the amount without inflating again.
            tv_num = inflate.findViewById(R.id.tv_dialog_benefits_num);
            tv_num.setText(num);

            TextView text_close = inflate.findViewById(R.id.tv_dialog_close);
            text_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signSuccessDialog.dismiss();
                }
            });

            ImageView img_close = inflate.findViewById(R.id.iv_dialog_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signSuccessDialog.dismiss();
                }
            });
        }

        // Set again on every call; each dismissal asks for pop-up "9", and its reply may open the
        // card dialog under GET_POPWINDOW.
        signSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPublicModel != null) {
                    mPublicModel.getPopWindow(mContext, "9", GET_POPWINDOW);
                }
            }
        });
    }

    // Builds the 7-day sign-in row: 1 = signed, 2 = can sign today, 0 = not yet
    private void getSignData(int loop, String ifsign) {
        if (jiFenSignModels.size() > 0) {
            jiFenSignModels.clear();
        }

        // Example: loop 3 and ifsign "0" give days 1–3 status 1, day 4 status 2 and days 5–7
        // status 0; loop 7 marks all seven cells as signed.
        for (int i = 0; i < jifenData.length; i++) {
            jiFenSignModel = new JiFenSignBean();
            jiFenSignModel.setDay((i + 1) + "\u5929");
            jiFenSignModel.setNum(jifenData[i]);
            if (i < loop) {
                jiFenSignModel.setStatus("1");
            } else {
                if (i == loop) {
                    if ("0".equals(ifsign)) {
                        jiFenSignModel.setStatus("2");
                    } else {
                        jiFenSignModel.setStatus("0");
                    }
                } else {
                    jiFenSignModel.setStatus("0");
                }
            }

            jiFenSignModels.add(jiFenSignModel);
        }
        // Passes the rebuilt list back to the adapter; the list is cleared first so the row never
        // holds more than seven cells.
        mJiFenSignAdapter.setNewData(jiFenSignModels);
    }

    /**
     * Reply tags matched in onMessageResponse; POINT_DUIHUAN must equal the tag passed in
     * toExchange.
     */
    public final String GET_POPWINDOW = "getPopWindow";
    public final String POINT_DUIHUAN = "point_duihuan";

    @Override
    public void onMessageResponse(String typs) {
        // Claim reply: the claimed amount in resultData is added to the stored balance, e.g. "30"
        // plus "15" gives "45", and the button saved in tvConfirm is marked done.
        if ("bh_receive".equals(typs)) {
            point = String.valueOf(Integer.valueOf(point) + Integer.parseInt(mModel.resultData));
            tvPoint.setText(point);
            tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_gray_efefef_radius_45));
            tvConfirm.setTextColor(getResources().getColor(R.color.txt_rule));
            tvConfirm.setText("\u5df2\u5b8c\u6210");

        } else if ("bh_center".equals(typs)) {
            // Centre data has arrived, so all lists and views are rebuilt from it.
            refresh(mModel.fuLiModel);
        } else if ("bh_share".equals(typs)) {
            if (!TextUtils.isEmpty(mModel.inviteUrlBean.getInvite_url())) {
                MobclickAgent.onEvent(mContext, "invitefinish");
                Bundle bundle = new Bundle();
                bundle.putString("inviteUrl", mModel.inviteUrlBean.getInvite_url());
                toActivity(InviteFriendsActivity.class, bundle);
            }
        } else if ("bh_sign".equals(typs)) {
            // The balance field is updated here at once; the view updates are posted with
            // runOnUiThread, which runs them at once if already on the main thread.
            point = mModel.signBean.getPoint();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loop = mModel.signBean.getLoop();
                    String signcount = mModel.signBean.getSigcount();

                    tv_benefits_day.setText(signcount);
                    tvPoint.setText(mModel.signBean.getPoint());
                    // Passing "1" as today's flag means no cell is shown as signable after a
                    // successful sign-in.
                    getSignData(Integer.parseInt(loop), "1");

                    tv_benefits_sign.setClickable(false);
                    tv_benefits_sign.setBackground(getResources().getDrawable(R.drawable.bg_f1f2f6_radius_45));
                    tv_benefits_sign.setText("\u5df2\u8fde\u7eed\u7b7e\u5230" + loop + "\u5929");
                    tv_benefits_sign.setTextColor(getResources().getColor(R.color.txt_black));
                    showSignSuccessDialog(mModel.signBean.getAdd());

                    // Reloads the centre data so tasks tied to the streak and the balance match
                    // the server after signing.
                    getCenterData();
                }
            });
        } else if (GET_POPWINDOW.equals(typs)) {

            // Only pop-up id "15" opens a dialog, using the title, page and image given in the
            // reply; any other id or an empty id shows nothing.
            String popup_id = mPublicModel.popWindowResult.getPopup_id();
            if (!TextUtils.isEmpty(popup_id)) {
                if ("15".equals(popup_id)) {
                    fokaDialog = new FokaDialog(mContext).builder().setChannel("4")
                            .setTitle(mPublicModel.popWindowResult.getH5_title())
                            .setUrl(mPublicModel.popWindowResult.getH5_url())
                            .setImageUrl(mPublicModel.popWindowResult.getCard_id());
                    fokaDialog.show();
                }
            }
        } else if (POINT_DUIHUAN.equals(typs)) {
            // Exchange reply: the server's balance replaces the local one, so no arithmetic is
            // needed.
            point = mModel.poiontBean.getPoint();
            tvPoint.setText(point);
        }
    }


    /**
     * Set when the external package's launch button is tapped.
     */
    private PackageManager packageManager;

    private FokaDialog fokaDialog;
    private PublicModel mPublicModel;
    private Bundle bundle;
    private String uid;

    private ToJuMaoDialog mToJuMaoDialog;
}
