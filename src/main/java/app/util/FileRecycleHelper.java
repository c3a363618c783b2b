/*
 * Shows a confirmation dialog and, once the user accepts, hands the comma-joined folder and file
 * ids and the reply key to whichever of the two page models was passed in. The model parameter is
 * typed as Object so one helper serves both modules. The three other public methods pass straight
 * through to recycle.
 */
package app.util;

import android.content.Context;

import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.widget.dialog.IOSDialog;

/**
 * 删除文件（移入回收站）：先让用户确认，再由页面的 model 发起请求，结果按 key 回到页面。
 */
public class FileRecycleHelper {

    /**
     * Asks for confirmation, then moves the folders and files (comma-joined ids) to the recycle
     * bin through the model's addToRecycle; the model reports under key.
     */
    public static void recycle(Context context, Object model, String folderIds, String fileIds, String key) {
        // The request is sent only from the positive button's callback, so cancelling leaves the
        // files where they are.
        new IOSDialog(context).builder()
                .setGone()
                .setTitle("提示")
                .setMsg("确定删除所选文件？删除后可在回收站中找回")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> {
                    // Only FmpModel and JmyModel are recognised; for any other object, including
                    // null, the confirm button sends no request and nothing is reported under key.
                    if (model instanceof FmpModel) {
                        ((FmpModel) model).addToRecycle(folderIds, fileIds, key);
                    } else if (model instanceof JmyModel) {
                        ((JmyModel) model).addToRecycle(folderIds, fileIds, key);
                    }
                })
                .show();
    }

    public static void recycleFiles(Context context, Object model, String folderIds, String fileIds, String key) {
        recycle(context, model, folderIds, fileIds, key);
    }

    public static void moveToRecycle(Context context, Object model, String folderIds, String fileIds, String key) {
        recycle(context, model, folderIds, fileIds, key);
    }

    public static void recycleFile(Context context, Object model, String folderIds, String fileIds, String key) {
        recycle(context, model, folderIds, fileIds, key);
    }
}
