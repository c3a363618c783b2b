/*
 * Binds file rows for ShareAdapter. A tap opens a share dialog whose cancel action asks for
 * confirmation, then sends the setflshare request for that file with an empty value and "0". On
 * success it broadcasts the row position under the android.intent.action.share action, so a
 * receiver can update the list. On failure it shows the messages for some server codes. For the
 * login-required message it clears the stored token and sends the user to the login screen after
 * closing all activities.
 */
package com.ixvador.FM_Module.adapter.share;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.fragment.cloud.cloud2.FileShareDialog;
import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.R;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import activity.AppManager;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.IOSDialog;

public class FilesItemPrivider extends BaseItemProvider<FilesModel, BaseViewHolder> {
    /**
     * Holds the login prompt so that the prompt's own button listener can dismiss it. The field is
     * replaced each time the prompt is built.
     */
    private CustomDialog dialog1;

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.cloud_files_item;
    }


    @Override
    public void convert(BaseViewHolder helper, FilesModel item, int position) {
        ImageView img =  helper.getView(R.id.ivPic);
        img.setImageResource(FileIconUtils.GetHeaderImgById(item.getExt()));
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvContent,item.getSize()+"  "+item.getIntime());
    }

    @Override
    public void onClick(BaseViewHolder helper, FilesModel data, int position) {
        super.onClick(helper, data, position);
        if (ClickUtils.isFastClick()) {
            // The share dialog is built with the tapped file before its cancel handler is
            // attached. show is called last, so the handler is already in place.
            FileShareDialog mShareDialog = new FileShareDialog(mContext).builder().setData(data);
            mShareDialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IOSDialog(mContext).builder().setGone()
                            .setTitle("确定取消分享吗？")
                            .setMsg("其他用户将无法通过当前链接接收此文件")
                            .setNegativeButton("取消", R.color.txt_fm_theme, null)
                            .setPositiveButton("确定", R.color.txt_fm_theme, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setShare(mContext, data,position);
                                    mShareDialog.dismiss();
                                }
                            }).show();
                }
            });
            mShareDialog.show();
        }
    }

    /**
     * Results arrive later through the MyObserver callbacks. pos is the adapter position at tap
     * time and is sent as the "id" extra, while "flag" is set to "1" here.
     */
    private void setShare(Context mContext, FilesModel item, int pos) {
        RequestUtils.setflshare(mContext, item.getId(), "", "0", new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // A null response is ignored without any message. The broadcast and the toast are
                // also skipped when the context is null.
                if (baseResponse != null) {
                    Intent i = new Intent();
                    i.setAction("android.intent.action.share");
                    i.putExtra("id",pos);
                    i.putExtra("flag","1");
                    if (mContext != null) {
                        mContext.sendBroadcast(i);
                        TToast.show(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Only failures with codes 203, 205, 405, 406, 0 or 3 show the server message. The
                // code is compared as its decimal string, so the int 203 matches "203".
                if (String.valueOf(code).equals("203") || String.valueOf(code).equals("205") || String.valueOf(code).equals("405") || String.valueOf(code).equals("406") || String.valueOf(code).equals("0") || String.valueOf(code).equals("3")) {
                    TToast.show(msg);
                }
                // This check is separate from the code check, so a matching message can show a
                // toast and also bring up the login prompt.
                if ("请先登录".equals(msg)) {
                    // The stored token is cleared first, so the logged-out state is saved before
                    // any prompt appears.
                    SpUtils.put(mContext, "token", "");
                    if (mContext != null) {
                        dialog1 = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER)//设置内容居中
                                .setCancelable(false)//设置点击外部不能取消
                                .setTitle("提示", ContextCompat.getColor(mContext, R.color.txt_black))
                                .setSubTitle("请先登录")
                                .setCenterButton("确定", ContextCompat.getColor(mContext, R.color.txt_fm_theme), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The login screen is started first, then every activity
                                        // tracked by AppManager is finished and the prompt is
                                        // closed.
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        AppManager.getAppManager().finishAllActivity();
                                        dialog1.dismiss();
                                    }
                                });
                        dialog1.show();
                    }
                }

            }
        });
    }
}
