/*
 * Shows an image named by the uri extra with Glide and offers an open-with button for the same
 * uri. init reads the uri, name and flag extras, styles the status bar, navigation bar and
 * toolbar, then picks how Glide loads the image from the flag.
 */
package com.ixvador.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.file.FileManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

public class PictureActivity extends BaseActivity {

    @BindView(R.id.ivPic)
    ImageView ivPic;

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    private String name;
    private String flag;
    private String param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void init() {
        param = getIntent().getStringExtra("uri");
        name = getIntent().getStringExtra("name");
        flag = getIntent().getStringExtra("flag");
        tv_title.setText(name);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.with(this)
                .fullScreen(true)
                .navigationBarColor(R.color.black)  // 这里设置导航栏的背景色为不是透明
                .init();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivRight.setVisibility(View.VISIBLE);

        // equals is called on the literal, so a missing flag extra (null) falls to the else
        // branch; only "0" treats param as a local file path, any other value passes param to
        // Glide as a plain string.
        if ("0".equals(flag)) {
            File file = new File(param);
            Glide.with(this).load(file).into(ivPic);
        } else {
            Glide.with(this).load(param).into(ivPic);
        }

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from handing the uri to another app are caught here so a tap
                    // cannot bring down the screen.
                    FileManager.getAllIntent(mContext, param);
                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String result) {

    }
}
