/*
 * Runs a screen with a seven-day check-in grid and a check-in button, seeded from the intent
 * extras "loop", "ifsign" and "sigcount". onCreate reads the extras and initUI sets up the grid
 * and the button state, then fills the day cells through getSignData. Pressing the button calls
 * toSign, which sends the request through RetrofitUtil with the app token. On status "1" it
 * refreshes the count and grid from the response, disables the button, shows QiandaoDialog and
 * sends a broadcast. The loop field is shared state: it starts from the extras and is replaced by
 * the server's value after a check-in.
 */
package com.ixvador.activity.tuigy;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.JiFenSignAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.fragment.tuigy.QiandaoDialog;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.JiFenSignModel;
import com.ixvador.network.model.SignModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class QianDaoActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.rlqiandao)
    RelativeLayout rlqiandao;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvqiandao)
    TextView tvqiandao;
    @BindView(R.id.mRecycleViewSign)
    RecyclerView mRecycleViewSign;

    private JiFenSignAdapter mJiFenSignAdapter;
    private JiFenSignModel jiFenSignModel;
    List<JiFenSignModel> jiFenSignModels = new ArrayList<>();

    private int widthPixels;
    private int heightPixels;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private String point;
    /**
     * Days checked so far in the current cycle, as a decimal string; getSignData marks that many
     * leading cells as checked.
     */
    private String loop;
    private String add;
    /**
     * "0" means today's check-in is still open; any other value, including null, shows the button
     * as done.
     */
    private String ifsign;
    private String sigcount;
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;
    //签到积分
    String[] jifenData = {"5", "5", "5", "5", "5",  "10","20"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_dao);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.default_window_background1).init();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        // Without extras, loop, ifsign and sigcount stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loop = bundle.getString("loop");
            ifsign = bundle.getString("ifsign");
            sigcount=bundle.getString("sigcount");
        }
        SpUtils.getString(QianDaoActivity.this, "sign");

        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(view -> QianDaoActivity.this.onBackPressed());
        // The grid is the screen width minus 40 pixels, with 7 columns so all seven days fit in
        // one row.
        final int width = getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mRecycleViewSign.getLayoutParams();
        linearParams.width = width - 40;
        mRecycleViewSign.setLayoutParams(linearParams);
        mRecycleViewSign.setLayoutManager(new MyGridLayoutManager(mContext, 7));
        // The adapter holds the same list that getSignData later refills, so clearing and adding
        // to jiFenSignModels changes what the grid shows.
        mJiFenSignAdapter = new JiFenSignAdapter(R.layout.jifen_sign_item, jiFenSignModels);
        mRecycleViewSign.setAdapter(mJiFenSignAdapter);
        mJiFenSignAdapter.notifyDataSetChanged();
        tvNum.setText(sigcount);
        if ("0".equals(ifsign)) {
            rlqiandao.setClickable(true);
            rlqiandao.setBackground(getResources().getDrawable(R.mipmap.icon_qiandao_btbg01));
            tvqiandao.setTextColor(getResources().getColor(R.color.white));
            tvqiandao.setText("签到领福利点");
        } else {
            rlqiandao.setClickable(false);
            rlqiandao.setBackground(getResources().getDrawable(R.mipmap.icon_qiandao_btbg02));
            tvqiandao.setText("已经连续签到" + sigcount + "天");
            tvqiandao.setTextColor(getResources().getColor(R.color.text_909091));
        }

        rlqiandao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A loop of 7 means the cycle is complete, so the next check-in is day 1 again and
                // uses index 0's points. Otherwise index loop is the next day: for loop 3, index 3
                // is day 4, worth "5".
                if (Integer.parseInt(loop) == 7) {
                    toSign(jiFenSignModels.get(0).getNum());
                } else {
                    toSign(jiFenSignModels.get(Integer.parseInt(loop)).getNum());
                }
            }
        });
        // This runs after the adapter is attached so the first grid can be drawn from the loop
        // extra.
        getSignData(Integer.parseInt(loop));
    }

    /**
     * Rebuilds the seven day cells from jifenData and checks the first day entries. For day 3,
     * days 1–3 are checked and 4–7 are not. For day 7, all seven are checked, and for 0, none are.
     */
    private void getSignData(int day) {
        // Clearing first keeps repeated calls, such as the one after a check-in, from adding a
        // second set of seven cells.
        if (jiFenSignModels.size() > 0) {
            jiFenSignModels.clear();
            mJiFenSignAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < jifenData.length; i++) {
            jiFenSignModel = new JiFenSignModel();
            jiFenSignModel.setDay(i + 1 + "天");
            jiFenSignModel.setNum(jifenData[i]);
            if (i < day) {
                jiFenSignModel.setCheck(true);
            } else {
                jiFenSignModel.setCheck(false);
            }
            jiFenSignModels.add(jiFenSignModel);
        }
        // setNewData gets the same list instance the adapter was built with, now holding the fresh
        // cells.
        mJiFenSignAdapter.setNewData(jiFenSignModels);
        mJiFenSignAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading indicator, then asks the server to record the check-in for the token from
     * MyApplication. Both onError and onNext hide the indicator again.
     */
    private void toSign(String num) {
        LoaddingShow();
        RetrofitUtil.getInstance().getTotask(MyApplication.getToken(),new Subscriber<BaseResponse<SignModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only a DataResultException shows its message to the user; any other error just
                // hides the indicator.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }

            }

            @Override
            public void onNext(final BaseResponse<SignModel> baseResponse) {
                LoaddingDismiss();
                // Only status "1" counts as success; any other status only dismisses the loader.
                if (baseResponse.getStatus().equals("1")) {
                    point = baseResponse.getData().getPoint();
                    // All view changes are posted to the UI thread.
                    QianDaoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loop = baseResponse.getData().getLoop();
                            add = baseResponse.getData().getAdd();
                            String num = baseResponse.getData().getSigcount();
                            tvNum.setText(num);
                            // The grid is redrawn from the server's loop, not the old extra.
                            getSignData(Integer.parseInt(loop));
                            rlqiandao.setClickable(false);
                            rlqiandao.setBackground(getResources().getDrawable(R.mipmap.icon_qiandao_btbg02));
                            tvqiandao.setTextColor(getResources().getColor(R.color.text_909091));
                            tvqiandao.setText("已经连续签到" + num + "天");
                            // The dialog gets the server's "add" value under the key "num".
                            QiandaoDialog qiandaoDialog=new QiandaoDialog();
                            Bundle bundle=new Bundle();
                            bundle.putString("num",add);
                            qiandaoDialog.setArguments(bundle);
                            // commitAllowingStateLoss lets the dialog be added even if the
                            // activity state has already been saved.
                            getSupportFragmentManager().beginTransaction().add(qiandaoDialog,"dialog").commitAllowingStateLoss();
                            Intent intent = new Intent();
                            // This broadcast uses the custom action
                            // "android.intent.action.ThirdFragment" so receivers registered for it
                            // learn a check-in happened.
                            intent.setAction("android.intent.action.ThirdFragment");
                            QianDaoActivity.this.sendBroadcast(intent);
                        }

                    });
                }
            }
        });
    }
}
