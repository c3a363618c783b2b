package com.ixvador.FM_Module.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.IOSDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * What the row menus of the older cloud lists share: the list of actions, the name input, the
 * confirmation, the requests for renaming, deleting (to the recycle bin) and folder changes, and
 * the broadcast that tells the list which row changed ("flag" 1 removed, 2 shared, 3 renamed to
 * "name", anything else reload).
 */
final class FileActionSheet {

    private FileActionSheet() {
    }

    static void show(Context context, String title, String[] actions, OnAction onAction) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(actions, (d, which) -> onAction.onAction(actions[which]))
                .show();
    }

    static void input(Context context, String title, String text, OnText onText) {
        EditText edit = new EditText(context);
        edit.setText(text);
        edit.setSelection(edit.length());
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    String value = edit.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        TToast.show("名称不能为空");
                    } else {
                        onText.onText(value);
                    }
                })
                .show();
    }

    static void confirm(Context context, String title, String msg, Runnable onOk) {
        new IOSDialog(context).builder().setGone()
                .setTitle(title)
                .setMsg(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> onOk.run())
                .show();
    }

    static void broadcast(Context context, String action, int position, String flag, String name) {
        Intent intent = new Intent(action);
        intent.putExtra("id", position);
        intent.putExtra("flag", flag);
        if (name != null) {
            intent.putExtra("name", name);
        }
        context.sendBroadcast(intent);
    }

    /** Renames a file; the reply message is shown and onDone runs on success. */
    static void renameFile(Context context, String id, String name, Runnable onDone) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        RequestUtils.fileRename(context, map, observer(context, onDone));
    }

    /** Creates a folder under parentId (folderId "0") or renames folderId. */
    static void modifyFolder(Context context, String folderId, String parentId, String name, Runnable onDone) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("id", folderId);
        map.put("pid", parentId);
        RequestUtils.modifolder(context, map, observer(context, onDone));
    }

    /** Moves files or a folder of the cloud to the recycle bin. */
    static void recycle(Context context, String folderIds, String fileIds, Runnable onDone) {
        Map<String, String> map = new HashMap<>();
        map.put("folder_id", folderIds);
        map.put("file_ids", fileIds);
        RequestUtils.recycleAdd(context, map, observer(context, onDone));
    }

    static <T> MyObserver<T> observer(Context context, Runnable onDone) {
        return new MyObserver<T>(context) {
            @Override
            public void onSuccess(BaseResponse<T> response) {
                TToast.show(response.getMsg());
                onDone.run();
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                TToast.show(msg);
            }
        };
    }

    interface OnAction {
        void onAction(String action);
    }

    interface OnText {
        void onText(String text);
    }
}
