/*
 * Shows a share owner's avatar and name with a pickup code already filled in from the launch
 * extras, and lets the user submit the code, open a related video, or report the owner. Submitting
 * goes through FmpModel, and the clip type decides the call: type "1" requests file detail under
 * one response key, and other types verify the code under another. The model answers later through
 * onMessageResponse, which matches the key, opens the download screen or the share list, and then
 * closes this screen. Start it through launch, because init reads every value from the bundle that
 * launch fills.
 */
package com.ixvador.module_fmp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityPrivateShareBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.bean.ClipInfoBean;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.widget.dialog.IOSDialog;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

public class PrivateShareActivity extends BaseMvcActivity<ActivityPrivateShareBinding, FmpModel> {


    /**
     * These bundle keys are written by launch and read back by init; changing a key on only one
     * side leaves the matching field null.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_LOGO = "logo";
    private static final String KEY_SHORT = "fshort";
    private static final String KEY_VIDEO_ID = "videoId";
    private static final String KEY_CLIP_INFO = "clipInfoBean";
    private RequestOptions options;
    private String logo;
    private String name;
    private ClipInfoBean clipInfoBean;
    private String fshort;
    private String videoId;
    private IOSDialog iosDialog;

    /**
     * @param context     上下文
     * @param logo        头像
     * @param name        用户昵称
     * @param videoId     视频id
     */
    public static void launch(Context context, @NonNull String logo, @NonNull String name, @NonNull String fshort, @NonNull String videoId, ClipInfoBean clipInfoBean) {
        Intent intent = new Intent(context, PrivateShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LOGO, logo);
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_SHORT, fshort);
        bundle.putString(KEY_VIDEO_ID, videoId);
        // ClipInfoBean is passed as a Serializable, so init receives a rebuilt object rather than
        // the caller's instance.
        bundle.putSerializable(KEY_CLIP_INFO, clipInfoBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        ActivityUtils.onActivityStarted((Activity) context);
    }


    @Override
    @NonNull
    public ActivityPrivateShareBinding setViewBinding() {
        return ActivityPrivateShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // The default icon is shown while the avatar loads and stays if loading fails.
        options = new RequestOptions()
                .error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default);

        setStatusAndNavigateBarColor(R.color.white, R.color.white);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            logo = extras.getString(KEY_LOGO);
            name = extras.getString(KEY_NAME);
            fshort = extras.getString(KEY_SHORT);
            videoId = extras.getString(KEY_VIDEO_ID);
            clipInfoBean = (ClipInfoBean) extras.getSerializable(KEY_CLIP_INFO);
        } else {
            ToastUtils.show("缺少必要参数");
            onBackPressed();
        }
        iosDialog = new IOSDialog(mContext).builder();

        Glide.with(mContext).load(logo).apply(options).into(binding.ivHead);
        // Type "1" gets the fixed private-share title; every other type shows the clip's file
        // name.
        if ("1".equals(clipInfoBean.getType())) {
            binding.includeTitle.tvTitle.setText("私密分享");
        } else {
            binding.includeTitle.tvTitle.setText(clipInfoBean.getFile_name());
        }
        // The code field is prefilled from the clip but stays editable, and onClick sends whatever
        // text the field holds.
        binding.etCode.setText(clipInfoBean.getPucode());
        binding.tvName.setText(name);
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }

    @Override
    public void addOnclickListener() {
        binding.tvGet.setOnClickListener(this);
        binding.tvVideo.setOnClickListener(this);
        binding.tvReport.setOnClickListener(this);
        binding.includeTitle.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Keeps the submitted code so onMessageResponse can forward it to the download screen after
     * the file-detail request returns.
     */
    private String pickupCode;
    /**
     * Each request carries one of these keys, and the model echoes it back to onMessageResponse to
     * say which request finished.
     */
    private final String checkFileKey = "service_check_file";
    private final String checkPucodeKey = "service_check_pucode";

    @Override
    public void onClick(View v) {
        // Repeat taps on the same view inside the filter window are dropped, so one tap sends one
        // request.
        if (ClickFilter.isFastClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_get:
                pickupCode = binding.etCode.getText().toString();
                if (TextUtils.isEmpty(pickupCode)) {
                    ToastUtils.show("取件码不能为空");
                    return;
                }
                // Same type split as the title: type "1" asks for file detail with an empty third
                // argument, and other types verify the code against fshort.
                if ("1".equals(clipInfoBean.getType())) {
                    mModel.loadNewFileDetail(fshort, pickupCode, "", checkFileKey);
                } else {
                    mModel.verifyPucode(pickupCode, fshort, checkPucodeKey);
                }
                break;
            case R.id.tv_video:
                // Without a video id the tap does nothing.
                if (!TextUtils.isEmpty(videoId)) {
                    TikTokActivity.launch(mContext, 0, "", "", "", "id", "", videoId, "0", "0");
                }
                break;
            case R.id.tv_report:
                // The confirm dialog opens only when a report URL is present; otherwise a
                // network-instability toast is shown instead.
                if (!TextUtils.isEmpty(clipInfoBean.getReport_url())) {
                    iosDialog.setGone().setTitle("提示")
                            .setMsg("您是否要举报该用户")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoadWebActivity.start(mContext, clipInfoBean.getReport_url(), "", "举报", "", "");

                                }
                            });
                    iosDialog.show();
                }else {
                    ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String key) {
        // A successful file check logs record "106", opens the download screen with fshort and the
        // submitted code, and finishes so Back does not return here.
        if (checkFileKey.equals(key)) {
            mModel.logWayRecord("106", "");
            DownLoadAActivity.start(mContext, "106", fshort, pickupCode, "");
            finish();
        } else if ("downLoad_details_error".equals(key) || "Error".equals(key)) {
            ToastUtils.show(mModel.lastErrorMessage);
        } else if (checkPucodeKey.equals(key)) {
            // A verified code gives a gather id in the model's checkPucodeInfo, which opens the
            // share list.
            PrivateShareListActivity.launch(mContext, mModel.checkPucodeInfo.getGather_id());
            finish();
        }
    }
}
