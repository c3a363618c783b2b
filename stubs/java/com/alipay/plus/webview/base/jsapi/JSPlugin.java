// Stand-in for the Alipay+ webview container (com.alipay.plus.webview.base.jsapi): JSPlugin, a set of JS API actions; each action is a method marked @JSPluginAction, taking (JSPluginContext, String params[, api context]).
package com.alipay.plus.webview.base.jsapi;

public interface JSPlugin {
}
