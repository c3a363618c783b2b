/*
 * Opens a two-action sheet for a work-station file: download it, or confirm and then move it to
 * the recycle bin. After a successful recycle, both the work-station list and its search screen
 * are told to drop the row at position.
 */
package com.ixvador.FM_Module.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.network.bean.file.FilesModel;

/**
 * Row menu of a work-station file: download or delete it. The work-station list and its search
 * drop the row ("flag" 0).
 */
public class showworkBottomDialog {

    /**
     * type is passed in but the menu is the same for every value.
     */
    public void BottomDialog(Context context, FilesModel data, String type, int position) {
        FileActionSheet.show(context, data.getName(), new String[]{"下载", "删除"}, item -> {
            if ("下载".equals(item)) {
                context.startActivity(new Intent(context, DownLoadActivity.class)
                        .putExtra("id", TextUtils.isEmpty(data.getFshort()) ? data.getId() : data.getFshort())
                        .putExtra("flag", "1"));
            } else {
                // Nothing is sent to the server until the user confirms.
                FileActionSheet.confirm(context, "确定删除该文件吗？", "删除的文件可在回收站找回",
                        () -> FileActionSheet.recycle(context, "", data.getId(), () -> {
                            // WorkStationFragment removes the row at position when flag is "0".
                            FileActionSheet.broadcast(context, "android.intent.action.work", position, "0", null);
                            // The search screen gets the same position and flag.
                            FileActionSheet.broadcast(context, "android.intent.action.workSeach", position, "0", null);
                        }));
            }
        });
    }
}
