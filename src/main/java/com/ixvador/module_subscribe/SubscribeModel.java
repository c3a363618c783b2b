/*
 * Runs the network calls for the subscription and news screens. Each public method builds its
 * request parameters and hands them to a RequestUtils call with a MyObserver callback. On a usable
 * response, the callback stores the payload in one of the public fields and then passes the
 * caller's tag to the inherited onSuccess, so the receiver reads the matching field once it sees
 * that tag. restoreContent and loadPostDetails send their parameters AES-encrypted under a fresh
 * key, with that key wrapped by RSA, and unwrap an ak/ed response pair the same way in reverse.
 * Several methods write to the same field, so the request that finishes last decides its value.
 * onActivityDestory, tied to the lifecycle destroy event, clears the listener and context and
 * dismisses any open VIP dialog.
 */
package com.ixvador.module_subscribe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_fmp.bean.RestoreBean;
import com.ixvador.module_subscribe.bean.CommentDeleteBean;
import com.ixvador.module_subscribe.bean.CommentListBean;
import com.ixvador.module_subscribe.bean.CommentReplyBean;
import com.ixvador.module_subscribe.bean.FileDownBean;
import com.ixvador.module_subscribe.bean.FocusBean;
import com.ixvador.module_subscribe.bean.HotSearchBean;
import com.ixvador.module_subscribe.bean.OptionsBean;
import com.ixvador.module_subscribe.bean.PostCollectBean;
import com.ixvador.module_subscribe.bean.PostDetailsBean;
import com.ixvador.module_subscribe.bean.SearchResultBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.module_subscribe.bean.SubPersonInfoBean;
import com.ixvador.module_subscribe.bean.SubscribeBean;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.bean.video.comment.CommentMoreBean;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import com.ixvador.widget.dialog.DialogBuilder;
import com.ixvador.event.FocusEvent;
import com.ixvador.event.PostCollectEvent;
import app.util.ToastUtils;
import app.crypto.AesUtils;
import app.crypto.RsaUtils;
import app.util.ErrorCodeUtils;
import app.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时讯数据处理
 */
public class SubscribeModel extends BaseModel {

    /**
     * Written by both loadSubscribeHome and loadTrendsHome, so it holds whichever of the two
     * responses arrived last.
     */
    public SubscribeHomeBean trendsHome;
    public SubPersonInfoBean personInfo;
    /**
     * Shared by loadFollowList and loadHotFlowMaster; the caller tells the two results apart only
     * by the tag it passed.
     */
    public List<SubscribeBean> subscribeList;
    /**
     * Filled by loadUserCollection. It uses the same bean type as trendsHome but is a separate
     * field, so the two never overwrite each other.
     */
    public SubscribeHomeBean userCollection;
    public HotSearchBean hotSearch;
    /**
     * Written by searchTag, searchList and searchAll alike.
     */
    public SearchResultBean searchResult;
    public PostDetailsBean postDetails;
    public FileDownBean fileDown;
    /**
     * Set in two ways. likeVideo builds it from its own arguments, and collectPost takes it from
     * the server response and then stamps it with the post id.
     */
    public PostCollectBean postCollect;
    public String hfContent;
    public FocusBean focus;
    public PopWindowBean popWindow;
    public String placeholderText;
    public List<OptionsBean> categoryOptions;
    /**
     * Holds the message of the latest restore response. It is assigned before the payload is
     * checked, so it is updated even when the data is null and no callback fires.
     */
    public String restoreMessage;
    /**
     * Holds the last parsed restore payload, from either the decrypted path or the plain response
     * data.
     */
    private RestoreBean restoreBean;
    /**
     * Kept only so onActivityDestory can dismiss it. Each showVipDialog call replaces the
     * reference with a new dialog.
     */
    private DialogBuilder vipDialog;
    public List<CommentListBean> commentList;
    public CommentReplyBean commentReply;
    public CommentDeleteBean commentDelete;
    /**
     * Holds the bean last passed to loadSecondLevelComments. Its id and child page number decide
     * which replies are fetched.
     */
    public CommentMoreBean commentMore;
    /**
     * Replaced on each successful second-level comment load, not appended to.
     */
    public List<SecondLevelBean> secondLevelList;
    /**
     * page is set by loadSubscribeHome and replyPage by loadCommentReply. Both are written before
     * the request is sent and are not rolled back if it fails.
     */
    public int page, replyPage;

