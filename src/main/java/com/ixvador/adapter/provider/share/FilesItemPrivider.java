/*
 * Binds a shared-file row (icon by extension, name, then size and time) and runs a request chain
 * when the row is clicked. A click first fetches the user's info. If the account has a bound
 * phone, the share dialog opens; otherwise a dialog offers to open BindPhoneActivity. In the share
 * dialog, cancelling sharing asks for confirmation and then calls setflshare with "0". On status
 * "1", it broadcasts "android.intent.action.share" with the row position and shows the server's
 * message. Both requests use the token from MyApplication and report back through rx Subscribers.
 */
package com.ixvador.adapter.provider.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.fragment.cloud.cloud2.FileShareDialog;
import com.ixvador.fragment.cloud.share.showShareBottomDialog;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ToastUitl;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.IOSDialog;

import rx.Subscriber;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {
    private showShareBottomDialog dialog;

    @Override
    public void convert(BaseViewHolder helper, FilesModel data, int position) {
        final ImageView ivPic = helper.getView(R.id.ivPic);
        ivPic.setImageResource(FileIconUtils.GetHeaderImgById(data.getExt()));
        helper.setText(R.id.tvName, data.getName());
        // Size and time are joined by two spaces.
        helper.setText(R.id.tvContent, data.getSize() + "  " + data.getIntime());
    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel data, int position) {
        // The base handler runs first. The user-info request is sent only when ClickUtils.isFastClick()
        // returns true.
        super.onClick(helper, data, position);
        if (ClickUtils.isFastClick()) {
            getUserInfo(mContext, data, position);
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }

    /**
     * Only the dialog's cancel-share action is wired here; the dialog gets the file through
     * setData.
     */
    private void shareFile(Context mContext, FilesModel data, int position) {
        FileShareDialog mShareDialog = new FileShareDialog(mContext).builder().setData(data);
        mShareDialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog. Its negative button has a null listener, so it needs no
                // handler here.
                new IOSDialog(mContext).builder()
                        .setGone()
                        .setTitle("确定取消分享吗？")
                        .setMsg("其他用户将无法通过当前链接接收此文件")
                        .setNegativeButton("取消", R.color.txt_fm_theme, null)
                        .setPositiveButton("确定", R.color.txt_fm_theme, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    // The request is asynchronous, so the share dialog is
                                    // dismissed straight away, before the server replies.
                                    setShare(mContext, data, position);
                                    mShareDialog.dismiss();
                                }
                            }
                        })
                        .show();
            }
        });
        mShareDialog.show();
    }

    /**
     * Sharing is blocked until the server confirms a bound phone. Any request error shows the same
     * generic network message.
     */
    private void getUserInfo(final Context context, FilesModel data, int position) {
        RetrofitUtil.getInstance().userinfo(MyApplication.getToken(), new Subscriber<BaseResponse<UserInfoModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
            }

            @Override
            public void onNext(BaseResponse<UserInfoModel> response) {
                // Only status "1" is handled; any other status ends the click with no feedback.
                if ("1".equals(response.getStatus())) {
                    if ("1".equals(response.getData().getBindphone())) {//检查是否绑定手机号
                        shareFile(mContext, data, position);
                    } else {
                        // The dialog is kept in a local variable so the button listeners can
                        // dismiss it.
                        IOSDialog mDialog = new IOSDialog(context).builder();
                        mDialog.setGone()
                                .setTitleColor("提示", context.getResources().getColor(R.color.txt_content))
                                .setMsgColor("根据相关法规分享文件需绑定手机号", context.getResources().getColor(R.color.txt_rule))
                                .setNegativeButton("取消", R.color.txt_fm_theme, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("去绑定", R.color.txt_fm_theme, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ClickUtils.isFastClick()) {
                                            context.startActivity(new Intent(context, BindPhoneActivity.class));
                                            mDialog.dismiss();
                                        }
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Sends the file id with "0" to setflshare. The list row is identified only by position in the
     * broadcast that follows.
     */
    private void setShare(Context context, FilesModel data, int position) {
        RetrofitUtil.getInstance().setflshare(MyApplication.getToken(), data.getId(), "0", new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only DataResultException messages reach the user; other errors are silent.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if ("1".equals(response.getStatus())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.share");
                    // "id" carries the list position, not the file id, so receivers must treat it
                    // as an index.
                    intent.putExtra("id", position);
                    intent.putExtra("flag", "1");
                    // context is cast to Activity on the next line, so callers must pass an
                    // Activity or the cast throws.
                    if (context != null) {
                        context.sendBroadcast(intent);
                        ToastUitl.show(response.getMsg(), 1000, (Activity) context);
                    }
                }
            }
        });
    }
}
