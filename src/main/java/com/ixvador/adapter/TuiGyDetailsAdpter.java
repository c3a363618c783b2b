/*
 * Binds answer entries: an avatar, a nickname, a time and the employer comment, then a pass/fail
 * badge chosen by tstatus, a complaint link controlled by iscomp, an image grid from imgs and,
 * when isdesc is "1", the answer's HTML description rendered by RichText. Image taps in the grid
 * or in the description open PhotoShowActivity at the tapped index. Visibility changes only for
 * the values the code tests, so rows with other values keep what a recycled view showed before.
 */
package com.ixvador.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.network.model.TuiGYDetailsModel1;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;
import com.ixvador.widght.nineyout.NineGridLayout;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

public class TuiGyDetailsAdpter extends BaseQuickAdapter<TuiGYDetailsModel1.AnsBean, BaseViewHolder> {
    /**
     * Holds the list passed to the constructor. That list is not handed to the base adapter, which
     * therefore starts with no data.
     */
    List<TuiGYDetailsModel1.AnsBean> data;

    public TuiGyDetailsAdpter(int layoutResId, List<TuiGYDetailsModel1.AnsBean> data) {
        // layoutResId is not used, and the layout is always tuigy_details_items.
        super(R.layout.tuigy_details_items);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiGYDetailsModel1.AnsBean item) {
        ImageView ivIsHeGe = helper.getView(R.id.ivIsHeGe);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvTousu = helper.getView(R.id.tvTousu);
        LinearLayout llIsMyself = helper.getView(R.id.llIsMyself);
        NineGridLayout nineShenHe = helper.getView(R.id.nineShenHe);
        LinearLayout llMyself = helper.getView(R.id.llMyself);
        LinearLayout llContent = helper.getView(R.id.llContent);

        Glide.with(mContext).load(item.getLogo()).into((CircleImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName, item.getNickname());
        helper.setText(R.id.tvTime, item.getIntime());
        helper.setText(R.id.tvDianPing, "雇主点评："+item.getComment());
        String tstatus = item.getTstatus();
        // tstatus must not be null. "0" makes the badge INVISIBLE and hides llContent, "1" shows
        // the pass badge, and "2" shows the fail badge together with llContent.
        if (tstatus.equals("0")) {
            ivIsHeGe.setVisibility(View.INVISIBLE);
            llContent.setVisibility(View.GONE);
        }
        if (tstatus.equals("1")) {
            ivIsHeGe.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            ivIsHeGe.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_hege));
        }
        if (tstatus.equals("2")) {
            ivIsHeGe.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            ivIsHeGe.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_buhege));
        }

        // isdesc must not be null. "0" shows llIsMyself and hides llMyself, and the "1" branch
        // further down does the reverse.
        String isdesc = item.getIsdesc();
        if (isdesc.equals("0")) {
            llIsMyself.setVisibility(View.VISIBLE);
            llMyself.setVisibility(View.GONE);
        }
        // iscomp must not be null. Any value other than "0" shows the complaint link, whose taps
        // go to the adapter's child click listener.
        if (item.getIscomp().equals("0")) {
            tvTousu.setVisibility(View.GONE);
        } else {
            tvTousu.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tvTousu);

        // getImgs must not return null. An empty list hides the grid instead of passing it zero
        // images.
        if (item.getImgs().size() > 0) {
            nineShenHe.setVisibility(View.VISIBLE);
            nineShenHe.setImagesData(item.getImgs());
            nineShenHe.notifyDataSetChanged();
        } else {
            nineShenHe.setVisibility(View.GONE);
        }
        // Set on every bind. It opens the viewer at the tapped index only when ClickUtils.isFastClick
        // returns true.
        nineShenHe.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener() {
            @Override
            public void onImageItemClick(Context context, NineGridLayout nineGridLayout, int index, List<String> imagesData) {
                if (ClickUtils.isFastClick()) {
                    PhotoShowActivity.show(mContext, imagesData, index, false);
                }
            }
        });

        if (isdesc.equals("1")) {
            llIsMyself.setVisibility(View.GONE);
            llMyself.setVisibility(View.VISIBLE);

            // An empty description hides tvContent, but RichText still renders into it.
            if (StringUtil.isEmpty(item.getDesc())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
            RichText.fromHtml(item.getDesc()).scaleType(ImageHolder.ScaleType.fit_center).borderRadius(10).imageClick(new OnImageClickListener() {
                // Unlike the grid listener, this handler opens the viewer without checking
                // ClickUtils.isFastClick.
                @Override
                public void imageClicked(List<String> imageUrls, int position) {
                    PhotoShowActivity.show(mContext, imageUrls, position, false);
                }
            }).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvContent);
        }

    }
}
