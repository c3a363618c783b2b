/*
 * Binds card rows whose images come from vipBean rather than from the item. Position 0 gets the
 * forever images and position 1 the pro images, and each swaps its selected and unselected image
 * with tabType; other positions get no images. setVipBean must be called before rows 0 and 1 bind,
 * because they read vipBean. setTabType rebinds every row so the images follow the new tab.
 */
package com.ixvador.module_vip.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_vip.bean.VipABean;

public class VipAlwaysAdapter extends BaseQuickAdapter<VipABean.SvipsBean, BaseViewHolder> {
    /**
     * Values other than 0 and 1 load no images at all; only the view_white visibility is still
     * set.
     */
    private int tabType = 0; //默认为0(永久会员)，1为（专业会员）
    private VipABean vipBean;//获取实体数据


    public VipAlwaysAdapter() {
        super(R.layout.layout_vip_always_item);
    }

    @Override
    public void convert(BaseViewHolder helper, VipABean.SvipsBean item) {
        // With tab 0, row 0 puts its select image in iv_img and row 1 its not_select image. Tab 1
        // reverses both, so iv_img shows the selected look only on the row matching the tab, and
        // iv_test gets the opposite image.
        if (tabType == 0) { //永久会员
            if (helper.getLayoutPosition() == 0) {
                // dontAnimate skips Glide's transition, and override(SIZE_ORIGINAL) loads the
                // image at its own pixel size rather than the view's.
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getForever().getSelect())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_img));
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getForever().getNot_select())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_test));
            } else if (helper.getLayoutPosition() == 1) {
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getPro().getNot_select())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_img));
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getPro().getSelect())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_test));
            }
        } else if (tabType == 1) {
            //专业会员
            if (helper.getLayoutPosition() == 0) {
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getForever().getNot_select())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_img));
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getForever().getSelect())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_test));
            } else if (helper.getLayoutPosition() == 1) {
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getPro().getSelect())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_img));
                Glide.with(mContext)
                        .load(vipBean.getSource().getBkzq().getPro().getNot_select())
                        .dontAnimate()
                        .override(Target.SIZE_ORIGINAL)
                        .into((ImageView) helper.getView(R.id.iv_test));
            }
        }

        // Rows after the first show view_white; the first row hides it with GONE.
        helper.setGone(R.id.view_white, helper.getLayoutPosition() == 0 ? false : true);
    }

    public int getTabType() {
        return tabType;
    }

    //切换Tab时，刷新数据
    public void setTabType(int tabType) {
        this.tabType = tabType;
        notifyDataSetChanged();
    }

    /**
     * Only stores the bean without notifying; the next bind or setTabType call picks it up.
     */
    public void setVipBean(VipABean vipBean) {
        this.vipBean = vipBean;
    }

}
