/*
 * Uploads one file to url in parts of 2097152 bytes on a pool thread, sending one multipart POST
 * per part. It stops when the server returns a nonzero file id, when the status turns to PAUSE or
 * ERROR, or when a call fails. Before each part, run() checks the volatile status under the task's
 * lock, so pause and cancel from UploadManager1 take effect only at part boundaries. After each
 * state change the task updates the manager's shared task list, rewrites the list persisted by
 * SPUtil, and reports through a main-thread Handler to the UploadTaskListener. Progress figures
 * are estimated from the part counter.
 */
package com.ixvador.JM_Module.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixvador.MyApplication;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.Md5Utils;
import com.ixvador.utils.SPUtil;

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

public class UploadTask implements Runnable , Serializable {
    private static final String TAG = "UploadTask";
    /**
     * Total number of parts for the file, set at the start of run().
     */
    private int chuncks;
    /**
     * Number of the next part to send. run() treats it as 1-based, with part n starting at byte
     * (n-1)*2097152. It comes from the Builder and is kept across runs, so a resubmitted task
     * continues from where it stopped.
     */
    private int chunck;
    private File file;
    private  List<UploadTask> list;
    /**
     * Volatile so the pool thread sees pause or cancel written from other threads without taking
     * the lock.
     */
    private volatile int uploadStatus;//上传状态
    private OkHttpClient mClient;

    /**
     * Per-task scratch list, cleared and refilled from the manager's task list on each
     * changeCurrentTaskList call.
     */
    private List<UploadInfo> mCacheList = new ArrayList<>();

    private int errorCode;
    private int position;
    private String msgs;
    private String codes;
    private String data;
    private String id;
    private String url;
    private String percent;
    private String UploadSize;
    private String time;
    private String foldId;
    private String name;
    private String size;
    private String ext;
    private String fileName;
    private static String FILE_MODE = "rwd";

    private UploadTaskListener mListener;

    /**
     * Size estimate at the previous progress report, used by getUpLoadSpeed; transient, so it
     * starts again at 0 after deserialization.
     */
    private transient double lastSize;

    private Builder mBuilder;
    public UploadTask(Builder builder) {
        this.mBuilder = builder;
        // Each task starts with its own default client; addUploadTask swaps in the manager's
        // shared client before submission.
        mClient = new OkHttpClient();
        this.id = mBuilder.id;
        this.url = mBuilder.url;
        this.time = mBuilder.time;
        this.foldId = mBuilder.foldId;
        this.fileName = mBuilder.fileName;
        this.name = mBuilder.name;
        this.size = mBuilder.size;
        this.ext = mBuilder.ext;
        this.percent = mBuilder.percent;
        this.UploadSize = mBuilder.UploadSize;
        this.uploadStatus = mBuilder.uploadStatus;
        this.chunck = mBuilder.chunck;


        setmListener(mBuilder.listener);
    }
    /**
     * Static fields initialise in textual order, so this value exists before MEDIA_TYPE_MULTIPART
     * below reads it.
     */
    static String BOUNDARY = "----------" + System.currentTimeMillis();
    public OkHttpClient getmClient() {
        return mClient;
    }

    public void setmClient(OkHttpClient client) {
        this.mClient = client;
    }

