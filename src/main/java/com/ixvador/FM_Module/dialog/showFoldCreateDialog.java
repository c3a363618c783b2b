package com.ixvador.FM_Module.dialog;

import android.content.Context;

import com.ixvador.FM_Module.ui.FoldPreviewActivity;
import com.ixvador.network.bean.file.FolderModel;

/**
 * Name input that creates a folder under parentId ("0" is the root) or, given a folder, renames
 * it. The list reloads (new folder) or renames the row at position.
 */
public class showFoldCreateDialog {

    public void BottomDialog(Context context, FolderModel folder, String name, String parentId, int position) {
        String action = context instanceof FoldPreviewActivity ? "android.intent.action.cloudFile" : "android.intent.action.cloud";
        if (folder == null) {
            FileActionSheet.input(context, "新建文件夹", name, value -> FileActionSheet.modifyFolder(context, "0", parentId, value,
                    () -> FileActionSheet.broadcast(context, action, position, "0", null)));
        } else {
            FileActionSheet.input(context, "重命名", folder.getName(), value -> FileActionSheet.modifyFolder(context, folder.getId(), "0", value,
                    () -> FileActionSheet.broadcast(context, action, position, "3", value)));
        }
    }
}
