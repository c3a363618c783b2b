/*
 * Binds each subscribe item into a card for a two-column grid, sizing the cover from the item's
 * width-to-height ratio within fixed bounds, and handles taps on the avatar, name and star count.
 * Star taps send requests through the adapter's own SubscribeModel. The card itself changes only
 * when a bus_post_collect event arrives, which postCollectObserver turns into a new star flag and
 * like count, while each bus_user_views event adds one view. Both observers are registered forever
 * in the constructor, so the adapter must be added as a lifecycle observer. Its ON_DESTROY handler
 * then removes them and drops the model.
 */
package com.ixvador.module_subscribe.modules.person;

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
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.widget.CircleImageView;

import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.UserViewsEvent;
import app.util.DensityUtils;
import app.util.TextDrawableUtils;
import app.click.ClickFilter;

public class ResourceAdapter extends BaseQuickAdapter<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> implements LifecycleObserver {
    /**
     * Request flag for post collects; video likes pass the same text as a literal.
     */
    private final String collectRequestType = "getdetails_col";
    private String currentFileId = "";//当前收藏的帖子Id
    /**
     * Glide options are built once and reused for every bind. Avatars use the default icon and
     * covers the loading background, as both placeholder and error image.
     */
    private final RequestOptions avatarOptions;
    private final RequestOptions coverOptions;
    private SubscribeModel model;


    public ResourceAdapter(Context context) {
        super(R.layout.item_sub_resource);
        avatarOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
        coverOptions = new RequestOptions().error(R.drawable.video_loading_bg).placeholder(R.drawable.video_loading_bg);
        // A separate model from the fragment's, used only for like and collect requests. It is set
        // to null on destroy, and after that star taps send nothing.
        model = new SubscribeModel(context);
        registerListeners();
    }

