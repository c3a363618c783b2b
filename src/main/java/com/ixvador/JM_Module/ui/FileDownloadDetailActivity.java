/*
 * Shows the name and size of a file handed over in the launching intent and lets the user open it
 * in another app. init reads the serialized "file" extra and fills the title and size views. When
 * the extra is absent, it shows a toast and goes back instead. onClick later reads the same bean's
 * url and name and passes them to FileManager.openFile.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.alert.TToast;

/**
 * 私有云文件详情：
 */
public class FileDownloadDetailActivity extends BaseActivity<JMModel> {
    //父布局
    @BindView(R.id.toolbar_base)
    LinearLayout toolbar_view;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    //文件大小
    @BindView(R.id.file_size)
    TextView mTv_FileSize;
    @BindView(R.id.tv_file_detail_download)
    TextView mTv_FileDownload;
    /**
     * Read from the intent in init; onClick takes the url and name from it.
     */
    private PicAndVideoBean.FileListBean.ListBean privateFileBean;

    private FileManager fileManager;

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_file_detail;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        // The cast expects the "file" extra to be a ListBean. getSerializableExtra returns null
        // when no such extra exists, which leads to the else branch.
        privateFileBean = (PicAndVideoBean.FileListBean.ListBean) getIntent().getSerializableExtra("file");
        if (privateFileBean != null) {
            tvTitle.setText(privateFileBean.getName());
            mTv_FileSize.setText(ActivityUtils.byteToMB(privateFileBean.getSize()));
        } else {
            TToast.show("文件获取失败");
            onBackPressed();
        }
        // Created after the bean check, so it is built even on the failure path.
        fileManager = new FileManager(mContext);

        // The button text is set here whether or not the bean was found.
        mTv_FileDownload.setText("使用其他应用打开");
    }

    @Override
    public void onMessageResponse(String message) {

    }

    @OnClick({R.id.tv_file_detail_download})
    public void onClick(View view) {
        // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the tap is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_file_detail_download:
                FileManager.openFile(mContext, privateFileBean.getUrl(), privateFileBean.getName());
                break;
        }
    }
}
