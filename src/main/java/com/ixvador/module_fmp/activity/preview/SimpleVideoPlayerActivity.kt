/*
 * Plays one video from a url in the platform VideoView with a MediaController. start puts the url
 * and the title into extras. onCreate closes on a missing or blank url; otherwise it sets the
 * title, the back button and the video source. Playback begins once the player reports it is
 * prepared; onPause pauses it and onDestroy stops it.
 */
package com.ixvador.module_fmp.activity.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.ixvador.R

/**
 * 按地址播放一段视频（如反馈、举报中上传的视频）。
 */
class SimpleVideoPlayerActivity : AppCompatActivity() {

    companion object {
        private const val BUNDLE_URL = "bundle_url"
        private const val BUNDLE_NAME = "bundle_name"

        @JvmStatic
        fun start(context: Context, url: String?, fileName: String?) {
            val intent = Intent(context, SimpleVideoPlayerActivity::class.java)
            intent.putExtra(BUNDLE_URL, url)
            intent.putExtra(BUNDLE_NAME, fileName)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only after the url check, so onPause and onDestroy test isInitialized before using
     * it.
     */
    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_simple_video_player)
        val url = intent.getStringExtra(BUNDLE_URL)
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(BUNDLE_NAME) ?: ""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        videoView = findViewById(R.id.video_view)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoURI(Uri.parse(url))
        // Playback is started from the prepared callback rather than right after setVideoURI,
        // because the source must finish preparing first.
        videoView.setOnPreparedListener { videoView.start() }
    }

    override fun onPause() {
        super.onPause()
        if (this::videoView.isInitialized) videoView.pause()
    }

    override fun onDestroy() {
        // Playback is stopped before the base class teardown runs.
        if (this::videoView.isInitialized) videoView.stopPlayback()
        super.onDestroy()
    }
}
