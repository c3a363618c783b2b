/*
 * Shows a report screen for one resource. start puts the resource id in the intent extras, and
 * init reads it back and asks SubscribeModel for report categories tagged with reportTypeKey. When
 * the model answers through onMessageResponse with that tag, the category titles are copied into
 * reasonTitles, which feed a single-choice popup; picking an entry stores its id. Submit sends the
 * resource id, the reason id and the trimmed description under videoReportKey, and the matching
 * response closes the screen.
 */
package com.ixvador.module_subscribe.modules.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityVideoReportBinding;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.OptionsBean;

import lib.common.ui.popup.ListSelectPopup;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.ListUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseMvcActivity<ActivityVideoReportBinding, SubscribeModel> {
    private static final String RESOURCE_ID_KEY = "bundle_resource_id";
    /**
     * These tags are passed to the model with each request and compared in onMessageResponse to
     * tell which request has answered.
     */
    private final String videoReportKey = "video_report";
    private final String reportTypeKey = "report_type";
    private String resourceId;
    private List<String> reasonTitles;
    private String reasonId;
    private ListSelectPopup reasonPopup;
    /**
     * Holds the position picked in the popup; it is -1 until a reason is chosen, and that value is
     * handed to the popup when it is first built.
     */
    private int selectedIndex = -1;

    public static void start(Context context, @NonNull String resourceId) {
        Intent intent = new Intent(context, ReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(RESOURCE_ID_KEY, resourceId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here, after the activity has already been started.
        ActivityUtils.applyOpenAnimation((Activity) context);
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    @NonNull
    public ActivityVideoReportBinding setViewBinding() {
        return ActivityVideoReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.rlReason.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setText("举报");
        Bundle bundle = getIntent().getExtras();
        // Without extras, resourceId stays null and is still sent as null on submit.
        if (bundle != null) resourceId = bundle.getString(RESOURCE_ID_KEY);
        mModel.loadVideoCategory("report", "", reportTypeKey);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.rl_reason:
                // reasonTitles stays null until the category response arrives, so a tap before
                // then only shows a toast.
                if (ListUtils.isEmpty(reasonTitles)) {
                    ToastUtils.show("分类获取失败");
                    return;
                }
                // The popup is created once and reused on later clicks
                if (reasonPopup == null) {
                    (reasonPopup = new ListSelectPopup(mContext, selectedIndex, reasonTitles, new ListSelectPopup.OnSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            selectedIndex = position;
                            // Reads categoryOptions at the same position, because reasonTitles was
                            // built from that list in the same order.
                            reasonId = mModel.categoryOptions.get(position).getId();
                            binding.tvReason.setText(mModel.categoryOptions.get(position).getTitle());
                            reasonPopup.dismiss();
                        }
                    }).build()).setTitleText("选择举报理由");
                }
                reasonPopup.show();
                break;
            case R.id.tv_submit:
                String content = binding.etContent.getText().toString().trim();
                // Both checks must pass before any request is sent; the description is trimmed
                // first, so whitespace-only text counts as empty.
                if (TextUtils.isEmpty(reasonId)) {
                    ToastUtils.show("请选择举报理由");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请详细描述举报理由");
                    return;
                }
                mModel.reportVideo(mContext, resourceId, reasonId, content, videoReportKey);
                break;
        }
    }

    @Override
    public void onMessageResponse(String msg) {
        if (videoReportKey.equals(msg)) {
            // A report response closes the screen the same way the back key does.
            onBackPressed();
        } else if (reportTypeKey.equals(msg)) {
            // A new list is built on each category response, replacing any earlier one.
            reasonTitles = new ArrayList<>();
            for (OptionsBean optionsBean : mModel.categoryOptions) {
                reasonTitles.add(optionsBean.getTitle());
            }
        }
    }

}
