/*
 * Lists saved accounts so that one can be picked. Each row shows the logo as a circular avatar,
 * the username, an optional login type, the last login time and a check icon. The chosen row is
 * held only as a layout position in selectedPosition. Setting it does not rebind any row, so the
 * caller must notify the adapter afterwards for the check icons to change.
 */
package com.ixvador.module_login.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.module_login.bean.LoginRegisterBean;
import com.ixvador.widget.CircleImageView;

import app.util.DensityUtils;

public class SelectAccountAdapter extends BaseQuickAdapter<LoginRegisterBean.ListDTO, BaseViewHolder> {

    /**
     * -1 means nothing is selected, because no layout position equals it.
     */
    private int selectedPosition = -1;
    /**
     * One options object shared by all rows: the default icon shows while a logo loads and when it
     * fails.
     */
    private final RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.icon_default)
            .placeholder(R.drawable.icon_default);

    public SelectAccountAdapter() {
        super(R.layout.item_select_account);
    }

    @Override
    public void convert(BaseViewHolder holder, LoginRegisterBean.ListDTO item) {
        Glide.with(mContext).load(item.getLogo())
                .apply(requestOptions)
                .into((CircleImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_account, item.getUsername());
        // The type label is hidden when logintp is null or empty and shown otherwise.
        holder.setVisible(R.id.tv_type, !TextUtils.isEmpty(item.getLogintp()));
        holder.setText(R.id.tv_type, item.getLogintp());
        ((TextView) holder.getView(R.id.tv_account)).setMaxWidth(DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 207.0F));
        holder.setText(R.id.tv_time, item.getLast_login_time());
        // Compares layout positions, so after items move the check mark stays on the position
        // rather than on the account that was picked.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setImageDrawable(R.id.iv_check, ContextCompat.getDrawable(mContext, R.drawable.select_account_select_icon));
        } else {
            holder.setImageDrawable(R.id.iv_check, ContextCompat.getDrawable(mContext, R.drawable.select_account_unselect_icon));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
