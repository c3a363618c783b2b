/*
 * Shows a list of VIP plans in a RecyclerView, one card per NewVipInfoBean.SvipsBean. The card at
 * mPosition gets a highlighted border and the rest get a plain one. onBindViewHolder styles each
 * card from server fields: hex colours, font sizes, an optional promo label gated by
 * if_send_private, a hot tip, and spans that restyle the price and unit inside day_text. Taps on a
 * card's frame go to the registered OnItemClickListener with the row's position and bean. The
 * adapter keeps the list passed to its constructor, so add and refresh change that same list
 * before notifying.
 */
package com.ixvador.Person_Module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.widget.BorderTextView;

import java.util.List;

public class NewVipLevelAdapter extends RecyclerView.Adapter<NewVipLevelAdapter.ViewHolder> {
    private Context context;
    /**
     * Index of the highlighted card; it starts at 0, so the first plan is highlighted before any
     * tap.
     */
    private int mPosition = 0;
    private List<NewVipInfoBean.SvipsBean> data;

    /**
     * Only stores the index. A card redraws its border only when it is rebound, so the caller has
     * to notify the adapter afterwards, for example with notifyDataSetChanged.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent,tvDiscounts,tvHot;
        BorderTextView tvPro;
        FrameLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvDiscounts = itemView.findViewById(R.id.tvDiscounts);
            tvPro = itemView.findViewById(R.id.tvPro);
            tvHot = itemView.findViewById(R.id.tvHot);
            rl = itemView.findViewById(R.id.flbg);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition picks the bean for the row as it is currently laid
                        // out; with no listener set, the tap does nothing.
                        mOnItemClickListener.onItemClick(v, getLayoutPosition(), data.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * Loaded once in the constructor and applied to the price span on every bind.
     */
    Typeface typeFaceHeavy;

    /**
     * Only the value "1" shows the promo label in onBindViewHolder; refresh can replace it.
     */
    private String if_send_private;
    private SpannableString stra;

    public NewVipLevelAdapter(Context context, List<NewVipInfoBean.SvipsBean> data,String if_send_private) {
        this.context = context;
        this.data = data;
        this.if_send_private = if_send_private;
        typeFaceHeavy = ResourcesCompat.getFont(context, R.font.sanscn_heavy);
    }

