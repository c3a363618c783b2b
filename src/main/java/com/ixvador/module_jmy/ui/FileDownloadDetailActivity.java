/*
 * Shows a file that cannot be previewed here, with its name and size, and offers to open it in
 * another app. Both the more icon and the download row pass the file's URL and name to
 * FileOpenUtil.openWithOtherApp. The base model makes no requests here, and onMessageResponse only
 * registers the more-icon listener again.
 */
package com.ixvador.module_jmy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityPrivateFileDetailBinding;
import com.ixvador.module_jmy.bean.FileListBean;

import com.ixvador.utils.ActivityUtils;
import app.util.FileOpenUtil;
import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * Description: 不支持预览的文件详情页，使用其他应用打开
 */
public class FileDownloadDetailActivity extends BaseMvcActivity<ActivityPrivateFileDetailBinding, BaseModel> {
    /**
     * Intent extra key for the serialized FileListBean read in init.
     */
    public static final String BUNDLE_FILE_LIST = "bundle_file_list";//文件

    private FileListBean fileBean;

    /**
     * The context is cast to Activity for the open animation, so it must be one.
     */
    public static void startDetail(Context context, FileListBean bean) {
        Intent intent = new Intent(context, FileDownloadDetailActivity.class);
        intent.putExtra(BUNDLE_FILE_LIST, bean);
        context.startActivity(intent);

        ActivityUtils.overrideOpenAnim((Activity) context);
    }


    @Override
    public BaseModel setModel() {
        return new BaseModel(this);
    }

    @NonNull
    @Override
    public ActivityPrivateFileDetailBinding setViewBinding() {
        return ActivityPrivateFileDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);

        binding.llDownload.setOnClickListener(this);
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);

        // Without a bean the page shows a toast and goes back, but init does not return, so the
        // shared view setup below still runs.
        fileBean = (FileListBean) getIntent().getSerializableExtra(BUNDLE_FILE_LIST);
        if (fileBean != null) {
            binding.includeTitle.tvTitle.setText(fileBean.getName());

            binding.tvName.setText(fileBean.getName());
            // The size goes to tvFileSize, because tvSize is reused below as the "open with other
            // app" label.
            binding.tvFileSize.setText(fileBean.getSize());
        } else {
            ToastUtils.show("文件获取失败");
            onBackPressed();
        }

        binding.ivLogo.setVisibility(View.GONE);

        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);

        binding.tvSize.setText("使用其他应用打开");
        binding.tvSubTitle.setText("暂不支持打开此类型文件");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_more:
            // Both views fall through to the same action. A null bean or an open failure both
            // throw inside the try and end in the same toast.
            case R.id.ll_download:
                // Open failures are printed and shown as a toast; the page stays as it is.
                try {
                    FileOpenUtil.openWithOtherApp(mContext, fileBean.getUrl(), fileBean.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("文件打开失败");
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String msg) {
        // Only registers the more-icon click listener again.
        binding.includeTitle.ivMore.setOnClickListener(this);
    }
}
