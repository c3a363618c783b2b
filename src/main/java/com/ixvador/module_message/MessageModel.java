/*
 * Sends message-related network requests through RequestUtils and stores each decoded payload in a
 * public field. It then calls the inherited onSuccess with the caller's tag, so the caller knows
 * which field to read. Failures go to the inherited onFailure. When a response arrives with null
 * data, none of the four request callbacks reports either success or failure. Each field holds the
 * latest successful payload and is overwritten by the next one.
 */
package com.ixvador.module_message;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.module_message.bean.MessageHomeBean;
import com.ixvador.module_message.bean.NewMessageBean;
import com.ixvador.module_message.bean.NewUserMsgBean;
import com.ixvador.module_message.bean.NewUserMsgDetailsBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageModel extends BaseModel {
    /**
     * Each field changes only when its request succeeds with non-null data; otherwise it keeps the
     * value from the previous call.
     */
    public List<MessageHomeBean> homeMessages;
    public NewUserMsgBean userMessages;
    public NewUserMsgDetailsBean userMessageDetails;
    public NewMessageBean newMessage;

    public MessageModel(Context context) {
        super(context);
    }

    public void loadHomeMessages(String type) {
        RequestUtils.getHomeMsg(mContext, new MyObserver<List<MessageHomeBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<MessageHomeBean>> resultBean) {
                if (resultBean.getData() != null) {
                    homeMessages = resultBean.getData();
                    MessageModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                MessageModel.this.onFailure(msg, code);
            }
        });
    }

    public void loadUserMessages(String type) {
        // The map is left empty, so this request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        RequestUtils.getUserMessageList(mContext, map, new MyObserver<NewUserMsgBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewUserMsgBean> resultBean) {
                if (resultBean.getData() != null) {
                    userMessages = resultBean.getData();
                    MessageModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failure is reported only when a listener is set: the listener first gets an
                // empty tag, and then onFailure runs.
                if (MessageModel.this.listener != null) {
                    MessageModel.this.listener.onMessageResponse("");
                    MessageModel.this.onFailure(msg, code);
                }
            }
        });
    }

    public void loadUserMessageDetails(String msgType, String page, String filter, String type) {
        Map<String, String> map = new HashMap<>();
        // The filter is sent under the key type. The type argument is only the callback tag and
        // is not sent.
        map.put("msg_type", msgType);
        map.put("page", page);
        map.put("type", filter);
        RequestUtils.getUserMessageDetailsList(mContext, map, new MyObserver<NewUserMsgDetailsBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewUserMsgDetailsBean> resultBean) {
                if (resultBean.getData() != null) {
                    userMessageDetails = resultBean.getData();
                    MessageModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // This works the same way as loadUserMessages: an empty tag goes to the listener
                // and then onFailure runs, and nothing happens without a listener.
                if (MessageModel.this.listener != null) {
                    MessageModel.this.listener.onMessageResponse("");
                    MessageModel.this.onFailure(msg, code);
                }
            }
        });
    }

    /**
     * 设置消息为已读
     */
    public void markMessageRead(String type) {
        // The loading indicator is shown before the request is sent.
        showLoading();
        RequestUtils.getReadmsg(mContext, new MyObserver<String>(mContext) {

            @Override
            public void onFailure(String msg, int code) {
                MessageModel.this.onFailure(msg, code);
            }

            @Override
            public void onSuccess(BaseResponse<String> result) {
                // A null result ends the callback silently. Otherwise the success tag is sent
                // first, then the server's message is shown as a toast.
                if (result == null) return;
                MessageModel.this.onSuccess(type);
                ToastUtils.show(result.getMsg());
            }
        });
    }
}
