/*
 * Binds one card of the two-column feed. The card height comes from the cover's size and the
 * screen width. The cover and author avatar load through Glide, the text fields and star icon are
 * filled in, and the author and star views are registered for the adapter's child clicks. The
 * adapter is used here only to count header rows.
 */
package app.common.subscribe.home.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.R;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_subscribe.modules.home.SubHomeListAdapter;
import com.ixvador.widget.CircleImageView;

import app.util.DensityUtils;
import app.util.TextDrawableUtils;

/**
 * A feed post or video without a recommended-author block: cover sized to its ratio, title,
 * author, views and stars. Author and star taps go to the adapter's child-click listener.
 */
public class EmptyProvider extends BaseItemProvider<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> {
    private final SubHomeListAdapter adapter;
    /**
     * The avatar and cover requests each show a fixed drawable while loading and on error.
     */
    private final RequestOptions avatarOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
    private final RequestOptions coverOptions = new RequestOptions().error(R.drawable.video_loading_bg).placeholder(R.drawable.video_loading_bg);

    public EmptyProvider(SubHomeListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return SubHomeListAdapter.TYPE_EMPTY;
    }

    @Override
    public int layout() {
        return R.layout.item_sub_resource;
    }

    @Override
    public void convert(BaseViewHolder helper, SubscribeHomeBean.SubscribeListBean item, int position) {
        // The first row (the first two items of the two columns) gets a top margin.
        int row = helper.getLayoutPosition() - adapter.getHeaderLayoutCount();
        // Header rows are subtracted so the index counts feed items only. Later rows get 0
        // explicitly, because a recycled view may still carry the 12dp margin.
        DensityUtils.setMargins(helper.getView(R.id.ll_subscribe_post), 0, row < 2 ? DensityUtils.dp2px(mContext, 12) : 0, 0, 0);
        CardView cardView = helper.getView(R.id.cardView);
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Half the screen width after 28dp of padding; e.g. a 1080px screen at 3x density gives
        // (1080 - 84) / 2 = 498px.
        int itemWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 28)) / 2;
        // Missing or non-numeric sizes parse to 0 and select the 4:3 default below.
        int width = parse(item.getCover_width());
        int height = parse(item.getCover_height());
        if (width == 0 || height == 0) {
            // The integer division runs first: 498 / 4 * 3 = 372.
            params.height = itemWidth / 4 * 3;
        } else {
            // The ratio is kept between 288:164 (wide) and 288:384 (tall).
            float ratio = Math.max(164 / 288f, Math.min(384 / 288f, (float) height / width));
            // E.g. a 1920x1080 cover gives 0.5625, which is clamped to 0.569, so a card 498px wide
            // becomes 283px tall; a 1000x2000 cover is clamped to 1.333 and gets 664px.
            params.height = (int) (ratio * itemWidth);
        }
        cardView.setLayoutParams(params);
        ImageView cover = helper.getView(R.id.iv_bg);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(item.getCover())) {
            Glide.with(mContext).load(item.getCover()).apply(coverOptions).into(cover);
        } else {
            // Clearing cancels any load started for this view's previous item, so that item's
            // cover cannot land here later.
            Glide.with(mContext).clear(cover);
            cover.setImageResource(R.drawable.video_loading_bg);
        }
        // Only type "0" items show the video icon and duration; an empty duration is set as blank
        // text.
        helper.setVisible(R.id.iv_video_icon, "0".equals(item.getType()))
                .setVisible(R.id.tv_duration, "0".equals(item.getType()))
                .setText(R.id.tv_duration, TextUtils.isEmpty(item.getVideo_time()) ? "" : item.getVideo_time())
                .setText(R.id.tv_views, item.getFile_views())
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_star_num, item.getLike_num())
                .addOnClickListener(R.id.iv_user_head)
                .addOnClickListener(R.id.tv_user_name)
                .addOnClickListener(R.id.tv_star_num);
        // sourceIsStar "1" picks the filled star; any other value picks the unstarred icon.
        TextDrawableUtils.setDrawable(ContextCompat.getDrawable(mContext,
                "1".equals(item.getSourceIsStar()) ? R.drawable.sub_star_icon : R.drawable.sub_unstar_icon), (TextView) helper.getView(R.id.tv_star_num));
        Glide.with(mContext).load(item.getLogo()).apply(avatarOptions).into((CircleImageView) helper.getView(R.id.iv_user_head));
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
