/*
 * Lets the user pick a cover image for a video: it reads the "video_path" and "tag" extras and,
 * when the path is non-empty, hosts a ThumbFragment for that path. Tapping the right-hand toolbar
 * text asks the fragment to create a thumbnail file. When that finishes with tag "1" or "0", the
 * activity returns the video path, thumbnail path and tag as an OK result and closes.
 */
package com.ixvador.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.video.lib.OnThumbLoadedListener;
import com.ixvador.utils.video.lib.ThumbFragment;
import com.gyf.immersionbar.ImmersionBar;

public class ThumbActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvright)
    TextView tvRight;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    private String videoPath, tag;
    ThumbFragment mThumbFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumb);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.black).init();
        videoPath = getIntent().getStringExtra("video_path");
        tag = getIntent().getStringExtra("tag");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // With an empty path no fragment is created, so the right-hand button later does nothing.
        if (!StringUtil.isEmpty(videoPath)) {
            showFragment();
        }
    }

    private void showFragment() {
        mThumbFragment = new ThumbFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PATH", videoPath);
        mThumbFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fv_content, mThumbFragment, "manuscriptEditFragment").commitAllowingStateLoss();
    }

    @OnClick({R.id.tvright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvright:
                // Guards the tap that arrives when no fragment was shown.
                if (mThumbFragment == null) {
                    break;
                }
                mThumbFragment.createThumbFile(new OnThumbLoadedListener() {
                    @Override
                    public void onThumbLoaded(String thumb) {
                        // Only tags "1" and "0" return a result; any other tag leaves the activity
                        // open after the thumbnail is created.
                        if (tag.equals("1")) {
                            Intent intent = getIntent();
                            // The key is spelled "ViedeoPath", and the caller must read exactly
                            // that key.
                            intent.putExtra("ViedeoPath", videoPath);
                            intent.putExtra("ImgPath", thumb);
                            intent.putExtra("tag", tag);
                            // getIntent returns the intent just filled with extras, so those
                            // extras reach the caller with RESULT_OK.
                            setResult(RESULT_OK, getIntent());
                            finish();
                        } else if (tag.equals("0")) {
                            Intent intent = getIntent();
                            intent.putExtra("ViedeoPath", videoPath);
                            intent.putExtra("ImgPath", thumb);
                            intent.putExtra("tag", tag);
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
