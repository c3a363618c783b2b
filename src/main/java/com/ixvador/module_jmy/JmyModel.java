/*
 * Wraps the network calls for one module's private file space: folder and file lists, the home
 * list, picture and video lists, text pages and zip contents, plus creating, moving, renaming and
 * recycling files. Each public method builds a parameter map and calls a RequestUtils endpoint
 * with a MyObserver. On success it stores the payload in one of the public result fields and then
 * passes the caller's key string to the inherited onSuccess. Failures go to the inherited
 * onFailure or, for some codes, to listener.onMessageResponse with a fixed message string. Calls
 * that change files also post true on LiveDataBus channels so list screens reload. Four calls (CDN
 * download, file list, home list, picture and video list) send their parameters as JSON encrypted
 * under a fresh AES key, with that key RSA-encrypted under PUBLIC_KEY, and undo encrypted replies
 * with PRIVATE_KEY.
 */
package com.ixvador.module_jmy;

import android.content.Context;
import android.text.TextUtils;

import com.ixvador.base.BaseModel;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_jmy.bean.AllTypeBean;
import com.ixvador.module_jmy.bean.CDNDownLoadBean;
import com.ixvador.module_jmy.bean.JmyFileBean;
import com.ixvador.module_jmy.bean.JmyHomeBean;
import com.ixvador.module_jmy.bean.MoveFoldListbean;
import com.ixvador.module_jmy.bean.PicAndVideoBean;
import com.ixvador.module_jmy.bean.RenameBean;
import com.ixvador.network.NetworkConstant;
import com.ixvador.network.bean.TxtOnlineBean;
import com.ixvador.module_jmy.bean.WPSBean;
import com.ixvador.module_jmy.bean.ZipPreviewFileBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.widget.dialog.IOSDialog;

