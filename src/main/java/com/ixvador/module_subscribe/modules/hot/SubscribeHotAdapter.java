/*
 * Drives the two-column card grid of hot subscription posts, binding the cover, title, author,
 * view count, like count and like icon for each card. Taps on the avatar, name or like count
 * arrive through one child-click listener. The avatar and name open the author page, and the like
 * count sends a like or collect request through SubscribeModel. LiveDataBus events then update the
 * matching item's like state, like count or view count in place. The bus observers stay registered
 * until onActivityDestroy, which runs only when the adapter is added to a Lifecycle.
 */
package com.ixvador.module_subscribe.modules.hot;

import android.content.Context;
import com.ixvador.utils.ext.StringExtKt;
import com.ixvador.utils.video.NumUtils;
import android.graphics.drawable.Drawable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.widget.CircleImageView;

import com.ixvador.event.PostCollectEvent;
import com.ixvador.event.UserViewsEvent;
import app.util.DensityUtils;
import app.util.TextDrawableUtils;
import app.click.ClickFilter;

public class SubscribeHotAdapter extends BaseQuickAdapter<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> implements LifecycleObserver {

    private Context context;
    private final RequestOptions normalOptions;
    private final RequestOptions videoOptions;
    private SubscribeModel subscribeModel;
    /**
     * This tag is passed with both the like and the collect requests, so the response listener
     * reacts to either one.
     */
    private final String detailsAction = "getdetails_col";
    private String currentFileId = "";
    private BaseModel baseModel;

