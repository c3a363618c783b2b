/*
 * Binds result items into cards sized to half the screen width and keeps their star state, like
 * counts and view counts current. convert sizes each cover card from the item's width and height,
 * fills texts and icons, and hooks clicks on the avatar, name and star count. registerListeners
 * sends those clicks either to the person page or to like and collect requests on a private
 * SubscribeModel. It also adds two forever-observers on the bus that patch matching items when
 * likes or views change, and onActivityDestroy has to run to detach them and drop the model.
 */
package com.ixvador.module_subscribe.modules.tags;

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
import com.ixvador.base.interfaces.IBusinessResponse;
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

public class TagResourceAdapter extends BaseQuickAdapter<SearchResultBean.ListBean, BaseViewHolder> implements LifecycleObserver {

    private SubscribeModel model;
    /**
     * Tag sent with every like and collect request and matched in the response listener, so
     * replies to other actions never trigger the report.
     */
    private final String collectAction = "getdetails_col";
    /**
     * Id of the most recently tapped star count, overwritten on each tap.
     */
    private String itemId = "";

    private boolean isSubscribeLayout;

    private final RequestOptions videoOptions;
    private final RequestOptions defaultOptions;
    /**
     * Runs for every like or collect event, including events raised on other screens. The first
     * item with the event's id gets the new star state, and its count moves by one but never below
     * zero. For example, "9999" starred becomes "1w", and "1w" unstarred becomes "9999". If the
     * count cannot be parsed, the star state still changes and the row still refreshes with the
     * old count.
     */
    private final Observer<PostCollectEvent> collectObserver = new Observer<PostCollectEvent>() {
        @Override
        public void onChanged(PostCollectEvent event) {
            if(event  != null){
                for(int i = 0;i<getData().size();i++){
                    if(event.getId().equals(getItem(i).getId())){
                        String isStar = event.getIsStar();
                        getItem(i).setSourceIsStar(isStar);
                        try{
                            int num = NumUtils.parseCount(getItem(i).getLike_num());
                            if("1".equals(isStar)){
                                num++;
                            }else{
                                if(num>0){
                                    num--;
                                }
                            }
                            // Only exactly 10000 becomes "1w"; 10001 stays numeric. A count
                            // stored as "1w" is read back as 10000.
                            getItem(i).setLike_num(num == 10000 ? "1w" : String.valueOf(num));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The header count is added because data indexes and adapter positions
                        // differ when headers exist. Only the first match is refreshed, since the
                        // method returns right after.
                        notifyItemChanged(i + getHeaderLayoutCount());
                        return;
                    }
                }
            }
        }
    };

    /**
     * Uses the same lookup as the like observer but always adds one view. For example, "9999"
     * becomes "1w", while "1w" becomes "10001".
     */
    private final Observer<UserViewsEvent> viewObserver = new Observer<UserViewsEvent>() {
        @Override
        public void onChanged(UserViewsEvent event) {
            if (event != null) {
                for (int i = 0; i < getData().size(); i++) {
                    if (event.getId().equals(getItem(i).getId())) {
                        try {
                            int num = NumUtils.parseCount(getItem(i).getView_num());
                            num++;
                            getItem(i).setView_num(String.valueOf(num == 10000 ?
                                    "1w" : num));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyItemChanged(i + getHeaderLayoutCount());
                        return;
                    }
                }
            }
        }
    };

    /**
     * Both Glide option sets are built once and reused for every bind. After a reply to the
     * collect action, the response listener sends a report only when the model's collect flag is
     * "1".
     */
    public TagResourceAdapter(boolean isSubscribeLayout,Context context) {
        super(R.layout.item_sub_resource);
        this.isSubscribeLayout = isSubscribeLayout;
        defaultOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
        videoOptions = new RequestOptions().error(R.drawable.video_loading_bg).placeholder(R.drawable.video_loading_bg);
        model = new SubscribeModel(context);
        model.addResponseListener(new IBusinessResponse() {
            @Override
            public void onMessageResponse(String action) {
                if (collectAction.equals(action)) {
                    if (model != null && "1".equals(model.postCollect.getIscol())) {
                        model.reported("C/1-4-9-053", "", "");
                    }
                }
            }
        });
        // Every adapter instance adds two forever-observers here. They stay attached until
        // onActivityDestroy runs, which requires the adapter to be added as an observer of a
        // lifecycle.
        registerListeners();
    }

    private void registerListeners() {
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The filter key joins view id and position. Rapid taps on the same control of the
                // same row are dropped, while a tap on another row or control goes through.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_user_head:
                    case R.id.tv_user_name:
                        PersonActivity.launch(mContext, getItem(position).getUserid());
                        break;
                    case R.id.tv_star_num:
                        // Once onActivityDestroy has cleared the model, star taps are ignored.
                        if (model == null
                                || mContext == null
                                || getItem(position) == null) {
                            return;
                        }
                        itemId = getItem(position).getId();
                        // Video items ("2") toggle by sending "1" when not starred and "0"
                        // otherwise. Post items ("3") use a single collect call, and other source
                        // types do nothing. This handler does not change the item itself;
                        // collectObserver updates the star and count when a matching event
                        // arrives.
                        if ("2".equals(getItem(position).getSourceType())) {
                            if (!"1".equals(getItem(position).getSourceIsStar())) {
                                model.likeVideo(itemId, "1", collectAction);
                            } else {
                                model.likeVideo(itemId, "0", collectAction);
                            }
                        } else if ("3".equals(getItem(position).getSourceType())) {
                            model.collectPost(itemId, collectAction);
                        }
                        break;
                }
            }
        });
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false)
                .observeForever(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class, false)
                .observeForever(viewObserver);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.ListBean item) {
        // Sets the top margin of the first row. In subscribe layout, positions are counted after
        // headers and the first two items get 12dp. Otherwise, raw layout positions 0 and 1 get
        // 4dp. All other rows are reset to 0 so that recycled views do not keep an old margin.
        if(isSubscribeLayout){
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0 || helper.getLayoutPosition() - getHeaderLayoutCount() == 1) {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, DensityUtils.dp2px(mContext, 12f), 0, 0);
            } else {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, 0, 0, 0);
            }
        }else{
            if (helper.getLayoutPosition() != 0 && helper.getLayoutPosition() != 1) {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, 0, 0, 0);
            } else {
                DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, DensityUtils.dp2px(mContext, 4f), 0, 0);
            }
        }
        CardView cardView = helper.getView(R.id.cardView);
        ImageView ivImage = helper.getView(R.id.iv_bg);

        ViewGroup.LayoutParams lp = cardView.getLayoutParams();
        // A null, empty or non-numeric size counts as 0; a decimal size is cut to its whole part.
        String coverWidthStr = item.getCover_width() == null ? "0" : item.getCover_width();
        int coverWidth = (int) StringExtKt.toFloatNum(coverWidthStr);
        String coverHeightStr = item.getCover_height() == null ? "0" : item.getCover_height();
        int coverHeight = (int) StringExtKt.toFloatNum(coverHeightStr);
        // Card width is half of the screen width minus 28dp. On a 1080px screen at density 3 this
        // is (1080 - 84) / 2 = 498px.
        int maxWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 28f)) / 2;
        if (coverWidth == 0 || coverHeight == 0) {
            // Without a usable size the card height is three quarters of its width, with the
            // division done first: 498 / 4 * 3 = 372.
            lp.height = maxWidth / 4 * 3;
        } else {
            // Wide covers keep their aspect ratio up to 288:164, the 1.7560976 threshold. Wider
            // covers are capped at 498 * 164 / 288 = 283. For example, a 1600x1000 cover gives
            // 1000 / 1600 * 498 = 311.
            if (coverWidth > coverHeight) {//宽图
                if (((float) coverWidth + 0) / coverHeight > 1.7560976F) {
                    lp.height = (int) (maxWidth * 164F / 288F);
                } else {
                    lp.height = (int) (((float) coverHeight + 0) / coverWidth * maxWidth);
                }
            } else {
                // Square and tall covers keep their ratio down to 3:4, so 1000x1000 gives 498 and
                // 900x1000 gives 553. Taller covers, such as 600x1000, are held at 498 * 384 / 288
                // = 664.
                if (((float) coverWidth + 0) / coverHeight < 0.75F) {
                    lp.height = (int) (maxWidth * 384F / 288F);
                } else {
                    lp.height = (int) (((float) coverHeight + 0) / coverWidth * maxWidth);
                }
            }
        }
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.setLayoutParams(lp);
        if (!TextUtils.isEmpty(item.getCover())) {
            Glide.with(mContext).load(item.getCover())
                    .override(Target.SIZE_ORIGINAL)
                    .apply(videoOptions)
                    .into(ivImage);
        } else {
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // cover cannot land after the placeholder is set.
            Glide.with(mContext).clear(ivImage);
            ivImage.setImageResource(R.drawable.video_loading_bg);
        }
        // The play icon and duration show only for source type "2". The title highlights the
        // item's keyword in the theme colour.
        helper.setVisible(R.id.iv_video_icon, "2".equals(item.getSourceType()))
                .setVisible(R.id.tv_duration, "2".equals(item.getSourceType()))
                .setText(R.id.tv_views, item.getView_num())
                .setText(R.id.tv_title, FontUtils.highlightKeyword(item.getTitle(), item.getKeyWord(), ContextCompat.getColor(mContext, R.color.theme_orange)))
                .setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_duration, TextUtils.isEmpty(item.getVideo_time()) ? "" : item.getVideo_time())
                .setText(R.id.tv_star_num, item.getLike_num())
                .addOnClickListener(R.id.iv_user_head)
                .addOnClickListener(R.id.tv_user_name)
                .addOnClickListener(R.id.tv_star_num);
        // The star icon is picked on every bind, so a recycled row never keeps the previous row's
        // icon.
        if ("1".equals(item.getSourceIsStar())) {
            TextDrawableUtils.setCompoundDrawable(ContextCompat.getDrawable(mContext, R.drawable.sub_star_icon), helper.getView(R.id.tv_star_num));
        } else {
            TextDrawableUtils.setCompoundDrawable(ContextCompat.getDrawable(mContext, R.drawable.sub_unstar_icon), helper.getView(R.id.tv_star_num));
        }

        Glide.with(mContext).load(item.getLogo())
                .apply(defaultOptions)
                .into((CircleImageView) helper.getView(R.id.iv_user_head));
    }

    /**
     * Detaches both forever-observers, which would otherwise keep this adapter reachable from the
     * bus. It also clears the model, which stops later star taps and reports.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class).removeObserver(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class).removeObserver(viewObserver);
        model = null;
    }
}
