/*
 * Shows one image with Glide, with the name from the intent as its title and a more button that
 * passes the same path to FileOpenUtil.openFile. When the mode extra is "0", the path is loaded as
 * a local File. Any other value, including a missing one, hands the string to Glide unchanged. An
 * empty path shows a toast and closes the screen before anything loads.
 */
package com.ixvador.module_fmp.activity.filedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityPictureBinding;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.util.FileOpenUtil;

import java.io.File;

public class PictureActivity extends BaseMvcActivity<ActivityPictureBinding, BaseModel> {

    private static final String URI_KEY = "uri";
    private static final String NAME_KEY = "name";
    /**
     * Intent key for the load mode that init uses to choose between a File and a plain string for
     * Glide.
     */
    private static final String FLAG_KEY = "flag";

    private String filePath;
    private String fileName;
    private String loadMode;

    /**
     * context must be an Activity because of the cast for the entry transition.
     */
    public static void start(Context context, String folderPath, String fileName, String mode) {
        Intent intent = new Intent(context, PictureActivity.class);
        intent.putExtra(URI_KEY, folderPath);
        intent.putExtra(NAME_KEY, fileName);
        intent.putExtra(FLAG_KEY, mode);
        context.startActivity(intent);
        ActivityUtils.transitionIn((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the same view id that come too quickly are ignored.
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                try {
                    FileOpenUtil.openFile(mContext, filePath);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    @Override
    public ActivityPictureBinding setViewBinding() {
        return ActivityPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        return null;
    }

    @Override
    public void init() {
        filePath = getIntent().getStringExtra(URI_KEY);
        fileName = getIntent().getStringExtra(NAME_KEY);
        loadMode = getIntent().getStringExtra(FLAG_KEY);
        // Only the path is checked. A null name still reaches setText, which then shows an empty
        // title.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast("文件加载失败");
            onBackPressed();
            return;
        }
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText(fileName);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);

        // The constant comes first, so a null loadMode compares false and takes the string branch.
        if ("0".equals(loadMode)) {
            File file = new File(filePath);
            Glide.with(this).load(file).into(binding.ivPic);
        } else {
            Glide.with(this).load(filePath).into(binding.ivPic);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String message) {

    }
}
