/*
 * Downloads an app update APK and shows its progress on screen. launch passes the download URL and
 * MD5 as extras, and init reads them; if the URL is empty, init asks the model for it, and the
 * answer arrives through onMessageResponse. Tapping the download button starts an AppUpdater whose
 * callbacks do the screen work: they swap the button for a progress row, update the percentage,
 * speed and remaining time through showProgress, and restore the button on cancel, error or
 * finish.
 */
package com.ixvador.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityUpdateAppBinding;
import com.ixvador.network.model.PublicModel;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.DownloadRecordUtil;

import java.io.File;

/**
 * Describe:检测更新app dialog
 */
public class UpdateAppActivity extends BaseMvcActivity<ActivityUpdateAppBinding, PublicModel> {

    private static final String urlExtraKey = "mUrl";
    private static final String md5ExtraKey = "bundle_md5";
    //下载地址
    private String url;
    private String md5;
    //速度
    private long speedBytes;
    private long lastProgress;

    /**
     * The context must be an Activity, because it is cast to one to apply the slide-in transition
     * after the start.
     */
    public static void launch(Context context, @NonNull String url,@NonNull String md5) {
        Intent intent=new Intent(context, UpdateAppActivity.class);
        intent.putExtra(urlExtraKey,url);
        intent.putExtra(md5ExtraKey,md5);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public void addOnclickListener() {
        binding.tvAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A download starts only when ActivityUtils allows it and a URL is known;
                // otherwise the tap does nothing, for example while the model request for the URL
                // is still pending.
                if (ActivityUtils.isDownloadAllowed(mContext)) {
                    if (!TextUtils.isEmpty(url)) {
                        new AppUpdater.Builder()
                                .setUrl(url)
                                .setApkMD5(md5)
                                .build(mContext)
                                .setUpdateCallback(new UpdateCallback() {
                                    @Override
                                    public void onCancel() {
                                        resetProgressViews();
                                    }

                                    @Override
                                    public void onDownloading(boolean isDownloading) {

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        ToastUtils.show("下载出错，请重试");
                                        // The exception is also posted on the "bus_app_error" key
                                        // for any observer of it, before the views are reset.
                                        LiveDataBus.getInstance().with("bus_app_error").setValue(e);
                                        resetProgressViews();
                                    }

                                    @Override
                                    public void onFinish(File file) {
                                        resetProgressViews();
                                    }

                                    @Override
                                    public void onProgress(long progress, long max, boolean download) {
                                        // Only progress reported with the download flag set moves
                                        // the bar.
                                        if (download) {
                                            showProgress(progress, max);
                                        }
                                    }

                                    @Override
                                    public void onStart(String url) {
                                        // showProgress ignores a current value of 0, so this call
                                        // changes nothing; the real reset is lastProgress going
                                        // back to 0, which makes the first speed count from the
                                        // start.
                                        showProgress(0, 100);
                                        lastProgress = 0;
                                        binding.tvAppDownload.setVisibility(View.INVISIBLE);
                                        binding.llProgress.setVisibility(View.VISIBLE);
                                    }
                                })
                                .start();
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0,R.color.white);
        url=getIntent().getStringExtra(urlExtraKey);
        md5=getIntent().getStringExtra(md5ExtraKey);
        // A missing MD5 extra becomes an empty string, so setApkMD5 always gets a non-null value.
        if(md5==null){
            md5="";
        }
        // With no URL extra, the model is asked for one under the "upApp" tag, and the reply is
        // handled in onMessageResponse.
        if (TextUtils.isEmpty(url)) {
            mModel.updateApp(mContext, "upApp");
        }
    }

    private void showProgress(long current,long maxLength){
        if (binding!=null&&binding.pbProgress!=null&& current>0){
            binding.llProgress.setVisibility(View.VISIBLE);
            // Percentage example: 5,000 of 20,000 bytes gives 0.25 × 100 = 25.
            binding.pbProgress.setProgress((int)(1.0f*current/maxLength*100));
            // Speed is the byte gain since the last stored progress, labelled per second, and the
            // remaining seconds are the bytes left divided by it. For example, a last value of
            // 3,000 and a current value of 5,000 of 20,000 gives 2,000/s, and 15,000 / 2,000 = 7
            // seconds after integer division.
            speedBytes = current - lastProgress;
            if (speedBytes>0){
                binding.tvSpeed.setText(DownloadRecordUtil.formatSize(speedBytes)+"/s");
                int secondCount = (int) ((maxLength - current) / speedBytes);
                binding.tvTime.setText("（剩余" + secondCount + "秒完成）");
                // lastProgress advances only when bytes were gained, so a repeated value keeps the
                // old baseline.
                lastProgress = current;
            }
        }
    }

    private void resetProgressViews(){
        // The guard keeps callbacks from touching views once the activity is destroyed.
        if (!isDestroy()){
            binding.pbProgress.setProgress(0);
            binding.llProgress.setVisibility(View.INVISIBLE);
            binding.tvAppDownload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageResponse(String message) {
        if (message.equals("upApp")) {
            // Stores the URL returned by the model; the user still has to tap the button to start
            // the download.
            url = mModel.upAppResult.getApp_url();
        }
    }

    @Override
    public PublicModel setModel() {
        return new PublicModel(this);
    }

    @Override
    public void onClick(View v) {

    }

    @NonNull
    @Override
    public ActivityUpdateAppBinding setViewBinding() {
        return ActivityUpdateAppBinding.inflate(getLayoutInflater());
    }

}
