/*
 * Shows an undo toast after an item goes to the recycle bin. Tapping the action turns the recycle
 * info into string parameters and sends the restore request. On success it signals the file lists
 * to refresh. show only forwards to showRevocation.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvador.base.LiveDataBus;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.alert.ClickTToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 移入回收站后的提示条，带"撤销"：把接口返回的回收信息原样交给恢复接口，恢复后刷新文件列表。
 */
public class RevocationHelper {

    public static void showRevocation(Context context, View parent, Object recycleInfo) {
        // Without a context or recycle info there is nothing to restore, so no toast is shown.
        if (context == null || recycleInfo == null) {
            return;
        }
        new ClickTToast(context, parent).builder()
                .setMessage("已移入回收站")
                .setActionText("撤销")
                .setOnActionClickListener(v -> restore(context, recycleInfo))
                .show();
    }

    public static void show(Context context, View parent, Object recycleInfo) {
        showRevocation(context, parent, recycleInfo);
    }

    private static void restore(Context context, Object recycleInfo) {
        Map<String, String> params = new HashMap<>();
        JsonElement json = new Gson().toJsonTree(recycleInfo);
        // Only a top-level JSON object yields parameters; anything else leaves the map empty, but
        // the restore request is still sent.
        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            for (String key : obj.keySet()) {
                JsonElement value = obj.get(key);
                // Primitives keep their plain text and nested values become JSON text, e.g.
                // {"id":5,"paths":["a"]} gives id=5 and paths=["a"].
                params.put(key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        RequestUtils.recycleRestore(context, params, new MyObserver<Object>(context) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                ToastUtils.show("已撤销");
                // Both refresh keys are set to true, so observers of either one reload.
                LiveDataBus.getInstance().with("bus_refresh_file").setValue(true);
                LiveDataBus.getInstance().with("bus_jmy_refresh_file").setValue(true);
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
    }
}
