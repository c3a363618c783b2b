// Stand-in for GroMore mediation (com.bytedance.msdk): GMDrawAd, one loaded draw (native) ad. The stand-in never loads one.
package com.bytedance.msdk.api.v2.ad.draw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.List;

public interface GMDrawAd {
    void setDrawAdListener(GMDrawAdListener listener);

    void registerView(Activity activity, ViewGroup container, List<View> views, List<View> clickViews, GMViewBinder binder);

    String getTitle();

    String getDescription();

    String getImageUrl();

    List<String> getImageList();

    int getImageWidth();

    int getImageHeight();

    int getVideoWidth();

    int getVideoHeight();

    int getAdImageMode();

    boolean isExpressAd();

    boolean isReady();

    void resume();

    void onPause();

    void destroy();
}
