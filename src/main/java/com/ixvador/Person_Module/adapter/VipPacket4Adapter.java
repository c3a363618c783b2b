/*
 * Renders VIP package options as selectable cards in a RecyclerView and highlights the card at
 * mPosition with a stroked background. Each bind writes the title, then restyles the price and
 * unit texts with spans that enlarge and recolour the amount inside them and its ￥ sign. Tapping a
 * card other than the highlighted one reports its position and bean to the registered
 * OnItemClickListener. The adapter does not move the highlight itself, so the caller updates it
 * through setPosition or refresh. refresh filters the incoming list by vipid before it swaps that
 * list in.
 */
package com.ixvador.Person_Module.adapter;

import android.annotation.SuppressLint;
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

public class VipPacket4Adapter extends RecyclerView.Adapter<VipPacket4Adapter.ViewHolder> {

    private Context context;
    private List<NewVipBean.SvipsBean> data;
    /**
     * Index of the highlighted card. It starts at 0, so the first item is highlighted before any
     * call to setPosition or refresh.
     */
    private int mPosition = 0;

    private List<NewVipBean.SvipsBean> list;
    private boolean type;

    private SpannableString stra;
    Typeface typeFaceHeavy;//字体粗体
    Typeface typeFaceHeavy_medium;//字体中等
    Typeface typeFaceHeavy_bold;//字体粗体

    public VipPacket4Adapter(Context context, List<NewVipBean.SvipsBean> data) {
        this.context = context;
        this.data = data;
        // The three faces are loaded once here and shared by every bind and span, instead of being
        // resolved for each row.
        typeFaceHeavy = ResourcesCompat.getFont(context, R.font.sanscn_heavy);
        typeFaceHeavy_medium = ResourcesCompat.getFont(context, R.font.sanscn_medium);
        typeFaceHeavy_bold = ResourcesCompat.getFont(context, R.font.sanscn_bold);
    }

    public List<NewVipBean.SvipsBean> getData() {
        return data;
    }

    /**
     * Swaps the list reference without notifying the adapter, so callers must call
     * notifyDataSetChanged afterwards.
     */
    public void setData(List<NewVipBean.SvipsBean> data) {
        this.data = data;
    }

