/*
 * RecyclerView adapter for finished uploads. Each row shows the file name with an icon chosen by
 * extension, a source tag for the two known upload types, and the finish time followed by the
 * total size. setItems replaces the whole list and redraws every row. A tap on a row's container
 * is passed to the listener together with the row position.
 */
package com.ixvador.module_transfer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.transfer.upload.UploadTask;

/**
 * 已上传列表适配器
 */
public class UploadCompleteAdapter extends RecyclerView.Adapter<UploadCompleteAdapter.ViewHolder> {

    private final Activity activity;
    private List<UploadTask> items;
    private CompleteItemListener itemClickListener;
    /**
     * The pattern puts two spaces between date and time. The formatter is shared and is called
     * only from onBindViewHolder.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINA);

    public UploadCompleteAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_download_complete_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // items must be set before rows are bound. While it is null, getItemCount reports 0, so no
        // row is bound.
        UploadTask item = items.get(position);
        String fileName = item.getName();
        // With a null name, a recycled holder keeps the name and icon of the row it showed before.
        if (fileName != null) {
            holder.nameText.setText(fileName);
            holder.iconView.setImageResource(FileIconUtils.getIconRes(UploadAdapter.getFileExtension(fileName)));
        }
        // Any other type leaves the tag's text, colour and background as a recycled row had them.
        if ("upload_file_fmp".equals(item.getType())) {
            holder.typeText.setText("飞猫盘");
            holder.typeText.setTextColor(activity.getResources().getColor(R.color.theme_orange));
            holder.typeText.setBackgroundResource(R.drawable.bg_orangel_radius3);
        } else if ("upload_file_jmy".equals(item.getType())) {
            holder.typeText.setText("橘猫云");
            holder.typeText.setTextColor(activity.getResources().getColor(R.color.transfer_light_orange));
            holder.typeText.setBackgroundResource(R.drawable.bg_black_3);
        }
        // The finish time is read as epoch milliseconds by Date, and the formatted size follows
        // after four spaces.
        holder.timeText.setText(dateFormat.format(new Date(item.getFinishTime())) + "    " + ActivityUtils.formatSize(item.getTotalSize()));
        // The position reported is the one at bind time. setItems rebinds every row, so it stays
        // current after a full replace.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public List<UploadTask> getItems() {
        return items;
    }

    /**
     * The list passed in is stored as is, not copied, so later changes to it show up at the next
     * bind.
     */
    public void setItems(List<UploadTask> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView iconView;
        public TextView nameText;
        public TextView typeText;
        public TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llItem);
            iconView = itemView.findViewById(R.id.iv_download_icon);
            nameText = itemView.findViewById(R.id.tv_download_name);
            typeText = itemView.findViewById(R.id.tv_file_type);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * The adapter itself calls onItemClick for row taps. onItemAction is part of the contract for
     * implementers.
     */
    public interface CompleteItemListener {
        void onItemClick(View v, int position);

        void onItemAction(View v, int position);
    }

    public void setOnItemClickListener(CompleteItemListener l) {
        this.itemClickListener = l;
    }
}
