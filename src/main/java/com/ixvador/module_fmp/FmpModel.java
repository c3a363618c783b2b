/*
 * Wraps the file-manager server calls. Each public method builds its request fields, sends them
 * through RequestUtils with a MyObserver callback, stores the parsed reply in a public field, then
 * calls the base onSuccess with the caller's resultKey or onFailure with message and code. Many
 * calls use an envelope: a fresh AES key encrypts the fields' JSON as "jt", and that key,
 * RSA-encrypted with an embedded public key, goes as "sn". Replies with non-empty "ak" and "ed"
 * are opened the reverse way before parsing. Callers read a result field once the callback for
 * their key fires.
 */
package com.ixvador.module_fmp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_fmp.bean.BfupBean;
import com.ixvador.module_fmp.bean.CheckPucodeBean;
import com.ixvador.module_fmp.bean.ClipInfoBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.bean.GatherInfoListBean;
import com.ixvador.module_fmp.bean.NewDownLoadBean;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_fmp.bean.RecycleListBean;
import com.ixvador.module_fmp.bean.RestoreBean;
import com.ixvador.module_jmy.bean.ZipPreviewFileBean;
import com.ixvador.module_scan.bean.ScanCodeBean;
import com.ixvador.module_scan.bean.ScanLoginbean;
import com.ixvador.module_scan.bean.ScanSkipBean;
import com.ixvador.module_subscribe.bean.FileDownBean;
import com.ixvador.module_subscribe.bean.FileSaveFmpBean;
import com.ixvador.module_transfer.bean.CreateZipQueryProgressTaskBean;
import com.ixvador.module_transfer.bean.UploadFoldPathBean;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import com.ixvador.widget.dialog.DialogBuilder;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;
import app.util.ErrorCodeUtils;
import app.util.JsonUtils;
import app.network2.NetworkConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result fields are only ever overwritten, never reset. Each one keeps the previous reply of its
 * kind until a new reply of that kind arrives, and two calls that share a field replace each
 * other's result.
 */
public class FmpModel extends BaseModel {


    /**
     * Holds the latest scanLogin result. In the envelope branch it is parsed from the decrypted
     * text; otherwise it is the reply object as received.
     */
    public ScanLoginbean scanLoginInfo;
    public ScanCodeBean scanCodeInfo;
    /**
     * Dialog last built by showVipDialog, kept so onActivityDestory can dismiss it. Each
     * showVipDialog call replaces it, so only the most recent dialog is dismissed there.
     */
    private DialogBuilder tripleDialog;
    public FilesListBean filesInfo;
    public BfupBean bfupInfo;
    /**
     * Message of the last saveFileToFmp reply, set only when that reply carried data.
     */
    public String fileSaveMessage;
    public FileSaveFmpBean fileSaveInfo;
    /**
     * Folder list from loadFolders, replaced whole by each non-null reply.
     */
    public List<FilesListBean.FolderBean> folderList;
    /**
     * Written on every successful loadRestore reply before the data check, so it holds the message
     * even when the reply has no data.
     */
    public String restoreMessage;
    /**
     * Not touched when the decrypted loadRestore body is exactly "[]". It can therefore still hold
     * an earlier result when that reply reports success.
     */
    public RestoreBean restoreInfo;
    public ScanSkipBean scanSkipInfo;
    /**
     * Written before validation is sent, so it holds the code even when the server rejects it.
     */
    public String scanQrcode;
    public FileDownBean fileDownInfo;
    /**
     * Plain string reply shared by verifyDownloadType, verifyDownloadLot and
     * verifyDownloadWithPages, so the latest of them wins.
     */
    public String verifyResult;
    public NewDownLoadBean newDownLoadInfo;
    /**
     * Only scanLogin writes this, at call time. It is not part of the request.
     */
    public String pendingCode;
    public GatherInfoListBean gatherInfo;
    public ClipInfoBean clipInfo;
    public RecycleListBean recycleListInfo;
    public RecycleAddBean recycleAddInfo;
    public UploadFoldPathBean uploadFolderPath;
    public PopWindowBean popWindow;
    /**
     * Written by loadSvipDown (its fid), by queryFolderPath (its ids), and by
     * loadSvipDownAfterVerify only on failure code 60005.
     */
    public String lastVerifyId;

    /**
     * errorCode and errorMessage are written only by the zip preview and unzip failure callbacks,
     * apart from lastErrorCode and lastErrorMessage.
     */
    public int errorCode;

    public String errorMessage;
    /**
     * Written by failure paths that notify the listener, and also by scanLogin on success (the
     * reply message) and by validateScanQrcode on code 2.
     */
    public String lastErrorMessage;
    /**
     * Only failure callbacks write this, and no success path resets it. A value can therefore
     * remain from an earlier failure.
     */
    public int lastErrorCode;
    public CheckPucodeBean checkPucodeInfo;

    public CreateZipQueryProgressTaskBean zipProgressInfo;

    /**
     * Set false at the start of queryZipPreviewInfo and true at the start of createUnZipTask,
     * before either reply arrives. No callback here changes it.
     */
    public boolean zipTaskRunning = false;
    /**
     * Stays empty until createZipQueryProgressTask is called with flag "0", which stores a newly
     * generated id here.
     */
    public String zipTaskId = "";
    public ZipPreviewFileBean zipPreviewInfo;

    /**
     * loadSvipDown sends success under this key instead of the caller's when the reply status is
     * "42003", so the caller's own key does not fire in that case.
     */
    public static final String SHOW_TRIPLE_DIALOG_KEY = "show_triple_dialog";

    /**
     * The context given here becomes mContext, which every request and every dialog in this class
     * uses until onActivityDestory clears it.
     */
    public FmpModel(Context context) {
        super(context);
    }


