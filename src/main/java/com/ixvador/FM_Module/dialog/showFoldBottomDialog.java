/*
 * Opens a two-action sheet for a folder row. Rename sends the folder id with parent "0" to the
 * folder-modify request. Delete confirms and then puts the folder id in the recycle request's
 * folder slot, with no file ids. On success the list gets flag 3 with the new name, or flag 1 to
 * drop the row.
 */
package com.ixvador.FM_Module.dialog;

import android.content.Context;

import com.ixvador.FM_Module.ui.FoldPreviewActivity;
import com.ixvador.network.bean.file.FolderModel;

/**
 * Row menu of a folder in the cloud lists: rename or delete it; the list hears of it by broadcast.
 */
public class showFoldBottomDialog {

    public void BottomDialog(Context context, FolderModel data, String type, int position) {
        // Picks the folder screen's action when hosted there, otherwise the cloud tab's.
        String action = context instanceof FoldPreviewActivity ? "android.intent.action.cloudFile" : "android.intent.action.cloud";
        FileActionSheet.show(context, data.getName(), new String[]{"重命名", "删除"}, item -> {
            // Any label other than rename is taken as delete.
            if ("重命名".equals(item)) {
                FileActionSheet.input(context, "重命名", data.getName(), name -> FileActionSheet.modifyFolder(context, data.getId(), "0", name,
                        () -> FileActionSheet.broadcast(context, action, position, "3", name)));
            } else {
                FileActionSheet.confirm(context, "确定删除该文件夹吗？", "文件夹内的文件将一并删除",
                        () -> FileActionSheet.recycle(context, data.getId(), "",
                                () -> FileActionSheet.broadcast(context, action, position, "1", null)));
            }
        });
    }
}
