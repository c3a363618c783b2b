/*
 * Handles title-bar JS API calls from web pages: setting the title text, the title colour and
 * title transparency. Each action first answers INVALID_PARAM for an empty argument string or a
 * missing JsApiContext. It then parses the argument as JSON, updates the title bar from
 * jsApiContext, and answers SUCCESS. JSON errors propagate out of the action as thrown exceptions.
 */
package app.jsapi2;

import android.graphics.Color;
import android.text.TextUtils;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import jsapi.JsApiContext;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ContainerJSPlugin implements JSPlugin {
    private static final String TAG = "ContainerJSPlugin";

    private static final String JSAPI_SET_TITLE = "setTitle";

    /**
     * Returns false when no JsApiContext is present and, if a map is given, records success=false
     * and a message in it. The actions in this class only use the boolean.
     */
    public boolean checkContainerPresenterExist(Map<String, String> rtnMap, JsApiContext jsApiContext) {
        boolean rtn = true;
        if (null == jsApiContext) {
            if (null != rtnMap) {
                rtnMap.put("success", "false");
                rtnMap.put("msg", "Container is not running.");
            }
            rtn = false;
        }
        return rtn;
    }

    /**
     * Bound to the JS name held in JSAPI_SET_TITLE.
     */
    @JSPluginAction(api = JSAPI_SET_TITLE)
    public void setTitle(JSPluginContext jsContext, String intentString, JsApiContext jsApiContext) throws Exception {
        if (null == intentString || intentString.isEmpty()) {
            jsContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        Map<String, String> rtnMap = new HashMap<>();
        if (!checkContainerPresenterExist(rtnMap, jsApiContext)) {
            jsContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject json = new JSONObject(intentString);
        // getString throws JSONException when "title" is missing, so the action leaves without
        // sending a response.
        String title = json.getString("title");
        Logger.debug(TAG, "setTitle title = " + title + ", subTitle = " + title);
        jsApiContext.getTitleBar().setTitle(title, true);
        jsContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

    @JSPluginAction
    public void setTitleColor(JSPluginContext jsContext, String intentString, JsApiContext jsApiContext) throws Exception {
        if (null == intentString || intentString.isEmpty()) {
            jsContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        Map<String, String> rtnMap = new HashMap<>();
        if (!checkContainerPresenterExist(rtnMap, jsApiContext)) {
            jsContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject json = new JSONObject(intentString);
        // A missing or non-numeric "color" falls back to Color.WHITE, and a missing "reset" falls
        // back to false. Both go to the title bar as they are.
        int color = json.optInt("color", Color.WHITE);
        boolean reset = json.optBoolean("reset", false);
        jsApiContext.getTitleBar().setTitleColor(color, reset);
        jsContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

    @JSPluginAction
    public void setTransparentTitle(JSPluginContext jsContext, String intentString, JsApiContext jsApiContext) throws Exception {
        if (null == intentString || intentString.isEmpty()) {
            jsContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        Map<String, String> rtnMap = new HashMap<>();
        if (!checkContainerPresenterExist(rtnMap, jsApiContext)) {
            jsContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject json = new JSONObject(intentString);
        String transparentTitle = json.getString("transparentTitle");
        // "always" and "auto" both turn transparency on, and "none" turns it off. Any other value
        // leaves the title bar unchanged yet still answers SUCCESS.
        if ((TextUtils.equals("always", transparentTitle)) || TextUtils.equals("auto", transparentTitle)) {
            jsApiContext.getTitleBar().onSetTransparentTitle(true);
        } else if (TextUtils.equals("none", transparentTitle)) {
            jsApiContext.getTitleBar().onSetTransparentTitle(false);
        }
        jsContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }
}
