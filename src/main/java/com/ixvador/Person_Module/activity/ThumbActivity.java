/*
 * Lets the user pick a cover frame for a video. init reads "video_path" and "tag" from the intent
 * and, when a path is given, places a ThumbFragment for that path into the content container.
 * Tapping the right title button asks the fragment to write the chosen frame to a file. The
 * callback puts the video path, image path and tag into the launching intent, returns it as an OK
 * result and closes the screen with a slide-out animation.
 */
package com.ixvador.Person_Module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.video.lib.OnThumbLoadedListener;
import com.ixvador.utils.video.lib.ThumbFragment;

public class ThumbActivity extends BaseActivity {

    ThumbFragment mThumbFragment;
    private String tag;
    private String videoPath ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thumb;
    }

    @Override
    protected BaseModel setModel() {
        // No model is created because this screen makes no network requests; onMessageResponse is
        // empty.
        return null;
    }

    @Override
    protected void init() {
        videoPath = getIntent().getStringExtra("video_path");
        tag = getIntent().getStringExtra("tag");

        setTitle("视频封面");
        setBackView();
        setImmersionBar(0);
        setImmersionNav(0);

        setRightTitle("确定", R.color.txt_rule);

        // With an empty or missing path no fragment is added, so mThumbFragment stays null and the
        // confirm button does nothing.
        if(!TextUtils.isEmpty(videoPath)){
            showFragment();
        }
    }

    private void showFragment() {
        mThumbFragment = new ThumbFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_PATH",  videoPath);
        mThumbFragment.setArguments(args);

        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved, at the cost of the transaction not being kept in that saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fv_content, mThumbFragment, "manuscriptEditFragment")
                .commitAllowingStateLoss();
    }


    @OnClick({R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Guards against a tap before a fragment exists, which happens whenever no video
                // path was passed.
                if (mThumbFragment == null) {
                    break;
                }
                mThumbFragment.createThumbFile(new OnThumbLoadedListener() {
                    @Override
                    public void onThumbLoaded(String path) {
                        // Tags "1" and "0" return the same result; any other tag leaves the
                        // activity open with no result set.
                        if (tag.equals("1")) {
                            // The result extras are added to the launching intent itself, and that
                            // same object is passed to setResult, so the caller receives them.
                            Intent resultIntent = getIntent();
                            resultIntent.putExtra("ViedeoPath", videoPath);
                            resultIntent.putExtra("ImgPath", path);
                            resultIntent.putExtra("tag", tag);
                            setResult(RESULT_OK, getIntent());
                            finish();
                            // Passing 0 for the enter animation leaves the screen underneath
                            // static while this one slides out.
                            overridePendingTransition(0, R.anim.anim_slide_out);
                        } else if (tag.equals("0")) {
                            Intent resultIntent = getIntent();
                            resultIntent.putExtra("ViedeoPath", videoPath);
                            resultIntent.putExtra("ImgPath", path);
                            resultIntent.putExtra("tag", tag);
                            setResult(RESULT_OK, getIntent());
                            finish();
                            overridePendingTransition(0, R.anim.anim_slide_out);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onMessageResponse(String s) {

    }
}