    public SubscribeHotAdapter(Context context) {
        super(R.layout.item_sub_resource1);
        this.context = context;
        normalOptions = new RequestOptions()
                .error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default);
        videoOptions = new RequestOptions()
                .error(R.drawable.video_loading_bg)
                .placeholder(R.drawable.video_loading_bg);
        subscribeModel = new SubscribeModel(context);
        baseModel = new BaseModel(context);
        // Only responses carrying the tagged action are handled. The report is sent only when the
        // model's postCollect marks the item as collected ("1").
        subscribeModel.addResponseListener(new IBusinessResponse() {
            @Override
            public void onMessageResponse(String action) {
                if (detailsAction.equals(action)) {
                    if ("1".equals(subscribeModel.postCollect.getIscol())) {
                        baseModel.reported("C/1-4-9-053", "", "");
                    }
                }
            }
        });
        registerListeners();
    }

    private void registerListeners() {
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The filter key joins the view id and the row position, so each control on each
                // row is checked on its own.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_user_head:
                    case R.id.tv_user_name:
                        PersonActivity.launch(mContext, ((SubscribeHotAdapter) adapter).getItem(position).getUserid());
                        break;
                    case R.id.tv_star_num:
                        // The models are set to null on destroy, so a tap that arrives after that
                        // point does nothing.
                        if (subscribeModel == null || mContext == null) return;
                        if (getItem(position) != null) {
                            currentFileId = getItem(position).getFile_id();
                            // Videos (type "0") send the target state: "0" to unlike when currently
                            // "1", otherwise "1". Other types go through collectPost, which takes
                            // no state.
                            if ("0".equals(getItem(position).getType())) {
                                if (!"1".equals(getItem(position).getSourceIsStar())) {//0未点赞 1已点赞
                                    subscribeModel.likeVideo(currentFileId, "1", detailsAction);
                                } else {
                                    subscribeModel.likeVideo(currentFileId, "0", detailsAction);
                                }
                            } else {
                                subscribeModel.collectPost(currentFileId, detailsAction);
                            }
                        }
                        break;
                }
            }
        });
        // observeForever holds these observers without a lifecycle owner, so they stay registered
        // until onActivityDestroy removes them.
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class, false).observeForever(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class, false).observeForever(viewsObserver);
    }

    /**
     * Finds the first item with the event's file id, sets its like state, moves its count by one
     * and then redraws that row.
     */
    private final Observer<PostCollectEvent> collectObserver = new Observer<PostCollectEvent>() {
        @Override
        public void onChanged(PostCollectEvent event) {
            if (event != null) {
                for (int i = 0; i < getData().size(); i++) {
                    if (event.getFileId().equals(getItem(i).getFile_id())) {
                        String isLike = event.getStarState();
                        try {
                            // The star state is set before parsing, so it still changes when the
                            // count is not numeric, and the row is refreshed. A count shown as
                            // "1w" is read back as 10000.
                            getItem(i).setSourceIsStar(isLike);
                            int count = NumUtils.parseCount(getItem(i).getLike_num());
                            if ("1".equals(isLike)) {
                                count = count + 1;
                            } else {
                                // An unlike does not lower a count that is already 0.
                                if(count > 0) {
                                    count = count - 1;
                                }
                            }
                            // Only exactly 10000 is shortened. For example, 9999 plus a like gives
                            // "1w", while 10000 plus a like gives "10001".
                            getItem(i).setLike_num(String.valueOf(count == 10000 ? "1w" : count));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The data index is shifted by the header count because adapter positions
                        // include header views.
                        notifyItemChanged(i + getHeaderLayoutCount());
                        break;
                    }
                }
            }
        }
    };

    /**
     * Adds one view to the first item whose file id matches the event and redraws it. The same
     * rule applies as for likes, so 9999 views become "1w".
     */
    private final Observer<UserViewsEvent> viewsObserver = new Observer<UserViewsEvent>() {
        @Override
        public void onChanged(UserViewsEvent event) {
            if (event != null) {
                for (int i = 0; i < getData().size(); i++) {
                    if (event.getFileId().equals(getItem(i).getFile_id())) {
                        try {
                            int count = NumUtils.parseCount(getItem(i).getFile_views()) + 1;
                            getItem(i).setFile_views(String.valueOf(count == 10000 ? "1w" : count));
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
     * Removes the observers added with observeForever, so the bus no longer holds this adapter. It
     * also drops both models.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        LiveDataBus.getInstance().with("bus_post_collect", PostCollectEvent.class).removeObserver(collectObserver);
        LiveDataBus.getInstance().with("bus_user_views", UserViewsEvent.class).removeObserver(viewsObserver);
        subscribeModel = null;
        baseModel = null;
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeListBean item) {
        CardView cardView = helper.getView(R.id.cardView);
        SimpleDraweeView iv_bg = helper.getView(R.id.iv_bg);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();

        // A null, empty or non-numeric cover size counts as 0, which selects the 4:3 fallback; a
        // decimal size is cut to its whole part.
        int videoWidth = (int) StringExtKt.toFloatNum(item.getCover_width());
        int videoHeight = (int) StringExtKt.toFloatNum(item.getCover_height());
        int margin = DensityUtils.dp2px(mContext, 28);
        // Card width is half the screen after 28dp of margins. For example, a 1080px screen at
        // density 3 gives (1080 - 84) / 2 = 498px.
        int width = (DensityUtils.getScreenWidth(mContext) - margin) / 2;

        if (videoHeight == 0 || videoWidth == 0) {
            // The integer division runs first, so a 498px card gives 498 / 4 * 3 = 372px.
            layoutParams.height = width / 4 * 3;
        } else {
            // Landscape covers are clamped at 288:164. A 1920x1080 cover has a ratio of about
            // 1.78, which is above the limit, so it gets 498 * 164 / 288 = 283px.
            if (videoWidth > videoHeight) {
                float aspectRatio = (videoWidth + 0.0f) / videoHeight;
                if (aspectRatio > 288f / 164) {
                    layoutParams.height = (int) (width * 164f / 288);
                } else {
                    // Within the limit, the height keeps the cover's ratio. For example, a
                    // 1600x1000 cover gives 1000 / 1600 * 498 = 311px.
                    layoutParams.height = (int) ((videoHeight + 0.0f) / videoWidth * width);
                }
            } else {
                // Square and portrait covers land here. A 720x1280 cover has a ratio of 0.5625,
                // which is below 0.75, so it is clamped to 498 * 384 / 288 = 664px. A square cover
                // gets a height equal to the width.
                float aspectRatio = (videoWidth + 0.0f) / videoHeight;
                if (aspectRatio < 288f / 384) {
                    layoutParams.height = (int) (width * 384f / 288);
                } else {
                    layoutParams.height = (int) ((videoHeight + 0.0f) / videoWidth * width);
                }
            }
        }
        // Scale type and size are set on every bind, so a recycled card drops the size of the
        // cover it last showed.
        iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.setLayoutParams(layoutParams);
        // An empty cover clears the image the recycled view last showed.
        if (!TextUtils.isEmpty(item.getCover())) {
            iv_bg.setImageURI(item.getCover());
        } else {
            iv_bg.setImageURI((String) null);
        }

        // Only videos (type "0") show the play icon and the duration. The three child-click
        // registrations route taps to the listener set in registerListeners.
        helper.setVisible(R.id.iv_video_icon, "0".equals(item.getType()))
                .setVisible(R.id.tv_duration, "0".equals(item.getType()))
                .setText(R.id.tv_views, item.getFile_views())
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_duration, TextUtils.isEmpty(item.getVideo_time()) ? "" : item.getVideo_time())
                .setText(R.id.tv_star_num, item.getLike_num()).addOnClickListener(R.id.iv_user_head)
                .addOnClickListener(R.id.tv_user_name)
                .addOnClickListener(R.id.tv_star_num);

        // The icon follows the item's like state, so it matches the count after a bus event
        // redraws the row.
        if ("1".equals(item.getSourceIsStar())) {
            Drawable starDrawable = ContextCompat.getDrawable(mContext, R.drawable.sub_star_icon);
            TextDrawableUtils.setDrawable(starDrawable, helper.getView(R.id.tv_star_num));
        } else {
            Drawable unStarDrawable = ContextCompat.getDrawable(mContext, R.drawable.sub_unstar_icon);
            TextDrawableUtils.setDrawable(unStarDrawable, helper.getView(R.id.tv_star_num));
        }
        Glide.with(mContext).load(item.getLogo()).apply(normalOptions).into(((CircleImageView) helper.getView(R.id.iv_user_head)));
    }
}
