/*
 * Reads a whole text file on a worker thread and shows it in a TextView. init shows a loading
 * state and starts a thread that prepares its own Looper, reads the file with the encoding from
 * DownloadRecordUtil.detectEncoding and sends the text to handler. handler runs on the main
 * thread, so it sets the text or shows a failure toast, and hides the loading state either way.
 * onDestroy drops pending messages, clears handler and quits the worker's Looper so its loop ends.
 */
package com.ixvador.module_fmp.activity.filedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityTxtBinding;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.util.FileOpenUtil;
import app.util.DownloadRecordUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class TxtActivity extends BaseMvcActivity<ActivityTxtBinding, BaseModel> {

    private static final String URI_KEY = "uri";
    private static final String NAME_KEY = "name";

    private String filePath;
    private String fileName;
    private Thread loadThread;
    /**
     * Set on the worker thread and read by onDestroy on the main thread, so it is volatile.
     */
    private volatile Looper loadLooper;
    /**
     * Written by the worker thread before the text is copied into the message.
     */
    private String content;
    /**
     * Built in a field initializer, so it binds to the Looper of the thread that creates the
     * activity, the main thread. That is why the callback may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // What 0 is the only message sent. A null result from a failed read and an empty
                // file both give an empty string here and end in the "parse failed" toast.
                case 0:
                    String content = msg.getData().getString("MESS");
                    if (!TextUtils.isEmpty(content)) {
                        if (binding.tvContent != null) {
                            binding.tvContent.setText(content);
                        }
                        hideLoading();
                    } else {
                        hideLoading();
                        ToastUtils.showToast("解析失败！");
                    }

                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * 读取文本文件内容
     *
     * @param filePath 文件路径
     * @return 文本内容
     */
    private String readTextFile(String filePath) {
        String content = null;
        FileInputStream fis = null;

        try {
            // The whole file is decoded in one charset taken from detectEncoding. Any exception in
            // this block, including a bad charset name, leaves content null.
            String encoding = DownloadRecordUtil.detectEncoding(filePath);
            File file = new File(filePath);
            fis = new FileInputStream(file);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            if ("windows-1252".equals(encoding)) {
                content = new String(buffer, encoding);
            } else {
                content = new String(buffer, encoding);
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            // This runs on the worker thread. Toast can be used there only because that thread has
            // called Looper.prepare.
            Toast.makeText(this, "没有找到指定文件", Toast.LENGTH_SHORT).show();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // null means the read failed. The handler treats null the same way as empty text.
        return content;
    }

    public static void start(Context context, String folderPath, String fileName) {
        Intent intent = new Intent(context, TxtActivity.class);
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
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                try {
                    FileOpenUtil.openFile(mContext, filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void init() {
        filePath = getIntent().getStringExtra(URI_KEY);
        fileName = getIntent().getStringExtra(NAME_KEY);
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast("文件加载失败");
            onBackPressed();
            return;
        }
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText(fileName);
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);

        // Hidden again by the handler callback on both the success and the failure path.
        showLoading();
        loadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gives the worker a Looper so that Toast calls inside readTextFile work. It
                    // must run before any such call.
                    Looper.prepare();
                    loadLooper = Looper.myLooper();
                    // If onDestroy has already cleared handler, the file is not read.
                    if (handler != null) {
                        content = readTextFile(filePath);
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("MESS", content);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                    // Blocks until onDestroy calls quit on loadLooper. Only then does run return
                    // and the thread finish.
                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the reference is cleared, so a result still in the
        // queue never reaches a destroyed screen.
        if (handler != null) {
            // 取消所有消息回调
            handler.removeCallbacksAndMessages(null);
            // 清空 Handler 引用
            handler = null;
        }
        // The worker's Looper is quit, so its loop returns and the thread ends.
        if (loadLooper != null) {
            loadLooper.quit();
        }
        if (loadThread != null) {
            // 清空线程引用
            loadThread = null;
        }
    }

    @NonNull
    @Override
    public ActivityTxtBinding setViewBinding() {
        return ActivityTxtBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseModel setModel() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessageResponse(String message) {

    }
}
