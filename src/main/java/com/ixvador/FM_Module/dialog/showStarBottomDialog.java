package com.ixvador.FM_Module.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.util.RequestUtils;

/**
 * Row menu of a collected file: download it, or remove it from the collection (the star list
 * drops the row).
 */
public class showStarBottomDialog {

    /** The older star list's row: same fields, same menu. */
    public void BottomDialog(Context context, com.ixvador.network.model.star.FilesModel old, String type, int position) {
        FilesModel data = new FilesModel();
        data.setId(old.getId());
        data.setName(old.getName());
        data.setFshort(old.getFshort());
        BottomDialog(context, data, type, position);
    }

    public void BottomDialog(Context context, FilesModel data, String type, int position) {
        FileActionSheet.show(context, data.getName(), new String[]{"下载", "取消收藏"}, item -> {
            if ("下载".equals(item)) {
                context.startActivity(new Intent(context, DownLoadActivity.class)
                        .putExtra("id", TextUtils.isEmpty(data.getFshort()) ? data.getId() : data.getFshort())
                        .putExtra("flag", "1"));
            } else {
                RequestUtils.delcltfile(context, data.getId(), FileActionSheet.observer(context,
                        () -> FileActionSheet.broadcast(context, "android.intent.action.star", position, "1", null)));
            }
        });
    }
}
