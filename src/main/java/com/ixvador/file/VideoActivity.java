package com.ixvador.file;

import android.media.MediaMetadataRetriever;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * Plays the "uri" extra in a NiceVideoPlayer, using the IJK player and the Tx controller, with the
 * "name" extra as title.
 */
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
        mmr.getFrameAtTime();
        controller.setTitle(name);

        controller.setImage(R.mipmap.icon_logo);
        // The same constant length is passed for every video; it is not read from the file.
        controller.setLenght(98000);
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
        // Releases the shared player when the screen is no longer visible, so playback does not
        // continue in the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first; the activity closes only if the player does not
        // consume it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

}
