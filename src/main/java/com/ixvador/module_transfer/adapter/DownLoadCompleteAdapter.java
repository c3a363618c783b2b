/*
 * Lists finished downloads in a RecyclerView. Each DownloadRecord row shows the file name, time
 * and size, a source label, and either a cover image or an icon chosen by extension. setItems
 * supplies the list and redraws every row, and getItems returns that same list. Taps on a row's
 * item layout pass a repeat-click filter and then go to the file click listener with the record
 * and its position, so setOnFileClickListener must be called before rows are tapped.
 */
package com.ixvador.module_transfer.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.module_transfer.dialog.ZipDecompressionDialog;

import app.shared.data.entity.DownloadRecord;
import com.ixvador.utils.ActivityUtils;
import app.util.DensityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.FileNameUtils;
import app.util.TextViewUtil;
import app.click.ClickFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DownLoadCompleteAdapter extends RecyclerView.Adapter<DownLoadCompleteAdapter.DownloadViewHolder> {

    /**
     * List held as given by setItems. It is null until then, and the adapter reports no rows.
     */
    private List<DownloadRecord> items;

    public List<DownloadRecord> getItems() {
        return items;
    }

    private OnItemClickListener itemClickListener;
    private OnFileClickListener fileClickListener;
    private Activity activity;

    /**
     * Shared formatter for the row time, with two spaces between date and time and Chinese locale
     * conventions.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINA);

    /**
     * Line count of the last measured name. It is kept across binds, so a failed measurement falls
     * back to the previous row's value.
     */
    private int lineCount = 1;

    private boolean selectable;

    public DownLoadCompleteAdapter(Activity activity){
        this.activity = activity;
    }

    @NonNull
    @Override
    public DownLoadCompleteAdapter.DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_download_complete_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownLoadCompleteAdapter.DownloadViewHolder holder, int position) {
        DownloadRecord item = items.get(position);
        holder.nameView.setText(item.fileName);
        // The time is taken as epoch milliseconds for Date, and the formatted size follows four
        // spaces later in the same view.
        holder.timeView.setText(dateFormat.format(new Date(item.time))+"    "+ActivityUtils.formatSize(item.size));
        // Only these two source tags set the label. Any other source leaves the type view as the
        // recycled holder last had it.
        if ("download_file_fmp".equals(item.source)) {
            holder.typeView.setText("星河存储");
            holder.typeView.setTextColor(activity.getResources().getColor(R.color.theme_orange));
            holder.typeView.setBackgroundResource(R.drawable.bg_orangel_radius3);
        } else if ("download_file_jmy".equals(item.source)) {
            holder.typeView.setText("晨光存储");
            holder.typeView.setTextColor(activity.getResources().getColor(R.color.transfer_light_orange));
            holder.typeView.setBackgroundResource(R.drawable.bg_black_3);
        }
        String ext = FileNameUtils.getExtension(item.fileName);
        // Without a cover, any pending Glide load into this view is cleared first, so a late
        // result from the view's earlier row cannot replace the extension icon.
        if (TextUtils.isEmpty(item.coverUrl)) {
            Glide.with(activity).clear(holder.iconView);
            holder.iconView.setImageResource(FileIconUtils.getIconRes(ext));
        } else {
            // With a cover, the video start marker is hidden, and the extension icon stands in
            // while loading and on failure.
            holder.videoStartView.setVisibility(View.GONE);
            RequestOptions requestOptions = new RequestOptions().error(FileIconUtils.getIconRes(ext)).placeholder(FileIconUtils.getIconRes(ext));
            Glide.with(activity).load(item.coverUrl).apply(requestOptions).override(Target.SIZE_ORIGINAL).into(holder.iconView);
        }

        try {
            // The name is measured against the screen width less 127dp. One line gets 16dp of
            // vertical padding, and more lines get 14dp.
            lineCount = TextViewUtil.getTextViewLines(holder.nameLabel, DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 127));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lineCount <= 1) {
            holder.centerLayout.setPadding(0, DensityUtils.dp2px(activity, 16), 0, DensityUtils.dp2px(activity, 16));
        } else {
            holder.centerLayout.setPadding(0, DensityUtils.dp2px(activity, 14), 0, DensityUtils.dp2px(activity, 14));
        }
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView iconView;
        public TextView nameView;
        public TextView timeView;
        public TextView typeView;
        public TextView sizeView;
        public ImageView statusView;
        public ImageView videoStartView;
        public LinearLayout itemLayout;
        public TextView nameLabel;
        public LinearLayout centerLayout;

        private ZipDecompressionDialog decompressDialog;
        /**
         * nameView and nameLabel are both bound to the same name view.
         */
        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_download_icon);
            videoStartView = itemView.findViewById(R.id.iv_video_start);
            nameView = itemView.findViewById(R.id.tv_download_name);
            typeView = itemView.findViewById(R.id.tv_file_type);
            timeView = itemView.findViewById(R.id.tv_time);
            sizeView = itemView.findViewById(R.id.tv_size);
            statusView = itemView.findViewById(R.id.iv_download_status);
            itemLayout = itemView.findViewById(R.id.llItem);
            nameLabel = itemView.findViewById(R.id.tv_download_name);
            centerLayout = itemView.findViewById(R.id.ll_center);
            // Both the row and its item layout send clicks here, but only the item layout's id
            // reaches the file callback.
            itemView.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A negative adapter position means the holder is no longer tied to a row, so the
            // click is dropped.
            if (position < 0) return;
            // The repeat filter keys on view id plus position, so a quick second tap on one row is
            // dropped while other rows still respond.
            if (R.id.llItem == view.getId()) {
                // ignore repeated clicks on the same item
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) return;
                fileClickListener.onFileClick(items.get(position),position);
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    public interface OnFileClickListener {
        void onFileClick(DownloadRecord file, int pos);
    }

    public void setOnFileClickListener(OnFileClickListener l) {
        this.fileClickListener = l;
    }

    /**
     * Keeps the given list itself and rebinds every row. Later changes to that list need another
     * notify before they show.
     */
    public void setItems(List<DownloadRecord> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }
}
