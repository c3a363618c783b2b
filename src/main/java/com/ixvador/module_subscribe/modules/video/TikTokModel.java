/*
 * Network model for the video page. Each method sends one RequestUtils request, and most store the
 * returned data in a public field and pass the caller's tag to the inherited onSuccess, so a
 * listener knows which field to read. Failures go to the inherited onFailure; the statistics calls
 * and comment replies do so only when ErrorCodeUtils.shouldReport allows it. Like and follow
 * results are also posted on LiveDataBus channels. Each call of a kind overwrites its field, so a
 * reader should take the value before the next response of the same kind arrives.
 */
package com.ixvador.module_subscribe.modules.video;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_subscribe.bean.CommentDeleteBean;
import com.ixvador.module_subscribe.bean.CommentListBean;
import com.ixvador.module_subscribe.bean.CommentReplyBean;
import com.ixvador.module_subscribe.bean.FocusBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.network.bean.video.DanMuBean;
import com.ixvador.module_subscribe.bean.video.comment.CommentMoreBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.widget.dialog.ToastDialog;

import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.FocusEvent;
import app.util.ToastUtils;
import app.util.ErrorCodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TikTokModel extends BaseModel {
    public List<CommentListBean> commentList;//评论列表
    public List<DanMuBean> danMuList;//弹幕列表
    public CommentDeleteBean deleteResult;//删除评论
    public FocusBean focusResult;//关注用户
    public CommentMoreBean moreComment;//评论更多子评论
    /**
     * Stays -1 unless the last reply request succeeded with data.
     */
    public int replyPosition;//评论回复后的位置
    public CommentReplyBean replyResult;//回复评论
    public List<SecondLevelBean> secondLevelList;//视频评论的的子回复列表

    public TikTokModel(Context context) {
        super(context);

    }

    /**
     * Fire-and-forget statistics that send the video id with the fixed type "5". Success is
     * ignored, and failures are passed on only for codes that shouldReport accepts.
     */
    public void reportCardStatistics(String videoId) {
        RequestUtils.getVideoCardStatistics(mContext, videoId, "5", new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldReport(code)) {
                    TikTokModel.this.onFailure(msg, code);
                }
            }
        });
    }


    /**
     * Sends the file and video ids as fid and vid. On success the caller's tag comes back
     * unchanged, which is how "file_check" and "file_check:<index>" get back to ControllerView and
     * FilesDialog.
     */
    public void checkVideoFile(String fileId, String videoId, final String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("fid", fileId);
        map.put("vid", videoId);
        RequestUtils.checkVideoFile(mContext, map, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> result) {
                TikTokModel.this.onSuccess(tag);
            }

            @Override
            public void onFailure(String msg, int code) {
                TikTokModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 回复指定评论
     *
     * @param parentReplyId 评论父类
     * @param replyId       输入框父类型
     * @param replyType     评论类型
     * @param cid           回复的主键ID
     * @param remark        评论内容
     * @param position      回复的位置
     */
    public void loadCommentReply(String parentReplyId, String replyId, String replyType, String cid, String remark, int position, final String tag) {
        // Cleared before the request so an empty or failed reply leaves -1 rather than an older
        // position.
        replyPosition = -1;
        RequestUtils.getVideoCommentReply(mContext, parentReplyId, replyId, replyType, cid, remark, new MyObserver<CommentReplyBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CommentReplyBean> result) {
                // A success with null data shows no toast, fires no onSuccess and reports no
                // failure.
                if (result.getData() != null) {
                    replyPosition = position;
                    replyResult = result.getData();
                    new ToastDialog(mContext).builder().setText(result.getMsg()).show();
                    TikTokModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldReport(code)) {
                    TikTokModel.this.onFailure(msg, code);
                } else {
                    // Codes that shouldReport rejects are shown to the user as a toast instead.
                    new ToastDialog(mContext).builder().setText(msg).show();
                }
            }
        });
    }

    /**
     * 删除评论
     *
     * @param cid 主键ID
     */
    public void deleteComment(String cid, final String tag) {
        RequestUtils.getVideoCommentdel(mContext, cid, new MyObserver<CommentDeleteBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CommentDeleteBean> result) {
                // With null data, nothing is stored and no tag is reported.
                if (result.getData() != null) {
                    ToastUtils.show(result.getMsg());
                    deleteResult = result.getData();
                    TikTokModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                TikTokModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 加载弹幕
     */
    public void loadDanmu(String vid, final String tag) {
        RequestUtils.getVideoDanmu(mContext, vid, new MyObserver<List<DanMuBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<DanMuBean>> response) {
                // Only the response is null-checked, not its data, so danMuList can become null
                // and the tag still fires.
                if (response != null) {
                    danMuList = response.getData();
                    TikTokModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                TikTokModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 加载二级评论
     */
    public void loadCommentChildList(final CommentMoreBean bean, final String tag) {
        // Cleared first, and set together with secondLevelList only on a non-null result. After a
        // failure or empty reply it stays null.
        moreComment = null;
        // The page number comes from the bean's getChildPg and is sent as text.
        RequestUtils.getVideoCommentchildlist(mContext, bean.getId(), String.valueOf(bean.getChildPg()), new MyObserver<List<SecondLevelBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<SecondLevelBean>> response) {
                if (response.getData() != null) {
                    secondLevelList = response.getData();
                    moreComment = bean;
                    TikTokModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                TikTokModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 评论列表
     */
    public void loadCommentList(String vid, final String ownerId, final boolean isReload, int page, final String tag) {
        RequestUtils.getVideoCommentlist(mContext, vid, String.valueOf(page), new MyObserver<List<CommentListBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<CommentListBean>> response) {
                if (response.getData() != null) {
                    commentList = response.getData();
                    TikTokModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Comment-list failures also send "get_comment_error" to the listener directly,
                // before the generic failure path.
                if (TikTokModel.this.listener != null) {
                    TikTokModel.this.listener.onMessageResponse("get_comment_error");
                }
                TikTokModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 视频被赞
     */
    public void likeVideo(String videoId, String status) {
        // Stores nothing and reports no tag. On success it publishes a PostCollectEvent with the
        // video id and status on "bus_post_collect".
        RequestUtils.getVideoVlike(mContext, videoId, status, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                //通知点赞状态改变
                LiveDataBus.getInstance().with("bus_post_collect").setValue(new PostCollectEvent(videoId, status));
            }

            @Override
            public void onFailure(String msg, int code) {
                TikTokModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * 分享统计
     */
    public void shareStatistics(String videoId, String type) {
        // Fire-and-forget share statistics. Failures are reported only when shouldReport accepts
        // the code.
        RequestUtils.shareVideoStatistical(mContext, videoId, type, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldReport(code)) {
                    TikTokModel.this.onFailure(msg, code);
                }
            }
        });
    }

    /**
     * 关注用户
     */
    public void followUser(String uid, String followId, final String tag) {
        // Shows the loading indicator before the request starts.
        showLoading();
        // getModirlt receives followId first and uid second, the reverse of this method's
        // parameter order.
        RequestUtils.getModirlt(mContext, followId, uid, new MyObserver<FocusBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FocusBean> result) {
                if (result.getData() != null) {
                    focusResult = result.getData();
                    ToastUtils.show(result.getMsg());
                    // Publishes the follow change, keyed by followId and the returned fstatus, on
                    // "bus_user_focus" before reporting the tag.
                    LiveDataBus.getInstance().with("bus_user_focus").setValue(new FocusEvent(followId, result.getData().getFstatus()));
                    TikTokModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                TikTokModel.this.onFailure(msg, code);
            }
        });
    }
}
