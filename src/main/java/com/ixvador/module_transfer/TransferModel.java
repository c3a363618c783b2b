/*
 * Sends this module's transfer-related network requests and stores each result in a public field
 * before telling the listener, through a command string, that it is ready. Callers therefore read
 * token, fileDownInfo, cdnDownload, uploadFoldPath, errorMessage or errorCode only after that
 * event. Download log, CDN info and svip download requests put their parameters into a JSON map,
 * encrypt it with a fresh AES key (jt), and send that key encrypted with an RSA public key (sn).
 * Replies that carry ak and ed are decrypted the other way round. The destroy hook clears the
 * listener and context so late callbacks skip the listener paths.
 */
package com.ixvador.module_transfer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.module_jmy.bean.CDNDownLoadBean;
import com.ixvador.module_subscribe.bean.FileDownBean;
import com.ixvador.module_transfer.bean.UploadFoldPathBean;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.widget.dialog.IOSDialog;

import com.ixvador.widget.dialog.DialogBuilder;
import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;
import app.util.ErrorCodeUtils;
import app.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class TransferModel extends BaseModel {

    /**
     * Captcha verification result, set by both verify methods on a non-null reply.
     */
    public String token;
    /**
     * Set together with errorCode for non-global request errors. After a decryption exception only
     * this field is updated, so errorCode keeps whatever value it had before.
     */
    public String errorMessage;
    public int errorCode;
    /**
     * Set before the request is sent, so it holds the id of the latest folder or svip request even
     * if that request fails.
     */
    public String fileId;
    public FileDownBean fileDownInfo;
    public CDNDownLoadBean cdnDownload;
    public UploadFoldPathBean uploadFoldPath;

    /**
     * The most recent VIP prompt. Kept so the destroy hook can dismiss it.
     */
    private DialogBuilder dialogBuilder;
    private IOSDialog vipDialog;

    public TransferModel(Context mContext) {
        super(mContext);
    }

    /**
     * 取消上传
     */
    public void cancelUpload(String taskId, String filePath) {
        // An empty path sends nothing. taskId is not checked.
        if (TextUtils.isEmpty(filePath)) return;
        // Both callbacks are empty, so the outcome of a cancel is never reported.
        RequestUtils.cancelUpload(mContext, taskId, filePath, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String errorMessage, int error) {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {

            }
        });
    }

    /**
     * 上报下载日志，参数经AES加密，AES密钥经RSA公钥加密后提交
     */
    public void requestDownloadLog(String url, String netWork, String type, String remark) {
        // The wire names differ from the arguments: netWork is sent as "type" and type is sent as
        // "status".
        Map<String, String> jtParams = new HashMap<>();
        jtParams.put("url", url);
        jtParams.put("type", netWork);
        jtParams.put("status", type);
        jtParams.put("txt", remark);
        // A new AES key is made on every call. The server needs sn to recover the key before it
        // can read jt.
        String ak = AesUtils.generateKey();
        String jt = AesUtils.encrypt(ak, JsonUtils.getInstance().toJson(jtParams));
        String sn = RsaUtils.encryptByPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB", ak);
        Map<String, String> params = new HashMap<>();
        params.put("jt", jt);
        params.put("sn", sn);
        RequestUtils.getDownloadLog(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String errorMessage, int error) {
                // Only global errors reach the base handler. Any other failure, and any success,
                // is dropped without notice.
                if (ErrorCodeUtils.isGlobalError(error)) {
                    TransferModel.this.onFailure(errorMessage, error);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
            }
        });
    }

    /**
     * 获取CDN下载信息
     *
     * @param fileId              文件id
     * @param fileUrl             文件链接
     * @param onSuccessMsgCommand 成功事件指令
     */
    public void requestJmyCdnDownload(String fileId, String fileUrl, String onSuccessMsgCommand) {
        // actionType "0" and vspec "1" are sent as fixed values on every call.
        Map<String, String> jtParams = new HashMap<>();
        jtParams.put("fid", fileId);
        jtParams.put("actionType", "0");
        jtParams.put("url", fileUrl);
        jtParams.put("vspec", "1");
        String ak = AesUtils.generateKey();
        String jt = AesUtils.encrypt(ak, JsonUtils.getInstance().toJson(jtParams));
        String sn = RsaUtils.encryptByPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB", ak);
        Map<String, String> params = new HashMap<>();
        params.put("jt", jt);
        params.put("sn", sn);
        // The application context is used here instead of mContext, so this request still works
        // after the destroy hook has set mContext to null.
        RequestUtils.getJmyCdnDownload(MyApplication.getInstance(), params, new MyObserver<CDNDownLoadBean>(MyApplication.getInstance()) {
            @Override
            public void onFailure(String errorMessage, int error) {
                // Global errors go to the base handler. Other errors store message and code and
                // then send "jmy_download_error", but only while a listener is attached.
                if (ErrorCodeUtils.isGlobalError(error)) {
                    TransferModel.this.onFailure(errorMessage, error);
                } else if (listener != null) {
                    TransferModel.this.errorMessage = errorMessage;
                    TransferModel.this.errorCode = error;
                    listener.onMessageResponse("jmy_download_error");
                }
            }

            @Override
            public void onSuccess(BaseResponse<CDNDownLoadBean> response) {
                // A null payload ends the callback with no event at all, so a caller waiting on
                // the listener gets no reply.
                if (response.getData() == null) return;
                // 返回数据加密时：ak 为RSA加密的AES密钥，ed 为AES加密的数据
                if (!TextUtils.isEmpty(response.getData().getAk()) && !TextUtils.isEmpty(response.getData().getEd())) {
                    try {
                        // The value recovered from ak by RSA is used as the AES key that decrypts
                        // ed.
                        String devicePrivateKey = RsaUtils.decryptByPrivateKey(
                                response.getData().getAk(),
                                "YOUR_RSA_PRIVATE_KEY");
                        String responseData = AesUtils.decrypt(devicePrivateKey, response.getData().getEd());
                        // If decryption gives an empty string, no event is sent and cdnDownload is
                        // left as it was.
                        if (!TextUtils.isEmpty(responseData)) {
                            cdnDownload = JsonUtils.getInstance().fromJson(responseData, CDNDownLoadBean.class);
                            TransferModel.this.onSuccess(onSuccessMsgCommand);
                        }
                    } catch (Exception e) {
                        // Any exception from the RSA step, the AES step or JSON parsing lands here
                        // and is reported as a download error.
                        e.printStackTrace();
                        if (listener != null) {
                            TransferModel.this.errorMessage = e.getMessage();
                            listener.onMessageResponse("jmy_download_error");
                        }
                    }
                } else {
                    // With no ak or ed, the server's bean is stored as it is and success is
                    // reported.
                    cdnDownload = response.getData();
                    TransferModel.this.onSuccess(onSuccessMsgCommand);
                }
            }
        });
    }

    public void requestFolderIdByFileId(String id, String origin, String queryType, String onSuccessMsgCommand) {
        fileId = id;
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("origin", origin);
        params.put("queryType", queryType);
        RequestUtils.queryFolderIdByFileId(mContext, params, new MyObserver<UploadFoldPathBean>(mContext) {
            @Override
            public void onFailure(String errorMessage, int error) {
                // Every failure goes to the base handler here, with no split by error code.
                TransferModel.this.onFailure(errorMessage, error);
            }

            @Override
            public void onSuccess(BaseResponse<UploadFoldPathBean> response) {
                // A null payload sends no event and leaves uploadFoldPath as it was.
                if (response.getData() == null) return;
                uploadFoldPath = response.getData();
                TransferModel.this.onSuccess(onSuccessMsgCommand);
            }
        });
    }

    /**
     * Lets the anonymous click listener in showVipDialog read the protected mContext. It returns
     * null once the model has been destroyed.
     */
    public static Context getContext(TransferModel transferModel) {
        return transferModel.mContext;
    }

    public void showVipDialog(int code, String content, String info) {
        // After the destroy hook mContext is null, so a late 60008 reply shows nothing.
        if (mContext == null) return;
        // The dialog is kept in dialogBuilder so onActivityDestory can dismiss it. A second call
        // replaces the reference to the earlier dialog.
        dialogBuilder = new DialogBuilder(mContext).builder();
        dialogBuilder.setTitle(content)
                .setMessage(info)
                .setIcon(R.drawable.icon_vip_down)
                .setCancelable(false)
                .setNegativeButton("不了，谢谢", null)
                .setPositiveButton("立即开通", R.color.theme_orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is read when the button is clicked, not when the dialog is
                        // built.
                        VipActivity.start(TransferModel.getContext(TransferModel.this), "123", "", false);
                    }
                })
                .show();
    }

    /**
     * 请求文件下载信息，返回码为60008时弹出开通会员提示
     *
     * @param fileId              文件id
     * @param onSuccessMsgCommand 成功事件指令
     */
    public void requestSvipDownload(String fileId, String fileType, String verifyId, String accessId, String doc_user_captcha_verify_result, String onSuccessMsgCommand) {
        // The id is stored before sending, so it holds the latest request even if that request
        // fails.
        this.fileId = fileId;
        Map<String, String> jtParams = new HashMap<>();
        jtParams.put("id", fileId);
        jtParams.put("type", fileType);
        jtParams.put("verify_id", verifyId);
        jtParams.put("accessid", accessId);
        jtParams.put("captcha_verify", doc_user_captcha_verify_result);
        jtParams.put("vspec", "1");
        String ak = AesUtils.generateKey();
        String jt = AesUtils.encrypt(ak, JsonUtils.getInstance().toJson(jtParams));
        String sn = RsaUtils.encryptByPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB", ak);
        Map<String, String> params = new HashMap<>();
        params.put("jt", jt);
        params.put("sn", sn);
        RequestUtils.svipdown(mContext, params, new MyObserver<FileDownBean>(mContext) {
            @Override
            public void onFailure(String errorMessage, int error) {
                // Global errors and 20002 go to the base handler. Any other code fills the error
                // fields and sends "Error" while a listener is attached.
                if (ErrorCodeUtils.isGlobalError(error)) {
                    TransferModel.this.onFailure(errorMessage, error);
                } else if (20002 == error) {
                    TransferModel.this.onFailure(errorMessage, error);
                } else if (listener != null) {
                    TransferModel.this.errorMessage = errorMessage;
                    TransferModel.this.errorCode = error;
                    listener.onMessageResponse("Error");
                }
            }

            @Override
            public void onSuccess(BaseResponse<FileDownBean> response) {
                if (response.getData() == null) return;
                // Status "42003" shows the server message as a toast and sends no event. It is
                // checked only after the null-payload return, so a 42003 reply with no data shows
                // nothing.
                if ("42003".equals(response.getStatus())) {
                    ToastUtils.show(response.getMsg());
                    return;
                }
                // Same decryption rule as the CDN request: both ak and ed must be present.
                if (!TextUtils.isEmpty(response.getData().getAk()) && !TextUtils.isEmpty(response.getData().getEd())) {
                    try {
                        String devicePrivateKey = RsaUtils.decryptByPrivateKey(
                                response.getData().getAk(),
                                "YOUR_RSA_PRIVATE_KEY");
                        String responseData = AesUtils.decrypt(devicePrivateKey, response.getData().getEd());
                        if (!TextUtils.isEmpty(responseData)) {
                            fileDownInfo = JsonUtils.getInstance().fromJson(responseData, FileDownBean.class);
                            // An empty code means no special handling, and the download info is
                            // passed on as a success.
                            if (TextUtils.isEmpty(fileDownInfo.getCode())) {
                                TransferModel.this.onSuccess(onSuccessMsgCommand);
                            } else {
                                // A code that is not numeric makes parseInt throw. That lands in
                                // the catch below, which sends the error event.
                                if (60008 == Integer.parseInt(fileDownInfo.getCode())) {
                                    // For 60008 the membership dialog is the only result and the
                                    // listener is not told. For example, code "60008" shows the
                                    // dialog, while code "0" takes the success branch.
                                    showVipDialog(Integer.parseInt(fileDownInfo.getCode()), fileDownInfo.getContent(), fileDownInfo.getInfo());

                                } else {
                                    TransferModel.this.onSuccess(onSuccessMsgCommand);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            TransferModel.this.errorMessage = e.getMessage();
                            listener.onMessageResponse("Error");
                        }
                    }
                } else {
                    // This branch has no try, so a non-numeric code makes parseInt throw out of
                    // this callback instead of sending the "Error" event.
                    fileDownInfo = response.getData();
                    if (TextUtils.isEmpty(fileDownInfo.getCode())) {
                        TransferModel.this.onSuccess(onSuccessMsgCommand);
                    } else {
                        if (60008 == Integer.parseInt(fileDownInfo.getCode())) {
                            showVipDialog(Integer.parseInt(fileDownInfo.getCode()), fileDownInfo.getContent(), fileDownInfo.getInfo());
                        } else {
                            TransferModel.this.onSuccess(onSuccessMsgCommand);
                        }
                    }

                }
            }
        });
    }

    /**
     * 下载验证
     *
     * @param captchaVerifyResult 验证结果
     * @param onSuccessMsgCommand 成功事件指令
     */
    public void verifyUserDownload(String type, String captchaVerifyResult, String onSuccessMsgCommand) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("captcha_verify", captchaVerifyResult);
        // Shares the userDownVerify endpoint with the Geetest variant. Only the captcha parameters
        // differ.
        RequestUtils.userDownVerify(mContext, params, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String errorMessage, int error) {
                if (ErrorCodeUtils.isGlobalError(error)) {
                    TransferModel.this.onFailure(errorMessage, error);
                } else if (listener != null) {
                    TransferModel.this.errorMessage = errorMessage;
                    TransferModel.this.errorCode = error;
                    listener.onMessageResponse("Error");
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getData() == null) return;
                // A null payload returns early, so token keeps its earlier value and no event is
                // sent.
                token = response.getData();
                TransferModel.this.onSuccess(onSuccessMsgCommand);
            }
        });
    }

    /**
     * 下载验证
     *
     * @param lotNumber           lot_number
     * @param captchaOutput       captcha_output
     * @param passToken           pass_token
     * @param genTime             gen_time
     * @param onSuccessMsgCommand 成功事件指令
     */
    public void verifyUserDownloadWithGeetest(String type, String lotNumber, String captchaOutput, String passToken, String genTime, String onSuccessMsgCommand) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("lot_number", lotNumber);
        params.put("captcha_output", captchaOutput);
        params.put("pass_token", passToken);
        params.put("gen_time", genTime);
        // Same endpoint and reply handling as verifyUserDownload, with the four Geetest fields
        // sent in place of captcha_verify.
        RequestUtils.userDownVerify(mContext, params, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String errorMessage, int error) {
                if (ErrorCodeUtils.isGlobalError(error)) {
                    TransferModel.this.onFailure(errorMessage, error);
                } else if (listener != null) {
                    TransferModel.this.errorMessage = errorMessage;
                    TransferModel.this.errorCode = error;
                    listener.onMessageResponse("Error");
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getData() == null) return;
                // The token is stored before the success event so the listener can read it.
                token = response.getData();
                TransferModel.this.onSuccess(onSuccessMsgCommand);
            }
        });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestory(LifecycleOwner owner) {
        // Replies that come back after this point skip every branch guarded by listener != null.
        listener = null;
        // Clearing the context stops showVipDialog from building a dialog for a destroyed screen.
        mContext = null;
        // The dialog is dismissed here so it does not outlive the screen that showed it.
        if (dialogBuilder != null)
            dialogBuilder.dismiss();
        hideLoading();
    }
}
