/*
 * Keeps a process-wide string key-value store that pages can read, write and clear. The map is
 * static, so every plugin instance and the native clearData see the same data.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 为了给 H5 JS 应用提供一个通用的数据存储
 */
public class GlobalDataJSPlugin implements JSPlugin {
	
	private static final String TAG = "GlobalDataJSPlugin";
	private static final Map<String, String> globalDataMap = new ConcurrentHashMap<>();
	
	public static void clearData (){
		if(globalDataMap != null){
			globalDataMap.clear();
		}
	}

	@JSPluginAction
	public void clearGlobalData(final JSPluginContext context, final String data) throws Exception {
		clearData();
		context.sendTypedResponse(JSPluginContext.SUCCESS);
	}
	
	@JSPluginAction
	public void getGlobalData(final JSPluginContext context, final String data) throws Exception {
		JSONObject params = new JSONObject(data);
		// An absent dataKey becomes an empty string through optString and is answered
		// INVALID_PARAM.
		String key = params.optString("dataKey");
		
		if(TextUtils.isEmpty(key)){
			context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
			return;
		}
		String value = globalDataMap.get(key);
		JSONObject retData = new JSONObject();
		// Missing keys and empty stored values both give {}. Example: setGlobalData with dataKey a
		// and no data stores an empty string, and a later get for a returns {}.
		if(!TextUtils.isEmpty(value)){
			retData.put("data", value);
			retData.put("dataKey", key);
		}
		context.sendJSONResponse(retData.toString());
	}
	
	@JSPluginAction
	public void setGlobalData(final JSPluginContext context, final String data) throws Exception {
		JSONObject params = new JSONObject(data);
		String key = params.optString("dataKey");
		String value = params.optString("data");
		
		if(TextUtils.isEmpty(key)){
			context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
			return;
		}
		
		// Writing an existing key replaces its value.
		globalDataMap.put(key, value);
		context.sendTypedResponse(JSPluginContext.SUCCESS);
	}
}
