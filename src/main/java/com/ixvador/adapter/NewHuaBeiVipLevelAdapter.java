/*
 * Binds a list of NewVipInfoBean.SvipsBean plans to RecyclerView rows, styling each row's title,
 * optional tag, day text and hot tip from the colour, size and text fields on the bean. The
 * constructor loads a heavy typeface once and keeps the caller's list by reference, so add and
 * refresh change that same list before notifying RecyclerView. onBindViewHolder restyles the whole
 * row on every bind, marks the price and unit inside the day text with spans, and gives every row
 * the same stroked background. Taps on a row's frame go to an optional OnItemClickListener
 * together with the item looked up at tap time.
 */
package com.ixvador.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.UIUtils;
import com.ixvador.widget.BorderTextView;

import java.util.List;

public class NewHuaBeiVipLevelAdapter extends RecyclerView.Adapter<NewHuaBeiVipLevelAdapter.ViewHolder> {

    private Context context;
    private List<NewVipInfoBean.SvipsBean> data;
    Typeface typeFaceHeavy;
    private int mPosition=0;
    private SpannableString stra;
    private String if_send_private;

    public void setPosition(int position) {
        mPosition = position;
    }

    public NewHuaBeiVipLevelAdapter(Context context, List<NewVipInfoBean.SvipsBean> data, String if_send_private) {
        this.context = context;
        this.data = data;
        this.if_send_private=if_send_private;
        // Loaded once per adapter and shared by every bind; createFromAsset throws if the font
        // file is not in the assets.
        typeFaceHeavy = Typeface.createFromAsset(context.getAssets(), "fonts/SourceHanSansCN-Heavy.otf");
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_vip_level_itemnew, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDiscounts.setTypeface(typeFaceHeavy);
        holder.tvDiscounts.setText(data.get(position).getTitle());
        // Colour fields hold hex digits without the leading #, which is prepended here; an empty
        // field leaves the view's current colour, and text that parseColor cannot read makes it
        // throw IllegalArgumentException.
        if (!TextUtils.isEmpty(data.get(position).getProvip_text_color())){
            holder.tvPro.setTextColor(Color.parseColor("#"+data.get(position).getProvip_text_color()));
        }
        if (!TextUtils.isEmpty(data.get(position).getProvip_back_color())){
            holder.tvPro.setContentColorResource01(Color.parseColor("#"+data.get(position).getProvip_back_color()));
        }
        if (!TextUtils.isEmpty(data.get(position).getProvip_fontsize())){
            // TextView.setTextSize(float) reads the number as sp, so a value of "11" gives 11sp
            // text.
            holder.tvPro.setTextSize(Float.parseFloat(data.get(position).getProvip_fontsize()));
        }
        // The tag shows only when if_send_private is exactly "1": then non-empty send text makes
        // it VISIBLE and empty text makes it INVISIBLE so it still takes its space, while any
        // other flag, null included, makes it GONE.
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


        // Every row gets this same background on each bind.
        holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_fff3f3_ff5a26_stroke9));

        if (!StringUtil.isEmpty(data.get(position).getNorm_color())){
            holder.tvContent.setTextColor(Color.parseColor("#"+data.get(position).getNorm_color()));
        }
        // getNorm_fontsize is parsed without an empty check, so it must always hold a number;
        // Float.parseFloat throws on null or non-numeric text.
        holder.tvContent.setTextSize(Float.parseFloat(data.get(position).getNorm_fontsize()));

        holder.tvContent.setText(data.get(position).getDay_text());
        if (!StringUtil.isEmpty(data.get(position).getDay_text())){
            // highlight the daily price and its unit inside the day text
            SpannableString builder=new SpannableString(data.get(position).getDay_text());
            String dayunitprice = data.get(position).getDayunitprice();
            // The span covers the first occurrence only: for day text "only 1.5 a day" and price
            // "1.5", indexOf gives 5 and the span runs from 5 to 8.
            if (!StringUtil.isEmpty(dayunitprice)&&data.get(position).getDay_text().contains(dayunitprice)){
                // ClickableSpan is used here for its updateDrawState hook; onClick does nothing.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The superclass call applies the link colour and underline, which remain
                        // when getSpec_color is empty; otherwise the next lines replace them with
                        // the bean's colour, size and heavy typeface.
                        super.updateDrawState(ds);
                        // The item is read through the bound position each time the span is drawn,
                        // not copied at bind time.
                        if (!StringUtil.isEmpty(data.get(position).getSpec_color())){
                            ds.setColor(Color.parseColor("#"+data.get(position).getSpec_color()));
                            // TextPaint.setTextSize takes pixels, so the size from
                            // getSpec_fontsize goes through UIUtils.dp2px first.
                            ds.setTextSize(UIUtils.dp2px(context,Float.parseFloat(data.get(position).getSpec_fontsize())));
                            ds.setTypeface(typeFaceHeavy);
                            ds.setUnderlineText(false);
                        }
                    }

                },data.get(position).getDay_text().indexOf(dayunitprice),data.get(position).getDay_text().indexOf(dayunitprice)+dayunitprice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The unit span is tried only after the price span has been set, and it also
                // covers just the first occurrence of unit_text.
                String unit_text = data.get(position).getUnit_text();
                if (!StringUtil.isEmpty(unit_text)&&data.get(position).getDay_text().contains(unit_text)){
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            if (!StringUtil.isEmpty(data.get(position).getSpec_color())){
                                ds.setColor(Color.parseColor("#"+data.get(position).getSpec_color()));
                                // The unit keeps the spec colour but takes its own
                                // getUnit_fontsize, and fake bold stands in for the heavy
                                // typeface.
                                ds.setTextSize(UIUtils.dp2px(context,Float.parseFloat(data.get(position).getUnit_fontsize())));
                                ds.setFakeBoldText(true);
                                ds.setUnderlineText(false);
                            }
                        }

                    },data.get(position).getDay_text().indexOf(unit_text),data.get(position).getDay_text().indexOf(unit_text)+unit_text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // tvContent keeps the plain day text when the price does not appear in it.
                holder.tvContent.setText(builder);

            }
        }

        // Both branches set visibility, so a recycled row never shows an earlier item's tip when
        // this item has none.
        if (!StringUtil.isEmpty(data.get(position).getHottip())){
            holder.tvHot.setVisibility(View.VISIBLE);
            holder.tvHot.setText(data.get(position).getHottip());
        }else {
            holder.tvHot.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Appends at the end and notifies only the new range: with 3 items and 2 added, the call is
     * notifyItemRangeInserted(3, 2).
     */
    public void add(List<NewVipInfoBean.SvipsBean> datas) {
        int size = data.size();
        data.addAll(size, datas);
        notifyItemRangeInserted(size, datas.size());
    }

    /**
     * removeAll with the list itself as argument empties it, the new items are appended, and a
     * full rebind follows because the new flag can change the tag on every row.
     */
    public void refresh(List<NewVipInfoBean.SvipsBean> datas,String if_send_private) {
        data.removeAll(data);
        data.addAll(datas);
        this.if_send_private=if_send_private;
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, NewVipInfoBean.SvipsBean item);
    }

    /**
     * Declared as an inner class so that its click handler can read the adapter's data and
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvDiscounts,tvHot;
        BorderTextView tvPro;
        FrameLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent=itemView.findViewById(R.id.tvContent);
            tvDiscounts=itemView.findViewById(R.id.tvDiscounts);
            tvPro=itemView.findViewById(R.id.tvPro);
            tvHot=itemView.findViewById(R.id.tvHot);
            rl = itemView.findViewById(R.id.flbg);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition gives the row's position at tap time, and the item is
                        // fetched from data with it rather than kept from binding; with no
                        // listener set the tap does nothing.
                        mOnItemClickListener.onItemClick(v, getLayoutPosition(), data.get(getLayoutPosition()));
                    }
                }
            });

        }


    }
}
