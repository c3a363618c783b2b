/*
 * Drives a RecyclerView of downloads in progress, whose rows come from the list given to setItems.
 * On bind, each row's holder takes the item's taskId and is handed to the item through bindHolder.
 * The holder then acts as a DownloadListener: it drops callbacks for other tasks and redraws size,
 * speed and progress from them. A status of 2 removes the row. Sizes and statuses come from
 * DownloadTaskManager's task list, matched by taskId and cached in the shared tasks field. That
 * same list decides whether the four speed views passed to the constructor are shown, together
 * with speedUpMode and the "sw_speed_up" preference.
 */
package com.ixvador.module_transfer.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;

import lib.common.transfer.download.DownloadItem;
import lib.common.transfer.download.DownloadListener;
import lib.common.transfer.download.DownloadTask;
import lib.common.transfer.download.DownloadTaskManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileNameUtils;
import app.util.ListUtils;
import app.storage.SpUtils;
import app.click.ClickFilter;

import java.util.List;

/**
 * 下载中列表适配器
 */

public class DownLoadOngoingAdapter extends RecyclerView.Adapter<DownLoadOngoingAdapter.DownloadViewHolder> {

    private Activity activity;
    /**
     * Latest snapshot from DownloadTaskManager. It is refreshed on bind, in onStatusChanged and in
     * refreshProgressBar, but onProgress only reads it, so speed totals there come from the last
     * refresh.
     */
    private List<DownloadTask> tasks;
    private List<DownloadItem> items;
    private ProClickListener proClickListener;
    /**
     * Row last tapped, recorded in onClick.
     */
    private DownloadItem selectedItem;
    private TextView speedView;
    private TextView extremeSpeedView;
    private TextView speedUpView;
    private TextView speedPanelView;
    /**
     * "1" or "0" picks the speed view layout in updateSpeedVisibility; any other value, null
     * included, changes only the panel's visibility there.
     */
    private String speedUpMode;