    public SubscribeModel(Context context) {
        super(context);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestory(LifecycleOwner owner) {
        // Callbacks below that check listener for null, and showVipDialog's check of mContext,
        // rely on these being cleared. Responses that arrive after destruction then skip those
        // paths.
        listener = null;
        mContext = null;
        // vipDialog stays null until showVipDialog has run at least once, so the check is needed.
        if (null != vipDialog) {
            vipDialog.dismiss();
        }
        hideLoading();
    }

    /**
     * 取回
     *
     * @param type   类型
     * @param tag    请求标识
     */
    public void restoreContent(String type, String fid, String lot_number, String captcha_output, String pass_token, String gen_time, final String tag) {
        // The loading indicator goes up here. The success callback hides it before it looks at the
        // payload, and the failure callback passes the error to the inherited onFailure.
        showLoading();
        // These plain parameters, including the fixed vspec value "1", are only serialized to JSON
        // and encrypted; they are never sent in this form.
        Map<String, String> mapLogin = new HashMap<>();
        mapLogin.put("type", type);
        mapLogin.put("fid", fid);
        mapLogin.put("lot_number", lot_number);
        mapLogin.put("captcha_output", captcha_output);
        mapLogin.put("pass_token", pass_token);
        mapLogin.put("gen_time", gen_time);
        mapLogin.put("vspec", "1");
        // 参数用 AES 加密，AES 密钥用 RSA 公钥加密
        String password = AesUtils.generateKey();
        // fc is the JSON of the map encrypted with the freshly generated AES key.
        String fc = AesUtils.encrypt(password, JsonUtils.getInstance().toJson(mapLogin));
        // sf is that same AES key encrypted with the embedded RSA public key. The server needs sf
        // to read fc, so the two must always be sent together.
        String sf = RsaUtils.encryptByPublicKey("MIIBIjANBgkqhkiG9w0MQHDLIQKDDL5UEGKRQnYXHXUMddGOG1znPHBQI/WrU8jw\nXKD4mZAE3tTN6eWysfdTbLg0H47PAIYvCb8rVqeg6VAdmV0kiaMibU1GgngGOOBo\n+fT1DnuAudcIZJo5xj51+ax4RoaZXg234GYOwEIILZV/HU9J5t4HQK94SzDr7NAz\n0cjX9MswyhGNO92nGuG2ocn3E3/QPMKlkDdCMjKYMWMSr4GWjdmddEeXbLy8cRHe\nZFuWqxs3ls3eHM01y9yPVZ2s59Sb1n97PBAhf7SYDn27Qa8CQbP89DcFDxgg5F5W\nRnLsjtf/SXza0ZggS7ap/DgCP3jdh8vHmOofa8dDdaWtApmkZkFX6qZV7Efi9tqj\njIMDIKRJ", password);
        // The same map is reused for the request body. Clearing it first means only the two
        // encrypted fields, jt and sn, go out.
        mapLogin.clear();
        mapLogin.put("jt", fc);
        mapLogin.put("sn", sf);
        RequestUtils.getRestore(mContext, mapLogin, new MyObserver<RestoreBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<RestoreBean> response) {
                // Stored before hideLoading and before the null-data check, so callers can read
                // the server message even when no success callback follows.
                restoreMessage = response.getMsg();
                SubscribeModel.this.hideLoading();
                // If the data is null, neither callback fires and the receiver is not notified.
                if (response.getData() != null) {
                    // When both ak and ed are present, the payload is encrypted. When either one
                    // is empty, the else branch treats the data object itself as the payload.
                    String ak = response.getData().getAk();
                    String content = response.getData().getEd();
                    if (!TextUtils.isEmpty(ak) && !TextUtils.isEmpty(content)) {
                        try {
                            // ak is the RSA-wrapped AES key. Unwrapping it gives the key that
                            // decrypts ed.
                            String key = RsaUtils.decryptByPrivateKey(ak, "YOUR_RSA_PRIVATE_KEY");
                            String decryptStr = AesUtils.decrypt(key, content);
                            // A decrypted "[]" means there is nothing to restore. This branch
                            // reports success with the type argument rather than the tag, so with
                            // type "2" the inherited onSuccess receives "2".
                            if ("[]".equals(decryptStr)) {
                                SubscribeModel.this.onSuccess(type);
                                return;
                            }
                            // If decryption yields an empty string, no callback fires.
                            if (!TextUtils.isEmpty(decryptStr)) {
                                restoreBean = JsonUtils.getInstance().fromJson(decryptStr, RestoreBean.class);
                                // Code 60008 shows the VIP dialog and no success callback fires.
                                // Any other code, including an empty one, counts as success.
                                if (!TextUtils.isEmpty(restoreBean.getCode()) && 60008 == Integer.parseInt(restoreBean.getCode())) {
                                    showVipDialog(Integer.parseInt(restoreBean.getCode()), restoreBean.getContent(), restoreBean.getInfo());
                                } else {
                                    SubscribeModel.this.onSuccess(tag);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure in unwrapping, decrypting or parsing, including parseInt
                            // on a non-numeric code, is only printed here. Neither callback fires
                            // for it.
                            e.printStackTrace();
                        }
                    } else {
                        // On the plain path, the server's own data object becomes restoreBean,
                        // with no decryption.
                        restoreBean = response.getData();
                        //定义code常量参数，进行具体解析
                        if (TextUtils.isEmpty(restoreBean.getCode())) {
                            SubscribeModel.this.onSuccess(tag);
                        } else {
                            //解析code后，解析content内容
                            if (60008 == Integer.parseInt(restoreBean.getCode())) {
                                showVipDialog(Integer.parseInt(restoreBean.getCode()), restoreBean.getContent(), restoreBean.getInfo());
                            } else {
                                SubscribeModel.this.onSuccess(tag);
                            }
                        }
                    }

                }
            }


        });
    }

    /**
     * 显示弹窗
     *
     * @param status
     * @param content
     */
    public void showVipDialog(int status, String content, String text_info) {
        // The dialog is only built while a context is held. After onActivityDestory has cleared
        // mContext, the call does nothing.
        if (mContext != null) {
            (vipDialog = new DialogBuilder(mContext).builder())
                    .setTitle(content).setMessage(text_info).setIcon(R.drawable.icon_vip_down).setCancelable(false)
                    .setNegativeButton("不了，谢谢", null)
                    .setPositiveButton("立即开通", R.color.theme_orange, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The positive button opens VipActivity through its start method, with
                            // the model's context and the fixed arguments shown.
                            VipActivity.start(mContext,"123","",false);
                        }
                    })
                    .show();
        }

    }

    /**
     * Logs a search word without storing anything or notifying on success. Failures reach
     * onFailure only when ErrorCodeUtils.shouldReport accepts the code.
     */
    public void logHotSearch(String word) {
        RequestUtils.hotSearchLog(mContext, word, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldReport(code))
                    SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {

            }
        });
    }


    /**
     * 获取队长和时讯关注列表
     *
     * @param context
     * @param pg      页码
     * @param tag     请求标识
     */
    public void loadFollowList(Context context, int pg, String sourceType, String tag) {
        // Uses the context passed in, not mContext, for both the request and the observer. It can
        // therefore be called with another context than the one the model holds.
        RequestUtils.getFollowlist(context, String.valueOf(pg), sourceType, new MyObserver<List<SubscribeBean>>(context) {
            @Override
            public void onFailure(String msg, int code) {
                // Failure handling needs a live listener. The listener first gets an empty message
                // and then the error goes to onFailure. Once the listener is cleared, failures are
                // dropped entirely.
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }

            }

            @Override
            public void onSuccess(BaseResponse<List<SubscribeBean>> response) {
                // If the data is null, no callback fires, so the receiver is not told this page
                // loaded.
                if (response.getData() != null) {
                    subscribeList = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }

        });
    }

    /**
     * 获取关注队列首页
     *
     * @param pg       页码
     * @param uid      当前用户id
     * @param tag      请求标识
     */
    public void loadSubscribeHome(String tag, int pg, String uid, String sourceType
    ) {
        // The requested page is recorded before the call. For example, page 3 stays in page even
        // if that request later fails.
        this.page = pg;
        // pg travels as a string; for example, 3 becomes "3".
        Map<String, String> map = new HashMap<>();
        map.put("pg", pg + "");
        map.put("uid", uid);
        map.put("sourceType", sourceType);
        RequestUtils.getSubscribeHome(mContext, map, new MyObserver<SubscribeHomeBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // Here the order is reversed: onFailure runs first, then the listener gets the
                // empty message.
                if (listener != null) {
                    SubscribeModel.this.onFailure(msg, code);
                    listener.onMessageResponse("");
                }
            }

            @Override
            public void onSuccess(BaseResponse<SubscribeHomeBean> response) {
                if (response.getData() != null) {
                    trendsHome = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }


    /**
     * 获取热门队长列表
     *
     * @param tag 请求标识
     */
    public void loadHotFlowMaster(String tag) {
        // Stores its result in subscribeList, so it overwrites any follow list loaded earlier.
        RequestUtils.getHotFlowMaster(mContext, new MyObserver<List<SubscribeBean>>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<SubscribeBean>> response) {
                if (response.getData() != null) {
                    subscribeList = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }


    /**
     * 获取热门搜索
     *
     * @param tag      请求标识
     * @param sourceType 来源类型
     */
    public void loadHotSearch(final String tag, String sourceType) {
        RequestUtils.getHotSearch(mContext, sourceType, new MyObserver<HotSearchBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {

                // Codes that shouldReport accepts go to onFailure. Any other code is turned into a
                // listener message made of the tag plus "error", so tag "hot" gives "hoterror".
                if (ErrorCodeUtils.shouldReport(code)) {
                    SubscribeModel.this.onFailure(msg, code);
                } else {
                    if (listener != null)
                        listener.onMessageResponse(tag + "error");
                }
            }

            @Override
            public void onSuccess(BaseResponse<HotSearchBean> response) {
                if (response.getData() != null) {
                    hotSearch = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }


    /**
     * 获取热门动态首页
     *
     * @param tag 请求标识
     */
    public void loadTrendsHome(String tag) {
        // Shares trendsHome with loadSubscribeHome. The tag is the only way to know which of them
        // filled it.
        RequestUtils.getHotTrendsHome(mContext, new MyObserver<SubscribeHomeBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SubscribeHomeBean> response) {
                if (response.getData() != null) {
                    trendsHome = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 相关视频搜索
     *
     * @param pg       页码
     * @param keywords 关键词
     * @param tag      请求标识
     */
    public void searchTag(String sourceType, int pg, String keywords, String tag) {
        // RequestUtils takes the arguments in the order keywords, sourceType, page, which differs
        // from the two search methods below. The page number is sent as a string.
        RequestUtils.getTagSearchSubscribeList(mContext, keywords, sourceType, String.valueOf(pg), new MyObserver<SearchResultBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (response.getData() != null) {
                    searchResult = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 资讯列表搜索
     *
     * @param pg       页码
     * @param keywords 关键词
     * @param tag      请求标识
     */
    public void searchList(String tag, int pg, String keywords, String sourceType) {
        // Here the page comes first, then keywords and sourceType, the same order searchAll uses.
        RequestUtils.getSubscribeSearchList(mContext, String.valueOf(pg), keywords, sourceType, new MyObserver<SearchResultBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }

            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (response.getData() != null) {
                    searchResult = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }

        });
    }

    /**
     * 搜索
     *
     * @param pg       页码
     * @param keywords 关键词
     * @param tag      请求标识
     */
    public void searchAll(String tag, int pg, String keywords, String sourceType) {
        // Like searchList, but calls the combined search endpoint. Its result lands in the same
        // searchResult field.
        RequestUtils.getSubscribeSearchAll(mContext, String.valueOf(pg), keywords, sourceType, new MyObserver<SearchResultBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (response.getData() != null) {
                    searchResult = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }

        });
    }

    /**
     * 文章举报
     *
     * @param jchid      原文编号
     * @param sourceType	来源类型
     * @param stcid      举报理由的id
     */
    public void reportVideo(Context context,String jchid,String sourceType,String stcid, String tag) {
        // Shows loading before the report is sent. Like loadFollowList, it uses the context passed
        // in, not mContext.
        showLoading();
        RequestUtils.getVideoReport(context, jchid, sourceType, stcid, new MyObserver<String>(context) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Only the response object is checked, not its data, so a report reply with no
                // data still shows the server message as a toast and reports success.
                if (null != response) {
                    ToastUtils.show(response.getMsg());
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * Stores the raw string payload unchanged in hfContent.
     */
    public void loadHfContent(String id, final String tag) {
        RequestUtils.gethfcon(mContext, id, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // If the string payload is null, no callback fires.
                if (response.getData() != null) {
                    hfContent = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 获取个人信息
     *
     * @param tag   请求标识
     */
    public void loadSubPersonInfo(final String jchid, final String tag) {
        // The returned profile replaces personInfo; a null payload leaves the old value and fires
        // no callback.
        RequestUtils.getSubPersonInfo(mContext, jchid, new MyObserver<SubPersonInfoBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<SubPersonInfoBean> response) {
                if (response.getData() != null) {
                    personInfo = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 获取我的文章交互
     *
     * @param sourceType 来源类型
     * @param pg         页码
     * @param tag        请求标识
     */
    public void loadUserCollection(int pg, String sourceType, final String tag) {
        // The page number is turned into a string and sent with sourceType as a form map.
        Map<String, String> map = new HashMap<>();
        map.put("pg", pg + "");
        map.put("sourceType", sourceType);
        RequestUtils.getUsercol(mContext, map, new MyObserver<SubscribeHomeBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // Failure needs a live listener. The listener gets an empty message first, then
                // the error goes to onFailure.
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }

            }

            @Override
            public void onSuccess(BaseResponse<SubscribeHomeBean> response) {
                if (response.getData() != null) {
                    userCollection = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param tag       请求标识
     * @param jchid   文章id
     * @param pg        页码
     */
    public void loadCommentList(String jchid, String pg, final String tag) {
        // pg is forwarded as the caller's string, without conversion.
        RequestUtils.getArticleCommentlist(mContext, jchid, pg, new MyObserver<List<CommentListBean>>(mContext) {

            @Override
            public void onFailure(String msg, int code) {
                // Failure reaches the receiver only while a listener is set.
                if (listener != null) {
                    listener.onMessageResponse("");
                    SubscribeModel.this.onFailure(msg, code);
                }

            }

            @Override
            public void onSuccess(BaseResponse<List<CommentListBean>> response) {
                if (response.getData() != null) {
                    commentList = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }

        });
    }

    /**
     * 删除评论
     *
     * @param lid  评论id
     * @param tag 请求标识
     */
    public void deleteComment(final String lid, final String tag) {
        // lid identifies the comment to remove.
        RequestUtils.getArticleCommentdel(mContext, lid, new MyObserver<CommentDeleteBean>(mContext) {

            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<CommentDeleteBean> response) {
                // The server message is shown as a toast only when delete data comes back. A null
                // payload gives neither a toast nor a callback.
                if (response.getData() != null) {
                    ToastUtils.show(response.getMsg());
                    commentDelete = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 获取第二级评论
     * @param bean  评论信息
     * @param tag     请求标识
     */
    public void loadSecondLevelComments(CommentMoreBean bean, final String tag) {
        // The bean is stored before the request so the receiver can read it with the result. It
        // must not be null, because its getters are called right away.
        commentMore = bean;
        // Both the parent comment id and the child page number come from the stored bean; the page
        // is sent as a string.
        RequestUtils.getArticleCommentchildlist(mContext, commentMore.getId(), String.valueOf(commentMore.getChildPg()), new MyObserver<List<SecondLevelBean>>(mContext) {

            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<List<SecondLevelBean>> response) {
                if (response.getData() != null) {
                    secondLevelList = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }

        });
    }


    /**
     * 获取回复列表
     *
     * @param jchid       文章id
     * @param cidlist     回复id的集合（逗号拼接）
     * @param Rcount      回复总条数
     * @param Pcount      主评论条数
     * @param pg          页码
     * @param replyPg     回复页码
     * @param tag         请求标识
     */
    public void loadCommentReply(String jchid,String cidlist,String Rcount,String Pcount,String pg, int replyPg, final String tag) {
        // replyPage is stored for the caller before the request starts, whatever the outcome.
        replyPage=replyPg;
        RequestUtils.getArticleCommentReply(mContext, jchid,  cidlist,  Rcount,  Pcount,pg, new MyObserver<CommentReplyBean>(mContext) {

            @Override
            public void onFailure(String msg, int code) {
                if (listener != null) {
                    // Unlike the list loaders, this one sends the literal "Error" rather than an
                    // empty string, and only while a listener is set.
                    listener.onMessageResponse("Error");
                    SubscribeModel.this.onFailure(msg, code);
                }
            }

            @Override
            public void onSuccess(BaseResponse<CommentReplyBean> response) {
                if (response.getData() != null) {
                    commentReply = response.getData();
                    // On success the server message is shown as a toast before the tag is passed
                    // on.
                    ToastUtils.show(response.getMsg());
                    SubscribeModel.this.onSuccess(tag);
                }
            }

        });

    }

    /**
     * 获取资讯分类
     *
     * @param pid 父类id
     * @param ids 选中的二级分类id英文逗号分隔
     * @param tag 请求标识
     */
    public void loadVideoCategory(String pid, String ids,final String tag) {
        // ids is forwarded unchanged, as a comma-separated string of selected second-level
        // category ids.
        RequestUtils.getVideoCategory(mContext, pid, ids, new MyObserver<List<OptionsBean>>(mContext) {

            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<List<OptionsBean>> response) {
                // The category list replaces categoryOptions only when the server returns one.
                if (response.getData() != null) {
                    categoryOptions = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }

        });
    }

    /**
     * 获取原文链接接口
     *
     * @param tag 请求标
     * @param id 资讯标识
     */
    public void downloadArticle(String id, String lot_number, String captcha_output, String pass_token, String gen_time, final String tag) {
        // The captcha fields are sent as plain map entries here, with no AES or RSA wrapping,
        // unlike restoreContent.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("lot_number", lot_number);
        map.put("captcha_output", captcha_output);
        map.put("pass_token", pass_token);
        map.put("gen_time", gen_time);
        RequestUtils.articleDown(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Success is reported whatever the response holds. The payload is typed as Object
                // and never read.
                SubscribeModel.this.onSuccess(tag);
            }
        });
    }
    /**
     * 原文下载校验
     *
     * @param tag     请求标识
     * @param jchid 资讯标识
     */
    public void checkArticleFileDown(String jchid, final String tag) {
        // Only checks whether the download is allowed. No field is stored, and the result reaches
        // the caller through the tag or the failure path.
        RequestUtils.articleFileDownCheck(mContext, jchid, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                SubscribeModel.this.onSuccess(tag);
            }
        });
    }

    /**
     * 点赞/踩
     *
     * @param jchid   视频id
     * @param status      状态
     * @param tag         请求标识
     */
    public void likeVideo(final String jchid, final String status, final String tag) {
        RequestUtils.getVideoVlike(mContext, jchid, status, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The response string is ignored. postCollect is built from the caller's own id
                // and status, and the same pair is posted on the "bus_post_collect" bus so other
                // observers can update.
                postCollect = new PostCollectBean(jchid, status);
                LiveDataBus.getInstance().with("bus_post_collect").setValue(new PostCollectEvent(jchid, status));
                SubscribeModel.this.onSuccess(tag);
            }
        });
    }


    /**
     * 收藏/取消收藏
     *
     * @param jchid       文章id
     * @param tag        请求标识
     */
    public void collectPost(String jchid, final String tag) {
        // Unlike likeVideo, this takes the resulting collect state from the server instead of from
        // an argument.
        RequestUtils.jxcol(mContext, jchid, new MyObserver<PostCollectBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<PostCollectBean> response) {
                if (response.getData() != null) {
                    postCollect = response.getData();
                    // The server bean is stamped with the requested id so the receiver knows which
                    // post it describes.
                    postCollect.setId(jchid);
                    // The event carries the server's iscol value, so observers see the state after
                    // the toggle, not a guess.
                    LiveDataBus.getInstance().with("bus_post_collect").setValue(new PostCollectEvent(jchid, postCollect.getIscol()));
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 获取帖子附件下载
     *
     * @param id          文章id
     * @param tag         请求标识
     */
    public void downloadPostFile(String id, String lot_number, String captcha_output, String pass_token, String gen_time, final String tag) {
        // The loading indicator is raised here. Like the other captcha-gated calls, the
        // verification fields are forwarded unencrypted.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("lot_number", lot_number);
        map.put("captcha_output", captcha_output);
        map.put("pass_token", pass_token);
        map.put("gen_time", gen_time);
        RequestUtils.jxdown(mContext, map, new MyObserver<FileDownBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<FileDownBean> response) {
                if (response.getData() != null) {
                    // The download info replaces fileDown only when the server returns it.
                    fileDown = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 分享统计
     * @param jchid 原文编号
     */
    public void shareStatistics(String jchid,String tag) {
        // Here the tag is passed to RequestUtils as a request argument, not used as a callback
        // tag. Success is ignored, and failures are forwarded only when shouldReport accepts the
        // code.
        RequestUtils.shareStatistical(mContext, jchid,tag, new MyObserver<String>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldReport(code))
                    SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
            }
        });
    }



    /**
     * 获取原文信息
     *
     * @param id         文章id
     * @param tag        请求标识
     */
    public void loadPostDetails(final String id, final String tag) {
        // Only the post id goes into the encrypted JSON.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // 参数用 AES 加密，AES 密钥用 RSA 公钥加密
        String password = AesUtils.generateKey();
        // Same scheme as restoreContent: jt is the JSON of the map encrypted under a fresh AES
        // key.
        String jt = AesUtils.encrypt(password, JsonUtils.getInstance().toJson(map));
        String publicKey = "MIIBIjANBgkqhkiG9w0MQHDLIQKDDL5UEGKRQnYXHXUMddGOG1znPHBQI/WrU8jw\nXKD4mZAE3tTN6eWysfdTbLg0H47PAIYvCb8rVqeg6VAdmV0kiaMibU1GgngGOOBo\n+fT1DnuAudcIZJo5xj51+ax4RoaZXg234GYOwEIILZV/HU9J5t4HQK94SzDr7NAz\n0cjX9MswyhGNO92nGuG2ocn3E3/QPMKlkDdCMjKYMWMSr4GWjdmddEeXbLy8cRHe\nZFuWqxs3ls3eHM01y9yPVZ2s59Sb1n97PBAhf7SYDn27Qa8CQbP89DcFDxgg5F5W\nRnLsjtf/SXza0ZggS7ap/DgCP3jdh8vHmOofa8dDdaWtApmkZkFX6qZV7Efi9tqj\njIMDIKRJ";
        // sn is that AES key wrapped with the embedded RSA public key. It is built in a new map,
        // so the plain id map is never sent.
        String sn = RsaUtils.encryptByPublicKey(publicKey, password);
        Map<String, String> mapNew = new HashMap<>();
        mapNew.put("jt", jt);
        mapNew.put("sn", sn);
        RequestUtils.jxdetail(mContext, mapNew, new MyObserver<PostDetailsBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<PostDetailsBean> response) {
                if (response.getData() != null) {
                    String ak = response.getData().getAk();
                    String content = response.getData().getEd();
                    // An ak/ed pair means an encrypted payload. Without both, the else branch uses
                    // the response data directly as postDetails.
                    if (!TextUtils.isEmpty(ak) && !TextUtils.isEmpty(content)) {
                        try {
                            // Unwrapping ak gives the AES key that decrypts ed.
                            String key = RsaUtils.decryptByPrivateKey(ak, "YOUR_RSA_PRIVATE_KEY");
                            String decryptStr = AesUtils.decrypt(key, content);
                            // An empty decrypt result fires no callback at all. An exception below
                            // reaches the listener as the tag plus "error".
                            if (!TextUtils.isEmpty(decryptStr)) {
                                postDetails = JsonUtils.getInstance().fromJson(decryptStr, PostDetailsBean.class);
                                SubscribeModel.this.onSuccess(tag);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null)
                                listener.onMessageResponse(tag + "error");
                        }
                    } else {
                        // On the plain path the data object is itself a PostDetailsBean, so it is
                        // stored as is.
                        postDetails = response.getData();
                        SubscribeModel.this.onSuccess(tag);
                    }

                }

            }
        });
    }


    /**
     * 关注/取消关注
     *
     * @param tag          请求标识
     * @param sourceType	来源
     * @param uid         被关注用户id
     */
    public void focusUser(String tag,String sourceType, final String uid) {
        // uid is the user being followed or unfollowed. The new follow state comes back in
        // FocusBean.
        RequestUtils.getModirlt(mContext, uid,sourceType, new MyObserver<FocusBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<FocusBean> response) {
                if (response.getData() != null) {
                    focus = response.getData();
                    ToastUtils.show(response.getMsg());
                    // The event pairs the requested uid with the server's fstatus and is posted on
                    // "bus_user_focus". Other observers can then update the follow state without
                    // another request.
                    LiveDataBus.getInstance().with("bus_user_focus").setValue(new FocusEvent(uid, response.getData().getFstatus()));
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 获取弹框
     *
     * @param apptype1     App页面
     * @param tag 请求标识
     */
    public void getPopWindow(String apptype1, final String tag) {
        RequestUtils.getPoPWindow(mContext, apptype1, new MyObserver<PopWindowBean>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                // onFailure runs only for codes that shouldReport accepts. The listener gets
                // "Error" on every failure while it is set, so a reported code triggers both.
                if (ErrorCodeUtils.shouldReport(code))
                    SubscribeModel.this.onFailure(msg, code);
                if (listener != null){
                    listener.onMessageResponse("Error");
                }
            }

            @Override
            public void onSuccess(BaseResponse<PopWindowBean> response) {
                if (response.getData() != null) {
                    // The popup data is stored only when present; a null payload fires no
                    // callback.
                    popWindow = response.getData();
                    SubscribeModel.this.onSuccess(tag);
                }
            }
        });
    }

    /**
     * 任务事件通知接口
     *
     * @param style      事件编号
     * @param vid         相关视频/圈子ID
     */
    public void sendTaskNotification(String style, String vid) {
        // Sends a task event notice with no result stored and no success callback. Failures reach
        // onFailure only when shouldReport accepts the code.
        RequestUtils.taskNotification(mContext, style, vid, new MyObserver<Object>(mContext) {
            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldReport(code))
                    SubscribeModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
            }
        });

    }



}
