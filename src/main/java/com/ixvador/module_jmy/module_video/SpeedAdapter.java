/*
 * Shows a list of text labels and highlights one of them: the row whose index equals
 * selectedPosition gets white text, a themed background and medium weight, and every other row
 * gets dimmed text, no background and regular weight. A tap on a row's title goes to the
 * registered listener with that row's position. The adapter never moves the selection itself, so
 * the caller sets it with setSelectedPosition and must rebind rows before the highlight changes.
 */
package com.ixvador.module_jmy.module_video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;

import app.util.FontUtils;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder> {
    private Context context;
    private List<String> items;
    /**
     * Starts at 1, so the second label is highlighted before any selection is set; with fewer than
     * two items no row is highlighted.
     */
    private int selectedPosition = 1;

    public SpeedAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_speed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(items.get(position));
        // Both branches set colour, background and weight, because a recycled holder keeps
        // whatever styling its previous row had.
        if (selectedPosition == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.title.setBackgroundResource(R.drawable.bg_theme_black_10);
            FontUtils.setFontWeight(context,holder.title, FontUtils.FontWeight.MEDIUM);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.white_60));
            // Resource id 0 removes the background.
            holder.title.setBackgroundResource(0);
            FontUtils.setFontWeight(context,holder.title, FontUtils.FontWeight.REGULAR);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int position) {
        // Only stores the index; rows already on screen keep their old styling until they are
        // bound again, for example after notifyDataSetChanged.
        selectedPosition = position;
    }

    //监听事件
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, the tap is ignored.
                    if (listener != null) {
                        listener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
