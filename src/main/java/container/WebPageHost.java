/*
 * Contract for a web page container; onClose returns false when it did not handle the close, and
 * getWebViewInfo answers with JSON for a given app id.
 */
package container;

import org.json.JSONObject;

/**
 * 承载网页的界面（容器 Activity）：标题栏、加载进度、关闭按钮和窗口大小。
 */
public interface WebPageHost {

    void onSetTransparentTitle(boolean transparent);

    void onHideLoading(String tips);

    void showLoading(String tips);

    void setLoadingProgress(int progress);

    void setTitle(String title, boolean forceSetTitle);

    void setTitleColor(int color, boolean textIsWhite);

    int getTitleBarHeight();

    JSONObject getWebViewInfo(String appId);

    /** 关闭页面，已处理时返回 true。 */
    boolean onClose();
}
