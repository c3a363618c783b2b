/*
 * Screen for reporting a video. On init it reads the video id from the "id" extra and requests the
 * report categories, which fill lists. Tapping the type row opens a selection dialog built from
 * that list, and getDataFrom_DialogFragment stores the chosen category id in tid and shows its
 * title. Publishing needs both a category and a non-empty trimmed description, then passes them to
 * the model with the VIDEO_REPORT tag. When onMessageResponse receives that same tag, the screen
 * goes back.
 */
package com.ixvador.Subscribe_Module.ui.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.FM_Module.dialog.TypeSelectDialog;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.VideoTypeSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频举报
 */
public class VideoReportActivity extends BaseActivity<SubscribeModel> implements TypeSelectDialog.TypeSelectFragment_Listener {
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etContent)
    EditText etContent;
    private String id;
    /**
     * Id of the chosen report category; it stays empty until a dialog selection sets it, and
     * publishing is refused while it is empty.
     */
    private String tid;

    /**
     * Tag passed to getVideoReport and compared in onMessageResponse, so both sides must use this
     * same string.
     */
    public static final String VIDEO_REPORT = "video_report";
    /**
     * Categories from the last successful fetch; a position reported by the dialog is an index
     * into this list.
     */
    private List<VideoTypeBean> lists = new ArrayList<>();

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report;
    }

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        isHideLine();
        setTitle("视频举报");

        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
        }
        initPublish("report");
    }

    @OnClick({R.id.rlType, R.id.tvPublish})
    public void onClick(View v) {
        // Taps for which ClickUtils.isFastClick returns false are dropped without doing anything.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rlType:
                // An empty list means the fetch failed or has not returned yet, so no dialog is
                // shown.
                if (lists.size() == 0) {
                    TToast.show("分类获取失败");
                } else {
                    // The dialog is built on the first tap and reused on later taps.
                    if (typeSelectDialog == null) {
                        typeSelectDialog = new VideoTypeSelectDialog(mContext, this, 0, "1", lists).builder();
                    }
                    typeSelectDialog.show();
                }
                break;
            case R.id.tvPublish:
                String content = etContent.getText().toString().trim();
                // The category is checked before the description, so when both are missing only
                // the category toast appears.
                if (TextUtils.isEmpty(tid)) {
                    TToast.show("请选择举报理由");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    TToast.show("描述内容不能为空");
                    return;
                }
                mModel.getVideoReport(mContext, id, tid, content, VIDEO_REPORT);
                break;
        }
    }

    private VideoTypeSelectDialog typeSelectDialog = null;

    private void initPublish(String status) {
        RequestUtils.getVideoCategoryV1(mContext, status, "", new MyObserver<List<VideoTypeBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<VideoTypeBean>> baseResponse) {
                // Only status "1" replaces the list; it is cleared before addAll so a repeated
                // fetch does not duplicate entries.
                if (baseResponse.getStatus().equals("1")) {
                    if (lists.size() > 0) {
                        lists.clear();
                    }
                    lists.addAll(baseResponse.getData());
                }
            }

            @Override
            public void onFailure(String e, int code) {
            }
        });
    }

    @Override
    public void onMessageResponse(String content) {
        if (VIDEO_REPORT.equals(content)) {
            onBackPressed();
        }
    }

    @Override
    public void getDataFrom_DialogFragment(int type) {
        if (lists != null) {
            // type is used directly as an index, so it must be below lists.size().
            tid = lists.get(type).getId();
            tvType.setText(lists.get(type).getTitle());
        }
    }
}
