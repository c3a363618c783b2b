/*
 * Performs an HTTP request described by the page's JSON and answers with a result object. The
 * result carries status and duration, plus httpCode, data and headers when available. httpRequest
 * reads the request fields with defaults and hands the work to MainExecutor.execute. getResponse
 * fills the result and returns the raw response, which is used afterwards only for the analytics
 * record.
 */
package app.jsbridge;

import android.text.TextUtils;

import monitor.SdkLogger;
import app.util.JsonUtils;
import app.util2.MainExecutor;
import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;
import monitor.AnalyticsEvent;
import http.HttpRequest;
import http.HttpResponse;
import net.rentarex.HttpAgent;

import java.util.Map;

import org.json.JSONObject;

/**
 * JSBridge 网络请求接口
 */
public class HttpRequestJSPlugin implements JSPlugin {
	private static final String TAG = "HttpRequestJSPlugin";

	/**
	 * Sets result.status to 13 when the call threw after longer than the request timeout, and to
	 * 12 when it threw sooner or returned null. It sets 19 for an unsuccessful response, 0 on
	 * success and 14 when building the success fields fails. Example: a timeout of 15000 and a
	 * throw after 16000 ms gives 13.
	 */
	private HttpResponse getResponse(HttpRequest request, JSONObject result) throws Exception {
		long startTimes = System.currentTimeMillis();
		HttpResponse response;
		try {
			response = HttpAgent.getDefault().requestSafely(request);
		} catch (Exception e) {
			if (System.currentTimeMillis() - startTimes > request.getTimeout()) {
				result.put("status", 13);
			} else {
				result.put("status", 12);
			}
			SdkLogger.logException("buildResponse#exception", e);
			return null;
		}

		if (response == null) {
			result.put("status", 12);
			return null;

		} else if (!response.isSuccessful()) {
			result.put("status", 19);
			result.put("httpCode", response.getStatusCode());
			return response;

		} else {
			try {
				result.put("httpCode", response.getStatusCode());
				if (!TextUtils.isEmpty(response.getMessage())) {
					result.put("data", response.getMessage());
				}

				// headers is added only when the response has any.
				if (!response.getHeaders().isEmpty()) {
					result.put("headers", JsonUtils.mapToJson(response.getHeaders()));
				}
				result.put("status", 0);
				return response;

			} catch (Exception e) {
				SdkLogger.logException("HttpRequestJSPluginbuildResponse#exception", e);
				result.put("status", 14);
				return response;
			}
		}
	}

	@JSPluginAction
	public void httpRequest(final JSPluginContext context, final String param) throws Exception {
		final Long startTime = System.currentTimeMillis();
		AnalyticsEvent.create("sdk_event_jsBridgeCall_httpRequestStart").put("param", param).send();

		MainExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jsonObject;
					try {
						// Malformed param falls back to an empty object, so url is empty and the
						// answer carries status 2.
						jsonObject = new JSONObject(param);
					} catch (Exception parseError) {
						jsonObject = new JSONObject();
					}
					String url;
					String method;
					JSONObject headers;
					JSONObject result = new JSONObject();

					Map<String, String> headerMap;
					String data;
					int timeout;
					HttpResponse response;

					url = jsonObject.optString("url", "");
					// Defaults are POST, an empty body and a timeout of 15000, used as given.
					method = jsonObject.optString("method", "POST");
					headers = jsonObject.optJSONObject("headers");
					data = jsonObject.optString("data", "");
					timeout = jsonObject.optInt("timeout", 15000);

					if (TextUtils.isEmpty(url)) {
						result.put("status", 2);
						response = null;

					} else {
						headerMap = JsonUtils.jsonToMap(headers);
						HttpRequest request = new HttpRequest(url, method, headerMap);
						request.setBody(data);
						request.setTimeout(timeout);
						response = getResponse(request, result);
					}

					// Duration counts from the call to httpRequest, so it includes time waiting
					// for the executor as well as the request.
					final long cost = System.currentTimeMillis() - startTime;
					result.put("duration", cost);
					context.sendJSONResponse(result.toString());

					final int status = result.optInt("status", -1);
					AnalyticsEvent sdkEvent = AnalyticsEvent.create("sdk_event_jsBridgeCall_httpRequestResult")
															.put("param", param)
															.put("url", url)
															.put("duration", cost)
															.put("success", status == 0)
															.put("status", status)
															.put("method", method);
					// httpCode is logged only when a response object exists, so results with
					// status 2, 12 or 13 omit it.
					if (response != null) {
						sdkEvent.put("httpCode", response.getStatusCode());
					}
					sdkEvent.send();

				} catch (Exception e) {
					SdkLogger.logException("HttpRequestJSPluginhttpRequest#exception", e);
				}
			}
		});

	}

}
