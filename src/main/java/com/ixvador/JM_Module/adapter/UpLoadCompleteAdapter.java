/*
 * Shows finished uploads with icon, name, size and an optional time. The list stays empty until
 * setInfoList supplies data and redraws everything. Only the delete view reports taps, through the
 * listener type declared in UpLoadAdapter, which receives the row's current adapter position.
 */
package com.ixvador.JM_Module.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.JM_Module.upload.UploadTask;
import com.ixvador.R;
import com.ixvador.utils.FileIconUtils;

import java.util.List;

public class UpLoadCompleteAdapter extends RecyclerView.Adapter<UpLoadCompleteAdapter.UpCompleteViewHolder>{

    private List<UploadTask> infoList;
    private Activity mContext;

    public List<UploadTask> getInfoList() {
        return infoList;
    }

    /**
     * Typed as UpLoadAdapter's listener interface, not this class's own nested one, so one
     * implementation can serve both upload lists.
     */
    private UpLoadAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(UpLoadAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public UpLoadCompleteAdapter(Activity mContext){
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list without copying it and redraws every row.
     */
    public void setInfoList(List<UploadTask> infoList) {
        this.infoList = infoList;
        this.notifyDataSetChanged();
    }


    @Override
    public UpCompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpCompleteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_private_upload_finish_item,parent,false));
    }

    @Override
    public void onBindViewHolder(UpCompleteViewHolder holder, int position) {
        UploadTask fileInfo = infoList.get(position);
        String fileName = fileInfo.getName();
        // With a null name the name and icon are not set, so a recycled holder keeps the previous
        // row's values.
        if (fileName != null)  {
            holder.name.setText(fileInfo.getName());
            holder.icon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(getExtension(fileName)));
        }
        holder.size.setText(fileInfo.getSize());
        // An empty or null time hides the timestamp with GONE, which also makes a recycled row
        // visible again when a value exists.
        if (!TextUtils.isEmpty(fileInfo.getTime())){
            holder.timestamp.setVisibility(View.VISIBLE);
            holder.timestamp.setText(fileInfo.getTime());
        } else {
            holder.timestamp.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the divider's space while hiding it.
        holder.line.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 :infoList.size();
    }

    /**
     * Same rule as in UpLoadAdapter. "Clip.MP4" gives "mp4", while "clip." and "clip" give
     * "unknown". A null name throws.
     */
    public static String getExtension(String fileName) {
        int extensionIndex = fileName.lastIndexOf(".");
        if (extensionIndex == -1 || extensionIndex == fileName.length() - 1) {
            // 文件名中没有扩展名
            return "unknown";
        } else {
            return fileName.substring(extensionIndex + 1).toLowerCase();
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);

        public void onItemLongClick(View view, int postion);
    }

    public class UpCompleteViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView name;
        TextView timestamp;
        TextView size;
        TextView mDel;
        LinearLayout llItem;
        View line;

        UpCompleteViewHolder(View v) {
            super(v);
            this.icon = v.findViewById(R.id.download_icon);
            this.name = v.findViewById(R.id.download_name);
            this.timestamp = v.findViewById(R.id.download_timestamp);
            this.size = v.findViewById(R.id.download_size);
            this.mDel = v.findViewById(R.id.delete);
            this.llItem = v.findViewById(R.id.llItem);
            this.line = v.findViewById(R.id.line);

            // Attached once per holder. getAdapterPosition is read at tap time, so it follows
            // inserts and removals, and it can be NO_POSITION (-1) while the holder is being
            // removed.
            this.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
