/*
 * Shows a text file's contents in a TextView and reads the file off the main thread. init starts a
 * worker thread that prepares a Looper, decodes the file at the uri extra with the encoding
 * FileEncodingUtils reports, and posts the text to mHandler. mHandler runs on the main thread and
 * shows either the text or a failure toast, hiding the loading indicator on both paths. The worker
 * then waits in Looper.loop until onDestroy clears mHandler and quits the stored worker Looper.
 * The right-hand button hands the uri to FileManager.
 */
package com.ixvador.file;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.FileEncodingUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.file.FileManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class TxtActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.tvContent)
    TextView tvContent;

    private String name;
    private String param;
    private String content;
    /**
     * Written by the worker thread and read in onDestroy on the main thread; volatile makes the
     * worker's write visible there.
     */
    private volatile Looper mWorkerLooper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt;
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

        //显示加载窗口
        showLoading();
        //开启线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Toast in loadFromSDFile needs a Looper on this thread. Looper.loop blocks,
                // so the thread stays alive after the message is sent, until onDestroy quits it.
                Looper.prepare();
                mWorkerLooper = Looper.myLooper();
                //从sdcard上读取文件
                content = loadFromSDFile(param);
                //操作完成后，通过Handler发送消息到主线程中去
                Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                Message msg = handler.obtainMessage();
                // 0x00 is the only message code handleMessage acts on.
                msg.what = 0x00;
                Bundle b = new Bundle();

                //将要展示的内容存放到Bundle中
                b.putString("MESS", content);
                msg.setData(b);
                //发送msg消息
                handler.sendMessage(msg);
                // If onDestroy has already cleared the handler, the thread ends here instead of
                // entering Looper.loop.
                if (mHandler == null) {
                    return;
                }
                Looper.loop();
            }
        }).start();

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FileManager.getAllIntent(mContext, param);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 从SD卡当中加载文件
     */
    private String loadFromSDFile(String path) {
        String result = null;
        FileInputStream fis = null;

        try {

            String mFileCharset = FileEncodingUtils.getEncodingByPath(path);
            fis = new FileInputStream(new File(path));

            // The buffer is sized by available() and filled by one read call, then decoded with
            // the detected charset.
            int length = fis.available();

            byte[] buff = new byte[length];
            fis.read(buff);

            result = new String(buff, mFileCharset);

        } catch (Exception e) {
            // Any failure, such as a missing file or an unsupported charset, leaves result null,
            // which handleMessage reports as a parse failure.
            e.printStackTrace();
            Toast.makeText(this, "没有找到指定文件", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                // Closed in finally, so the stream is released whether reading succeeded or
                // failed.
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 接收读取结果并显示内容的Handler
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        // The handler is built in a field initializer without a Looper argument, so it binds to
        // the thread creating the activity, the main thread, and this callback may touch views.
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x00:
                    //获取消息
                    Bundle b = msg.getData();
                    String content = b.getString("MESS");
                    // A failed read (null) and an empty file both end in the failure toast; a
                    // zero-byte file decodes to "" and counts as failed.
                    if (!TextUtils.isEmpty(content)) {
                        //把读取的内容显示到界面
                        tvContent.setText(content);
                        //隐藏提示框
                        hideLoading();
                    } else {
                        hideLoading();
                        TToast.show("解析失败！");
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开页面时需要将Handler中的消息移除掉
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // A null field is the signal the worker checks for to stop early.
            mHandler = null;
        }
        Looper workerLooper = mWorkerLooper;
        if (workerLooper != null) {
            // Quitting ends the worker's Looper.loop so its thread can finish; the field is still
            // null if the worker has not yet prepared its Looper.
            workerLooper.quit();
        }
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String result) {

    }
}
