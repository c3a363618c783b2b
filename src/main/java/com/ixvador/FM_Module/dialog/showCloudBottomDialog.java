/*
 * Opens a four-action sheet for a cloud file and routes each choice by its label. Download opens
 * the download screen and share opens the share dialog. Rename edits the name without its
 * extension, and delete confirms and then recycles the file. After a successful request, the list
 * picked from the hosting screen gets a broadcast: flag 3 with the new name, or flag 1 to drop the
 * row at position.
 */
package com.ixvador.FM_Module.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.FM_Module.ui.FoldPreviewActivity;
import com.ixvador.fragment.cloud.cloud2.FileShareDialog;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.utils.file.FileManager;

/**
 * Row menu of a file in the cloud lists: download, share, rename or delete it. The list (the
 * cloud tab, or the folder screen when opened from there) hears of the change by broadcast.
 */
public class showCloudBottomDialog {

    public void BottomDialog(Context context, FilesModel data, String type, int position) {
        // The folder screen listens on the cloudFile action; any other context is treated as the
        // cloud tab.
        String action = context instanceof FoldPreviewActivity ? "android.intent.action.cloudFile" : "android.intent.action.cloud";
        FileActionSheet.show(context, data.getName(), new String[]{"下载", "分享", "重命名", "删除"}, item -> {
            // Cases match the label text, so the array above and these strings must stay
            // identical.
            switch (item) {
                case "下载":
                    context.startActivity(new Intent(context, DownLoadActivity.class)
                            .putExtra("id", TextUtils.isEmpty(data.getFshort()) ? data.getId() : data.getFshort())
                            .putExtra("flag", "1"));
                    break;
                case "分享":
                    new FileShareDialog(context).builder().setData(data).show();
                    break;
                case "重命名":
                    // The extension comes back without its dot, as the substring arithmetic below
                    // shows.
                    String ext = FileManager.getExtension(data.getName());
                    // For "report.final.pdf", ext is "pdf" and the cut is at 16 - 3 - 1 = 12,
                    // giving "report.final". The extra 1 drops the dot.
                    String base = ext.isEmpty() ? data.getName() : data.getName().substring(0, data.getName().length() - ext.length() - 1);
                    // The server gets the typed name with the extension put back, but the
                    // broadcast carries only the typed name.
                    FileActionSheet.input(context, "重命名", base, name -> FileActionSheet.renameFile(context, data.getId(),
                            ext.isEmpty() ? name : name + "." + ext,
                            () -> FileActionSheet.broadcast(context, action, position, "3", name)));
                    break;
                case "删除":
                    // File ids go in the file slot and the folder slot is empty, so only this file
                    // is recycled.
                    FileActionSheet.confirm(context, "确定删除该文件吗？", "删除的文件可在回收站找回",
                            () -> FileActionSheet.recycle(context, "", data.getId(),
                                    () -> FileActionSheet.broadcast(context, action, position, "1", null)));
                    break;
            }
        });
    }
}
