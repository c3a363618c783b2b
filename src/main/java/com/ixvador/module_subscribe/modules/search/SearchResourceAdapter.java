/*
 * Binds search results to cards and keeps each card's view and star counts in step with events
 * from LiveDataBus. Each card shows a cover sized from the item's stored dimensions, a title with
 * the keyword highlighted, the author, the view count and the star count. The constructor builds
 * two observers, then registerListeners wires child clicks and subscribes both observers with
 * observeForever on the "bus_post_collect" and "bus_user_views" channels. A star click only asks
 * SubscribeModel to like a video or collect a post; the item's star state and count change only
 * when collectObserver gets a matching PostCollectEvent. The owner must add the adapter as a
 * lifecycle observer so that onActivityDestroy unsubscribes both observers and drops the model.
 */
package com.ixvador.module_subscribe.modules.search;

import android.content.Context;
import com.ixvador.utils.ext.StringExtKt;
import com.ixvador.utils.video.NumUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SearchResultBean;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.widget.CircleImageView;

import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.UserViewsEvent;
import app.util.DensityUtils;
import app.util.FontUtils;
import app.util.TextDrawableUtils;
import app.click.ClickFilter;

public class SearchResourceAdapter extends BaseQuickAdapter<SearchResultBean.ListBean, BaseViewHolder> implements LifecycleObserver {

    /**
     * Glide options built once in the constructor: defaultOptions for the author avatar,
     * videoOptions for the cover, each using one drawable as both placeholder and error image.
     */
    private final RequestOptions defaultOptions;
    private final RequestOptions videoOptions;
    /**
     * Not final because onActivityDestroy sets it to null; the star click handler checks for null
     * and then ignores the tap.
     */
    private SubscribeModel subscribeModel;
    /**
     * Action tag sent with every like or collect request made from a star tap.
     */
    private final String collectAction = "getdetails_col";
    private String selectedId = "";
    private final Observer<PostCollectEvent> collectObserver;
    private final Observer<UserViewsEvent> viewsObserver;
    /**
     * Picks the top-margin rule in convert: true counts positions after the headers and uses 12dp,
     * false uses the raw layout position and 4dp.
     */
    private boolean useSubscribeSpacing;

