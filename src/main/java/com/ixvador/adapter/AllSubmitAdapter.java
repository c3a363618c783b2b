/*
 * Binds task submission entries into rounded card rows, where each row's look comes from its
 * status code, its visibility flag and the viewer role held in is_employers. convert picks a
 * background by position, fills the header, and sets the badge, comment and buttons per status.
 * When the entry is visible, it fills the description and a nested three-column image grid. The
 * wait and complain buttons are registered with addOnClickListener, so their taps reach the host's
 * item-child click listener. setIs_employers changes the role only for rows bound after the call,
 * because convert reads the field at bind time.
 */
package com.ixvador.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;

import java.util.List;

public class AllSubmitAdapter extends BaseQuickAdapter<AllSubmitBean.ListBean, BaseViewHolder> {

    private Resources mResources;
    /**
     * Role string read on every bind: "1" gives the evaluate button on pending rows, and "0" gives
     * the waiting button plus the chance of a complain button on rejected rows. Any other value
     * hides both.
     */
    private String is_employers;
    private Context mContext;

    public AllSubmitAdapter(int layoutResId, @Nullable List<AllSubmitBean.ListBean> data, Context context, String is_employers) {
        super(layoutResId, data);
        this.mContext = context;
        this.is_employers = is_employers;
        // Resources are fetched once here, so convert can look up badge drawables without going
        // back to the context on each bind.
        this.mResources = mContext.getResources();
    }

    public String getIs_employers() {
        return is_employers;
    }