    /**
     * 上报记录
     */
    public void logRecord(String type) {
        // Fire-and-forget: the reply body is ignored. Only failures that ErrorCodeUtils counts as
        // common reach the base onFailure; all others are dropped with no listener message.
        RequestUtils.logRecord(mContext, type, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {

            }
        });
    }


    /**
     * 扫码登录
     */
    public void scanLogin(String qrcode, String type, String resultKey, String pendingCode) {
        // Recorded before the request, so it is set whatever the outcome.
        this.pendingCode = pendingCode;
        Map<String, String> listMap = new HashMap<>();
        listMap.put("code", qrcode);
        listMap.put("type", type);
        // A new AES key is made for each call. jt carries the JSON of code and type under that
        // key, and sn carries the key RSA-encrypted with the string below. The request map holds
        // only jt and sn.
        String symmetric = AesUtils.generateKey();
        String jt=AesUtils.encrypt(symmetric,JsonUtils.getInstance().toJson(listMap));
        String rsa = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";
        String sn = RsaUtils.encryptByPublicKey(rsa, symmetric);

        Map<String, String> map = new HashMap<>();
        map.put("jt", jt);
        map.put("sn", sn);

        RequestUtils.scanloginv2(mContext, map, new MyObserver<ScanLoginbean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ScanLoginbean> data) {
                // Set before any check, so after a successful reply it holds the server message
                // even when the reply has no data or decryption fails.
                lastErrorMessage = data.getMsg();
                // Needs both data and a live context. After onActivityDestory has nulled mContext,
                // the reply is dropped and no callback runs.
                if (data.getData() != null &&FmpModel.this.mContext!=null) {
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            // RSA-decrypting ak yields the AES key for this reply, and that key
                            // AES-decrypts ed into the JSON of the real ScanLoginbean.
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de= AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                scanLoginInfo = JsonUtils.getInstance().fromJson(de, ScanLoginbean.class);
                                // Type "14" with a non-empty H5 URL opens LoadWebActivity with
                                // url, title, channel and webid "1". mContext must be an Activity
                                // here, since it is cast for the slide transition.
                                if ("14".equals(scanLoginInfo.getTy())){
                                    if (!TextUtils.isEmpty(scanLoginInfo.getH5_url())){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",scanLoginInfo.getH5_url());
                                        bundle.putString("title",scanLoginInfo.getH5_title());
                                        bundle.putString("webid","1");
                                        bundle.putString("channel",scanLoginInfo.getChannel());
                                        Intent intent = new Intent(FmpModel.this.mContext, LoadWebActivity.class);
                                        intent.putExtras(bundle);
                                        FmpModel.this.mContext.startActivity(intent);
                                        ((Activity) FmpModel.this.mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                    }
                                }else {
                                    scanLoginInfo = JsonUtils.getInstance().fromJson(de, ScanLoginbean.class);
                                }
                                // Runs after both sides of the type check. In this decrypted
                                // branch, a type-14 reply opens the page and also reports success,
                                // unlike the plain branch below.
                                FmpModel.this.onSuccess(resultKey);
                            }
                        } catch (Exception e) {
                            // Any decryption or parse error is printed and swallowed. Neither
                            // onSuccess nor onFailure runs, so the caller gets no callback for
                            // this reply.
                            e.printStackTrace();
                        }
                    } else {
                        // Plain reply with no envelope. Type "14" only opens the page and reports
                        // nothing, and scanLoginInfo keeps its old value. Any other type stores
                        // the reply and reports success.
                        if ("14".equals(data.getData().getTy())){
                            if (!TextUtils.isEmpty(data.getData().getH5_url())){
                                Bundle bundle = new Bundle();
                                bundle.putString("url",data.getData().getH5_url());
                                bundle.putString("title",data.getData().getH5_title());
                                bundle.putString("webid","1");
                                bundle.putString("channel",data.getData().getChannel());
                                Intent intent = new Intent(FmpModel.this.mContext, LoadWebActivity.class);
                                intent.putExtras(bundle);
                                FmpModel.this.mContext.startActivity(intent);
                                ((Activity) FmpModel.this.mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            }
                        }else {
                            scanLoginInfo = data.getData();
                            FmpModel.this.onSuccess(resultKey);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // All failure handling is behind this check. Once onActivityDestory has cleared
                // the listener, a failure leaves no record and sends no callback.
                if (FmpModel.this.listener != null) {
                    lastErrorMessage = msg;
                    lastErrorCode = code;
                    FmpModel.this.listener.onMessageResponse("Error");
                    // For types "1" and "3" only the "Error" message goes out. Other types also
                    // reach the base onFailure; for example, type "2" failing with code 500 gets
                    // both.
                    if (!"1".equals(type)&&!"3".equals(type)){
                        FmpModel.this.onFailure(msg, code);
                    }
                }
            }
        });
    }

    /**
     * 扫码
     */
    public void scanCode(String resultKey, String code) {
        // Only the scanned code is sent, in the same jt/sn envelope as scanLogin, with a fresh AES
        // key for this call.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);

        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";
        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);
        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);
        RequestUtils.scancode(mContext, encryptedParams, new MyObserver<ScanCodeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ScanCodeBean> data) {
                // A reply with null data produces no callback. Otherwise the envelope branch
                // decrypts into scanCodeInfo, and the plain branch takes the reply as received.
                if (data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                scanCodeInfo = JsonUtils.getInstance().fromJson(de, ScanCodeBean.class);
                                FmpModel.this.onSuccess(resultKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        scanCodeInfo = data.getData();
                        FmpModel.this.onSuccess(resultKey);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Every failure goes straight to the base onFailure, with no listener message and
                // no lastError fields written.
                FmpModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 保存共享内容到云盘
     */
    public void saveFileToFmp(String id, String verifyId, String alertType, String accessId, String resultKey) {
        // Loading is hidden at the start of onSuccess, and in onFailure only on the listener
        // branch.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("verify_id", verifyId);
        params.put("alert_type", alertType);
        params.put("accessid", accessId);


        // jt is computed from params before the map is cleared. The four original fields are
        // therefore inside jt, and the same map is then reused to carry only jt and sn.
        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(params));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";
        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);
        params.clear();
        params.put("jt", jt);
        params.put("sn", sn);

        RequestUtils.saveFileToFmp(mContext, params, new MyObserver<FileSaveFmpBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FileSaveFmpBean> data) {
                FmpModel.this.hideLoading();
                if (data.getData() != null) {
                    // Recorded only when data is present, before the envelope check, so it holds
                    // the message whichever branch follows.
                    fileSaveMessage = data.getMsg();
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                fileSaveInfo = JsonUtils.getInstance().fromJson(de, FileSaveFmpBean.class);
                                // An empty code means success. Code 60008 opens the VIP dialog
                                // with an empty id, so neither dialog button posts to the bus. Any
                                // other numeric code also counts as success.
                                if (TextUtils.isEmpty(fileSaveInfo.getCode())) {
                                    FmpModel.this.onSuccess(resultKey);
                                } else {
                                    // Integer.parseInt throws on a non-numeric code. Inside this
                                    // try, that lands in the catch below, and no callback fires.
                                    if (60008 == Integer.parseInt(fileSaveInfo.getCode())) {
                                        showVipDialog(Integer.parseInt(fileSaveInfo.getCode()), fileSaveInfo.getContent(), fileSaveInfo.getInfo(), "", resultKey);
                                    }else {
                                        FmpModel.this.onSuccess(resultKey);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        fileSaveInfo = data.getData();
                        // Same code rule as the decrypted branch, but no try surrounds these
                        // parses, so a plain reply's code must be empty or numeric.
                        if (TextUtils.isEmpty(fileSaveInfo.getCode())) {
                            FmpModel.this.onSuccess(resultKey);
                        } else {
                            if (60008 == Integer.parseInt(fileSaveInfo.getCode())) {
                                showVipDialog(Integer.parseInt(fileSaveInfo.getCode()), fileSaveInfo.getContent(), fileSaveInfo.getInfo(), "", resultKey);
                            }else {
                                FmpModel.this.onSuccess(resultKey);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Code 20002 and common errors go to the base onFailure. Any other code, if a
                // listener is still attached, hides loading, records msg and code, and sends
                // "Error".
                if (20002 == code || ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                } else {
                    if (FmpModel.this.listener != null) {
                        FmpModel.this.hideLoading();
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");
                    }
                }
            }
        });
    }


    /**
     * 获取扫码信息
     */
    public void loadScanInfo(String id, String resultKey) {
        showLoading();
        // The id is sent as given, with no envelope. A non-null reply is stored whole in
        // scanSkipInfo before success is reported.
        RequestUtils.getSancInfo(mContext, id, new MyObserver<ScanSkipBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ScanSkipBean> data) {
                if (data.getData() != null) {
                    scanSkipInfo = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 校验扫码二维码
     */
    public void validateScanQrcode(String code, String resultKey) {
        scanQrcode = code;
        // The reply body is ignored; reaching onSuccess is itself the result, and scanQrcode
        // already holds the code.
        RequestUtils.getScanQrcodeValidate(mContext, code, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
             FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Code 2 is sent to the listener as "scan_error", with msg in lastErrorMessage and
                // lastErrorCode left as it was. Nothing happens without a listener. Every other
                // code goes to the base onFailure.
                if(code==2){
                    if(FmpModel.this.listener!=null){
                        lastErrorMessage=msg;
                        FmpModel.this.listener.onMessageResponse("scan_error");
                    }
                }else{
                    FmpModel.this.onFailure(msg, code);
                }
            }
        });
    }

    /**
     * 文件列表
     */
    public void loadFiles(String id, String keywords, String pg, String ord, String isAsc, String type, String resultKey) {
        Map<String, String> map = new HashMap<>();
        // A null or empty id is sent as "" rather than null. The other arguments go into the JSON
        // exactly as passed.
        map.put("folderid", TextUtils.isEmpty(id) ? "" : id);
        map.put("pg", pg);
        map.put("keywords", keywords);
        map.put("ord", ord);
        map.put("isAsc", isAsc);
        map.put("type", type);
        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";
        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);
        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);

        RequestUtils.getfiles(mContext, encryptedParams, new MyObserver<FilesListBean>(mContext) {

            @Override
            public void onSuccess(BaseResponse<FilesListBean> data) {
                if (data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                filesInfo = JsonUtils.getInstance().fromJson(de, FilesListBean.class);
                                FmpModel.this.onSuccess(resultKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        filesInfo = data.getData();
                        FmpModel.this.onSuccess(resultKey);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Both steps need a listener: it first gets an empty message, then the base
                // onFailure runs. With no listener the failure is dropped entirely.
                if (FmpModel.this.listener != null) {
                    FmpModel.this.listener.onMessageResponse("");

                    FmpModel.this.onFailure(msg, code);
                }
            }
        });
    }


    /**
     * 文件列表
     */
    public void loadFiles(String id, String keywords, String pg, String ord, String isAsc, String type, String pn, String resultKey) {
        // Same as the seven-argument loadFiles, plus "pn" inside the encrypted fields. Both
        // overloads write filesInfo, so overlapping calls overwrite each other's result.
        Map<String, String> map = new HashMap<>();
        map.put("folderid", TextUtils.isEmpty(id) ? "" : id);
        map.put("pg", pg);
        map.put("keywords", keywords);
        map.put("ord", ord);
        map.put("isAsc", isAsc);
        map.put("type", type);
        map.put("pn", pn);


        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";

        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);

        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);

        RequestUtils.getfiles(mContext, encryptedParams, new MyObserver<FilesListBean>(mContext) {


            @Override
            public void onSuccess(BaseResponse<FilesListBean> data) {
                if (data.getData() != null) {


                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                filesInfo = JsonUtils.getInstance().fromJson(de, FilesListBean.class);
                                FmpModel.this.onSuccess(resultKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        filesInfo = data.getData();
                        FmpModel.this.onSuccess(resultKey);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (FmpModel.this.listener != null) {
                    FmpModel.this.listener.onMessageResponse("");
                    FmpModel.this.onFailure(msg, code);
                }
            }
        });
    }

    /**
     * 下载详情
     */
    public void loadNewFileDetail(String ids, String pucode, String yj, String resultKey) {

        // The ids argument is sent as "id" and yj as "scene", together with pucode, all inside the
        // jt/sn envelope.
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        map.put("scene", yj);
        map.put("pucode", pucode);
        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";


        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);
        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);

        RequestUtils.newfiledetail(mContext, encryptedParams, new MyObserver<NewDownLoadBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewDownLoadBean> data) {
                if (data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                newDownLoadInfo = JsonUtils.getInstance().fromJson(de, NewDownLoadBean.class);
                                FmpModel.this.onSuccess(resultKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        newDownLoadInfo = data.getData();
                        FmpModel.this.onSuccess(resultKey);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Common errors go to the base onFailure. Other codes, only while a listener is
                // attached, record msg and code and send "downLoad_details_error" instead of
                // "Error".
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                } else {
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("downLoad_details_error");
                    }
                }
            }
        });
    }


    public void loadSvipDown(String fid, String type, String verifyId, String accessId,
                             String captchaVerify, String point, String resultKey) {

        // Recorded before sending, so lastVerifyId names this file even when the request fails.
        lastVerifyId=fid;
        // Loading is shown only when a verify id is given, but both callbacks call hideLoading in
        // every case.
        if (!TextUtils.isEmpty(verifyId)) {
            showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", fid);
        map.put("type", type);
        map.put("verify_id", verifyId);
        map.put("accessid", accessId);
        map.put("captcha_verify", captchaVerify);
        map.put("point", point);
        // vspec is always "1", alongside the caller's captcha fields, inside the encrypted
        // envelope.
        map.put("vspec", "1");
        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";


        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);
        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);

        RequestUtils.svipdown(mContext, encryptedParams, new MyObserver<FileDownBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FileDownBean> data) {
                FmpModel.this.hideLoading();
                if (data.getData() != null) {
                    // Status "42003" is checked before the envelope. The message is toasted, the
                    // data is stored without decryption, and success goes under
                    // SHOW_TRIPLE_DIALOG_KEY rather than resultKey.
                    if("42003".equals(data.getStatus())){
                        ToastUtils.show(data.getMsg());
                        fileDownInfo = data.getData();
                        FmpModel.this.onSuccess(SHOW_TRIPLE_DIALOG_KEY);
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                fileDownInfo = JsonUtils.getInstance().fromJson(de, FileDownBean.class);
                                if (TextUtils.isEmpty(fileDownInfo.getCode())) {
                                    FmpModel.this.onSuccess(resultKey);
                                } else {
                                    if (60008 == Integer.parseInt(fileDownInfo.getCode())) {
                                        // Unlike the other VIP-dialog callers, this passes the
                                        // reply's activity id, so either dialog button posts that
                                        // id to the bus.
                                        showVipDialog(Integer.parseInt(fileDownInfo.getCode()), fileDownInfo.getContent(), fileDownInfo.getInfo(), fileDownInfo.getActivity_vip_id(), resultKey);
                                    }else {
                                        FmpModel.this.onSuccess(resultKey);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        fileDownInfo = data.getData();
                        // For the key "get_down_task_download", a plain reply always counts as
                        // success whatever its code. For other keys an empty code means success,
                        // and a non-empty code is parsed, so it must be numeric here.
                        if ("get_down_task_download".equals(resultKey)) {
                            FmpModel.this.onSuccess(resultKey);
                        } else if (TextUtils.isEmpty(fileDownInfo.getCode())) {
                            FmpModel.this.onSuccess(resultKey);
                        } else if (60008 == Integer.parseInt(fileDownInfo.getCode())) {
                            showVipDialog(Integer.parseInt(fileDownInfo.getCode()), fileDownInfo.getContent(), fileDownInfo.getInfo(), fileDownInfo.getActivity_vip_id(), resultKey);
                        } else {
                            FmpModel.this.onSuccess(resultKey);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.hideLoading();
                // Codes 20002, 500002 and 500001 go to the base onFailure. Others, with a
                // listener, record msg and code and send "Error". For example, code 60005 here
                // ends as "Error".
                if (20002 == code || 500002 == code||500001==code) {
                    FmpModel.this.onFailure(msg, code);
                } else{
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");
                    }
                }
            }
        });
    }


    /**
     * Same request as loadSvipDown plus "source_pages". Status 42003 only toasts, the VIP dialog
     * gets no activity id, and failure code 60005 reports success.
     */
    public void loadSvipDownAfterVerify(String id, String type, String verifyId, String accessId,
                                        String captchaVerify, String point, String pageName, String resultKey) {
        if (!TextUtils.isEmpty(verifyId)) {
            showLoading();
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("verify_id", verifyId);
        map.put("accessid", accessId);
        map.put("captcha_verify", captchaVerify);
        map.put("point", point);
        map.put("vspec", "1");
        map.put("source_pages", pageName);
        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";


        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);
        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);

        RequestUtils.svipdown(mContext, encryptedParams, new MyObserver<FileDownBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FileDownBean> data) {
                FmpModel.this.hideLoading();
                if (data.getData() != null) {
                    // Unlike loadSvipDown, status 42003 leaves fileDownInfo unchanged and fires no
                    // callback; the toast is the only effect.
                    if("42003".equals(data.getStatus())){
                        ToastUtils.show(data.getMsg());
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                fileDownInfo = JsonUtils.getInstance().fromJson(de, FileDownBean.class);
                                if (TextUtils.isEmpty(fileDownInfo.getCode())) {
                                    FmpModel.this.onSuccess(resultKey);
                                } else {
                                    if (60008 == Integer.parseInt(fileDownInfo.getCode())) {
                                        // The empty id means neither dialog button posts anything
                                        // to the bus.
                                        showVipDialog(Integer.parseInt(fileDownInfo.getCode()), fileDownInfo.getContent(), fileDownInfo.getInfo(), "", resultKey);
                                    }else {
                                        FmpModel.this.onSuccess(resultKey);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        fileDownInfo = data.getData();
                        if (TextUtils.isEmpty(fileDownInfo.getCode())) {
                            FmpModel.this.onSuccess(resultKey);

                        } else {
                            if (60008 == Integer.parseInt(fileDownInfo.getCode())) {
                                showVipDialog(Integer.parseInt(fileDownInfo.getCode()), fileDownInfo.getContent(), fileDownInfo.getInfo(), "", resultKey);
                            }else {
                                FmpModel.this.onSuccess(resultKey);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.hideLoading();
                // Routing order: common errors, then 20002, go to the base onFailure. 60005 stores
                // id and code and calls onSuccess. Anything else goes to the listener as "Error".
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                } else {
                    if (20002 == code) {
                        FmpModel.this.onFailure(msg, code);
                    } else if(60005==code){
                        // On 60005 the success key fires. Callers tell this case apart from a real
                        // success by lastErrorCode, which now holds 60005.
                        lastVerifyId=id;
                        lastErrorCode=code;
                        FmpModel.this.onSuccess(resultKey);
                    }else{
                        if (FmpModel.this.listener != null) {
                            lastErrorMessage = msg;
                            lastErrorCode = code;
                            FmpModel.this.listener.onMessageResponse("Error");
                        }
                    }

                }
            }
        });
    }

    /**
     * Sends the captcha results (lot number, output, pass token, generation time) with type and
     * fid. vspec is always "1".
     */
    public void loadRestore(String type, String fid, String lotNumber, String captchaOutput, String passToken, String genTime, String resultKey) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("fid", fid);
        map.put("lot_number", lotNumber);
        map.put("captcha_output", captchaOutput);
        map.put("pass_token", passToken);
        map.put("gen_time", genTime);
        map.put("vspec", "1");
        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";


        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);
        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);

        RequestUtils.getRestore(mContext, encryptedParams, new MyObserver<RestoreBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<RestoreBean> data) {
                FmpModel.this.hideLoading();
                // Written before the data check, so it holds the reply message even when data is
                // null and no callback follows.
                restoreMessage = data.getMsg();
                if (data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            // A decrypted body of exactly "[]" reports success immediately, before
                            // any JSON parse, leaving restoreInfo as it was.
                            if ("[]".equals(de)){
                                FmpModel.this.onSuccess(resultKey);
                                return;
                            }
                            if (!TextUtils.isEmpty(de)) {
                                restoreInfo = JsonUtils.getInstance().fromJson(de, RestoreBean.class);
                                if (TextUtils.isEmpty(restoreInfo.getCode())) {
                                    FmpModel.this.onSuccess(resultKey);
                                } else {
                                    // Same code rule as elsewhere: empty or any non-60008 code
                                    // reports success, and 60008 opens the VIP dialog with an
                                    // empty id.
                                    if (60008 == Integer.parseInt(restoreInfo.getCode())) {
                                        showVipDialog(Integer.parseInt(restoreInfo.getCode()), restoreInfo.getContent(), restoreInfo.getInfo(), "", resultKey);
                                    }else {
                                        FmpModel.this.onSuccess(resultKey);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        restoreInfo = data.getData();
                        if (TextUtils.isEmpty(restoreInfo.getCode())) {
                            FmpModel.this.onSuccess(resultKey);
                        } else {
                            if (60008 == Integer.parseInt(restoreInfo.getCode())) {
                                showVipDialog(Integer.parseInt(restoreInfo.getCode()), restoreInfo.getContent(), restoreInfo.getInfo(), "", resultKey);
                            }else {
                                FmpModel.this.onSuccess(resultKey);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Every failure goes straight to the base onFailure. The loading shown at the
                // start is hidden only in onSuccess here.
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    public void loadGatherInfoList(String id, String start, String resultKey) {

        // The start argument is sent as "page", beside "gather_id", inside the encrypted envelope.
        Map<String, String> map = new HashMap<>();
        map.put("gather_id", id);
        map.put("page", start);

        String symmetric = AesUtils.generateKey();
        String jt = AesUtils.encrypt(symmetric, JsonUtils.getInstance().toJson(map));

        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
                "YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
                "+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
                "9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
                "FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
                "WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
                "tQIDAQAB";


        String sn = RsaUtils.encryptByPublicKey(publicKey, symmetric);

        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("jt", jt);
        encryptedParams.put("sn", sn);

        RequestUtils.gatherInfoList(mContext, encryptedParams, new MyObserver<GatherInfoListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<GatherInfoListBean> data) {
                if (data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getAk()) && !TextUtils.isEmpty(data.getData().getEd())) {
                        String symmetric = null;
                        try {
                            symmetric = RsaUtils.decryptByPrivateKey(data.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");
                            String de = AesUtils.decrypt(symmetric, data.getData().getEd());
                            if (!TextUtils.isEmpty(de)) {
                                gatherInfo = JsonUtils.getInstance().fromJson(de, GatherInfoListBean.class);
                                FmpModel.this.onSuccess(resultKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        gatherInfo = data.getData();
                        FmpModel.this.onSuccess(resultKey);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Unlike loadFiles, only the empty message needs a listener. The base onFailure
                // runs either way.
                if (FmpModel.this.listener != null) {
                    FmpModel.this.listener.onMessageResponse("");
                }
                FmpModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 扫码
     */
    public void scanGatherCode(String id, String resultKey) {
        // The id is sent as "content" with no envelope, and a non-null reply is stored in
        // clipInfo.
        Map<String, String> map = new HashMap<>();
        map.put("content", id);
        RequestUtils.gatherScancode(mContext, map, new MyObserver<ClipInfoBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ClipInfoBean> data) {
                if (data.getData() != null) {
                    clipInfo = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    public void loadFolders(String id, String resultKey) {
        // The id is sent as given. A non-null list replaces folderList whole before success is
        // reported.
        RequestUtils.getfolders(mContext, id, new MyObserver<List<FilesListBean.FolderBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<FilesListBean.FolderBean>> data) {
                if (data.getData() != null) {
                    folderList = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * The id argument is sent as "type" and verifyId as "captcha_verify". verifyDownloadLot and
     * verifyDownloadWithPages call the same endpoint with the four captcha fields instead.
     */
    public void verifyDownloadType(String id, String verifyId, String resultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("type", id);
        map.put("captcha_verify", verifyId);
        RequestUtils.userDownVerify(mContext, map, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (data.getData() != null) {
                    verifyResult = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Common errors reach the base onFailure. Other codes, with a listener, record msg
                // and code and send "Error". The two sibling methods below follow the same
                // routing.
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                } else {
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");
                    }
                }
            }
        });
    }

    /**
     * Same endpoint, routing and result field as verifyDownloadType, but lot_number,
     * captcha_output, pass_token and gen_time replace captcha_verify.
     */
    public void verifyDownloadLot(String id, String lot_number, String captcha_output, String pass_token, String gen_time, String resultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("type", id);
        map.put("lot_number", lot_number);
        map.put("captcha_output", captcha_output);
        map.put("pass_token", pass_token);
        map.put("gen_time", gen_time);
        RequestUtils.userDownVerify(mContext, map, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (data.getData() != null) {
                    verifyResult = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                } else {
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");

                    }
                }
            }
        });
    }


    /**
     * Identical to verifyDownloadLot except for the extra "source_pages" field.
     */
    public void verifyDownloadWithPages(String id, String lot_number, String captcha_output, String pass_token, String gen_time, String pages, String resultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("type", id);
        map.put("lot_number", lot_number);
        map.put("captcha_output", captcha_output);
        map.put("pass_token", pass_token);
        map.put("gen_time", gen_time);
        map.put("source_pages", pages);
        RequestUtils.userDownVerify(mContext, map, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (data.getData() != null) {
                    verifyResult = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                } else {
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");

                    }
                }
            }
        });
    }


    /**
     * 文件重命名
     */
    public void renameFile(String id, String newname, String resultKey) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", newname);
        RequestUtils.fileRename(mContext, map, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                FmpModel.this.hideLoading();
                ToastUtils.show(data.getMsg());
                // File and share views are told to refresh before the base onSuccess runs,
                // whatever the reply data.
                LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                LiveDataBus.getInstance().with("bus_refresh_share").setValue(true);
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 修改文件夹
     */
    public void modifyFolder(String name, String pid, String id, String resultKey) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The fields cross: the request's "id" gets the pid argument and its "pid" gets the id
        // argument, so callers pass values in that order.
        map.put("name", name);
        map.put("id", pid);
        map.put("pid", id);
        RequestUtils.modifolder(mContext, map, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                FmpModel.this.hideLoading();
                ToastUtils.show(data.getMsg());
                LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 设置历史
     */
    public void setHistorySwitch(String id, String resultKey) {
        RequestUtils.setHistorySwitch(mContext, id, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // Success always toasts the server message. The reply data is not read.
                ToastUtils.show(data.getMsg());
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 获取弹窗
     */
    public void getPopWindow(String id, String resultKey) {
        RequestUtils.getPoPWindow(mContext, id, new MyObserver<PopWindowBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PopWindowBean> data) {
                if (data.getData() != null) {
                    popWindow = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Common errors reach the base onFailure, and then, if a listener is attached,
                // "Error" is also sent, so both fire. Other codes send only "Error", with no
                // lastError fields written.
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                }
                if (FmpModel.this.listener != null) {
                    FmpModel.this.listener.onMessageResponse("Error");

                }
            }
        });
    }

    public void setFlShare(String id, String parend_id, String state, String message) {
        // The message argument serves as the result key for onSuccess. A reply with null data
        // produces no callback and no refresh.
        RequestUtils.setflshare(mContext, id, parend_id, state, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (data.getData() != null) {
                    // The server message is toasted only when state is "0". The refresh flags go
                    // out for every state.
                    if ("0".equals(state)) {
                        ToastUtils.show(data.getMsg());
                    }
                    LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                    LiveDataBus.getInstance().with("bus_refresh_share").setValue(true);
                    FmpModel.this.onSuccess(message);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Only 500001 reaches the base onFailure. Other codes go to the listener as
                // "Error" with msg and code recorded.
                if (500001 == code) {
                    FmpModel.this.onFailure(msg, code);
                } else {
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");
                    }
                }

            }
        });
    }

    /**
     * 文件移动
     */
    public void moveFile(String ids, String nameid, String resultKey) {
        showLoading();
        // resultKey is not sent.
        RequestUtils.movefile(mContext, ids, nameid, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Only the file list is flagged for refresh here, unlike renameFile, which also
                // flags the share list.
                FmpModel.this.hideLoading();
                ToastUtils.show(data.getMsg());
                LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * Example: with flag "0", a new id is stored in zipTaskId and sent. A later call with flag "1"
     * sends that same id again, so both calls refer to one task.
     */
    public void createZipQueryProgressTask(String ziptask_nopcache, String resultKey) {
        // The stored task id is sent; a "0" call first replaces it below and sends the new one.
        String uid = zipTaskId;
        if ("0".equals(ziptask_nopcache)) {
            uid = zipTaskId = String.valueOf(ActivityUtils.getUniqueId());
        }
        // With no id stored yet, a call with any other flag sends a fresh one.
        RequestUtils.createZipQueryProgressTask(mContext, ziptask_nopcache, TextUtils.isEmpty(uid) ? String.valueOf(ActivityUtils.getUniqueId()) : uid, new MyObserver<CreateZipQueryProgressTaskBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CreateZipQueryProgressTaskBean> data) {
                // Hides any loading the caller showed. A reply with null data leaves
                // zipProgressInfo unchanged and sends no callback.
                FmpModel.this.hideLoading();
                if (data.getData() != null) {
                    zipProgressInfo = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Common errors go to the base onFailure. Others, with a listener, record msg and
                // code and send "Error".
                if(ErrorCodeUtils.isCommonError(code)){
                    FmpModel.this.onFailure(msg, code);
                }else{
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");
                    }
                }
            }
        });

    }




    public void queryZipPreviewInfo(String fileId, String zipArg, String[] ziptask_pathlist, String resultKey){
        // Cleared before the request is sent, so it is already false while the preview is still
        // loading or if it fails.
        zipTaskRunning = false;
        showLoading();
        RequestUtils.createZipQueryInfoTask(mContext, fileId, zipArg, ziptask_pathlist, new MyObserver<ZipPreviewFileBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ZipPreviewFileBean> data) {
                FmpModel.this.hideLoading();
                if (data.getData() != null) {
                    zipPreviewInfo = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // errorCode and errorMessage are written for every failure before routing. 30001,
                // 22003 and 22004 become "jmy_zip_preview_error" for a listener; all other codes
                // go to the base onFailure.
                errorCode = code;
                errorMessage = msg;
                FmpModel.this.hideLoading();
                if (30001 == code||22003==code||22004==code) {
                    if (FmpModel.this.listener != null) {
                        FmpModel.this.listener.onMessageResponse("jmy_zip_preview_error");
                    }
                } else {
                    FmpModel.this.onFailure(msg, code);
                }
            }
        });
    }

    public void createUnZipTask(String fileId,  List<List<String>> folders,List<List<String>> files, String ziptask_arg, String ziptask_whole, String resultKey) {
        showLoading();
        // Set before the request and never cleared by these callbacks, so after a failed unzip it
        // stays true until queryZipPreviewInfo runs.
        zipTaskRunning = true;
        RequestUtils.createUnZipAsyncTask(mContext, fileId, folders,files, ziptask_arg, ziptask_whole, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                FmpModel.this.hideLoading();
                // A reply with null data still hides loading but sends no callback.
                if (data.getData() != null) {
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                errorCode = code;
                errorMessage = msg;
                FmpModel.this.hideLoading();
                // Same three codes and the same listener message as the preview failure path, so
                // callers cannot tell from the message which call failed.
                if (30001 == code||22003==code||22004==code) {
                    if (FmpModel.this.listener != null) {
                        FmpModel.this.listener.onMessageResponse("jmy_zip_preview_error");
                    }
                } else {
                    FmpModel.this.onFailure(msg, code);
                }
            }
        });
    }

    public void unZipLogDelete(String fileId, String resultKey){
        // A non-null reply reports success. Every failure goes to the base onFailure.
        RequestUtils.unZipLogDelete(mContext, fileId, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (data.getData() != null) {
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    public void sendTaskNotification(String fileId, String resultKey){
        // resultKey is passed into the request itself, not used for a callback. Success is
        // ignored, and only common errors reach the base onFailure.
        RequestUtils.taskNotification(mContext, fileId, resultKey, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {

            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.isCommonError(code)){
                    FmpModel.this.onFailure(msg, code);
                }
            }
        });
    }

    public void deleteCltFile(String fileId, String resultKey) {
        RequestUtils.delcltfile(mContext, fileId, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Reports success without looking at the reply data.
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 删除下载记录
     */
    public void deleteDownHistory(String id, String resultKey) {
        showLoading();
        RequestUtils.delDownHistory(mContext, id, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                FmpModel.this.hideLoading();
                ToastUtils.show(data.getMsg());
                // Posts the download-history refresh flag before the base onSuccess runs.
                LiveDataBus.getInstance().with("bus_refresh_downhis").setValue(true);
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 共享记录
     */
    public void recordFileShare(String id) {
        // No callback on success. Only common errors reach the base onFailure; other failures are
        // dropped.
        RequestUtils.fileShareRecord(mContext, id, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.isCommonError(code)) {
                    FmpModel.this.onFailure(msg, code);
                }
            }
        });

    }


    public void verifyPucode(String feature,String code,String resultKey){
        Map<String, String> map = new HashMap<>();
        // The feature argument is sent as "fetch_code" and code as "code", with no envelope.
        map.put("fetch_code", feature);
        map.put("code", code);
        RequestUtils.checkPucode(mContext, map, new MyObserver<CheckPucodeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CheckPucodeBean> data) {
                if (data.getData() != null) {
                    checkPucodeInfo = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Every failure goes to the listener as "Error" with msg and code recorded. The
                // base onFailure is never called, and without a listener nothing happens.
                if (FmpModel.this.listener != null) {
                    lastErrorMessage = msg;
                    lastErrorCode = code;
                    FmpModel.this.listener.onMessageResponse("Error");
                }
            }
        });
    }

    /**
     * 保存到列表
     */
    public void saveShareList(String id, String fileNameId, String type, String resultKey) {
        // An empty or null id sends "gather_id" as "" and creates a new list. Any other id edits
        // that list. Both requests share one map and one observer.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("gather_id", TextUtils.isEmpty(id) ? "" : id);
        map.put("file_ids", fileNameId);
        map.put("agreement", type);
        MyObserver observer = new MyObserver<FilesListBean.FilesBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FilesListBean.FilesBean> data) {
                if (data.getData() != null) {
                    // Posts the returned bean first, then the list refresh flag, and then success.
                    // A reply with null data does none of these.
                    LiveDataBus.getInstance().with("bus_add_share_list_success").setValue(data.getData());
                    LiveDataBus.getInstance().with("bus_refresh_share_list").setValue(true);
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.hideLoading();
                // The real-name code and 500002 go to the listener as "Error". 80002 reports
                // success under the key with "ERROR" appended, e.g. "save_list" becomes
                // "save_listERROR". Other codes go to the base onFailure.
                if (code != NetworkConstant.REAL_NAME_CODE&&code!=500002) {
                    if(80002==code){
                        FmpModel.this.onSuccess(resultKey+"ERROR");
                    }else{
                        FmpModel.this.onFailure(msg, code);
                    }
                } else {
                    if (FmpModel.this.listener != null) {
                        lastErrorMessage = msg;
                        lastErrorCode = code;
                        FmpModel.this.listener.onMessageResponse("Error");
                    }
                }
            }
        };
        // The choice between add and edit rests only on whether id is empty, the same test that
        // set "gather_id" above.
        if (TextUtils.isEmpty(id)) {
            RequestUtils.addShareList(mContext, map, observer);
        } else {
            RequestUtils.editShareList(mContext, map, observer);
        }
    }


    /**
     * 修改列表
     */
    public void editShareList(String id, String name, String type, String resultKey) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // An empty or null id is sent as "", as in saveShareList. Success toasts the message and
        // flags the share list for refresh.
        map.put("gather_id", TextUtils.isEmpty(id) ? "" : id);
        map.put("gather_name", name);
        map.put("type", type);
        RequestUtils.editShareList(mContext, map, new MyObserver<FilesListBean.FilesBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FilesListBean.FilesBean> data) {
                FmpModel.this.hideLoading();
                ToastUtils.show(data.getMsg());
                LiveDataBus.getInstance().with("bus_refresh_share_list").setValue(true);
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 批量取消分享
     */
    public void batchUnshare(String ids, String resultKey) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The ids string is sent as "gather_ids" unchanged. Success refreshes both share views.
        map.put("gather_ids", ids);
        RequestUtils.batchUnShare(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                FmpModel.this.hideLoading();
                ToastUtils.show(data.getMsg());
                LiveDataBus.getInstance().with("bus_refresh_share_list").setValue(true);
                LiveDataBus.getInstance().with("bus_refresh_share").setValue(true);
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });

    }


    /**
     * 添加至回收站
     */
    public void addToRecycle(String ids, String fileNameIds, String resultKey) {
        Map<String, String> map = new HashMap<>();
        // platform_type is always "1". The ids argument is sent as "folder_id" and fileNameIds as
        // "file_ids".
        map.put("platform_type", "1");
        map.put("folder_id", ids);
        map.put("file_ids", fileNameIds);
        showLoading();
        RequestUtils.recycleAdd(mContext, map, new MyObserver<RecycleAddBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<RecycleAddBean> data) {
                FmpModel.this.hideLoading();
                // Refresh flags are posted before the data check, so they go out even when data is
                // null and no callback follows.
                LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                LiveDataBus.getInstance().with("bus_refresh_share").setValue(true);
                if (data.getData() != null) {
                    recycleAddInfo = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 回收站列表
     */
    public void loadRecycleList(String page, int id, String key, String resultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("platform_type", page);
        // Arguments map to other names: page becomes "platform_type", the int id becomes "page" as
        // text (3 gives "3"), and key becomes "sort".
        map.put("page", id + "");
        map.put("sort", key);

        RequestUtils.recycleList(mContext, map, new MyObserver<RecycleListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<RecycleListBean> data) {
                if (data.getData() != null) {
                    recycleListInfo = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Only the empty message needs a listener. The base onFailure runs either way.
                if (FmpModel.this.listener != null) {
                    FmpModel.this.listener.onMessageResponse("");
                }
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 恢复回收站
     */
    public void restoreRecycle(String page, String key, String resultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("platform_type", page);
        map.put("recycle_ids", key);
        showLoading();
        RequestUtils.recycleRestore(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                FmpModel.this.hideLoading();

                // Platform "1" refreshes the file and share views. Platform "2" refreshes every
                // jmy view listed. Any other value posts no flags.
                if ("1".equals(page)) {
                    LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                    LiveDataBus.getInstance().with("bus_refresh_share").setValue(true);
                } else if ("2".equals(page)) {
                    LiveDataBus.getInstance().with("bus_jmy_home_refresh_file").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_home_restore_file").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_file").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_folder").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_txt").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_music").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_pic").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_video").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_zip").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_word").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_search_file").setValue(true);
                }
                // The flags above are posted even when data is null. Only the success callback
                // depends on data.
                if (data.getData() != null) {
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // The base onFailure runs first. Code 70001 then also asks the recycle list to
                // refresh, if the context is still set.
                FmpModel.this.onFailure(msg, code);
                if(FmpModel.this.mContext!=null&&code==70001){
                    LiveDataBus.getInstance().with("bus_refresh_recycle_list").setValue(true);
                }
            }
        });
    }

    /**
     * 删除回收站
     */
    public void deleteRecycle(String page, String key, String resultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("platform_type", page);
        map.put("recycle_ids", key);
        showLoading();
        RequestUtils.recycleDelete(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                FmpModel.this.hideLoading();
                // Toast and success both need non-null data. Failures follow the same 70001 rule
                // as restoreRecycle.
                if (data.getData() != null) {
                    ToastUtils.show(data.getMsg());
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
                if(FmpModel.this.mContext!=null&&code==70001){
                    LiveDataBus.getInstance().with("bus_refresh_recycle_list").setValue(true);
                }
            }
        });
    }

    /**
     * 清空回收站
     */
    public void clearRecycle(String page, String resultKey) {
        Map<String, String> map = new HashMap<>();
        map.put("platform_type", page);
        showLoading();
        RequestUtils.recycleClear(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                FmpModel.this.hideLoading();
                // Toast and success both need non-null data. Every failure goes to the base
                // onFailure, with no 70001 handling.
                if (data.getData() != null) {
                    ToastUtils.show(data.getMsg());
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 查询目录父级链
     */
    public void queryFolderPath(String ids, String types, String pids, String resultKey) {
        // Records ids before sending. The types argument is sent as "origin" and pids as
        // "queryType".
        lastVerifyId=ids;
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        map.put("origin", types);
        map.put("queryType", pids);

        RequestUtils.queryFolderIdByFileId(mContext, map, new MyObserver<UploadFoldPathBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<UploadFoldPathBean> data) {
                if (data.getData() != null) {
                    uploadFolderPath = data.getData();
                    FmpModel.this.onSuccess(resultKey);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.onFailure(msg, code);
            }
        });
    }


    /**
     * 领取优惠券
     */
    public void receiveCoupon(String couponId, String type, String resultKey) {
        showLoading();
        RequestUtils.userGetCoupon(mContext, couponId, type, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                FmpModel.this.onSuccess(resultKey);
            }

            @Override
            public void onFailure(String msg, int code) {
                FmpModel.this.hideLoading();
                // With no context left, a failure does nothing. Code 0 opens VipActivity with this
                // model's TAG instead of reporting an error; any other code goes to the base
                // onFailure.
                if (FmpModel.this.mContext != null) {
                    if (code == 0) {
                        VipActivity.start(FmpModel.this.mContext, FmpModel.this.TAG, "", true);
                    } else {
                        FmpModel.this.onFailure(msg, code);
                    }
                }
            }
        });
    }


    /**
     * Builds a non-cancelable dialog titled with content and showing info. Each button posts the
     * id on its own bus channel when id is non-empty. Without a context, no dialog is shown and no
     * callback fires.
     */
    public void showVipDialog(int code, String content, String info, String id, String resultKey) {
        if (mContext == null) {
            return;
        }
        // Stored in the field so onActivityDestory can dismiss it. A second call replaces the
        // reference to the first dialog.
        tripleDialog = new DialogBuilder(mContext).builder();
        tripleDialog.setTitle(content).setMsg(info).setIcon(R.drawable.icon_vip_down).setCancelable(false)
                .setNegativeButton("不了，谢谢", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining posts the id on "bus_show_triple_dialog" only when an id was
                        // given.
                        if (!TextUtils.isEmpty(id)) {
                            LiveDataBus.getInstance().with("bus_show_triple_dialog").setValue(id);
                        }
                    }
                })
                .setPositiveButton("立即开通", R.color.theme_orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These three result keys open VipActivity with "down" as the third
                        // argument; any other key passes "". The id is then posted on
                        // "bus_show_triple_dialog_vip" if non-empty.
                        if ("get_save_fmp_download".equals(resultKey) || "get_down_task_download".equals(resultKey) || "file_down_restore_download".equals(resultKey)) {
                            VipActivity.start(FmpModel.this.mContext, "123", "down", false);
                        } else {
                            VipActivity.start(FmpModel.this.mContext, "123", "", false);
                        }
                        if (!TextUtils.isEmpty(id)) {
                            LiveDataBus.getInstance().with("bus_show_triple_dialog_vip").setValue(id);
                        }
                    }
                })
                .show();
    }


    /**
     * Runs on ON_DESTROY. Nulling listener and mContext makes callbacks that test them skip
     * listener messages, page launches and dialogs. The last VIP dialog is dismissed and loading
     * is hidden.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onActivityDestory(LifecycleOwner owner) {
        this.listener = null;
        this.mContext = null;
        if (tripleDialog != null) {
            tripleDialog.dismiss();
        }
        hideLoading();
    }

}