    public SearchResourceAdapter(boolean useSubscribeSpacing, Context context) {
        super(R.layout.item_sub_resource);
        // Finds the first loaded item whose id matches the event, sets its star state, moves its
        // like count by one and redraws that card. Example: "12" with state "1" becomes "13"; with
        // any other state it becomes "11", and "0" stays "0". If parsing the count throws, the
        // star state is still changed and the count is left as it was.
        collectObserver = new Observer<PostCollectEvent>() {
            @Override
            public void onChanged(PostCollectEvent event) {
                if (event != null) {
                    for (int i = 0; i < getData().size(); i++) {
                        if (event.getId().equals(getItem(i).getId())) {
                            String sourceIsStar = event.getState();
                            getItem(i).setSourceIsStar(sourceIsStar);
                            try {
                                int starNum = NumUtils.parseCount(getItem(i).getLike_num());
                                if ("1".equals(sourceIsStar)) {
                                    starNum++;
                                } else {
                                    if (starNum > 0) {
                                        starNum--;
                                    }
                                }
                                // Only exactly 10000 is shown as "1w". A stored "1w" is read
                                // back as 10000.
                                getItem(i).setLike_num(starNum == 10000 ? "1w" : String.valueOf(starNum));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Adapter positions include header views, so the data index is shifted
                            // by the header count; without the shift a header or the wrong card
                            // would be redrawn.
                            notifyItemChanged(i + getHeaderLayoutCount());
                            // Only the first matching item is updated.
                            break;
                        }
                    }
                }
            }
        };

        // Adds one view to the first item whose id matches the event and redraws that card.
        // Example: "41" becomes "42", and "9999" becomes "1w".
        viewsObserver = new Observer<UserViewsEvent>() {
            @Override
            public void onChanged(UserViewsEvent event) {
                if (event != null) {
                    for (int i = 0; i < getData().size(); i++) {
                        if (event.getId().equals(getItem(i).getId())) {
                            try {
                                int views = NumUtils.parseCount(getItem(i).getView_num());
                                views++;
                                // The ternary mixes a String and an int, so both sides box to
                                // Object, and String.valueOf prints either "1w" or the plain
                                // number.
                                getItem(i).setView_num(String.valueOf(views == 10000 ? "1w" : views));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            notifyItemChanged(i + getHeaderLayoutCount());
                            break;
                        }
                    }
                }
            }
        };
        this.useSubscribeSpacing = useSubscribeSpacing;
        defaultOptions = new RequestOptions()
                .error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default);
        videoOptions = new RequestOptions()
                .error(R.drawable.video_loading_bg)
                .placeholder(R.drawable.video_loading_bg);
        // Both observer fields are assigned above because registerListeners hands them to
        // observeForever; it must run after they exist.
        subscribeModel = new SubscribeModel(context);
        registerListeners();
    }

    private void registerListeners() {
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //防抖：ViewId+位置
                if (ClickFilter.isFastClick(view.getId() + "" + position))
                    return;
                switch (view.getId()) {
                    case R.id.iv_user_head:
                    case R.id.tv_user_name:
                        // Both the avatar and the name open the author's page with the item's
                        // userid.
                        PersonActivity.launch(mContext, getItem(position).getUserid());
                        break;
                    case R.id.tv_star_num:
                        // onActivityDestroy nulls subscribeModel, so taps after the owner is
                        // destroyed do nothing.
                        if (subscribeModel == null || mContext == null)
                            return;
                        if (getItem(position) == null)
                            return;
                        selectedId = getItem(position).getId();
                        // Type "2" (video) sends the opposite of the current star state: "1" sends
                        // "0", anything else sends "1". Type "3" (post) calls collectPost without
                        // a state. Other types do nothing.
                        if ("2".equals(getItem(position).getSourceType())) {
                            if (!"1".equals(getItem(position).getSourceIsStar())) {
                                subscribeModel.likeVideo(selectedId, "1", collectAction);
                            } else {
                                subscribeModel.likeVideo(selectedId, "0", collectAction);
                            }
                        } else if ("3".equals(getItem(position).getSourceType())) {
                            subscribeModel.collectPost(selectedId, collectAction);
                        }
                        break;
                }
            }
        });
        //注册观察者
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false)
                .observeForever(collectObserver);
        // observeForever is not tied to a lifecycle, so both subscriptions last until
        // onActivityDestroy removes them, and events reach this adapter even while its screen is
        // hidden.
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class, false)
                .observeForever(viewsObserver);
    }


    /**
     * Every branch below sets margins, size, images and icons explicitly, because the view holder
     * may still hold values from an item shown earlier.
     */
    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.ListBean item) {
        // With subscribe spacing, the first two items after the headers get a 12dp top margin;
        // otherwise raw layout positions 0 and 1 get 4dp. Every other card is reset to 0.
        if (useSubscribeSpacing) {
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0 || helper.getLayoutPosition() - getHeaderLayoutCount() == 1) {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, DensityUtils.dp2px(mContext, 12), 0, 0);
            } else {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, 0, 0, 0);
            }
        } else {
            if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, DensityUtils.dp2px(mContext, 4), 0, 0);
            } else {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, 0, 0, 0);
            }
        }
        CardView cardViewCover = helper.getView(R.id.cardView);
        ImageView mCoverImgView = helper.getView(R.id.iv_bg);
        ViewGroup.LayoutParams layoutParams = cardViewCover.getLayoutParams();
        // A null, empty or non-numeric size counts as 0; a decimal size is cut to its whole part.
        int coverWidth = (int) StringExtKt.toFloatNum(item.getCover_width());
        int coverHeight = (int) StringExtKt.toFloatNum(item.getCover_height());
        // Card width is half the screen after 14dp on each side. Example: a 1080px screen at 3x
        // density gives (1080 - 84) / 2 = 498px.
        int width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 14 * 2)) / 2;
        if (coverHeight == 0 || coverWidth == 0) {
            // With no usable size, the height is three quarters of the width, using integer
            // division first: 498 / 4 = 124, times 3 gives 372.
            layoutParams.height = width / 4 * 3;
        } else {
            if (coverWidth > coverHeight) {
                float aspectRatio = (coverWidth + 0f) / coverHeight;
                // 1.7560976 equals 288/164, so landscape covers wider than that are held to the
                // 288:164 shape. Example: 1920x1080 has ratio 1.78, giving 498 * 164 / 288 =
                // 283.58, cut to 283.
                if (aspectRatio > 1.7560976f) {
                    layoutParams.height = (int) ((width * 164) / 288f);
                } else {
                    // Less wide landscape covers keep their own ratio: 1200x800 gives 0.667 * 498
                    // = 332.
                    layoutParams.height = (int) (((coverHeight + 0f) / coverWidth) * width);
                }
            } else {
                //竖图
                float aspectRatio = (coverWidth + 0f) / coverHeight;
                // Portrait covers narrower than 3:4 are held to a height of 384/288 of the width:
                // 1000x1500 gives 498 * 384 / 288 = 664.
                if (aspectRatio < 0.75f) {
                    layoutParams.height = (int) ((width * 384) / 288f);
                } else {
                    // Covers from 3:4 up to square keep their ratio: 800x1000 gives 1.25 * 498 =
                    // 622.5, cut to 622. A square cover lands here with ratio 1 and gets a height
                    // equal to the width.
                    layoutParams.height = (int) (((coverHeight + 0f) / coverWidth) * width);
                }
            }
        }
        // CENTER_CROP fills the fixed card height, cropping covers whose real shape differs from
        // the capped one.
        mCoverImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        cardViewCover.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.getCover())) {
            // SIZE_ORIGINAL makes Glide load the full-size image rather than one scaled to the
            // view.
            Glide.with(mContext).load(item.getCover()).override(Target.SIZE_ORIGINAL).apply(videoOptions).into(mCoverImgView);
        } else {
            // Clearing first cancels any load still pending on this reused view, so an earlier
            // item's cover cannot arrive after the placeholder is set.
            Glide.with(mContext).clear(mCoverImgView);
            mCoverImgView.setImageResource(R.drawable.video_loading_bg);
        }
        // The video marker and duration show only for source type "2"; addOnClickListener routes
        // taps on the avatar, name and star count to the child click listener set in
        // registerListeners.
        helper.setVisible(R.id.iv_video_icon, "2".equals(item.getSourceType()))
                .setVisible(R.id.tv_duration, "2".equals(item.getSourceType()))
                .setText(R.id.tv_views, item.getView_num())
                .setText(R.id.tv_title, FontUtils.highlight(item.getTitle(), item.getKeyWord(), ContextCompat.getColor(mContext, R.color.theme_orange)))
                .setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_duration, TextUtils.isEmpty(item.getVideo_time()) ? "" : item.getVideo_time())
                .setText(R.id.tv_star_num, item.getLike_num())
                .addOnClickListener(R.id.iv_user_head)
                .addOnClickListener(R.id.tv_user_name)
                .addOnClickListener(R.id.tv_star_num);
        // The star icon follows the stored state: "1" shows the filled star, anything else the
        // empty one.
        if ("1".equals(item.getSourceIsStar())) {
            TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sub_star_icon), helper.getView(R.id.tv_star_num));
        } else {
            TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sub_unstar_icon), helper.getView(R.id.tv_star_num));
        }
        Glide.with(mContext).load(item.getLogo()).apply(defaultOptions).into((CircleImageView) helper.getView(R.id.iv_user_head));
    }


    /**
     * Removes the two observers added with observeForever, which no lifecycle removes on its own,
     * and nulls the model so later star taps are ignored.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class)
                .removeObserver(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class)
                .removeObserver(viewsObserver);
        subscribeModel = null;
    }
}
