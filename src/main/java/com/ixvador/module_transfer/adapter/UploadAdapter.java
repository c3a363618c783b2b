/*
 * Shows upload rows in the same layout as downloads, drawing everything from the UploadItem at
 * bind time. It sets the name, an extension-based icon, a type label, sizes and a progress bar,
 * then styles the status and bar from item.getState(). Rows hold no listeners of their own, so the
 * display changes only when the adapter is rebound through setItems or a notify call. A tap on a
 * row goes to the optional UploadItemListener along with the position.
 */
package com.ixvador.module_transfer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;

import lib.common.transfer.upload.UploadItem;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.ActivityUtils;

import java.util.List;

/**
 * 上传列表适配器
 */

public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.ViewHplder> {

    private Activity activity;
    private List<UploadItem> items;

    public UploadAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHplder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHplder(LayoutInflater.from(activity).inflate(R.layout.layout_download_ongoing_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHplder holder, int position) {
        // setItems must have been called first; getItemCount returns 0 while items is null, so no
        // bind happens before then.
        final UploadItem item = this.items.get(position);

        String fileName = item.getName();
        // A null name leaves the name and icon set as they were.
        if (fileName != null) {
            holder.nameText.setText(item.getName());
            // 判断item.getType()是"upload_file_fmp"还是其他
            if ("upload_file_fmp".equals(item.getType())) {
                // 调用封装的工具类获取图标
                holder.iconView.setImageResource(FileIconUtils.getIconRes(getFileExtension(fileName)));
            } else {
                // 调用封装的工具类获取图标
                holder.iconView.setImageResource(FileIconUtils.getIconRes(getFileExtension(fileName)));
            }
        }

        // Types other than the two known ones leave the label text and style as they were.
        if ("upload_file_fmp".equals(item.getType())) {
            holder.typeText.setText("飞猫盘");
            holder.typeText.setTextColor(activity.getResources().getColor(R.color.theme_orange));
            holder.typeText.setBackgroundResource(R.drawable.bg_orangel_radius3);
        } else if ("upload_file_jmy".equals(item.getType())) {
            holder.typeText.setText("橘猫云");
            holder.typeText.setTextColor(activity.getResources().getColor(R.color.transfer_light_orange));
            holder.typeText.setBackgroundResource(R.drawable.bg_black_3);
        }

        holder.sizeText.setText(ActivityUtils.formatSize(item.getDoneSize()) + " / "
                + ActivityUtils.formatSize(item.getTotalSize()));
        // Progress and max are in thousands of bytes: 3,500,000 of 7,000,000 gives 3500 of 7000.
        holder.progressBar.setProgress((int) (item.getDoneSize() / 1000));
        holder.progressBar.setMax((int) (item.getTotalSize() / 1000));

        // States 1 and 9 replace the size text with a fetching message and show a gray bar. State
        // 2 shows the live speed with the normal bar, 4 shows failure and hides the bar, 6 shows
        // paused with a gray bar, and 10 shows queued and hides the bar. Other states keep the
        // views as set above.
        switch (item.getState()) {
            case 1:
            case 9:
                holder.sizeText.setText("获取文件信息中...");
                holder.speedText.setText("");
                holder.progressBar.setProgress((int) (item.getDoneSize() / 1000));
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.my_gray_progressbar));
                break;
            case 2:
                holder.progressBar.setProgress((int) (item.getDoneSize() / 1000));
                // getSpeed is formatted as bytes per second.
                holder.speedText.setText(DownloadRecordUtil.formatBytes(item.getSpeed()) + "/s");
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.my_progressbar));
                break;
            case 4:
                holder.speedText.setText("上传失败");
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 6:
                holder.speedText.setText("已暂停");
                holder.progressBar.setProgress((int) (item.getDoneSize() / 1000));
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.my_gray_progressbar));
                break;
            case 10:
                holder.speedText.setText("队列等待中...");
                holder.progressBar.setProgress((int) (item.getDoneSize() / 1000));
                holder.progressBar.setVisibility(View.GONE);
                break;
        }

        // A new listener is attached on each bind and reports the position captured at that bind.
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
        return items == null ? 0 : items.size();
    }

    public List<UploadItem> getItems() {
        return items;
    }

    public class ViewHplder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView iconView;
        public ImageView videoStartIcon;
        public TextView nameText;
        public TextView typeText;
        public TextView sizeText;
        public TextView speedText;
        public ProgressBar progressBar;
        public ImageView statusIcon;

        public ViewHplder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_download_icon);
            container = itemView.findViewById(R.id.ll_down);
            videoStartIcon = itemView.findViewById(R.id.iv_video_start);
            nameText = itemView.findViewById(R.id.tv_download_name);
            typeText = itemView.findViewById(R.id.tv_file_type);
            sizeText = itemView.findViewById(R.id.tv_download_size);
            speedText = itemView.findViewById(R.id.tvSpeed);
            progressBar = itemView.findViewById(R.id.mProgressBar);
            statusIcon = itemView.findViewById(R.id.iv_status);
        }
    }

    public void setItems(List<? extends UploadItem> items) {
        // The unchecked cast stores the caller's list as it is; the adapter only reads it here.
        this.items = (List<UploadItem>) items;
        this.notifyDataSetChanged();
    }

    /**
     * 根据文件名获取小写的扩展名
     *
     * @param fileName 文件名
     * @return 扩展名，无法获取时返回unknown
     */
    public static String getFileExtension(String fileName) {
        // 找到文件名中最后一个点的位置
        int lastDotIndex = fileName.lastIndexOf(".");
        // 如果没有点，或者点在文件名的末尾，返回unknown
        if (lastDotIndex == -1 || lastDotIndex == fileName.length() - 1) {
            // For example, "archive." and "README" both give "unknown"; a null name throws before
            // this check.
            return "unknown";
        }
        // 否则，截取点后面的部分作为扩展名，并转换为小写
        String extension = fileName.substring(lastDotIndex + 1).toLowerCase();
        // "Photo.Backup.JPG" gives "jpg", since only the part after the last dot counts.
        return extension;
    }


    /**
     * Set through setOnItemClickListener; it may stay null, and the tap handler checks for that.
     */
    private UploadItemListener itemClickListener;

    public interface UploadItemListener {
        void onItemClick(View v, int position);

        void onItemAction(View v, int position);
    }

    public void setOnItemClickListener(UploadItemListener l) {
        this.itemClickListener = l;
    }


}
