/*
 * Wraps a set of server requests for subscription feeds, clip details and actions, sharing,
 * profile edits and uploads, and reports each result through callbacks inherited from BaseModel.
 * Every public method passes its arguments to a matching RequestUtils call together with an
 * anonymous MyObserver. On success the observer writes the payload into one of the public fields
 * below and then calls onSuccess with the caller's type string, so a listener should read the
 * field only after that callback for its type. All requests share these fields, so a later
 * response of the same kind overwrites an earlier one. getSubscribeHome and getSubscriptionList
 * first serve a cached copy stored under the type string and then refresh it from the network, so
 * they can report the same type twice.
 */
package com.ixvador.network.model;

import android.content.Context;
import android.text.TextUtils;

import com.ixvador.Subscribe_Module.bean.RecentHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeSearchBean;
import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.CollectionBean;
import com.ixvador.network.bean.FocusBean;
import com.ixvador.network.bean.JXLikeBean;
import com.ixvador.network.bean.JxColBean;
import com.ixvador.network.bean.JxDetailsBean;
import com.ixvador.network.bean.JxUserInfoBean;
import com.ixvador.network.bean.ModirltBean;
import com.ixvador.network.bean.SubHotBean;
import com.ixvador.network.bean.SvipDownBean;
import com.ixvador.module_setting.bean.UserBaseBean;
import com.ixvador.network.model.video.VideoImgModel;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.GsonUtil;
import com.ixvador.utils.alert.TToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Results are exposed as mutable public fields rather than returned. Each bean and list field
 * starts as an empty instance, so a read before the first response sees an empty value. The String
 * fields stay null until their request succeeds.
 */
public class SubscribeModel extends BaseModel {
    /**
     * Replaced by getSubscribeHome, first from the cache and then from the network. On page 1 it
     * holds whatever getDataCache returned, possibly null, until the response arrives.
     */
    public SubscribeHomeBean subscribeHomeBean = new SubscribeHomeBean();
    public RecentHomeBean recentHomeBean = new RecentHomeBean();
    public ModirltBean modirltModel = new ModirltBean();
    public List<FocusBean> focusBeans = new ArrayList<FocusBean>();
    /**
     * Filled by getSubscriptionList. Like subscribeHomeBean, it can first hold the cached list and
     * then the fresh one.
     */
    public List<SubHotBean> subHotBean = new ArrayList<SubHotBean>();
    public List<CollectionBean> collectionBeans = new ArrayList<CollectionBean>();
    public List<SubscribeSearchBean> subscribeSearchBeans = new ArrayList<SubscribeSearchBean>();
    public JxDetailsBean jxDetailsBean = new JxDetailsBean();
    public JxColBean jxColBean = new JxColBean();
    public JXLikeBean jxLikeBean = new JXLikeBean();
    public SvipDownBean svipDownBean = new SvipDownBean();
    /**
     * Set only by gethfcon, from the response data.
     */
    public String moreResult;
    /**
     * Set only by sharepic, from the response data.
     */
    public  String url;
    public List<VideoTypeBean> videoTypeBeanList = new ArrayList<VideoTypeBean>();
    public JxUserInfoBean jxUserInfoBean = new JxUserInfoBean();
    public UserBaseBean userBaseBean = new UserBaseBean();
    /**
     * saveubase stores the value it is about to save here before sending the request, so this
     * holds the attempted value even when the save fails.
     */
    public  String content;
    public  String imageUrl;
    /**
     * getVideoAdd stores the response message here, not the response data.
     */
    public String publishResult;
    /**
     * Set by getRestore from the response message.
     */
    public  String msg;
    public VideoImgModel videoImgModel = new VideoImgModel();

    /**
     * The context is only forwarded to BaseModel. Each request method takes its own Context for
     * the request and its observer.
     */
    public SubscribeModel(Context context) {
        super(context);
    }

