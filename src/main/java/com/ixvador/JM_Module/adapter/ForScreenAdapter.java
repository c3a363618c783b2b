/*
 * Lists LelinkServiceInfo devices by name and highlights at most one selected row. The highlight
 * uses the theme text colour, a checked icon and a visible select mark. The selected index lives
 * in mPosition and is set from outside through setPosition. Taps on a row's name area go to the
 * listener with that row's layout position. The adapter keeps and edits the list given to its
 * constructor, so that list is shared with the caller.
 */
package com.ixvador.JM_Module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class ForScreenAdapter extends RecyclerView.Adapter<ForScreenAdapter.ViewHolder> {
    private final Context context;
    private final List<LelinkServiceInfo> data;
    /**
     * -1 matches no row, so nothing is highlighted until setPosition is called.
     */
    private int mPosition = -1;
    public ForScreenAdapter(Context context, List<LelinkServiceInfo> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Does not notify the adapter; the new highlight appears only when the rows are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_for_screen_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getName());
        // Each branch sets all three views so a recycled row never keeps a previous highlight.
        // With mPosition 2, row 2 gets the theme colour, checked icon and mark, and every other
        // row gets white text, the unchecked icon and a hidden mark.
        if (mPosition == position) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.txt_jm_theme));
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

    public void refresh(List<LelinkServiceInfo> list) {
        // Empties the shared list before copying the new entries in. If list is that same object,
        // it is emptied first and the adapter ends up with no rows.
        data.removeAll(data);
        data.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView iv01, ivSelect;
        LinearLayout llName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            iv01 = itemView.findViewById(R.id.iv01);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            llName = itemView.findViewById(R.id.llName);
            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener is null-checked, so taps before setOnItemClickListener do
                        // nothing. getLayoutPosition gives the row's position as currently laid
                        // out.
                        mOnItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * At most one listener is kept; each setOnItemClickListener call replaces the previous one.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
