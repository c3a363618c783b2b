/*
 * Shows a confirm dialog and, when the user accepts, sends a request to cancel the share for one
 * file. On success it shows the server message and broadcasts the row's list position so the share
 * list can remove it; on failure it shows only the error text.
 */
package com.ixvador.fragment.cloud.share;

import android.content.Context;
import android.content.Intent;

import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.IOSDialog;

/**
 * Row menu of a shared file: cancel the share after confirming; the share list drops the row
 * (broadcast "android.intent.action.share", "flag" 1).
 */
public class showShareBottomDialog {

    /**
     * Only data.getId() and position are used here; the type argument is not read.
     */
    public void BottomDialog(Context context, FilesModel data, String type, int position) {
        new IOSDialog(context).builder().setGone()
                .setTitle("确定取消分享吗？")
                .setMsg("其他用户将无法通过当前链接接收此文件")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> RequestUtils.setflshare(context, data.getId(), "", "0", new MyObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        TToast.show(response.getMsg());
                        // The list position travels under the key "id", not the file id, so the
                        // receiver must read it as a position.
                        context.sendBroadcast(new Intent("android.intent.action.share").putExtra("id", position).putExtra("flag", "1"));
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // No broadcast is sent on failure, so the row stays in the list.
                        TToast.show(msg);
                    }
                }))
                .show();
    }
}
