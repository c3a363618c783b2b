/*
 * Plays the video at the uri extra in a NiceVideoPlayer whose controller shows the name, a logo
 * image and the duration. init reads the duration from the source's metadata before attaching the
 * controller. onStop releases the player through NiceVideoPlayerManager, and onBackPressed lets
 * the manager consume the back press first.
 */
package com.ixvador.file;

import android.media.MediaMetadataRetriever;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class VideoActivity extends BaseActivity {
    private String name;
    private String uri;

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    private String videoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        uri = getIntent().getStringExtra("uri");
        name = getIntent().getStringExtra("name");
        setBackView(); // 设置返回键
        setTitle(name);
        setImmersionBar(0);
        isHideLine();
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        videoUrl = uri;
        mNiceVideoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Stays 0 when the metadata has no duration or reading fails; otherwise it holds the
        // duration in milliseconds, so "125000" means 2 min 5 s.
        long length = 0;
        try {
            mmr.setDataSource(videoUrl);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) length = Long.parseLong(duration);
            mmr.release();
        } catch (Exception e) {
            // Length stays unknown when the metadata cannot be read.
        }
        controller.setTitle(name);

        controller.setImage(R.mipmap.icon_logo);
        // The length is read from the video's metadata.
        controller.setLenght(length);
        mNiceVideoPlayer.setController(controller);
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String result) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled back, the activity is not finished.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

}
