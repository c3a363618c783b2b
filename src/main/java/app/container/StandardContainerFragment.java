/*
 * Shows a WebView passed in through a PreloadInfo inside an inflated layout that also holds a
 * progress bar and a bottom line. The caller must set the PreloadInfo and the context id before
 * the view is created, because onCreateView reads both to place the WebView and attach it. The
 * offscreenRendered and preRendered flags pick the attach path. onDestroyView calls
 * releaseWebView, which takes the matching detach or recycle path. isProgressVisible gates every
 * progress method and the starting visibility of both indicator views.
 */
package app.container;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.plus.webview.render.R;

import app.log.Logger;

import container.PreloadInfo;

import app.log.LogUtil2;

import webview.PreRenderManager;
import webview.WebViewPool;

public class StandardContainerFragment extends Fragment {

    private static final String TAG = "StandardContainerFragment";

    public ProgressBar progress;

    /**
     * Supplies the WebView and its render flags. If it is unset when onCreateView runs, no WebView
     * is added and an error is logged.
     */
    public PreloadInfo webViewInfo;
    /**
     * Passed to PreRenderManager when attaching and recycling; read only when both render flags
     * are true.
     */
    public String contextId;
    public FrameLayout webContainer;
    public View progressOffLine;

    /**
     * @return 布局id
     */
    public int getLayoutId() {
        return R.layout.alipay_h5_container_fragment;
    }

    public PreloadInfo getWebViewInfo() {
        return webViewInfo;
    }

    public void setWebViewInfo(PreloadInfo info) {
        this.webViewInfo = info;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setBottomLineVisible(boolean show) {
        if (!isProgressVisible()) {
            return;
        }
        int visibility = show ? View.GONE : View.VISIBLE;
        progressOffLine.setVisibility(visibility);
    }

    /**
     * 是否显示进度条
     *
     * @return 默认显示
     */
    public boolean isProgressVisible() {
        // Subclasses can return false to keep both indicator views hidden and turn every progress
        // method into a no-op.
        return true;
    }

    /**
     * 设置进度
     */
    public void setProgress(int newProgress) {
        if (!isProgressVisible()) {
            return;
        }
        if (progress != null) {
            progress.setProgress(newProgress);
        }
    }

    /** 隐藏进度 */
    public void hideProgress() {
        if (!isProgressVisible()) {
            return;
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
            // Reset to zero so the next showProgress starts from an empty bar.
            progress.setProgress(0);
        }
    }

    /** 展示进度 */
    public void showProgress() {
        if (!isProgressVisible()) {
            return;
        }
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        progress = v.findViewById(R.id.web_progress);
        progressOffLine = v.findViewById(R.id.bottomLine);
        if (!isProgressVisible()) {
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            if (progressOffLine != null) {
                progressOffLine.setVisibility(View.GONE);
            }
        } else {
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
            if (progressOffLine != null) {
                progressOffLine.setVisibility(View.VISIBLE);
            }
        }
        webContainer = v.findViewById(R.id.web_view_container);
        // Only a non-null WebView goes into the container; otherwise the returned view has an
        // empty container.
        if (webViewInfo != null && webViewInfo.webView != null) {
            webContainer.addView(webViewInfo.webView);
        } else {
            LogUtil2.error(TAG, "onCreateView  WebView is null");
        }

        // There are three cases. With both flags true, PreRenderManager.attachToActivity gets
        // contextId and then the pool attaches the WebView. With offscreenRendered alone, only the
        // WebView is attached. Anything else, including preRendered alone, attaches nothing.
        if (webViewInfo != null && webViewInfo.offscreenRendered && webViewInfo.preRendered) {
            Logger.debug(TAG, "onCreateView  preRendered ");
            PreRenderManager.getInstance().attachToActivity(getActivity(), contextId);
            WebViewPool.getInstance().attachWebView(getActivity(), webViewInfo.webView);
        } else if (webViewInfo != null && webViewInfo.offscreenRendered) {
            Logger.debug(TAG, "onCreateView  offscreenRender ");
            WebViewPool.getInstance().attachWebView(getActivity(), webViewInfo.webView);
        } else {
            LogUtil2.info(TAG, "onCreateView  offscreenRender else");
        }

        return v;
    }

    /**
     * Undoes onCreateView. It removes the WebView from the container, then mirrors the attach
     * case: both flags recycle the rendered context and detach the WebView, offscreenRendered
     * alone hands the WebView back through recycle, and otherwise it is only removed. It uses the
     * webContainer found in onCreateView.
     */
    public final void releaseWebView() {
        if (webViewInfo != null) {
            webContainer.removeView(webViewInfo.webView);
        }
        if (webViewInfo != null && webViewInfo.preRendered && webViewInfo.offscreenRendered) {
            PreRenderManager.getInstance().recycleRendered(contextId);
            WebViewPool.getInstance().detachWebView(webViewInfo.webView);
        } else if (webViewInfo != null && webViewInfo.offscreenRendered) {
            WebViewPool.getInstance().recycle(webViewInfo.webView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info(TAG, "onDestroyView  ");
        releaseWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy  ");
    }
}
