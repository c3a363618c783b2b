// Stand-in for the Alipay+ webview container (com.alipay.plus.webview.base.jsapi): JSPluginAction, marks a JSPlugin method as a JS API action.
package com.alipay.plus.webview.base.jsapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSPluginAction {
    /** The action's name in JS; empty means the method's name. */
    String api() default "";
}