    private void registerListeners() {
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same quick-tap key as the fragment's item click: the view id followed
                // by the position.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position))
                    return;
                switch (view.getId()) {
                    case R.id.iv_user_head:
                    case R.id.tv_user_name:
                        // Both the avatar and the name open the poster's profile by user id.
                        PersonActivity.launch(mContext, getItem(position).getUserid());
                        break;
                    case R.id.tv_star_num:
                        if (model != null && mContext != null) {
                            if (getItem(position) != null) {
                                currentFileId = getItem(position).getFile_id();
                                if ("0".equals(getItem(position).getType())) {//点赞，收藏都要判断视频还是帖子（type=0视频，1帖子）
                                    // For videos the request asks for the opposite of the current
                                    // flag: a flag other than "1" sends "1", and "1" sends "0".
                                    // Posts call collectPost with only the file id. The list item
                                    // is not changed here; postCollectObserver updates it when a
                                    // bus_post_collect event arrives.
                                    if (!"1".equals(getItem(position).getSourceIsStar())) {
                                        model.likeVideo(currentFileId, "1", "getdetails_col");
                                    } else {
                                        model.likeVideo(currentFileId, "0", "getdetails_col");
                                    }
                                } else {
                                    model.collectPost(currentFileId, collectRequestType);
                                }
                            }
                        }
                        break;
                }
            }
        });
        // observeForever is not bound to any lifecycle, so both observers stay registered until
        // onActivityDestroy removes them.
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false).observeForever(postCollectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class, false).observeForever(userViewsObserver);
    }

    /**
     * Runs for every bind, including recycled holders. That is why margins, cover, visibility and
     * star icon are set on both sides of each condition, overwriting whatever the previous item
     * left.
     */
    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeListBean item) {
        //首排（位置 0、1）设置额外间距
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1)
            DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, DensityUtils.dp2px(mContext, 12), 0, 0);
        else
            DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, 0, 0, 0);
        CardView cardView = helper.getView(R.id.cardView);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // A missing, empty or non-numeric size counts as 0; a decimal size is cut to its whole part.
        int width = (int) StringExtKt.toFloatNum(item.getCover_width());
        int height = (int) StringExtKt.toFloatNum(item.getCover_height());
        // item_width is one column: the screen width less 28dp of spacing, halved. Example: a
        // 1080px screen at density 3 gives (1080 - 84) / 2 = 498.
        int item_width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 28)) / 2;
        // Without a usable size the card is 3/4 of the column width, with the integer division
        // done first: 498 / 4 * 3 = 372.
        if (height == 0 || width == 0)
            layoutParams.height = (item_width / 4 * 3);
        else {
            // Landscape covers take height/width of the column width, but a ratio above 288:164 is
            // capped. For example, 1920x1080 (1.78) gives 164 * 498 / 288 = 283, while 1280x960
            // gives 0.75 * 498 = 373.
            if (width > height) {
                if ((width + 0.0f) / height > 1.7560975609756098f) {//宽高比上限 288:164
                    layoutParams.height = (int) (164 * item_width / 288.0f);
                } else {
                    layoutParams.height = (int) ((height + 0.0f) / width * item_width);
                }
            } else {
                // Square and portrait covers also use height/width, but a ratio narrower than 0.75
                // is capped at 384:288 of the width. For example, 720x1280 gives 384 * 498 / 288 =
                // 664, and a square gives 498.
                if ((width + 0.0f) / height < 0.75f) {//宽高比下限 0.75
                    layoutParams.height = (int) (384 * item_width / 288.0f);
                } else {
                    layoutParams.height = (int) ((height + 0.0f) / width * item_width);
                }
            }
        }
        iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.setLayoutParams(layoutParams);

        // Glide.clear cancels any load still pending for a recycled view, so an earlier item's
        // cover cannot land after the placeholder is set.
        if (!TextUtils.isEmpty(item.getCover())) {
            // SIZE_ORIGINAL makes Glide load the image at its full size instead of the view's
            // size.
            Glide.with(mContext).load(item.getCover()).override(Target.SIZE_ORIGINAL).apply(coverOptions).into(iv_bg);
        } else {
            Glide.with(mContext).clear(iv_bg);
            iv_bg.setImageResource(R.drawable.video_loading_bg);
        }
        // The play icon and duration show only for type "0". The child click listeners added here
        // route taps on these three views to the handler set up in registerListeners.
        helper.setVisible(R.id.iv_video_icon, "0".equals(item.getType()))
                .setVisible(R.id.tv_duration, "0".equals(item.getType()))
                .setText(R.id.tv_views, item.getFile_views())//点击量
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_duration, TextUtils.isEmpty(item.getVideo_time()) ? "" : item.getVideo_time())
                .setText(R.id.tv_star_num, item.getLike_num())
                .addOnClickListener(R.id.iv_user_head)
                .addOnClickListener(R.id.tv_user_name)
                .addOnClickListener(R.id.tv_star_num);
        // The star icon follows sourceIsStar, where "1" means starred; this is the same flag the
        // bus observers update.
        if ("1".equals(item.getSourceIsStar())) {
            TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sub_star_icon), helper.getView(R.id.tv_star_num));
        } else {
            TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.sub_unstar_icon), helper.getView(R.id.tv_star_num));
        }
        Glide.with(mContext).load(item.getLogo()).apply(avatarOptions).into((CircleImageView) helper.getView(R.id.iv_user_head));
    }

    /**
     * Updates only the first item with the event's file id. Starring adds one to the parsed like
     * count, and any other flag subtracts one. If parsing or setting throws, the exception is
     * printed and the count keeps its old text, but the new star flag is already set and the row
     * is still redrawn.
     */
    private final Observer<PostCollectEvent> postCollectObserver = new Observer<PostCollectEvent>() {
        @Override
        public void onChanged(PostCollectEvent event) {
            if (event != null) {
                for (int i = 0; i < getData().size(); i++) {
                    if (event.getFileId().equals(getItem(i).getFile_id())) {
                        String isstar = event.getIsStar();
                        getItem(i).setSourceIsStar(isstar);
                        try {
                            int stav = NumUtils.parseCount(getItem(i).getLike_num());
                            if ("1".equals(isstar)) {
                                ++stav;
                            } else {
                                if (stav > 0)
                                    --stav;
                            }
                            // The count never goes below 0. 9999 plus one is shown as "1w", and
                            // a count shown as "1w" is read back as 10000.
                            getItem(i).setLike_num(stav == 10000 ? "1w" : String.valueOf(stav));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Adapter positions count header views before the data, so the data index
                        // is shifted by the header count.
                        notifyItemChanged(i + getHeaderLayoutCount());
                        break;
                    }
                }
            }
        }
    };
    /**
     * Same matching as postCollectObserver, but each event only adds one view. On an exception the
     * view text stays as it was, and the row is still redrawn.
     */
    private final Observer<UserViewsEvent> userViewsObserver = new Observer<UserViewsEvent>() {
        @Override
        public void onChanged(UserViewsEvent event) {
            if (event != null) {
                for (int i = 0; i < getData().size(); i++) {
                    if (event.getFileId().equals(getItem(i).getFile_id())) {
                        try {
                            int views = NumUtils.parseCount(getItem(i).getFile_views());
                            ++views;
                            // Each event adds exactly one view. 9999 becomes "1w", and a value
                            // already "1w" is read back as 10000.
                            getItem(i).setFile_views(String.valueOf(views == 10000 ? "1w" : views));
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

    /**
     * Runs on ON_DESTROY of whatever lifecycle the adapter was added to. Removing the
     * forever-observers stops bus events from reaching this adapter after that point.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class).removeObserver(postCollectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class).removeObserver(userViewsObserver);
        // With model null, the star-tap branch skips its request.
        model = null;
    }
}
