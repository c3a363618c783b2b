/*
 * Wraps the settings, invoice, account-logout, device, profile and file-upload requests of the app
 * behind one model object that screens call with a caller-chosen tag. Each method builds its
 * request parameters, hands them to a RequestUtils call together with a MyObserver callback, and
 * on a usable response stores the decoded bean in one of the public fields before calling the
 * inherited onSuccess(tag). Callers therefore read the matching field only after their tag comes
 * back. Quitting login, the device list and the upload link wrap their parameters in an AES
 * payload whose key is RSA-encrypted, and unwrap replies the same way when the server returns
 * encrypted fields. Failures are routed to the inherited onFailure(msg, code), sometimes after
 * clearing the listener message.
 */
package com.ixvador.module_setting;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixvador.base.BaseModel;
import com.ixvador.module_login.bean.LoginRegisterBean;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.module_setting.bean.DeviceBean;
import com.ixvador.module_setting.bean.HelpDetailBean;
import com.ixvador.module_setting.bean.InvoiceTitleBean;
import com.ixvador.module_setting.bean.LogoutDetailBean;
import com.ixvador.module_setting.bean.OrderListBean;
import com.ixvador.module_setting.bean.RecordListBean;
import com.ixvador.module_setting.bean.UpAppBean;
import com.ixvador.module_setting.bean.UserBaseBean;
import com.ixvador.module_setting.bean.UserDefaultPicBean;
import com.ixvador.module_transfer.bean.MergeHeadBean;
import com.ixvador.module_transfer.bean.UploadChunkBean;
import com.ixvador.module_transfer.bean.UploadLinkBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every request method is asynchronous and returns at once. Results arrive through the inherited
 * callbacks, so two calls that write the same field (for example uploadPath) leave whichever reply
 * finished last.
 */
public class SettingModel extends BaseModel {

    /**
     * The result fields below are assigned only inside success callbacks and always before
     * onSuccess(tag) fires. A failed request leaves the previous value in place, so a field may
     * still hold data from an earlier call.
     */
    public OrderListBean orderList;
    public RecordListBean recordList;
    public LoginRegisterBean loginRegister;
    public DeviceBean device;
    public HelpDetailBean helpDetail;
    public InvoiceTitleBean invoiceTitle;
    public SMSCodeBean smsCode;
    public LogoutDetailBean logoutDetail;
    public UpAppBean appUpdate;
    public UploadLinkBean uploadLink;
    public UploadChunkBean uploadChunk;
    public MergeHeadBean mergeHead;

    /**
     * Filled by getUserLogo.
     */
    public UserDefaultPicBean defaultPic;
    /**
     * Written by getUploadChunkLink from its upKey argument and by uploadFileChunk from its key
     * argument, so it reflects the most recent of those two calls to succeed.
     */
    public String uploadKey;
    /**
     * Shared by uploadImage, which stores the returned String, and mergeChunks, which stores the
     * merged file's path.
     */
    public String uploadPath;
    /**
     * Assigned before the request is sent, so it keeps the new value even when the save fails.
     */
    public String saveValue;// 暂存修改的值，保存成功使用

    /**
     * Filled by modifyUserBase, the fetch, not by saveUserBase.
     */
    public UserBaseBean userBase;

    public SettingModel(Context context) {
        super(context);
    }

