/*
 * Uploads one file to url in 2 MB chunks as a Runnable on UploadManager1's pool. Each chunk is
 * posted as a multipart form carrying the file's MD5 and the chunk numbers. Between chunks, run
 * checks uploadStatus, which pause and cancel in the manager write from other threads, and stops
 * on PAUSE or ERROR. After each server reply, changeCurrentTaskList writes the new status into the
 * manager's shared task list and saves the whole list under privateUpload. onCallBack then hands
 * the status to a main-thread Handler that calls the listener. A reply whose data.file_id is not
 * "0" ends the upload as completed, and any other reply with code 200 moves on to the next chunk.
 */
package com.ixvador.privatecloud.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixvador.JM_Module.upload.UploadInfo;
import com.ixvador.MyApplication;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.utils.Md5Utils;
import com.ixvador.utils.SPUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.video.upload.FileUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UploadTask implements Runnable, Serializable {
    private static final String TAG = "UploadTask";

    private UploadTaskListener mListener;
    private Builder mBuilder; //构造者类
    /**
     * volatile so the pool thread running run sees a PAUSE or ERROR written by pause or cancel on
     * another thread.
     */
    private volatile int uploadStatus; //上传状态
    private String url;       //请求的URL
    private String percent; //百分比
    private String UploadSize; //当前大小
    private String id;
    private String fileName;
    private String foldId;
    private String name;
    private String size;
    private String ext;
    private File file;
    /**
     * Rebuilt from the shared list on every status change and then saved whole.
     */
    private List<UploadInfo> mCacheList = new ArrayList<>();
    /**
     * Refers to UploadManager1's shared current list, not a copy, and changeCurrentTaskList
     * reassigns it on each call.
     */
    private List<UploadTask> list;
    private String time;
    private String codes;  //错误码

    private String data;
    private String msgs;  //错误消息
    private int errorCode;
    private OkHttpClient mClient;
    private int position;
    /**
     * chuncks is the total computed in run. chunck is the 1-based number of the next chunk to
     * send, taken from the Builder and kept between runs.
     */
    private int chuncks;
    private int chunck;

    /**
     * 通过构造者内部类Builder构造一个上传任务对象，
     * 所有属性都从Builder取值
     */
    public UploadTask(Builder builder) {
        //所有使用的类都来自Builder
        mBuilder = builder;
        // The task uses its own client until addUploadTask replaces it with the manager's shared
        // one through setClient.
        mClient = new OkHttpClient();
        //具体解析部分
        id = mBuilder.id;
        url = mBuilder.url;
        time = mBuilder.time;
        foldId = mBuilder.foldId;
        fileName = mBuilder.fileName;
        name = mBuilder.name;
        size = mBuilder.size;
        ext = mBuilder.ext;
        percent = mBuilder.percent;
        UploadSize = mBuilder.UploadSize;
        uploadStatus = mBuilder.uploadStatus;

        chunck = mBuilder.chunck;

        setmListener(mBuilder.listener);

    }

    public OkHttpClient getmClient() {
        return mClient;
    }

    public void setmClient(OkHttpClient mClient) {
        this.mClient = mClient;
    }


    // UploadTask在执行线程池的时候调用的方法
    @Override
    public void run() {
        // 1.分块 2.设置参数 3.发起请求 4.解析结果
        try {
            file = new File(fileName);

            System.out.println("----请求URL-------"+url);
            // This local shadows the name field, so the form sends the file's own name.
            String name = file.getName();
            String mimestyle = FileManager.getMIMEType(file);

            // 每块2MB
            if (file.length() % (1024 * 1024 * 2) == 0) {
                // Chunk count rounds up. For example, 5,242,880 bytes gives 2 + 1 = 3 chunks, and
                // 4,194,304 bytes gives exactly 2.
                chuncks = (int) (file.length() / (1024 * 1024 * 2));
            } else {
                chuncks = ((int) (file.length() / (1024 * 1024 * 2)) + 1);
            }

            while (chunck <= chuncks) {

                // Pause and cancel take effect only here, between chunks. A request already in
                // flight completes first. The check and the UPLOADING writes hold the task's lock,
                // so a pause set meanwhile is not overwritten.
                synchronized (this) {
                    if (uploadStatus == UploadStatus.UPLOAD_STATUS_PAUSE||uploadStatus == UploadStatus.UPLOAD_STATUS_ERROR) {
                        return;
                    }
                    uploadStatus = UploadStatus.UPLOAD_STATUS_UPLOADING;
                    // The shared list is saved again at the start of every chunk, not only the
                    // first.
                    changeCurrentTaskList(this, UploadStatus.UPLOAD_STATUS_UPLOADING, "", "", "-----开始------");
                }

                Log.i(TAG, "chunck =" + chunck + "chuncks =" + chuncks);

                // Chunk numbers are 1-based, so chunk 3 reads from byte 4,194,304.
                byte[] tmpByte = FileUtils.getBlock((chunck - 1) * (1024 * 1024 * 2), file, 1024 * 1024 * 2);

                MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                multiBuilder.addFormDataPart("file", name, RequestBody.create(MediaType.parse(mimestyle), tmpByte));
                multiBuilder.addFormDataPart("filename", name);
                multiBuilder.addFormDataPart("fid", foldId);
                multiBuilder.addFormDataPart("uniqueId", id);
                multiBuilder.addFormDataPart("chunkNumber", chunck + "");
                multiBuilder.addFormDataPart("totalSize", file.length() + "");
                multiBuilder.addFormDataPart("totalChunks", chuncks + "");
                // The MD5 of the whole file is computed again for every chunk request.
                multiBuilder.addFormDataPart("hash", Md5Utils.getMD5(file));

                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("token", MyApplication.getToken())
                        .addHeader("os", "android")
                        .addHeader("fmver", MyApplication.getVersionCode())
                        .post(multiBuilder.build())
                        .build();

                Log.i(TAG, "RequestBody execute~");
                // A blocking call on the pool thread, which holds the thread until the reply
                // arrives or a client timeout ends it.
                Response response = mClient.newCall(request).execute();
                String ret;
                if (response.isSuccessful()) {       //如果返回成功
                    ret = response.body().string();
                    Log.d(TAG, "uploadVideo  UploadTask ret:" + ret);
                    JSONObject obj = new JSONObject(ret);
                    codes = obj.optString("code");
                    // An HTTP success can still carry a failure code in the JSON body. The status
                    // becomes ERROR and the loop returns at its next check.
                    if (!codes.equals("200")) { //后台返回异常
                        msgs = obj.optString("msg");
                        Log.i(TAG, "e error: =" + msgs);
                        uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;

                        changeCurrentTaskList(this, UploadStatus.UPLOAD_STATUS_ERROR, "", codes, "-----错误------");
                        // 回调错误信息
                        onCallBack();
                    } else if (!obj.optJSONObject("data").optString("file_id").equals("0")) {  //完成
                        // A file_id other than "0" is taken as completion and kept in data for
                        // onUploadSuccess.
                        data = obj.optJSONObject("data").optString("file_id");
                        System.out.println("-----------data----------" + data);
                        // Posts a PrivateFileDelMoveEvent with empty text and 0 from the pool
                        // thread on each completion.
                        EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                        uploadStatus = UploadStatus.UPLOAD_STATUS_COMPLETED;
                        changeCurrentTaskList(this, UploadStatus.UPLOAD_STATUS_COMPLETED, StringUtil.getCurData(), codes, "-----完成------");
                        // 回调成功信息
                        onCallBack();
                        break;
                    } else {
                        // uploadStatus is still UPLOADING here, so onCallBack sends progress
                        // computed before chunck++. After chunk 1 of 4, the listener sees 25.
                        onCallBack();
                        chunck++;
                    }

                } else {
                    // A non-success HTTP reply sets ERROR, and the next loop check returns.
                    response.close();
                    codes = "";
                    uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;
                    changeCurrentTaskList(this, UploadStatus.UPLOAD_STATUS_ERROR, "", "", "-----错误------");
                    // 回调错误信息
                    onCallBack();
                }
            }

        } catch (Exception e) {
            // Any exception, including a reply with no data object, which makes optJSONObject
            // return null, ends the run as ERROR.
            codes = "";
            uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;
            changeCurrentTaskList(this, UploadStatus.UPLOAD_STATUS_ERROR, "", "", "-----错误------");
            // 回调错误信息
            onCallBack();
            Log.i(TAG, "e error: =" + e.toString());
            e.printStackTrace();
        }

    }


    /**
     * Writes status and time to every entry with this task's id in the manager's shared list. It
     * then rebuilds mCacheList from that whole list and stores it under privateUpload, replacing
     * the saved list.
     */
    private void changeCurrentTaskList(UploadTask task, int status,String time,String code,String msg){
        list = UploadManager1.getInstance().getmCurrentTaskList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(task.getId())) {
                list.get(i).setUploadStatus(status);
                list.get(i).setTime(time);
            }
        }
        // A failure while saving is caught and dropped, so it does not end the upload.
        try {
            mCacheList.clear();
            for (int j = 0; j < list.size(); j++) {
                UploadTask temp = list.get(j);
                UploadInfo info = new UploadInfo(temp.getId(), temp.getFileName(), temp.getName(), temp.getSize(),
                        temp.getExt(), temp.getUploadStatus(), temp.getTime(), temp.getFoldId(), temp.getUrl());
                mCacheList.add(info);
            }
            SPUtil.setDataList(MyApplication.mContext, "privateUpload", mCacheList);
        } catch (Exception e) {
        }
    }

    /**
     * 获取指定文件的md5值
     * @param filePath
     * @return 返回值为null则获取md5失败
     */
    public static String getFileMD5(String filePath) {
        // Reads the file in 8,192-byte blocks into an MD5 digest, then prints the digest as an
        // unsigned hex number through BigInteger.
        BigInteger bigInt = null;
        try {
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            File f = new File(filePath);
            FileInputStream fis = new FileInputStream(f);
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            fis.close();
            byte[] digest = md.digest();
            bigInt = new BigInteger(1, digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bigInt == null ? null : bigInt.toString(16);
    }

    private void onCallBack() {
        // The status itself is the message code. While uploading, the progress computed now goes
        // with it.
        Message msg = mHandler.obtainMessage(uploadStatus);
        if (msg.what == UploadStatus.UPLOAD_STATUS_UPLOADING) {
            msg.obj = new String[]{getDownLoadPercent(), getUpLoadSize(), getUpLoadSpeed()};
        }
        mHandler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread. Progress comes in the
     * message, computed when it was sent.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // INIT, CANCEL and codes 7 and 8 have no case, so those messages are dropped.
            switch (msg.what) {
                case UploadStatus.UPLOAD_STATUS_UPLOADING:
                    if (mListener != null) {
                        String[] progress = (String[]) msg.obj;
                        mListener.onUploading(UploadTask.this, progress[0], progress[1], progress[2], position);
                    }
                    break;
                case UploadStatus.UPLOAD_STATUS_PAUSE:
                    if (mListener != null) {
                        mListener.onPause(UploadTask.this);
                    }
                    break;
                case UploadStatus.UPLOAD_STATUS_ERROR:
                    if (mListener != null) {
                        // msgs and codes are read when the message is handled on the main thread,
                        // not when it was sent.
                        mListener.onError(UploadTask.this, msgs, position, codes);
                    }
                    break;
                case UploadStatus.UPLOAD_STATUS_COMPLETED:
                    if (mListener != null) {
                        mListener.onUploadSuccess(UploadTask.this, data);
                    }

                    break;
            }
        }
    };

    /**
     * Progress is counted in chunks, not bytes. chunck 1 of 4 gives 25, chunck at or past chuncks
     * gives 100, and chuncks of 0 gives 0.
     */
    private String getDownLoadPercent() {
        if (chunck >= chuncks) {
            return "100";
        }
        return chuncks * 1.0 > 0 ? new DecimalFormat("0").format(chunck * 1.0 / (chuncks * 1.0) * 100) : "0";
    }

    /**
     * Estimates the bytes sent as the chunk fraction of the file length. 2 of 4 chunks of an
     * 8,388,608-byte file gives 4,194,304 before byteToMB formats it.
     */
    private String getUpLoadSize() {
        if (chunck >= chuncks) {
            return StringUtil.byteToMB(file.length());
        }
        String stas = (chuncks * 1.0 > 0) ? new DecimalFormat("0").format(chunck * 1.0 / (chuncks * 1.0) * file.length()) : "0";
        return StringUtil.byteToMB(Long.parseLong(stas));

    }

    /**
     * Each task keeps its own value.
     */
    private transient double lastSize;//上次大小

    /**
     * Returns the growth since the previous call, not a rate over time. With 4 chunks of an
     * 8,388,608-byte file, chunk 1 gives 2,097,152 and chunk 2 gives another 2,097,152. A
     * difference that formats the same as the whole file is reported as 0.
     */
    private String getUpLoadSpeed() {
        Log.d("TAG", "lastSize-->"+StringUtil.byteToMB((long) lastSize));
        if (chunck >= chuncks) {
            return StringUtil.byteToMB(file.length());
        }
        String stas = "0";
        if (chuncks * 1.0 > 0) {
            double size = (chunck * 1.0 / (chuncks * 1.0) * file.length()) - lastSize;
            lastSize = (chunck * 1.0 / (chuncks * 1.0) * file.length());
            stas = StringUtil.byteToMB((long) size).equals(StringUtil.byteToMB(file.length()))? "0" : new DecimalFormat("0").format(size);
        }
        return StringUtil.byteToMB(Long.parseLong(stas));
    }


    /**
     * Returns the text after the last slash, so "a/b/c.mp4" gives "c.mp4". An empty or null url
     * gives the current time in milliseconds.
     */
    private String getFileNameFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return url.substring(url.lastIndexOf("/") + 1);
        }
        return System.currentTimeMillis() + "";
    }


    /**
     * An IOException from close is printed, not thrown.
     */
    private void close(Closeable io) {
        try {
            io.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getUploadSize() {
        return UploadSize;
    }

    public void setUploadSize(String uploadSize) {
        UploadSize = uploadSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFoldId() {
        return foldId;
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setClient(OkHttpClient client) {
        mClient = client;
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * An empty or null id falls back to the url and is stored, so later calls and the manager's
     * lists and map use the url as the key.
     */
    public String getId() {
        if (TextUtils.isEmpty(id)) {
            id = url;
        }
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }


    /**
     * synchronized so a write from pause or cancel waits while run is between its status check and
     * its UPLOADING write.
     */
    public synchronized void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    private static String FILE_MODE = "rwd";

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setmListener(UploadTaskListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Adds each entry as its own form-data part named by its key. A null or empty map adds
     * nothing.
     */
    private void addParams(MultipartBody.Builder builder, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                        RequestBody.create(null, params.get(key)));
            }
        }
    }

    /**
     * Set once when the class loads, so every instance shares the same boundary text.
     */
    static String BOUNDARY = "----------" + System.currentTimeMillis();
    public static final MediaType MEDIA_TYPE_MULTIPART
            = MediaType.parse("multipart/form-data;boundary=" + BOUNDARY);

    /**
     * UploadTask类的属性的创建者类，
     * 以方法链形式赋值
     */

    public static class Builder {
        /**
         * Defaults give a task at 0 percent, 0 uploaded and INIT status, and chunck stays 0 unless
         * setChunck is called.
         */
        private String percent = "0";
        private String UploadSize = "0";
        private int uploadStatus = UploadStatus.UPLOAD_STATUS_INIT;
        private String id;
        private String url;
        private int chunck;
        private String time;
        private String foldId;
        private String name;
        private String size;
        private String ext;
        private String fileName;
        private UploadTaskListener listener;


        public Builder SetPercent(String percent) {
            this.percent = percent;
            return this;
        }

        public Builder setUploadSize(String size) {
            this.UploadSize = size;
            return this;
        }


        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSize(String size) {
            this.size = size;
            return this;
        }


        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }


        public Builder setUploadStatus(int uploadStatus) {
            this.uploadStatus = uploadStatus;
            return this;
        }

        public Builder setChunck(int chunck) {
            this.chunck = chunck;
            return this;
        }


        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setListener(UploadTaskListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call returns a new task that reads these fields, so one Builder can produce several
         * tasks with the same values and listener.
         */
        public UploadTask build() {
            return new UploadTask(this);
        }

        public Builder setFoldId(String foldId) {
            this.foldId = foldId;
            return this;
        }


    }


}
