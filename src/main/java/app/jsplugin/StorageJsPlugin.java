/*
 * Gives the page a key-value store backed by StorageManager on the application context: set, get,
 * remove and clear entries, and list the keys along with the size of the backing file. Actions
 * that need a key answer INVALID_PARAM for a null or empty parameter. A missing key or value makes
 * getString throw out of the action before any reply is sent.
 */
package app.jsplugin;

import android.content.Context;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import java.io.File;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import storage.StorageManager;

public class StorageJsPlugin implements JSPlugin {

    @JSPluginAction()
    public void clearStorage(JSPluginContext pluginContext, String param) throws Exception {
        // Clears every entry without looking at the parameter.
        StorageManager.getInstance(pluginContext.getAppContext()).clear();
        pluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

    @JSPluginAction()
    public void getStorage(JSPluginContext pluginContext, String param) throws Exception {
        if (param == null || param.isEmpty()) {
            pluginContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject jsonObject = new JSONObject(param);
        String key = jsonObject.getString("key");
        String value = StorageManager.getInstance(pluginContext.getAppContext()).get(key);

        JSONObject resultObject = new JSONObject();
        // If get returns null, putting null removes the field, so the page receives {} instead of
        // a null value.
        resultObject.put("value", value);
        pluginContext.sendJSONResponse(resultObject.toString());
    }

    @JSPluginAction()
    public void getStorageInfo(JSPluginContext pluginContext, String param) throws Exception {
        Context context = pluginContext.getAppContext();

        Set<String> keyList = StorageManager.getInstance(context).getAll().keySet();

        JSONObject resultObject = new JSONObject();
        resultObject.put("keys", new JSONArray(keyList));

        // The size is read from a fixed shared-preferences file under the app's data directory;
        // currentSize is left out when that file does not exist.
        String filePath = context.getDataDir().getAbsolutePath() + "/shared_prefs/AlipayWebStorage_Out.xml";
        File file = new File(filePath);
        if (file.exists()) {

            long fileSize = file.length();
            // Bytes are divided by 1000; for example, 2500 bytes gives 2.5.
            double size = fileSize / 1000.0;
            resultObject.put("currentSize", size);
        }

        pluginContext.sendJSONResponse(resultObject.toString());
    }

    @JSPluginAction()
    public void removeStorage(JSPluginContext pluginContext, String param) throws Exception {
        if (param == null || param.isEmpty()) {
            pluginContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject jsonObject = new JSONObject(param);
        String key = jsonObject.getString("key");
        StorageManager.getInstance(pluginContext.getAppContext()).remove(key);
        pluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

    @JSPluginAction()
    public void setStorage(JSPluginContext pluginContext, String param) throws Exception {
        if (param == null || param.isEmpty()) {
            pluginContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject jsonObject = new JSONObject(param);
        String key = jsonObject.getString("key");
        // value must be present as well; stored values are strings.
        String value = jsonObject.getString("value");

        StorageManager.getInstance(pluginContext.getAppContext()).put(key, value);
        pluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

}
