/*
 * Binds a feed row to a loaded draw ad. The ad's layout is inflated into the row's container and
 * registered with the ad, together with its views and a binder that maps the view ids. The views
 * are then filled with the ad's description and picture. A row without a ready ad, or whose
 * context is not an Activity, stays empty.
 */
package app.common.subscribe.home.provider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.home.SubHomeListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad slot with its draw ad attached: the ad's picture and text, registered with the ad.
 */
public class AdLoadedProvider extends BaseItemProvider<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return SubHomeListAdapter.TYPE_AD_LOADED;
    }

    @Override
    public int layout() {
        return R.layout.sub_home_sub_ad;
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeListBean item, int position) {
        GMDrawAd drawAd = item.getmGMDrawAd();
        FrameLayout container = helper.getView(R.id.iv_listitem_express);
        // Recycled rows may still hold the previous ad's view, so the container is emptied before
        // any early return.
        container.removeAllViews();
        if (drawAd == null || !drawAd.isReady() || !(mContext instanceof Activity)) {
            return;
        }
        // Inflated with attachToRoot false, so the parent supplies the layout params, then added
        // explicitly below.
        View adView = LayoutInflater.from(mContext).inflate(R.layout.sub_listitem_ad_large_pic, container, false);
        ImageView mainImage = adView.findViewById(R.id.iv_listitem_image);
        TextView descView = adView.findViewById(R.id.tv_listitem_ad_desc);
        GMViewBinder binder = new GMViewBinder.Builder(R.layout.sub_listitem_ad_large_pic)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .logoLayoutId(R.id.tt_ad_logo)
                .build();
        List<View> views = new ArrayList<>();
        views.add(adView);
        views.add(descView);
        views.add(mainImage);
        container.addView(adView);
        // Registration needs an Activity; the instanceof check above makes this cast hold.
        drawAd.registerView((Activity) mContext, container, views, new ArrayList<>(), binder);
        descView.setText(drawAd.getDescription());
        if (drawAd.getImageUrl() != null) {
            // With no image URL, the image view keeps whatever the inflated layout shows.
            Glide.with(mContext).load(drawAd.getImageUrl()).into(mainImage);
        }
    }
}
