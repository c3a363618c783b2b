/*
 * Renders each submission to a task: the submitter's avatar, nickname, date and description, an
 * optional three-column image grid, and a status area. The status area depends on the tstatus code
 * and on the viewer's is_employers role. A qualified submission shows a badge and the bounty
 * earned, a rejected one shows a badge and the employer's comment, and a pending one shows a
 * review button or a waiting label. Every branch sets the visibility of each status view, so a
 * recycled row carries nothing over from its previous item.
 */
package com.ixvador.TGY_Module.adapter;

import com.ixvador.adapter.ImageviewAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.GridSpacesItemDecoration;

public class TaskBossSubmitAdapter extends BaseQuickAdapter<AllSubmitBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private Resources mResources;
    /**
     * Viewer role: "1" makes pending rows offer a clickable review action, "0" shows a read-only
     * waiting label, and any other value hides both.
     */
    private String is_employers;

    public TaskBossSubmitAdapter(int layoutResId, Context context, String is_employers) {
        super(layoutResId);
        this.mContext = context;
        this.is_employers = is_employers;
        mResources = context.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSubmitBean.ListBean item) {
        // Falls back to the bundled logo, so a recycled avatar view never keeps another
        // submitter's picture.
        if (!TextUtils.isEmpty(item.getLogo())) {
            Glide.with(mContext).load(item.getLogo()).into((CircleImageView) helper.getView(R.id.img_submit_head));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_tgylogo).into((CircleImageView) helper.getView(R.id.img_submit_head));
        }
        helper.setText(R.id.tv_submit_name, item.getNickname())
                .setText(R.id.tv_submit_date, item.getIn_time());
        //tstatus 0 待评 1合格  2不合格
        if ("1".equals(item.getTstatus())) {
            // Qualified: the badge and comment area are shown and the waiting label is hidden. The
            // price sits in an orange font tag parsed by Html.fromHtml, so a price of 5 reads as
            // 用户获取赏金5元 with the 5 highlighted.
            helper.setGone(R.id.tv_submit_wait, false)
                    .setGone(R.id.iv_submit_status, true)
                    .setImageDrawable(R.id.iv_submit_status, mResources.getDrawable(R.mipmap.qualified_icon))
                    .setGone(R.id.ll_submit_comment, true)
                    .setTextColor(R.id.tv_submit_comment, mResources.getColor(R.color.txt_rule))
                    .setText(R.id.tv_submit_comment, Html.fromHtml("用户获取赏金<font color=\"#FF7207\">" + item.getPrice() + "</font>元"));
        } else if ("2".equals(item.getTstatus())) {
            // Rejected: the same layout with the other badge, and the comment text prefixed with
            // the employer-comment label and drawn in the warning colour.
            helper.setGone(R.id.tv_submit_wait, false)
                    .setGone(R.id.iv_submit_status, true)
                    .setImageDrawable(R.id.iv_submit_status, mResources.getDrawable(R.mipmap.qualified_no_icon))
                    .setGone(R.id.ll_submit_comment, true)
                    .setText(R.id.tv_submit_comment, "雇主点评：" + item.getComment())
                    .setTextColor(R.id.tv_submit_comment, mResources.getColor(R.color.txt_warning));
        } else if ("0".equals(item.getTstatus())) {
            helper.setGone(R.id.iv_submit_status, false)
                    .setGone(R.id.ll_submit_comment, false);
            if ("1".equals(is_employers)) {
                // Only employer rows register the review button as a child click target, and the
                // adapter's item-child click listener receives those taps.
                helper.setGone(R.id.tv_submit_wait, true).setText(R.id.tv_submit_wait, "评标")
                        .addOnClickListener(R.id.tv_submit_wait);
            } else if ("0".equals(is_employers)) {
                helper.setGone(R.id.tv_submit_wait, true).setText(R.id.tv_submit_wait, "待评标");
            } else {
                helper.setGone(R.id.tv_submit_wait, false);
            }
        } else {
            // Unknown status codes hide the label, the badge and the comment area.
            helper.setGone(R.id.tv_submit_wait, false)
                    .setGone(R.id.iv_submit_status, false)
                    .setGone(R.id.ll_submit_comment, false);
        }
        helper.setText(R.id.tv_submit_detail, item.getDesc());
        if (item.getImg().size() > 0) {
            RecyclerView rlvImg = helper.getView(R.id.recyclerview_submit_img);
            rlvImg.setVisibility(View.VISIBLE);
            // A new three-column GridLayoutManager is set on every bind, replacing the one left
            // from the row's previous item.
            rlvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (rlvImg.getItemDecorationCount() == 0) {
                //复用时已有分割线则不再重复添加
                rlvImg.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));
            }
            // A fresh ImageviewAdapter on each bind fills the grid from this item's image list.
            ImageviewAdapter adapter = new ImageviewAdapter(R.layout.imageview_item, item.getImg());
            rlvImg.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        } else {
            RecyclerView rlvImg = helper.getView(R.id.recyclerview_submit_img);
            // With no images the grid is removed from layout rather than left as an empty space.
            rlvImg.setVisibility(View.GONE);
        }
        // The divider is hidden only for the last data item. With 4 items, position 3 equals size
        // - 1 and becomes INVISIBLE, while positions 0 to 2 stay visible.
        helper.setVisible(R.id.line, helper.getLayoutPosition() != getData().size() - 1);
    }
}
