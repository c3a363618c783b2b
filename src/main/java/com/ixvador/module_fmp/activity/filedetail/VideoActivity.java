/*
 * Plays the file at the path from the intent with NiceVideoPlayer. A TxVideoPlayerController
 * carries the name as title, the launcher icon as the cover image and a fixed length. The back key
 * goes to NiceVideoPlayerManager first, and the player is released each time the activity stops.
 * An empty path shows a toast and closes the screen before the player is set up.
 */
package com.ixvador.module_fmp.activity.filedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityVideoBinding;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class VideoActivity extends BaseMvcActivity<ActivityVideoBinding, BaseModel> {

    private static final String URI_KEY = "uri";
    private static final String NAME_KEY = "name";

    private String videoUrl;
    private String fileName;
    private String filePath;

    /**
     * context must be an Activity because of the cast for the entry transition.
     */
    public static void start(Context context, String folderPath, String fileName, String mode) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(URI_KEY, folderPath);
        intent.putExtra(NAME_KEY, fileName);
        context.startActivity(intent);
        ActivityUtils.transitionIn((Activity) context);
    }

    @Override
    public void addOnclickListener() {

    }

    @NonNull
    @Override
    public ActivityVideoBinding setViewBinding() {
        return ActivityVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        return null;
    }

    @Override
    public void init() {
        filePath = getIntent().getStringExtra(URI_KEY);
        fileName = getIntent().getStringExtra(NAME_KEY);
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast("文件加载失败");
            onBackPressed();
            return;
        }
        // The name also goes to the activity title, apart from the controller title set below.
        setTitle(fileName);

        //设置视频地址
        binding.niceVideoPlayer.setPlayerType(111);
        // The path string is used as the player address exactly as it came in the intent.
        videoUrl = filePath;
        binding.niceVideoPlayer.setUp(videoUrl, null);
        //设置视频标题
        String title = fileName;
        //设置视频图片
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        controller.setImage(R.mipmap.ic_launcher);
        controller.setLenght(98000L);
        binding.niceVideoPlayer.setController(controller);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String message) {

    }

    @Override
    public void onBackPressed() {
        // When the manager handles back itself, the activity stays open and super is not called.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shared player is released on every stop, not only when the activity is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


}
