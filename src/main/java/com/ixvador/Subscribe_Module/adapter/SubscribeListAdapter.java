/*
 * Binds subscription entries into list rows with avatar, time, views, nickname, signature, text
 * and one cover card picked by type 0 (video), 1 (project) or 2 (article); rows of any other type
 * have their content hidden. Covers use Glide's default caching, and an empty cover clears the
 * image without setting a fallback icon. Tapping the avatar opens the author's home page. Tapping
 * the row body goes through toEvent, which opens the video player, project details or article
 * details for the entry's file id.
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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.Person_Module.activity.JixuanHomeActivity;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.bean.SubscribeHomeBean;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.Subscribe_Module.ui.SubArticleDetailsActivity;
import com.ixvador.Subscribe_Module.ui.video.TikTokActivity;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.widget.CircleImageView;

public class SubscribeListAdapter extends BaseQuickAdapter<SubscribeHomeBean.SubscribeListBean, BaseViewHolder> {

    /**
     * Reassigned with fresh options before each load in convert, so no settings leak from one row
     * to another.
     */
    private RequestOptions requestOptions;

    public SubscribeListAdapter(int layoutResId) {
        super(R.layout.subscirbe_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubscribeHomeBean.SubscribeListBean item) {
        // Only types "0", "1" and "2" show the row's content; null or any other type hides it. The
        // constant-first equals keeps a null type from throwing.
        if ("0".equals(item.getType()) || "1".equals(item.getType()) || "2".equals(item.getType())) {
            helper.getView(R.id.llSubscribe).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.llSubscribe).setVisibility(View.GONE);
        }
        // imVideoCover holds the ivCoverFile view inside the file card, and imCover holds the
        // ivCoverVideo view inside the video card.
        ImageView imVideoCover = helper.getView(R.id.ivCoverFile);
        ImageView imCover = helper.getView(R.id.ivCoverVideo);

        CardView cardViewFile = helper.getView(R.id.mCardViewFile);//卡片控件
        CardView cardViewVideo = helper.getView(R.id.mCardViewVideo);//卡片控件

        //头像
        requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default);
        requestOptions.placeholder(R.mipmap.icon_default);
        // The avatar uses the default icon as placeholder and error image, and the cast assumes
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
        // Without this check a null type would make the switch throw NullPointerException. An
        // unmatched type leaves both cards' visibility as the recycled row had it.
        if (!TextUtils.isEmpty(item.getType())) {
            switch (item.getType()) {
                case "0"://视频
                    // The video branch swaps in options that use the video error icon instead of
                    // the avatar's default icon.
                    requestOptions = new RequestOptions();
                    requestOptions.error(R.mipmap.icon_subscribe_video_error);
                    requestOptions.placeholder(R.mipmap.icon_subscribe_video_error);
                    // Both visibilities are set on every bind so that a recycled row cannot show
                    // both cards or neither.
                    cardViewVideo.setVisibility(View.VISIBLE);
                    cardViewFile.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getCover())) {
                        // Only the exact extensions "gif" and "GIF" take the animated path, and no
                        // disk cache strategy is set, so Glide's default caching applies.
                        if ("gif".equals(FileUtils.getExtensionName(item.getCover())) || "GIF".equals(FileUtils.getExtensionName(item.getCover()))) {
                            Glide.with(mContext).asGif().apply(requestOptions).load(item.getCover()).into(imCover);
                        } else {
                            Glide.with(mContext).load(item.getCover()).apply(requestOptions).into(imCover);
                        }
                    } else {
                        // Clearing cancels any pending load left from an earlier row on this view.
                        // No error icon is set explicitly here.
                        Glide.with(mContext).clear(imCover);
                    }
                    break;
                case "1"://项目
                // Projects and articles share the file card and its error icon; toEvent is where
                // they diverge.
                case "2"://图文
                    requestOptions = new RequestOptions();
                    requestOptions.error(R.mipmap.icon_subscribe_file_error);
                    requestOptions.placeholder(R.mipmap.icon_subscribe_file_error);
                    cardViewVideo.setVisibility(View.GONE);
                    cardViewFile.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getCover())) {
                        if ("gif".equals(FileUtils.getExtensionName(item.getCover())) || "GIF".equals(FileUtils.getExtensionName(item.getCover()))) {
                            Glide.with(mContext).asGif().apply(requestOptions).load(item.getCover()).into(imVideoCover);
                        } else {
                            Glide.with(mContext).load(item.getCover()).apply(requestOptions).into(imVideoCover);
                        }
                    } else {
                        // As in the video branch, clearing stops a stale cover from arriving
                        // later; no fallback icon is set.
                        Glide.with(mContext).clear(imVideoCover);
                    }
                    break;
            }
        }

        tvContent.setText(item.getText());

        // The avatar listener is attached on every bind and captures the current item, so it
        // always opens the profile of the row being shown.
        helper.getView(R.id.ivAvatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped unless isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // An empty user id does nothing. Otherwise uid and the fixed type "app" are sent
                // as extras.
                if (!TextUtils.isEmpty(item.getUserid())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", item.getUserid());
                    bundle.putString("type", "app");
                    Intent intent = new Intent(mContext, JixuanHomeActivity.class);
                    intent.putExtras(bundle);
                    // The transition call that follows casts mContext to Activity, which requires
                    // an Activity context.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });

        // Taps on the row body delegate to toEvent with the item captured at bind time.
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
        // Navigation proceeds only when isFastClick returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // 点击跳转详情
        if (!TextUtils.isEmpty(item.getType())) {
            // The emptiness check above keeps a null type out of this switch. Each case then needs
            // a non-empty file id before it navigates.
            switch (item.getType()) {
                case "0":
                    if (!TextUtils.isEmpty(item.getFile_id())) {
                        // Video entries hand the file id to TikTokActivity.start along with
                        // constant arguments shared by every video entry.
                        TikTokActivity.start(mContext, 0, "", "", "", "id",
                                "", item.getFile_id(), "0", "0");
                    }
                    break;
                case "1":
                    // Project entries open NewProjectDetailsActivity with extras id, flag "0" and
                    // flags "1".
                    if (!TextUtils.isEmpty(item.getFile_id())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getFile_id());
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                    break;
                case "2":
                    // Article entries send the same extras but open SubArticleDetailsActivity.
                    if (!TextUtils.isEmpty(item.getFile_id())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getFile_id());
                        bundle.putString("flag", "0");
                        bundle.putString("flags", "1");
                        Intent intent = new Intent(mContext, SubArticleDetailsActivity.class);
                        intent.putExtras(bundle);
                        // The transition call that follows casts mContext to Activity as well.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                    break;
            }
        }
    }
}
