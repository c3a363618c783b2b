/*
 * Gives a download-history row a two-item menu. Item 0 opens the download screen for the file
 * again. The other item asks the server to delete the history record and toasts the reply. The
 * overload for the older history model copies that row into the current FilesModel, so both lists
 * share one menu.
 */
package com.ixvador.FM_Module.adapter.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.alert.TToast;

import androidx.appcompat.app.AlertDialog;

/**
 * Row menu of the download history: download the file again, or delete the record.
 */
public class showHistoryBottomDialog {

    /** The older history list's row: same fields, same menu. */
    public void BottomDialog(Context context, com.ixvador.network.model.history.FilesModel old, String type, int position) {
        // Only id, name and fshort are copied, the three fields the menu reads; every other field
        // keeps its default.
        FilesModel data = new FilesModel();
        data.setId(old.getId());
        data.setName(old.getName());
        data.setFshort(old.getFshort());
        BottomDialog(context, data, type, position);
    }

    public void BottomDialog(Context context, FilesModel data, String type, int position) {
        String[] actions = {"重新下载", "删除记录"};
        new AlertDialog.Builder(context)
                .setTitle(data.getName())
                .setItems(actions, (d, which) -> {
                    // which is the index into actions, so 0 is re-download and 1 is delete.
                    if (which == 0) {
                        // The short code is sent when present, otherwise the numeric id. For
                        // example, fshort "" with id "57" sends "57". flag "1" goes with every
                        // re-download.
                        context.startActivity(new Intent(context, DownLoadActivity.class)
                                .putExtra("id", TextUtils.isEmpty(data.getFshort()) ? data.getId() : data.getFshort())
                                .putExtra("flag", "1"));
                    } else {
                        // Deletion always uses the numeric id, whether or not fshort is set.
                        RequestUtils.delDownHistory(context, data.getId(), new MyObserver<String>(context) {
                            @Override
                            public void onSuccess(BaseResponse<String> response) {
                                // Only the server's message is shown; no broadcast is sent from
                                // here.
                                TToast.show(response.getMsg());
                            }

                            @Override
                            public void onFailure(String msg, int errorCode) {
                                TToast.show(msg);
                            }
                        });
                    }
                })
                .show();
    }
}
