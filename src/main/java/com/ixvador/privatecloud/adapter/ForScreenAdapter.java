/*
 * Lists LelinkServiceInfo entries by name and highlights the one at mPosition. The highlight uses
 * a different text color, a checked icon and a visible select mark. A tap on a row's llName area
 * goes to the registered listener with that row's layout position. The list object passed to the
 * constructor is the same one that refresh clears and refills.
 */
package com.ixvador.privatecloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class ForScreenAdapter extends RecyclerView.Adapter<ForScreenAdapter.ViewHolder> {
    /**
     * The value -1 matches no row index, so no row is highlighted until setPosition is called.
     */
    private int mPosition = -1;
    private final Context context;
    private final List<LelinkServiceInfo> data;

    public ForScreenAdapter(Context context, List<LelinkServiceInfo> mData) {
        this.context = context;
        this.data = mData;
    }

    /**
     * Only the index is stored here; rows change only after the caller notifies the adapter.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_for_screen_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getName());
        // Both branches set all three views, so a recycled holder never keeps the highlight from
        // another row.
        if (mPosition == position) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_new));
            holder.iv01.setBackgroundResource(R.mipmap.icon_for_screen_checked);
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
            holder.iv01.setBackgroundResource(R.mipmap.icon_for_screen_unchecked);
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView iv01;
        ImageView ivSelect;
        LinearLayout llName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            iv01 = itemView.findViewById(R.id.iv01);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            llName = itemView.findViewById(R.id.llName);
            // The click area is llName, not the whole item view.
            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 回调接口方法
                    if (mOnItemClickListener != null) {
                        // The layout position is the row's current place on screen at the time of
                        // the tap.
                        mOnItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * The list is emptied in place and then filled from mData, and every row is rebound. mPosition
     * is left as it was, so it now points into the new contents.
     */
    public void refresh(List<LelinkServiceInfo> mData) {
        data.removeAll(data);
        data.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Until a listener is set, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
