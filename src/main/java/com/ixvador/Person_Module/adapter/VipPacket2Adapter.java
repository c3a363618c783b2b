package com.ixvador.Person_Module.adapter;

import android.content.Context;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.network.bean.NewVipBean;
import com.ixvador.utils.UIUtils;

import java.util.List;

public class VipPacket2Adapter extends RecyclerView.Adapter<VipPacket2Adapter.ViewHolder> {

    private Context context;
    private List<NewVipBean.SvipsBean> data;
    private SpannableString stra;
    Typeface typeFaceHeavy;
    Typeface typeFaceHeavy_medium;
    Typeface typeFaceHeavy_bold;

    private boolean type;

    /**
     * Sets the highlight index without notifying RecyclerView; refresh pairs it with
     * notifyDataSetChanged.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Index of the highlighted card, also used by the click handler to ignore taps on that card.
     */
    private int mPosition = 0;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_packet2_item, parent,
                false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The font is applied on each bind so every holder, new or recycled, gets it.
        holder.tvTitle.setTypeface(typeFaceHeavy_medium);
        holder.tvTitle.setText(data.get(position).getTitle());
        // Both branches set a background so a recycled holder that was highlighted loses its
        // stroke.
        if (mPosition == position) {
            holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_orange_orangel_stroke4));
        } else {
            holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_66f1f2f6_4));
        }
        // tvPrice keeps the plain text when price is not found in price_text.
        holder.tvPrice.setText(data.get(position).getPrice_text());
        // Null or empty price_text builds no spans and leaves the plain text just set.
        if (!TextUtils.isEmpty(data.get(position).getPrice_text()))
        {
            SpannableString stra = new SpannableString(data.get(position).getPrice_text());
            String price = data.get(position).getPrice();



            // Styling needs a non-empty price that occurs in price_text; e.g. price_text "only 98
            // now" with price "98" gives indexOf 5 and a span from 5 to 7. Only the first
            // occurrence is styled.
            if (!TextUtils.isEmpty(price) && data.get(position).getPrice_text().contains(price)) {


                // The span's onClick is empty; it is used for its updateDrawState hook, which sets
                // color, a 22dp size and the bold font with the underline turned off.
                stra.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {

                    }


                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.txt_jm_theme));
                        ds.setTextSize(UIUtils.dp2px(context, 22.0F));
                        ds.setTypeface(typeFaceHeavy_bold);
                        ds.setUnderlineText(false);

                    }
                }, data.get(position).getPrice_text().indexOf(price), data.get(position).getPrice_text().indexOf(price) + price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                if (data.get(position).getPrice_text().contains("\uffe5")) {
                    stra.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View v) {

                        }


                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.txt_jm_theme));
                            ds.setTextSize(UIUtils.dp2px(context, 14.0F));

                            ds.setTypeface(typeFaceHeavy_bold);
                            ds.setUnderlineText(false);

                        }
                    }, data.get(position).getPrice_text().indexOf("\uffe5"), data.get(position).getPrice_text().indexOf("\uffe5") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                }


                // The spanned text replaces the plain text only when the price was found.
                holder.tvPrice.setText(stra);
            }
        }

        holder.tvContent.setText(data.get(position).getUnit_text());
        if (!TextUtils.isEmpty(data.get(position).getUnit_text()))
        {
            SpannableString stra = new SpannableString(data.get(position).getUnit_text());
            String price = data.get(position).getUnit_price_text();



            if (!TextUtils.isEmpty(price) && data.get(position).getUnit_text().contains(price)) {


                stra.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {

                    }


                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.txt_jm_theme));
                        ds.setTextSize(UIUtils.dp2px(context, 16.0F));

                        ds.setUnderlineText(false);

                    }
                }, data.get(position).getUnit_text().indexOf(price), data.get(position).getUnit_text().indexOf(price) + price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (data.get(position).getUnit_text().contains("\uffe5")) {
                    stra.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View v) {

                        }


                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.txt_jm_theme));
                            ds.setTextSize(UIUtils.dp2px(context, 12.0F));
                            ds.setUnderlineText(false);

                        }
                    }, data.get(position).getUnit_text().indexOf("\uffe5"), data.get(position).getUnit_text().indexOf("\uffe5") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                }
                // Reached only when unit_price_text occurs in unit_text; otherwise the plain
                // unit_text set above stays.
                holder.tvContent.setText(stra);
            }

        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvTitle, tvPrice;
        FrameLayout rl;


        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            // rl is the flbg container, so the whole card is the tap target.
            rl = itemView.findViewById(R.id.flbg);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // Taps on the highlighted card are dropped. mPosition is not changed here,
                        // so the listener must call setPosition or refresh for the highlight to
                        // move.
                        if (mPosition != getLayoutPosition()) {
                            mOnItemClickListener.onItemClick(view, getLayoutPosition(), data.get(getLayoutPosition()));
                        }
                    }
                }
            });

        }
    }

    public List<NewVipBean.SvipsBean> getData() {
        return data;
    }

    /**
     * Swaps the list without notifying RecyclerView; the caller must call a notify method
     * afterwards.
     */
    public void setData(List<NewVipBean.SvipsBean> data){
        this.data = data;
    }


    /**
     * Fonts are resolved once here and reused on every bind; the list is held by reference, so add
     * changes the caller's list.
     */
    public VipPacket2Adapter(Context context, List<NewVipBean.SvipsBean> data, boolean type) {
        this.context = context;
        this.data = data;
        this.type = type;


        typeFaceHeavy= ResourcesCompat.getFont(context,R.font.sanscn_heavy);
        typeFaceHeavy_medium= ResourcesCompat.getFont(context,R.font.sanscn_medium);
        typeFaceHeavy_bold= ResourcesCompat.getFont(context,R.font.sanscn_bold);
    }

    /**
     * 添加新数据
     */
    public void add(List<NewVipBean.SvipsBean> list) {
        // Appends in place after the last item and reports only the new range, e.g. 4 items plus 2
        // notify positions 4 and 5.
        int position = data.size();
        data.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * 刷新数据
     */
    public void refresh(List<NewVipBean.SvipsBean> dateNewsList, boolean type, int vipLevel) {
        // type picks which vipid is taken out: true removes entries with "1018", false entries
        // with "1019". The caller's list is changed in place and then kept as data.
        if (type) {
            for (int i = 0; i < dateNewsList.size(); i++) {
                if ("1018".equals(dateNewsList.get(i).getVipid())) {
                    dateNewsList.remove(i);
                }
            }
        } else {
            for (int i = 0; i < dateNewsList.size(); i++) {
                if ("1019".equals(dateNewsList.get(i).getVipid())) {
                    dateNewsList.remove(i);
                }
            }
        }
        this.data = dateNewsList;
        // vipLevel is read as an index into the filtered list, so it counts positions after
        // removal.
        setPosition(vipLevel);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, NewVipBean.SvipsBean dataBean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