    // 意见反馈 帮助中心
    public void getHelpDetail(String helpId, String tag) {
        // The help entry id is the only parameter sent.
        Map<String, String> map = new HashMap<>();
        map.put("id", helpId);
        RequestUtils.getHelpDetail(mContext, map, new MyObserver<HelpDetailBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<HelpDetailBean> obj) {
                // A reply with null data reports neither success nor failure, so the caller gets
                // no callback for that case.
                if (obj.getData() != null) {
                    helpDetail = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 我的发票-获取开票订单
    public void getInvoiceOrder(int page, String tag) {
        // The int page is sent as text, e.g. page 2 becomes "2".
        RequestUtils.getInvoiceOrder(mContext, page + "", new MyObserver<OrderListBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // Sends an empty message to the listener before reporting the failure, when a
                // listener is set.
                if (SettingModel.this.listener != null)
                    SettingModel.this.listener.onMessageResponse("");
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<OrderListBean> obj) {
                if (obj.getData() != null) {
                    // Replaces the whole order list with this page's data and does not append to
                    // it, so any paging accumulation is left to the caller.
                    orderList = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 我的发票-开票申请记录
    public void getInvoiceRecord(int page, String tag) {
        // Same paging and failure handling as getInvoiceOrder, but the reply fills recordList.
        RequestUtils.getInvoiceRecord(mContext, page + "", new MyObserver<RecordListBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (SettingModel.this.listener != null)
                    SettingModel.this.listener.onMessageResponse("");
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<RecordListBean> obj) {
                if (obj.getData() != null) {
                    recordList = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 我的发票-获取发票抬头列表
    public void getInvoiceTitles(String tag) {
        RequestUtils.getInvoiceTitles(mContext, new MyObserver<InvoiceTitleBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (SettingModel.this.listener != null) {
                    SettingModel.this.listener.onMessageResponse("");
                    SettingModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<InvoiceTitleBean> obj) {
                if (obj.getData() != null) {
                    invoiceTitle = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 我的发票-保存发票抬头
    public void saveInvoiceTitle(String type, String invoice, String cardNo, String mail, boolean isDefault, String id, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("invoice", invoice);
        map.put("card_no", cardNo);
        map.put("mail", mail);
        // The boolean is encoded as "1" for true and "0" for false.
        map.put("is_default", isDefault ? "1" : "0");
        // The id key is added only for a non-empty id. A null or "" id sends the request without
        // any id key.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }

        // The reply body is untyped, so only a non-null data value counts as success.
        RequestUtils.saveTitle(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                if (obj.getData() != null) {
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 我的发票-删除发票抬头
    public void deleteInvoiceTitle(String id, String tag) {
        // Sends only the title id. On success no field is updated; only the tag is reported.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        RequestUtils.deleteTitle(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                if (obj.getData() != null) {
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 我的发票-提交开票
    public void submitInvoice(String type, String invoice, String cardNo, String mail, String invoiceType, String amount, String order_ids, String tag) {
        // Sends every argument as given. amount and order_ids go out unchanged, so any formatting
        // of the id list is the caller's job.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("invoice", invoice);
        map.put("card_no", cardNo);
        map.put("mail", mail);
        map.put("invoice_type", invoiceType);
        map.put("amount", amount);
        map.put("order_ids", order_ids);

        RequestUtils.submitInvoice(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                if (obj.getData() != null) {
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 获取注销详情
    public void getLogoutDetail(String tag) {
        RequestUtils.getLogoutDetail(mContext, new MyObserver<LogoutDetailBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // After a failure this also calls onSuccess with the tag plus the suffix "error"
                // when a context exists. For example, tag "logout" yields a "logouterror" success,
                // so the caller can treat the failure as its own flow.
                SettingModel.this.onFailure(msg, code);
                if (SettingModel.this.mContext != null)
                    SettingModel.this.onSuccess(tag + "error");
            }

            @Override
            public void onSuccess(BaseResponse<LogoutDetailBean> obj) {
                if (obj.getData() != null) {
                    logoutDetail = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 注销流程-撤销注销
    public void revokeLogout(String logoutId, String tag) {
        // Sends the logout id as a direct argument rather than in a map.
        RequestUtils.logoutRevocation(mContext, logoutId, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                // Shows the server message and reports success whatever the data holds, because
                // this reply is not checked for null data.
                ToastUtils.show(obj.getMsg());
                SettingModel.this.onSuccess(tag);
            }
        });
    }

    // 注销流程-真实性核验
    public void checkLogout(String isTrue, String msgId, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("msgid", isTrue);
        map.put("ucode", msgId);

        RequestUtils.checkLogout(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                if (obj.getData() != null) {
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 注销流程-确认注销-提交注销
    public void submitLogout(String msgId, String code, String reason, String give_money, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("msgid", msgId);
        map.put("ucode", code);
        map.put("reason", reason);
        map.put("give_money", give_money);

        RequestUtils.logout(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                if (obj.getData() != null) {
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 注销流程-短信验证码发送
    public void sendLogoutCode(String captcha_verify, String tag) {
        // Shows the loading indicator before the request; this method has no matching hideLoading
        // call.
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Only the captcha verification value is sent.
        map.put("captcha_verify", captcha_verify);

        RequestUtils.sendLogoutCode(mContext, map, new MyObserver<SMSCodeBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> obj) {
                if (obj.getData() != null) {
                    // The server message is shown only when data is present, and smsCode is set
                    // before the tag is reported.
                    ToastUtils.show(obj.getMsg());
                    smsCode = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 退出账号登录
    public void quitLogin(String loginId, String loginMark, String tag) {
        // The loading indicator is hidden on success in onSuccess below. The failure path relies
        // on the inherited onFailure.
        showLoading();
        Map<String, String> map = new HashMap<>();
        // These plain fields exist only to be serialised into the encrypted payload. They are not
        // sent as separate parameters.
        map.put("login_id", loginId);
        map.put("login_mark", loginMark);
        map.put("device_name", ActivityUtils.getDeviceName());// 设备名称
        map.put("sys_version", "Android " + Build.VERSION.RELEASE);// 系统版本
        map.put("app_version", ActivityUtils.getAppVersion(mContext));// app版本号
        map.put("network", NetworkUtils.getNetworkType());// 网络类型
        map.put("device_alias_name", ActivityUtils.getDeviceAliasName());// 设备别名

        // A new random AES key is made for each call. The JSON of the map is AES-encrypted with
        // it, and the key itself is RSA-encrypted with the key string below so the server can
        // recover it.
        String key = AesUtils.generateKey();// aes随机生成
        String data = AesUtils.encrypt(key, JsonUtils.getInstance().toJson(map));
        String string = RsaUtils.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB",
                key);// rsa加密key

        // The map is cleared and reused, so the request carries only the two wrapped values: "jt"
        // holds the AES ciphertext and "sn" holds the RSA-wrapped key.
        map.clear();
        map.put("jt", data);
        map.put("sn", string);

        RequestUtils.quitLogin(mContext, map, new MyObserver<LoginRegisterBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
                if (SettingModel.this.listener != null)
                    SettingModel.this.listener.onMessageResponse("");
            }

            @Override
            public void onSuccess(BaseResponse<LoginRegisterBean> obj) {
                // Hidden before any data checks, so the indicator goes away even when data is
                // null.
                SettingModel.this.hideLoading();
                if (obj.getData() != null) {
                    ToastUtils.show(obj.getMsg());
                    // If either ak or ed is empty the reply is taken as a plain bean and stored
                    // unchanged. Only when both are present is the encrypted path used.
                    if (TextUtils.isEmpty(obj.getData().getAk()) || TextUtils.isEmpty(obj.getData().getEd())) {
                        loginRegister = obj.getData();
                        SettingModel.this.onSuccess(tag);
                        return;
                    }
                    try {
                        // ak carries the RSA-wrapped AES key. Once unwrapped, that key decrypts ed
                        // into the JSON text of a full LoginRegisterBean.
                        String key = RsaUtils.decrypt(obj.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");// rsa解密aes
                        String reponseBase = AesUtils.decrypt(key, obj.getData().getEd());
                        // An empty decrypted string produces no callback at all, so the caller
                        // hears neither success nor failure.
                        if (!TextUtils.isEmpty(reponseBase)) {
                            loginRegister = JsonUtils.getInstance().fromJson(reponseBase, LoginRegisterBean.class);
                            SettingModel.this.onSuccess(tag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SettingModel.this.onFailure(e.toString(), -1);
                    }
                }
            }
        });
    }

    // 获取设备列表
    public void getDeviceList(String loginMark, String tag) {
        // Uses the same hybrid wrapping as quitLogin, but the only plain field inside the payload
        // is login_mark.
        Map<String, String> map = new HashMap<>();
        map.put("login_mark", loginMark);

        String key = AesUtils.generateKey();// aes随机生成
        String data = AesUtils.encrypt(key, JsonUtils.getInstance().toJson(map));
        String string = RsaUtils.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB",
                key);// rsa加密key

        map.clear();
        map.put("jt", data);
        map.put("sn", string);

        RequestUtils.getDeviceList(mContext, map, new MyObserver<DeviceBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // Failure is reported first, and then the listener gets an empty message when one
                // is set.
                SettingModel.this.onFailure(msg, code);
                if (SettingModel.this.listener != null)
                    SettingModel.this.listener.onMessageResponse("");
            }

            @Override
            public void onSuccess(BaseResponse<DeviceBean> obj) {
                if (obj.getData() != null) {
                    // Unencrypted replies are stored as they are. Encrypted ones are decrypted
                    // into a new DeviceBean that replaces the field.
                    if (TextUtils.isEmpty(obj.getData().getAk()) || TextUtils.isEmpty(obj.getData().getEd())) {
                        device = obj.getData();
                        SettingModel.this.onSuccess(tag);
                        return;
                    }
                    try {
                        String key = RsaUtils.decrypt(obj.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");// rsa解密aes
                        String reponseBase = AesUtils.decrypt(key, obj.getData().getEd());
                        if (!TextUtils.isEmpty(reponseBase)) {
                            device = JsonUtils.getInstance().fromJson(reponseBase, DeviceBean.class);
                            SettingModel.this.onSuccess(tag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SettingModel.this.onFailure(e.toString(), -1);
                    }
                }
            }
        });
    }

    // 获取配置信息
    public void modifyUserBase(String tag) {
        // Despite the method name this only fetches the configuration. The result lands in
        // userBase.
        RequestUtils.modiubase(mContext, new MyObserver<UserBaseBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<UserBaseBean> obj) {
                if (obj.getData() != null) {
                    userBase = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    // 保存配置信息
    public void saveUserBase(String key, String value, String tag) {
        saveValue = value;
        showLoading();
        // The key and value are passed straight through as two arguments, with no map.
        RequestUtils.saveubase(mContext, key, value, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> obj) {
                // Success is judged on the response object rather than its data, because the
                // String data may legitimately be null.
                if (obj != null) {
                    ToastUtils.show(obj.getMsg());
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * Fetches the default profile pictures and stores them in defaultPic.
     */
    public void getUserLogo(String tag) {
        RequestUtils.getUserlogo(mContext, new MyObserver<UserDefaultPicBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<UserDefaultPicBean> obj) {
                if (obj.getData() != null) {
                    defaultPic = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * Sends the multipart file part and the token body as given. On success the String data is
     * stored in uploadPath, which replaces any path left by mergeChunks.
     */
    public void uploadImage(String tag, MultipartBody.Part file, RequestBody token) {
        showLoading();
        RequestUtils.uploadImage(mContext, file, token, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> obj) {
                if (obj.getData() != null) {
                    ToastUtils.show("上传成功");
                    uploadPath = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * Forwards the eight values in this order. Success is judged on a non-null response and shows
     * the server message.
     */
    public void completeInfo(String downUrl, String appUrl, String appPicUrl, String tokenUrl,
                             String downServerId, String appServerId, String loginKey, String tag) {
        RequestUtils.completeInfo(mContext, downUrl, appUrl, appPicUrl, tokenUrl, downServerId, appServerId, loginKey,
                new MyObserver<String>(mContext) {
                    @Override
                    public void onFailure(String msg, int code) {
                        SettingModel.this.onFailure(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> obj) {
                        if (obj != null) {
                            ToastUtils.show(obj.getMsg());
                            SettingModel.this.onSuccess(tag);
                        }
                    }
                });
    }

    // 检查app更新
    public void checkAppUpdate(String tag) {
        // Stores the server's update info in appUpdate. Whether an update is needed is decided by
        // whoever reads the field.
        RequestUtils.updateApp(mContext, new MyObserver<UpAppBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<UpAppBean> obj) {
                if (obj.getData() != null) {
                    appUpdate = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * The file hash, the total size as text, the name and the sub type are wrapped with the same
     * AES/RSA scheme as quitLogin before sending.
     */
    public void getUploadLink(String hash, String totalSize, String filename, String subType, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("hash", hash);
        map.put("totalSize", totalSize);
        map.put("filename", filename);
        map.put("sub_type", subType);

        String key = AesUtils.generateKey();// aes随机生成
        String data = AesUtils.encrypt(key, JsonUtils.getInstance().toJson(map));
        String string = RsaUtils.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB",
                key);// rsa加密key

        map.clear();
        map.put("jt", data);
        map.put("sn", string);

        // Loading starts only after encryption, just before the network call.
        showLoading();
        RequestUtils.getUploadLink(mContext, map, new MyObserver<UploadLinkBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<UploadLinkBean> obj) {
                if (obj != null) {
                    // Missing data is turned into a failure carrying the server message and code
                    // -1, with the indicator hidden first.
                    if (obj.getData() == null) {
                        SettingModel.this.hideLoading();
                        SettingModel.this.onFailure(obj.getMsg(), -1);
                        return;
                    }
                    // Plain replies are kept unchanged. When both ak and ed are present the link
                    // bean is rebuilt from the decrypted JSON instead.
                    if (TextUtils.isEmpty(obj.getData().getAk()) || TextUtils.isEmpty(obj.getData().getEd())) {
                        uploadLink = obj.getData();
                        SettingModel.this.onSuccess(tag);
                        return;
                    }
                    try {
                        String key = RsaUtils.decrypt(obj.getData().getAk(), "YOUR_RSA_PRIVATE_KEY");// rsa解密aes
                        String reponseBase = AesUtils.decrypt(key, obj.getData().getEd());
                        if (!TextUtils.isEmpty(reponseBase)) {
                            uploadLink = JsonUtils.getInstance().fromJson(reponseBase, UploadLinkBean.class);
                            SettingModel.this.onSuccess(tag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The indicator is hidden here, unlike the decryption failures in
                        // quitLogin and getDeviceList.
                        SettingModel.this.hideLoading();
                        SettingModel.this.onFailure(e.toString(), -1);
                    }
                }
            }
        });
    }

    /**
     * Requests chunk upload targets for the given hash and upload key, with the chunk count sent
     * as text.
     */
    public void getUploadChunkLink(String hash, String upKey, String chunkCount, String tag) {
        showLoading();
        RequestUtils.getUploadChunkLink(mContext, hash, upKey, chunkCount, new MyObserver<UploadChunkBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<UploadChunkBean> obj) {
                if (obj != null) {
                    // Records the upload key passed in by the caller, not one taken from the
                    // reply, so later chunk and merge steps can read it from this model.
                    uploadKey = upKey;
                    // Only the response object is checked, so uploadChunk may be set to null while
                    // success is still reported.
                    uploadChunk = obj.getData();
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * Sends the chunk body to the given url. The key argument is not sent; it is only remembered
     * in uploadKey after a success with non-null data.
     */
    public void uploadFileChunk(String key, String url, RequestBody file, String tag) {
        showLoading();
        RequestUtils.uploadChunk(mContext, url, file, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                if (obj.getData() != null) {
                    uploadKey = key;
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    public void mergeChunks(String fileKey, String folderUuid, String tag) {
        showLoading();
        // Sends the file key and the target folder id. The reply describes the merged file.
        RequestUtils.mergeChunk(mContext, fileKey, folderUuid, new MyObserver<MergeHeadBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<MergeHeadBean> obj) {
                if (obj.getData() != null) {
                    mergeHead = obj.getData();
                    // uploadPath is copied from the merged result before the tag is reported, so
                    // the caller can read the final path straight away.
                    uploadPath = mergeHead.getPath();
                    ToastUtils.show("上传成功");
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * Sends only the help entry id. Success depends on non-null data and updates no field.
     */
    public void resolveHelp(String helpId, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("id", helpId);

        RequestUtils.helpResolve(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SettingModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                if (obj.getData() != null) {
                    SettingModel.this.onSuccess(tag);
                }
            }
        });
    }
}
