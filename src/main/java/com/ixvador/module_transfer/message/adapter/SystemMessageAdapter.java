/*
 * Binds system notices to msg_system_item rows. Each row has a header icon, time and label, then
 * either an amount block or a title with an optional image, and a nested vertical list of
 * name/value child lines. convert works in stages: it decides whether a details link applies, pads
 * by the is_newclass flag, and chooses which of the amount block, image card and divider lines
 * show. Last, it attaches a new ChildMessageAdapter over the item's child list. Taps on tv_details
 * are registered as child clicks of the outer adapter.
 */
package com.ixvador.module_transfer.message.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_message.bean.NewUserMsgDetailsBean;

import app.util.ListUtils;
import app.util.DensityUtils;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<NewUserMsgDetailsBean.ListDTO, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.msg_system_item);
    }

    @Override
    public void convert(BaseViewHolder helper, NewUserMsgDetailsBean.ListDTO item) {
        Glide.with(mContext).load(item.getExt_icon()).into((ImageView) helper.getView(R.id.iv_success));
        // getTitle fills both tv_success and tv_amount_msg; the amount branch below decides which
        // of the two is seen.
        helper.setText(R.id.tv_time, item.getIn_time())
                .setText(R.id.tv_title, item.getLabel())
                .setText(R.id.tv_success, item.getTitle())
                .setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_amount_msg, item.getTitle());
        // The details section shows when the item has any jump type, or when its mtid is "5", "6"
        // or "30" even without one. For example, mtid "6" with an empty jump type still shows it.
        boolean hasJumpDetails = !TextUtils.isEmpty(item.getApp_jump_type()) || "5".equals(item.getMtid()) || "6".equals(item.getMtid()) || "30".equals(item.getMtid());
        helper.setGone(R.id.ll_to_see, hasJumpDetails);

        TextView tvSuccess = helper.getView(R.id.tv_success);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // -2 is WRAP_CONTENT for both width and height. A new params object on each bind carries
        // the gravity chosen below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // When is_newclass is "1", the title is left-aligned with 16dp side padding. Any other
        // value, null included, centres it with 32dp top padding. The recycler padding set here
        // can be replaced below in the branch with no amount and a first child without a name.
        if ("1".equals(item.getIs_newclass())) {
            tvSuccess.setPadding(DensityUtils.dp2px(mContext, 16), DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 16), DensityUtils.dp2px(mContext, 2));
            layoutParams.gravity = Gravity.LEFT;
            tvSuccess.setLayoutParams(layoutParams);
            recyclerView.setPadding(0, DensityUtils.dp2px(mContext, 12), 0, DensityUtils.dp2px(mContext, 2));
        } else {
            tvSuccess.setPadding(0, DensityUtils.dp2px(mContext, 32), 0, DensityUtils.dp2px(mContext, 2));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            tvSuccess.setLayoutParams(layoutParams);
            recyclerView.setPadding(0, DensityUtils.dp2px(mContext, 16), 0, DensityUtils.dp2px(mContext, 6));
        }
        boolean isAmount = !TextUtils.isEmpty(item.getAmount());
        if (isAmount) {
            // With an amount, the amount block replaces the title, and the image card and its
            // divider are hidden.
            helper.setGone(R.id.ll_amount, true).setGone(R.id.tv_success, false).setGone(R.id.cardView_img, false).setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.tv_success, true).setGone(R.id.ll_amount, false);

            ImageView imageView = helper.getView(R.id.iv_image);
            CardView cardView = helper.getView(R.id.cardView_img);

            // True only when the child list is non-empty and its first entry has an empty name. An
            // empty list or a named first child gives false.
            boolean itemIsNull = !ListUtils.isEmpty(item.getChild()) && TextUtils.isEmpty(item.getChild().get(0).getName());
            // In this case the image card and view_line stay hidden even when an image URL exists;
            // only view_see_line follows the details flag.
            if (!itemIsNull) {
                helper.setGone(R.id.cardView_img, false).setGone(R.id.view_line, false);
                if (hasJumpDetails) {
                    helper.setGone(R.id.view_see_line, true);
                } else {
                    helper.setGone(R.id.view_see_line, false);
                }
            } else {
                // With no image, the card and view_line are hidden. The recycler's top padding
                // becomes 12dp for the new class and 25dp otherwise, replacing the values set
                // above.
                if (TextUtils.isEmpty(item.getImg_url())) {
                    helper.setGone(R.id.cardView_img, false).setGone(R.id.view_line, false);
                    if (hasJumpDetails) {
                        helper.setGone(R.id.view_line, false).setGone(R.id.view_see_line, true);
                    } else {
                        helper.setGone(R.id.view_line, false).setGone(R.id.view_see_line, false);
                    }
                    if ("1".equals(item.getIs_newclass())) {
                        recyclerView.setPadding(0, DensityUtils.dp2px(mContext, 12), 0, DensityUtils.dp2px(mContext, 6));
                    } else {
                        recyclerView.setPadding(0, DensityUtils.dp2px(mContext, 25), 0, DensityUtils.dp2px(mContext, 6));
                    }
                } else {
                    // With an image, the card shows. Exactly one of view_line and view_see_line
                    // appears: view_see_line when there is a details row, view_line when there is
                    // none.
                    helper.setGone(R.id.cardView_img, true);
                    Glide.with(mContext).load(item.getImg_url()).into(imageView);
                    if (hasJumpDetails) {
                        helper.setGone(R.id.view_line, false).setGone(R.id.view_see_line, true);
                    } else {
                        helper.setGone(R.id.view_line, true).setGone(R.id.view_see_line, false);
                    }
                    if ("1".equals(item.getIs_newclass())) {
                        recyclerView.setPadding(0, DensityUtils.dp2px(mContext, 12), 0, DensityUtils.dp2px(mContext, 2));
                    } else {
                        recyclerView.setPadding(0, DensityUtils.dp2px(mContext, 25), 0, DensityUtils.dp2px(mContext, 6));
                    }
                }
            }
        }
        // A new layout manager and adapter are made on every bind, so the nested list shows this
        // item's children and not those of a recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<NewUserMsgDetailsBean.ChildDTO> child = item.getChild();
        recyclerView.setAdapter(new ChildMessageAdapter(child));
        // Taps on tv_details go to the outer adapter's child click listener, not to the row's item
        // click.
        helper.addOnClickListener(R.id.tv_details);
    }

    /**
     * Renders one child line: an optional name label and a value whose colour comes from the item
     * as a hex string.
     */
    public static class ChildMessageAdapter extends BaseQuickAdapter<NewUserMsgDetailsBean.ChildDTO, BaseViewHolder> {

        public ChildMessageAdapter(@Nullable List<NewUserMsgDetailsBean.ChildDTO> data) {
            super(R.layout.msg_item_item, data);
        }

        @Override
        public void convert(BaseViewHolder helper, NewUserMsgDetailsBean.ChildDTO item) {
            helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_content, item.getValue());
            // An empty name sets the label to GONE, so the value moves into its space. A named row
            // restores it with setVisible, because a recycled row may still be GONE.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setVisible(R.id.tv_name, true);
            } else {
                helper.setGone(R.id.tv_name, false);
            }
            // getColor is used without its leading '#', e.g. "FF5500" becomes "#FF5500".
            // Color.parseColor throws IllegalArgumentException for any text it cannot parse.
            if (!TextUtils.isEmpty(item.getColor())) {
                helper.setTextColor(R.id.tv_content, Color.parseColor("#" + item.getColor()));
            } else {
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.theme_black));
            }
        }
    }
}
