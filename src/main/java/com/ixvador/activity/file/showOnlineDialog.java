package com.ixvador.activity.file;

import android.content.Context;

import com.ixvador.FM_Module.dialog.showFileOnlineDialog;

/**
 * The open-with choice for a downloaded zip file in the download lists (see showFileOnlineDialog).
 */
public class showOnlineDialog {

    public void CenterDialog(Context context, String id, String path, String name, int position) {
        new showFileOnlineDialog(context, id, path, name).builder().show();
    }
}