    public DownLoadOngoingAdapter(Activity activity, TextView speedView, TextView extremeSpeedView, TextView speedUpView, TextView speedPanelView) {
        this.speedView = speedView;
        this.extremeSpeedView = extremeSpeedView;
        this.speedUpView = speedUpView;
        this.speedPanelView = speedPanelView;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_download_ongoing_item, parent, false));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final DownloadViewHolder holder, int position) {
        // Holders are never recycled, so a holder stays tied to the taskId its listener callbacks
        // filter on and never redraws a different task's row.
        holder.setIsRecyclable(false);
        tasks = DownloadTaskManager.getInstance().getTasks();
        DownloadItem item = items.get(position);
        holder.setTaskId(item.taskId);
        // Passes the holder to the item; the holder's callbacks match against the taskId set just
        // above.
        item.bindHolder(holder);
        holder.nameText.setText(item.name);

        if ("download_file_fmp".equals(item.getType())) {
            holder.typeText.setText("飞猫盘");
            holder.typeText.setTextColor(activity.getResources().getColor(R.color.theme_orange));
            holder.typeText.setBackgroundResource(R.drawable.bg_orangel_radius3);
        } else if ("download_file_jmy".equals(item.getType())) {
            holder.typeText.setText("橘猫云");
            holder.typeText.setTextColor(activity.getResources().getColor(R.color.transfer_light_orange));
            holder.typeText.setBackgroundResource(R.drawable.bg_black_3);
        }

        // If several tasks share the taskId, the last match wins; with no match both sizes stay 0,
        // so the row shows "0B / " plus formatSize(0).
        long doneSize = 0L;
        long totalSize = 0L;
        if (tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                if (item.taskId.equals(tasks.get(i).taskId)) {
                    doneSize = tasks.get(i).downloadedSize;
                    totalSize = tasks.get(i).totalSize;
                }
            }
        }
        if (doneSize == 0) {
            holder.sizeText.setText("0B / " + ActivityUtils.formatSize(totalSize));
        } else {
            holder.sizeText.setText(ActivityUtils.formatSize(doneSize) + " / " + ActivityUtils.formatSize(totalSize));
        }

        String fileType = FileNameUtils.getExtension(item.name);

        // With no thumbnail, any pending Glide load on this view is cleared first, so a late image
        // cannot overwrite the file type icon.
        if (TextUtils.isEmpty(item.thumbUrl)) {
            Glide.with(activity).clear(holder.icon);
            holder.icon.setImageResource(FileIconUtils.getIconRes(fileType));
        } else {
            // The video marker is hidden only in the thumbnail branch; this adapter never makes it
            // visible.
            holder.videoStartIcon.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions()
                    .error(FileIconUtils.getIconRes(fileType))
                    .placeholder(FileIconUtils.getIconRes(fileType));
            // SIZE_ORIGINAL loads the thumbnail at its source size; the type icon stands in while
            // loading and on error.
            Glide.with(activity).load(item.thumbUrl).apply(options).override(Target.SIZE_ORIGINAL).into(holder.icon);
        }
    }

    /**
     * Looks up the task's sizes again, then styles the bar by status code: 4 shows a gray bar, 1
     * the normal bar, and any other code hides it. Finally it updates the shared speed views. Max
     * and progress are in thousands of bytes: a total of 5,000,000 and 1,234,567 done gives max
     * 5000 and progress 1234, which keeps files up to about 2 TB within int range.
     */
    private void refreshProgressBar(ProgressBar mProgressBar, TextView sizeText, int code, String taskId) {
        long totalSize = 0L;
        long doneSize = 0L;

        tasks = DownloadTaskManager.getInstance().getTasks();
        if (tasks.size() > 0) {
            for (int i = 0; i < tasks.size(); i++) {
                if (taskId.equals(tasks.get(i).taskId)) {
                    doneSize = tasks.get(i).downloadedSize;
                    totalSize = tasks.get(i).totalSize;
                }
            }
        }

        if (4 == code) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setMax((int) (totalSize / 1000));
            mProgressBar.setProgress((int) (doneSize / 1000));
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.my_gray_progressbar));
        } else if (1 == code) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setMax((int) (totalSize / 1000));
            mProgressBar.setProgress((int) (doneSize / 1000));
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.my_progressbar));
        } else {
            mProgressBar.setVisibility(View.GONE);
        }

        updateSpeedVisibility(tasks);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public String getSpeedUpMode() {
        return speedUpMode;
    }

    /**
     * Hides all four views when no task is active, an empty list included. Otherwise the panel
     * shows and the mode chooses: "1" shows only speedView. "0" reads "sw_speed_up", defaulting to
     * "1", which shows speedUpView and extremeSpeedView; "0" there shows speedView alone.
     */
    public void updateSpeedVisibility(List<DownloadTask> tasks) {
        boolean anyActive = false;
        for (DownloadTask task : tasks) {
            if (task.isActive()) {
                anyActive = true;
                break;
            }
        }
        if (!anyActive) {
            speedView.setVisibility(View.GONE);
            extremeSpeedView.setVisibility(View.GONE);
            speedPanelView.setVisibility(View.GONE);
            speedUpView.setVisibility(View.GONE);
        } else {
            speedPanelView.setVisibility(View.VISIBLE);
            if ("1".equals(getSpeedUpMode())) {
                speedView.setVisibility(View.VISIBLE);
                extremeSpeedView.setVisibility(View.GONE);
                speedUpView.setVisibility(View.GONE);
            } else if ("0".equals(getSpeedUpMode())) {
                String sw_speed_up = SpUtils.getString(activity, "sw_speed_up", "1");
                if ("1".equals(sw_speed_up)) {
                    speedUpView.setVisibility(View.VISIBLE);
                    extremeSpeedView.setVisibility(View.VISIBLE);
                    speedView.setVisibility(View.GONE);
                } else if ("0".equals(sw_speed_up)) {
                    speedUpView.setVisibility(View.GONE);
                    extremeSpeedView.setVisibility(View.GONE);
                    speedView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setSpeedUpMode(String speedUpMode) {
        this.speedUpMode = speedUpMode;
    }

    public List<DownloadItem> getItems() {
        return items;
    }

    /**
     * Row views plus the download callbacks for one task. Both the status icon and the whole row
     * send taps to the same onClick.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder implements DownloadListener, View.OnClickListener {
        public LinearLayout container;
        public ImageView icon;
        public ImageView videoStartIcon;
        public TextView nameText;
        public TextView typeText;
        public TextView sizeText;
        public TextView speedText;
        public ProgressBar progressBar;
        public ImageView statusIcon;
        public String taskId;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_down);
            icon = itemView.findViewById(R.id.iv_download_icon);
            videoStartIcon = itemView.findViewById(R.id.iv_video_start);
            nameText = itemView.findViewById(R.id.tv_download_name);
            typeText = itemView.findViewById(R.id.tv_file_type);
            sizeText = itemView.findViewById(R.id.tv_download_size);
            speedText = itemView.findViewById(R.id.tvSpeed);
            progressBar = itemView.findViewById(R.id.mProgressBar);
            statusIcon = itemView.findViewById(R.id.iv_status);
            statusIcon.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onProgress(String taskId, long doneSize, long totalSize, String speed) {
            if (!(taskId.equals(this.taskId))) return;
            // An unknown total clears the size text and skips the speed and progress updates.
            if (totalSize == 0) {
                sizeText.setText("");
            } else {
                speedText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(speed)) {
                    // The speed string is parsed as bytes per second, so text that is not numeric
                    // throws NumberFormatException.
                    speedText.setText(DownloadRecordUtil.formatBytes(Long.parseLong(speed)) + "/s");
                }

                // The summed rate of all active tasks feeds the two shared speed labels, so
                // whichever row reports progress refreshes the totals.
                long totalSpeed = 0;
                for (DownloadTask task : tasks) {
                    if (task.isActive()) {
                        if (!TextUtils.isEmpty(task.getSpeed())) {
                            long taskSpeed = Long.parseLong(task.getSpeed());
                            totalSpeed += taskSpeed;
                        }
                    }
                }
                speedView.setText("极速下载中" + DownloadRecordUtil.formatBytes(totalSpeed) + "/s");
                extremeSpeedView.setText("下载中" + DownloadRecordUtil.formatBytes(totalSpeed) + "/s");

                if (doneSize == 0) {
                    sizeText.setText("");
                } else {
                    // Bytes done use formatBytes and the total uses formatSize, the helpers the
                    // bind path and onProgress each use.
                    sizeText.setText(DownloadRecordUtil.formatBytes(doneSize) + " / " + ActivityUtils.formatSize(totalSize));
                }
                // The progress bar stays as it was until some bytes have arrived.
                if (doneSize == 0 || totalSize == 0) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax((int) (totalSize / 1000));
                progressBar.setProgress((int) (doneSize / 1000));
                progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.my_progressbar));
            }
        }

        /**
         * The status argument is not used; the code is read from the manager's task list. If no
         * task matches, code stays 0 and the row shows the waiting text.
         */
        @Override
        public void onStatusChanged(String taskId, int status) {
            if (!(taskId.equals(this.taskId))) return;
            int code = 0;
            tasks = DownloadTaskManager.getInstance().getTasks();
            for (DownloadTask task : tasks) {
                if (taskId.equals(String.valueOf(task.taskId))) {
                    code = task.status;
                }
            }

            switch (code) {
                case 0:
                    speedText.setText("队列等待中...");
                    break;
                case 1:
                    speedText.setText("");
                    break;
                case 2:
                    // 下载完成，从列表中移除
                    try {
                        // The return statements exit before refreshProgressBar, so no bar or speed
                        // view update follows a failed removal.
                        if (items == null) return;
                        int position = getAdapterPosition();
                        // A negative position means the holder is no longer bound to a row.
                        if (position < 0) return;
                        if (!ListUtils.isEmpty(items)) {
                            DownloadItem item = items.get(position);
                            item.cancel();
                            // setItems keeps the caller's list, so this removal also changes that
                            // list.
                            items.remove(item);
                            notifyItemRemoved(position);
                        }
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                    break;
                case 3:
                    speedText.setText("下载失败");
                    break;
                case 4:
                    speedText.setText("已暂停");
                    break;
                case 5:
                    speedText.setText("队列等待中...");
                    break;
            }
            // For code 2 this hides the bar; it still recomputes the shared speed views.
            refreshProgressBar(progressBar, sizeText, code, taskId);
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        @Override
        public void onClick(View v) {
            try {
                if (getItems().size() > 0) {
                    if (getItems() == null) return;
                    int position = getAdapterPosition();
                    if (position < 0) return;
                    // Debounces per view id and row, so quick repeat taps on the same control of
                    // the same row are dropped.
                    if (ClickFilter.isFastClick(v.getId() + String.valueOf(position))) {
                        return;
                    }
                    selectedItem = items.get(position);
                    if (R.id.iv_status == v.getId() || R.id.ll_down == v.getId()) {
                        // If no ProClickListener is set, the NullPointerException is caught and
                        // printed below.
                        proClickListener.onProClick(items.get(position), items.get(position).type, position);
                    }
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }


    /**
     * Keeps the reference as it is and redraws every row.
     */
    public void setItems(List<DownloadItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    private ItemClickListener itemClickListener;


    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.itemClickListener = l;
    }

    /**
     * Gets the tapped item, its type field and its adapter position.
     */
    public interface ProClickListener {
        void onProClick(DownloadItem item, int type, int position);
    }

    public void setProClickListener(ProClickListener proClickListener) {
        this.proClickListener = proClickListener;
    }

}