import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;
import app.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class JmyModel extends BaseModel {
    public static final String UPLOAD_URL_KEY = "jmy_upload_url";
    // RSA public key used to encrypt the per-request AES key
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\nYUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n+xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\nFKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\nWsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\ntQIDAQAB";
    // RSA private key used to decrypt the AES key of encrypted responses
    private static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";
    private IOSDialog dialog;
    /**
     * Written by renameFile from its argument before the request is sent, so it holds the
     * requested name even when the rename then fails.
     */
    public String newName;
    /**
     * Written by openZipWithPassword before its request, so it holds the last requested parent id
     * whether or not the zip opened.
     */
    public String zipPid;
    /**
     * errorCode and errorMsg are written only by createZipPreview's failure path, and always
     * before the listener is told, so code reacting to jmy_zip_preview_error can read which
     * failure occurred.
     */
    public int errorCode;
    public String errorMsg;
    /**
     * Each result field below is overwritten only by a successful call of its matching method and
     * is never cleared on failure, so after an error it still holds the previous result.
     */
    public JmyHomeBean homeBean;
    public JmyFileBean fileBean;
    public WPSBean wpsBean;
    public PicAndVideoBean picAndVideo;
    public CDNDownLoadBean cdnDownload;
    public TxtOnlineBean txtOnline;
    public Object zipContent;
    public RenameBean renameResult;
    public RecycleAddBean recycleAdd;
    public MoveFoldListbean moveFolderList;
    public AllTypeBean allType;

    public JmyModel(Context context) {
        super(context);
    }

    //load the folder list of a directory
    public void loadDirList(String platformType, String pid, String key) {
        // The key argument is not sent; it is only handed to onSuccess as the result key. A reply
        // with null data ends the call with no success signal and leaves moveFolderList unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("type", platformType);
        params.put("pid", pid);
        RequestUtils.getPrivateDirList(mContext, params, new MyObserver<MoveFoldListbean>(mContext) {
            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<MoveFoldListbean> response) {
                if (response.getData() != null) {
                    moveFolderList = response.getData();
                    JmyModel.this.onSuccess(key);
                }
            }
        });
    }

    //load the upload icon settings
    public void loadUploadIcon(String key, String callBack) {
        // Here key is sent with the request, and callBack is the separate string passed to
        // onSuccess once allType is set.
        RequestUtils.getUploadIcon(mContext, key, new MyObserver<AllTypeBean>(mContext) {
            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<AllTypeBean> response) {
                if (response.getData() != null) {
                    allType = response.getData();
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }

    //move files to the recycle bin
    public void addToRecycle(String model, String ids, String callBack) {
        Map<String, String> params = new HashMap<>();
        // The platform type is fixed at "2", and the model argument is sent as the folder id. The
        // ids string goes out unchanged, so any separator between several ids is the caller's job.
        params.put("platform_type", "2");
        params.put("folder_id", model);
        params.put("file_ids", ids);
        showLoading();
        RequestUtils.recycleAdd(mContext, params, new MyObserver<RecycleAddBean>(mContext) {
            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<RecycleAddBean> response) {
                // Loading is hidden before the bus posts. The eleven refresh posts below run even
                // when the reply has no data, unlike createNewDoc and renameFile, which post only
                // after checking data.
                JmyModel.this.hideLoading();
                //refresh all file lists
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
                // With null data the lists are still refreshed, but recycleAdd keeps its old value
                // and onSuccess is not called.
                if (response.getData() != null) {
                    recycleAdd = response.getData();
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }

    //create a new document
    public void createNewDoc(String type,String dir_id, String callBack) {
        // The type value chooses the kind of document, and dir_id is the folder that receives it.
        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        params.put("dir_id",dir_id);
        RequestUtils.getCreateNewDoc(mContext, params, new MyObserver<WPSBean>(mContext) {
            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<WPSBean> response) {
                // All five refresh posts and the wpsBean update happen only when data is present.
                // A reply with null data refreshes nothing and sends no success key.
                if (response.getData() != null) {
                    //refresh file lists
                    LiveDataBus.getInstance().with("bus_jmy_home_refresh_file").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_file").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_folder").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_word").setValue(true);
                    LiveDataBus.getInstance().with("bus_jmy_refresh_search_file").setValue(true);
                    wpsBean = response.getData();
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }
    //load the WPS details of a file
    public void loadWpsDetails(String fileId, String callBack) {
        // Loading is shown before the request. The only path in this method that touches the
        // dialog again is the inherited onSuccess or onFailure.
        showLoading();
        RequestUtils.getPrivateWpsDetails(mContext,fileId, new MyObserver<WPSBean>(mContext) {
            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<WPSBean> response) {
                if (response.getData() != null) {
                    wpsBean = response.getData();
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }

    //move a file (file_id=file id, pid=target folder id)
    public void moveFile(String file_id, String pid, String callBack) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("file_id", file_id);
        map.put("pid", pid);
        // The reply is typed Object because only its message is used; no payload is read or
        // stored.
        RequestUtils.getPrivateMoveFile(mContext, map, new MyObserver<Object>(mContext) {

            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // The server message is toasted and both refreshes run without checking data, so
                // the success key is always sent once the request itself succeeds.
                ToastUtils.show(response.getMsg());
                //refresh file lists
                LiveDataBus.getInstance().with("bus_jmy_refresh_file").setValue(true);
                LiveDataBus.getInstance().with("bus_jmy_refresh_folder").setValue(true);
                JmyModel.this.onSuccess(callBack);
            }
        });
    }

    //rename a file
    public void renameFile(String file_id, String dir_id, String name, String callBack) {
        newName = name;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("file_id", file_id);
        map.put("dir_id", dir_id);
        map.put("name", name);
        RequestUtils.getPrivateFileRename(mContext, map, new MyObserver<RenameBean>(mContext) {

            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<RenameBean> response) {
                // The server message is toasted even when data is null. The eleven refresh posts
                // and the success key follow only when renameResult can be set.
                ToastUtils.show(response.getMsg());
                if (response.getData() != null) {
                    //refresh all file lists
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
                    renameResult = response.getData();
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }

    //load the content of a zip file
    public void openZipWithPassword(String fileId, String pid, String password, String callBack) {
        // A user action is reported with only the file id filled in; that request runs alongside
        // the zip request and its outcome is ignored.
        reportUserAction("", "", "", fileId, "");
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("file_id", fileId);
        params.put("pid", pid);
        params.put("password", password);
        zipPid = pid;
        RequestUtils.getPrivateZipOnline(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String message, int code) {
                // Loading is hidden on every failure path, including the one that skips the
                // generic handler.
                JmyModel.this.hideLoading();
                // A wrong-password code is sent to the listener as jmy_zip_use_pass_error instead
                // of the generic failure handler. With no listener attached, that failure produces
                // no signal at all.
                if (NetworkConstant.CHECK_ZIP_ISPASS_ERROR == code) {
                    if (JmyModel.this.listener != null)
                        JmyModel.this.listener.onMessageResponse("jmy_zip_use_pass_error");
                } else
                    JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getData() != null) {
                    // The contents are kept as an untyped Object, so readers must cast or inspect
                    // it themselves.
                    zipContent = response.getData();
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }

    //create a zip preview task
    public void createZipPreview(String fileId, String pid, String[] paths, String callBack) {
        showLoading();
        // The paths array selects entries inside the archive and is handed to RequestUtils as it
        // stands.
        RequestUtils.createZipQueryInfoTask(mContext, fileId, pid, paths, new MyObserver<ZipPreviewFileBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                errorCode = code;
                errorMsg = msg;
                JmyModel.this.hideLoading();
                // The password-error code, 22003 and 22004 all produce the same
                // jmy_zip_preview_error message. Readers tell them apart by errorCode and
                // errorMsg, which were set just above. Any other code goes to the generic handler.
                if (NetworkConstant.CHECK_ZIP_ISPASS_ERROR == code) {
                    if (JmyModel.this.listener != null)
                        JmyModel.this.listener.onMessageResponse("jmy_zip_preview_error");
                } else if (22003 == code) {
                    if (JmyModel.this.listener != null)
                        JmyModel.this.listener.onMessageResponse("jmy_zip_preview_error");
                } else if (22004 == code) {
                    if (JmyModel.this.listener != null)
                        JmyModel.this.listener.onMessageResponse("jmy_zip_preview_error");
                } else
                    JmyModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<ZipPreviewFileBean> response) {
                // A successful preview stores nothing from the reply. Only the success key is
                // sent, and only when data is non-null.
                JmyModel.this.hideLoading();
                if (response.getData() != null) {
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }

    //create a new folder
    public void createDir(String fileId, String dirName, String callBack) {
        Map<String, String> params = new HashMap<>();
        // The fileId argument is sent as pid, the parent under which the folder named dirName is
        // created.
        params.put("pid", fileId);
        params.put("name", dirName);
        RequestUtils.getCreateDir(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String message, int code) {
                JmyModel.this.onFailure(message, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Like moveFile, this reads no payload, so the toast, the three refreshes and the
                // success key always follow a successful request.
                ToastUtils.show(response.getMsg());
                LiveDataBus.getInstance().with("bus_jmy_refresh_file").setValue(true);
                LiveDataBus.getInstance().with("bus_jmy_refresh_folder").setValue(true);
                LiveDataBus.getInstance().with("bus_jmy_refresh_search_file").setValue(true);
                JmyModel.this.onSuccess(callBack);
            }
        });
    }

    //load the CDN download address of a file (fid=file id, actionType=action type, url=file url)
    public void loadCdnDownload(String fid, String actionType, String url, String callBack) {
        // For example, fid "9", actionType "d", url "u" give a JSON object with those three keys
        // plus vspec "1". That JSON is AES-encrypted into jt, and the random AES key is
        // RSA-encrypted with PUBLIC_KEY into sn. Only jt and sn are sent.
        Map map = new HashMap<String, String>();
        map.put("fid", fid);
        map.put("actionType", actionType);
        map.put("url", url);
        map.put("vspec", "1");
        String appKey = AesUtils.generateKey();//AES newKey
        String jt = AesUtils.encrypt(appKey, JsonUtils.getInstance().toJson(map));
        String sn = RsaUtils.encryptWithPublicKey(PUBLIC_KEY, appKey);

        Map<String, String> params = new HashMap<String, String>();
        params.put("jt", jt);
        params.put("sn", sn);
        RequestUtils.getJmyCdnDownload(mContext, params, new MyObserver<CDNDownLoadBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // The two checks run one after the other. A 501 first sends jmy_cdn_error, then
                // reaches the else branch below and also goes to the generic handler unless it
                // equals FILE_LOCKED_ERROR.
                if (code == 501)
                    if (JmyModel.this.listener != null)
                        JmyModel.this.listener.onMessageResponse("jmy_cdn_error");
                if (code == NetworkConstant.FILE_LOCKED_ERROR) {
                    // A locked file is toasted and reported to the listener only when a listener
                    // exists. In every case it skips the generic handler.
                    if (JmyModel.this.listener != null) {
                        JmyModel.this.listener.onMessageResponse("jmy_file_locked");
                        ToastUtils.show(msg);
                    }
                } else
                    JmyModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<CDNDownLoadBean> response) {
                if (response.getData() != null) {
                    // If either ak or ed is empty, the reply counts as plain and is stored as it
                    // arrived. For example, ak empty and ed non-empty takes this branch. Only when
                    // both are present is ak RSA-decrypted into an AES key that decrypts ed into
                    // JSON of the same bean type.
                    if (TextUtils.isEmpty(response.getData().getAk()) || TextUtils.isEmpty(response.getData().getEd())) {
                        cdnDownload = response.getData();
                        JmyModel.this.onSuccess(callBack);
                    } else {
                        try {
                            String aesKey = RsaUtils.decryptWithPrivateKey(response.getData().getAk(), PRIVATE_KEY);
                            String json = AesUtils.decrypt(aesKey, response.getData().getEd());
                            // If decryption yields empty JSON, cdnDownload stays unchanged and no
                            // success key is sent. No error is reported either, so the caller gets
                            // no signal.
                            if (!TextUtils.isEmpty(json)) {
                                cdnDownload = (CDNDownLoadBean) JsonUtils.getInstance().fromJson(json, CDNDownLoadBean.class);
                                JmyModel.this.onSuccess(callBack);
                            }
                        } catch (Exception e) {
                            // A failure while decrypting or parsing is printed and reported
                            // like a failed request.
                            e.printStackTrace();
                            onError(e);
                        }
                    }
                }
            }
        });
    }

    //load the file list of a directory
    public void loadFileList(String model, String fileType, String order, String asc, String targetKey, String dirId, String pageNum, String pageSize, String callBack) {
        // The raw Map is serialised to JSON and never sent directly. Parameter names are remapped:
        // order goes out as ord, asc as isAsc, targetKey as file_name and pageNum as page.
        Map map = new HashMap<String, String>();
        map.put("type", model);
        map.put("file_type", fileType);
        map.put("ord", order);
        map.put("isAsc", asc);
        map.put("file_name", targetKey);
        map.put("dir_id", dirId);
        map.put("page", pageNum);
        map.put("page_size", pageSize);
        map.put("vspec", "1");

        String appKey = AesUtils.generateKey();//AES newKey
        String jt = AesUtils.encrypt(appKey, JsonUtils.getInstance().toJson(map));
        String sn = RsaUtils.encryptWithPublicKey(PUBLIC_KEY, appKey);

        Map<String, String> params = new HashMap<String, String>();
        params.put("jt", jt);
        params.put("sn", sn);
        RequestUtils.getJmyFileList(mContext, params, new MyObserver<JmyFileBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // The listener first gets an empty message string, and the generic failure handler
                // runs only inside this check. With no listener, a failed list request is not
                // reported anywhere.
                if (JmyModel.this.listener != null) {
                    JmyModel.this.listener.onMessageResponse("");
                    JmyModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<JmyFileBean> response) {
                // The plain and encrypted reply handling is the same as in loadCdnDownload. Empty
                // decrypted JSON leaves fileBean unchanged and sends nothing, and an exception is
                // printed and passed to onError.
                if (response.getData() != null) {
                    if (TextUtils.isEmpty(response.getData().getAk()) || TextUtils.isEmpty(response.getData().getEd())) {
                        fileBean = response.getData();
                        JmyModel.this.onSuccess(callBack);
                    } else {
                        try {
                            String aesKey = RsaUtils.decryptWithPrivateKey(response.getData().getAk(), PRIVATE_KEY);
                            String json = AesUtils.decrypt(aesKey, response.getData().getEd());
                            if (!TextUtils.isEmpty(json)) {
                                fileBean = (JmyFileBean) JsonUtils.getInstance().fromJson(json, JmyFileBean.class);
                                JmyModel.this.onSuccess(callBack);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }
                }
            }
        });
    }

    //load the home list
    public void loadHomeList(String callBack) {
        // The home list takes no arguments; the encrypted payload carries only vspec "1".
        Map map = new HashMap<String, String>();
        map.put("vspec", "1");

        String appKey = AesUtils.generateKey();//AES newKey
        String jt = AesUtils.encrypt(appKey, JsonUtils.getInstance().toJson(map));
        String sn = RsaUtils.encryptWithPublicKey(PUBLIC_KEY, appKey);
        Map<String, String> params = new HashMap<String, String>();
        params.put("jt", jt);
        params.put("sn", sn);
        RequestUtils.getJmyHomeList(mContext, params, new MyObserver<JmyHomeBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // As with the file list, failure reaches the generic handler only when a listener
                // exists, and that listener first gets an empty message.
                if (JmyModel.this.listener != null) {
                    JmyModel.this.listener.onMessageResponse("");
                    JmyModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<JmyHomeBean> response) {
                if (response.getData() != null) {
                    // Same handling as loadFileList. A decrypt failure leaves homeBean
                    // unchanged and is reported like a failed request.
                    if (TextUtils.isEmpty(response.getData().getAk()) || TextUtils.isEmpty(response.getData().getEd())) {
                        homeBean = response.getData();
                        JmyModel.this.onSuccess(callBack);
                    } else {
                        try {
                            String aesKey = RsaUtils.decryptWithPrivateKey(response.getData().getAk(), PRIVATE_KEY);
                            String json = AesUtils.decrypt(aesKey, response.getData().getEd());
                            if (!TextUtils.isEmpty(json)) {
                                homeBean = (JmyHomeBean) JsonUtils.getInstance().fromJson(json, JmyHomeBean.class);
                                JmyModel.this.onSuccess(callBack);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }
                }
            }
        });
    }

    //load the picture and video list
    public void loadPicAndVideoList(String model, String fileType, String sort, String side, String targetKey, String dirId, String pageNum, String pageSize, String callBack) {
        // The request is built the same way as in loadFileList. Here sort goes out as ord and side
        // as isAsc.
        Map map = new HashMap<String, String>();
        map.put("type", model);
        map.put("file_type", fileType);
        map.put("ord", sort);
        map.put("isAsc", side);
        map.put("file_name", targetKey);
        map.put("dir_id", dirId);
        map.put("page", pageNum);
        map.put("page_size", pageSize);
        map.put("vspec", "1");

        String appKey = AesUtils.generateKey();//AES newKey
        String jt = AesUtils.encrypt(appKey, JsonUtils.getInstance().toJson(map));
        String sn = RsaUtils.encryptWithPublicKey(PUBLIC_KEY, appKey);

        Map<String, String> params = new HashMap<>();
        params.put("jt", jt);
        params.put("sn", sn);
        RequestUtils.getJmyPicAndVideoList(mContext, params, new MyObserver<PicAndVideoBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // The listener receives an empty message before the generic handler, and nothing
                // is reported when no listener is set.
                if (JmyModel.this.listener != null) {
                    JmyModel.this.listener.onMessageResponse("");
                    JmyModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<PicAndVideoBean> response) {
                // Handled like the other encrypted lists. picAndVideo changes only when the reply
                // is plain or decrypts to non-empty JSON.
                if (response.getData() != null) {
                    if (TextUtils.isEmpty(response.getData().getAk()) || TextUtils.isEmpty(response.getData().getEd())) {
                        picAndVideo = response.getData();
                        JmyModel.this.onSuccess(callBack);
                    } else {
                        try {
                            String aesKey = RsaUtils.decryptWithPrivateKey(response.getData().getAk(), PRIVATE_KEY);
                            String json = AesUtils.decrypt(aesKey, response.getData().getEd());
                            if (!TextUtils.isEmpty(json)) {
                                picAndVideo = (PicAndVideoBean) JsonUtils.getInstance().fromJson(json, PicAndVideoBean.class);
                                JmyModel.this.onSuccess(callBack);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }
                }
            }
        });
    }

    //report a user action; the result is ignored
    public void reportUserAction(String fileType, String currentTime, String totalTime, String fileId, String deviceId) {
        // The fileType, timing values and file id are all sent as strings. Both callbacks below
        // are empty, so neither outcome shows loading, a toast or a listener message.
        Map<String, String> params = new HashMap<>();
        params.put("fileType", fileType);
        params.put("currentTime", currentTime);
        params.put("totalTime", totalTime);
        params.put("fileId", fileId);
        RequestUtils.getUserActionNotice(mContext, params, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {

            }
        });
    }

    //load a page of a text file for online preview
    public void loadTxtPage(String fid, String pageNum, String contentLength, String callBack) {
        // Loading shows only when pageNum is exactly the string "1", so later pages load without
        // the dialog. A value such as "01" would not match.
        if ("1".equals(pageNum)) showLoading();
        Map<String, String> map = new HashMap<>();
        // The contentLength argument is sent as size, and vspec "1" is sent as a plain parameter
        // here, not inside an encrypted payload.
        map.put("fid", fid);
        map.put("page", pageNum);
        map.put("size", contentLength);
        map.put("vspec", "1");
        RequestUtils.getTxtRead(mContext, map, new MyObserver<TxtOnlineBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // The generic handler runs first, and then the listener gets pageError, so a
                // screen can react to a failed page as well as to the general error.
                JmyModel.this.onFailure(msg, code);
                if (JmyModel.this.listener != null)
                    JmyModel.this.listener.onMessageResponse("pageError");
            }

            @Override
            public void onSuccess(BaseResponse<TxtOnlineBean> response) {
                // txtOnline is replaced only by a reply with data. A null reply keeps the previous
                // page and sends no success key.
                if (response.getData() != null) {
                    txtOnline = response.getData();
                    JmyModel.this.onSuccess(callBack);
                }
            }
        });
    }

}