    //获取订阅页面内容
    public void getSubscribeHome(Context mContext, String type, final int page, String order, String type_id, String followed) {
        // Only page 1 of the feed with followed "0" uses the cache. Such a call can report type
        // twice: once here from the cache and again when network data arrives. Page 2, or followed
        // "1", goes straight to the network.
        if (page == 1 && "0".equals(followed)) {
            // The cache entry is looked up by the type string, so callers that pass different type
            // values read separate entries.
            subscribeHomeBean = getDataCache(type, SubscribeHomeBean.class);
            if (subscribeHomeBean != null)
                onSuccess(type);
        }
        // The int page becomes a string through page + "", so 3 is sent as "3". The request runs
        // even after a cache hit, and its data then replaces the cached bean.
        RequestUtils.getSubscribeHome(mContext, page + "", order, type_id, followed, new MyObserver<SubscribeHomeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SubscribeHomeBean> baseResponse) {
                // When the data is null, neither onSuccess nor onFailure is called, so the
                // listener receives nothing for this response.
                if (baseResponse.getData() != null) {
                    if (page == 1 && "0".equals(followed)) {
                        // The cache is written under the same condition that reads it, so the
                        // entry under type only ever holds page 1 of followed "0". What is stored
                        // is the value o2J returns for the data.
                        setDataCache(GsonUtil.getInstance().o2J(baseResponse.getData()), type);
                    }
                    subscribeHomeBean = baseResponse.getData();
                    // The qualifier is required. Inside the observer, the plain name onSuccess
                    // finds only the observer's own onSuccess(BaseResponse), so an unqualified
                    // onSuccess(type) would not compile.
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // On any failure, on any page, this sends "pageError" to the listener and then
                // passes the message and code to onFailure.
                listener.onMessageResponse("pageError");
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //获取活动列表
    public void getActivityList(Context mContext, String type) {
        // This method uses no cache and no showLoading. Success is reported only when data is
        // present, and the data then lands in recentHomeBean.
        RequestUtils.getActivityList(mContext, new MyObserver<RecentHomeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<RecentHomeBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    recentHomeBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //订阅或取消订阅
    public void toFollow(Context mContext, String type, String code, String followed) {
        // showLoading is called before the request here. Not every method does so:
        // getActivityList, getFollowlist and getSubscriptionList, for example, do not.
        showLoading();
        // followed and code are passed to getModirltV1 in that order.
        RequestUtils.getModirltV1(mContext, followed, code, new MyObserver<ModirltBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ModirltBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    modirltModel = baseResponse.getData();
                    // The server message is shown as a toast only when data is present. A response
                    // with null data gives no toast and no callback.
                    TToast.show(baseResponse.getMsg());
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //我的订阅列表
    public void getFollowlist(Context mContext, String page, String size, String condition, String type) {
        // page, size and condition are passed through unchanged as strings.
        RequestUtils.getFollowlist(mContext, page, size, condition, new MyObserver<List<FocusBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<FocusBean>> baseResponse) {
                if (baseResponse.getData() != null) {
                    focusBeans = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // The same failure pattern as the home feed applies: "pageError" goes first, then
                // the message and code.
                listener.onMessageResponse("pageError");
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //热门订阅列表
    public void getSubscriptionList(Context mContext, String page, String follow, String type) {
        // Only the follow "1" list is cached. Only page "1" reads and writes the cache entry
        // under type.
        if ("1".equals(follow) && "1".equals(page)) {//缓存热门订阅
            // The anonymous TypeToken subclass keeps the generic type List<SubHotBean>, which
            // erasure would otherwise lose. This lets the cache lookup rebuild the list with the
            // right element type.
            subHotBean = getDataCache(type, new TypeToken<List<SubHotBean>>() {
            }.getType());
            // A cache hit reports type here, and the network response reports it again later.
            if (subHotBean != null)
                onSuccess(type);
        }
        RequestUtils.getSubscriptionList(mContext, page, follow, new MyObserver<List<SubHotBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<SubHotBean>> baseResponse) {
                if (baseResponse.getData() != null) {
                    // This is the same condition as the read above, so only follow "1", page "1"
                    // is written to the cache.
                    if ("1".equals(follow) && "1".equals(page)) {//缓存热门订阅
                        setDataCache(GsonUtil.getInstance().o2J(baseResponse.getData()), type);
                    }
                    subHotBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // Only follow "0" sends "pageError". A failure for follow "1" reaches the listener
                // only through onFailure.
                if ("0".equals(follow)) {
                    listener.onMessageResponse("pageError");
                }
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //文章下载
    public void articleDown(Context mContext, String id, String type) {
        // The response body is ignored. type is reported as soon as the request succeeds.
        RequestUtils.articleDown(mContext, id, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                SubscribeModel.this.onSuccess(type);
            }

            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }

    //获取收藏列表
    public void getUsercol(Context mContext, String page, String size, String type) {
        // page and size are passed as given. The resulting list replaces collectionBeans as a
        // whole.
        RequestUtils.getUsercol(mContext, page, size, new MyObserver<List<CollectionBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<CollectionBean>> baseResponse) {
                if (baseResponse.getData() != null) {
                    collectionBeans = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onMessageResponse("pageError");
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //搜索查询
    public void getSubscribeList(Context mContext, final String type, int page, String keyword) {
        // The int page is turned into a string the same way as in getSubscribeHome. keyword is
        // sent unchanged.
        RequestUtils.getSubscribeSearchlist(mContext, page + "", keyword, new MyObserver<List<SubscribeSearchBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<SubscribeSearchBean>> baseResponse) {
                if (baseResponse.getData() != null) {
                    subscribeSearchBeans = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
                // Here onFailure runs before "pageError" is sent, the reverse of the order in
                // getSubscribeHome and getFollowlist.
                listener.onMessageResponse("pageError");
            }
        });
    }

    //剪辑详情页面
    public void jxdetail(Context mContext, String id, String type) {
        RequestUtils.jxdetail(mContext, id, new MyObserver<JxDetailsBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<JxDetailsBean> baseResponse) {
                // The payload is printed to standard output before the null check, so a null
                // payload is printed as well.
                System.out.println("-------baseResponse-----" + baseResponse.getData());
                if (baseResponse.getData() != null) {
                    jxDetailsBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // The failure message and the error code are printed as two separate lines before
                // onFailure is forwarded.
                System.out.println("-------错误-----" + message);
                System.out.println("-------11错误-----" + errorCode);
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //剪辑收藏
    public void jxcol(Context mContext, String id, String type) {
        showLoading();
        // The request goes through jxcolV1, and the returned JxColBean replaces jxColBean.
        RequestUtils.jxcolV1(mContext, id, new MyObserver<JxColBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<JxColBean> baseResponse) {
                // The toast is shown before the null check. The server message therefore appears
                // even when data is null and onSuccess is not called.
                TToast.show(baseResponse.getMsg());
                if (baseResponse.getData() != null) {
                    jxColBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //剪辑点赞
    public void jxlike(Context mContext, String id, String like, String type) {
        showLoading();
        // like is sent exactly as the caller passes it. The returned bean replaces jxLikeBean.
        RequestUtils.jxlike(mContext, id, like, new MyObserver<JXLikeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<JXLikeBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    jxLikeBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //获取分享链接
    public void sharepic(Context mContext, String id, String title, String remark, String remark2, String kind, String type) {
        showLoading();
        // id, title, remark, remark2 and kind go straight to the request. The string the server
        // returns is kept in url.
        RequestUtils.sharepic(mContext, id, title, remark, remark2, kind, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getData() != null) {
                    url = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //分享量统计
    public void shareStatistical(Context mContext, String type) {
        // Here type is sent to the server as a request parameter, not used as a callback key. Both
        // handlers are empty, so this call never notifies the listener.
        RequestUtils.shareStatistical(mContext, type, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
            }

            @Override
            public void onFailure(String message, int errorCode) {
            }
        });
    }

    //剪辑下载
    public void jxdown(Context mContext, String id, String type) {
        showLoading();
        // The returned SvipDownBean replaces svipDownBean. Success is reported only when data is
        // present.
        RequestUtils.jxdown(mContext, id, new MyObserver<SvipDownBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SvipDownBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    svipDownBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //查询超过规定长度回复
    public void gethfcon(Context mContext, String content, String type) {
        // The parameter content shadows the field of the same name. The argument is what gets
        // sent, and the field is left unchanged.
        RequestUtils.gethfcon(mContext, content, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getData() != null) {
                    moreResult = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //视频分类列表
    public void getVideoCategory(Context mContext, String page, String pageSize, String type) {
        showLoading();
        // page and pageSize are passed through to the V1 endpoint. The returned list replaces
        // videoTypeBeanList.
        RequestUtils.getVideoCategoryV1(mContext, page, pageSize, new MyObserver<List<VideoTypeBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<VideoTypeBean>> baseResponse) {
                if (baseResponse.getData() != null) {
                    videoTypeBeanList = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //视频举报
    public void getVideoReport(Context mContext, String videoId, String reason, String details, String type) {
        showLoading();
        RequestUtils.getVideoReport(mContext, videoId, reason, details, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // This checks the response, not its data. The toast and onSuccess therefore run
                // even when data is null.
                if (baseResponse != null) {
                    TToast.show(baseResponse.getMsg());
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //视频主页
    public void getJxuindex(Context mContext,String userId,String type) {
        RequestUtils.getJxuindex(mContext,userId, new MyObserver<JxUserInfoBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<JxUserInfoBean> baseResponse) {
                // Only the response is checked, so jxUserInfoBean can be set to null, replacing
                // its initial empty bean. Readers of the field should expect null.
                if (baseResponse != null) {
                    jxUserInfoBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // On failure, "pageError" is sent before onFailure, as in the feed methods.
                listener.onMessageResponse("pageError");
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //个人信息
    public void modiubase(Context mContext,String type) {
        RequestUtils.modiubase(mContext, new MyObserver<UserBaseBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<UserBaseBean> baseResponse) {
                // As with jxUserInfoBean, userBaseBean can become null if the response carries no
                // data.
                if (baseResponse != null) {
                    userBaseBean = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //保存个人信息
    public void saveubase(Context mContext,String key,String val,String type) {
        // content is set before showLoading and before the request. A failed save leaves the new
        // value in the field.
        content = val;
        showLoading();
        RequestUtils.saveubase(mContext,key,val, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // Apart from content, no field changes on success. The listener only learns that
                // type succeeded.
                if (baseResponse != null) {
                    SubscribeModel.this.onSuccess(type);
                }
            }
            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //保存头像和昵称
    public void savelan(Context mContext, String type,String avatar, String nickname) {
        // TextUtils.isEmpty treats null and "" alike. An empty avatar stops here with a toast,
        // before showLoading, so nothing is sent and no callback fires.
        if (TextUtils.isEmpty(avatar)) {
            TToast.show("请选择头像");
            return;
        }
        // nickname is checked only after avatar passes. If both are empty, only the avatar prompt
        // is shown.
        if (TextUtils.isEmpty(nickname)) {
            TToast.show("请输入昵称");
            return;
        }
        showLoading();
        RequestUtils.savelan(mContext, avatar, nickname, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response != null) {
                    // The server message is shown as a toast and type is reported, whether or not
                    // the response carries data.
                    TToast.show(response.getMsg());
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // msg here is the handler's parameter, which shadows the field msg. The field is
                // not changed.
                SubscribeModel.this.onFailure(msg, code);
            }
        });
    }

    //上传头像
    public void uploadImage(Context mContext, String type, MultipartBody.Part file,
                            RequestBody params) {
        showLoading();
        // The multipart file part and the params body are passed as given. On success the returned
        // string becomes imageUrl.
        RequestUtils.uploadImage(mContext,file,params, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getData() != null) {
                    // The toast and imageUrl are both set only when data is present, so a null
                    // result leaves the previous imageUrl in place.
                    TToast.show(baseResponse.getMsg());
                    imageUrl = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //用户上传的视频文件
    public void getVideoAdd(Context mContext,String fileUrl, String img, String videoId, String typeId, String title, String cont, String type) {
        showLoading();
        // The seven strings are passed in this fixed order: fileUrl, img, videoId, typeId, title,
        // cont.
        RequestUtils.getVideoAdd(mContext,fileUrl,img, videoId, typeId, title,cont,new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse != null) {
                    // The message is stored even when data is null, because only the response
                    // itself is checked.
                    publishResult = baseResponse.getMsg();
                    SubscribeModel.this.onSuccess(type);
                }
            }
            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

    //上传视频缩略图
    public void uploadVideoImage(Context mContext, String type, MultipartBody.Part file,
                            RequestBody params) {
        showLoading();
        // The parts are passed as in uploadImage, but the result is a VideoImgModel that replaces
        // videoImgModel.
        RequestUtils.uploadVideoImage(mContext,file,params, new MyObserver<VideoImgModel>(mContext) {
            @Override
            public void onSuccess(BaseResponse<VideoImgModel> baseResponse) {
                if (baseResponse.getData() != null) {
                    videoImgModel = baseResponse.getData();
                    SubscribeModel.this.onSuccess(type);
                }
            }
            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }
    //恢复已删除的文件
    public void getRestore(Context mContext, String fullid, String delid, String types) {
        // Here the callback key is named types, but it plays the same role as type in the other
        // methods.
        showLoading();
        RequestUtils.getRestore(mContext, fullid, delid,new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
               // The message is stored and types is reported on every success, with no check on
               // the response data.
               msg = baseResponse.getMsg();
                SubscribeModel.this.onSuccess(types);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                SubscribeModel.this.onFailure(message, errorCode);
            }
        });
    }

}
