/*
 * Shows a VIP-renewal screen whose texts, colors and images all come from one server response, and
 * handles closing it, claiming a coupon and opening the renewal page. onCreate reads the launch
 * extras and a stored "main" flag, then calls initData when the network is up. The response goes
 * to refreshUI, which fills the views and remembers text3 and banner_pak_id for later clicks.
 * onClick and onKeyDown share the same close logic, which depends on isMain and type, while
 * getCoupon sends banner_pak_id and moves on to VipInfo2Activity.
 */
package com.ixvador.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.RenewVipInfoBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ActivityUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.dialog.IOSDialog;
import com.gyf.immersionbar.ImmersionBar;

import rx.Subscriber;

public class VipOverdueActivity extends BaseActivity {
    /**
     * Copied from the response in refreshUI; a text2 click opens the renewal page only when this
     * is non-empty.
     */
    private String text3;
    /**
     * Set only from a non-empty response value, so an empty one keeps the previous id; tvConfirm
     * does nothing until this is set.
     */
    private String banner_pak_id;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;//头像
    @BindView(R.id.ivBanner)
    ImageView ivBanner;//横幅
    @BindView(R.id.ivImg)
    ImageView ivImg;//图片
    @BindView(R.id.tvName01)
    TextView tvName01;//称呼
    @BindView(R.id.tvName)
    TextView tvName;//昵称
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContent01)
    TextView tvContent01;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Read from the stored "main" flag in onCreate; when true, closing goes to MainActivity and
     * resets the flag to false.
     */
    private boolean isMain;
    /**
     * Optional message from the launch extras; refreshUI shows it in a dialog when it is
     * non-empty.
     */
    private String msg;
    /**
     * Comes from the "type" extra and is false when absent; when closing, it picks finish() with a
     * slide-out animation over onBackPressed().
     */
    private boolean type;
    boolean isOVerdue = false;//是否过期
    private IOSDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_overdue);
        isMain = SpUtils.getBoolean(mContext,"main");
        ImmersionBar.setStatusBarView(this,status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.default_window_background).navigationBarColor(R.color.white)
                .init();
        // Stays hidden until refreshUI runs, so the content never appears when there is no
        // network, the request fails, or the response has no data.
        mScrollView.setVisibility(View.INVISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            msg = bundle.getString("msg");
            type = bundle.getBoolean("type");
        }
        // Built once here and reused by refreshUI; onDestroy dismisses it.
        mDialog = new IOSDialog(mContext).builder();
        if (ActivityUtils.isNetworkAvailable(mContext)) {
            initData();
        }

    }

    /**
     * Shows the loading indicator and asks for renewal info with the stored token, dismissing the
     * indicator on both success and error; only non-null data reaches refreshUI.
     */
    private void initData() {
        LoaddingShow();
        RetrofitUtil.getInstance().getRenewVipInfo(token,new Subscriber<BaseResponse<RenewVipInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not reported; the screen just stays hidden.
                LoaddingDismiss();
            }

            @Override
            public void onNext(BaseResponse<RenewVipInfoBean> baseResponse) {
                LoaddingDismiss();
                if (baseResponse.getData() != null) {
                    RenewVipInfoBean bean = baseResponse.getData();
                    refreshUI(bean);
                }

            }
        });
    }

    private void refreshUI(RenewVipInfoBean bean) {
        // The response arrives asynchronously, so the views are left untouched when
        // isDestroy(this) is true.
        if (isDestroy(this)) {
            return;
        }
        mScrollView.setVisibility(View.VISIBLE);
        if(!StringUtil.isEmpty(msg)){
            mDialog.setGone().setTitle("提示").setMsg(msg).setPositiveButton("确定", R.color.button_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            }).show();
        }
        // Always overwritten, even with null or empty, and either of those then disables the text2
        // click.
        text3=bean.getText3();
        if(!StringUtil.isBlank(bean.getLogo())){
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default08);
            options.placeholder(R.mipmap.icon_default08);
            // The logo load uses the default icon as placeholder and on error; the emoji and
            // banner loads below set neither.
            Glide.with(this).load(bean.getLogo()).apply(options).override(Target.SIZE_ORIGINAL).into(ivAvatar);
        }
        if(!StringUtil.isBlank(bean.getEmoji())){
            Glide.with(this).load(bean.getEmoji()).override(Target.SIZE_ORIGINAL).into(ivImg);
        }
        if(!StringUtil.isBlank(bean.getBanner())){
            Glide.with(this).load(bean.getBanner()).override(Target.SIZE_ORIGINAL).into(ivBanner);
        }
        if(!StringUtil.isEmpty(bean.getBanner_pak_id())){
            banner_pak_id=bean.getBanner_pak_id();
        }
        tvName01.setText(bean.getWelcom_title());
        // Color fields hold hex digits without the leading '#', so "FF6600" is parsed as
        // "#FF6600"; a blank value keeps the layout's color.
        if(!StringUtil.isBlank(bean.getWelcom_title_color()))tvName01.setTextColor(Color.parseColor("#" + bean.getWelcom_title_color()));
        tvName.setText(bean.getNickname());
        if(!StringUtil.isBlank(bean.getNickname_color()))tvName.setTextColor(Color.parseColor("#" +bean.getNickname_color()));
        tvContent.setText(bean.getText1());
        if(!StringUtil.isBlank(bean.getText1_color()))tvContent.setTextColor(Color.parseColor("#" +bean.getText1_color()));
        tvContent01.setText(bean.getVip_end_time());
        if(!StringUtil.isBlank(bean.getVip_end_time_color()))tvContent01.setTextColor(Color.parseColor("#" +bean.getVip_end_time_color()));
        tvTitle.setText(bean.getTitle());
        if(!StringUtil.isBlank(bean.getTitle_color()))tvTitle.setTextColor(Color.parseColor("#" +bean.getTitle_color()));
        // text2 gets no plain setText. Its text is only replaced, with text3 highlighted inside
        // text2, when text3_color is non-blank; otherwise it keeps the layout text.
        if(!StringUtil.isBlank(bean.getText2_color()))text2.setTextColor(Color.parseColor("#" +bean.getText2_color()));
        if(!StringUtil.isBlank(bean.getText3_color()))text2.setText(matcherSearchText(Color.parseColor("#" + bean.getText3_color()),bean.getText2(),bean.getText3()));
        text4.setText(bean.getText4());
        // text4 takes its color from the general text_color field, not from a text4-specific one.
        if(!StringUtil.isBlank(bean.getText_color()))text4.setTextColor(Color.parseColor("#" +bean.getText_color()));
        text5.setText(bean.getText5());
        if(!StringUtil.isBlank(bean.getText5_color()))text5.setTextColor(Color.parseColor("#" +bean.getText5_color()));
        tvConfirm.setText(bean.getButton_text());
        if(!StringUtil.isBlank(bean.getButton_text_color()))tvConfirm.setTextColor(Color.parseColor("#" +bean.getButton_text_color()));
    }


    @OnClick({R.id.tvClose, R.id.tvConfirm,R.id.text2})
    public void onClick(View view) {
        // Clicks go on only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            // On close with isMain set, this opens MainActivity and clears the flag. Otherwise it
            // finishes with the bottom slide-out when type is true, or falls back to
            // onBackPressed().
            case R.id.tvClose://取消
                if(isMain){
                    toActivityFinish(MainActivity.class);
                    // An enter animation of 0 means none, so only the exit animation plays.
                    overridePendingTransition(0, R.anim.bottom_out01);
                    SpUtils.put(mContext,"main",false);
                }else {
                    if(type){
                        finish();
                        overridePendingTransition(0, R.anim.bottom_out01);
                    }else{
                        onBackPressed();
                    }
                }
                break;
            case R.id.tvConfirm://确定
                // Nothing happens while offline, or before refreshUI has stored a banner_pak_id.
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    if(!StringUtil.isEmpty(banner_pak_id)){
                        getCoupon(banner_pak_id);
                    }
                }
                break;
            case R.id.text2://续费
                // Passes only the "Type" extra; the coupon path also sets "IsCoupon".
                if(!StringUtil.isEmpty(text3)){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Type","Is88");
                    toActivity(VipInfo2Activity.class,bundle1);
                }
                break;
        }
    }

    /**
     * Sends the id with the literal "2" and shows no loading indicator. Success and a
     * DataResultException with status "0" both open VipInfo2Activity with the same extras, and any
     * other error is dropped.
     */
    private void getCoupon(String id) {
        RetrofitUtil.getInstance().userGetCoupon(token,"2",id,new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    if("0".equals(exception.getStatus())){
                        Bundle bundle = new Bundle();
                        bundle.putString("Type","Is88");
                        bundle.putBoolean("IsCoupon",true);
                        toActivity(VipInfo2Activity.class,bundle);
                    }
                }
            }
            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                Bundle bundle = new Bundle();
                bundle.putString("Type","Is88");
                bundle.putBoolean("IsCoupon",true);
                toActivity(VipInfo2Activity.class,bundle);
            }
        });
    }

    /**
     * Returns text with only the first occurrence of keyword colored; a missing keyword leaves it
     * plain. For example, text "Renew now, save now" with keyword "now" gives start 6, so the span
     * covers 6 up to 9 and the second "now" stays uncolored.
     */
    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(keyword);
        if(start!=-1){
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncolored.
            builder.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back mirrors the tvClose branch and consumes the key event.
            case KeyEvent.KEYCODE_BACK:// 返回键
              if(isMain){
                  toActivityFinish(MainActivity.class);
                  overridePendingTransition(0, R.anim.bottom_out01);
                  SpUtils.put(mContext,"main",false);
              }else {
                  if(type){
                      finish();
                      overridePendingTransition(0, R.anim.bottom_out01);
                  }else{
                      onBackPressed();
                  }
              }
              return true;
        }
        // Every key except back reaches the base class unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and dropped so that a dialog still showing is closed along with the screen.
        if(mDialog!=null){
            mDialog.dismiss();
            mDialog=null;
        }
    }
}
