/*
 * Settings screen that keeps three on/off preferences in SpUtils, opens the profile,
 * customer-service, about and phone-binding screens, and runs the logout and clear-cache flows
 * behind confirmation dialogs. init restores the switches from the stored flags and writes them
 * back. It then requests the user info with the tag "userInfo" and only after that attaches the
 * switch listeners, so restoring the switches does not fire them. onMessageResponse takes the
 * bind-phone flag, avatar and nickname from that reply, and onClick later reads them for the
 * profile and phone-binding rows. Each stored flag is the inverse of its switch: true means off.
 */
package com.ixvador.Person_Module.activity;

import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.module_setting.activity.AboutUsActivity;
import com.ixvador.module_setting.activity.CustomerServiceActivity;
import android.Manifest;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.ui.MemberActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.model.PublicModel;
import app.storage.CacheUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DeleteCache;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import app.storage.RecordsDao;
import com.ixvador.widget.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<PublicModel> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.rlAblout)
    RelativeLayout rlAblout;
    @BindView(R.id.isVoice)
    SwitchCompat isVoice;
    @BindView(R.id.is4G)
    SwitchCompat is4G;
    @BindView(R.id.isZip)
    SwitchCompat isZip;

    /**
     * Stored voice flag read in init; true when the voice switch is off.
     */
    private boolean isVoices;
    /**
     * Bind-phone flag from the userInfo reply; it stays null until that reply arrives, and the
     * phone-binding row does nothing while it is null or empty.
     */
    private String isbindPhone;
    /**
     * Shared by the logout and clear-cache dialogs; their button listeners dismiss whichever
     * dialog was built last through this field.
     */
    private CustomDialog dialog;
    /**
     * Stored 4G and zip flags, with the same inverted meaning as isVoices.
     */
    private boolean is4Gs, isZips;
    /**
     * Size text from the last cache clear; it starts at "0", which the clear-cache toast treats as
     * nothing freed.
     */
    private String total = "0";
    private Bundle bundle;
    /**
     * Avatar URL and nickname from the userInfo reply, passed on to MemberActivity; both are null
     * before the reply arrives.
     */
    private String imgUrl, name;

    /**
     * Storage permissions that must all be held before the app's folder on the external storage
     * root is deleted.
     */
    private String[] mPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected PublicModel setModel() {
        return new PublicModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.default_background)
                .navigationBarColor(R.color.default_background)
                .statusBarDarkFont(true)
                .init();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText("设置");

        // A missing key reads as false, so on a fresh install every switch starts checked.
        isVoices = SpUtils.getBoolean(mContext, "isVoices", false);
        is4Gs = SpUtils.getBoolean(mContext, "is4Gs", false);
        isZips = SpUtils.getBoolean(mContext, "isZips", false);
        // Inverted mapping: for example, isVoices=true leaves the voice switch unchecked and
        // isVoices=false checks it.
        if (isVoices) {
            isVoice.setChecked(false);
        } else {
            isVoice.setChecked(true);
        }
        if (is4Gs) {
            is4G.setChecked(false);
        } else {
            is4G.setChecked(true);
        }
        if (isZips) {
            isZip.setChecked(false);
        } else {
            isZip.setChecked(true);
        }

        // Writes the inverse of each switch back, which stores the value just read; on a fresh
        // install this saves false for all three keys.
        if (isVoice.isChecked()) {
            SpUtils.put(mContext, "isVoices", false);
        } else {
            SpUtils.put(mContext, "isVoices", true);
        }

        if (is4G.isChecked()) {
            SpUtils.put(mContext, "is4Gs", false);
        } else {
            SpUtils.put(mContext, "is4Gs", true);
        }

        if (isZip.isChecked()) {
            SpUtils.put(mContext, "isZips", false);
        } else {
            SpUtils.put(mContext, "isZips", true);
        }

        // The reply comes back through onMessageResponse with the tag "userInfo".
        mModel.getUserinfo(mContext, "userInfo");

        isVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning voice on saves false and, once the permission is granted, plays the
                // default notification sound; a refusal still leaves false saved.
                if (isChecked) {
                    SpUtils.put(mContext, "isVoices", false);
                    checkPermissions(new IPermissionsCallback() {
                        @Override
                        public void permissionsSuccess() {
                            openMusic();
                        }

                        @Override
                        public void permissionsRefuse() {

                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    SpUtils.put(mContext, "isVoices", true);
                }
            }
        });

        // Same inverted rule as the voice switch, with no side effect beyond the stored flag.
        is4G.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.put(mContext, "is4Gs", false);
                } else {
                    SpUtils.put(mContext, "is4Gs", true);
                }
            }
        });
        isZip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.put(mContext, "isZips", false);
                } else {
                    SpUtils.put(mContext, "isZips", true);
                }
            }
        });
    }

    /**
     * Plays the device's default notification sound once; when no default is set the URI is null
     * and nothing plays.
     */
    public void openMusic(){
        RingtoneManager rm=new RingtoneManager(mContext);
        Uri uri= RingtoneManager.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION);//默认通知
        if(uri!=null) {
            Ringtone rt=RingtoneManager.getRingtone(mContext, uri);
            rt.play();
        }
    }

    @OnClick({R.id.rlUserInfo, R.id.rlLogout, R.id.rlAblout, R.id.tvLogout, R.id.rlKeFu, R.id.rlClear, R.id.rlBindPhone})
    public void onClick(View view) {
        // The click goes on only when isFastClick() returns true; otherwise the tap is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlUserInfo:
                // The bundle field is replaced on each navigating click, so no extras carry over
                // between targets.
                bundle = new Bundle();
                bundle.putString("avatarImg", imgUrl);
                bundle.putString("nickName", name);
                toActivity(MemberActivity.class, bundle);
                break;
            // This row and rlKeFu both open CustomerServiceActivity and differ only in flagKey,
            // "1" here and "0" there.
            case R.id.rlLogout:
                bundle = new Bundle();
                bundle.putString("flagKey", "1");
                toActivity(CustomerServiceActivity.class, bundle);
                break;
            case R.id.rlAblout:
                //关于我们
                toActivity(AboutUsActivity.class);
                break;
            case R.id.tvLogout:
                // Logout waits for confirmation; the negative button only dismisses the dialog.
                dialog = new CustomDialog(this).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", getResources().getColor(R.color.txt_black))
                        .setSubTitle("您是否要退出该账号")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletes the package-named folder inside the external cache dir,
                                // then the one on the external storage root, but only if both
                                // storage permissions are held.
                                DeleteCache.deleteDirectory(mContext.getExternalCacheDir() + "/" + mContext.getPackageName());
                                if (!CacheUtil.lacksPermissions(mContext, mPermissions)) {
                                    DeleteCache.deleteDirectory(Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName());
                                }

                                // Wipes every record kept by RecordsDao before leaving.
                                RecordsDao recordsDao = new RecordsDao(mContext);
                                recordsDao.deleteAllRecords();

                                // Clears the saved token before LoginActivity opens and this
                                // screen finishes.
                                SpUtils.put(mContext, "token", "");
                                toActivityFinish(LoginActivity.class);
                                // Zero enter and exit animations make the switch to the login
                                // screen immediate.
                                overridePendingTransition(0, 0);
                                // Posts MainMessEvent with "1" as its second value to EventBus
                                // subscribers; ShareCloudActivity posts the same event type with
                                // "0".
                                EventBus.getDefault().post(new MainMessEvent("", "1"));
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.rlKeFu:
                //客服
                bundle = new Bundle();
                bundle.putString("flagKey", "0");
                toActivity(CustomerServiceActivity.class, bundle);
                break;
            case R.id.rlClear:
                //清除缓存
                dialog = new CustomDialog(this).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", getResources().getColor(R.color.txt_black))
                        .setSubTitle("是否清空所有缓存")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The size is read before clearAllCache runs, because afterwards
                                // it would measure an emptied cache; if reading throws, total
                                // keeps its earlier value, "0" on a first clear.
                                showLoading();
                                try {
                                    total = CacheUtil.getTotalCacheSize(mContext);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The CacheUtil work runs synchronously inside this click handler,
                                // between showLoading and hideLoading.
                                CacheUtil.clearAllCache(mContext);
                                hideLoading();
                                Log.d("缓存大小：", total);

                                // Removes the same package folders as logout; the one on the
                                // storage root is removed only when the permissions are held.
                                DeleteCache.deleteDirectory(mContext.getExternalCacheDir() + "/" + mContext.getPackageName());
                                if (!CacheUtil.lacksPermissions(mContext, mPermissions)) {
                                    DeleteCache.deleteDirectory(Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName());
                                }

                                // For example, a total of "0" shows the cache-cleared toast, while
                                // any other size text is placed inside the freed-space message.
                                if (total.equals("0")) {
                                    TToast.show("缓存已清理");
                                } else {
                                    TToast.show("为您腾出" + total + "空间");
                                }
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.rlBindPhone:
                //绑定手机
                if (!TextUtils.isEmpty(isbindPhone)) {
                    if ("1".equals(isbindPhone)) {
                        TToast.show("您已经绑定过手机");
                    } else {
                        toActivity(BindPhoneActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String message) {
        // Matches the tag passed to getUserinfo in init; replies with other tags are ignored here.
        if ("userInfo".equals(message)) {
            isbindPhone = mModel.userInfoResult.getBindphone();
            imgUrl = mModel.userInfoResult.getLogo();
            name = mModel.userInfoResult.getNickname();
        }
    }
}
