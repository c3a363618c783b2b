/*
 * Lists finished UploadTask entries in a RecyclerView using the layout_private_upload_finish_item
 * row: name, extension-based icon, size, and a timestamp shown only when the task has one. The
 * listener type is UpLoadAdapter.OnItemClickListener. Only the delete label reports taps, and it
 * uses the holder's position at the moment of the tap rather than at binding.
 */
package com.ixvador.privatecloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.privatecloud.upload.UploadTask;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.FileIconUtils;

import java.util.List;

public class UpLoadCompleteAdapter extends RecyclerView.Adapter<UpLoadCompleteAdapter.UpCompleteViewHolder> {
    private Activity mContext;
    private List<UploadTask> infoList;
    /**
     * Uses UpLoadAdapter's listener interface, not the OnItemClickListener declared at the bottom
     * of this class.
     */
    private UpLoadAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(UpLoadAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public UpLoadCompleteAdapter(Activity activity) {
        super();
        mContext = activity;
    }

    /**
     * Stores the given list and rebinds every row; a null list gives zero rows through
     * getItemCount.
     */
    public void setInfoList(List<UploadTask> infoList) {
        this.infoList = infoList;
        notifyDataSetChanged();
    }

    @Override
    public UpCompleteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new UpCompleteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_private_upload_finish_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpCompleteViewHolder holder, final int position) {
        UploadTask DownloadInfo = infoList.get(position);
        String fileName = DownloadInfo.getName();
        // Name and icon are left unset when the name is null; otherwise the icon follows the
        // lower-cased extension.
        if (fileName != null) {
            holder.name.setText(DownloadInfo.getName());
            holder.icon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(getExtension(fileName)));
        }
        holder.size.setText(DownloadInfo.getSize());
        // When StringUtil reports the time empty, the timestamp is GONE and takes no space;
        // otherwise it shows the time.
        if (!StringUtil.isEmpty(DownloadInfo.getTime())) {
            holder.timestamp.setText(DownloadInfo.getTime());
            holder.timestamp.setVisibility(View.VISIBLE);
        } else {
            holder.timestamp.setVisibility(View.GONE);
        }
        // The divider stays hidden on every row but still takes its space.
        holder.line.setVisibility(View.INVISIBLE);

    }


    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

    public class UpCompleteViewHolder extends RecyclerView.ViewHolder {
        TextView name, mDel;
        TextView size;
        TextView timestamp;
        ImageView icon;
        LinearLayout llItem;
        View line;

        UpCompleteViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.download_icon);
            name = view.findViewById(R.id.download_name);
            timestamp = view.findViewById(R.id.download_timestamp);
            size = view.findViewById(R.id.download_size);
            mDel = view.findViewById(R.id.delete);
            llItem = view.findViewById(R.id.llItem);
            line = view.findViewById(R.id.line);

            // The listener is attached once per holder, so it reads getAdapterPosition at tap time
            // instead of a position captured during binding; that call returns NO_POSITION (-1)
            // while the row is being removed.
            mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Same rule as UpLoadAdapter.getExtension: lower-cased text after the last dot, and "unknown"
     * when there is no dot or the dot ends the name.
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

    /**
     * Same methods as UpLoadAdapter.OnItemClickListener; mOnItemClickListener is not of this type.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
