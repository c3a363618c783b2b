/*
 * Binds subscription feed entries of type 0 (video), 1 (project) or 2 (article) into rows that
 * show the author's avatar, time, view count, nickname, signature and text, plus one cover card
 * chosen by type. convert fills the row and attaches a click handler, and toEvent turns a tap into
 * navigation to the matching detail screen using the entry's file id. Both methods branch on the
 * same type string, and rows of any other type have their content hidden. Covers skip Glide's disk
 * cache and fall back to an error icon for each type.
 */
package com.ixvador.Subscribe_Module.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.bean.SubscribeHomeBean;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.Subscribe_Module.ui.SubArticleDetailsActivity;
import com.ixvador.Subscribe_Module.ui.video.TikTokActivity;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.widget.CircleImageView;

/**
 * Description: 订阅首页列表适配器
 */
public class SubscribeHomeListAdapter extends BaseQuickAdapter<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> {

    /**
     * convert assigns fresh options here before each load, so nothing carries over from one row to
     * the next.
     */
    private RequestOptions requestOptions;

    public SubscribeHomeListAdapter(int layoutResId) {
        super(R.layout.subscirbe_home_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubscribeHomeBean.SubscribeListBean item) {
        // Only types "0", "1" and "2" show the row's content; a null or unknown type such as "3"
        // sets it to GONE. Putting the constant first keeps a null type from throwing.
        if ("0".equals(item.getType()) || "1".equals(item.getType()) || "2".equals(item.getType())) {
            helper.getView(R.id.llSubscribe).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.llSubscribe).setVisibility(View.GONE);
        }
        // imVideoCover holds the ivCoverFile view used by the file card, and imCover holds the
        // ivCoverVideo view used by the video card.
        ImageView imVideoCover = helper.getView(R.id.ivCoverFile);
        ImageView imCover = helper.getView(R.id.ivCoverVideo);

        CardView cardViewFile = helper.getView(R.id.mCardViewFile);//卡片控件
        CardView cardViewVideo = helper.getView(R.id.mCardViewVideo);//卡片控件

        //头像
        requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default);
        requestOptions.placeholder(R.mipmap.icon_default);
        // The default icon is both the avatar's placeholder and its error image. The cast assumes
        // ivAvatar is a CircleImageView.
        Glide.with(mContext).load(item.getLogo()).apply(requestOptions).into((CircleImageView) helper.getView(R.id.ivAvatar));
        TextView tvContent = helper.getView(R.id.tvContent);
        //时间
        helper.setText(R.id.tvTime, item.getIn_time());
        //点击量
        helper.setText(R.id.tvViews, item.getFile_views());
        //昵称
        helper.setText(R.id.tvName, item.getNickname());
        //二级标题
        helper.setText(R.id.tvSubTitle, item.getUsign());

        // This check guards the switch, because switching on a null String throws
        // NullPointerException. A type matching no case changes neither card's visibility.
        if (!TextUtils.isEmpty(item.getType())) {
            switch (item.getType()) {
                case "0"://视频
                    // New options replace the avatar ones so the video cover uses the video error
                    // icon instead of the default icon.
                    requestOptions = new RequestOptions();
                    requestOptions.error(R.mipmap.icon_subscribe_video_error);
                    requestOptions.placeholder(R.mipmap.icon_subscribe_video_error);
                    // Setting both cards on every bind undoes the opposite state that a recycled
                    // row may carry, leaving exactly one card visible.
                    cardViewVideo.setVisibility(View.VISIBLE);
                    cardViewFile.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getCover())) {
                        // The extension must equal "gif" or "GIF" exactly; "Gif" loads as a static
                        // image.
                        if ("gif".equals(FileUtils.getExtensionName(item.getCover())) || "GIF".equals(FileUtils.getExtensionName(item.getCover()))) {
                            // With disk caching off, each bind fetches the cover again unless
                            // Glide still has it in memory.
                            Glide.with(mContext).asGif().apply(requestOptions)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .load(item.getCover()).into(imCover);
                        } else {
                            Glide.with(mContext).load(item.getCover()).apply(requestOptions)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(imCover);
                        }
                    } else {
                        // Clearing cancels any load still pending on this recycled view, so an
                        // earlier row's cover cannot arrive after the fallback icon is set.
                        Glide.with(mContext).clear(imCover);
                        imCover.setImageResource(R.mipmap.icon_subscribe_video_error);
                    }
                    break;
                // Projects and articles share the file card and its error icon; they differ only
                // in where toEvent navigates.
                case "1"://项目
                case "2"://图文
                    requestOptions = new RequestOptions();
                    requestOptions.error(R.mipmap.icon_subscribe_file_error);
                    requestOptions.placeholder(R.mipmap.icon_subscribe_file_error);
                    cardViewVideo.setVisibility(View.GONE);
                    cardViewFile.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getCover())) {
                        if ("gif".equals(FileUtils.getExtensionName(item.getCover())) || "GIF".equals(FileUtils.getExtensionName(item.getCover()))) {
                            Glide.with(mContext).asGif().apply(requestOptions).load(item.getCover())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imVideoCover);
                        } else {
                            // Same caching rule as the video branch, applied to the file card's
                            // image.
                            Glide.with(mContext).load(item.getCover()).apply(requestOptions)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imVideoCover);
                        }
                    } else {
                        Glide.with(mContext).clear(imVideoCover);
                        imVideoCover.setImageResource(R.mipmap.icon_subscribe_file_error);
                    }
                    break;
            }
        }

        tvContent.setText(item.getText());
        // The listener captures this row's item and is replaced on every bind, so a tap always
        // acts on the entry currently shown.
        helper.getView(R.id.llSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toEvent(item);
            }
        });
    }

    /**
     * 类型:0视频、1项目、2图文
     */
    private void toEvent(SubscribeHomeBean.SubscribeListBean item) {
        // A false result from isFastClick drops the tap, so navigation happens only when it
        // returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // 点击跳转详情
        if (!TextUtils.isEmpty(item.getType())) {
            // Every case also requires a non-empty file id; without one the tap does nothing, as
            // it does for an unknown type.
            switch (item.getType()) {
                case "0":
                    if (!TextUtils.isEmpty(item.getFile_id())) {
                        // The file id goes to TikTokActivity.start together with constant
                        // arguments, which are the same for every video entry.
                        TikTokActivity.start(mContext, 0, "", "", "", "id",
                                "", item.getFile_id(), "0", "0");
                    }
                    break;
                case "1":
                    if (!TextUtils.isEmpty(item.getFile_id())) {
                        // Project entries open NewProjectDetailsActivity with the file id under
                        // "id" and the constants flag "0" and flags "1".
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getFile_id());
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                        intent.putExtras(bundle);
                        // The transition call that follows casts mContext to Activity, so the
                        // adapter needs an Activity context.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                    break;
                case "2":
                    if (!TextUtils.isEmpty(item.getFile_id())) {
                        // Article entries build the same extras as projects but open
                        // SubArticleDetailsActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getFile_id());
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, SubArticleDetailsActivity.class);
                        intent.putExtras(bundle);
                        // The same Activity cast follows here.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                    break;
            }
        }
    }

}
