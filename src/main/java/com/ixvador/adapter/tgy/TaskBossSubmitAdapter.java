/*
 * Lists the submissions for a task, each showing the submitter's avatar, name, time, description,
 * an image grid and a review state. The tstatus value chooses among approved, rejected,
 * under-review and unrecognised layouts. For a submission under review, the is_employers value
 * given at construction decides whether an actionable review button, a passive waiting label or
 * nothing appears. Images are shown in a nested three-column RecyclerView with its own
 * ImageviewAdapter, which is built anew on each bind.
 */
package com.ixvador.adapter.tgy;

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
import com.ixvador.adapter.ImageviewAdapter;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.GridSpacesItemDecoration;

public class TaskBossSubmitAdapter extends BaseQuickAdapter<AllSubmitBean.ListBean, BaseViewHolder> {
    /**
     * In the under-review case, "1" and "0" select the two button variants; any other value,
     * including null, hides the button.
     */
    private String is_employers;
    private Context mContext;
    private Resources mResources;

    public TaskBossSubmitAdapter(int layoutResId, Context context, String is_employers) {
        super(layoutResId);
        this.mContext = context;
        this.is_employers = is_employers;
        this.mResources = context.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSubmitBean.ListBean item) {
        if (!TextUtils.isEmpty(item.getLogo())) {
            Glide.with(mContext).load(item.getLogo()).into((CircleImageView) helper.getView(R.id.img_submit_head));
        } else {
            // A missing logo falls back to the bundled logo, so a recycled row never keeps the
            // previous submitter's avatar.
            Glide.with(mContext).load(R.mipmap.icon_tgy_logo).into((CircleImageView) helper.getView(R.id.img_submit_head));
        }
        helper.setText(R.id.tv_submit_name, item.getNickname()).setText(R.id.tv_submit_date, item.getIn_time());
        if ("1".equals(item.getTstatus())) {//审核通过
            // In BaseViewHolder, setGone(id, true) makes a view visible and false makes it GONE.
            // Here the wait button is hidden while the status icon and comment row are shown. The
            // price is wrapped in an HTML font tag so that only the amount turns orange.
            helper.setGone(R.id.tv_submit_wait, false).setGone(R.id.iv_submit_status, true).setImageDrawable(R.id.iv_submit_status, mResources.getDrawable(R.mipmap.qualified_icon)).setGone(R.id.ll_submit_comment, true).setTextColor(R.id.tv_submit_comment, mResources.getColor(R.color.bt_gray01)).setText(R.id.tv_submit_comment, Html.fromHtml("用户获取赏金<font color=\"#FF7207\">" + item.getPrice() + "</font>元"));
        } else if ("2".equals(item.getTstatus())) {//审核不通过
            helper.setGone(R.id.tv_submit_wait, false).setGone(R.id.iv_submit_status, true).setImageDrawable(R.id.iv_submit_status, mResources.getDrawable(R.mipmap.qualified_no_icon)).setGone(R.id.ll_submit_comment, true).setText(R.id.tv_submit_comment, "雇主点评：" + item.getComment()).setTextColor(R.id.tv_submit_comment, mResources.getColor(R.color.text_red_fe));
        } else if ("0".equals(item.getTstatus())) {//审核中
            helper.setGone(R.id.iv_submit_status, false).setGone(R.id.ll_submit_comment, false);
            if ("1".equals(is_employers)) {
                // Only this branch registers a child click, so the caller's
                // OnItemChildClickListener fires for the review button only when is_employers is
                // "1".
                helper.setGone(R.id.tv_submit_wait, true).setText(R.id.tv_submit_wait, "评标").addOnClickListener(R.id.tv_submit_wait);
            } else if ("0".equals(is_employers)) {
                helper.setGone(R.id.tv_submit_wait, true).setText(R.id.tv_submit_wait, "待评标");
            } else {
                helper.setGone(R.id.tv_submit_wait, false);
            }
        } else {
            // Unrecognised statuses hide all three review views.
            helper.setGone(R.id.tv_submit_wait, false).setGone(R.id.iv_submit_status, false).setGone(R.id.ll_submit_comment, false);
        }
        helper.setText(R.id.tv_submit_detail, item.getDesc());
        // getImg must be non-null here, because size() is called on it directly.
        if (item.getImg().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerview_submit_img);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A recycled inner RecyclerView keeps its decorations, so this count check stops the
            // spacing from piling up with each rebind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));
            }
            ImageviewAdapter adapter = new ImageviewAdapter(R.layout.imageview_item, item.getImg());
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        } else {
            RecyclerView recyclerView = helper.getView(R.id.recyclerview_submit_img);
            recyclerView.setVisibility(View.GONE);
        }
        // Hides the divider only on the final row, e.g. with 4 rows, the row at position 3.
        // setVisible uses INVISIBLE rather than GONE, so the row keeps its height.
        helper.setVisible(R.id.line, helper.getLayoutPosition() == getData().size() - 1 ? false : true);
    }
}
