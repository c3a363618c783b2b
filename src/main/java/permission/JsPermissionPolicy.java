/*
 * Extension answering whether a page URL may call a named JS function.
 */
package permission;

import extension.Extension;

/**
 * 决定某个页面能否调用某个 JS 接口。
 */
public interface JsPermissionPolicy extends Extension {

    boolean allows(String funcName, String url);
}
