/*
 * Shows recommended accounts in a footer strip, each with a logo, name, stats line and subscribe
 * button. Each button and subscription total is kept in step with focus events from LiveDataBus.
 * The focus observer is registered in the constructor with observeForever and removed in
 * onActivityDestroy, which runs only when the adapter is added to a Lifecycle. Button taps and row
 * taps are registered as child clicks, but no child-click listener is set in this class.
 */
package com.ixvador.module_subscribe.modules.hot;

import android.content.Context;
import com.ixvador.utils.video.NumUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_subscribe.bean.SubscribeBean;
import com.ixvador.widget.CircleImageView;

import com.ixvador.event.FocusEvent;
import app.util.DensityUtils;

public class SubscribeHotFootAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> implements LifecycleObserver {
    private final RequestOptions options = new RequestOptions()
            .error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);
    private Context context;


    public SubscribeHotFootAdapter(Context context) {
        super(R.layout.item_subscribe_foot_hot);
        this.context = context;
        registerFocusObserver();
    }

    private void registerFocusObserver() {
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class, false).observeForever(focusObserver);
    }

    /**
     * Finds the first item whose user id matches the event, flips its is_subscribe value, moves
     * its subscription total by one and then redraws that row.
     */
    private final Observer<FocusEvent> focusObserver = new Observer<FocusEvent>() {
        @Override
        public void onChanged(FocusEvent event) {
            if (event != null) {
                if (event != null) {
                    for (int i = 0; i < getData().size(); i++) {
                        if (getItem(i).getUserid().equals(event.getUserId())) {
                            try {
                                // In is_subscribe, "0" draws the subscribed look and "1" draws the
                                // subscribe button (see convert), so an event state "0" stores
                                // "1".
                                if ("0".equals(event.getFocusState())) {   //0取消订阅 1订阅
                                    getItem(i).setIs_subscribe("1");
                                } else {
                                    getItem(i).setIs_subscribe("0");
                                }
                                int count = NumUtils.parseCount(getItem(i).getSubscribetotal());
                                if ("0".equals(event.getFocusState())) {   //0取消订阅 1订阅
                                    // An unsubscribe does not lower a total that is already 0.
                                    if(count > 0) {
                                        count = count - 1;
                                    }
                                } else {
                                    count = count + 1;
                                }
                                // Only exactly 10000 is shown as "1w". For example, 9999 plus a
                                // subscription gives "1w", and 10000 plus one gives "10001".
                                getItem(i).setSubscribetotal(String.valueOf(count == 10000 ? "1w" : count));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    };

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class).removeObserver(focusObserver);
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeBean item) {
        // Margins are reset on every bind because recycled views keep old ones. The first row gets
        // 11dp on the left, the last row 11dp on the right, and the others none. A one-item list
        // takes only the first branch, so that single row has no right inset.
        if (helper.getLayoutPosition() == 0) {
            DensityUtils.setMargins(helper.getView(R.id.sl_parent_footer),
                    DensityUtils.dp2px(mContext, 11),
                    0,
                    DensityUtils.dp2px(mContext, 0),
                    0
            );
        } else if (helper.getLayoutPosition() == getItemCount() - 1) {
            DensityUtils.setMargins(helper.getView(R.id.sl_parent_footer),
                    DensityUtils.dp2px(mContext, 0),
                    0,
                    DensityUtils.dp2px(mContext, 11),
                    0
            );
        } else {
            DensityUtils.setMargins(helper.getView(R.id.sl_parent_footer),
                    DensityUtils.dp2px(mContext, 0),
                    0,
                    DensityUtils.dp2px(mContext, 0),
                    0
            );
        }
        Glide.with(mContext).load(item.getLogo()).apply(options).into(((CircleImageView) helper.getView(R.id.iv_avatar)));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_sub_num, item.getContributetotal() + "投稿"  + " · " + item.getSubscribetotal() + "订阅");
        // A value other than "0" or "1" leaves the button text, color and background as the
        // recycled view last showed them.
        switch (item.getIs_subscribe()) {
            case "0":
                helper.setText(R.id.tv_focus, "已订阅")
                        .setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.theme_orange))
                        .setBackgroundRes(R.id.tv_focus, R.drawable.bg_orangel_radius25);
                break;
            case "1":
                helper.setText(R.id.tv_focus, "+ 订阅")
                        .setTextColor(R.id.tv_focus, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_focus, R.drawable.bg_theme_orange_45_gradual);
                break;
        }
        helper.addOnClickListener(R.id.tv_focus);
        helper.addOnClickListener(R.id.sl_footer);
    }
}