    @Override
    public void run() {

        try {
            // fileName is used as a full path here, while file.getName() supplies the name sent to
            // the server.
            file = new File(fileName);
            System.out.println("----------file--------" + file);
            String fileNme = file.getName();
            MultipartBody.Builder builder;
            Request request;
            RequestBody requestBody;
            String fileType;
            fileType = FileManager.getMIMEType(file);
            //每个分段2MB
            if (file.length() % 2097152 == 0){
                chuncks = (int) (file.length() / 2097152);
            }
            else{
                chuncks = (int) (file.length() / 2097152) + 1;//计算文件大小分段数
                }
            // After an error response the loop goes on without changing chunck, and the status
            // check at the top of the next pass returns, so each error ends the run.
            while(chunck<=chuncks){
                // Status is checked only between chunks, so a request already in flight is never
                // aborted. The check and the UPLOADING writes hold the task's lock, so a pause set
                // meanwhile is not overwritten.
                synchronized (UploadTask.this) {
                    if(uploadStatus == UploadStatus.UPLOAD_STATUS_PAUSE ||
                            uploadStatus == UploadStatus.UPLOAD_STATUS_ERROR ){
                        return;
                    }
                    uploadStatus = UploadStatus.UPLOAD_STATUS_UPLOADING;
                    changeCurrentTaskList (UploadTask.this,uploadStatus,"","","-----开始------");
                }
                Log.i(TAG,"chunck ="+chunck+"chuncks ="+chuncks);
                // For a 5242880-byte file, part 3 starts at byte 4194304; getBlock is passed one
                // part's length.
                byte[] b = FileUtils.getBlock((chunck - 1) * 2097152, file, 2097152);
                builder = new MultipartBody.Builder();

                builder.setType(MultipartBody.FORM);
                // The file part carries the MIME type from FileManager; the other fields tell the
                // server the folder, the upload id, this part's number and the totals.
                builder.addFormDataPart("file",fileNme, RequestBody.create(MediaType.parse(fileType),b));
                builder.addFormDataPart("filename", fileNme);
                builder.addFormDataPart("fid", foldId);
                builder.addFormDataPart("uniqueId", id);
                builder.addFormDataPart("chunkNumber", chunck+"");
                builder.addFormDataPart("totalSize", file.length()+"");
                builder.addFormDataPart("totalChunks", chuncks+"");//总分段数
                // Md5Utils.getMD5 is passed the whole file and is called again for every part.
                builder.addFormDataPart("hash", Md5Utils.getMD5(file));
                requestBody = builder.build();

                request = new Request.Builder()
                        .url(url)
                        .addHeader("token", MyApplication.getToken())
                        .addHeader("os", "android")
                        .addHeader("fmver", String.valueOf(ActivityUtils.getVersionCode(MyApplication.getApplication())))
                        .post(requestBody)
                        .build();
                Log.i(TAG,"RequestBody execute~");
                // execute() blocks this pool thread until the server answers or a client timeout
                // ends the call with an exception.
                Response responsew = mClient.newCall(request).execute();

                if(responsew.isSuccessful()) {
                    // OkHttp's string() reads the whole body and closes the response.
                    String ret = responsew.body().string();
                    Log.d(TAG, "uploadVideo  UploadTask ret:" + ret);
                    JSONObject jsonObject = new JSONObject(ret);
                    codes = jsonObject.optString("code");
                    // Only a JSON code of "200" counts as success; a successful HTTP status alone
                    // is not enough.
                    if(codes.equals("200")){
                        // A nonzero file_id means the upload is finished, while "0" means the part
                        // was accepted and more are expected. A missing data object throws
                        // NullPointerException, which the catch below turns into an error.
                        if(!jsonObject.optJSONObject("data").optString("file_id").equals("0")){
                            data = jsonObject.optJSONObject("data").optString("file_id");
                            uploadStatus = UploadStatus.UPLOAD_STATUS_COMPLETED;

                            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                            // Completion records the current date from ActivityUtils.getCurData as
                            // the task's time.
                            changeCurrentTaskList (UploadTask.this,uploadStatus,ActivityUtils.getCurData(),codes,"-----完成------");
                            onCallBack();
                            return ;
                            }
                        else {
                            // The report is sent before chunck++, so after part 1 of 3 the
                            // listener sees 33 percent.
                            onCallBack();
                            chunck++;

                        }
                    }
                    else {
                        // onError reads msgs from the field when the message is handled, not when
                        // it is sent.
                        msgs = jsonObject.optString("msg");
                        Log.i(TAG,"e error: ="+msgs);
                        uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;
                        changeCurrentTaskList (UploadTask.this,UploadStatus.UPLOAD_STATUS_ERROR,"",codes,"-----错误------");
                        onCallBack();

                    }

                }
                else {
                    // This path does not read the body, so the response is closed here.
                    responsew.close();
                    codes ="";
                    uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;

                    changeCurrentTaskList (UploadTask.this,UploadStatus.UPLOAD_STATUS_ERROR,"",codes,"-----错误------");

                    onCallBack();

                }

            }
        } catch (Exception e) {
            // Any failure, whether reading the part, parsing JSON or the network call, ends the
            // run with ERROR; codes is emptied, so onError receives an empty code.
            codes ="";
            uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;

            changeCurrentTaskList (UploadTask.this,UploadStatus.UPLOAD_STATUS_ERROR,"",codes,"-----错误------");

            onCallBack();
            Log.i(TAG,"e error: ="+e.toString());
        	e.printStackTrace();
        }

    }
    private void changeCurrentTaskList (UploadTask task,int status, String time,String code,String showStatus){
        // Reads the list through getInstance(), so changes land in the shared instance's list.
        list =UploadManager1.getInstance().getmCurrentTaskList();

        // Updates every entry with this id, compared through getId, which may fall back to url.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(task.getId())) {
                list.get(i).setUploadStatus(status);
                list.get(i).setTime(time);

            }
        }
        // Save failures are swallowed by the empty catch, after the in-memory list has already
        // been updated.
        try{
            // The stored list is rebuilt from the manager's task list alone, so stored entries for
            // tasks not in that list are dropped on this write.
            mCacheList.clear();
            for (int j = 0; j < list.size(); j++) {
                UploadTask  t = list.get(j);
                UploadInfo info = new UploadInfo(t.getId(),
                        t.getFileName(),
                        t.getName(),
                        t.getSize(),
                        t.getExt(),
                        t.getUploadStatus(),
                        t.getTime(),
                        t.getFoldId(),
                        t.getUrl());

                mCacheList.add(info);
            }

            SPUtil.setDataList(MyApplication.getApplication(),"privateUpload",mCacheList);
        }
        catch (Exception e){}

    }
    /**
     * 获取文件的md5哈希值
     * @param path
     * @return
     */
    public static String getFileMD5(String path) {
        // Reads the file in 8192-byte blocks into an MD5 digest and returns null if the algorithm
        // is missing or reading fails. BigInteger with signum 1 reads the digest as positive, and
        // its hex form drops leading zeros, so the result can be shorter than 32 characters.
        BigInteger bi = null;
        try {
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            File f = new File(path);
            FileInputStream fis = new FileInputStream(f);
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            fis.close();
            byte[] b = md.digest();
            bi = new BigInteger(1, b);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bi == null ? null : bi.toString(16);
    }
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread even though run() calls
     * onCallBack from a pool thread; INIT or any unlisted what value triggers no callback.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case UploadStatus.UPLOAD_STATUS_UPLOADING://上传中
                    if (mListener != null) {
                        // The order is percent, uploaded size, then speed, as built in onCallBack.
                        String[] progress = (String[]) msg.obj;
                        mListener.onUploading(UploadTask.this, progress[0]
                                , progress[1]
                                , progress[2],position);
                    }
                    break;
                case UploadStatus.UPLOAD_STATUS_ERROR://上传出错
                    if (mListener != null) {
                        // position is passed as the index argument to both onUploading and
                        // onError.
                        mListener.onError(UploadTask.this, msgs,position,codes);
                    }
                    break;
                case UploadStatus.UPLOAD_STATUS_PAUSE://上传暂停
                    if (mListener != null) {
                        mListener.onPause(UploadTask.this);
                    }
                    break;
                case UploadStatus.UPLOAD_STATUS_COMPLETED://上传完成
                    if (mListener != null) {
                        mListener.onUploadSuccess(UploadTask.this,data);
                    }
                    break;
            }
        }
    };

    private void onCallBack() {
            // The message carries the status and, while uploading, the progress computed when it
            // is sent. msgs, codes and data are read from fields when the message is handled.
            Message msg = mHandler.obtainMessage(uploadStatus);
            if (msg.what == UploadStatus.UPLOAD_STATUS_UPLOADING) {
                msg.obj = new String[]{getDownLoadPercent(), getUpLoadSize(), getUpLoadSpeed()};
            }
            mHandler.sendMessage(msg);

    }

    private String getDownLoadPercent() {
        // A counter at or past the last part reports 100. Otherwise the part fraction is scaled to
        // percent, and DecimalFormat rounds it half to even to a whole number: 2 of 3 gives 66.67,
        // shown as "67".
        if (chunck >= chuncks) {
            return "100";
        } else {
            double percert =  0;
            if (chuncks * 1.0 > 0) {
                percert =(chunck * 1.0) / (chuncks * 1.0);
            }
            if (percert > 0) {
                percert = (percert * 100);
                DecimalFormat format = new DecimalFormat("0");
                return format.format(percert);
            }else {
                return "0";
            }
        }
    }
    private String getUpLoadSize() {
        // Applies the same part fraction to the file length, rounded to whole bytes and passed to
        // ActivityUtils.byteToMB as a string; part 1 of 3 of a 5242880-byte file gives "1747627".
        if (chunck >= chuncks) {
            return ActivityUtils.byteToMB(Long.valueOf(file.length()));
        } else {
            double percert =  0;
            if (chuncks * 1.0 > 0) {
                percert =(chunck * 1.0) / (chuncks * 1.0);
            }
            if (percert > 0) {
                percert = (percert * file.length());
                DecimalFormat format = new DecimalFormat("0");
                return ActivityUtils.byteToMB(format.format(percert));
            }else {
                return ActivityUtils.byteToMB("0");
            }
        }


    }

    private String getUpLoadSpeed() {
        // Returns the estimated bytes added since the previous call, with no time measured: the
        // current estimate minus lastSize, after which lastSize takes the current estimate. With 3
        // parts of a 5242880-byte file, each step adds about 1747627 bytes. A delta that formats
        // the same as the whole file size yields "0".
        if (chunck >= chuncks) {
            return ActivityUtils.byteToMB(Long.valueOf(file.length()));
        } else {
            double percert =  0;
            if (chuncks * 1.0 > 0) {
                percert =(chunck * 1.0) / (chuncks * 1.0);
            }
            if (chuncks * 1.0 > 0) {
                percert = (percert * file.length()) - lastSize;
                lastSize = ((chunck * 1.0) / (chuncks * 1.0)) * file.length();
                if (!ActivityUtils.byteToMB((long) percert).equals(ActivityUtils.byteToMB(Long.valueOf(file.length())))) {
                    DecimalFormat format = new DecimalFormat("0");
                    return ActivityUtils.byteToMB(format.format(percert));
                }
            }
            return ActivityUtils.byteToMB("0");
        }
    }
    /**
     * 根据url获取文件名称
     *
     * @param url
     * @return
     */
    private String getFileNameFromUrl(String url) {
        // Returns the text after the last '/', or the whole url if it has none; an empty or null
        // url gives the current time in milliseconds.
        if (!TextUtils.isEmpty(url)){
            return url.substring(url.lastIndexOf("/") + 1);
        }
        else {

            return System.currentTimeMillis() + "";
        }
    }
    /**
     * 关闭IO
     */
    private void close(Closeable closeable) {
        // Logs and swallows IOException so callers need no try block of their own.
        try {
            closeable.close();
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

    public  String getUploadSize() {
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

    public void setClient(OkHttpClient mClient){this.mClient = mClient;}
    public Builder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    public String getId() {
        // An empty or null id is replaced by url and kept, so later calls and the manager's map
        // use url as the key.
        if (TextUtils.isEmpty(id)) {
            id = url;
        }
        return id;
    }

    public String getUrl() {
        return url;
    }
    public String getFileName(){return fileName;}
    /**
     * Takes the same lock as the status check in run().
     */
    public synchronized void  setUploadStatus(int uploadStatus){this.uploadStatus = uploadStatus;}
    public int getUploadStatus(){return uploadStatus;}
    public void setmListener(UploadTaskListener mListener) {
        this.mListener = mListener;
    }
    public static class Builder {
        private String id;
        private String url;
        private String foldId;
        private String name;
        private String time;
        private String size;
        private String fileName;
        private String ext;
        private String percent  = "0";//百分比
        private String UploadSize  = "0";//上传字节
        /**
         * New tasks start as INIT unless setUploadStatus is called.
         */
        private int uploadStatus  = UploadStatus.UPLOAD_STATUS_INIT;//上传状态

        /**
         * Part counter handed to the task; stays 0 unless setChunck is called.
         */
        private int chunck;
        private UploadTaskListener listener;

        public Builder SetPercent(String percent) {
            this.percent = percent;
            return this;
        }

        public Builder setUploadSize(String downloadSize) {
            this.UploadSize = downloadSize;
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


        public Builder setFileName(String saveName) {
            this.fileName = saveName;
            return this;
        }


        public Builder setListener(UploadTaskListener listener) {
            this.listener = listener;
            return this;
        }

        public UploadTask build() {
            return new UploadTask(this);
        }

        public Builder setFoldId(String foldId) {
            this.foldId = foldId;
            return this;
        }
    }
    private void addParams(MultipartBody.Builder builder, Map<String, String> params) {
        // A null or empty map adds nothing; otherwise each entry becomes a form part named by its
        // key, with a value body that has no media type.
        if (params == null || params.isEmpty()) {
            return;
        }
        for (String key : params.keySet()) {
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\"")
                    , RequestBody.create(null, params.get(key)));
        }

    }
    /**
     * Content type naming BOUNDARY; the requests in run() use the boundary MultipartBody.Builder
     * chooses.
     */
    public static final MediaType MEDIA_TYPE_MULTIPART
            = MediaType.parse("multipart/form-data;boundary=" + BOUNDARY);
}
