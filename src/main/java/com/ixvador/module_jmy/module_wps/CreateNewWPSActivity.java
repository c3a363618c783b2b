/*
 * Creates a blank WPS cloud document, spreadsheet or presentation in a given folder and shows the
 * page returned for it in a web view. Callers launch it through start with a type code and a
 * folder id. init reads them back, sets the title and asks JmyModel to create the file under the
 * FUN_CREATE_NEW_WPS tag. When a response with that tag reaches onMessageResponse, the URL is read
 * from the model's wpsBean and loaded.
 */
package com.ixvador.module_jmy.module_wps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityCreateNewWPSBinding;
import com.ixvador.module_jmy.JmyModel;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;

/**
 * 新建空白WPS云文档（文档、表格、演示）
 */
public class CreateNewWPSActivity extends BaseMvcActivity<ActivityCreateNewWPSBinding, JmyModel> {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DIR_ID = "dir_id";

    /**
     * Tag sent with the create request and compared in onMessageResponse, so only the creation
     * response loads the page.
     */
    public static final String FUN_CREATE_NEW_WPS = "fun_create_new_wps";

    private void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    public static void start(Context context, @NonNull String type,@NonNull String dirId) {
        Intent intent = new Intent(context, CreateNewWPSActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DIR_ID, dirId);
        context.startActivity(intent);
        // The context must be an Activity, because it is cast here to apply the open animation.
        ActivityUtils.applyOpenAnimation((Activity) context);
    }

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @Override
    public void addOnclickListener() {

    }

    @NonNull
    @Override
    public ActivityCreateNewWPSBinding setViewBinding() {
        return ActivityCreateNewWPSBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        String dirId = getIntent().getStringExtra(EXTRA_DIR_ID);
        // A missing or empty type shows a failure toast and closes the screen without any request.
        // A non-empty type other than w, s or p keeps the layout's title but is still sent to
        // createNewDoc.
        if (!TextUtils.isEmpty(type)) {
            if ("w".equals(type)) {
                binding.includeTitle.tvTitle.setText("新建空白云文档");
            } else if ("s".equals(type)) {
                binding.includeTitle.tvTitle.setText("新建空白云表格");
            } else if ("p".equals(type)) {
                binding.includeTitle.tvTitle.setText("新建空白云演示");
            }
            mModel.createNewDoc(type,dirId,FUN_CREATE_NEW_WPS);
        } else {
            ToastUtils.show("新建文件失败");
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String params) {
        if (FUN_CREATE_NEW_WPS.equals(params)) {
            loadUrl(mModel.wpsBean.getUrl());
        }
    }
}
