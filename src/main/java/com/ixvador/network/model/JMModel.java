/*
 * Wraps the private-cloud network calls behind one model. Each public method starts a RequestUtils
 * request with a MyObserver callback, stores the decoded payload in a public field, and then
 * signals BaseModel's onSuccess with a tag string chosen by the caller, so the listener knows
 * which field to read. Failures go to BaseModel's onFailure, and page-level loads also send a
 * "pageError" message through the listener. Some fields are filled by more than one method, so the
 * tag, not the field, tells the caller which request just finished. The home list, user info and
 * all-types loads first report any cached copy and then refresh it from the network.
 */
package com.ixvador.network.model;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.module_jmy.bean.AllTypeBean;
import com.ixvador.network.bean.CDNDownLoadBean;
import com.ixvador.network.bean.DownloadHistoryBean;
import com.ixvador.network.bean.JMHomeBean;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFoldListBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.bean.RenameBean;
import com.ixvador.network.bean.TxtOnlineBean;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.bean.UploadUrlBean;
import com.ixvador.module_jmy.bean.WPSBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.GsonUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.CustomDialog;

public class JMModel extends BaseModel {

    /**
     * Passes the context to BaseModel and also stores it in the inherited mContext field.
     */
    public JMModel(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * Holds the latest music or document list page. getMusicList and getPrivateWPSList both
     * overwrite it, so only the tag received tells a reader which list it holds.
     */
    public MusicBean musicBean = new MusicBean();

    /**
     * Loads one page of the music list for a folder and search key, passing the paging and sort
     * strings to the server unchanged. A response whose data is null triggers no callback at all,
     * so the caller hears neither success nor failure.
     */
    public void getMusicList(Context context, String key, String page_num, String
            page_size, String sort, String sord, String foler_id, final String types) {
        RequestUtils.getMusicList(context, key, page_num, page_size, sort, sord, foler_id, new MyObserver<MusicBean>(context) {
            @Override
            public void onSuccess(BaseResponse<MusicBean> response) {
                if (response.getData() != null) {
                    musicBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                // Sends pageError before the generic failure so the page can show its error state.
                // The listener is used here without a null check, so it has to be set before a
                // request can fail.
                listener.onMessageResponse("pageError");
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    private CustomDialog dialog;

    /**
     * Reports a user action and does nothing else. Both callbacks are empty, so neither the result
     * nor an error reaches the listener, and no loading indicator is shown.
     */
    public void getUserActionNotice(Context context, String action, String userId, String
            connectUserId, String fileId, String userFileId) {
        RequestUtils.getUserActionNotice(context, action, userId, connectUserId, fileId,
                new MyObserver<Object>(context) {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                    }

                    @Override
                    public void onFailure(String meg, int code) {
                    }
                });
    }

    /**
     * Replaced by the cached copy and then by the network copy. It is null when the cache has
     * nothing under the tag, until the request succeeds.
     */
    public JMHomeBean jmHomeBean = new JMHomeBean();


    /**
     * Cache-then-network: a cached home page stored under the tag is reported at once, and the
     * request runs in every case. When a cached copy exists, the same tag is signalled twice,
     * first with cached data and then with fresh data.
     */
    public void getPrivateHomeList(Context context, final String types) {
        jmHomeBean = getDataCache(types, JMHomeBean.class);
        if (jmHomeBean != null) {
            onSuccess(types);
        }
        RequestUtils.getPrivateHomeList(context, new MyObserver<JMHomeBean>(context) {
            @Override
            public void onSuccess(BaseResponse<JMHomeBean> response) {
                if (response.getData() != null) {
                    // Saves the fresh data as JSON under the same tag before notifying, so the
                    // next call's getDataCache can decode it back into a JMHomeBean.
                    setDataCache(GsonUtil.getInstance().o2J(response.getData()), types);
                    jmHomeBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                listener.onMessageResponse("pageError");
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Declared as Object, so readers have to know the shape of the server payload.
     */
    public Object delFileResult;

    /**
     * Deletes the files listed in ids, passing recycle through to the server. A loading indicator
     * is shown first. On success the server message is toasted even when the data is null, but the
     * tag is signalled only when data is present.
     */
    public void toDelFile(Context context, String ids, String recycle, final String type) {
        showLoading();
        RequestUtils.getPrivateFileDel(context, ids, recycle, new MyObserver<Object>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                TToast.show(response.getMsg());
                if (response.getData() != null) {
                    delFileResult = response.getData();
                    JMModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public Object moveFileResult;

    /**
     * Moves the files in ids into folder_id. It follows the same pattern as toDelFile: show
     * loading, toast the server message, and signal the tag only for non-null data.
     */
    public void toMove(Context context, String ids, String folder_id, final String type) {
        showLoading();
        RequestUtils.getPrivateMoveFile(context, ids, folder_id, new MyObserver<Object>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                TToast.show(response.getMsg());
                if (response.getData() != null) {
                    moveFileResult = response.getData();
                    JMModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public Object zipOnlineResult;

    /**
     * Sends a user-action notice first, with type in the file-id slot and empty strings elsewhere.
     * It then requests online unzipping of type with the given file_size, under a loading
     * indicator.
     */
    public void toZipOnline(Context context, String type, String file_size, final String types) {
        showLoading();
        getUserActionNotice(context, "", "", "", type, "");
        RequestUtils.getPrivateZipOnline(context, type, file_size, new MyObserver<Object>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                TToast.show(response.getMsg());
                if (response.getData() != null) {
                    zipOnlineResult = response.getData();
                    JMModel.this.onSuccess(types);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                System.out.println("---------code-------" + code);
                // Code -1 is handled quietly: only the loading indicator is hidden, with no
                // failure callback and no message. Every other code goes to onFailure.
                if (code == -1) {
                    JMModel.this.hideLoading();
                } else {
                    JMModel.this.onFailure(meg, code);
                }
            }
        });
    }

    /**
     * Filled with the server's reply to the last rename. The starting instance is replaced only
     * when the reply carries data.
     */
    public RenameBean RenameFileResult = new RenameBean();
    /**
     * Set to the requested file name before the request starts. After the tag fires, the caller
     * can read the name that was asked for alongside RenameFileResult.
     */
    public String name;

    /**
     * Renames file_id of the given type to file_name under a loading indicator. It uses the same
     * toast-then-conditional-notify pattern as the other file operations.
     */
    public void toReName(Context context, String file_id, String type, String file_name,
                         final String types) {
        name = file_name;
        showLoading();
        RequestUtils.getPrivateFileRename(context, file_id, type, name, new MyObserver<RenameBean>(context) {
            @Override
            public void onSuccess(BaseResponse<RenameBean> response) {
                TToast.show(response.getMsg());
                if (response.getData() != null) {
                    RenameFileResult = response.getData();
                    JMModel.this.onSuccess(types);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Loads a document list page with an extra type filter into musicBean, the same field
     * getMusicList fills. The two loads overwrite each other, so only distinct tags keep them
     * apart.
     */
    public void getPrivateWPSList(Context context, String key, String page_num, String
            page_size, String sort, String sord, String foler_id, String type, final String types) {
        RequestUtils.getPrivateWPSList(context, key, page_num, page_size, sort, sord, foler_id, type, new MyObserver<MusicBean>(context) {
            @Override
            public void onSuccess(BaseResponse<MusicBean> response) {
                if (response.getData() != null) {
                    musicBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                listener.onMessageResponse("pageError");
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Shared by getWpsDetails and getCreateWps; it holds whichever of the two answered last.
     */
    public WPSBean wpsResult = new WPSBean();

    /**
     * Fetches document details for file_id under a loading indicator, and notifies only when the
     * reply carries data.
     */
    public void getWpsDetails(Context context, String file_id, final String type) {
        showLoading();
        RequestUtils.getPrivateWpsDetails(context, file_id, new MyObserver<WPSBean>(context) {
            @Override
            public void onSuccess(BaseResponse<WPSBean> response) {
                if (response.getData() != null) {
                    wpsResult = response.getData();
                    JMModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Creates a new document named file_name at path and stores the returned WPSBean in wpsResult.
     * Unlike getWpsDetails, it shows no loading indicator.
     */
    public void getCreateWps(Context context, String path, String file_name, final String type) {
        RequestUtils.getCreateNewDoc(context, path, file_name, new MyObserver<WPSBean>(context) {
            @Override
            public void onSuccess(BaseResponse<WPSBean> response) {
                if (response.getData() != null) {
                    wpsResult = response.getData();
                    JMModel.this.onSuccess(type);
                }


            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public Object newFoldResult;

    /**
     * Creates folder_name inside folder_id without a loading indicator. The server message is
     * toasted whether or not data comes back.
     */
    public void getCreateFold(Context context, String folder_id, String folder_name, final String
            type) {
        RequestUtils.getCreateDir(context, folder_id, folder_name, new MyObserver<Object>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                TToast.show(response.getMsg());
                if (response.getData() != null) {
                    newFoldResult = response.getData();
                    JMModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public ProSwitchInfoBean proSwitchInfoResult = new ProSwitchInfoBean();

    /**
     * Loads feature-switch information. There is no cache and no loading indicator, so each call
     * goes straight to the network.
     */
    public void getProSwitchInfo(Context context, final String type) {
        RequestUtils.getProSwitchInfo(context, new MyObserver<ProSwitchInfoBean>(context) {
            @Override
            public void onSuccess(BaseResponse<ProSwitchInfoBean> response) {
                if (response.getData() != null) {
                    proSwitchInfoResult = response.getData();
                    JMModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Holds the folder listing from getPrivateDirList, replaced only by a reply with non-null
     * data.
     */
    public PrivateFoldListBean privateFoldListBean = new PrivateFoldListBean();
    /**
     * Written only by getCdnVideoPreview's failure path, together with errorMsg. Other failures
     * leave both fields unchanged.
     */
    public int errorCode;
    public String errorMsg;

    /**
     * The same type string is sent to the server and used as the notification tag. Folder loads
     * with different types therefore notify under different tags. The recycle argument is not part
     * of the request.
     */
    public void getPrivateDirList(Context context, String folder_id, final String type, final
    String recycle) {
        RequestUtils.getPrivateDirList(context, folder_id, type, new MyObserver<PrivateFoldListBean>(context) {
            @Override
            public void onSuccess(BaseResponse<PrivateFoldListBean> response) {
                if (response.getData() != null) {
                    privateFoldListBean = response.getData();
                    JMModel.this.onSuccess(type);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public JMUserInfoBean UserInfoResult = new JMUserInfoBean();

    /**
     * Cache-then-network like getPrivateHomeList. A cached user record under the tag is reported
     * at once, then refreshed and saved again as JSON. The field is null until the request
     * succeeds when nothing is cached.
     */
    public void getjmuserinfo(Context context, final String type) {
        UserInfoResult = getDataCache(type, JMUserInfoBean.class);
        if (UserInfoResult != null) {
            onSuccess(type);
        }
        RequestUtils.getjmuserinfo(context, new MyObserver<JMUserInfoBean>(context) {
            @Override
            public void onSuccess(BaseResponse<JMUserInfoBean> response) {
                if (response.getData() != null) {
                    setDataCache(GsonUtil.getInstance().o2J(response.getData()), type);
                    UserInfoResult = response.getData();
                    JMModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Filled by both getPrivateFileSearch and getPrivateDirLists; the tag tells which search or
     * listing it holds.
     */
    public PrivateCloudListBean privateCloudListBean = new PrivateCloudListBean();

    /**
     * Searches files by key inside foler_id, one page at a time. On failure it calls onFailure
     * before sending pageError, the opposite order to the other list loads.
     */
    public void getPrivateFileSearch(Context context, String key, String page_num, String
            page_size, String sort, String sord, String foler_id, final String types) {
        RequestUtils.getPrivateFileSearch(context, key, page_num, page_size, sort, sord,
                foler_id, new MyObserver<PrivateCloudListBean>(context) {
                    @Override
                    public void onSuccess(BaseResponse<PrivateCloudListBean> response) {
                        if (response.getData() != null) {
                            privateCloudListBean = response.getData();
                            JMModel.this.onSuccess(types);
                        }
                    }

                    @Override
                    public void onFailure(String meg, int code) {
                        JMModel.this.onFailure(meg, code);
                        listener.onMessageResponse("pageError");
                    }
                });
    }

    public UploadUrlBean uploadUrlBean = new UploadUrlBean();

    /**
     * Fetches the upload configuration into uploadUrlBean. There is no cache, so each call reaches
     * the network.
     */
    public void getUploadConf(Context context, final String types) {
        RequestUtils.getUploadConf(context, new MyObserver<UploadUrlBean>(context) {
            @Override
            public void onSuccess(BaseResponse<UploadUrlBean> response) {
                if (response.getData() != null) {
                    uploadUrlBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public TypeBean typeBean = new TypeBean();

    /**
     * This overload sends a type filter and fills typeBean, with no cache. The two-argument
     * overload below loads all types into allTypeBean.
     */
    public void getPrivateCloudType(Context context, String type, final String types) {
        RequestUtils.getPrivateCloudType(context, type, new MyObserver<TypeBean>(context) {
            @Override
            public void onSuccess(BaseResponse<TypeBean> response) {
                if (response.getData() != null) {
                    typeBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public AllTypeBean allTypeBean = new AllTypeBean();

    /**
     * Cache-then-network load of every type. A cached AllTypeBean under the tag is reported first,
     * then the network copy replaces it and is stored back as JSON.
     */
    public void getPrivateCloudType(Context context, final String type) {
        allTypeBean = getDataCache(type, AllTypeBean.class);
        if (allTypeBean != null) {
            onSuccess(type);
        }
        RequestUtils.getPrivateCloudType(context, new MyObserver<AllTypeBean>(context) {
            @Override
            public void onSuccess(BaseResponse<AllTypeBean> response) {
                if (response.getData() != null) {
                    setDataCache(GsonUtil.getInstance().o2J(response.getData()), type);
                    allTypeBean = response.getData();
                    JMModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Paged listing without a folder id, written into the same privateCloudListBean as
     * getPrivateFileSearch. It sends pageError before the generic failure.
     */
    public void getPrivateDirLists(Context context, String key, String page_num, String
            page_size, String sort, String sord, final String types) {
        RequestUtils.getPrivateDirLists(context, key, page_num, page_size, sort, sord, new MyObserver<PrivateCloudListBean>(context) {
            @Override
            public void onSuccess(BaseResponse<PrivateCloudListBean> response) {
                if (response.getData() != null) {
                    privateCloudListBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                listener.onMessageResponse("pageError");
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public DownloadHistoryBean downloadHistoryBean = new DownloadHistoryBean();

    /**
     * Loads the download history filtered by type. A null-data reply leaves the previous history
     * in place and sends no notification.
     */
    public void getHisfiles(Context context, String type, final String types) {
        RequestUtils.getHisfiles(context, type, new MyObserver<DownloadHistoryBean>(context) {
            @Override
            public void onSuccess(BaseResponse<DownloadHistoryBean> response) {
                if (response.getData() != null) {
                    downloadHistoryBean = response.getData();
                    JMModel.this.onSuccess(types);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                listener.onMessageResponse("pageError");
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public TxtOnlineBean txtOnlineBean = new TxtOnlineBean();

    /**
     * Only a previewCode of "1" shows the loading indicator. Because the check is "1".equals, a
     * null previewCode simply skips it. verifyCode is passed to the server unchanged.
     */
    public void getTxtRead(Context context, String file_id, String previewCode, String verifyCode,
                           final String types) {
        if ("1".equals(previewCode)) {
            showLoading();
        }
        RequestUtils.getTxtRead(context, file_id, previewCode, verifyCode, new MyObserver<TxtOnlineBean>(context) {
            @Override
            public void onSuccess(BaseResponse<TxtOnlineBean> response) {
                if (response.getData() != null) {
                    txtOnlineBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                listener.onMessageResponse("pageError");
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public PicAndVideoBean picAndVideoBean = new PicAndVideoBean();

    /**
     * Same flow as the other list loads, except the listener is checked for null before pageError.
     * A failure with no listener still reaches onFailure.
     */
    public void getPrivateVideoList(Context context, String key, String page_num, String
            page_size, String sort, String sord, String foler_id, final String types) {
        RequestUtils.getPrivateVideoList(context, key, page_num, page_size, sort, sord, foler_id, new MyObserver<PicAndVideoBean>(context) {
            @Override
            public void onSuccess(BaseResponse<PicAndVideoBean> response) {
                if (response.getData() != null) {
                    picAndVideoBean = response.getData();
                    JMModel.this.onSuccess(types);
                }

            }

            @Override
            public void onFailure(String meg, int code) {
                if (listener != null) {
                    listener.onMessageResponse("pageError");
                }
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    public CDNDownLoadBean cdnDownLoadBean = new CDNDownLoadBean();

    /**
     * Requests CDN download information for files, checked with verifyCode, and shows no loading
     * indicator.
     */
    public void getCdnDownload(Context context, String files, String verifyCode, final String
            types) {
        RequestUtils.getCdnDownload(context, files, verifyCode, new MyObserver<CDNDownLoadBean>(context) {
            @Override
            public void onSuccess(BaseResponse<CDNDownLoadBean> response) {
                // Tests the response itself rather than its data. The stored bean is therefore
                // whatever getData returns, including null, and the tag is signalled either way.
                if (response != null) {
                    cdnDownLoadBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                JMModel.this.onFailure(meg, code);
            }
        });
    }

    /**
     * Sends the same getCdnDownload request and fills the same cdnDownLoadBean as getCdnDownload.
     * Only the failure handling differs.
     */
    public void getCdnVideoPreview(Context context, String files, String verifyCode, final String
            types) {
        RequestUtils.getCdnDownload(context, files, verifyCode, new MyObserver<CDNDownLoadBean>(context) {
            @Override
            public void onSuccess(BaseResponse<CDNDownLoadBean> response) {
                if (response != null) {
                    cdnDownLoadBean = response.getData();
                    JMModel.this.onSuccess(types);
                }
            }

            @Override
            public void onFailure(String meg, int code) {
                // Instead of calling onFailure, records the code and message in errorCode and
                // errorMsg and sends "Error" through the listener. No pageError is sent, and the
                // base failure handling is skipped.
                errorCode = code;
                errorMsg = meg;
                listener.onMessageResponse("Error");
            }
        });
    }
}
