/*
 * Shows VIP tier cards in a RecyclerView. Each card has a title, a day-price line whose price and
 * unit are restyled with spans, an optional hot tag and a promo tip whose visibility follows
 * if_send_private. Colours and font sizes arrive as strings: colours are hex without a leading
 * '#', sizes are parsed as floats, so malformed values throw during binding. The list passed to
 * the constructor is held and changed in place by add and refresh. Card taps are forwarded through
 * OnItemClickListener.
 */
package com.ixvador.Person_Module.adapter;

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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.widget.BorderTextView;

import java.util.List;

public class NewHuaBeiVipLevelAdapter extends RecyclerView.Adapter<NewHuaBeiVipLevelAdapter.ViewHolder> {


    private Context context;
    private List<NewVipInfoBean.SvipsBean> data;

    private int mPosition = 0;
    private String if_send_private;
    /**
     * Loaded once in the constructor and reused by every price span.
     */
    Typeface typeFaceHeavy;
    private SpannableString stra;


    /**
     * 构造器
     * @param context
     * @param data
     * @param if_send_private
     */
    public NewHuaBeiVipLevelAdapter(Context context, List<NewVipInfoBean.SvipsBean> data, String if_send_private) {
        this.context = context;
        this.data = data;
        this.if_send_private = if_send_private;
        typeFaceHeavy = ResourcesCompat.getFont(context, R.font.sanscn_heavy);//字体

    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //准备布局
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_vip_level_itemnew, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDiscounts.setText(data.get(position).getTitle());
        // A colour of "FF5500" becomes "#FF5500" before parsing. An empty value keeps the tip's
        // current colour.
        if(!TextUtils.isEmpty(data.get(position).getProvip_text_color())){
            holder.tvPro.setTextColor(Color.parseColor("#"+data.get(position).getProvip_text_color()));//提示文字 颜色
        }
        if(!TextUtils.isEmpty(data.get(position).getProvip_back_color())){
            holder.tvPro.setContentColorResource01(Color.parseColor("#"+data.get(position).getProvip_back_color()));//提示背景色
        }
        if(!TextUtils.isEmpty(data.get(position).getProvip_fontsize())){
            holder.tvPro.setTextSize(Float.parseFloat(data.get(position).getProvip_fontsize()));//提示文字 字体大小
        }

        // With if_send_private "1", empty tip text makes the tip INVISIBLE, so it still takes up
        // its space. Any other flag value removes it with GONE.
        if("1".equals(if_send_private)){
            if(!TextUtils.isEmpty(data.get(position).getSend_provip_text())){
                holder.tvPro.setVisibility(View.VISIBLE);
                holder.tvPro.setText(data.get(position).getSend_provip_text());//提示文案
            }else{
                holder.tvPro.setVisibility(View.INVISIBLE);
            }

        }else{
            holder.tvPro.setVisibility(View.GONE);
        }



        holder.rl.setBackground(context.getResources().getDrawable(R.drawable.bg_jm_ffff_stroke_4));

        if (!TextUtils.isEmpty(data.get(position).getNorm_color())) {
            holder.tvContent.setTextColor(Color.parseColor("#"+data.get(position).getNorm_color()));

        }
        // norm_fontsize is parsed without an emptiness check, so it must always hold a number.
        holder.tvContent.setTextSize(Float.parseFloat(data.get(position).getNorm_fontsize()));//字体大小


        // The plain text is set first, so it stays when day_text is empty or does not contain
        // dayunitprice. The styled version replaces it only when the price is found.
        holder.tvContent.setText(data.get(position).getDay_text());
        if (!TextUtils.isEmpty(data.get(position).getDay_text())) {
            SpannableString stra = new SpannableString(data.get(position).getDay_text());
            String dayunitprice = data.get(position).getDayunitprice();


            if(!TextUtils.isEmpty(dayunitprice)){
                if(data.get(position).getDay_text().contains(dayunitprice)){
                    // The ClickableSpan is used only for its updateDrawState hook; onClick does
                    // nothing. Styling applies only when spec_color is set; otherwise the default
                    // drawing from super stays. The span covers the first occurrence of the price:
                    // for day_text "Only 0.5/day" and dayunitprice "0.5", indexOf gives 5 and the
                    // span runs from 5 to 8.
                    stra.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            if (!TextUtils.isEmpty(data.get(position).getSpec_color())) {
                                ds.setColor(Color.parseColor("#"+data.get(position).getSpec_color()));
                                // spec_fontsize is treated as dp and converted to pixels for the
                                // paint.
                                ds.setTextSize(DisplayUtils.dip2px(context, Float.parseFloat(data.get(position).getSpec_fontsize())));
                                ds.setTypeface(typeFaceHeavy);
                                ds.setUnderlineText(false);

                            }
                        }

                        @Override
                        public void onClick(View widget) {

                        }
                    }, data.get(position).getDay_text().indexOf(dayunitprice), data.get(position).getDay_text().indexOf(dayunitprice) + dayunitprice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    // The unit is styled only when the price was found. Continuing the example,
                    // unit_text "/day" starts at 8, so its span runs from 8 to 12 and is drawn
                    // fake-bold at unit_fontsize.
                    String unit_text = data.get(position).getUnit_text();
                    if(!TextUtils.isEmpty(unit_text)){
                        if(data.get(position).getDay_text().contains(unit_text)){//判断拼接字符串中，是否含有单位字符串

                            stra.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    if (!TextUtils.isEmpty(data.get(position).getSpec_color())) {
                                        ds.setColor(Color.parseColor("#"+data.get(position).getSpec_color()));
                                        ds.setTextSize(DisplayUtils.dip2px(context,Float.parseFloat(data.get(position).getUnit_fontsize())));
                                        ds.setFakeBoldText(true);
                                        ds.setUnderlineText(false);

                                    }
                                }

                                @Override
                                public void onClick(View widget) {

                                }
                            }, data.get(position).getDay_text().indexOf(unit_text), data.get(position).getDay_text().indexOf(unit_text) + unit_text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        }
                    }