    /**
     * Only stores the index and triggers no redraw, so the adapter must be notified afterwards, as
     * refresh does.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @NonNull
    @Override
    public VipPacket4Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false lets RecyclerView supply layout
        // params and attach the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_vip_packet3_item, parent, false);
        return new VipPacket4Adapter.ViewHolder(itemView);
    }

    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull VipPacket4Adapter.ViewHolder holder, int position) {
        holder.tvTitle.setTypeface(typeFaceHeavy);
        holder.tvTitle.setText(data.get(position).getTitle());

        // Every bind sets one of the two backgrounds, so a recycled view never keeps the highlight
        // of a row it showed earlier.
        if (mPosition == position) {
            holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_fm_stroke_4));
        } else {
            holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_eee_stroke9));
        }

        // The plain text is set first. The spanned copy below replaces it only when price_text and
        // a price contained in it are both present.
        holder.tvPrice.setText(data.get(position).getPrice_text());
        if (!TextUtils.isEmpty(data.get(position).getPrice_text())) {
            SpannableString spannableString = new SpannableString(data.get(position).getPrice_text());
            String price = data.get(position).getPrice();
            if (!TextUtils.isEmpty(price) && data.get(position).getPrice_text().contains(price)) {
                // The span covers only the first occurrence of price. For example, price_text
                // "￥30" with price "30" gives indexOf 1, so characters 1 to 3 draw at 21dp in the
                // heavy face and the theme colour.
                spannableString.setSpan(new ClickableSpan() {
                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                super.updateDrawState(ds);
                                                ds.setColor(context.getResources().getColor(R.color.txt_fm_theme));
                                                // TextPaint.setTextSize takes pixels, which is why
                                                // the dp value is converted.
                                                ds.setTextSize(UIUtils.dp2px(context, 21));
                                                ds.setTypeface(typeFaceHeavy);
                                                ds.setUnderlineText(false);
                                            }

                                            @Override
                                            public void onClick(@NonNull View widget) {

                                            }
                                        }, data.get(position).getPrice_text().indexOf(price), data.get(position).getPrice_text().indexOf(price) + price.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // This check sits inside the price branch, so the ￥ sign shrinks to 13dp medium
                // only when the price span was applied. In "￥30" that affects character 0.
                if (data.get(position).getPrice_text().contains("￥")) {
                    spannableString.setSpan(new ClickableSpan() {
                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    super.updateDrawState(ds);
                                                    ds.setColor(context.getResources().getColor(R.color.txt_fm_theme));
                                                    ds.setTextSize(UIUtils.dp2px(context, 13));
                                                    ds.setTypeface(typeFaceHeavy_medium);
                                                    ds.setUnderlineText(false);
                                                }

                                                @Override
                                                public void onClick(@NonNull View widget) {

                                                }
                                            }, data.get(position).getPrice_text().indexOf("￥"), data.get(position).getPrice_text().indexOf("￥") + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // tvPrice keeps the plain text when price is not found.
                holder.tvPrice.setText(spannableString);
            }
        }

        // Uses the same scheme as the price: unit_price_text inside unit_text gets 15dp bold, and
        // the first ￥ gets 11dp medium.
        holder.tvContent.setText(data.get(position).getUnit_text());
        if (!TextUtils.isEmpty(data.get(position).getUnit_text())) {
            SpannableString spannableString = new SpannableString(data.get(position).getUnit_text());
            String unit_price_text = data.get(position).getUnit_price_text();
            if (!TextUtils.isEmpty(unit_price_text) && data.get(position).getUnit_text().contains(unit_price_text)) {
                spannableString.setSpan(new ClickableSpan() {
                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                super.updateDrawState(ds);
                                                ds.setColor(context.getResources().getColor(R.color.txt_fm_theme));
                                                ds.setTextSize(UIUtils.dp2px(context, 15));
                                                ds.setTypeface(typeFaceHeavy_bold);
                                                ds.setUnderlineText(false);
                                            }

                                            @Override
                                            public void onClick(@NonNull View widget) {

                                            }
                                        }, data.get(position).getUnit_text().indexOf(unit_price_text), data.get(position).getUnit_text().indexOf(unit_price_text) + unit_price_text.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (data.get(position).getUnit_text().contains("￥")) {
                    spannableString.setSpan(new ClickableSpan() {
                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    super.updateDrawState(ds);
                                                    ds.setColor(context.getResources().getColor(R.color.txt_fm_theme));
                                                    ds.setTextSize(UIUtils.dp2px(context, 11));
                                                    ds.setTypeface(typeFaceHeavy_medium);
                                                    ds.setUnderlineText(false);
                                                }

                                                @Override
                                                public void onClick(@NonNull View widget) {

                                                }
                                            }, data.get(position).getUnit_text().indexOf("￥"), data.get(position).getUnit_text().indexOf("￥") + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // tvContent keeps the plain text when unit_price_text is not found.
                holder.tvContent.setText(spannableString);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is read straight from data, so the constructor and setData must receive a
        // non-null list.
        return data.size();
    }

    /**
     * Appends to the current list in place, so data must be a mutable list. Notifying from the old
     * size animates only the new rows, and an empty list inserts nothing.
     */
    public void add(List<NewVipBean.SvipsBean> list) {
        int size = data.size();
        data.addAll(size, list);
        notifyItemRangeInserted(size, list.size());
    }

    /**
     * Removes entries from the caller's own list: vipid 1001 when isSuperSvip is true, otherwise
     * vipid 1015. That same list object then becomes data, so the caller and the adapter share it.
     */
    public void refresh(List<NewVipBean.SvipsBean> list, boolean isSuperSvip, int position) {
        // 按类型去掉vipid为1001或1015的套餐
        if (isSuperSvip) {
            for (int i = 0; i < list.size(); i++) {
                if ("1001".equals(list.get(i).getVipid())) {
                    list.remove(i);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if ("1015".equals(list.get(i).getVipid())) {
                    list.remove(i);
                }
            }
        }

        this.type = isSuperSvip;
        this.data = list;
        notifyDataSetChanged();
        // The position is applied after the list swap, and the notifyDataSetChanged that follows
        // rebinds every row so the highlight reflects the new index.
        setPosition(position);
        notifyDataSetChanged();
    }

    /**
     * An inner class, so its click listener reads the adapter's current mPosition, data and
     * listener at the moment of the tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout rl;
        TextView tvContent;
        TextView tvTitle;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);

            rl = itemView.findViewById(R.id.flbg);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // A tap on the card that is already highlighted is ignored.
                        // getLayoutPosition gives the row's index as currently laid out.
                        if (mPosition != getLayoutPosition()) {
                            mOnItemClickListener.onItemClick(v, getLayoutPosition(), data.get(getLayoutPosition()));
                        }
                    }
                }
            });
        }
    }

    private OnItemClickListener mOnItemClickListener;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int layoutPosition, NewVipBean.SvipsBean bean);
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one. With no listener set,
     * taps do nothing.
     */
    public void setOnItemClickListener(VipPacket4Adapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
