package com.ixvador.FM_Module.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Picks how a file is shared: 0 a public link, 1 a private link that needs the pickup code. The
 * chosen position goes to the listener; position preselects the current mode.
 */
public class TypeSelectDialog {
    private static final String[] TYPES = {"公开链接", "私密链接"};

    private final AlertDialog dialog;

    public TypeSelectDialog(Context context, TypeSelectFragment_Listener listener, int position) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("分享形式")
                .setSingleChoiceItems(TYPES, position, (d, which) -> {
                    d.dismiss();
                    listener.getDataFrom_DialogFragment(which);
                })
                .create();
    }

    public TypeSelectDialog builder() {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface TypeSelectFragment_Listener {
        void getDataFrom_DialogFragment(int position);
    }
}
