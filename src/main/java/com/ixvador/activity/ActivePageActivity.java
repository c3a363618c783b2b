/*
 * Shows one of three panels depending on a flag fetched from the server at startup, and wires that
 * panel's button to a different screen. onCreate prepares the status bar and the toolbar's back
 * arrow, then starts the request. The response callback posts refresh to the UI thread, and
 * refresh picks the panel from the isget string. The loading indicator opened in initData is
 * closed by every callback of the request.
 */
package com.ixvador.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.Person_Module.activity.CardPackageActivity;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.ActiveModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.JxDetailsModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;

import rx.Subscriber;

public class ActivePageActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.cs01)
    ConstraintLayout cs01;
    @BindView(R.id.cs02)
    ConstraintLayout cs02;

    @BindView(R.id.cs03)
    ConstraintLayout cs03;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvConfirm01)
    TextView tvConfirm01;
    @BindView(R.id.tvConfirm02)
    TextView tvConfirm02;
    private JxDetailsModel jxDetailsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_page);
        // Gives status_bar_view the height of the status bar so the content starts below it; the
        // bar itself is then tinted white.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)//状态栏颜色，不写默认透明色
                .init();
        // initUI runs before initData so the toolbar's back arrow already works while the request
        // is still loading.
        initUI();
        initData();
    }

    /**
     * Asks the server, with the stored login token, which panel to show. Only a response whose
     * status is "1" reaches refresh; any other status leaves the panels as laid out. Errors other
     * than DataResultException end silently after hiding the loading indicator.
     */
    private void initData() {
        LoaddingShow();
        RetrofitUtil.getInstance().double11(MyApplication.getToken(), new Subscriber<BaseResponse<ActiveModel>>() {
            @Override
            public void onCompleted() {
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
            public void onNext(BaseResponse<ActiveModel> response) {
                // Dismissed here as well as in onCompleted, so the indicator closes as soon as
                // data arrives; onError covers the failing path.
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    final String isget = response.getData().getIsget();
                    // The response can arrive after the user has left, so the UI is not touched
                    // once the activity is finishing.
                    if (!mContext.isFinishing()) {
                        // Posted to the UI thread because view visibility and listeners are
                        // changed there, whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh(isget);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Maps the isget value to a panel. "0" shows cs02, whose button opens a project detail page;
     * "1" shows cs01, whose button goes to the card package screen; any other value hides both and
     * shows cs03, whose button goes to phone binding. Only the last branch touches cs03, so in the
     * first two it keeps its layout visibility. status must be non-null, since equals is called on
     * it first.
     */
    private void refresh(String status) {
        if (status.equals("0")) {
            cs01.setVisibility(View.GONE);
            cs02.setVisibility(View.VISIBLE);
            tvConfirm01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the page only when ClickUtils.isFastClick() returns true, the same guard
                    // the other click handlers use.
                    if (ClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "74511");
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        } else if (status.equals("1")) {
            cs01.setVisibility(View.VISIBLE);
            cs02.setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toActivityFinish(CardPackageActivity.class);
                }
            });
        } else {
            cs01.setVisibility(View.GONE);
            cs02.setVisibility(View.GONE);
            cs03.setVisibility(View.VISIBLE);
            tvConfirm02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toActivityFinish(BindPhoneActivity.class);
                }
            });
        }
    }

    private void initUI() {
        // The toolbar's navigation icon behaves like the system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