    @Override
    public NewVipLevelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_level_itemnew, parent, false);
        return new NewVipLevelAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final NewVipLevelAdapter.ViewHolder holder, final int position) {


        holder.tvDiscounts.setText(data.get(position).getTitle());
        if (!TextUtils.isEmpty(data.get(position).getProvip_text_color())){
            // Colours arrive as hex digits without the leading '#', so "FF6600" becomes "#FF6600"
            // before Color.parseColor.
            holder.tvPro.setTextColor(Color.parseColor("#"+data.get(position).getProvip_text_color()));
        }
        if (!TextUtils.isEmpty(data.get(position).getProvip_back_color())){
            holder.tvPro.setContentColorResource01(Color.parseColor("#"+data.get(position).getProvip_back_color()));

        }
        if (!TextUtils.isEmpty(data.get(position).getProvip_fontsize())){
            holder.tvPro.setTextSize(Float.parseFloat(data.get(position).getProvip_fontsize()));
        }
        // With if_send_private "1", the label shows send_provip_text, or turns INVISIBLE and keeps
        // its space when that text is empty; any other value removes the label with GONE.
        if ("1".equals(if_send_private)){
            if (!TextUtils.isEmpty(data.get(position).getSend_provip_text())){
                holder.tvPro.setVisibility(View.VISIBLE);
                holder.tvPro.setText(data.get(position).getSend_provip_text());
            }else {
                holder.tvPro.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.tvPro.setVisibility(View.GONE);
        }
        if (mPosition == position) {

            // Border choice depends only on mPosition, so exactly one row is highlighted when
            // mPosition is within range.
            holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_jm_ffff_stroke_4));

        } else {

            holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_white_efef_stroke_4_2dp));

        }
        if (!TextUtils.isEmpty(data.get(position).getNorm_color())){
            holder.tvContent.setTextColor(Color.parseColor("#"+data.get(position).getNorm_color()));
        }
        // norm_fontsize is parsed with no empty check, so every item needs a numeric value here.
        holder.tvContent.setTextSize(Float.parseFloat(data.get(position).getNorm_fontsize()));
        // Plain text is set first; it is replaced below by the styled copy only when dayunitprice
        // is found in day_text.
        holder.tvContent.setText(data.get(position).getDay_text());
        if (!TextUtils.isEmpty(data.get(position).getDay_text())){
            final SpannableString string = new SpannableString(data.get(position).getDay_text());
            String dayunitprice = data.get(position).getDayunitprice();
            if (!TextUtils.isEmpty(dayunitprice)) {
                if (data.get(position).getDay_text().contains(dayunitprice)) {
                    // ClickableSpan is used here for its updateDrawState hook, and onClick does
                    // nothing. When spec_color is non-empty, the price is recoloured, resized from
                    // spec_fontsize through DisplayUtils.dip2px, drawn in the heavy font and shown
                    // without an underline.
                    string.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            if (!TextUtils.isEmpty(data.get(position).getSpec_color())) {
                                ds.setColor(Color.parseColor("#" + data.get(position).getSpec_color()));
                                ds.setTextSize(DisplayUtils.dip2px(context,Float.parseFloat(data.get(position).getSpec_fontsize())));
                                ds.setTypeface(typeFaceHeavy);
                                ds.setUnderlineText(false);
                            }
                        }

                        @Override
                        public void onClick(View widget) {
                        }
                    }, data.get(position).getDay_text().indexOf(dayunitprice), data.get(position).getDay_text().indexOf(dayunitprice) + dayunitprice.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // Span bounds come from the first indexOf match. For day_text "only 9.9 per
                    // day" and dayunitprice "9.9", the price span covers 5 to 8, and a unit_text
                    // of "day" would cover 13 to 16. The unit span is added only inside the price
                    // branch, so it never appears without the price.
                    String unit_text = data.get(position).getUnit_text();
                    if (!TextUtils.isEmpty(unit_text)) {
                        if (data.get(position).getDay_text().contains(unit_text)) {
                            // Same styling as the price span, but sized from unit_fontsize and
                            // drawn with fake bold instead of the heavy font.
                            string.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    if (!TextUtils.isEmpty(data.get(position).getSpec_color())) {
                                        ds.setColor(Color.parseColor("#" + data.get(position).getSpec_color()));
                                        ds.setTextSize(DisplayUtils.dip2px(context,Float.parseFloat(data.get(position).getUnit_fontsize())));
                                        ds.setFakeBoldText(true);
                                        ds.setUnderlineText(false);
                                    }
                                }

                                @Override
                                public void onClick(View widget) {
                                }
                            }, data.get(position).getDay_text().indexOf(unit_text), data.get(position).getDay_text().indexOf(unit_text) + unit_text.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }

                    // tvContent keeps the plain day_text when it does not contain the price.
                    holder.tvContent.setText(string);
                }
            }
        }
        // An empty hottip removes the tag entirely with GONE.
        if (!TextUtils.isEmpty(data.get(position).getHottip())){
            holder.tvHot.setVisibility(View.VISIBLE);
            holder.tvHot.setText(data.get(position).getHottip());
        }else {
            holder.tvHot.setVisibility(View.GONE);
        }


    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position,NewVipInfoBean.SvipsBean bean);
    }

    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends after the current end: with 3 items, adding 2 notifies an insert of 2 items at
     * position 3.
     */
    public void add(List<NewVipInfoBean.SvipsBean> addMessageList) {
        int position = data.size();
        data.addAll(position, addMessageList);
        notifyItemRangeInserted(position, addMessageList.size());
    }
    /**
     * Clears and refills the same list instance, stores the new if_send_private and rebinds every
     * row. mPosition is not reset.
     */
    public void refresh(List<NewVipInfoBean.SvipsBean> addMessageList,String if_send_private) {

        data.removeAll(data);
        data.addAll(addMessageList);
        this.if_send_private = if_send_private;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


}
