/*
 * Shows an office-style document inside an embedded reader view and offers an open-with button.
 * init reads the uri and name extras, styles the status bar, navigation bar and toolbar, adds the
 * reader view to the bound container, then calls displayFile with a path built from the Download
 * folder and the name. displayFile makes sure the reader's temp folder exists, asks the reader
 * whether it can handle the name's extension, and either opens the file or shows a failure toast.
 * The uri extra is used only by the right-hand button, which hands it to FileManager.
 */
package com.ixvador.file;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.file.FileManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class OfficeActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tbsView)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    private String name;
    private String param;
    private TbsReaderView mTbsReaderView;
    /**
     * Folder the displayed file is looked up in; init joins it with the name extra, so name
     * "a.pdf" gives /storage/emulated/0/Download/a.pdf.
     */
    private String download = "/storage/emulated/0/Download/";
    /**
     * Scratch folder handed to the reader as tempPath; displayFile creates it when it is missing.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office;
    }

    @Override
    protected void init() {
        param = getIntent().getStringExtra("uri");
        name = getIntent().getStringExtra("name");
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
        // The activity itself is the reader's callback, and the reader fills the bound container
        // at full width and height.
        mTbsReaderView = new TbsReaderView(mContext, this);
        RelativeLayout.LayoutParams mRelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRelativeLayout.addView(mTbsReaderView, mRelativeLayoutParams);
        mTbsReaderView.performLongClick();

        // The shown file comes from the name extra inside the Download folder, while the button
        // below works on the uri extra.
        displayFile(new File(download, name).toString(), name);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any error from handing the file to another app is caught, logged and shown
                    // to the user as a toast.
                    FileManager.getAllIntent(mContext, param);
                } catch (Exception e) {
                    Log.e("print", "open with failed", e);
                    TToast.show("无法打开文件!");
                }
            }
        });
    }

    private void displayFile(String absolutePath, String fileName) {
        //确保TbsReaderTemp文件夹存在
        String tbsReaderTemp = this.tbsReaderTemp;

        File file = new File(tbsReaderTemp);
        // mkdir creates only the last folder level, and a failure is just logged; opening still
        // goes ahead.
        if (!file.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            if (!file.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }


        Bundle bundle = new Bundle();
        bundle.putString("filePath", absolutePath);
        bundle.putString("tempPath", this.tbsReaderTemp);
        // preOpen gets the extension from getFileType, for example "docx"; when it returns false
        // nothing is opened and only a toast appears.
        boolean result = mTbsReaderView.preOpen(getFileType(fileName), false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        } else {
            try {

                TToast.show("文件解析失败!");
            } catch (Exception e) {
                TToast.show("文件解析失败!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the text after the last dot, or an empty string for a null or empty name or one
     * without a dot; "report.v2.docx" has its last dot at index 9 and gives "docx", while "a."
     * gives an empty string.
     */
    private String getFileType(String fileName) {
        String str = "";

        if (TextUtils.isEmpty(fileName)) {
            return str;
        }

        int i = fileName.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }

        str = fileName.substring(i + 1);
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped only when init got far enough to create it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    /**
     * Reader callbacks are accepted but not acted on.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object args2) {

    }

    @Override
    public void onMessageResponse(String result) {

    }
}
