/*
 * Reuses the file detail layout for a PicAndVideoBean list item passed as the "file" extra. It
 * shows the item's name and size and relabels the bottom button to open the file with another app.
 * A tap hands the item's url and name to FileManager.openFile. There is no more-actions panel or
 * permission step here, and the toolbar back arrow calls onBackPressed.
 */
package com.ixvador.privatecloud.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.file.FileManager;
import com.gyf.immersionbar.ImmersionBar;

public class FileDownloadDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_base)
    LinearLayout toolbar_view;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.file_size)
    TextView mTv_FileSize;
    @BindView(R.id.tv_file_detail_download)
    TextView mTv_FileDownload;

    /**
     * Null when the "file" extra is missing; onCreate then shows a toast and goes back.
     */
    private PicAndVideoBean.FileListBean.ListBean privateFileBean;
    private FileManager fileManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_file_detail);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();

        // 初始化并设置头部基类
        toolbar_view.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        privateFileBean = (PicAndVideoBean.FileListBean.ListBean) getIntent().getSerializableExtra("file");
        if (privateFileBean != null) {
            tvTitle.setText(privateFileBean.getName());
            // The size string is parsed as a long count of bytes before byteToMB formats it;
            // non-numeric text throws.
            mTv_FileSize.setText(StringUtil.byteToMB(Long.valueOf(privateFileBean.getSize())));
        } else {
            TToast.show("文件获取失败");
            onBackPressed();
        }

        fileManager = new FileManager(mContext);
        // The layout is shared with FileDetailActivity, so the download button's label is replaced
        // with an open-with-another-app label.
        mTv_FileDownload.setText("使用其他应用打开");
    }

    @OnClick({R.id.tv_file_detail_download})
    public void onClick(View view) {
        // The same isFastClick gate as in FileDetailActivity: the click goes on only when it
        // returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_file_detail_download:
                // Opens the file with the item's url and name, using the static
                // FileManager.openFile rather than the fileManager field.
                FileManager.openFile(mContext, privateFileBean.getUrl(), privateFileBean.getName());
                break;
        }
    }
}
