/*
 * Shows a document inside the screen with TbsReaderView, or hands it to another app when the
 * reader cannot take its type. start puts a path and a name into the intent. init reads them back,
 * cuts a trailing copy of the name off the path, adds the reader view to the layout and passes the
 * rebuilt full path to openDocument. openDocument makes sure the reader's temp folder exists, asks
 * preOpen about the extension, then either opens the file in place or falls back. Both the
 * fallback and the more button pass DownloadRecordUtil.getStringValue("uri") to FileOpenUtil, not
 * the path from the intent.
 */
package com.ixvador.module_fmp.activity.filedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityOfficeBinding;
import com.tencent.smtt.sdk.TbsReaderView;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.util.FileOpenUtil;
import app.util.DownloadRecordUtil;

import java.io.File;

public class OfficeActivity extends BaseMvcActivity<ActivityOfficeBinding, BaseModel> implements TbsReaderView.ReaderCallback {

    private static final String URI_KEY = "uri";
    private static final String NAME_KEY = "name";

    private String folderPath;
    private String fileName;
    private TbsReaderView readerView;
    /**
     * Folder under the external storage root that openDocument creates when missing and passes to
     * the reader as "tempPath".
     */
    private String tempDir = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";


    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    /**
     * Needs readerView, which init builds first. If the temp folder cannot be made, the failure is
     * only logged and opening still goes ahead.
     */
    private void openDocument(String filePath, String fileName) {
        // 如果目标目录不存在，则创建
        File bsReaderTemp = new File(tempDir);
        if (!bsReaderTemp.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            // mkdir makes only the last folder, so it succeeds only when the storage root already
            // exists.
            boolean mkdir = bsReaderTemp.mkdir();
            if (!mkdir) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", tempDir);
        // preOpen gets the extension without its dot, for example "docx" from "report.docx". A
        // file with no extension passes "".
        if (!readerView.preOpen(getFileExtension(fileName), false)) {
            //x5内核不支持打开，调用其他应用打开
            try {
                // Any exception from the hand-off ends in a "file parse failed" toast instead of
                // closing the screen.
                FileOpenUtil.openWithSystemApp(mContext, DownloadRecordUtil.getStringValue(URI_KEY));
            }catch (Exception e){
                ToastUtils.showToast("文件解析失败!");
                e.printStackTrace();
            }
        } else {
            readerView.openFile(bundle);
        }
    }

    /**
     * 获取文件后缀名
     *
     * @param fileName 带后缀名的文件名
     */
    private String getFileExtension(String fileName) {
        // Takes the text after the last dot. "a.tar.gz" gives "gz", "README" gives "", and "a."
        // gives "". A null or empty name also gives "".
        if (TextUtils.isEmpty(fileName)) return "";
        int lastPoi = fileName.lastIndexOf('.');
        if (lastPoi <= -1) {
            return "";
        }
        return fileName.substring(lastPoi + 1);
    }


    /**
     * context must be an Activity because it is cast for the entry transition after startActivity.
     */
    public static void start(Context context, String folderPath, String fileName) {
        Intent intent = new Intent(context, OfficeActivity.class);
        intent.putExtra(URI_KEY, folderPath);
        intent.putExtra(NAME_KEY, fileName);
        context.startActivity(intent);
        ActivityUtils.transitionIn((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view id in quick succession are dropped.
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                try {
                    FileOpenUtil.openWithSystemApp(mContext, DownloadRecordUtil.getStringValue(URI_KEY));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @NonNull
    @Override
    public ActivityOfficeBinding setViewBinding() {
        return ActivityOfficeBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        return null;
    }

    @Override
    public void init() {
        folderPath = getIntent().getStringExtra(URI_KEY);
        fileName = getIntent().getStringExtra(NAME_KEY);
        // An empty or missing name shows a toast, leaves the screen and returns, so the reader
        // view is never built.
        if (!TextUtils.isEmpty(fileName)){
            // The "uri" extra may hold the full path. Removing the name leaves the folder, so new
            // File(folderPath, fileName) below does not repeat it: "/sdcard/doc/a.pdf" with
            // "a.pdf" becomes "/sdcard/doc/". Only a trailing occurrence of the name is removed.
            if (folderPath.endsWith(fileName)) {
                // 删除文件名，仅保留文件夹路径
                folderPath = folderPath.substring(0, folderPath.length() - fileName.length());
            }
        }else {
            ToastUtils.showToast("文件加载失败");
            onBackPressed();
            return;
        }
        binding.includeTitle.tvTitle.setText(fileName);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);
        // 创建 TbsReaderView
        readerView = new TbsReaderView(mContext, this);
        // 将 TbsReaderView 添加到 tbsView 中
        binding.tbsView.addView(readerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // 触发一次长按事件
        readerView.performLongClick();

        // 使用文档路径和名称打开文档
        String file=new File(folderPath,fileName).toString();
        // The folder and name are joined again: "/sdcard/doc/" with "a.pdf" gives
        // "/sdcard/doc/a.pdf".
        openDocument(file, fileName);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // readerView is still null when init returned early, so the null check is needed.
        if (readerView != null) {
            readerView.onStop();
        }
    }

}