    /**
     * Rows already on screen keep their old buttons until they are rebound, for example after the
     * host notifies the adapter.
     */
    public void setIs_employers(String is_employers) {
        this.is_employers = is_employers;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSubmitBean.ListBean item) {

        // The shape depends on list size and position. A single item gets the fully rounded shape.
        // With 3 items, positions 0, 1 and 2 get top, middle and bottom. An empty list never
        // reaches convert.
        if (getData().size() == 1) {
            helper.getView(R.id.llAllSubmit).setBackgroundResource(R.drawable.button_shape_white_gradient_10);
        } else if (getData().size() > 1) {
            try {
                int pos = helper.getLayoutPosition();
                if (pos == 0) {
                    helper.getView(R.id.llAllSubmit).setBackgroundResource(R.drawable.button_shape_white_gradient_10_top);
                } else if (pos == getData().size() - 1) {
                    helper.getView(R.id.llAllSubmit).setBackgroundResource(R.drawable.button_shape_white_gradient_bottom);
                } else {
                    helper.getView(R.id.llAllSubmit).setBackgroundResource(R.drawable.button_shape_white_gradient_middle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty logo leaves the head image view untouched; only a non-empty URL starts a Glide
        // load into the circle view.
        if (!TextUtils.isEmpty(item.getLogo()))
            Glide.with(mContext).load(item.getLogo()).into((CircleImageView) helper.getView(R.id.img_submit_head));
        helper.setText(R.id.tv_submit_name, item.getNickname()).setText(R.id.tv_submit_date, item.getIn_time());
        // Status "1" shows the qualified badge and builds the comment as HTML, so the price
        // renders in orange inside the sentence. The complain button is hidden.
        if ("1".equals(item.getTstatus())) {
            helper.setGone(R.id.tv_submit_wait, false).setGone(R.id.iv_submit_status, true)
                    .setImageDrawable(R.id.iv_submit_status, mResources.getDrawable(R.mipmap.qualified_icon))
                    .setGone(R.id.ll_submit_comment, true)
                    .setText(R.id.tv_submit_comment, Html.fromHtml("用户获取赏金<font color=\"#FF7207\">" + item.getPrice() + "</font>元"))
                    .setGone(R.id.tv_submit_complain, false);

        } else if ("2".equals(item.getTstatus())) {
            // Status "2" shows the not-qualified badge and puts the employer's remark after a
            // fixed label.
            helper.setGone(R.id.tv_submit_wait, false).setGone(R.id.iv_submit_status, true)
                    .setImageDrawable(R.id.iv_submit_status, mResources.getDrawable(R.mipmap.qualified_no_icon))
                    .setGone(R.id.ll_submit_comment, true)
                    .setText(R.id.tv_submit_comment, "雇主点评：" + item.getComment());
            // The complain button appears only when the entry is shown, the viewer role is "0" and
            // is_afersale is not "1". Every other combination hides it.
            if ("show".equals(item.getIs_show()) && "0".equals(is_employers)) {
                if ("1".equals(item.getIs_afersale())) {
                    helper.setGone(R.id.tv_submit_complain, false);
                } else {
                    // Registering the child click here sends taps to the host, which gets this
                    // row's position.
                    helper.setGone(R.id.tv_submit_complain, true)
                            .addOnClickListener(R.id.tv_submit_complain);
                }
            } else {
                helper.setGone(R.id.tv_submit_complain, false);
            }

        } else if ("0".equals(item.getTstatus())) {
            // Status "0" is pending: the badge, the comment block and the complain button are all
            // hidden, and only the wait button may appear.
            helper.setGone(R.id.iv_submit_status, false).setGone(R.id.ll_submit_comment, false)
                    .setGone(R.id.tv_submit_complain, false);
            // Role "1" and role "0" both get a clickable wait button, with different labels. Any
            // other role hides it.
            if ("1".equals(is_employers)) {
                helper.setGone(R.id.tv_submit_wait, true)
                        .setText(R.id.tv_submit_wait, "评标")
                        .addOnClickListener(R.id.tv_submit_wait);
            } else if ("0".equals(is_employers)) {
                helper.setGone(R.id.tv_submit_wait, true)
                        .setText(R.id.tv_submit_wait, "待评标")
                        .addOnClickListener(R.id.tv_submit_wait);
            } else {
                helper.setGone(R.id.tv_submit_wait, false);
            }
        } else {
            // Any other tstatus hides the badge, the comment block, the wait and complain buttons.
            helper.setGone(R.id.tv_submit_wait, false).setGone(R.id.iv_submit_status, false)
                    .setGone(R.id.ll_submit_comment, false).setGone(R.id.tv_submit_complain, false);
        }

        // A "show" entry reveals its description block and hides the hidden-notice view. Any other
        // value does the reverse.
        if ("show".equals(item.getIs_show())) {
            helper.setGone(R.id.tv_submit_hide, false).setGone(R.id.ll_submit_detail, true)
                    .setText(R.id.tv_submit_detail, item.getDesc());
            // An empty image list hides the grid, so a recycled row does not keep the images of a
            // previous item.
            if (item.getImg().size() > 0) {

                RecyclerView recyclerView = helper.getView(R.id.recyclerview_submit_img);
                recyclerView.setVisibility(View.VISIBLE);
                // A new three-column layout manager is set on every bind.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // The decoration is added only while the count is zero, because the same
                // RecyclerView is reused across binds and each add would stack more spacing.
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new GridSpacesItemDecoration(3, 17, 15, mContext));

                // A fresh image adapter is built on each bind over this item's own image list.
                ImageviewAdapter imageviewAdapter = new ImageviewAdapter(R.layout.imageview_item, item.getImg());
                recyclerView.setAdapter(imageviewAdapter);
                imageviewAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The viewer opens only when ClickUtils.isFastClick returns true. It gets
                        // the whole image list and the tapped position, so it starts on that
                        // picture.
                        if (ClickUtils.isFastClick())
                            PhotoShowActivity.show(mContext, item.getImg(), position, false);
                    }
                });

            } else {
                ((RecyclerView) (helper.getView(R.id.recyclerview_submit_img))).setVisibility(View.GONE);
            }
        } else {
            helper.setGone(R.id.tv_submit_hide, true).setGone(R.id.ll_submit_detail, false);
        }
    }
}
