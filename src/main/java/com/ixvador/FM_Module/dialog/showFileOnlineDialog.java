package com.ixvador.FM_Module.dialog;

import android.content.Context;
import android.content.Intent;

import com.ixvador.module_fmp.activity.local.ZipRarFileActivity;
import com.ixvador.utils.file.FileManager;
import com.ixvador.widget.dialog.IOSDialog;

/**
 * Shown when a downloaded zip file is tapped: browse its contents in the app's archive viewer,
 * or hand the file to another app.
 */
public class showFileOnlineDialog {
    private final IOSDialog dialog;

    public showFileOnlineDialog(Context context, String id, String path, String name) {
        dialog = new IOSDialog(context).builder()
                .setTitle(name)
                .setMsg("选择压缩包的打开方式")
                .setNegativeButton("其他应用打开", v -> FileManager.openFile(context, path, name))
                .setPositiveButton("解压查看", v -> context.startActivity(new Intent(context, ZipRarFileActivity.class)
                        .putExtra("zipRarFilePath", path)
                        .putExtra("zipRarFileName", name)));
    }

    public showFileOnlineDialog builder() {
        return this;
    }

    public void show() {
        dialog.show();
    }
}
