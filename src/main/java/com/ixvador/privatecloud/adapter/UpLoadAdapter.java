/*
 * Shows a list of UploadTask entries in a RecyclerView, one item_private_upload_file row each.
 * Each row has the file name, an icon chosen by file extension, size text, and a circular progress
 * bar whose state follows the task's upload status. setInfoList hands the list over whole and
 * redraws every row. The delete label and the progress bar both report taps to one
 * OnItemClickListener with the bound position, so the caller tells them apart by the view it
 * receives.
 */
package com.ixvador.privatecloud.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.privatecloud.upload.UploadTask;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.CircleProgressBar;
import com.ixvador.widget.SwipeItemLayout;

import java.util.List;

public class UpLoadAdapter extends RecyclerView.Adapter<UpLoadAdapter.ViewHplder> {
    private Activity mContext;
    /**
     * Set to the task of the row being bound on each onBindViewHolder call.
     */
    UploadTask uploadTask;
    private List<UploadTask> infoList;
    private OnItemClickListener mOnItemClickListener;

    public UpLoadAdapter(Activity activity) {
        super();
        mContext = activity;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<UploadTask> getInfoList() {
        return infoList;
    }

    /**
     * Keeps the caller's list object and calls notifyDataSetChanged, so every visible row is
     * rebound; a null list shows no rows because getItemCount returns 0.
     */
    public void setInfoList(List<UploadTask> infoList) {
        this.infoList = infoList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHplder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHplder(LayoutInflater.from(mContext).inflate(R.layout.item_private_upload_file, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHplder viewHolder, final int position) {
        uploadTask = infoList.get(position);
        String fileName = uploadTask.getName();
        // Name and icon are set only for a non-null name; the icon resource comes from the
        // lower-cased extension, e.g. "Photo.JPG" gives "jpg".
        if (fileName != null) {
            viewHolder.textViewName.setText(uploadTask.getName());
            viewHolder.imageViewFileIcon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(UpLoadAdapter.getExtension(fileName)));
        }
        // Shows getSize, then getUploadSize, joined by a slash in that order.
        viewHolder.textViewFileProgress.setText(uploadTask.getSize() + "/" + uploadTask.getUploadSize());
        viewHolder.textViewSpeed.setText("0/s");
        viewHolder.progressBar.setProgress(Float.valueOf(uploadTask.getPercent()));

        int uploadStatus = uploadTask.getUploadStatus();
        // Statuses 1, 4 and 5 all put the bar in state 5, and status 2 puts it in state 2; any
        // other status skips setStatue.
        switch (uploadStatus) {
            case 1:
                viewHolder.progressBar.setStatue(5);
                break;
            case 2:
                viewHolder.progressBar.setStatue(2);
                break;
            case 4:
                viewHolder.progressBar.setStatue(5);
                break;
            case 5:
                viewHolder.progressBar.setStatue(5);
                break;
        }

        // Tapping delete passes the position captured when this row was bound to onItemClick.
        viewHolder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        // Progress bar taps log the task held in uploadTask and the position, then go to the same
        // onItemClick as delete; the tapped view is what separates the two.
        viewHolder.progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG","---------UploadStatus----"+uploadTask.getUploadStatus());
                Log.d("TAG","---------UploadStatus----"+uploadTask.getId());
                Log.d("TAG","---------position----"+position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        // The divider is hidden on every row; INVISIBLE keeps its space in the layout, unlike
        // GONE.
        viewHolder.line.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }


    /**
     * Row tap callback; onItemClick receives the tapped child view and the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    /**
     * Looks up the row's child views once at creation, so binding does not search the layout
     * again.
     */
    public class ViewHplder extends RecyclerView.ViewHolder {

        TextView textViewFileProgress, textViewSpeed, mDel, textViewName, textViewStatus;
        CircleProgressBar progressBar;
        ImageView imageViewFileIcon, imageViewDownloadStatus;
        View line;

        SwipeItemLayout itemDownload;

        public ViewHplder(View itemView) {
            super(itemView);
            textViewFileProgress = itemView.findViewById(R.id.textview_progress);
            progressBar = itemView.findViewById(R.id.progressbar_download);
            imageViewFileIcon = itemView.findViewById(R.id.imageview_fileicon);
            imageViewDownloadStatus = itemView.findViewById(R.id.imageview_download_status);
            textViewSpeed = itemView.findViewById(R.id.textview_speed);
            itemDownload = itemView.findViewById(R.id.item_download);
            mDel = itemView.findViewById(R.id.delete);
            line = itemView.findViewById(R.id.line);
            textViewName = itemView.findViewById(R.id.textview_filename);
            textViewStatus = itemView.findViewById(R.id.textview_download_status);
        }
    }

    /**
     * Returns the text after the last dot in lower case, or "unknown" when there is no dot or the
     * dot is the last character. For example, "a.tar.GZ" gives "gz", "notes." and "README" give
     * "unknown", and ".bashrc" gives "bashrc".
     */
    public static String getExtension(String fileName) {
        int lastIndex = fileName.lastIndexOf(".");
        String extensionName;
        if (lastIndex == -1 || lastIndex == fileName.length() - 1) {
            extensionName = "unknown";
        } else {
            extensionName = fileName.substring(lastIndex + 1).toLowerCase();
        }
        return extensionName;
    }

}
