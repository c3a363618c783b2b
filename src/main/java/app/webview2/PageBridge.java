/*
 * Lets a web client report when a page starts and finishes loading; the page exposes its id
 * through PageInfo.
 */
package app.webview2;

/**
 * 网页客户端把页面开始、结束加载告诉它所属的页面。
 */
public interface PageBridge {

    void pageStarted(String url);

    void pageFinished(String url);

    PageInfo getPageInfo();

    class PageInfo {
        public final String pageId;

        public PageInfo(String pageId) {
            this.pageId = pageId;
        }
    }
}