                    holder.tvContent.setText(stra);



                }
            }
        }




        // The hot tag appears only for a non-empty hottip and is hidden otherwise, so a recycled
        // card does not carry another tier's tag.
        if (!TextUtils.isEmpty(data.get(position).getHottip())) {
            holder.tvHot.setVisibility(View.VISIBLE);
            holder.tvHot.setText(data.get(position).getHottip());
        } else {
            holder.tvHot.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void add(List<NewVipInfoBean.SvipsBean> list) {
        // Appends after the current last item and notifies only that range. With 3 items and 2
        // added, it notifies an insertion of 2 items at position 3.
        int size = data.size();
        data.addAll(size, list);
        notifyItemRangeInserted(size, list.size());
    }

    /**
     * 刷新数据
     *
     * @param list
     * @param if_send_private
     */
    public void refresh(List<NewVipInfoBean.SvipsBean> list, String if_send_private) {
        // removeAll called with the list itself empties it. The new items and the flag are then
        // applied, and every row is rebound.
        data.removeAll(data);
        data.addAll(list);
        this.if_send_private = if_send_private;
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDiscounts, tvContent, tvHot;
        BorderTextView tvPro;//提示
        FrameLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvDiscounts = itemView.findViewById(R.id.tvDiscounts);
            tvPro = itemView.findViewById(R.id.tvPro);
            tvHot = itemView.findViewById(R.id.tvHot);

            rl = itemView.findViewById(R.id.flbg);

            // The position is read at click time with getLayoutPosition, and the listener is
            // checked at that moment too, so it can be set after the holders exist.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getLayoutPosition(), data.get(getLayoutPosition()));
                    }
                }
            });
        }
    }


    /**
     * 添加点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos, NewVipInfoBean.SvipsBean obj);
    }

    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
