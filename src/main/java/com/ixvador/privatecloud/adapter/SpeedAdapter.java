/*
 * Lists speed labels as text rows and colors the row at mPosition differently from the rest. A tap
 * on a row's title goes to the registered listener with its layout position.
 */
package com.ixvador.privatecloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder> {
    private List<String> data;
    private Context context;
    /**
     * The starting value is 1, so the second label is highlighted before any setPosition call.
     * With fewer than two labels, no row is highlighted.
     */
    private int mPosition = 1;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SpeedAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only the index is stored; colors change only after the caller notifies the adapter.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_speed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position));
        // The color is written in both branches, so a recycled row does not keep the highlight
        // color.
        if (mPosition == position) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_new));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 注册点击事件
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Until a listener is set, taps are ignored.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调接口方法
                    if (mOnItemClickListener != null) {
                        // The layout position is the row's place on screen when it is tapped.
                        mOnItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
