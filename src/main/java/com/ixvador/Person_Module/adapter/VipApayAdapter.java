/*
 * Shows payment options, each with an icon, a title and a tag, and marks the row at mPosition with
 * a checked box. check picks the colour theme: 1 or 2 uses the jm drawables and text colour, and 3
 * or 4 uses the fm ones. The tag's visibility depends on the option's content and, for alipay, on
 * is_alipay_discount. Taps on a row's llbg go to the OnItemClickListener with the position and
 * bean. add and refresh change the list passed to the constructor in place.
 */
package com.ixvador.Person_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.network.bean.ApayListBean;

import java.util.List;

public class VipApayAdapter extends RecyclerView.Adapter<VipApayAdapter.ViewHolder> {
    private Context context;
    private int mPosition = 0;
    private String is_alipay_discount;
    /**
     * Theme selector, set only in the constructor; refresh does not change it.
     */
    private int check;

    /**
     * Only stores the index; the checkbox redraws only after the caller notifies the adapter.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCheckbox,ivAvatar;
        TextView tvTitle,tvType;
        LinearLayout llbg;

        public ViewHolder(View itemView) {
            super(itemView);
            mCheckbox = itemView.findViewById(R.id.mCheckbox);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvType = itemView.findViewById(R.id.tvType);
            llbg = itemView.findViewById(R.id.llbg);
            llbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getLayoutPosition(), svipsBeans.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
    private List<ApayListBean> svipsBeans;
    public VipApayAdapter(Context context, List<ApayListBean> svipsBeans, String is_alipay_discount,int check) {
        this.is_alipay_discount = is_alipay_discount;
        this.check = check;
        this.context = context;
        this.svipsBeans = svipsBeans;
    }
    @Override
    public VipApayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_apay_item, parent, false);
        return new VipApayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VipApayAdapter.ViewHolder holder, final int position) {

        holder. ivAvatar.setImageResource(svipsBeans.get(position).getRes());
        holder.tvTitle.setText(svipsBeans.get(position).getTitle());
        // Empty content hides the tag but keeps its space. For an alipay option with content, the
        // tag stays visible only when is_alipay_discount is "1"; other types show it whenever
        // content is non-empty.
        if (TextUtils.isEmpty(svipsBeans.get(position).getContent())){
            holder.tvType.setVisibility(View.INVISIBLE);
        }else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(svipsBeans.get(position).getContent());
            if ("alipay".equals(svipsBeans.get(position).getType())){
                if ("1".equals(is_alipay_discount)){
                    holder.tvType.setVisibility(View.VISIBLE);
                }else {
                    holder.tvType.setVisibility(View.INVISIBLE);
                }
            }

        }
        // With check outside 1 to 4, neither branch runs and the tag keeps the style from the
        // row's previous bind.
        if (check ==1 || check ==2){
            holder.tvType.setBackgroundResource(R.drawable.bg_jm_radius4_t8_ripple);
            holder.tvType.setTextColor(context.getResources().getColor(R.color.txt_jm_theme));
        }else if (check ==3 || check ==4){
            holder.tvType.setBackgroundResource(R.drawable.bg_fm_radius4_t8_ripple);
            holder.tvType.setTextColor(context.getResources().getColor(R.color.txt_fm_theme));
        }
        // The selected row gets a themed check, but for check outside 1 to 4 its background is
        // left untouched. Unselected rows always get check_false.
        if (mPosition  == position) {
            if (check ==1 || check ==2){
                holder.mCheckbox.setBackground(context.getResources().getDrawable(R.drawable.check_jm_true));
            }else if (check ==3 || check ==4){
                holder.mCheckbox.setBackground(context.getResources().getDrawable(R.drawable.check_fm_true));
            }

        } else {
            holder.mCheckbox.setBackground(context.getResources().getDrawable(R.drawable.check_false));
        }

    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position,ApayListBean bean);
    }

    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return svipsBeans.size();
    }

    /**
     * Appends after the current end: with 2 options, adding 3 notifies an insert of 3 items at
     * position 2.
     */
    public void add(List<ApayListBean> addMessageList) {
        int position = svipsBeans.size();
        svipsBeans.addAll(position, addMessageList);
        notifyItemRangeInserted(position, addMessageList.size());

    }
    /**
     * Clears and refills the same list instance, updates is_alipay_discount and rebinds every row.
     * mPosition and check stay as they were.
     */
    public void refresh(List<ApayListBean> addMessageList,String is_alipay_discount) {

        svipsBeans.removeAll(svipsBeans);
        svipsBeans.addAll(addMessageList);
        this.is_alipay_discount = is_alipay_discount;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


}
